/*
 * Checks in a running level that minus does not change the camera scale from 20 until debugon is
 * typed in Options, and that afterwards every block gets a debug label and minus and equals zoom
 * out and in. The finally block turns debug off and sets the scale back to 20.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Level.Structure;

import Screens.GameScreen;
import Screens.OptionsScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.Test;

public class DebugTest {
	/**
	 * Down and up are separate render-thread runs 0.3 seconds apart, so the key stays down in
	 * between.
	 */
	private static void hold(final int keycode) {
		run(() -> Gdx.input.getInputProcessor().keyDown(keycode));
		sleep(0.3);
		run(() -> Gdx.input.getInputProcessor().keyUp(keycode));
	}

	@Test
	public void debugonDrawsTheLevelsDebugAndFreesTheZoomKeys() {
		scoreServer();
		final Amygdala game = game();
		final GameScreen level = startLevel();
		try {
			hold(Keys.MINUS);
			assertEquals(20f, GameScreen.CAMERA_SCALE, "the zoom keys do nothing outside debug mode");
			press(Keys.ESCAPE);
			waitUntil(5, "the options", () -> game.getScreen() instanceof OptionsScreen);
			CheatTest.typeName("debugon");
			waitUntil(2, "debug mode", () -> Amygdala.DEBUG);
			click(button("Return"));
			waitUntil(5, "the level", () -> game.getScreen() == level);
			// Passes only when no block's debug field is null; an empty block list passes at once.
			waitUntil(5, "every block's debug label drawn", () -> {
				for (Structure s : level.thisLevel.blocks) {
					if (s.debug == null) return false;
				}
				return true;
			});
			hold(Keys.MINUS);
			// Kept so equals must raise the scale above the zoomed-out value, not above 20.
			final float out = GameScreen.CAMERA_SCALE;
			assertTrue(out < 20f, "minus zooms out: " + out);
			hold(Keys.EQUALS);
			assertTrue(GameScreen.CAMERA_SCALE > out, "equals zooms in");
		} finally {
			Amygdala.DEBUG = false;
			GameScreen.CAMERA_SCALE = 20;
		}
	}
}

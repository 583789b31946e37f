/*
 * Drives a first run with the tutorial switched on from the menu into the intro cutscene, samples
 * the screen's centre pixel twice to see the first slide darken as it fades in over white, skips
 * the rest with a key, then waits for the level's first tutorial line and puts the two tutorial
 * preferences back.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Screens.GameScreen;
import Screens.IntroCutscene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.utils.ScreenUtils;

import org.junit.jupiter.api.Test;

public class IntroTest {
	// The brightest channel of the last frame's centre pixel
	private static int centre() {
		return call(() -> {
			byte[] p = ScreenUtils.getFrameBufferPixels(Gdx.graphics.getBackBufferWidth() / 2, Gdx.graphics.getBackBufferHeight() / 2, 1, 1, false);
			// Masking with 255 turns each signed byte into 0 to 255 (byte -1 becomes 255); the
			// minimum of the three drops as soon as any channel darkens.
			return Math.min(p[0] & 255, Math.min(p[1] & 255, p[2] & 255));
		});
	}

	@Test
	public void firstRunShowsTheFadingIntroThatAKeySkipsThenTheTutorialLines() {
		final Amygdala game = game();
		// These statics outlive earlier tests in the same process, so they are reset before Start
		// Game is pressed.
		Amygdala.wizardKills = 0;
		Amygdala.PowersNarration = false;
		run(() -> game.prefs.putBoolean("TUTORIALSHOW", true));
		toMenu();
		click(button("Start Game"));
		waitUntil(10, "the intro", () -> game.getScreen() instanceof IntroCutscene);
		final int start = centre();
		sleep(1.5);
		final int shown = centre();
		// The centre must darken by more than 60 of 255 within 1.5 s; for example 255 then 180
		// passes, 255 then 200 does not.
		assertTrue(start - shown > 60, "the first slide fades in over the white: " + start + " then " + shown);

		press(Keys.A);
		waitUntil(10, "the level after the skipped intro", () -> game.getScreen() instanceof GameScreen && ((GameScreen) game.getScreen()).heroSpawned);
		waitUntil(10, "the first tutorial line", () -> game.prefs.getBoolean("TUTE", false)
				&& "Press A, D and SPACE to move".equals(((GameScreen) game.getScreen()).tutorial.Text));
		// Switched off again so later tests that start a level do not get the intro and the
		// tutorial.
		run(() -> {
			game.prefs.putBoolean("TUTORIALSHOW", false);
			game.prefs.remove("TUTE");
		});
	}
}

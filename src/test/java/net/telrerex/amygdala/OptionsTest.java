/*
 * Works the options screen as a player would, clicking sliders at set fractions of their width and
 * clicking checkboxes and buttons by label. The first test pauses a level with Esc, changes every
 * setting and rebinds Left, then checks the stored preferences, the static flags and their effect
 * on the resumed level. It then flips every box back and restores the volumes, zoom and binding.
 * The second test writes choices to the preferences file, rereads them with readPreferences and
 * toggles fullscreen. Both first call scoreServer.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Controller.InputHandler;
import Controller.MusicManager;

import Screens.GameScreen;
import Screens.LoadingScreen;
import Screens.OptionsScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

public class OptionsTest {
	/**
	 * Each click flips a box, so clicking all six twice leaves every one as it started.
	 */
	private static final String[] BOXES = { "Backgrounds", "Lights", "Show Intro", "Send Score", "Smoothing", "Vsync" };

	// Music, SFX and Zoom, top to bottom
	private static List<Slider> sliders() {
		List<Slider> sliders = new ArrayList<Slider>();
		for (Actor a : actors()) {
			if (a instanceof Slider) sliders.add((Slider) a);
		}
		return sliders;
	}

	// A click at a fraction of the actor's width
	private static void clickAt(final Actor actor, final float fraction) {
		run(() -> {
			Stage stage = actor.getStage();
			// The click point is converted from the actor's local space to stage and then screen
			// coordinates; fraction 0.2 on a 200-wide slider aims 40 units from its left edge at
			// half its height.
			Vector2 s = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() * fraction, actor.getHeight() / 2)));
			// Touches go straight to the stage with pointer 0 and button 0, down then up.
			stage.touchDown((int) s.x, (int) s.y, 0, 0);
			stage.touchUp((int) s.x, (int) s.y, 0, 0);
		});
	}

	private static boolean pref(final String key) {
		// A missing key reads as false.
		return call(() -> Amygdala.current().prefs.getBoolean(key, false));
	}

	@Test
	public void escPausesIntoOptionsWhoseSettingsAreStoredAndTakeEffectThenReturnResumes() {
		scoreServer();
		final Amygdala game = game();
		final GameScreen level = startLevel();
		// The backgrounds must be there first, so that their clearing later shows that the choice
		// took effect.
		assertFalse(call(() -> level.thisLevel.getBackground().isEmpty()), "the level has its backgrounds");
		press(Keys.ESCAPE);
		waitUntil(5, "the pause screen", () -> game.getScreen() instanceof OptionsScreen);
		assertTrue(texts().contains("PAUSE"));
		// Esc on the pause screen must return to the same GameScreen object, not a new one.
		press(Keys.ESCAPE);
		waitUntil(5, "the level again by Esc", () -> game.getScreen() == level);
		press(Keys.ESCAPE);
		waitUntil(5, "the pause screen again", () -> game.getScreen() instanceof OptionsScreen);

		List<Slider> sliders = sliders();
		// Music near its low end, SFX near its high end and Zoom at almost its minimum.
		clickAt(sliders.get(0), 0.2f);
		clickAt(sliders.get(1), 0.8f);
		clickAt(sliders.get(2), 0.01f);
		assertTrue(MusicManager.VOLUME < 0.3f && MusicManager.SFX > 0.7f, "volumes " + MusicManager.VOLUME + " " + MusicManager.SFX);
		// The volumes are already in the preferences before Return is pressed.
		assertEquals(MusicManager.VOLUME, call(() -> game.prefs.getFloat("MUSICVOLUME")));
		assertEquals(MusicManager.SFX, call(() -> game.prefs.getFloat("SFXVOLUME")));
		assertEquals(10f, GameScreen.CAMERA_SCALE);

		// Removed so the wait below only passes once turning Send Score on has written a fresh
		// offset.
		run(() -> game.prefs.remove("TIMEOFFSET"));
		for (String box : BOXES) {
			click(button(box));
		}
		assertFalse(pref("SHOWBG") || Amygdala.showBackground, "backgrounds off");
		assertFalse(pref("LIGHTING") || Amygdala.lighting, "lights off");
		assertTrue(pref("TUTORIALSHOW"), "show intro on");
		// Both the stored sendscore and the static noSend must be false after this click.
		assertFalse(pref("sendscore") || Amygdala.noSend, "send score on");
		waitUntil(5, "the clock synced with the score server", () -> game.prefs.contains("TIMEOFFSET"));
		assertTrue(pref("highTimeStep") && pref("vsync"), "smoothing and vsync on");

		// The Left button puts InputHandler into key-assign mode for LEFT, and the next key
		// pressed is stored as its binding.
		click(button("Left"));
		assertEquals("LEFT", InputHandler.keyAssign);
		press(Keys.K);
		assertEquals(Keys.K, (int) call(() -> game.prefs.getInteger("LEFT")));
		sleep(0.1);
		assertTrue(texts().contains("Left:\nK"), "the binding shows K: " + texts());

		click(button("Return"));
		waitUntil(5, "the level again by Return", () -> game.getScreen() == level);
		sleep(0.2);
		// Backgrounds are cleared once the level resumes with the choice off.
		assertTrue(call(() -> level.thisLevel.getBackground() == null || level.thisLevel.getBackground().isEmpty()), "the backgrounds are cleared");
		assertEquals(60f, level.getTimestep(), "smoothing steps the world at 60 Hz");
		assertEquals(108f, call(() -> level.camera.viewportWidth), "the camera zoomed out");
		final float x = call(() -> level.hero.body.getPosition().x);
		// K is held for one second straight through the input processor; the hero must end more
		// than 0.5 units left of where it stood.
		run(() -> Gdx.input.getInputProcessor().keyDown(Keys.K));
		sleep(1);
		run(() -> Gdx.input.getInputProcessor().keyUp(Keys.K));
		assertTrue(call(() -> level.hero.body.getPosition().x) < x - 0.5f, "the resumed hero walks left on K");

		press(Keys.ESCAPE);
		waitUntil(5, "the pause screen to switch back", () -> game.getScreen() instanceof OptionsScreen);
		// Clicking every box again flips each back.
		for (String box : BOXES) {
			click(button(box));
		}
		click(button("Return"));
		waitUntil(5, "the level with its backgrounds again", () -> game.getScreen() == level && level.thisLevel.getBackground() != null && !level.thisLevel.getBackground().isEmpty());
		assertTrue(Amygdala.lighting && Amygdala.noSend && !pref("TUTORIALSHOW") && !pref("highTimeStep") && !pref("vsync"), "all switched back");
		// The volumes, zoom and Left binding are set back and flushed so later tests and runs read
		// them from disk.
		run(() -> {
			game.prefs.putFloat("MUSICVOLUME", MusicManager.VOLUME = 0.35f);
			game.prefs.putFloat("SFXVOLUME", MusicManager.SFX = 0.5f);
			GameScreen.CAMERA_SCALE = 20;
			game.prefs.putInteger("LEFT", Keys.A);
			InputHandler.controlMap.put("LEFT", Keys.A);
			game.prefs.flush();
		});
	}

	@Test
	public void backgroundsAndWindowedChoicesAreReadByTheNextStart() throws Exception {
		scoreServer();
		final Amygdala game = game();
		toMenu();
		assertTrue(call(() -> Gdx.graphics.isFullscreen()), "the game starts fullscreen by default");
		click(button("Options"));
		waitUntil(5, "the options", () -> game.getScreen() instanceof OptionsScreen);
		click(button("Backgrounds"));
		click(button("Windowed"));
		waitUntil(5, "a window", () -> !Gdx.graphics.isFullscreen());
		click(button("Return"));
		waitUntil(5, "the menu", () -> game.getScreen() instanceof LoadingScreen);
		// The desktop backend keeps preferences as an XML properties file, so the choices can be
		// read from disk directly.
		Properties stored = new Properties();
		FileInputStream in = new FileInputStream(new File(PREFS, "amygdala-preferences"));
		stored.loadFromXML(in);
		in.close();
		assertEquals("false", stored.getProperty("SHOWBG"), "the backgrounds choice is on disk");
		assertEquals("false", stored.getProperty("fullscreen"), "the windowed choice is on disk");

		// Set to true first, so only readPreferences can turn it back to false.
		Amygdala.showBackground = true;
		run(() -> game.readPreferences());
		// The pause gives the display mode change time to take effect before fullscreen is
		// checked.
		sleep(0.3);
		assertFalse(Amygdala.showBackground, "the start reads the backgrounds choice back");
		assertFalse(call(() -> Gdx.graphics.isFullscreen()), "a start with fullscreen off stays windowed");
		run(() -> {
			game.prefs.putBoolean("SHOWBG", true);
			game.prefs.putBoolean("fullscreen", true);
			// Both choices and the reread happen in one closure, so nothing renders between them.
			game.readPreferences();
		});
		waitUntil(5, "a start with fullscreen on to go fullscreen", () -> Gdx.graphics.isFullscreen());
		assertTrue(Amygdala.showBackground);

		click(button("Options"));
		waitUntil(5, "the options", () -> game.getScreen() instanceof OptionsScreen);
		click(button("Windowed"));
		waitUntil(5, "a window again", () -> !Gdx.graphics.isFullscreen());
		// A second click on Windowed switches back to fullscreen.
		click(button("Windowed"));
		waitUntil(5, "fullscreen again", () -> Gdx.graphics.isFullscreen());
		assertTrue(pref("fullscreen"));
		// Fullscreen must use the desktop's width, as reported by the current display mode.
		assertEquals(call(() -> Gdx.graphics.getDisplayMode().width), call(() -> Gdx.graphics.getWidth()), "fullscreen at the desktop's size");
		click(button("Return"));
	}
}

/*
 * Checks the main menu's entries and hint, then moves the selection and opens and leaves the help
 * screen, first with keys and then with pad events. The pad events are delivered by calling each
 * listener registered with Controllers directly. selected() reads the menu's checked buttons on
 * the render thread, so each move can be checked right after it is made.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Screens.HelpScreen;
import Screens.LoadingScreen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.List;

import org.junit.jupiter.api.Test;

// The main menu, built with the skin, driven by keyboard and by a pad as the controllers manager hands on its events
public class MenuTest {
	// A pad as the controllers backend would report it
	private static final Controller PAD = new Controller() {
		// Each query returns a resting value, so the only thing listeners learn from this pad is
		// the event they are handed.
		public boolean getButton(int buttonCode) { return false; }
		public float getAxis(int axisCode) { return 0; }
		public PovDirection getPov(int povCode) { return PovDirection.center; }
		public boolean getSliderX(int sliderCode) { return false; }
		public boolean getSliderY(int sliderCode) { return false; }
		public Vector3 getAccelerometer(int accelerometerCode) { return Vector3.Zero; }
		public void setAccelerometerSensitivity(float sensitivity) { }
		public String getName() { return "Pad"; }
		public void addListener(ControllerListener listener) { }
		public void removeListener(ControllerListener listener) { }
	};

	// The entries the menu shows as selected
	private static String selected() {
		return call(() -> {
			// Checked button texts are joined with ";", so one selection reads as "Help;" and two
			// would read as both texts in a row.
			String checked = "";
			// The cast means selected() may only be used while a LoadingScreen is showing.
			for (Actor a : ((LoadingScreen) Amygdala.current().getScreen()).Actors()) {
				if (((TextButton) a).isChecked()) checked += ((TextButton) a).getText() + ";";
			}
			return checked;
		});
	}

	private static void pad(final PovDirection direction) {
		run(() -> {
			// Each registered listener gets the hat move, as it would from the controllers
			// backend; the pause afterwards gives the menu time before the next event.
			for (ControllerListener l : Controllers.getListeners()) l.povMoved(PAD, 0, direction);
		});
		sleep(0.4);
	}

	private static void padButton(final int button) {
		run(() -> {
			for (ControllerListener l : Controllers.getListeners()) {
				// Down then up in the same closure makes one complete press.
				l.buttonDown(PAD, button);
				l.buttonUp(PAD, button);
			}
		});
	}

	@Test
	public void mainMenuShowsHintAndEntriesAndIsDrivenByKeysAndPad() {
		final Amygdala game = game();
		toMenu();
		List<String> texts = texts();
		for (String entry : new String[] { "Quit", "Options", "Team", "Help", "Start Game" }) {
			assertTrue(texts.contains(entry), entry + " in " + texts);
		}
		// The last text on the menu is taken to be the hint, and it must be longer than ten
		// characters.
		assertTrue(texts.get(texts.size() - 1).length() > 10, "a hint below the menu: " + texts);
		assertEquals("Start Game;", selected(), "Start Game is selected first");

		press(Keys.UP);
		// Up from Start Game lands on Help.
		assertEquals("Help;", selected(), "Up selects Help");
		sleep(0.4);
		press(Keys.TAB);
		assertEquals("Start Game;", selected(), "Tab selects the next entry");
		sleep(0.4);
		// Left then Enter from Start Game opens the help screen.
		press(Keys.LEFT);
		sleep(0.4);
		press(Keys.ENTER);
		waitUntil(5, "the help screen", () -> game.getScreen() instanceof HelpScreen);
		press(Keys.DOWN);
		// Down then Space leaves the help screen for the menu.
		press(Keys.SPACE);
		waitUntil(5, "the menu again", () -> game.getScreen() instanceof LoadingScreen);

		pad(PovDirection.north);
		// Centre after north releases the hat before the selection is read.
		pad(PovDirection.center);
		assertEquals("Help;", selected(), "the pad's hat up selects Help");
		// Button 0 acts on the selected entry as Enter does.
		padButton(0);
		waitUntil(5, "the help screen by the pad", () -> game.getScreen() instanceof HelpScreen);
		pad(PovDirection.south);
		padButton(0);
		waitUntil(5, "the menu again by the pad", () -> game.getScreen() instanceof LoadingScreen);
	}
}

/*
 * Drives the running game through the Options screen's player-name field: each cheat word is typed
 * in, and the static state it should change is polled, first from the menu and then from inside a
 * level. The menu cheats must come before the Continue check, because the menu text shows the five
 * wizards and five scrolls they set. The level cheats are reached through Escape. The finally
 * block resets, on the render thread, the statics and saved name the test changed, so later tests
 * in the same game start from these values.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Controller.CloudController;

import Level.Biome;

import Model.Folks.Hero;
import Model.Folks.Wizard.Wizard;
import Model.Hat;
import Model.LightCrate;

import Screens.DefeatScreen;
import Screens.GameScreen;
import Screens.LoadingScreen;
import Screens.OptionsScreen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

// The cheat words typed as the player's name in the Options screen
public class CheatTest {
	// Clicks the player-name field and types the word over its text, as a keyboard does
	static void typeName(final String word) {
		// The click first gives the field the stage's keyboard focus, so the keys typed below
		// reach it.
		click(OptionsScreen.namefield);
		run(() -> {
			Stage stage = OptionsScreen.namefield.getStage();
			// END puts the cursor after the last character, so each backspace deletes one
			// character from the end; one backspace per current character empties the field.
			stage.keyDown(Keys.END);
			stage.keyUp(Keys.END);
			for (int i = OptionsScreen.namefield.getText().length(); i > 0; i--) stage.keyTyped('\b');
			for (char c : word.toCharArray()) stage.keyTyped(c);
		});
	}

	/**
	 * Fails the test unless the effect holds within two seconds of typing the word.
	 */
	private static void cheat(String word, Supplier<Boolean> effect) {
		typeName(word);
		waitUntil(2, "the effect of " + word, effect);
	}

	private static void openOptions(final Amygdala game) {
		waitUntil(5, "the options", () -> game.getScreen() instanceof OptionsScreen);
	}

	@Test
	public void cheatWordsInTheMenuSetTheirRules() {
		scoreServer();
		final Amygdala game = game();
		toMenu();
		try {
			click(button("Options"));
			openOptions(game);
			// Compared through equals, so a still-null field reads false instead of failing to
			// unbox.
			cheat("forcewizard dragon", () -> Integer.valueOf(3).equals(Wizard.FORCE_WIZARD));
			// This cheat's effect shows only in the saved name; its biome is checked by the next
			// newBiome call returning "cave".
			cheat("forcebiome cave", () -> game.prefs.getString("PLAYERNAME").equals("forcebiome cave"));
			assertEquals("cave", Biome.newBiome(), "the next level's biome");
			cheat("forceevent halloween", () -> CloudController.currentEvent() == 1);
			cheat("forceevent christmas", () -> CloudController.currentEvent() == 2);
			// The count is taken first so the tophat check holds whatever hats were already held.
			final int hats = Hero.hats.size();
			cheat("gimmea tophat", () -> Hero.hats.size() == hats + 1);
			cheat("clear hats", () -> Hero.hats.isEmpty());
			cheat("justapotatosack", () -> Hero.energy >= 50);
			cheat("hatchance always", () -> LightCrate.alwaysHat);
			cheat("hatchance low", () -> !LightCrate.alwaysHat && Hat.HATCHANCE == 0.2f);
			cheat("hatchance high", () -> Hat.HATCHANCE == 1f);
			cheat("debugon", () -> Amygdala.DEBUG);
			cheat("debugoff", () -> !Amygdala.DEBUG);
			cheat("hardcore", () -> Amygdala.Hardcore && Amygdala.wizardKills == 5);
			cheat("gimme scrolls", () -> game.meats == 5);
			assertTrue(Amygdala.noSend, "no scores are sent after cheating");
			click(button("Return"));
			waitUntil(5, "the menu", () -> game.getScreen() instanceof LoadingScreen);
			// The five wizards come from hardcore and the five scrolls from gimme scrolls.
			waitUntil(2, "the menu to offer the cheated run", () -> texts().contains("Continue \nWizards: 5     Scrolls: 5 / 10"));

			click(button("Continue"));
			waitUntil(30, "the hero in the level", () -> game.getScreen() instanceof GameScreen && ((GameScreen) game.getScreen()).heroSpawned);
			final GameScreen level = (GameScreen) call(() -> game.getScreen());
			press(Keys.ESCAPE);
			openOptions(game);
			cheat("setcamera 12", () -> GameScreen.CAMERA_SCALE == 12);
			assertEquals("Anon", OptionsScreen.namefield.getText(), "a cheat in a game clears the name");
			cheat("setenergy 7.5", () -> Hero.energy == 7.5f);
			// Right after kill the screen is still the level; the Defeat screen must follow within
			// ten seconds.
			cheat("kill", () -> game.getScreen() == level);
			waitUntil(10, "the hero's death", () -> game.getScreen() instanceof DefeatScreen);
		} finally {
			run(() -> {
				Wizard.FORCE_WIZARD = null;
				CloudController.forceevent = null;
				Biome.allowNewBiome();
				Hero.hats.clear();
				Hero.energy = 0;
				LightCrate.alwaysHat = false;
				Hat.HATCHANCE = 1f / 6f;
				Amygdala.DEBUG = false;
				Amygdala.Hardcore = false;
				Amygdala.wizardKills = 0;
				Amygdala.noSend = true;
				game.meats = 0;
				GameScreen.CAMERA_SCALE = 20;
				game.prefs.remove("PLAYERNAME");
			});
		}
	}
}

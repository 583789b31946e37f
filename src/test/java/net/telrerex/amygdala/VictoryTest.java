/*
 * Wins a run by picking up ten scrolls and entering the exit portal, then moves past the
 * level-complete stats with Enter. It checks both choices on the victory screen. Finish The Quest
 * plays the endgame cutscene through to the splash and menu, with the scrolls spent. Eternal
 * Vengeance turns on hardcore, keeps the ten scrolls, and leads to a new level instead of a second
 * victory. After each test the scrolls, hardcore flag, wizard kills and no-damage flag are reset.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Model.Folks.Hero;

import Screens.EndgameCutscene;
import Screens.GameScreen;
import Screens.LevelCompleteScreen;
import Screens.LoadingScreen;
import Screens.TelrerexSplash;
import Screens.VictoryScreen;

import com.badlogic.gdx.Input;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class VictoryTest {
	@AfterEach
	public void newRun() {
		run(() -> {
			game().meats = 0;
			Amygdala.Hardcore = false;
			Amygdala.wizardKills = 0;
			Hero.noDamage = false;
		});
	}

	// Ten scrolls, then the level's exit portal: stats, then victory
	private static void winWithTenScrolls() {
		final Amygdala game = game();
		final GameScreen gs = startLevelUnharmed();
		pickUpScrolls(10);
		run(() -> gs.hero.enteredPortal());
		waitUntil(15, "the stats", () -> game.getScreen() instanceof LevelCompleteScreen && ((LevelCompleteScreen) game.getScreen()).statsComplete);
		// The stats must show all ten of ten scrolls before Enter moves on.
		assertTrue(texts().contains("Scrolls: 10 / 10"), texts().toString());
		press(Input.Keys.ENTER);
		waitUntil(10, "the victory screen", () -> game.getScreen() instanceof VictoryScreen);
		assertTrue(texts().contains("VICTORY!"), texts().toString());
	}

	@Test
	public void finishTheQuestPlaysTheEndgameThenTheMenu() {
		final Amygdala game = game();
		winWithTenScrolls();
		// The button label contains a line break, so it must be matched exactly as written.
		click(button("Finish\nThe Quest"));
		waitUntil(5, "the endgame cutscene", () -> game.getScreen() instanceof EndgameCutscene);
		assertEquals(0, (int) call(() -> game.meats), "the quest is over: the scrolls are spent");
		// the slides fade in and out over half a minute: let that time pass in long frames
		for (int i = 0; i < 100 && call(() -> {
			if (!(game.getScreen() instanceof EndgameCutscene)) return false;
			game.getScreen().render(0.5f);
			return true;
		}); i++);
		assertTrue(call(() -> game.getScreen() instanceof TelrerexSplash), "the splash follows the cutscene");
		waitUntil(30, "the main menu", () -> game.getScreen() instanceof LoadingScreen);
	}

	@Test
	public void eternalVengeancePlaysOnInHardcoreKeepingTheScrolls() {
		final Amygdala game = game();
		winWithTenScrolls();
		click(button("Eternal Vengeance"));
		// Two minutes leave time for the hardcore level to generate before Continue appears.
		waitUntil(120, "the hardcore level on the main menu", () -> game.getScreen() instanceof LoadingScreen && texts().toString().contains("Continue"));
		assertTrue(Amygdala.Hardcore);
		assertTrue(texts().toString().contains("Scrolls: 10 / 10"), texts().toString());
		click(button("Continue"));
		waitUntil(30, "the hero in the hardcore level", () -> game.getScreen() instanceof GameScreen && ((GameScreen) game.getScreen()).heroSpawned);
		run(() -> ((GameScreen) game.getScreen()).hero.enteredPortal());
		waitUntil(15, "the stats", () -> game.getScreen() instanceof LevelCompleteScreen && ((LevelCompleteScreen) game.getScreen()).statsComplete);
		press(Input.Keys.ENTER);
		// In hardcore, leaving the stats goes back to the menu for the next level instead of to
		// the victory screen.
		waitUntil(10, "the next level, not victory again", () -> game.getScreen() instanceof LoadingScreen);
	}
}

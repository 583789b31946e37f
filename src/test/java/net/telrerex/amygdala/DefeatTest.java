/*
 * Plays a run with damage off: one scroll picked up, the wizard killed, then a fall below the
 * level, and checks that the Defeat screen counts both. It then waits for the main menu and checks
 * that a new run starts with no scrolls and no wizard kills. harmAgain turns damage back on after
 * each test.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Model.Folks.Hero;

import Screens.DefeatScreen;
import Screens.GameScreen;
import Screens.LoadingScreen;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class DefeatTest {
	@AfterEach
	public void harmAgain() {
		run(() -> Hero.noDamage = false);
	}

	@Test
	public void defeatShowsScrollsAndWizardsThenANewRun() {
		final Amygdala game = game();
		startLevelUnharmed();
		pickUpScrolls(1);
		killWizard();
		fallOffLevel();
		waitUntil(15, "the defeat screen", () -> game.getScreen() instanceof DefeatScreen);
		assertTrue(texts().contains("DEFEAT!"), texts().toString());
		assertTrue(texts().contains("Scrolls: 1 Wizards:1"), texts().toString());
		waitUntil(120, "a new run on the main menu", () -> game.getScreen() instanceof LoadingScreen && texts().contains("Start Game"));
		click(button("Start Game"));
		waitUntil(30, "the hero in the new run", () -> game.getScreen() instanceof GameScreen && ((GameScreen) game.getScreen()).heroSpawned);
		// Scrolls are read on the render thread through call.
		assertEquals(0, (int) call(() -> game.meats));
		assertEquals(0, (int) Amygdala.wizardKills);
	}
}

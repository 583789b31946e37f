/*
 * Checks the shared game's own start: it opens on the splash, reaches the main menu within thirty
 * seconds, finishes generating a level within two minutes, and then shows Start Game.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Level.LevelGenerator;

import Screens.LoadingScreen;
import Screens.TelrerexSplash;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

// Runs first: it sees the game's own start
@Order(0)
public class StartTest {
	@Test
	public void splashThenMainMenuOffersStartGame() {
		Amygdala game = game();
		assertTrue(call(() -> game.getScreen() instanceof TelrerexSplash), "the game opens on the splash");
		waitUntil(30, "the main menu", () -> game.getScreen() instanceof LoadingScreen);
		waitUntil(120, "the level to generate", () -> game.LG != null && game.LG.getState() == LevelGenerator.State.COMPLETE);
		waitUntil(5, "Start Game", () -> texts().contains("Start Game"));
	}
}

/*
 * Takes the shared game back to its main menu screen, clicks Quit, then polls every tenth of a
 * second until the game's loop stops.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

// Ends the shared game: runs last
@Order(Integer.MAX_VALUE)
public class QuitTest {
	@Test
	public void quitInTheMainMenuEndsTheGame() {
		final Amygdala game = game();
		run(() -> game.changeScreen(game.newLoadingScreen()));
		click(button("Quit"));
		// 30,000,000,000 ns is thirty seconds, the longest the test waits for the loop to stop.
		long end = System.nanoTime() + 30000000000L;
		while (running() && System.nanoTime() < end) {
			sleep(0.1);
		}
		assertFalse(running(), "the game's loop ended");
	}
}

/*
 * Opens an exit portal on the hero's entry point and walks the hero into it, then checks that the
 * level complete screen reveals its stats over time and ignores Enter until then. It also checks
 * the figures shown, and that continuing goes by the menu to a level in another biome, with
 * game.meats at 1 for the one scroll picked up.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Level.Biome;

import Model.Folks.Hero;
import Model.Particles.Portal;

import Screens.GameScreen;
import Screens.LevelCompleteScreen;
import Screens.LoadingScreen;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class LevelEndTest {
	@AfterEach
	public void newRun() {
		// meats lives on the shared game object and noDamage is static, so both are reset after
		// each test.
		run(() -> {
			game().meats = 0;
			Hero.noDamage = false;
		});
	}

	@Test
	public void exitPortalShowsStatsThenNextLevelInAnotherBiome() {
		final Amygdala game = game();
		final GameScreen gs = startLevelUnharmed();
		final String biome = Biome.getBiome();
		pickUpScrolls(1);
		// the exit portal opens, as a dead wizard leaves it, where the hero came in
		final Portal portal = call(() -> {
			// Body.getPosition hands back a reused vector, so it is copied before it is kept as
			// the new portal's home.
			Vector2 home = gs.portal.body.getPosition().cpy();
			Portal p = new Portal(game, home.x, home.y, home, home);
			p.loadBody(gs.world);
			gs.spawn(p);
			return p;
		});
		waitUntil(10, "the portal to open", () -> Portal.canTeleport && portal.isOpen());
		// Setting the transform puts the hero straight onto the open portal, which ends the level.
		run(() -> gs.hero.body.setTransform(portal.body.getPosition(), 0));
		waitUntil(10, "the level complete screen", () -> game.getScreen() instanceof LevelCompleteScreen);
		// Read just after the screen appears, before the reveal can have finished.
		assertFalse(call(() -> ((LevelCompleteScreen) game.getScreen()).statsComplete), "the stats are revealed over time");
		press(Input.Keys.ENTER);
		// Enter pressed before the reveal ends must leave the stats screen up.
		assertTrue(call(() -> game.getScreen() instanceof LevelCompleteScreen), "Continue waits for the stats");
		waitUntil(10, "the stats", () -> ((LevelCompleteScreen) game.getScreen()).statsComplete);
		List<String> stats = texts();
		assertTrue(stats.contains("LEVEL COMPLETE"), stats.toString());
		// The hours field must be 00, as in "Time: 00 : 01 : 23".
		assertTrue(stats.toString().matches(".*Time: 00 : \\d\\d : \\d\\d.*"), stats.toString());
		assertTrue(stats.contains("Scrolls: 1 / 10"), stats.toString());
		assertTrue(stats.toString().matches(".*Enemies defeated: 0 / \\d+.*"), stats.toString());
		press(Input.Keys.ENTER);
		// The long wait leaves room for the next level to be generated before the menu shows
		// Continue.
		waitUntil(120, "the next level on the main menu", () -> game.getScreen() instanceof LoadingScreen && texts().toString().contains("Continue"));
		assertTrue(texts().toString().contains("Scrolls: 1 / 10"), texts().toString());
		assertNotEquals(biome, Biome.getBiome(), "the next level is in another biome");
		click(button("Continue"));
		waitUntil(30, "the hero in the next level", () -> game.getScreen() instanceof GameScreen && ((GameScreen) game.getScreen()).heroSpawned);
		// The one scroll picked up before the portal shows here as a meats count of 1.
		assertEquals(1, (int) call(() -> game.meats));
	}
}

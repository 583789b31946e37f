/*
 * Sets the static DEMO flag for one run and checks the debugText banner, that currentEvent stays 0
 * even when an event is forced, and that touching an exit portal ends the demo. The end screen's
 * texts and the grass biome are checked, then grass again for the level generated after Play
 * Again. The finally block clears the flag, the forced event and the banner.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Controller.CloudController;

import Level.Biome;
import Level.LevelGenerator;

import Model.Particles.Portal;

import Screens.DemoEndScreen;
import Screens.GameScreen;
import Screens.LoadingScreen;

import com.badlogic.gdx.math.Vector2;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

// A demo build: the flag a demo build sets, set here for this test only
public class DemoTest {
	@Test
	public void demoShowsItsBannerItsExitPortalEndsTheDemoAndTheNextRunIsGrass() {
		final Amygdala game = game();
		Amygdala.DEMO = true;
		try {
			final GameScreen level = startLevel();
			waitUntil(2, "the demo banner", () -> game.debugText.startsWith("Amygdala Demo."));
			CloudController.forceevent = 1;
			assertEquals(0, CloudController.currentEvent(), "no event in the demo, even forced");

			// the exit portal as a defeated wizard leaves it, beside the hero
			final AtomicReference<Portal> portal = new AtomicReference<Portal>();
			// The portal is placed 4 units right of the hero, with the same point for its position
			// and both vectors, and its body is loaded into the world before it is spawned.
			run(() -> {
				Vector2 at = level.hero.body.getPosition().cpy().add(4, 0);
				portal.set(new Portal(game, at.x, at.y, at, at));
				portal.get().loadBody(level.world);
				level.spawn(portal.get());
			});
			// Both the static canTeleport and this portal's own open state must hold before the
			// hero is moved onto it.
			waitUntil(6, "the portal to open", () -> Portal.canTeleport && portal.get().isOpen());
			run(() -> level.hero.body.setTransform(portal.get().body.getPosition(), 0));
			waitUntil(10, "the demo's end", () -> game.getScreen() instanceof DemoEndScreen);
			assertTrue(texts().contains("VICTORY-ISH!") && texts().contains("Get Full Game"), texts().toString());
			assertEquals("grass", Biome.getBiome(), "the demo's next level is grass");

			click(button("Play Again"));
			// The menu counts only once the generator reports COMPLETE and Start Game shows.
			waitUntil(120, "the next demo level", () -> game.getScreen() instanceof LoadingScreen && game.LG != null
					&& game.LG.getState() == LevelGenerator.State.COMPLETE && texts().contains("Start Game"));
			assertEquals("grass", Biome.getBiome());
		} finally {
			Amygdala.DEMO = false;
			CloudController.forceevent = null;
			game.debugText = "";
		}
	}
}

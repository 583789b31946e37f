/*
 * Forces event 1 and checks that the started level holds pumpkins and skeletons but no presents or
 * beetledeer, and that the hero uses the Halloween sprite sheet. It then forces event 2 and checks
 * a freshly generated level the other way round. The Halloween entities come from the running
 * GameScreen; the December ones come, before play, from the generator's level, deco and spawn
 * lists. The counts are printed and forceevent is cleared in finally.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Controller.CloudController;

import Level.Level_2;

import Model.Entity;
import Model.Folks.BeetleDeer;
import Model.Folks.Skeleton;
import Model.Present;
import Model.Pumpkin;

import Screens.GameScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

// The dated events, forced as the forceevent cheat does on other days
public class EventTest {
	/**
	 * isInstance also counts subclasses of the type.
	 */
	private static int count(List<Entity> entities, Class<?> type) {
		int n = 0;
		for (Entity e : entities) {
			if (type.isInstance(e)) n++;
		}
		return n;
	}

	@Test
	public void halloweenAndDecemberBringTheirPropsAndEnemies() {
		final Amygdala game = game();
		try {
			CloudController.forceevent = 1;
			final GameScreen level = startLevel();
			// A copy taken on the render thread, which the counts then read on the test thread.
			List<Entity> halloween = call(() -> {
				List<Entity> all = new ArrayList<Entity>();
				for (Entity e : level.entities) all.add(e);
				return all;
			});
			System.out.println("EVENT halloween pumpkins " + count(halloween, Pumpkin.class) + " skeletons " + count(halloween, Skeleton.class) + " presents " + count(halloween, Present.class) + " deer " + count(halloween, BeetleDeer.class));
			assertTrue(count(halloween, Pumpkin.class) > 0, "pumpkins at Halloween");
			assertTrue(count(halloween, Skeleton.class) > 0, "skeletons at Halloween");
			assertEquals(0, count(halloween, Present.class) + count(halloween, BeetleDeer.class), "nothing of December");
			assertEquals("data/HalloweenHeroSpriteSheet1.9.png", call(() -> level.hero.getTextureLoc()), "the hero dresses up");

			CloudController.forceevent = 2;
			// A new menu generates a level under event 2 without entering it.
			toMenu();
			List<Entity> december = call(() -> {
				Level_2 l = game.LG.getLevel();
				List<Entity> all = new ArrayList<Entity>(l.getLevel());
				all.addAll(l.getDeco());
				all.addAll(l.getSpawns());
				return all;
			});
			System.out.println("EVENT december pumpkins " + count(december, Pumpkin.class) + " skeletons " + count(december, Skeleton.class) + " presents " + count(december, Present.class) + " deer " + count(december, BeetleDeer.class));
			assertTrue(count(december, Present.class) > 0, "presents in December");
			assertTrue(count(december, BeetleDeer.class) > 0, "beetledeer in December");
			assertEquals(0, count(december, Pumpkin.class) + count(december, Skeleton.class), "nothing of Halloween");
		} finally {
			CloudController.forceevent = null;
		}
	}
}

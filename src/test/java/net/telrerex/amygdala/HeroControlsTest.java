/*
 * In a forest level with damage off, drives the hero with keys sent to the input processor and
 * checks each move by position or game state. D walks right, space jumps, holding space climbs a
 * ladder, and S holds a spawned crate while A walks left. A charged shot breaks a crate and costs
 * energy, and the right bracket builds a brick only with energy. Between steps, toStart puts the
 * hero back at his first footing and waits until he stands.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Controller.StatsTracker;

import Level.Biome;

import Model.Brick;
import Model.Entity;
import Model.Folks.Hero;
import Model.LightCrate;
import Model.Particles.Ladder;

import Screens.GameScreen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class HeroControlsTest extends LevelPlay {

	// With the default keys the hero walks, jumps, climbs a ladder, carries a crate, breaks a crate with
	// a charged mind bullet, and bricks only with energy
	@Test
	public void heroMovesJumpsClimbsCarriesShootsAndBricks() {
		Hero.noDamage = true;
		final GameScreen gs = startLevelIn(Biome.FOREST);
		waitUntil(5, "the hero on the ground", () -> gs.hero.isFooted());
		// Copied because Box2D's getPosition returns a vector the body keeps reusing.
		final Vector2 start = call(() -> gs.hero.body.getPosition().cpy());

		toStart(gs, start);
		hold(Keys.D, 0.6);
		assertTrue(heroAt(gs).x > start.x + 1, "D walks right");

		toStart(gs, start);
		down(Keys.SPACE);
		waitUntil(2, "a jump", () -> gs.hero.body.getPosition().y > start.y + 1.5f);
		up(Keys.SPACE);

		// Looks for a ladder with another 3 to 5 units above it and within 0.5 sideways, so the
		// climb spans two pieces; both are revived and the hero is placed on the lower one.
		final Vector2 ladder = call(() -> {
			for (Ladder l : ladders(gs)) {
				for (Ladder above : ladders(gs)) {
					float dx = above.bound.x - l.bound.x, dy = above.bound.y - l.bound.y;
					if (Math.abs(dx) < 0.5f && dy > 3 && dy < 5) {
						l.Revive();
						above.Revive();
						place(gs.hero, l.body.getPosition().x, l.body.getPosition().y);
						return l.body.getPosition().cpy();
					}
				}
			}
			return null;
		});
		down(Keys.SPACE);
		sleep(1);
		up(Keys.SPACE);
		// One second of held jump must lift the hero more than 2 units above the lower ladder.
		assertTrue(heroAt(gs).y > ladder.y + 2, "holding jump climbs the ladder from " + ladder + " to " + heroAt(gs));

		toStart(gs, start);
		// S is held before the crate drops 3 units above the hero, so it is grabbed on contact.
		down(Keys.S);
		final LightCrate crate = call(() -> {
			LightCrate c = new LightCrate(gs.game, new Rectangle(start.x, start.y + 3, 1.5f, 1.5f));
			c.loadBody(gs.world);
			gs.spawn(c);
			return c;
		});
		waitUntil(2, "the crate grabbed", () -> gs.hero.body.getJointList().size > 0 && gs.hero.getGrabbed().contains(crate.body));
		final float crateX = call(() -> crate.body.getPosition().x);
		hold(Keys.A, 0.8);
		up(Keys.S);
		assertTrue(call(() -> crate.body.getPosition().x) < crateX - 2, "S holds the crate while A walks left");

		toStart(gs, start);
		// Energy used so far, so the shot's cost shows as a rise.
		final float charged = gs.game.stat.getStat(StatsTracker.ENERGY_CON);
		final LightCrate target = shootCrate(gs, start);
		waitUntil(2, "a charged mind bullet to break the crate", () -> target.theBlackSpot);
		assertTrue(gs.game.stat.getStat(StatsTracker.ENERGY_CON) > charged, "charging costs energy");

		toStart(gs, start);
		final int bricks = call(() -> inLevel(Brick.class).size());
		run(() -> Hero.energy = 0);
		hold(Keys.RIGHT_BRACKET, 0.4);
		// The extra wait gives any brick time to appear before the count.
		sleep(0.3);
		assertEquals(bricks, (int) call(() -> inLevel(Brick.class).size()), "no brick without energy");
		final float spent = gs.game.stat.getStat(StatsTracker.ENERGY_CON);
		run(() -> Hero.energy = 3);
		hold(Keys.RIGHT_BRACKET, 0.4);
		waitUntil(2, "a brick", () -> inLevel(Brick.class).size() > bricks);
		// With 3 energy a brick appears and the energy stat rises by at least 1.
		assertTrue(gs.game.stat.getStat(StatsTracker.ENERGY_CON) >= spent + 1, "a brick costs energy");
	}

	private static void toStart(final GameScreen gs, final Vector2 start) {
		run(() -> place(gs.hero, start.x, start.y));
		waitUntil(5, "the hero on the ground", () -> gs.hero.isFooted());
	}

	/**
	 * Read from the level's own list, not from the screen's entities.
	 */
	private static List<Ladder> ladders(GameScreen gs) {
		List<Ladder> found = new ArrayList<Ladder>();
		for (Entity e : gs.thisLevel.getLevel()) {
			if (e instanceof Ladder) found.add((Ladder) e);
		}
		return found;
	}

	private static Vector2 heroAt(final GameScreen gs) {
		return call(() -> gs.hero.body.getPosition().cpy());
	}
}

package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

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

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class HeroControlsTest {
	private boolean lighting;

	@BeforeEach
	public void lightsOff() {
		lighting = Amygdala.lighting;
		Amygdala.lighting = false;
		Hero.noDamage = true;
	}

	@AfterEach
	public void restore() {
		run(() -> {
			Hero.energy = 0;
			Amygdala.heroEnergy = 0;
			Amygdala.lighting = lighting;
			Hero.noDamage = false;
		});
	}

	// With the default keys the hero walks, jumps, climbs a ladder, carries a crate, breaks a crate with
	// a charged mind bullet, and bricks only with energy
	@Test
	public void heroMovesJumpsClimbsCarriesShootsAndBricks() {
		final GameScreen gs = startLevelIn(Biome.FOREST);
		waitUntil(5, "the hero on the ground", () -> gs.hero.isFooted());
		final Vector2 start = call(() -> gs.hero.body.getPosition().cpy());

		toStart(gs, start);
		hold(Keys.D, 0.6);
		assertTrue(heroAt(gs).x > start.x + 1, "D walks right");

		toStart(gs, start);
		down(Keys.SPACE);
		waitUntil(2, "a jump", () -> gs.hero.body.getPosition().y > start.y + 1.5f);
		up(Keys.SPACE);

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
		assertTrue(heroAt(gs).y > ladder.y + 2, "holding jump climbs the ladder from " + ladder + " to " + heroAt(gs));

		toStart(gs, start);
		down(Keys.S);
		final LightCrate crate = crate(gs, start.x, start.y + 3, 1);
		waitUntil(2, "the crate grabbed", () -> gs.hero.body.getJointList().size > 0 && gs.hero.getGrabbed().contains(crate.body));
		final float crateX = call(() -> crate.body.getPosition().x);
		hold(Keys.A, 0.8);
		up(Keys.S);
		assertTrue(call(() -> crate.body.getPosition().x) < crateX - 2, "S holds the crate while A walks left");

		toStart(gs, start);
		final LightCrate target = crate(gs, start.x + 2.5f, start.y + 0.15f, 0);
		run(() -> {
			Hero.energy = 5;
			gs.hero.faceLeft = false;
		});
		sleep(0.8);
		hold(Keys.LEFT_BRACKET, 1.6);
		waitUntil(2, "a charged mind bullet to break the crate", () -> target.theBlackSpot);
		assertTrue(Hero.energy < 5, "charging costs energy: " + Hero.energy);

		toStart(gs, start);
		final int bricks = call(() -> inLevel(Brick.class).size());
		run(() -> Hero.energy = 0);
		hold(Keys.RIGHT_BRACKET, 0.4);
		sleep(0.3);
		assertEquals(bricks, (int) call(() -> inLevel(Brick.class).size()), "no brick without energy");
		run(() -> Hero.energy = 3);
		hold(Keys.RIGHT_BRACKET, 0.4);
		waitUntil(2, "a brick", () -> inLevel(Brick.class).size() > bricks);
		assertTrue(Hero.energy <= 2, "a brick costs energy: " + Hero.energy);
	}

	private static void toStart(final GameScreen gs, final Vector2 start) {
		run(() -> place(gs.hero, start.x, start.y));
		waitUntil(5, "the hero on the ground", () -> gs.hero.isFooted());
	}

	private static LightCrate crate(final GameScreen gs, final float x, final float y, final float gravity) {
		return call(() -> {
			LightCrate c = new LightCrate(gs.game, new Rectangle(x, y, 1.5f, 1.5f));
			c.gravityScale = gravity;
			c.loadBody(gs.world);
			gs.spawn(c);
			return c;
		});
	}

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

package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.Folks.FireAnt;
import Model.Folks.Hero;
import Model.Folks.Wizard.Wizard;
import Model.Platform;
import Model.SpriteBody;

import Screens.DefeatScreen;
import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

public class EnemyTest extends LevelPlay {

	// In each biome the level's own kinds of enemy, met together, hurt the hero (the level records the damage);
	// each one the hero can hurt dies of a blow of twice its health (a spudder takes half a blow on the side it faces)
	@Test
	public void enemiesOfEachBiomeFightAndDie() {
		// Each biome starts a new level, so the foes found in one biome never carry into the next.
		for (String biome : Biome.getAllBiomes()) {
			final List<SpriteBody> foes = new ArrayList<SpriteBody>();
			final GameScreen gs = hurtBy(biome, foes);
			final List<Actor> hurt = call(() -> {
				List<Actor> blown = new ArrayList<Actor>();
				for (SpriteBody f : foes) {
					// Skips foes that are not Actors and those already dying.
					if (!(f instanceof Actor) || f.theBlackSpot) continue;
					Actor a = (Actor) f;
					float health = a.health;
					// The +1 keeps the blow above zero even at zero health. Health 5 takes 12;
					// health 0 takes 2.
					a.takeDamage(2 * (health + 1), gs.hero);
					// A foe whose health did not drop is one the hero can't hurt here. Only those
					// that were hurt must die.
					if (a.health < health) blown.add(a);
				}
				return blown;
			});
			assertFalse(hurt.isEmpty(), "the hero hurts an enemy of " + biome + ": " + foes);
			waitUntil(3, "the enemies of " + biome + " to die: " + hurt, () -> {
				for (Actor a : hurt) {
					if (!a.theBlackSpot) return false;
				}
				return true;
			});
		}
	}

	// With no energy left one blow kills the hero, and so does falling off the level; the game goes to the Defeat screen
	@Test
	public void heroDiesAtZeroEnergyOrFallingOffTheLevel() {
		final GameScreen beaten = startLevelIn(Biome.ORIENTAL);
		meet(beaten);
		waitUntil(8, "a blow to kill the hero", () -> {
			// Energy is forced to zero on every poll until the hero dies, so any single blow is
			// fatal.
			if (!beaten.hero.theBlackSpot) Hero.energy = 0;
			return beaten.hero.theBlackSpot;
		});
		waitUntil(5, "the Defeat screen", () -> game().getScreen() instanceof DefeatScreen);

		final GameScreen fallen = startLevelIn(Biome.CAVE);
		run(() -> {
			Hero.energy = 10;
			// Twenty units below the level's lower bound. Energy 10 shows that the fall kills
			// whatever the energy.
			place(fallen.hero, fallen.hero.body.getPosition().x, fallen.thisLevel.getLevelBounds().y - 20);
		});
		waitUntil(5, "the fall to kill the hero", () -> fallen.hero.theBlackSpot);
		waitUntil(5, "the Defeat screen", () -> game().getScreen() instanceof DefeatScreen);
	}

	// An ant, which feels no world gravity and clings only to platforms within reach, falls in open air
	@Test
	public void antsInOpenAirFall() {
		final GameScreen gs = startLevelIn(Biome.FIRESWAMP);
		waitUntil(5, "the hero on the ground", () -> gs.hero.isFooted());
		final FireAnt ant = call(() -> {
			Vector2 at = gs.hero.body.getPosition().cpy();
			// Steps up at least once, one unit at a time, until every platform is 8 or more away.
			do at.y += 1; while (nearestPlatform(gs, at) < 8);
			FireAnt a = new FireAnt(gs.game, at.x, at.y, -1);
			a.loadBody(gs.world);
			gs.spawn(a);
			return a;
		});
		final float from = call(() -> ant.body.getPosition().y);
		// A body that is gone counts as not yet fallen.
		waitUntil(3, "the ant to fall", () -> ant.body != null && ant.body.getPosition().y < from - 2);
	}

	private static float nearestPlatform(GameScreen gs, Vector2 at) {
		// Stays at MAX_VALUE when no platform has a body, so the upward search stops after its
		// first step.
		float nearest = Float.MAX_VALUE;
		for (Entity e : gs.entities) {
			if (e instanceof Platform && ((Platform) e).body != null) {
				Rectangle r = ((Platform) e).getBodyBox();
				// Distance from the point to the rectangle, zero inside it. For a box spanning x 0
				// to 4, a point at x 6 gives dx 2.
				float dx = Math.max(0, Math.max(r.x - at.x, at.x - r.x - r.width));
				float dy = Math.max(0, Math.max(r.y - at.y, at.y - r.y - r.height));
				nearest = Math.min(nearest, (float) Math.hypot(dx, dy));
			}
		}
		return nearest;
	}

	// Starts a level of the biome and brings its enemies round the hero until one hurts him; a start where a low
	// ceiling lifts them off him is played again in a new level
	private static GameScreen hurtBy(String biome, List<SpriteBody> foes) {
		// At most three levels are tried. The third failure's assertion is rethrown, and earlier
		// failures start a new level.
		for (int tries = 1;; tries++) {
			final GameScreen gs = startLevelIn(biome);
			run(() -> Hero.energy = 10);
			foes.clear();
			foes.addAll(meet(gs));
			try {
				// Hurt is read from the level's "damaged" stat, not from the hero's energy.
				waitUntil(5, "the enemies of " + biome + " to hurt the hero", () -> gs.game.stat.getStat("damaged") > 0);
				return gs;
			} catch (AssertionError e) {
				if (tries == 3) throw e;
			}
		}
	}

	// One of each kind of enemy the level spawned, brought round the hero standing at the start
	private static List<SpriteBody> meet(final GameScreen gs) {
		waitUntil(5, "the hero on the ground", () -> gs.hero.isFooted());
		return call(() -> {
			List<SpriteBody> foes = new ArrayList<SpriteBody>();
			Set<Class<?>> kinds = new HashSet<Class<?>>();
			Vector2 at = gs.hero.body.getPosition();
			for (Entity e : gs.thisLevel.getSpawns()) {
				// Wizards are left out. add returns false for a class already seen, so only one
				// foe of each class is brought.
				if (!(e instanceof Wizard) && kinds.add(e.getClass())) {
					SpriteBody foe = (SpriteBody) e;
					// Foes alternate sides, 2.5 units right then left, one unit above the hero.
					place(foe, at.x + (foes.size() % 2 == 0 ? 2.5f : -2.5f), at.y + 1);
					foes.add(foe);
				}
			}
			return foes;
		});
	}
}

/*
 * Plays a forest level and checks what StatsTracker records. It compares the tracker's totals with
 * coins, chests and main-path actors counted in thisLevel.stasis. It then spawns as many coins,
 * chests and slain foes at the hero, plus two meats and extra energy, and checks the grade once
 * the counts arrive. Finally it drops the hero below the level to reach DefeatScreen and checks
 * the recorded time and its formatted text.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Controller.StatsTracker;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.Folks.Beez;
import Model.Folks.Hero;
import Model.Particles.Chest;
import Model.Particles.Coin;
import Model.Particles.Meat;
import Model.SpriteBody;
import Model.Trigger;

import Screens.DefeatScreen;
import Screens.GameScreen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;

import org.junit.jupiter.api.Test;

public class StatsTest extends LevelPlay {

	// The level's gems, chests and main-path enemies are counted when it starts; what the hero collects, opens,
	// defeats and spends is recorded; a level played out in full grades "SUPER AWESOME" whatever was graded
	// before; the time is taken when the run ends
	@Test
	public void levelStatsAreRecordedAndGraded() {
		Hero.noDamage = true;
		final GameScreen gs = startLevelIn(Biome.FOREST);
		// The clock starts right after the level starts, so it gives an upper bound for timeTaken
		// at the end.
		final long started = System.nanoTime();
		final StatsTracker stat = gs.game.stat;
		waitUntil(5, "the hero on the ground", () -> gs.hero.isFooted());
		final Vector2 at = call(() -> gs.hero.body.getPosition().cpy());
		// Slots hold coins, chests, and actors whose m_path is set, in that order.
		final int[] totals = call(() -> {
			int[] t = new int[3];
			for (Entity e : gs.thisLevel.stasis) {
				if (e instanceof Coin) t[0]++;
				if (e instanceof Chest) t[1]++;
				if (e instanceof Actor && ((Actor) e).m_path) t[2]++;
			}
			return t;
		});
		// A delta of 0 makes each float stat match the count exactly.
		assertEquals(totals[0], stat.getStat(StatsTracker.GEM_TOTAL), 0, "gems in the level");
		assertEquals(totals[1], stat.getStat("totalChests"), 0, "chests in the level");
		assertEquals(totals[2], stat.getStat(StatsTracker.ENEMY_TOTAL), 0, "enemies on the main path");
		assertEquals("FAIL", call(() -> stat.grade()), "the grade of a level not yet played");

		run(() -> {
			for (int i = 0; i < totals[0]; i++) spawn(gs, new Coin(gs.game, at.x, at.y, true));
			for (int i = 0; i < totals[1]; i++) {
				Chest c = new Chest(gs.game, at.x, at.y);
				c.linked = new Trigger(gs.game, at.x, at.y - 0.5f, 0, 0);
				spawn(gs, c);
			}
			// the hero strikes each foe as it comes, before whatever burns or fights at the start can reach it
			for (int i = 0; i < totals[2]; i++) {
				Actor foe = spawn(gs, new Beez(gs.game, at.x, at.y + 3, -1));
				// Damage of health + 1 always exceeds the foe's remaining health.
				foe.takeDamage(foe.health + 1, gs.hero);
			}
			for (int i = 0; i < 2; i++) spawn(gs, new Meat(gs.game, at));
			Hero.energy += 3;
		});
		hold(Keys.RIGHT_BRACKET, 0.3);
		// The counts are compared with >= because the level's own gems, chests and kills may add
		// to them, while meat must be exactly the two spawned.
		waitUntil(5, "all the level's worth recorded", () -> stat.getStat(StatsTracker.GEMS) >= totals[0] && stat.getStat("chestsOpen") >= totals[1]
				&& stat.getStat(StatsTracker.KILLED) >= totals[2] && stat.getStat("meatCollected") == 2 && stat.getStat(StatsTracker.ENERGY_CON) >= 1);
		assertEquals("SUPER AWESOME", call(() -> stat.grade()), "the grade of a level played in full");

		// Placing the hero 20 units below the level bounds' y ends the run, which the wait
		// confirms by the DefeatScreen.
		run(() -> place(gs.hero, at.x, gs.thisLevel.getLevelBounds().y - 20));
		waitUntil(5, "the Defeat screen", () -> game().getScreen() instanceof DefeatScreen);
		double elapsed = (System.nanoTime() - started) / 1e9;
		// timeTaken must be positive and at most one second over the wall time measured since
		// start.
		assertTrue(stat.getStat("timeTaken") > 0 && stat.getStat("timeTaken") < elapsed + 1, "time taken " + stat.getStat("timeTaken") + " of " + elapsed);
		final float taken = stat.getStat("timeTaken");
		// Whole seconds and hundredths fill the last two fields; for example 7.5 s gives 7 and 0.5
		// × 100 = 50, so "00 : 07 : 50".
		assertEquals(String.format("00 : %02d : %02d", (int) taken, (int) (taken % 1 * 100)), stat.timeFormatted(), "the time shown for " + taken + " s");
	}

	/**
	 * Loads the body into the screen's world before spawning, and returns the same object with its
	 * own type so callers can use it, as with the Beez damaged above.
	 */
	private static <T extends SpriteBody> T spawn(GameScreen gs, T e) {
		e.loadBody(gs.world);
		gs.spawn(e);
		return e;
	}
}

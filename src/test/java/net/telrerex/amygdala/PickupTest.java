package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Level.Biome;

import Model.Brick;
import Model.Entity;
import Model.Folks.AngleStalker;
import Model.Folks.Dugmantle;
import Model.Folks.Hero;
import Model.Hat;
import Model.KeyBlock;
import Model.LightCrate;
import Model.Particles.Chest;
import Model.Particles.Coin;
import Model.Particles.Fire;
import Model.Particles.Smokepuff;
import Model.SpriteBody;
import Model.Trigger;

import Screens.GameScreen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class PickupTest extends LevelPlay {
	/**
	 * Saved so hatsOff() can put back the hat count this test changes.
	 */
	private float hatsCount;

	@BeforeEach
	public void unhurt() {
		hatsCount = Hat.HATSCOUNT;
		// Keeps the level's enemies from hurting the hero while the test waits.
		Hero.noDamage = true;
	}

	@AfterEach
	public void hatsOff() {
		run(() -> {
			// Hero.hats is static and outlives the level, so worn hats are cleared for the next
			// test.
			Hero.hats.clear();
			Hat.HATSCOUNT = hatsCount;
			LightCrate.alwaysHat = false;
		});
	}

	// A gem raises the hero's energy by its own; a scroll counts toward the ten the menu shows
	@Test
	public void gemsRaiseEnergyAndScrollsCountTowardTheTen() {
		final GameScreen gs = startLevelIn(Biome.RURAL);
		final Vector2 at = standing(gs);
		final float energy = Hero.energy;
		final Coin gem = spawn(gs, () -> new Coin(gs.game, at.x, at.y, false));
		// The gem must be removed and the energy at least 1 higher.
		waitUntil(3, "the gem picked up", () -> gem.theBlackSpot && Hero.energy >= energy + 1);
		pickUpScrolls(1);
		// The scroll count is read back from the menu of a fresh level in the same biome.
		toMenuIn(Biome.RURAL);
		assertTrue(texts().toString().contains("Scrolls: 1 / 10"), texts().toString());
	}

	// Opened chests give out what they hold: gems, smoke, fire or the biome's critters
	@Test
	public void chestsOpenWithGemsSmokeFireOrCritters() {
		final GameScreen gs = startLevelIn(Biome.CAVE);
		final Vector2 at = standing(gs);
		Map<String, Class<?>> holds = new LinkedHashMap<String, Class<?>>();
		holds.put("gem", Coin.class);
		holds.put("smoke", Smokepuff.class);
		holds.put("fire", Fire.class);
		holds.put("living", AngleStalker.class);
		for (final Map.Entry<String, Class<?>> kind : holds.entrySet()) {
			final List<Entity> contents = new ArrayList<Entity>();
			final Chest chest = spawn(gs, () -> {
				Chest c = new Chest(gs.game, at.x, at.y);
				c.populate(kind.getKey(), at.x, at.y);
				c.linked = new Trigger(gs.game, at.x, at.y - 0.5f, 0, 0);
				// The contents are copied on the render thread before the chest is spawned and can
				// open.
				contents.addAll(c.contents);
				return c;
			});
			assertTrue(!contents.isEmpty() && kind.getValue().isInstance(contents.get(0)), kind.getKey() + ": " + contents);
			waitUntil(3, "the " + kind.getKey() + " chest to open", () -> chest.open);
			waitUntil(2, "the " + kind.getKey() + " let out", () -> {
				for (Entity e : contents) {
					// Each item must be either already removed or out in the level.
					if (!e.theBlackSpot && !gs.entities.contains(e, true)) return false;
				}
				return true;
			});
		}
	}

	// The hero alone does not open the locked chest; its key does, and is used up
	@Test
	public void keyOpensTheLockedChest() {
		final GameScreen gs = startLevelIn(Biome.FOREST);
		standing(gs);
		final KeyBlock key = call(() -> inLevel(KeyBlock.class).get(0));
		final Chest locked = call(() -> {
			for (Chest c : inLevel(Chest.class)) {
				if (c.linked.type == 8) {
					c.Revive();
					// One unit above the chest, so the hero stands on it.
					place(gs.hero, c.body.getPosition().x, c.body.getPosition().y + 1);
					return c;
				}
			}
			return null;
		});
		waitUntil(5, "the locked chest's lock", () -> locked.extractedTrigger && locked.linked.body != null);
		// A full second on the locked chest with no key, and it must stay shut.
		sleep(1);
		assertFalse(locked.open, "the hero alone opens the locked chest");
		// Half a unit above the lock, where the key opens the chest.
		run(() -> place(key, locked.linked.body.getPosition().x, locked.linked.body.getPosition().y + 0.5f));
		waitUntil(3, "the key to open the locked chest", () -> locked.open);
		waitUntil(2, "the key used up", () -> key.theBlackSpot);
	}

	// A broken crate drops loot (here a hat, with hats always on); each hat is worn and changes the hero:
	// the hard hat softens blows, the fireman's hat shuts out fire, the bomberman's hat makes bricks explosive
	// and the top hat draws gems in
	@Test
	public void cratesBreakAndDropHatsThatChangeTheHero() {
		final GameScreen gs = startLevelIn(Biome.FIRESWAMP);
		// the level's own crates are taken away before the hero stands, so that only the shot crate drops a hat
		run(() -> {
			for (LightCrate other : inLevel(LightCrate.class)) gs.unSpawn(other);
		});
		waitUntil(2, "the level's crates gone", () -> inLevel(LightCrate.class).isEmpty());
		final Vector2 at = standing(gs);
		// Turned on only after the level's crates are gone, so only the shot crate drops a hat.
		run(() -> LightCrate.alwaysHat = true);
		final LightCrate crate = shootCrate(gs, at);
		// The hat may already be worn if it fell onto the hero.
		waitUntil(3, "the crate to break and drop a hat", () -> crate.theBlackSpot && !(inLevel(Hat.class).isEmpty() && Hero.hats.isEmpty()));
		run(() -> {
			for (Hat dropped : inLevel(Hat.class)) place(dropped, at.x, at.y);
		});
		waitUntil(3, "the dropped hat worn", () -> Hero.hats.size() == 1);

		// Kinds 0 to 5 give six more hats; with the dropped one the hero wears 7.
		for (int i = 0; i < 6; i++) {
			final int kind = i;
			spawn(gs, () -> Hat.gimmeSpecific(kind, at.x, at.y));
		}
		waitUntil(3, "six more hats worn", () -> Hero.hats.size() == 7);
		List<String> labels = new ArrayList<String>();
		for (Hat h : Hero.hats) labels.add(h.label);
		// The dropped hat may repeat one of these, so six labels are checked, not seven.
		assertTrue(labels.containsAll(Arrays.asList("hardhat", "firemanshat", "tophat", "bombermanhat", "prismhat", "brawlerhat")), labels.toString());

		run(() -> {
			Hero.noDamage = false;
			Hero.energy = 4;
			// Through the fireman's hat, fire of 1 leaves the energy at 4.
			gs.hero.takeDamage(1, new Fire(gs.game, new Rectangle(at.x, at.y, 0.5f, 0.5f), new Vector2(1, 1), 1));
			assertEquals(4, Hero.energy, 0.001, "fire through the fireman's hat");
			gs.hero.takeDamage(1, new Dugmantle(gs.game, at.x, at.y));
			// Each hard hat scales a blow by 0.75: one gives 4 - 0.75 = 3.25, two give 4 - 0.5625
			// = 3.4375.
			assertEquals(4 - Math.pow(0.75, Hero.hatCount("hardhat")), Hero.energy, 0.001, "a blow through the hard hat");
			// On again so nothing in the level hurts the hero while the test waits.
			Hero.noDamage = true;
		});

		// Held 0.3 s; with the bomberman's hat at least one brick must come out explosive.
		hold(Keys.RIGHT_BRACKET, 0.3);
		waitUntil(2, "an explosive brick", () -> {
			for (Brick b : inLevel(Brick.class)) {
				if (b.explosive > 0) return true;
			}
			return false;
		});

		// The gem is placed 6 to the right and 2 up from the hero, so its pickup shows the top
		// hat's pull.
		final Coin far = spawn(gs, () -> new Coin(gs.game, at.x + 6, at.y + 2, false));
		waitUntil(3, "the top hat to draw the gem in", () -> far.theBlackSpot);
	}

	private static Vector2 standing(final GameScreen gs) {
		waitUntil(5, "the hero on the ground", () -> gs.hero.isFooted());
		// A Box2D body reuses the vector returned by getPosition, so a copy keeps the standing
		// point fixed.
		return call(() -> gs.hero.body.getPosition().cpy());
	}

	// Made and spawned on the render thread, as the game spawns what it drops
	private static <T extends SpriteBody> T spawn(final GameScreen gs, final Callable<T> make) {
		return call(() -> {
			T e = make.call();
			e.loadBody(gs.world);
			gs.spawn(e);
			return e;
		});
	}
}

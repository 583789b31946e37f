/*
 * Forces each wizard kind from DEFAULT to NINJA in turn, each in its own biome from the list, and
 * drives the fight. The hero and wizard are placed at the first wizard home, and the wizard is hit
 * with mind bullets until it dies. Its scrolls are pulled to the hero, and the exit portal must
 * open. After the test the forced wizard, the wizard index, the kill count and Actor.damage are
 * reset.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.Folks.Hero;
import Model.Folks.Wizard.FishWizard;
import Model.Folks.Wizard.RocketWizard;
import Model.Folks.Wizard.SquidWizard;
import Model.Folks.Wizard.Wizard;
import Model.Particles.Meat;
import Model.Particles.MindBullets;
import Model.Particles.Portal;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class WizardTest extends LevelPlay {
	@AfterEach
	public void noWizardForced() {
		run(() -> {
			Wizard.FORCE_WIZARD = null;
			Wizard.which = 0;
			Amygdala.wizardKills = 0;
			Actor.damage = 0.5f;
		});
	}

	// Each of the six wizards, met on its platform, starts the boss fight and is hurt by the hero's mind bullets
	// (the fish away from its fountains, the rocket wizard once a turned rocket has dropped its shield, the squid
	// only close up); at the end of its health it dies, leaves two scrolls for the hero and opens the exit portal
	@Test
	public void eachWizardFightsDiesLeavesTwoScrollsAndOpensThePortal() {
		Hero.noDamage = true;
		String[] biomes = {Biome.RURAL, Biome.FIRESWAMP, Biome.ORIENTAL, Biome.CAVE, Biome.FOREST, Biome.FALLOUT};
		for (int kind = Wizard.DEFAULT; kind <= Wizard.NINJA; kind++) {
			Wizard.FORCE_WIZARD = kind;
			// kind indexes the biome list directly, so every kind value must lie within its six
			// entries.
			final GameScreen gs = startLevelIn(biomes[kind]);
			final Wizard wizard = call(() -> {
				// Takes the first Wizard among the level's spawns; if there is none the result is
				// null and getSimpleName below throws.
				for (Entity e : gs.thisLevel.getSpawns()) {
					if (e instanceof Wizard) return (Wizard) e;
				}
				return null;
			});
			final String name = wizard.getClass().getSimpleName();
			final Vector2 home = call(() -> gs.wizHomes.get(0).cpy());
			run(() -> {
				place(gs.hero, home.x, home.y);
				// The wizard goes 1.5 units right of and one unit above the hero; the test then
				// waits up to five seconds for wizardFight with the wizard live.
				place(wizard, home.x + 1.5f, home.y + 1);
			});
			waitUntil(5, "the fight with the " + name, () -> GameScreen.wizardFight && wizard.live);

			final float health = wizard.health;
			// At most six hits, stopping once health reaches zero or below; each hit deals the
			// wizard's full initial health.
			for (int hits = 0; hits < 6 && call(() -> wizard.health > 0); hits++) {
				run(() -> {
					// The fish is placed six units above the hero, every other kind 1.5 units to
					// his right.
					Vector2 near = gs.hero.body.getPosition().add(wizard instanceof FishWizard ? new Vector2(0, 6) : new Vector2(1.5f, 0));
					place(wizard, near.x, near.y);
					if (wizard instanceof RocketWizard) ((RocketWizard) wizard).shieldcount = 4;
					wizard.takeDamage(wizard.initHealth, new MindBullets(gs.game, new Rectangle(near.x, near.y, 0.3f, 0.3f), 3));
				});
				sleep(wizard instanceof SquidWizard ? 2.1 : 0.3);
			}
			assertTrue(wizard.health < health && wizard.health <= 0, name + " hurt to death: " + wizard.health);

			// While the wizard is not yet gone, each poll keeps the hero two units to its right;
			// the wait ends once the wizard is marked theBlackSpot, a current portal exists and
			// portalexists is set.
			waitUntil(5, "the " + name + " to die and leave a portal", () -> {
				if (!wizard.theBlackSpot && wizard.body != null) {
					place(gs.hero, wizard.body.getPosition().x + 2, wizard.body.getPosition().y);
				}
				return wizard.theBlackSpot && Portal.getCurrent() != null && Wizard.portalexists;
			});
			waitUntil(5, "the scrolls the " + name + " left picked up", () -> {
				// Moves every scroll not yet marked theBlackSpot onto the hero until at least two
				// have been counted into meats.
				for (Meat scroll : inLevel(Meat.class)) {
					if (!scroll.theBlackSpot) place(scroll, gs.hero.body.getPosition().x, gs.hero.body.getPosition().y);
				}
				return gs.game.meats >= 2;
			});
			// The half-second pause lets any extra pickup register, so that exactly two can be
			// checked.
			sleep(0.5);
			assertEquals(2, gs.game.meats, name + " leaves two scrolls");
			// The hero is placed four units right of the portal, which must report open within
			// three seconds.
			run(() -> place(gs.hero, Portal.getCurrent().body.getPosition().x + 4, Portal.getCurrent().body.getPosition().y));
			waitUntil(3, "the exit portal to open", () -> Portal.getCurrent().isOpen());
			assertEquals(1, (int) Amygdala.wizardKills, name + " counted as killed");
			// Resets the counts before the next kind, so its kill count of one and its two scrolls
			// are checked from zero.
			run(() -> {
				Amygdala.wizardKills = 0;
				Actor.damage = 0.5f;
				gs.game.meats = 0;
			});
		}
	}
}

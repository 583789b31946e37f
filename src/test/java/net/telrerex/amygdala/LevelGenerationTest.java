/*
 * Checks level generation in every biome by moving the game to that biome's menu and inspecting
 * the generated Level_2. The first test looks at its structures, the wizard's platform and spawn,
 * the treasure key and locked chest, other chests, enemies, and the background saved and read
 * back. The other two tests call the generator's WeightedRandom directly, once with single named
 * structures and once with the common list. Code that reads or changes game state is passed to the
 * harness's run, or to call when the test needs the value back.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Level.Background;
import Level.Biome;
import Level.GenPiece;
import Level.Level_2;
import Level.Structure;
import Level.StructureLib;

import Model.Actor;
import Model.Entity;
import Model.Folks.Wizard.Wizard;
import Model.KeyBlock;
import Model.Particles.Chest;
import Model.Platform;
import Model.backgroundobject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class LevelGenerationTest {
	// Each biome's menu generates a whole level: structures, the wizard's platform, the treasure with its key
	// and locked chest, chests, the biome's enemies, and a background saved to background.txt that reads back the same
	@Test
	public void eachBiomeGeneratesAWholeLevel() {
		final Amygdala game = game();
		// toMenuIn comes first in each pass, so the level inspected is the one generated for this
		// biome, as the first assertion confirms.
		for (final String biome : Biome.getAllBiomes()) {
			toMenuIn(biome);
			run(() -> {
				Level_2 level = game.LG.getLevel();
				String where = " in " + biome;
				assertEquals(biome, Biome.getBiome());
				assertTrue(level.blocks.size() > Amygdala.levelSize, "structures" + where);
				List<String> types = new ArrayList<String>();
				// Digits and spaces are stripped, so numbered types such as "hero2" or "wiz 1"
				// still count as "hero" and "wiz".
				for (Structure s : level.blocks) types.add(s.type.replaceAll("[0-9 ]", ""));
				assertTrue(types.contains("hero") && types.contains("wiz"), "start and wizard structures" + where + ": " + types);

				int wizardPlatforms = 0;
				for (Entity e : level.getLevel()) if (e instanceof Platform && ((Platform) e).isWizard()) wizardPlatforms++;
				assertTrue(wizardPlatforms > 0 && !level.wizHomes.isEmpty(), "the wizard's platform" + where);
				int wizards = 0, enemies = 0;
				for (Entity e : level.getSpawns()) {
					if (e instanceof Wizard) wizards++;
					else if (e instanceof Actor) enemies++;
				}
				assertEquals(1, wizards, "the wizard" + where);
				assertTrue(enemies > 0, "enemies" + where);

				int keys = 0, locked = 0, chests = 0;
				for (Entity e : level.getDeco()) {
					if (e instanceof KeyBlock) keys++;
					if (e instanceof Chest) {
						chests++;
						// A chest counts as locked only when its linked entity has type 8; the
						// treasure check then needs exactly one locked chest and exactly one
						// KeyBlock.
						if (((Chest) e).linked.type == 8) locked++;
					}
				}
				assertTrue(level.hasTreasure && keys == 1 && locked == 1, "the treasure with its key and locked chest" + where);
				assertTrue(chests > 0, "chests" + where);

				List<String> saved = describe(Background.getBackground());
				assertFalse(saved.isEmpty(), "a background" + where);
				assertNotNull(level.background, "the level holds its background" + where);
				// describe turns each entry into a string, so this list comparison checks texture,
				// size, offset, dist and moving for every object, in order.
				assertEquals(saved, describe(Background.readFromFile()), "background.txt read back" + where);
			});
		}
	}

	// The structures the generator joined last are built when their weight comes up
	@Test
	public void joinedStructuresAreBuilt() {
		final Amygdala game = game();
		List<String> built = new ArrayList<String>();
		for (String biome : Arrays.asList(Biome.FALLOUT, Biome.FIRESWAMP)) {
			toMenuIn(biome);
			built.addAll(call(() -> {
				List<String> names = new ArrayList<String>();
				// wizardKills is saved and set to 5 only around these calls, and the finally
				// restores it even when a call throws.
				float kills = Amygdala.wizardKills;
				Amygdala.wizardKills = 5;
				try {
					for (String name : Arrays.asList("hallone", "widejump", "branchuniqueone", "branchuniquetwo", "quicksandjump", "lavapuzzleone", "pitparkour")) {
						// Each name goes alone in a one-element list with both numeric arguments
						// 0. It counts as built only if the result is non-null, non-empty and free
						// of null pieces.
						ArrayList<GenPiece> pieces = game.LG.WeightedRandom(new ArrayList<String>(Arrays.asList(name)), 0, 0);
						if (pieces != null && !pieces.isEmpty() && !pieces.contains(null)) names.add(name);
					}
				} finally {
					Amygdala.wizardKills = kills;
				}
				return names;
			}));
		}
		// Names from both biomes are pooled, so each structure only has to build in one of FALLOUT
		// or FIRESWAMP.
		assertTrue(built.containsAll(Arrays.asList("hallone", "widejump", "branchuniqueone", "branchuniquetwo", "quicksandjump", "lavapuzzleone", "pitparkour")), built.toString());
	}

	// A weighted choice among the common structures builds one of them each time
	@Test
	public void aWeightedChoiceBuildsOneOfTheStructures() {
		final Amygdala game = game();
		toMenuIn(Biome.RURAL);
		final int missed = call(() -> {
			int none = 0;
			for (int i = 0; i < 40; i++) {
				// A fresh copy of StructureLib.common is passed each time, so any change
				// WeightedRandom makes to its list does not reach the shared one.
				ArrayList<GenPiece> pieces = game.LG.WeightedRandom(new ArrayList<String>(StructureLib.common), 0, 0);
				if (pieces == null || pieces.isEmpty()) none++;
			}
			return none;
		});
		assertEquals(0, missed, missed + " of 40 built nothing");
	}

	/**
	 * Every entry is cast to backgroundobject, so a list holding any other entity type throws
	 * ClassCastException.
	 */
	private static List<String> describe(List<Entity> background) {
		List<String> d = new ArrayList<String>();
		for (Entity e : background) {
			backgroundobject b = (backgroundobject) e;
			d.add(b.getTextureLoc() + " " + b.width + "x" + b.height + " at " + b.offsetX + "," + b.offsetY + " " + b.dist + " " + b.moving);
		}
		return d;
	}
}

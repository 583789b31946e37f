/*
 * Holds the level generator's shared static state and a table of placeable structures with their
 * weights. initiate fills weights with one structureInfo per structure name. Each entry gets a
 * value through addAll or per-biome values through addBiome, plus a rarity and a branch flag.
 * getWeight looks a name up in that table and asks the entry for its weight under the current
 * Biome.getBiome() and Amygdala.wizardKills cast to int, and getWeightSums adds those up for a
 * list of names. A separate weightMod map holds per-name adjustments that getWeightMod fills
 * lazily with zeros, and reset restores the generation fields and clears that map but leaves
 * weights as it is.
 */
package Level;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

/**
 * All members are static, so every caller shares one generator state. initiate must run before
 * getWeight or getWeightSums, because weights stays null until then and the loop in getWeight
 * would throw a NullPointerException.
 */
public class LevelLib {

	/**
	 * Static level variable library.
	 */
	public static final float HGHEIGHT = 1, HGWIDTH = 4, HG = 8,
			PLATFORMH = 0.5f, CLIMBSIZE = 2;
	/**
	 * Both start at 0 and reset sets them back to 0; nothing else in this class reads or changes
	 * them.
	 */
	public static float xgen = 0, ygen = 0;
	
	/**
	 * Both flags default to false, and reset puts them back to false.
	 */
	public static boolean left, up;

	/**
	 * Starts at 0 and reset returns it to 0; this class never increments it.
	 */
	public static int genCount = 0;

	/**
	 * Cleared to false by reset.
	 */
	public static boolean hazard = false;
	
	/**
	 * Per-structure-name adjustment values. An empty map is the signal for getWeightMod to fill it
	 * with a 0 for each known structure, so clearing it through resetMod re-arms that fill.
	 */
	public static HashMap<String,Float> weightMod = new HashMap<String,Float>();

	// X bleedamount is how wide of an area out of the up/down zone should be
	// noticed by default
	public static float p_bleed_x = 1.2f;

	// A zone is how many blocks in X up Y should be noticed as a jumppad
	public static float p_bleed_y = 20;

	// ds is what percent of blocks should be utilized
	public static float p_b_d = .2f;

	/**
	 * Table of structures built by initiate; it is null until initiate runs. getWeight scans it in
	 * insertion order and uses the first name match.
	 */
	public static ArrayList<structureInfo> weights;

	/**
	 * Defaults to 0 and, unlike the other mutable fields, is not touched by reset.
	 */
	public static float boundMod;

	public static void initiate() {
		// A new list replaces any earlier one, so calling initiate again rebuilds the table
		// instead of appending duplicate entries.
		weights = new ArrayList<structureInfo>();
		structureInfo w = null;

		// Every entry follows the same pattern: construct it with a name and a second integer,
		// give it a value, set its rarity and branch flag, then add it to the list. This method
		// only supplies the constructor's integer and the rarity; how they are used is decided
		// inside structureInfo.
		w = new structureInfo("ngrass", 0);
		w.addAll(10f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("nxgrass", 0);
		w.addAll(15f);
		w.setRarity(0);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("branchone", 0);
		w.addAll(17f);
		w.setRarity(0);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("branchtwo", 0);
		w.addAll(17f);
		w.setRarity(0);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("branchbounce", 1);
		w.addAll(17f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("branchrotate", 1);
		w.addAll(17f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("bouncechest", 1);
		w.addAll(5f);
		w.setRarity(3);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("branchmove", 1);
		w.addAll(13f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("movingclimb", 3);
		w.addAll(18f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("stairs", 0);
		w.addAll(12f);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("microtrapa", 3);
		w.addAll(14f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("launcherbranch", 1);
		w.addAll(15f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);

		w = null;
		// Here addAll comes after the setters instead of before. The list only holds a reference
		// to this object, so the order of calls on it makes no difference to what weights
		// contains.
		w = new structureInfo("boulderRun2", 2);
		w.setRarity(0);
		w.setBranch(false);
		w.addAll(15f);
		weights.add(w);

		w = null;
		w = new structureInfo("boulderRun1", 1);
		w.addAll(10f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("dip", 1);
		w.addAll(15f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("angletunnel", 0);
		w.addAll(20f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("tunnel", 0);
		w.addAll(20);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("ranturn", 0);
		w.addAll(17);
		w.setRarity(0);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("treasure", 0);
		w.addAll(15);
		w.setRarity(2);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("treasuretwo", 0);
		w.addAll(15);
		w.setRarity(2);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("treasurepuzzle", 0);
		w.addAll(15);
		w.setRarity(2);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("treasurefour", 0);
		w.addAll(15);
		w.setRarity(2);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("jump", 0);
		w.addAll(18);
		w.setRarity(0);
		w.setBranch(true);
		weights.add(w);

		// Jump from launcher
		w = null;
		w = new structureInfo("launcherjump", 1);
		w.addAll(15);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("fallstraight", 1);
		w.addAll(20);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("bouncestraight", 3);
		w.addAll(17);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("launcherrotate", 2);
		w.addAll(10);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("rotatinglauncher", 2);
		w.addAll(15);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("climb", 0);
		w.addAll(17);
		w.setRarity(0);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("smallclimb", 0);
		w.addAll(15);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("doorhorizontal", 1);
		w.addAll(13.0f);
		w.setRarity(2);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("launchgem", 0);
		w.addAll(15f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("doorvert", 1);
		w.addAll(11f);
		w.setRarity(2);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("launchpuzzle", 3);
		w.addAll(13f);
		w.setRarity(2);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("boulderlarge", 4);
		w.addAll(20f);
		w.setRarity(2);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("chestone", 0);
		w.addAll(5f);
		w.setRarity(2);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("chesttwo", 0);
		w.addAll(5f);
		w.setRarity(2);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("hallone", 3);
		w.addAll(25f);
		w.setRarity(3);
		w.setBranch(false);
		weights.add(w);

		w = null;
		w = new structureInfo("widejump", 2);
		w.addAll(25f);
		w.setRarity(2);
		w.setBranch(true);
		weights.add(w);

		w = null;
		w = new structureInfo("branchuniqueone", 3);
		w.addAll(15f);
		w.setRarity(3);
		w.setBranch(true);
		weights.add(w);
		
		//Biome exclusive
		w = null;
		// From here on, entries supply values only through addBiome with named biome keys instead
		// of addAll. Their weight therefore depends on which biome Biome.getBiome() reports when
		// getWeight is called, and each entry lists only some of the biome names.
		w = new structureInfo("puzzlelarge", 5);
		w.addBiome("cave", 25f);
		w.addBiome("rural", 25f);
		w.addBiome("forest", 15f);
		w.addBiome("fallout", 25f);
		w.addBiome("desert", 35f);
		w.addBiome("grass", 15f);
		w.setRarity(2);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("movingstraight", 1);
		w.addBiome("cave", 25f);
		w.addBiome("rural", 25f);
		w.addBiome("forest", 25f);
		w.addBiome("fallout", 25f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("rotate", 0);
		w.addBiome("cave", 20f);
		w.addBiome("rural", 20f);
		w.addBiome("forest", 20f);
		w.addBiome("fallout", 20f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("rotatestair", 1);
		w.addBiome("cave", 18f);
		w.addBiome("rural", 18f);
		w.addBiome("forest", 18f);
		w.addBiome("fallout", 18f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("vertmovetrap", 5);
		w.addBiome("cave", 30f);
		w.addBiome("rural", 30f);
		w.addBiome("fallout", 25f);
		w.setRarity(2);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("spikes", 0);
		w.addBiome("cave", 25f);
		w.addBiome("rural", 25f);
		w.addBiome("grass", 25f);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("cratespike", 5);
		w.addBiome("cave", 25f);
		w.addBiome("rural", 25f);
		w.addBiome("grass", 25f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("spikejump", 3);
		w.addBiome("cave", 25f);
		w.addBiome("rural", 25f);
		w.addBiome("grass", 25f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("spikepuzzle", 3);
		w.addBiome("cave", 20f);
		w.addBiome("rural", 20f);
		w.addBiome("grass", 20f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("spikestairpuzzle", 3);
		w.addBiome("cave", 20f);
		w.addBiome("rural", 20f);
		w.addBiome("grass", 20f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("launcherspike", 5);
		w.addBiome("cave", 20f);
		w.addBiome("rural", 20f);
		w.addBiome("grass", 20f);
		w.setRarity(2);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("branchuniquetwo", 3);
		w.addBiome("cave", 12f);
		w.addBiome("desert", 20f);
		w.addBiome("grass", 12f);
		w.addBiome("fallout", 20f);
		w.setRarity(3);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("pitparkour", 3);
		w.addBiome("cave", 30f);
		w.addBiome("desert", 30f);
		w.addBiome("fallout", 30f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("firepit", 0);
		w.addBiome("desert", 35f);
		// The entry is added before setRarity and setBranch run. The later setter calls still show
		// through weights because the list holds a reference to this same object, not a copy.
		weights.add(w);
		w.setRarity(0);
		w.setBranch(false);
		
		w = null;
		w = new structureInfo("sidefirepit", 1);
		w.addBiome("desert", 35f);
		weights.add(w);
		w.setRarity(0);
		w.setBranch(false);
		
		w = null;
		w = new structureInfo("firejump", 1);
		w.addBiome("desert", 25f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("firetunnel", 1);
		w.addBiome("desert", 25f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("fireballpit", 5);
		w.addBiome("desert", 30f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("fireballjump", 5);
		w.addBiome("desert", 30f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("fireballsand", 5);
		w.addBiome("desert", 30f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("firetunnelpad", 2);
		w.addBiome("desert", 20f);
		w.setRarity(2);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("quicksand", 0);
		w.addBiome("desert", 30f);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("firequicksand", 2);
		w.addBiome("desert", 35f);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("quicksandfireballunique", 3);
		w.addBiome("desert", 15f);
		w.setRarity(3);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("quicksandjump", 1);
		w.addBiome("desert", 30f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("icestraight", 0);
		w.addBiome("rural", 15f);
		// Same add-before-setters order as the fire pit entries above; the list still sees the
		// later changes to this object.
		weights.add(w);
		w.setRarity(0);
		w.setBranch(false);
		
		w = null;
		w = new structureInfo("icespike", 0);
		w.addBiome("rural", 20f);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("icespiketrap", 2);
		w.addBiome("rural", 35f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("icespiketwo", 1);
		w.addBiome("rural", 35f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("wideicejump", 3);
		w.addBiome("rural", 25f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("icejumpspike", 5);
		w.addBiome("rural", 25f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("fallingbranch", 0);
		w.addBiome("forest", 25f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("fallingbounce", 5);
		w.addBiome("forest", 15f);
		w.setRarity(2);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("branchfall", 0);
		w.addBiome("forest", 15f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("bounceclimbfall", 4);
		w.addBiome("forest", 25f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("spikeball", 0);
		w.addBiome("cave", 20f);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("spikeballjump", 1);
		w.addBiome("cave", 20f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("spikeballbounce", 1);
		w.addBiome("cave", 20f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("spikeballclimb", 3);
		w.addBiome("cave", 20f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("spikeballpit", 0);
		w.addBiome("cave", 20f);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("spikemovetrap", 1);
		w.addBiome("cave", 30f);
		w.setRarity(2);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("spikeballchainstraight", 2);
		w.setRarity(1);
		w.setBranch(false);
		w.addBiome("cave", 20f);
		weights.add(w);
		
		w = null;
		w = new structureInfo("spikeballchainstair", 2);
		w.addBiome("cave", 17f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("spikeballchaindip", 1);
		w.addBiome("cave", 15f);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("lanternone", 0);
		w.addBiome("grass", 20f);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("lanterntwo", 0);
		w.addBiome("grass", 20f);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("lanternthree", 0);
		w.addBiome("grass", 20f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("lanternfour", 0);
		w.setRarity(0);
		w.setBranch(false);
		w.addBiome("grass", 20f);
		weights.add(w);
		
		w = null;
		w = new structureInfo("lavapit", 4);
		w.addBiome("fallout", 20f);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("lavapitjump", 4);
		w.addBiome("fallout", 25f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("lavapitmove", 5);
		w.addBiome("fallout", 24f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("lavapuzzleone", 5);
		w.addBiome("fallout", 24f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("arcpit", 0);
		w.addBiome("fallout", 18f);
		w.setRarity(0);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("arctimedone", 0);
		w.addBiome("fallout", 18f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("arctest", 1);
		w.addBiome("fallout", 20f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("arctesttwo", 2);
		w.addBiome("fallout", 20f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("arctestthree", 3);
		w.addBiome("fallout", 25f);
		w.setRarity(2);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("lavaspawnerone", 1);
		w.addBiome("fallout", 20f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("lavaspawnertwo", 0);
		w.addBiome("fallout", 20f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);
		
		w = null;
		w = new structureInfo("lavaspawnerbranch", 2);
		w.addBiome("fallout", 25f);
		w.setRarity(2);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("arcjump", 1);
		w.addBiome("fallout", 18f);
		w.setRarity(1);
		w.setBranch(true);
		weights.add(w);
		
		w = null;
		w = new structureInfo("lavarotate", 4);
		w.addBiome("fallout", 18f);
		w.setRarity(1);
		w.setBranch(false);
		weights.add(w);

	}
	
	/**
	 * Sums the weights of all the given structure names.
	 */
	public static float getWeightSums(ArrayList<String> ent){
		// An empty list gives 0, and a name absent from weights adds 0 because getWeight falls
		// back to 0. For example, two known names whose weights are 15 and 20 plus one unknown
		// name sum to 35.
		float x = 0;
		for(String es : ent){
			x += getWeight(es);
		}
		return x;
	}
	
	public static float getWeightMod(String s){
		// The empty check doubles as the first-use test. On the first call, or the first after
		// resetMod, every name from StructureLib.getStructureList is entered with 0 before the
		// lookup. If updateWeightMod has stored anything first, the map is no longer empty and
		// this fill is skipped.
		if(weightMod.isEmpty()){
			ArrayList<String> entries = StructureLib.getStructureList();
			// Each listed name is entered with 0, so before any update every listed structure maps
			// to 0.
			for(String entry : entries){
				weightMod.put(entry, 0f);
			}
			// A name not in the structure list returns 0 rather than null, since get is only
			// reached when the key exists.
			if(weightMod.containsKey(s)){
				return weightMod.get(s);
			}else{
				return 0;
			}
		}else{
			// Same lookup as the branch above: a present name returns its stored adjustment, and
			// anything else returns 0.
			if(weightMod.containsKey(s)){
				return weightMod.get(s);
			}else{
				return 0;
			}
		}
	}
	
	/**
	 * Emptying the map makes the next getWeightMod call refill it with zeros for every listed
	 * structure.
	 */
	public static void resetMod(){
		weightMod.clear();
	}
	
	/**
	 * Overwrites any earlier adjustment for the name. The name is not checked against the
	 * structure list, so any key is accepted. Storing a value while the map is empty also stops
	 * the zero fill in getWeightMod from running.
	 */
	public static void updateWeightMod(String s, float f){
		weightMod.put(s, f);
	}

	/**
	 * Returns the generation fields to their starting values and drops every adjustment. weights,
	 * boundMod and the p_ tuning values are left as they are.
	 */
	public static void reset() {
		xgen = 0;
		ygen = 0;
		left = false;
		up = false;
		genCount = 0;
		hazard = false;
		
		//Clear out the weight mods
		resetMod(); 

	}

	/**
	 * Matches names ignoring case, so "Tunnel" and "tunnel" both find the tunnel entry, and
	 * returns at the first match. The entry's weight is computed from the current biome and the
	 * kill count cast to int, so the same name can give different values as those change. Unknown
	 * names return 0.
	 */
	public static float getWeight(String e) {
		for (structureInfo i : weights) {
			if (i.getName().equalsIgnoreCase(e)) {
				return i.getWeight(Biome.getBiome(), (int) Amygdala.wizardKills);
			}
		}
		return 0;
	}
}

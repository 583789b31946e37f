package Level;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class Biome {

	// static variables
	private static String biome;
	public static final String RURAL="rural", FIRESWAMP="desert", ORIENTAL="grass", CAVE="cave", FOREST="forest", FALLOUT="fallout";
	private static final ArrayList<String> biomes = new ArrayList<>(Arrays.asList(RURAL, FIRESWAMP, ORIENTAL, CAVE, FOREST,  FALLOUT));
	public static final String DEMO = ORIENTAL;
	private static ArrayList<String> possibleBiomes = (ArrayList<String>) biomes.clone();
	private static boolean forceBiome = false;
	private static String nextBiome, lastBiome;

	public static String getBiome(){
		// The first call picks a biome, so check() can also consume a draw from the bag.
		if(biome == null)
			return newBiome();
		return biome;
	}

	public static ArrayList<String> getAllBiomes() {
		// Returns a copy, so callers cannot change the master list that refills the bag.
		return (ArrayList<String>) biomes.clone();
	}

	/**
	 * Draws biomes from a bag without replacement, so each one is used once per round. A draw
	 * equal to lastBiome is thrown back and drawn again, so a biome never repeats across the round
	 * boundary. While forcing is on, the bag and lastBiome are left untouched.
	 */
	public static String newBiome(){
		if(!forceBiome){
			if(possibleBiomes.size()>1){
				int ran = MathUtils.random(0,possibleBiomes.size()-1);
				if(!possibleBiomes.get(ran).equalsIgnoreCase(lastBiome)){
					biome = possibleBiomes.get(ran);
					lastBiome = biome;
					possibleBiomes.remove(ran);
				} else {
					// Recursion ends because a bag of two or more always holds at least one entry
					// other than lastBiome.
					biome = newBiome();
				}
			} else {
				// With one biome left, it is used and the bag is refilled with all six. The refill
				// includes this biome, which the lastBiome check rejects on the next draw.
				biome = possibleBiomes.get(0);
				lastBiome = biome;
				possibleBiomes.clear();
				possibleBiomes.addAll(biomes);
			}
		} else {
			if(nextBiome == null) {
				// forceSetBiome was used without a queued biome, so the current biome is kept
				// until allowNewBiome.
				return biome;
			} else {
				biome = nextBiome;
				nextBiome = null;
				// A queued biome lasts for one call only; after it, random selection resumes.
				forceBiome = false;
			}
		}
		return biome;
	}

	// checks if name equals current biome
	public static boolean check(String toCheck){
		if(toCheck.equalsIgnoreCase(getBiome()))
			return true;
		return false;
	}

	// checks if name equals last biome
	public static boolean checkLastBiome(String toCheck) {
		if(toCheck.equalsIgnoreCase(getLastBiome()))
			return true;
		return false;
	}


	// set the given biome as active and keep it until forcing is lifted
	public static void forceSetBiome(String forced) {
		biome = forced;
		forceBiome = true;
	}

	// make the next newBiome call return the given biome
	public static void forceNextBiome(String forced) {
		nextBiome = forced;
		forceBiome = true;
	}

	// allow newBiome method to select a random biome again
	public static void allowNewBiome() {
		forceBiome = false;
	}

	public static String getLastBiome() {
		return lastBiome;
	}

}

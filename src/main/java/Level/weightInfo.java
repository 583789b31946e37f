/*
 * Abstract base for weighted entries, holding a name, a kill threshold and a map from biome name
 * to weight, while subclasses decide how getWeight uses them. addBiome and addAll overwrite
 * existing entries, and addAll gives every name from Biome.getAllBiomes the same weight. The
 * three-argument constructor keeps the passed map itself, so later addBiome, addAll or clear calls
 * change the caller's map too.
 */
package Level;

import java.util.HashMap;

public abstract class weightInfo {
	
	protected String name;
	protected int w_k; // kills required
	protected HashMap<String,Float> weightFactors; // multipliers for each supported biome
	protected int rarity;
	
	protected boolean branch;
	public weightInfo(String name, int wiz, HashMap<String,Float> weights){
		this.name = name;
		this.w_k = wiz;
		this.weightFactors = weights;
		
	}
	public weightInfo(String name, int wiz){
		this.name = name;
		this.w_k = wiz;
		this.weightFactors = new HashMap<String,Float>();	
	}
	public void addBiome(String biome, float weight){
		// Both branches leave the biome mapped to the new weight, replacing any earlier value.
		if(!weightFactors.containsKey(biome)){
			weightFactors.put(biome, weight);
		}else{
			weightFactors.remove(biome);
			weightFactors.put(biome, weight);
		}
	}
	/**
	 * add all available biomes and associate all with same weight
	 * @param weight weight applied to every biome
	 */
	public void addAll(float weight){
		for(String s: Biome.getAllBiomes()){
			weightFactors.put(s, weight);
		}
	}
	public void clear(){
		weightFactors.clear();
	}
	public String getName(){
		return name;
	}
	public int killsRequired(){
		return w_k;
	}
	public abstract float getWeight(String biome, int wk);
	public int getRarity() {
		return rarity;
	}
	public void setRarity(int rarity) {
		this.rarity = rarity;
	}
	
	public boolean isBranch() {
		return branch;
	}
	public void setBranch(boolean branch) {
		this.branch = branch;
	}

}

/*
 * Weight for a biome is zero until kills reach w_k, then the biome's stored factor.
 */
package Level;

import java.util.HashMap;

public class structureInfo extends weightInfo{

	public structureInfo(String name, int wiz, HashMap<String, Float> weights) {
		super(name, wiz, weights);
	}
	public structureInfo(String name, int wiz) {
		super(name, wiz);
	}
	@Override
	public float getWeight(String biome, int wk) {
		// E.g. with w_k 5, wk 4 gives 0 and wk 5 gives the stored factor.
		if(wk >= w_k){
			if(weightFactors.containsKey(biome)){
				return weightFactors.get(biome);
			}else{
				return 0.0f;
			}
		}else{
			return 0.0f;
		}
		
	}

	

}

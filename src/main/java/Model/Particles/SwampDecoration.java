/*
 * Swamp decoration placed with a random frame, facing and depth, whose weight is non-zero only
 * when Biome.check("desert") passes.
 */
package Model.Particles;

import Level.Biome;

import Model.Decoration;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import net.telrerex.amygdala.Amygdala;

public class SwampDecoration extends Decoration {

	final float weight = 35f;
	public SwampDecoration(Amygdala game, float x, float y, float parent) {
		super(game, "data/FireSwampDecorationSpriteSheet1.2.png", 8, 1, parent);
		this.bound = new Rectangle(x, y, 4.4f, 4.2f);
		// The range is inclusive, so any of the 8 frames can appear; z lands on -1 or 1 with even
		// odds.
		this.frameX = MathUtils.random(0,7);
		this.faceLeft = MathUtils.random() >= 0.5f;
		if(Math.random() < .5){
			this.z = -1;
		}else{
			this.z = 1;
		}
	}
	@Override
	public float getWeight(String biome) {
		if(Biome.check("desert")){
			return weight;
		}
		return 0f;
	}
}

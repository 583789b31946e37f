/*
 * Fallout-only scenery: a 4 by 4 sprite showing a random one of eight frames, randomly flipped,
 * and randomly layered in front (z 1) or behind (z -1).
 */
package Model.Particles;

import Level.Biome;

import Model.Decoration;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import net.telrerex.amygdala.Amygdala;

public class FalloutDecoration extends Decoration{
	public FalloutDecoration(Amygdala game, float x, float y, float parent) {
		super(game, "data/FalloutDecorations.1.3.png",8,1,parent);
		bound = new Rectangle(x, y, 4, 4);
		frameX =(MathUtils.random(0,7));
		faceLeft = (MathUtils.random()) >= .5f ? true: false;
		if(Math.random() < .5)
			z = 1;
		else
			z = -1;
	}
	
	final float weight = 35;

	@Override
	public float getWeight(String biome) {
		// The weight is 35 when Biome.check reports fallout, and 0 otherwise.
		if(Biome.check("fallout"))
			return weight;
		return 0;
	}
}

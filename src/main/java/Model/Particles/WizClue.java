/*
 * Crystal decoration with a random frame, facing and depth, whose weight is a fixed 37 in every
 * biome.
 */
package Model.Particles;

import Level.Biome;

import Model.Decoration;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import net.telrerex.amygdala.Amygdala;

public class WizClue extends Decoration {
	final float weight = 37f;
	/**
	 * weightModifier is passed straight through as Decoration's fourth argument.
	 */
	public WizClue(Amygdala game, float x, float y, float weightModifier) {
		// Every biome currently uses the same crystal sheet
		super(game, Biome.check("grass")
				?"data/Entities/CrystalSprites.1.1.png":
				Biome.check("cave")
				? "data/Entities/CrystalSprites.1.1.png":
				Biome.check("desert")
				?"data/Entities/CrystalSprites.1.1.png":
				Biome.check("rural")
				?"data/Entities/CrystalSprites.1.1.png":
				"data/Entities/CrystalSprites.1.1.png",
				3, 1, weightModifier);

		this.bound = new Rectangle(x, y, 2.5f, 2.5f);
		this.frameX = MathUtils.random(0,3);
		this.faceLeft = MathUtils.random() >= 0.5f;
		// z lands on -1 or 1 with even odds.
		if(Math.random() < .5){
			this.z = -1;
		}else{
			this.z = 1;
		}
	}

	@Override
	public float getWeight(String biome) {
		// The biome argument is not consulted.
		return weight;
	}
}

/*
 * A grass decoration using all eight frames of its sheet with random facing and depth, spawned
 * only in the grass biome.
 */
package Model.Particles;

import Level.Biome;

import Model.Decoration;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import net.telrerex.amygdala.Amygdala;

public class Grass extends Decoration {
	final float weight = 65;
	public Grass(Amygdala game, float x, float y, float parent){		
		super(game, "data/FarEastDecorationSpriteSheet1.2.png", 8, 1, parent);
		this.bound = new Rectangle(x,y,4,4);
		frameX = MathUtils.random(0, 7);
		faceLeft = MathUtils.random()>=0.5;
		if(Math.random()<.5)
			z = -1;
		else z = 1;
		
	}
	@Override
	public float getWeight(String biome){
		// At 65 it outweighs the other decorations here.
		if(Biome.check("grass")) return weight;
		else return 0;
	}
		
}

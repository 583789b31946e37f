package Model.Particles;

import Level.Biome;

import Model.Decoration;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import net.telrerex.amygdala.Amygdala;

/**
 *Decoration for the rural biome, drawn randomly in front of or behind the scene.
 * 
 */
public class RuralDecoration extends Decoration{

	final float weight = 35;	
	public RuralDecoration(Amygdala game, float x, float y,float parent){
		super(game, "data/RuralDecorationSpriteSheet1.1.png", 8, 1, parent);
		this.bound = new Rectangle(x,y,4,4);
		// Random ints are inclusive here, so frames 0–6 of the 8 are picked and the last never is.
		this.frameX = MathUtils.random(0, 6);
		
		this.faceLeft = (MathUtils.random()>=.5f);
		// Half the time it is drawn behind the scene and half in front.
		if(Math.random() < .5){
			z = -1;
		}else{
			z = 1;
		}
		
		//TODO overide the constructors so they differ
	}
	
	@Override
	public float getWeight(String biome) {
		// It only spawns in the rural biome, with weight 35.
		if(Biome.check("rural")){
			return weight;
		}
		return 0;
	}
}

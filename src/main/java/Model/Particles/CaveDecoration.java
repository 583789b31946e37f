/*
 * Cave-only decoration in a 5 by 5 box that shows one random frame of an eight-frame sheet with
 * random facing.
 */
package Model.Particles;

import Level.Biome;

import Model.Decoration;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import net.telrerex.amygdala.Amygdala;

public class CaveDecoration extends Decoration {
	final float weight = 35;

	public CaveDecoration(final Amygdala game, final float x, final float y, final float parent) {
		super(game, "data/UndergroundDecorationSpriteSheet1.2.png", 8, 1, parent);
		bound = new Rectangle(x, y, 5, 5);
		frameX = MathUtils.random(0, 7);
		faceLeft = MathUtils.random() >= .5f? true: false;
		// Half the time it draws at z -1, otherwise at z 2.1.
		if (Math.random() < .5)
			z = -1;
		else
			z = 2.1f;
	}

	@Override
	public float getWeight(final String biome) {
		if (Biome.check("cave"))
			return weight;
		else 
			return 0; 
	}
}

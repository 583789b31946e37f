/*
 * Makes a key as a grabbable block with a fixed weight and grab zone that breaks into debris when
 * flagged for removal.
 */
package Model;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class KeyBlock extends Block {

	private float durability = 1.6f;
	private boolean smoked = false;
	final float weight = 25;

	public KeyBlock(Amygdala game, Rectangle collisionBox) {
		super(game, "data/key.1.2.png", collisionBox);
        // Set after the Block constructor runs, so these values override any friction and density
        // it assigned.
        fix.friction = 1;
        bleed = new Vector2(2,1.5f);
        fix.density = .45f;
	}

	/**
	 * Returns 25 whatever biome is passed.
	 */
	public float getWeight(String biome){
		return weight;
	}

	@Override
	public float getGrabzone(){
		return 0.6f;
	}
	public void update(GameScreen theGame, float delta) {
		super.update(theGame, delta);
		if (theBlackSpot == true) {

			// Unlike Hat, a key always leaves debris: quarter-size pieces on a grid four times
			// finer than its sprite sheet.
			Debris.spawn(theGame, new Rectangle(bound.x,bound.y,bound.width/4f, bound.height/4f), textureLocation, new Vector2(cols*4,rows*4), 12);

			die(theGame);
		}
	}

}

/*
 * Decorative platform whose sprite column and horizontal flip are chosen at random once, at
 * construction.
 */
package Model;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class HangingGrass extends Platform {
	private Amygdala game;
	private Rectangle box;
	public HangingGrass(Amygdala game, Rectangle collisionBox){
		super(game, collisionBox, "data/GrassDirtBlockSheet1.1.png", new Vector2(6f, 1f));
		this.game = game;
		this.box = collisionBox;
		
		initiate();
	}
	public HangingGrass(Amygdala game, Rectangle collisionBox, String textureloc){
		super(game, collisionBox, textureloc, new Vector2(6, 1));
		
		initiate();
	}
	private void initiate(){
		// random(0, 5) includes both ends, giving one of six columns; the flip happens about half
		// the time.
		this.frameX = MathUtils.random(0, 5);
		this.faceLeft = MathUtils.random() >= 0.5f;
	}
}

/*
 * Gravity-free dynamic chain segment drawn at z -2 and bound to a parent entity.
 */
package Model.Particles;

import Model.Entity;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class Chain extends SpriteBody {

	private Entity parent;
	
	public Chain(final Amygdala game, final Rectangle collisionBox, final Entity parent) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/Chain.1.1.png",
				collisionBox, new Vector2(1.3f, 1.1f),
				new Vector2(1, 1), true, (short) 8,
				(short) 0x0000);
		this.gravityScale = 0;
		this.z = -2;
		this.parent = parent;
	}
	
	@Override
	public void update(final GameScreen game, final float delta) {
		super.update(game, delta);
		// Sets theBlackSpot once the parent's live flag is false; with a null parent this never
		// happens.
		if (parent != null && !parent.live)
			this.theBlackSpot = true;
	}
}

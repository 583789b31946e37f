/*
 * A small dynamic leaf particle, 0.75 by 0.375, with a deathTime of 1.5. Mask 0x0000 means Box2D
 * lets it collide with nothing.
 */
package Model.Particles;

import Model.Particle;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class LeafParticle extends Particle{
	
	public LeafParticle(Amygdala game, float x, float y) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/LeafParticle.1.1.png", new Vector2(1,1), new Rectangle(x,y,.75f,.375f), new Vector2(1,1),1.5f, (short)0x0008, (short)0x0000);
	}
	
	/**
	 * Same as the other constructor, but the caller picks the texture, so other leaf-like sprites
	 * can reuse this shape and lifetime.
	 */
	public LeafParticle(Amygdala game, String textureLoc, float x, float y){
		super(game, BodyDef.BodyType.DynamicBody, textureLoc, new Vector2(1,1), new Rectangle(x,y,.75f,.375f), new Vector2(1,1),1.5f, (short)0x0008, (short)0x0000);
	}
}

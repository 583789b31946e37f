/*
 * Defines a dynamic sprite body with category 16 and mask 855. A sensor box larger than the body
 * by grabzone on every side registers nearby touches under "bodyTouch". Any MindBullets it hits
 * are flagged dead, and their momentum is applied to the block.
 */
package Model;

import Model.Particles.MindBullets;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import net.telrerex.amygdala.Amygdala;

public class Block extends SpriteBody {
	
	public float size;
	protected float grabzone = 0.4f;

	public Block(Amygdala game, String spriteLoc, Rectangle collisionBox) {
		super(game, BodyDef.BodyType.DynamicBody, spriteLoc, collisionBox, 
				new Vector2(1.1f,1.1f), new Vector2(1,1), false, 
				(short) 16, (short) 855);
		
		// size mirrors the box width; mass is set to half of that width.
		size = collisionBox.width;
		
		//make sure this is accurate to size
		mass = collisionBox.width / 2;
		
		
		//sets up the holder Fixturedef, to register collisions
		FixtureDef footfixture = new FixtureDef();
		footfixture.isSensor = true;
		PolygonShape footBox = new PolygonShape();
		// setAsBox takes half-extents, so the sensor reaches width+grabzone on each side, for
		// example 1.4 for a width of 1 and a grabzone of 0.4.
		footBox.setAsBox(collisionBox.width + getGrabzone(), collisionBox.height + getGrabzone(), 
				new Vector2(0,0),0);
		footfixture.shape = footBox;
		footfixture.filter.categoryBits = 16;
		footfixture.filter.maskBits = 855;
		
		addFixture(footfixture, "bodyTouch");
		
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity) {
		if (theOtherEntity instanceof MindBullets){
			theOtherEntity.theBlackSpot = true;
			// Momentum is the bullet's velocity times its mass, applied at the bullet's position,
			// so an off-centre hit also turns the block.
			Vector2 momentum = ((Particle)theOtherEntity).body.getLinearVelocity().scl(((Particle)theOtherEntity).body.getMass());
			body.applyForce(momentum.x, momentum.y, ((Particle)theOtherEntity).body.getPosition().x, ((Particle)theOtherEntity).body.getPosition().y, true);
		}
		super.collidedWith(theOtherEntity);
		
	}
	
	public float getGrabzone() {
		return grabzone;
	}
	
}

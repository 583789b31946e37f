/*
 * A projectile that leaves a fire trail and hurts actors it hits. Each update it sheds a burst of
 * Fire particles with their own collision filter, and it dies once a collision has set
 * theBlackSpot.
 */
package Model.Particles;

import Model.Actor;
import Model.Climable;
import Model.Entity;
import Model.Projectile;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class Fireball extends Projectile {
	public Fireball(Amygdala game, Rectangle collisionBox, float firePower) {
		super(game,
				BodyDef.BodyType.DynamicBody,
				"data/Blank.png",
				new Vector2(1,1),
				collisionBox,
				new Vector2(1,1),
				2.0f, 
				(short) 512,
				(short) -513);
		// Stored energy differs from the contact damage dealt in collidedWith, which is
		// diffScale*damage/2.
		energy = Amygdala.diffScale*Actor.damage+1;
		isSensor = false;
		gravityScale = 0;
		mass = 2f;
	}

	@Override
	public void update(GameScreen game, float delta){
		super.update(game, delta);
		Fire.Burn(game, this, 5, new Rectangle(bound.x+bound.width/2, bound.y, bound.width/4, bound.height),
				new Vector2(bound.width/2,bound.height/2), new Vector2(.35f,.55f), 
				new Vector2(0,850).rotate((body!=null?body.getLinearVelocity().angle()-90:0)),
					5, true, .5f, (short) 5632,
							(short) -1);
			if(theBlackSpot) die(game);
	}
	
	@Override
	public void collidedWith( Entity theOtherEntity ){
		if(theOtherEntity instanceof Actor){
				((Actor)theOtherEntity).takeDamage(Amygdala.diffScale*Actor.damage/2, this);
		}else if(theOtherEntity instanceof Projectile) {super.collidedWith(theOtherEntity);
		}else if(!(theOtherEntity instanceof Fire || theOtherEntity instanceof LampPost || 
				theOtherEntity instanceof Quicksand || theOtherEntity instanceof Climable) && type==0) 
			theBlackSpot = true;
	}
	public int type = 0;
}

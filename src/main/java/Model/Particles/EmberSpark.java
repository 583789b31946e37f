/*
 * A brief arc projectile without gravity, held at the angle passed in, that is marked after 0.15
 * seconds, plays a distance-based arc sound when loaded, and deals Hero damage that grows with
 * wizard kills.
 */
package Model.Particles;

import Model.Actor;
import Model.Entity;
import Model.Folks.Hero;
import Model.Platform;
import Model.Projectile;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import net.telrerex.amygdala.Amygdala;

public class EmberSpark extends Projectile {

	public float flipblob = 0;
	public float srotation;
	
	
	public EmberSpark(Amygdala game, Rectangle collisionBox, float rot) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Lightning.1.2.png",
				new Vector2(3, 1), collisionBox, 
				new Vector2(1, 1), 3);
		gravityScale = 0;
		z = 2;
		energy = 5;
		System.out.println("rot:"+Float.toString(rot));
		// The rotation is stored in degrees until the body exists, and loadBody then applies it as
		// radians.
		srotation = rot;
		System.out.println("Setrotation1:"+Float.toString(srotation));
	}
	
	@Override
	public void loadBody(World world) {
		super.loadBody(world);
		body.setFixedRotation(true);
		System.out.println("Setrotation2:"+Float.toString(srotation));
		body.setTransform( body.getPosition(), (float) Math.toRadians(srotation));
		// Pitch is 2 minus width/8 clamped to [0, 1.5]: width 4 gives 1.5, and any width of 12 or
		// more gives 0.5.
		final float pitch = 2 - Math.min(1.5f, Math.max(0, bound.width/8));
		System.out.println("PITCH:"+pitch );
		game.MM.sfxPlayDist("data/Sounds/Creatures/Ashes/AMGDL_Creature_Ashes_Arc.mp3", pitch, bound.width/16, body);
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		super.update(game,delta);
		flipblob += delta;
		// The spark is marked for removal once its total age passes 0.15 seconds.
		if(flipblob > .15f){
			theBlackSpot = true;
		}
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity) {
		// MindBullets are destroyed, a Hero only takes damage, and Deathbolts, Platforms and
		// Portals are passed through without Projectile handling.
		if (theOtherEntity instanceof MindBullets)
			theOtherEntity.theBlackSpot = true;
		else if (theOtherEntity instanceof Hero) {
			((Hero)theOtherEntity).takeDamage((Actor.damage * Amygdala.wizardKills) + (2 * Amygdala.diffScale), this);
		} else if (!(theOtherEntity instanceof Deathbolt) && !(theOtherEntity instanceof Platform) && !(theOtherEntity instanceof Portal) ) {
			super.collidedWith(theOtherEntity);
		}
	}
}

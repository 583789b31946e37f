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

import net.telrerex.amygdala.Amygdala;

/**
 *Shieldbolt is a barrier projectile. It destroys MindBullets that hit it
 *and damages the hero.
 *
 */
public class Shieldbolt extends Projectile {
	public float flipblob = 0;
	public Shieldbolt(Amygdala game, Rectangle collisionBox) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/ShieldBoltSpriteSheet1.1.png", new Vector2(2, 1), collisionBox,new Vector2(1.2f,1.2f),3f);
		gravityScale = 0;
		z = 2f;

		energy = 10;
		game.MM.sfxPlay("data/Sounds/Wizard Barrier.mp3" , 1);
	}

	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);
		// Velocity is reset every update, so the bolt stays almost still.
		body.setLinearVelocity(0,.01f);
		flipblob += delta;
		// The two frames alternate every half second.
		if (flipblob > .5){
			flipblob -= .5;
			frameX = (frameX == 0 ? 1 : 0);
		}
	}

	/**
	 *Handles collisons with different entities
	 *
	 *<ul>
	 *<li>MindBullet, the MindBullet is deleted</li>
	 *<li>Hero, takes damage that grows with wizard kills and difficulty</li>
	 *<li>DeathBolt, Platform or Portal, does nothing</li>
	 *<li>Other, normal projectile collision behavior</li>
	 *</ul>
	 * 
	 *@param theOtherEntity The entity we are currently touching
	 */
	@Override
	public void collidedWith(Entity theOtherEntity) {
		if( theOtherEntity instanceof MindBullets){
			// Only the MindBullet is marked. The bolt itself is unaffected.
			theOtherEntity.theBlackSpot = true;
		}else if(theOtherEntity instanceof Hero){
			((Hero) theOtherEntity).takeDamage(Actor.damage * Amygdala.wizardKills + Amygdala.diffScale * 2, this);
		}else if (theOtherEntity instanceof Deathbolt || theOtherEntity instanceof Platform || theOtherEntity instanceof Portal){

		}else{
			super.collidedWith(theOtherEntity);
		}


	}

}

/*
 * A bolt projectile that ignores gravity, plays the wizard attack sound as soon as it is built,
 * alternates between two frames, and damages any Actor it touches.
 */
package Model.Particles;

import Controller.MusicManager;

import Model.Actor;
import Model.Climable;
import Model.Entity;
import Model.Folks.Wizard.Fountain;
import Model.Folks.Wizard.Wizard;
import Model.Particle;
import Model.Prism;
import Model.Projectile;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class Deathbolt extends Projectile{

	public float flipblob;
	public Deathbolt(Amygdala game, Rectangle collisionBox) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/DeathBoltSprite1.2.png", new Vector2(2, 1), collisionBox,
				new Vector2(2, 1), 8);
		z = 2;
		flipblob = 0;
		gravityScale = 0;
		energy = 3.5f;

		game.MM.sfxPlay("data/Sounds/Wizard Attack.mp3", MusicManager.SFX);
	}
	
	public Deathbolt(Amygdala game, Rectangle collisionBox,String texture) {
		super(game, BodyDef.BodyType.DynamicBody, texture, new Vector2(2, 1), collisionBox,
				new Vector2(2, 1.3f), 8);
		z = 2;
		flipblob = 0;
		gravityScale = 0;
		energy = 3.5f;

		game.MM.sfxPlay("data/Sounds/Wizard Attack.mp3", MusicManager.SFX);
	}
	

	
	@Override
	public void update(GameScreen game, float delta) {

		flipblob += delta;
		// The frame toggles every half second, and the leftover time is kept so that long frames
		// do not break the rhythm.
		if (flipblob > .5f) {
			flipblob -= .5f;
			frameX = frameX == 0 ? 1 : 0;
		}
		super.update(game, delta);
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity) {
		// Damage is half of Actor.damage scaled by difficulty, and it is applied to every Actor
		// before the type checks below, so an Actor of a listed type is still hurt.
		if(theOtherEntity instanceof Actor){
			((Actor)theOtherEntity).takeDamage((Amygdala.diffScale * (Actor.damage/2)),this);
		}
		// Listed types go to Projectile's handling, except Shieldbolts and other Deathbolts, which
		// the bolt passes through; any other entity marks the bolt for removal.
		if (theOtherEntity instanceof Wizard || theOtherEntity instanceof Particle || theOtherEntity instanceof Projectile
				|| theOtherEntity instanceof Climable || theOtherEntity instanceof Prism || theOtherEntity instanceof Fountain) {
			if(theOtherEntity instanceof Shieldbolt || theOtherEntity instanceof Deathbolt)
				return;
			super.collidedWith(theOtherEntity);
		} else
			theBlackSpot = true;
			
		
	}
}

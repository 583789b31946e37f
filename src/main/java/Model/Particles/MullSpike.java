/*
 * A damaging spike particle that flies without gravity. It marks itself for removal (theBlackSpot)
 * on touching anything that is not a Mull, another Particle, a Coin or a Climable, and when that
 * thing is an Actor it also deals its energy as damage, so the spike passes through its own
 * shooter and other particles.
 */
package Model.Particles;

import Model.Actor;
import Model.Climable;
import Model.Entity;
import Model.Folks.Mull;
import Model.Particle;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class MullSpike extends Particle {
	public float flipblob; 
	public float energy;
	
	public MullSpike(Amygdala game, Rectangle collisionBox) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/ProjectileSpike.png", new Vector2(2, 1), collisionBox,new Vector2(2,1),8f,
				(short)0x10, (short)0x357);
		z = 2f;
		gravityScale = 0;
		

		// Damage is fixed at spawn as the shared Actor.damage scaled by dmgMod, and it is not
		// changed later in this class.
		energy= Actor.damage * dmgMod;
	}


	@Override
	public void collidedWith(Entity theOtherEntity) {
		if (!(theOtherEntity instanceof Mull ) && !(theOtherEntity instanceof Particle) && !(theOtherEntity instanceof Coin) && !(theOtherEntity instanceof Climable)){
			theBlackSpot = true;
		}
		if (theOtherEntity instanceof Actor && !(theOtherEntity instanceof Mull) && !(theOtherEntity instanceof Particle) && !(theOtherEntity instanceof Coin) && !(theOtherEntity instanceof Climable)){
			((Actor)theOtherEntity).takeDamage(energy, this);
		}
	}
	
}

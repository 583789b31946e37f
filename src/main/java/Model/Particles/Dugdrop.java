/*
 * A small damaging drop that gets an upward push when its body loads and vanishes on contact with
 * anything other than a Dugmantle.
 */
package Model.Particles;

import Model.Actor;
import Model.Entity;
import Model.Folks.Dugmantle;
import Model.Folks.Hero;
import Model.Particle;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import net.telrerex.amygdala.Amygdala;

public class Dugdrop extends Particle{

	public Dugdrop(Amygdala game, float x, float y) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/dugdrop.png", new Vector2(1, 1),
				new Rectangle(x,y,.3f,.3f), new Vector2(1.2f,1.2f), 3,  (short) 16, (short) 855);
		}
	
	@Override
	public void loadBody(World world) {

		super.loadBody(world);
		// The force is applied once, when the body is created, not on every step.
		body.applyForceToCenter(0f, 10f, true);
	}
	@Override
	public void collidedWith(Entity theOtherEntity) {
		// Contact with a Dugmantle is ignored; a Hero also takes Actor.damage scaled by dmgMod.
		if (!(theOtherEntity instanceof Dugmantle) ) {
			theBlackSpot = true;
			if(theOtherEntity instanceof Hero)
				((Hero)theOtherEntity).takeDamage(Actor.damage * dmgMod, this);
		}
	}
}

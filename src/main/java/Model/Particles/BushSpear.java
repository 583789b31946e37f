/*
 * Sensor spear projectile that turns to face its flight direction and passes through bush homes
 * and other spears.
 */
package Model.Particles;

import Model.Actor;
import Model.Entity;
import Model.Folks.BushHome;
import Model.Platform;
import Model.Projectile;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class BushSpear extends Projectile {

	public BushSpear(final Amygdala game, final float x, final float y) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/Spear.1.1.png",
				new Vector2(1, 1), new Rectangle(x, y, .15f, 1.5f),
				new Vector2(1, 1), 5f);
		energy = 1f;
		isSensor = true;
	}

	@Override
	public void update(final GameScreen game, final float delta) {
		super.update(game, delta);
		// Adds 270 degrees so the tall 0.15 by 1.5 box lies along the velocity; flying right (0
		// degrees) targets 270.
		this.rotateToAngle(game, (float) Math.toRadians((body.getLinearVelocity().angle() + 270f) % 360f), 360f);
	}
	
	@Override
	public void collidedWith(final Entity theOtherEntity) {
		// BushHome and other spears are skipped. Anything else goes to the projectile handling,
		// and hitting a Platform or Actor also sets theBlackSpot.
		if (theOtherEntity instanceof BushHome || theOtherEntity instanceof BushSpear) {
			return;
		} else {
			super.collidedWith(theOtherEntity);
			if (theOtherEntity instanceof Platform || theOtherEntity instanceof Actor) 
				theBlackSpot = true;
			
			return;
		}
	}
}

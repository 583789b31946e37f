/*
 * A short animated smoke cloud on a kinematic body with no collision handling of its own. Each
 * update runs the particle update, then picks the sprite frame from elapsed time.
 */
package Model.Particles;

import Model.Particle;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

/**
 *
 *It's a smoke puff, a short animated cloud of smoke.
 */
public class Smokepuff extends Particle {
	private float animtime = 0;
	private static float lifespan = 1;
	public Smokepuff(Amygdala game, Rectangle collisionBox) {
		super(game, BodyDef.BodyType.KinematicBody, "data/PuffOfSmokeSpriteSheet1.1.png", new Vector2(4, 1), collisionBox,new Vector2(1,1),1f,(short)0x8, (short)0x357);
		z = 2f;
	}

	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);
		animtime += delta;
		// Frames advance four per second, so at 0.6 seconds frameX is floor(2.4) = 2.
		frameX = (int) Math.floor(animtime * 4);

	}
}

/*
 * Short-lived spark that turns to a random angle, steps through its sprite frames over half a
 * second, then removes itself.
 */
package Model.Particles;

import Model.Particle;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Spark extends Particle {

	/**
	 * counter is the seconds lived since the body was made; max is the lifetime in seconds.
	 */
	private float counter = 0, max = 0.5f;

	public Spark(Amygdala game, float x, float y, float w, float h) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/Spark.png", new Vector2(4,
				1), new Rectangle(x, y, w, h), 
				new Vector2(1, 1), 1.5f, (short) 8, (short) 0);
		gravityScale = 0;
		rotation = new Random().nextInt(360);
	}

	@Override
	public void update(GameScreen game, float delta) {
		// The first update only creates the body and applies the random angle, converted from
		// degrees to radians, so timing starts on the next update.
		if(body == null) {
			loadBody(game.world);
			body.setTransform(body.getPosition(), (float)Math.toRadians(rotation));
			return;
		}
		counter += delta;
		if(counter >= max) {
			game.unSpawn(this);
		}
		// With cols of 4, a counter of 0.3 gives floor(0.6 * 4) = frame 2.
		frameX = (int)Math.floor(counter / max * cols);
	}

}

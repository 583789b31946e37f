/*
 * A short-lived crumb particle that falls under full gravity, is set to die after 0.4 seconds, and
 * steps through a five-frame strip at an irregular rate.
 */
package Model.Particles;

import Model.Particle;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Crumble extends Particle {
	
	private float animate;	
	float frameEvery = .1f;
	
	public Crumble(Amygdala game, Rectangle collisionBox) {
		super( game, BodyDef.BodyType.DynamicBody, "data/Crumble.png", new Vector2(5, 1),
				collisionBox, new Vector2(1.3f,1.5f), 3, (short) 8, (short) 855);
        gravityScale = 1f;
        fix.density = .01f;			
		animate = 0;
		z = 3;
		deathTime = 0.4f;
		shouldDie = true;
	}
	
	@Override
	public void update(GameScreen game, float delta){
		super.update(game,delta);
		
		animate += delta;
		// The frame advances when animate times a random fraction exceeds 0.05, after which 0.1 is
		// subtracted; for example, 0.08 × 0.7 = 0.056 advances the frame and leaves animate at
		// -0.02.
		if(animate * (new Random().nextFloat()) > frameEvery/2){
			frameX = (frameX + 1) %5;
			animate -= frameEvery;
		}
	}
}

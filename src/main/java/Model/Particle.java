/*
 * A physics sprite that removes itself once its lifetime, counted down by the frame delta, runs
 * out.
 */
package Model;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class Particle extends SpriteBody{

	protected float dmgMod = 1;
	protected boolean shouldDie;
	public float deathTime;
	
	public Particle(Amygdala game, BodyDef.BodyType bodytype, String spriteLoc, Vector2 frames, Rectangle collisionBox, Vector2 bleed, float deathTime, short filter, short mask) {
		super(game, bodytype, spriteLoc, collisionBox, bleed, frames, true, filter, mask);
		
		// The Box2D bullet flag turns on continuous collision, and it is set on the definition so
		// that it applies when the body is created.
		this.bodyDef.bullet = true;
		
		this.shouldDie = true;
		this.deathTime = deathTime;
	}
	
	@Override
	public void update(GameScreen game, float delta){
		if (this.shouldDie){
			// Once the countdown reaches zero the particle flags itself for removal and dies, yet
			// super.update still runs in that same frame.
			this.deathTime -= delta;
			if (this.deathTime <= 0.0f){
				this.theBlackSpot = true;
				this.die(game);
			}
		}
		super.update(game, delta);
	}
}

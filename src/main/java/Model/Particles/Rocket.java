/*
 * A homing rocket that, each update, picks the MindBullet whose body is nearest to it, or the hero
 * when no bullet exists, and steers toward it while leaving a small fire trail. Within 0.5 units
 * of the target it bursts into a large fire spray, plays an explosion sound and dies.
 */
package Model.Particles;

import Model.Entity;
import Model.Particle;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

/**
 * A rocket that flies at the nearest MindBullet, or the hero when there is
 * none, and explodes when it gets close.
 *
 */
public class Rocket extends Particle {
	private static final float ROCKET_SPEED = 5.5f; 
	Vector2 goToThis;

	public Rocket(Amygdala game, float x, float y) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/Rocket.1.1.png", new Vector2(1, 1),
				new Rectangle(x, y, .5f, 1), new Vector2(1.3f, 1.3f), 0, (short) 0x20, (short) 0x317);
		gravityScale = 0f;

		goToThis = new Vector2(0, 0);
	}

	@Override
	public void update(GameScreen game, float delta) {
		// Bodies are loaded lazily; the frame in which a body is loaded does no steering.
		if(body == null){
			loadBody(game.world);
			return;
		}
		// Any bullet or current nearest candidate without a body gets one loaded first, so the
		// distance comparison can read body positions.
		SpriteBody nearest = null;
		for(int i = 0; i < game.entities.size; i++){
			Entity e = game.entities.get(i);
			if(e instanceof MindBullets){
				if(((MindBullets)e).body == null){
					((MindBullets)e).loadBody(game.world);
				}
				if(nearest != null){
					if(nearest.body == null){
						nearest.loadBody(game.world);
					}
				}
				if(nearest == null || nearest.body.getPosition().dst(body.getPosition()) > ((MindBullets) e).body.getPosition().dst(body.getPosition())){
					nearest = (MindBullets) e;
				}
			}
		}
		if(nearest == null){
			nearest = gameScreen.hero;
		}
		// If the hero has no body yet, it is loaded and the rocket waits one frame.
		if(nearest.body == null){
			nearest.loadBody(game.world);
			return;
		}
		goToThis = nearest.body.getPosition();
		if (goToThis.dst(body.getPosition()) < .5f ){
			Fire.Burn(gameScreen, this, 40f/Fire.SCALE, new Rectangle(body.getPosition().x, body.getPosition().y, .5f,
					.5f), new Vector2(.5f, .5f), new Vector2(.75f, 1f), new Vector2(0, 800), 360, true, 3);
			this.game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_InGame_Explosion.mp3", 1, body);
			die(game);
		}else{
			Fire.Burn(gameScreen, this, 3, new Rectangle(body.getPosition().x, body.getPosition().y, .25f,
					.25f), new Vector2(.25f, .25f), new Vector2(.75f, 1f), new Vector2(0, 0), 0, true, 3);
			rotateToAngle(game, (float) Math.toRadians((body.getPosition().sub(goToThis).angle() + 90) % 360), 360);
			// The target speed points from the rocket toward the target, with length 5.5 times the
			// body's mass.
			accelerateToSpeed(game, body.getPosition().sub(goToThis).nor().scl(body.getMass()* -ROCKET_SPEED),
					new Vector2(5, 5));
		}
	}
}

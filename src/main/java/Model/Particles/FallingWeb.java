/*
 * A web shot that turns to face along its velocity. If it hits a Platform after more than half a
 * second of flight, it places a Web there. Any Platform hit removes the shot.
 */
package Model.Particles;

import Model.Entity;
import Model.Folks.BushHome;
import Model.Particle;
import Model.Platform;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class FallingWeb extends Particle{
	
	private float upcount = 0;
	public FallingWeb(Amygdala game, float x, float y) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/ShootWeb.1.1.png", new Vector2(1, 1),
				new Rectangle(x,y,.3f,.2f), new Vector2(1.5f,1.5f), 5,  (short) 16, (short) 855);
		isSensor = true;
		}
	
	@Override
	public void update(GameScreen game,float delta){
		super.update(game,delta);
		upcount += delta;
		// The target angle is the velocity angle plus 270, mod 360, in degrees; falling straight
		// down (270) gives 180.
		rotateToAngle(game,(float) Math.toRadians((body.getLinearVelocity().angle() + 270) % 360), 360);
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity) {
		// BushHome and other falling webs are ignored entirely.
		if (!(theOtherEntity instanceof BushHome) && !(theOtherEntity instanceof FallingWeb)) {
			super.collidedWith(theOtherEntity);
			if(theOtherEntity instanceof Platform){
				if(upcount > .5f){
					// The new Web starts a sixth of the platform's width left of the shot and 1.5
					// above the platform's y, and it is turned 180 degrees when the shot is below
					// the platform.
					final float width = theOtherEntity.bound.width /3;
					final Web web = new Web(game, new Vector2(body.getPosition().x - width/2 ,theOtherEntity.bound.y + 1.5f));
					if(web.body != null && bound.y < theOtherEntity.bound.y)
						web.bodyDef.angle = (float) Math.toRadians(180);
					
					this.gameScreen.spawn(web);
					game.MM.sfxPlayDist("data/Sounds/Creatures/AMGDL_Creature_Webhunter_Web_Impact.mp3", 1, 1, body);
				}
				theBlackSpot = true;
			}
		}
	}
}

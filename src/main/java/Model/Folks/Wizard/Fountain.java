/*
 * A static, sensor fountain actor that the fish wizard heals from. It plays a looping sound, swaps
 * two animation frames every quarter second, and unspawns when marked by theBlackSpot, lowering
 * FishWizard.fountainCount only once. Its behaviour follows Wizard.lastSeenStage: in stage 3 it
 * fires a rotating stream of water bolts, and above stage 2 it shoves touching actors and blocks
 * in a direction that turns with its animation clock. Water bolts cannot damage it.
 */
package Model.Folks.Wizard;

import Model.Actor;
import Model.Block;
import Model.Entity;
import Model.Particles.Deathbolt;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class Fountain extends Actor {
	
	private float animateCount;

	private float refillSpeed;
	
	private boolean died = false;
	
	private float timer = 0;
	
	private float angle = 0;

	public Fountain(Amygdala game, float x, float y) {
		super(game, "data/Entities/FountainSpriteSheet.1.1.png", 2, 1,  1.25F, 1.25F, x, y, 1.25F, 1.75F,
				(short) 2, (short) 791);
			
		// Five health points, reduced only by non-Deathbolt sources through takeDamage.
		health = 5;
		z = 1.9F;
		gemEnergy = 0;
		bodyDef.type = BodyDef.BodyType.StaticBody;
		isSensor = true;
		died = false;
	}
	@Override
	public void update(GameScreen g, float delta) {
		game.MM.playLoop("data/Sounds/BossFights/AMGDL_Wizard_Fish_Fountain_Loop.mp3",1,body);
		super.update(g,delta);
		
		animateCount += delta;
		// animateCount runs 0 to 0.5 and wraps: frame 0 for the first quarter second, frame 1 for
		// the second.
		frameX = (animateCount < 0.25F)? 0:1;
		if (animateCount > 0.5F) animateCount = 0;
		if (this.theBlackSpot){
			if (!died){
				// The died flag keeps the shared count from being decremented again on later
				// updates before removal takes effect.
				FishWizard.fountainCount--;
				
				died = true;
			}
			g.unSpawn(this);
		}
		
		float multiplier = 5F;
		
		// With a multiplier of 5, the timer passes 1 every 0.2 s, so stage 3 fires about five
		// bolts a second.
		timer += delta*multiplier;
		
		//Rotating shooter on stage 3
		if (Wizard.lastSeenStage == 3 && timer > 1F) {
			// Each bolt is turned 20 degrees from the last, completing a full circle every 18
			// shots.
			timer = 0;
			angle = (angle + 20)%360;
			Deathbolt f = new Deathbolt(game,new Rectangle(body.getPosition().x,body.getPosition().y,0.5F,0.25F),"data/Entities/WaterDeathBoltSprite1.1.png");
			f.loadBody(world);
			//Set angle of projectile from being rotation
			f.rotation = angle;
			f.body.setTransform(f.body.getPosition(), (float) Math.toRadians(angle));
			//Throw that bitch
			f.body.applyForceToCenter(new Vector2(-1, 0).rotate(angle).scl(world.getGravity().len() * f.body.getMass()*10f),true);
			//Spawn that bitch
			g.spawn(f);
		}
			

	}
	
	@Override
	public void takeDamage(float damage, Entity culprit){
		// Bolts are ignored so the stage 3 streams from the wizard and the other fountains do not
		// destroy fountains.
		if (! (culprit instanceof Deathbolt)){
			super.takeDamage(damage,culprit);
		}
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity){
		if (Wizard.lastSeenStage > 2){
			if ((theOtherEntity instanceof Actor || theOtherEntity instanceof Block) && 
				!(theOtherEntity instanceof Wizard) && !(theOtherEntity instanceof Fountain)){
				
				// The push is 32 times the target's weight scaled by Actor.damage; the direction
				// is (0, 1) turned by animateCount*360+180 degrees, e.g. animateCount 0 pushes
				// straight down and 0.25 pushes right.
				float force = ((SpriteBody)theOtherEntity).body.getMass()*((SpriteBody)theOtherEntity).body.getWorld().getGravity().len() * Actor.damage * 32F;
				
				((SpriteBody)theOtherEntity).body.applyForceToCenter(new Vector2(0,force).rotate(((animateCount*2F)*180F+180F)%360F), true);
			}
		}
	}

}

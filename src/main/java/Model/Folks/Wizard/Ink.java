package Model.Folks.Wizard;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.Particle;
import Model.Projectile;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

/**
 * Ink patch that stays in place, slows and hurts what touches it, and bursts into ink balls when a
 * projectile wore it out.
 */
public class Ink extends Particle{
	
	private static final float THROWSTRENGTH = 2.0f;
	final float weight = 0F;
	public static float framerate = 0.25f;
	public float countframe = 0.0f;
	public int stage = 0;
	private boolean energised = false;
	
	public Ink(Amygdala game, Vector2 position) {
		super(game, BodyDef.BodyType.DynamicBody, 
				"data/Entities/InkFloor.1.1.png",
				new Vector2(3,  1),
				new Rectangle(position.x,  position.y,  3, 0.75f),
				new Vector2(1.2F, 1.2F),
				0, 	// Density.
				(short) 16,
				(short) 855
				);
		gravityScale = 0;
		z = 3;
		// Lifetime budget, worn down by overlapping ink (1 per second) and projectile hits
		// (energy*2).
		countframe = 8;
	}
	
	@Override
	public void update(GameScreen game, float delta){
		//Do basic stuff first
		if (this.body != null){
			// Zeroed every update so the dynamic body never drifts.
			this.body.setLinearVelocity(0,0);
		}
		//Set frame state from the stage
		if (this.stage >= 4){
			frameX = 2;
		}
		else if (this.stage >= 3){
			frameX = 1;
		}
		else if (this.stage >= 2){
			frameX = 2;
		}
		else{
			frameX = 0;
		}
		
		//Remove the ink once it is used up
		if (countframe <= 0){
			//Delete that bitch
			game.unSpawn(this);
			//If energised, burst into ink balls
			if (energised){
				int inkballcount = (new Random()).nextInt(5);
				// nextInt(5) gives 0..4, so the result is 1..4, with 1 twice as likely.
				inkballcount = Math.max(1, inkballcount);
				for (int i = 0; i<inkballcount; i++){
					InkBall ball = new InkBall(Amygdala.current,new Rectangle(bound.x+bound.width*(new Random()).nextFloat(),bound.y+bound.height/2F,0.75F,0.75F),stage);
					ball.loadBody(this.world);
					ball.body.setTransform(body.getPosition(), (float) Math.toRadians((new Random()).nextFloat()*360F));
					game.spawn(ball);
				}
				this.game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Squid_Spit_Impact.mp3",0.75F, 0.5F, body);
			}
		}
		
		// Both rolls below use the same r, so any update that throws a spear also flips facing.
		// That is about 4 flips per second, and a spear about once per 10 seconds.
		float r = (new Random()).nextFloat();
		if (r*0.25F < delta) faceLeft = !faceLeft; 
		
		
		//No More Antics on stage 2
		if (stage > 2 && r*10F < delta && !Wizard.portalexists){
			// Ranges over 270..360 and 0..90, which aims (0, 10) anywhere in the upper half.
			float throwangle = ((270F+(new Random().nextFloat()*180F)))%360;
			
			body.getPosition().add(0, bound.height/2);
			
			FallingInk spear = new FallingInk(this.game, body.getPosition().x, body.getPosition().y);
			spear.stage = stage;
			spear.loadBody(game.world);
			//Set angle of projectile from being rotation
			spear.body.setTransform(spear.body.getPosition(), (float) Math.toRadians((throwangle + 270F)%360));
			//Throw that bitch
			spear.body.applyForceToCenter(new Vector2(0, 10).rotate(throwangle).scl(game.world.getGravity().len() * spear.body.getMass() * 2),true);
			//Spawn that bitch
			game.spawn(spear);
			//Play sound
			this.game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Squid_Spit.mp3", 1F, 0.5F, body);
		}

		for (Entity e: collidingWith){
			//If the colliding entity is an actor other than a Wizard then pawn them
			if ((e instanceof Actor || e instanceof InkBall) && !(e instanceof Wizard)){
				{
					//Halve their linear vel
					Body b = ((SpriteBody)e).body;
					// Applied every update of overlap, so speed keeps halving while inside.
					if (b != null) b.setLinearVelocity(b.getLinearVelocity().scl(0.5F));
				}
				//Damage on stage 2 and above stage 3
				if (stage > 3 || stage == 2){
					//Chance to damage actors
					if (e instanceof Actor && (new Random()).nextFloat() < delta*2){
						((Actor) e).takeDamage(1F*Actor.damage, this);
					}
				}
			}
			//Overlapping ink wears this ink down and takes away its charge
			if (e instanceof Ink){
				countframe -= delta;
				energised = false;
			}
		}
		
		//Effects
		bleed.y = 0.8F+this.countframe/16F;
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity){
		//If we got hit by a projectile then energise the ink so it bursts
		if (theOtherEntity instanceof Projectile){
			countframe -= ((Projectile) theOtherEntity).energy * 2;
			energised = true;
		}
	}
	
	@Override
	public float getWeight(String biome) {
		// weight is 0, so this returns 0 in every biome.
		if (Biome.check("desert"))
			return weight * Amygdala.wizardKills / 2f;
		return 0;
	}

}

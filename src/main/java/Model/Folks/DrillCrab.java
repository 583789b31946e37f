/*
 * DrillCrab is a walking actor that spends most of each 3-second cycle braking in place, then
 * scuttles or jumps in its facing direction for the last half second. castTopoint rays from its
 * front edge choose between jumping, walking and turning around. At most one turn happens per
 * scuttle, because the stand phase re-arms turnflag. Death freezes the crab and reuses walkies as
 * a 3-second countdown before it is unspawned. Taking damage flips its facing and forces an
 * immediate scuttle.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.Particles.MindBullets;

import Screens.GameScreen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class DrillCrab extends Actor {
	
	/**
	 * Cycle clock from 0 to 3 while alive; after death it counts down the seconds until unspawn.
	 */
	float walkies = 0;
	private boolean turnflag = false;
	/**
	 * Jump force per unit of mass; the x sign follows faceLeft when applied.
	 */
	private Vector2 jump = new Vector2(300, 800);
	private boolean stepsound = false;
	
	public DrillCrab(Amygdala game, float x, float y) {
		super(game, "data/Entities/DrillCrabSpriteSheet.1.3.png", 2, 3, 1.6f, 1.6f, x, y,
				2, 1,
				(short) 2, (short) 791);
		damageResistance = .8f;
		z = 1f;
		weight = 40;
		gemEnergy = 0.5f;
		health = 0.6f;
		dmgMod = 1;
		
		faceLeft = new Random().nextFloat() < 0.5f;
		

		FixtureDef footfixture = new FixtureDef();
		footfixture.isSensor = true;
		PolygonShape footBox = new PolygonShape();
		footBox.setAsBox(bound.width*0.4f, bound.height*0.6f,new Vector2(0,0),0);
		footfixture.shape = footBox;
		addFixture(footfixture, "bodyTouch");

		seesSpikes = false;		
	}
	
	@Override
	public float getWeight(String biome) {
		// The biome argument is ignored; Biome.check picks 40 for desert, 20 for cave and 0
		// elsewhere.
		if (Biome.check("desert")) {
			return weight;
		} else if (Biome.check("cave")) {
			return weight - 20;
		} else {
			return 0;
		}
	}
	
	@Override
	public void die() {
		if (!theBlackSpot) {
			// Setting walkies to 3 starts the death countdown that update spends before calling
			// unSpawn.
			freeze();
			walkies = 3;
			theBlackSpot = true;
		}
		super.die();
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);
		if (body == null) {
			System.out.println("CRAB BODY IS NULL. ATTEMPTING TO FIX");
			loadBody(game.world);
			
		} else {
			
			if ((game.hero != null) && !game.paused && body != null)
			{
				this.game.MM.playLoop("data/Sounds/Creatures/AMGDL_Creature_DrillCrab_Idle_Loop.mp3", 5f, body);
			}
			// Dead crabs only count down and show row 2, and the return skips all movement.
			if (theBlackSpot) {
				walkies -= delta;
				if (walkies <= 0) {
					game.unSpawn(this);
				}
				frameY = 2;
				return;
			} else {
				frameX = 0;	
			}
			
			
			// walking animation
			Vector2 speed = new Vector2(0,0);
			frameX = (walkies %.75f > .375f )?0:1;
			// Example: walkies 2.4 plus a delta of 0.2 gives 2.6, which enters the scuttle phase;
			// the modulo wraps 3.1 back to 0.1.
			walkies = (walkies + delta)%3;
			if (walkies > 2.5f) {
				// jump and reset
				if (!castTopoint(new Vector2(bound.x + (faceLeft?bound.width:0), bound.y + 2), new Vector2(bound.x+(faceLeft?bound.width + 1:-1), bound.y + 2), 0.9f)) {
						body.applyForceToCenter(jump.cpy().scl(body.getMass()).scl((faceLeft?1:-1),1), true);
						walkies = 0;
				} 
				else 
				{
				// The crab turns when a downward ray ahead succeeds or a forward ray at 3 units up
				// fails. turnflag limits this to one turn per scuttle.
				if (turnflag && (castTopoint(new Vector2(bound.x + (faceLeft?bound.width:0), bound.y + .5f), 
                                                new Vector2(bound.x+(faceLeft?bound.width:0), bound.y - 5), 0.9f) 
                                    || !castTopoint(new Vector2(bound.x + (faceLeft?bound.width:0), bound.y + 3), 
						new Vector2(bound.x+(faceLeft?bound.width + 1:-1), bound.y + 3), 0.9f))){
					faceLeft = !faceLeft;
					turnflag = false;
					}
				}
				frameX = 1;
				// The y part is the current vertical velocity, so after scaling by mass the push
				// also carries a vertical force of velocity times mass.
				speed = new Vector2((faceLeft?20:-20), body.getLinearVelocity().y);
				body.applyForceToCenter(speed.scl(body.getMass()), true);
				frameY = walkies%0.25f>0.125f?1:0;
				// stepsound is cleared only in the stand phase, so the footstep sound plays once
				// per scuttle.
				if (frameY == 1 && !stepsound)
				{
					stepsound = true;
					this.game.MM.sfxPlayDist("data/Sounds/Creatures/Ant_DrillCrab_AngleStalker_Footsteps.mp3", 1, 2f, body);
				}
				
			}
			else {
				// Stand still for most of the time
				stepsound = false;
				turnflag = true;
				// The braking force is minus the horizontal velocity times mass; vertical motion
				// is left to gravity.
				body.applyForceToCenter(body.getLinearVelocity().scl(new Vector2(-1, 0)).scl(body.getMass()), true);
				frameY = 0;
			}
		}
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity) {
		if (theOtherEntity instanceof Actor && !(theOtherEntity instanceof DrillCrab) && !theBlackSpot) {
			if (theOtherEntity instanceof MindBullets) {
				Actor a = (Actor)theOtherEntity;
				// A MindBullets takes damage equal to its own energy, and the culprit passed is
				// that same entity.
				a.takeDamage(((MindBullets)theOtherEntity).energy, theOtherEntity);
			} else {
				Actor a = (Actor)theOtherEntity;
				a.takeDamage(dmgMod*damage, theOtherEntity);
			}
		}
	}
	
	@Override
	public void takeDamage(float damage, Entity culprit) {
		// scuttle!
		if (!theBlackSpot) {
			super.takeDamage(damage, culprit);
			// Setting walkies to 2.5 makes the next update scuttle away in the flipped direction.
			walkies = 2.5f;
			faceLeft = !faceLeft;
		}
	}
	
	
}

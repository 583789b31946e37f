/*
 * A ground creature that keeps a band of distance from the hero. Outside the band it walks away
 * from or toward the hero in timed steps. Inside the band it stands and brakes. Being hit makes it
 * angry. While angry it builds damageResistance and sometimes spawns three Lava bodies in front of
 * it; the number of volleys comes from SPAWN_CHANCE. At zero health it freezes and shows its death
 * frame, then dies after 3 seconds. Its dropped gem energy comes from the resistance it has built.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.Particles.Fire;
import Model.Particles.Lava;
import Model.Particles.MindBullets;
import Model.Particles.StaticLava;

import Screens.GameScreen;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Bogdear extends Actor {
	/**
	 * Its integer part is a guaranteed number of volleys, and its fraction is the chance of one
	 * more. takeDamage also compares the whole value against a random number.
	 */
	public float SPAWN_CHANCE = 0.3f;
	public final float SPAWN_VAR = 1f;

	float stepTime;
	float stepEvery = 1f;
	float stepFor = .2f;
	float stepForce = 0.1f;
	float stepForceCount = 0;
	float fleeDistance = 15f;
	float spawnEvery = 10f;
	boolean angry = false;
	boolean needToSpawn;
	private Amygdala game;
	
	public Bogdear(Amygdala game, float X, float Y) {
		super(game, "data/Entities/VerdibeestSpriteSheet.1.2.png", 6, 2,1.5f, 1.6f, X, Y, 2.25f , 2.25f , (short) 2, (short) 791);


		this.game = game;
		stepTime = 0;
		health = 2;
		
		gemEnergy = 1.25f;
		// With diffScale 1 and wizardKills 1, spawnEvery becomes 10 / 2 = 5 seconds.
		spawnEvery /= (Amygdala.wizardKills * Amygdala.diffScale + Amygdala.diffScale);
		needToSpawn = false;
		z = 1;
		weight = 40f;
		
		// For example, with baseDiffScale 1: 0 kills gives 1/5 = 0.2, and 5 kills gives 7/10 =
		// 0.7. In hardcore, 5 kills gives 1.2.
		if (!Amygdala.Hardcore)
			SPAWN_CHANCE = (Amygdala.baseDiffScale + (Amygdala.wizardKills*1.2f))/(Amygdala.baseDiffScale + Amygdala.wizardKills + 4);
		else
			SPAWN_CHANCE = 0.2f*Amygdala.wizardKills + 0.2f;
		
		seesSpikes = false;
	}
	
	
	@Override
	public float getWeight(String biome) {
		// The biome argument is ignored; the weight is 40 only in the fallout biome.
		if (Biome.check("fallout")) return weight;
		return 0f;
	}
	
	@Override
	public void update(GameScreen gameScreen, float delta) {
		float dugs = 1f;
		// freeze is called on every frame in which health is at zero or below and theBlackSpot is
		// not set.
		if (health<=0 && !theBlackSpot)
			freeze();
		
		super.update(gameScreen, delta);
		stepTime+= delta;
		
		if (angry) {
			// Grows 0.1 per second while angry, capped at 0.9. dropGem reads this value.
			damageResistance = Math.min(0.9f, damageResistance + (delta * .1f));
			frameY = 1;
		}
		else {
			frameY = 0;
		}

		if (needToSpawn && angry) {
			float num = (float)0f;
			// A SPAWN_CHANCE of 1.3 gives 1 volley, or 2 with 30% probability; a value of 0.2
			// gives 0 or 1.
			num = SPAWN_CHANCE - (float)(SPAWN_CHANCE%1f) + ((new Random().nextFloat()<(SPAWN_CHANCE%1f)) ? 1 : 0);
			dugs = num;
			// needToSpawn is only cleared inside the loop. If zero volleys are rolled, the flag
			// stays set and the roll is retried next frame.
			for (float i =0; i<dugs; i = i+1) {
				if (body == null) continue;
					
				   Lava lava = new Lava(game, new Vector2(body.getPosition().x + (faceLeft ? 2.5f : -2.5f), (float) (body.getPosition().y-(bound.height * 0.3))));
				   lava.loadBody(world);
				   gameScreen.spawn(lava);
				   
				   Lava lava2 = new Lava(game, new Vector2(body.getPosition().x + (faceLeft ? 2f : -2f), (float) (body.getPosition().y-(bound.height * 0.3))));
				   lava2.loadBody(world);
				   gameScreen.spawn(lava2);

				   Lava lava3 = new Lava(game, new Vector2(body.getPosition().x + (faceLeft ? 2.25f : -2.25f), body.getPosition().y ));
				   lava3.loadBody(world);
				   gameScreen.spawn(lava3);
				   frameX = 2;
				   stepTime = 0;
				   needToSpawn = false;
				   game.MM.sfxPlayDist("data/Sounds/Creatures/Lava Hippo/AMGDL_LavaHippo_Hurt.mp3", 0.8f,  body);
			}
		}
		
		if (health <= 0) {
			// While dead, this frame 4 is overwritten by frames 5 and 1 at the end of update.
			if (stepTime>3) {
				die(gameScreen);
			}
			else {
				frameX = 4;
			}
		}
		else {
			if (gameScreen.hero != null) {
				if (body == null) {
					System.out.println("SPUDDER BODY IS NULL");
				}
				else if (gameScreen.hero.body == null) {
					System.out.println("SPUDDER FOUND HERO BODY IS NULL");
				}
				else {
					float distance = body.getPosition().dst(gameScreen.hero.body.getPosition());
					
					// With fleeDistance 15, the creature stands between 12.75 and 17.25 and steps
					// outside that range. Each angry hit widens the band by 10%.
					if (distance< fleeDistance * .85 || distance > fleeDistance * 1.15) {
						//fleeing or attacking
						if (stepTime>stepEvery + stepFor*4) {
							body.setLinearVelocity(0, body.getLinearVelocity().y);
							stepTime = 0;
							frameX = 0;
							stepForceCount = 0;
						}
						else if (stepTime>stepEvery + stepFor*3) {
							frameX = (angry ? 0 : 4);
							
						}
						else if (stepTime>stepEvery + stepFor*2) {
							frameX = (angry ? 1 : 3);
						}
						else if (stepTime>stepEvery + stepFor) {
							frameX = (angry ? 0 : 2);
						}
						else if (stepTime>stepEvery) {					   
						   // This is an XOR of "hero closer than fleeDistance" and "hero to the
						   // right". A near hero on the right gives false, so the step goes toward
						   // negative x, away from the hero; a far hero on the right gives true,
						   // toward it.
						   faceLeft = ((body.getPosition().dst(gameScreen.hero.body.getPosition()) < fleeDistance) ^ (gameScreen.hero.bound.x) > bound.x);
						   boolean hasGround = !castTopoint(new Vector2(bound.x + (faceLeft ? bound.width+1 : -1), bound.y + 4.5f), new Vector2(bound.x + (faceLeft ? bound.width+1 : -1), bound.y - 8), .9f);
		   
						   if (hasGround) {
							   stepForce = 1;
							   // The push equals the creature's own weight (mass times gravity)
							   // times stepForce, in the faceLeft direction.
							   body.applyForceToCenter(new Vector2(body.getMass() * world.getGravity().len() * (faceLeft ? stepForce : -stepForce), 0), true);
							   if (!(frameX==1 || frameY == 1 || frameX == 3))
								   game.MM.sfxPlayDist("data/Sounds/Creatures/Lava Hippo/AMGDL_LavaHippo_Footsteps.mp3",0.75f,body);
							   frameX = 1;
							   stepForceCount += (faceLeft ? stepForce : -stepForce);
							   
							   // A diagonal upward probe from just inside the front edge. When it
							   // returns false, an upward push of five times its weight makes it
							   // hop, shown with frames 3 and 1.
							   boolean hasGround2 = !castTopoint(new Vector2(bound.x +  (faceLeft ? bound.width-0.5f : 0.5f), bound.y), new Vector2(bound.x + (faceLeft ? bound.width+2 : -2), bound.y+2.5f), .9f);
							   if (hasGround2) {
								   body.applyForceToCenter(world.getGravity().scl(body.getMass()*-5), true);
								   frameX = 3;
								   frameY = 1;
								  
							   }
							   
							   
						   }
						   else {
							   // With no ground ahead, the chance to flag a spawn is stepTime
							   // divided by spawnEvery; the creature then stops and restarts its
							   // pause.
							   if (new Random().nextFloat()<(1f/spawnEvery * stepTime)) {
								   needToSpawn = true;
							   }
							   System.out.println("no walk");
							   frameX = 0;
							   stepTime =0; 
						   }
						}
					}
					else {
						System.out.println("stop walk");
						// Inside the band, a braking force of 0.9 times the horizontal momentum is
						// applied. After spawnEvery/Actor.damage seconds a spawn is flagged,
						// though it only fires while angry.
						body.applyForceToCenter(body.getMass() * body.getLinearVelocity().x * -0.9f, 0, true);
						frameX = (angry ? 1 : 0);
						if (stepTime>spawnEvery/Actor.damage) {
							needToSpawn = true;
							stepTime = 0;
						}
					}
				}
			}
		}
		if (health<=0) {
			frameX = 5;
			frameY = 1;
		}
	}
	
	@Override
	public void takeDamage(float damage, Entity theOtherEntity) {
		// Lava does no harm. Only Fire, MindBullets and Hero deal real damage. Other sources just
		// show the hit frame and anger it, and are ignored while that frame is already showing.
		if ((theOtherEntity instanceof Lava) || (theOtherEntity instanceof StaticLava)) {
			return;
		}
		else if ((theOtherEntity instanceof Fire) || (theOtherEntity instanceof MindBullets) || (theOtherEntity instanceof Hero)) {
			super.takeDamage(damage, theOtherEntity);
		}
		else if (frameY ==1 && frameX == 4) return;
		frameY = 1;
		frameX = 4;
		
		if (health<=0) return;
		
		// Only later hits restart the timer, may flag a spawn with probability SPAWN_CHANCE, and
		// widen fleeDistance by 10%. The first hit only sets angry.
		if (angry) {
			stepTime = 0;
			if (Math.random()<SPAWN_CHANCE)
				needToSpawn = true;
			fleeDistance*=1.1f;
		}
		angry = true;
		if (!needToSpawn)
			game.MM.sfxPlayDist("data/Sounds/Creatures/Lava Hippo/AMGDL_LavaHippo_Hurt.mp3",1.2f,body);
	}
	
	@Override
	public void dropGem(Entity e, GameScreen gameS) {
		// 0.5 plus twice damageResistance, clamped to 0.75–2.5. For example, a resistance of 0.9
		// gives 2.3.
		gemEnergy = Math.max(.75f, Math.min(2.5f, 0.5f + (2 * damageResistance)));
		super.dropGem(e, gameS);
	}
}

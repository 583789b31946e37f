/*
 * Drives a ground enemy that keeps a set distance from the hero and releases Dugmantle entities.
 * The constructor scales the spawn timer and the spawn chance from the difficulty fields in
 * Amygdala. update runs the death timer, the spawning, and a timed step cycle that moves it toward
 * or away from the hero. Both takeDamage and update can set needToSpawn, and the next update then
 * spawns. draw loads the physics body on first use and picks the sprite cell from frameX and
 * frameY.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Spudder extends Actor {
	
	public float SPAWN_CHANCE = 0.3f;;
	public final float SPAWN_VAR = 1f;
	float stepTime, stepEvery = 1f, stepFor = 0.2f, stepForce = 700f, stepForceCount = 0f, fleeDistance = 15f, spawnEvery = 10f;
	boolean needToSpawn;
	private Amygdala game;
	
	public Spudder(Amygdala game, float x, float y) {
		super(game, "data/Entities/Spudder1.2.png", 4, 2 , 1.3f, 1.5f, x, y, 3.5f, 2f, (short) 2, (short) 791);
		this.game = game;
		
		stepTime = 0f;
		health = 5f;
		gemEnergy = 3f;
		// Divides by diffScale*(wizardKills+1); with diffScale 1 and wizardKills 1 the 10 second
		// interval becomes 5.
		spawnEvery /= Amygdala.wizardKills*Amygdala.diffScale + Amygdala.diffScale;
		needToSpawn = false;
		z = 1;
		weight = 20f;
		if (!Amygdala.Hardcore) {
			SPAWN_CHANCE = (Amygdala.baseDiffScale + 1.2f*Amygdala.wizardKills)/(Amygdala.baseDiffScale + Amygdala.wizardKills + 4f);
		} else {
			SPAWN_CHANCE = 0.2f + 0.2f*Amygdala.wizardKills;
		}
		seesSpikes = false;
	}
	
	@Override
	public float getWeight(String biome) {
		// Chooses by Biome.check, not by the argument: rural 20, cave 15, grass 25, any other
		// biome 0.
		if (Biome.check("rural")) {
			return weight;
		} else if (Biome.check("cave")) {
			return weight - 5f;
		} else if (Biome.check("grass")) {
			return weight + 5f;
		} else {
			return 0f;
		}
	}
	
	@Override
	public void update(GameScreen gameScreen, float delta) {
		float dugs = 1f;
		 // On the update where health first reaches zero, it queues a last spawn and freezes.
		 if (health <= 0 && !theBlackSpot) {
			 needToSpawn = true;
			dugs = 2f;
			freeze();
		 }
		 super.update(gameScreen, delta);
		 
		stepTime += delta;
		
		if(needToSpawn == true){
			float num = 0;;
			// Example: 1.2 gives 1 plus one more with probability 0.2, and 0.7 gives 0 or 1. When
			// the result is 0, or body is null, needToSpawn stays set and the roll repeats on the
			// next update.
			num = SPAWN_CHANCE - SPAWN_CHANCE%1f + (new Random().nextFloat() < SPAWN_CHANCE%1f ? 1 : 0); // whole part, plus one more by chance of the fraction
			dugs = num;
			for(float i = 0; i < dugs; i++){
				if (body != null) {
					// Placed up to half a width right of centre and 0.6 of the height above it,
					// then pushed upward with a random sideways force.
					Dugmantle dug = new Dugmantle(game, body.getPosition().x + MathUtils.random(0f,bound.width/2), (float)(body.getPosition().y + bound.height*0.6));
					dug.loadBody(world);
					dug.body.applyForceToCenter(MathUtils.random(-500f,500f),500,true);
					dug.frameX = 1;
					gameScreen.spawn(dug);
					needToSpawn = false;
					if (gameScreen.heroSpawned && body != null && gameScreen.hero.body != null) {	
						game.MM.sfxPlayDist("data/Sounds/Dugmantle Poop.mp3", 0.5f, body);
					} else {
						game.MM.sfxPlayDist("data/Sounds/Dugmantle Poop.mp3", 1f, 0.5f, body);
					}
					}
				}}
		
		// A dead Spudder holds frame (1,1) until stepTime passes 3 seconds, then dies.
		if (health <= 0) {
			if (stepTime > 3) {
				die(gameScreen);
			} else {
				 frameX = 1;
				 frameY = 1;
			}
		} else {
			if (gameScreen.hero != null) {
				if (body == null) {
					System.out.println("SPUDDER BODY IS NULL");
				} else if (gameScreen.hero.body == null) {
					System.out.println("SPUDDER FOUND HERO BODY IS NULL");
				} else {
					float distance = body.getPosition().dst(gameScreen.hero.body.getPosition());

					// Inside the band of 12.75 to 17.25 units from the hero (0.85 and 1.15 times
					// 15), it brakes with a force of mass times velocity times -0.9 and does not
					// step.
					if (!(distance < fleeDistance*0.85) && !(distance > fleeDistance*1.15)) {

						// stop moving & prepare to move
						body.applyForceToCenter(body.getMass()*body.getLinearVelocity().x*-0.9f, 0f, true);
						frameX = 0;
						if (stepTime > stepEvery) {
							frameY = 0;
						}
						// The spawn interval also shrinks as Actor.damage grows.
						if(stepTime > spawnEvery/Actor.damage){
							needToSpawn = true;
							stepTime = 0f;
						}
					} else {
						// move!
						if (stepTime > stepEvery + stepFor * 4) {
							body.setLinearVelocity(0, body.getLinearVelocity().y);
							stepTime = 0f;
							frameX = 0;
							stepForceCount = 0f;
						} else if (stepTime > stepEvery + stepFor * 3) {
							frameX = 3;
						} else if (stepTime > stepEvery + stepFor * 2) {
							frameX = 2;
						} else if (stepTime > stepEvery) {
							// counter ^ so it moves correctly when it's facing right
							faceLeft = (body.getPosition().dst(gameScreen.hero.body.getPosition()) < fleeDistance) ^ 
									   (gameScreen.hero.bound.x > bound.x);
							
							// It steps only when the vertical probe 3 units past the leading edge
							// returns false and the short horizontal probe at foot height returns
							// true. Otherwise it stands and may spawn.
							if (!castTopoint(new com.badlogic.gdx.math.Vector2(bound.x + (faceLeft ? bound.width + 3f : -3f), bound.y + 0.3f), 
											 new com.badlogic.gdx.math.Vector2(bound.x + (faceLeft ? bound.width + 3f : -3f), bound.y - 8f), 0.9f) 
									&& castTopoint(new com.badlogic.gdx.math.Vector2(bound.x + (faceLeft ? bound.width : 0f), bound.y + 0.5f), 
									 	       new com.badlogic.gdx.math.Vector2(bound.x + (faceLeft ? bound.width + 1f : -1f), bound.y + 0.5f), 0.9f)) {
								body.applyForceToCenter(new com.badlogic.gdx.math.Vector2(faceLeft ? stepForce : -stepForce, 0f), true);
								// The footstep sound plays only on the update that starts a step,
								// because frameX is set to 1 right after.
								if (frameX != 1) {
									if (gameScreen.heroSpawned && body != null && gameScreen.hero.body != null) {
										System.out.println("bodies");
										game.MM.sfxPlayDist("data/Sounds/Spudder_Dragon Footsteps.mp3", 0.75f, body);
									} else {
										System.out.println("no bodies");
										game.MM.sfxPlay("data/Sounds/Spudder_Dragon Footsteps.mp3", 0.75f, 0.75f);
									}
								}
								frameX = 1;
								frameY = 0;
								stepForceCount += faceLeft ? stepForce : -stepForce;
								 } else {
									 //stop moving and cry
									 if(new Random().nextFloat() < 1/spawnEvery*stepTime){
										 needToSpawn = true;
									 }
									 frameX = 0;
									 frameY = 0;
									 stepTime = 0f;
								 }
						}
					}
				}
			} 
		}
	}
	

	//when it is hit while standing, damage from one side is halved depending on where it faces
	@Override
	public void takeDamage(float damage, Entity theOtherEntity) {
		// Row 0 is the standing row. The rest of a hit applies only when standing, and any other
		// hit loses a flat 0.95.
		if (frameY == 0) {
			// With faceLeft true and the attacker at a larger x, this is true ^ false, so the
			// damage is halved.
			if (((SpriteBody)theOtherEntity).body.getPosition().x > body.getPosition().x ^ !faceLeft) {
				damage /= 2f;
			}
		((SpriteBody)theOtherEntity).body.getLinearVelocity();
			// Switches to the hurt row and restarts the step timer.
			frameY = 1;
			frameX = 0;
			stepTime = 0;
			if(Math.random() < SPAWN_CHANCE)
				needToSpawn = true;
			// Each standing hit widens the distance it keeps by 10 percent.
			fleeDistance *= 1.1f;
			super.takeDamage(damage, theOtherEntity);
			if (gameScreen != null && gameScreen.heroSpawned && body != null && gameScreen.hero.body != null) {
				System.out.println("bodies");
				game.MM.sfxPlayDist("data/Sounds/Spudder Roar.mp3", 1f, body);
			} else {
				System.out.println("no bodies");
				game.MM.sfxPlayDist("data/Sounds/Spudder Roar.mp3", 0.75f, 1f, body);
			}
			}else{
				super.takeDamage(damage - .95f, theOtherEntity);
			}
	}
	
	@Override
	public void draw(SpriteBatch batch) {
		// The first draw without a body only creates it in the current game screen's world, and
		// nothing is drawn on that call.
		if (body == null){
			loadBody(Amygdala.getGameScreen().world);
		} else {
			bound.x = body.getPosition().x - bound.width/2;
			bound.y = body.getPosition().y - bound.height/2 + 0.2f;
			if (rotateToBody) {
				// Box2D angles are radians, and the batch expects degrees.
				rotation = (float)(body.getAngle() * (180/Math.PI));
			}
			 if (!textureLocation.equalsIgnoreCase("")) {
				// The sprite cell is frameX and frameY times the frame size, flipped horizontally
				// by faceLeft.
				batch.draw(game.tex.getTexture(textureLocation), bound.x, bound.y, 
						bound.getWidth()/2, bound.getHeight()/2, bound.width, bound.height, 
						bleed.x,bleed.y,rotation,(int)(frameX*frames.width),(int)(frameY*frames.height),(int)frames.width,(int)frames.height,faceLeft, upsideDown);
			}
		}
	}
}

/*
 * A melee monster that walks toward the hero in short timed steps, picks up nearby light objects
 * and throws them. update runs one stepTime clock: after stepEvery seconds it handles a grab or
 * throw, takes a step if the ground ahead allows, or turns around, and frameX marks the phase. The
 * grabbed object and throwDir persist across frames to carry a lift-then-throw sequence; once
 * theBlackSpot is set the Yeti shows its last frame and is removed.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.Platform;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class Yeti extends Actor {
	
	/** steps to attack combine to approach hero in short bursts of forward movement **/
	private float stepTime;
	private float stepEvery = 1.5f;
	private float stepForce = 6;
	/**
	 * Length of each step phase in seconds; a full step ends stepFor × 5 = 0.5 s after stepEvery.
	 */
	private static float stepFor = 0.1f;
	private float stepForceCount;
	private boolean attacking, heroIsLeft;
	
	private float grabSpeed = 0.1f, grabDistance = 5;
	private SpriteBody grabbed;
	/**
	 * throwDir is null while lifting and set once the object reaches the hold point; throwForce is
	 * scaled by damage.
	 */
	private Vector2 throwDir, throwForce = new Vector2(250,100);
	
	public Yeti(Amygdala game, float x, float y) {
		super(game, "data/Entities/YetiSpriteSheet.1.4.png", 11, 1, 1.5f, 1.6f, x, y, 2.2f, 2.8f, (short) 128, (short) 1924);
		this.game = game;
		stepTime = 0;
		attacking = false;
		z = 1;
		gemEnergy = 2;
		health = 2.5f;
		damageResistance = 0.9f;
		grabbed = null;
		throwDir = null;
		weight = 20;
		seesSpikes = false;
	}
	
	@Override
	public float getWeight(String biome) {
		// Ignores the biome argument and asks Biome.check: 20 rural, 25 cave, 15 grass or forest,
		// 0 anywhere else.
		if (Biome.check("rural")) {
			return weight;
		} else
		if (Biome.check("cave")){
			return weight + 5;
		} else
		if (Biome.check("grass")) {
			return weight - 5;
		} else
		if (Biome.check("forest")) {
			return weight - 5;
		}
		
		return 0;
	}

	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);
		
		stepTime += delta;
		if (!theBlackSpot) {
			if (game.hero != null) {
				if (body == null) {
					System.out.println("YETI BODY IS NULL");
					return;
				}
				if (game.hero.body == null) {
					System.out.println("YETI FOUND HERO BODY IS NULL");
					return;
				}
				// heroIsLeft is true when the hero is to the right; the sight line runs from the
				// Yeti's upper front edge to the hero's near edge and only governs turning.
				heroIsLeft = body.getPosition().x < game.hero.body.getPosition().x;
				
				Vector2 myStart = new Vector2(bound.x + (heroIsLeft ? bound.width : 0), bound.y + 4);
				Vector2 heroEnd = new Vector2(game.hero.bound.x + (!heroIsLeft ? game.hero.bound.width : 0), game.hero.bound.y + 1);
				boolean canSee = castTopoint(myStart, heroEnd, 0.99f);
				
				if (canSee) faceLeft = heroIsLeft;
				 
				// A held object keeps this branch running every frame, not just after stepEvery.
				if (stepTime > stepEvery || grabbed != null) {
					/** GRAB AN EVIL KILLING BRICK AND THROW THEM! WITH A VENGENCE! OH YEAH! **/
					
					// position where they'll hold the object
					Vector2 hold = body.getPosition().cpy().add(faceLeft?-2.5f:2.5f, 3);
				
					// pick one up if you don't have anything
					if (grabbed == null) {
						// Takes the first live, non-sensor, non-platform body lighter than 80% of
						// the Yeti's mass within 5 units.
						for (int entityIndex = 0; entityIndex < game.entities.size; entityIndex++) {
							Entity e = game.entities.get(entityIndex);
							if (e.live) {
								if (e instanceof SpriteBody && ((SpriteBody) e).body != null) {
									if (((SpriteBody)e).body.getMass() < body.getMass() * 0.8f && !((SpriteBody)e).isSensor) {
										if (body.getPosition().dst(((SpriteBody)e).body.getPosition()) < grabDistance) {
											if (!(e instanceof Platform)) {
												grabbed = (SpriteBody) e;
												stepTime = 0;
												break;
											}
										}
									}
								}
							}
						}
					} else {
						
						// rebuild if lost body
						if (grabbed.body == null) {
							// If the held object lost its body it is rebuilt and the frame ends.
							grabbed.loadBody(game.world);
							return;
						}
						
						// throw in progress
						if (throwDir != null) {
							if (grabbed.body.getPosition().dst(hold) < grabDistance / 2 || stepTime > stepEvery + stepFor * 5) {
								frameX = 7;
							} else {
								frameX = 6;
							}
							// While within 5 of the hold point the push is throwDir × mass, giving
							// every object the same acceleration; once outside it is released and
							// the clock restarts.
							if (grabbed.body.getPosition().dst(hold) < grabDistance) { 

								grabbed.body.applyForceToCenter(throwDir.cpy().scl(grabbed.body.getMass()), true);

							} else {
								grabbed = null;
								throwDir = null;
								stepTime = 0;
								frameX = 0;
							}
							return;
						}
						
						// Lift frames are 5 while the object is far and 6 within 2.5; the throw
						// sound plays only on the change from 5 to 6.
						if (grabbed.body.getPosition().dst(hold) < grabDistance / 2) {
							if (frameX == 5) this.game.MM.sfxPlay("data/Sounds/Metch Throw.mp3");
							frameX = 6;
						} else {
							frameX = 5;
						}
						
						// held item accelerates to held position
						grabbed.accelerateToSpeed(game, hold.cpy().sub(grabbed.body.getPosition()).scl(1/grabSpeed), new Vector2(1000000, 1000000));
						// The pull asks for gap / 0.1 speed, e.g. 20 units/s at 2 units away.
						// Within 0.5 the throw is aimed at the hero with length about 269 × damage
						// when visible and not the hero, otherwise it is the fixed (±250, 100) ×
						// damage.
						if (hold.cpy().dst(grabbed.body.getPosition()) < grabDistance / 10) {
							if (!(grabbed instanceof Hero) && canSee) {
								throwDir = new Vector2(throwForce.cpy().scl(damage).len(), 0).rotate(game.hero.body.getPosition().sub(grabbed.body.getPosition()).angle());
							} else {
								throwDir = throwForce.cpy().scl(damage).scl(new Vector2(faceLeft ? 1:-1,1));
							}
						}
					}
				}
			}
			
			// After stepEvery: step with frame 1 until +0.2 s, frames 2 to 4 for 0.1 s each, then
			// at +0.5 s horizontal speed is driven to zero and the clock restarts.
			if (stepTime > stepEvery + stepFor * 5) {
				accelerateToSpeed(game, new Vector2(0,body.getLinearVelocity().y), new Vector2(10,10));
				stepTime = 0;
				frameX = 0;
				stepForceCount = 0;
			} else 
			if (stepTime > stepEvery + stepFor * 4) {
				frameX = 4;
			} else
			if (stepTime > stepEvery + stepFor * 3) {
				frameX = 3;
			} else
			if (stepTime > stepEvery + stepFor * 2) {
				frameX = 2;
			} else
			if (stepTime > stepEvery) {
				// Frame 6 here means an object is lifted: restart the clock, set attacking, call
				// rebuild and face the hero. Otherwise it steps only when the downward cast 2
				// units ahead returns false and the short forward cast returns true; else it turns
				// around and restarts the clock.
				if (frameX == 6) {
					
					stepTime = 0;
					attacking = true;
					rebuild(game.world);
					
					/** surprise attack game? I think yes! DO WE WANT TO TURN AROUND? NO! **/
					faceLeft = heroIsLeft;
					
				} else
				if (!castTopoint(new Vector2(bound.x + (faceLeft ? bound.width + 2 : -2), bound.y + 0.3f), new Vector2(bound.x + (faceLeft ? bound.width + 2 : -2), bound.y - 4), 0.9f) &&
						castTopoint(new Vector2(bound.x + (faceLeft ? bound.width : 0), bound.y + 0.5f), new Vector2(bound.x + (faceLeft ? bound.width + 1 : -1f), bound.y + 0.5f), 0.9f)) {
					
					accelerateToSpeed(game, new Vector2(faceLeft ? stepForce : -stepForce, 0), new Vector2(10,10));
					
					// stepping sounds
					if (frameX != 1) this.game.MM.sfxPlayDist("data/Sounds/Metch Footsteps.mp3", 0.75f, 0.75f, body);

					frameX = 1; 
					stepForceCount += (faceLeft ? stepForce : -stepForce); 
				} else {
					faceLeft =! faceLeft;
					frameX = 0;
					stepTime = 0;
				}
			}
		} else {
			// dying: linger on the last frame, then disappear
			if (stepTime > 5) {
				// Holds frame 10 until stepTime, counted from its last reset, passes 5, then
				// unspawns.
				game.unSpawn(this);
			} else {
				frameX = 10;
			}
		}
	}
	
	@Override
	public void takeDamage(float damage, Entity culprit) {
		// Damage is ignored once theBlackSpot is set; otherwise it shows frame 9, passes the
		// damage on and roars.
		if (!theBlackSpot) {
			frameX = 9;
			super.takeDamage(damage, culprit);
			game.MM.sfxPlay("data/Sounds/Metch Roar.mp3", 0.75f);
		}
	}
}

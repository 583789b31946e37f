/*
 * A heavy ground creature that walks in timed steps, turns toward the hero when a ray to it is
 * clear, and grabs, lifts and throws lighter bodies near it. A single timer, stepTime, drives the
 * whole cycle. It is reset to mark each change of phase: grabbing, releasing, turning, and the end
 * of a step. frameX picks the sprite column for each phase. The death timer reuses the same
 * counter. draw flips faceLeft around the base draw call, so the update logic keeps the real
 * facing.
 */
package Model.Folks;

import Controller.CloudController;

import Model.Actor;
import Model.Entity;
import Model.Platform;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class BeetleDeer extends Actor {
	/**
	 * Length of each animation phase after the step pause. With stepEvery 0.75 and stepFor 0.1,
	 * the cycle shows frames 1, 2, 1, 2 and resets once stepTime passes 1.25.
	 */
	private static float stepFor = 0.1f;
	private boolean attacking;

	private boolean heroIsLeft;

	private float stepForceCount;
	private float stepForce = 6.f;
	private float stepTime;
	private float stepEvery = 0.75f;
	private float grabSpeed = .1f;
	private SpriteBody grabbed;
	private float grabDistance = 5f;
	private Vector2 throwDir;

	/**
	 * Per-unit-mass throw force, scaled by Actor.damage when a throw starts. Its x is 0, so the
	 * left/right mirroring leaves it vertical; with damage 1 it becomes (0, 550).
	 */
	private Vector2 throwForce = new Vector2(0, 550f);
	
	public BeetleDeer(Amygdala game, float X, float Y) {
		super(game, "data/Entities/BeetledeerSpriteSheet.1.1.png", 6, 1, 1.5f, 1.2f, X, Y, 2.2f, 3.73f, (short) 128, (short) 1924);
		this.game = game;
		stepTime = 0;
		attacking = false;
		z=1;
		gemEnergy = 2f;
		health = 2.5f;
		damageResistance = .9f;
		grabbed = null;
		throwDir = null;
		weight = 20;
		seesSpikes = false;
	}
	
	
	@Override
	public float getWeight(String biome) {
		// The biome argument is ignored; the result depends only on the current cloud event.
		if (CloudController.currentEvent() == 2) return 30f;
		
		return 0f;
	}
	
	
	@Override
	public void update(GameScreen gameScreen, float delta) {
		super.update(gameScreen, delta);
		stepTime+= delta;
		// Once theBlackSpot is set, the creature holds frame 5 and unspawns after 5 seconds of
		// stepTime; returning here skips all movement and grabbing.
		if (theBlackSpot) {
			if (stepTime>5) {
				gameScreen.unSpawn(this);
			}
			else {
				frameX = 5;
			}
			return;
		}
		
		if (gameScreen.hero != null) {
			if (body == null) {
				System.out.println("YETI BODY IS NULL");
				return;
			}
			if (gameScreen.hero.body == null) {
				System.out.println("YETI FOUND HERO BODY IS NULL");
				return;
			}
			// True when this body's x is smaller than the hero's. The two ray ends below are taken
			// from the facing edges of each bound.
			heroIsLeft = body.getPosition().x <gameScreen.hero.body.getPosition().x;
			Vector2 myStart = new Vector2(bound.x + (heroIsLeft ? bound.width : 0), bound.y+4);
			Vector2 heroEnd = new Vector2(gameScreen.hero.bound.x + (!heroIsLeft ? gameScreen.hero.bound.width : 0), gameScreen.hero.bound.y+1);
			// Facing only follows the hero while this ray test returns true; otherwise the
			// creature keeps its last facing.
			boolean canSee = castTopoint(myStart, heroEnd, 0.99f);
			if (canSee) faceLeft = heroIsLeft;
			if (stepTime>stepEvery || grabbed != null) {
				// Hold point 2.5 units ahead on the faceLeft side and 1 unit down, recomputed each
				// frame so a carried body follows the creature.
				Vector2 hold = body.getPosition().cpy().add(faceLeft ? 2.5f : -2.5f,-1);
				if (grabbed==null) {
					for (int ei = 0; ei<gameScreen.entities.size; ei++) {
						Entity e = gameScreen.entities.get(ei);
						// A candidate must be live, must have a body, must weigh under 80% of this
						// mass, must not be a sensor, and must lie within grabDistance (5). The
						// first match in entity order that is not a Platform is taken.
						if (e.live && e instanceof SpriteBody && ((SpriteBody)e).body != null && ((SpriteBody)e).body.getMass()<body.getMass() * 0.8f && !((SpriteBody)e).isSensor && body.getPosition().dst(((SpriteBody)e).body.getPosition()) < grabDistance) {
							if (!(e instanceof Platform)) {
								grabbed = ((SpriteBody)e);
								stepTime =0;
								break;
							}
						}
					}
				}
				else {
					if (grabbed.body == null) {
						// A grabbed body that was stored is reloaded, and the rest of this frame
						// is skipped.
						grabbed.loadBody(gameScreen.world);
						return;
					}
					if (throwDir!=null) {
						if (grabbed.body.getPosition().dst(hold) < grabDistance/2 || stepTime>stepEvery + stepFor*5) {
							frameX = 4;
						}
						else {
							frameX = 4;
						}
						// The force is scaled by the target's mass, so every thrown body gets the
						// same acceleration. Once the body is farther than grabDistance from the
						// hold point, it is released and the cycle restarts.
						if (grabbed.body.getPosition().dst(hold) < grabDistance) {
							grabbed.body.applyForceToCenter(throwDir.cpy().scl(grabbed.body.getMass()), true);
						}
						else {
							grabbed = null;
							throwDir = null;
							stepTime =0;
							frameX = 0;
						}
						return;
					}
					else {
						frameX=3;
						// Target velocity is the offset to the hold point divided by grabSpeed. A
						// 2-unit gap asks for 20 units per second, under an effectively unlimited
						// acceleration cap.
						grabbed.accelerateToSpeed(gameScreen, hold.cpy().sub(grabbed.body.getPosition()).scl(1f/grabSpeed), new Vector2(1000000,1000000));
						if (hold.cpy().dst(grabbed.body.getPosition()) < grabDistance/10f) {
							// The throw is armed once the body is within grabDistance/10 (0.5) of
							// the hold point.
							throwDir = throwForce.cpy().scl(Actor.damage).scl(new Vector2(faceLeft ? 1 : -1, 1));
						}
					}
				}
			}
		}
		// The final phase zeroes horizontal speed and resets the timer, the frame and the
		// accumulated step force.
		if (stepTime>stepEvery + stepFor*5) {
			accelerateToSpeed(gameScreen, new Vector2(0, body.getLinearVelocity().y), new Vector2(10,10));
			stepTime = 0;
			frameX = 0;
			stepForceCount = 0;
		}
		else if (stepTime>stepEvery + stepFor*4) {
			frameX = 2;
		}
		else if (stepTime>stepEvery + stepFor*3) {
			frameX = 1;
		}
		else if (stepTime>stepEvery + stepFor*2) {
			frameX = 2;
		}
		else if (stepTime>stepEvery) {
			// Frame 3 means a body is being carried. Once the pause elapses, the creature restarts
			// the timer, sets attacking, rebuilds in the world and turns toward the hero instead
			// of stepping.
			if (frameX==3) {
				stepTime =0;
				attacking = true;
				rebuild(gameScreen.world);
				faceLeft = heroIsLeft;
			}
			else {
				boolean hasGround = !castTopoint(new Vector2(bound.x + (faceLeft ? bound.width+2 : -2), bound.y + 0.3f), new Vector2(bound.x + (faceLeft ? bound.width+2 : -2), bound.y - 4), .9f);
	
				boolean hasWall = castTopoint(new Vector2(bound.x + (faceLeft ? bound.width : 0), bound.y + 0.5f), new Vector2(bound.x + (faceLeft ? bound.width+1 : -1), bound.y + 0.5f), .9f);
				// A step is taken only when the downward probe returns false and the forward probe
				// returns true. Otherwise the creature turns around and restarts the pause.
				if (hasGround&&hasWall) {
					accelerateToSpeed(gameScreen, new Vector2(faceLeft ? stepForce : -stepForce,0), new Vector2(10,10));
					// The footstep sound plays only when the creature enters frame 1, so it sounds
					// once per step rather than every frame.
					if (frameX!=1) {
						game.MM.sfxPlayDist("data/Sounds/Metch Footsteps.mp3",1.25f,.75f,body);
					}
					frameX = 1;
					stepForceCount += (faceLeft ? stepForce : -stepForce);
				}
				else {
					faceLeft = !faceLeft;
					frameX = 0;
					stepTime =0;
				}
			}
		}
	}
	
	@Override
	public void draw(SpriteBatch batch) {
		// the sprite sheet is drawn mirrored relative to faceLeft
		faceLeft = !faceLeft;
		super.draw(batch);
		// Restored right after drawing, so update and physics see the real facing.
		faceLeft = !faceLeft;
	}
	
	

	@Override
	public void takeDamage(float damage, Entity theOtherEntity) {
		if (!theBlackSpot) {
			// Once theBlackSpot is set, hits no longer change the frame, deal damage or play the
			// roar.
			frameX = 4;
			super.takeDamage(damage, theOtherEntity);
			game.MM.sfxPlay("data/Sounds/Metch Roar.mp3", 0.75f, 3f);

		}
	}

}

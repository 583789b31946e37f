/*
 * A ranged wizard boss that turns toward the hero, fires Deathbolt volleys once per timed cycle
 * and answers direct hits with a shield burst. update drives everything from flapCount: during the
 * first howLongShoot seconds of a cycle it fires one volley whose shape depends on fightStage(),
 * afterwards it picks a flying frame from horizontal speed, and once flapCount passes
 * howOftenShoot the cycle restarts. takeDamage only sets flags, so the shield and the follow-up
 * volley happen on later update calls.
 */
package Model.Folks.Wizard;

import Model.Entity;
import Model.Particle;
import Model.Particles.Deathbolt;
import Model.Particles.Fire;
import Model.Particles.Shieldbolt;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class DefaultWizard extends Wizard {
	/**
	 * Seconds since the current firing cycle began; reset at the end of each cycle and whenever
	 * the shield fires.
	 */
	float flapCount;
	/**
	 * Latch that allows one volley per cycle; cleared when a new cycle starts or after a
	 * qualifying hit.
	 */
	boolean shot; 
	/**
	 * Cycle length and firing window in seconds; howOftenShoot is reset to 2.5 before each volley
	 * and lowered by some stages.
	 */
	float howOftenShoot = 2.5f, howLongShoot = 0.5f;
	private boolean shieldsup;
	private Amygdala game;
	
	public DefaultWizard(Amygdala game, float x, float y) {
		super(game, "data/Entities/wizard2.1.png", 4, 1, 1.6f, 1.3f, x, y, 1.1f, 1.8f);
		this.game = game;
		flapCount = 0;
		shot = true;
		shieldsup = false;
		z = 1.5f;
		
		theBlackSpot = false;
		stages = 5;
	}

	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);
		if (game.hero != null) {
			// faceLeft is true when the hero is to the right; in that case bolts spawn at the
			// right edge and fly with positive x.
			faceLeft = bound.x < game.hero.bound.x;
		} else {
			faceLeft = true;
		}
		
		flapCount += delta;
		if (flapCount < howLongShoot) {
			if (!portalexists) {
				if (!shot && game.hero != null) {
					howOftenShoot = 2.5f;
					// Cases 1 and 2 have no break, so stages 1 and 2 run on into the same paired
					// volley as stage 0.
					switch(fightStage()) {
					case 1:
						howOftenShoot = 2f;
					case 2:
						howOftenShoot = 1.75f;
					case 0:
						frameX = 3;
						Particle deathbolt = new Deathbolt(this.game, new Rectangle(bound.x + (!faceLeft ? -0.3f : bound.width), bound.y + bound.height / 2 + 0.35f, 0.35f,0.3f));
						deathbolt.loadBody(world);
						deathbolt.faceLeft = faceLeft;
						
						float speed = 10;
						// Aim at speed 10, e.g. hero 3 right and 4 up gives length 5, unit (0.6,
						// 0.8) and velocity (6, 8) when faceLeft is set; the x sign comes from
						// faceLeft, not from the aim.
						float x = game.hero.bound.x - bound.x;
						float y = game.hero.bound.y - bound.y;
						float vLen = new Vector2(x,y).len();
						x /= vLen; y /= vLen;
						x = Math.abs(x) * (faceLeft ? speed:-speed);
						y *= speed;
						
						deathbolt.body.setTransform(deathbolt.body.getPosition(), (float) Math.toRadians(new Vector2(x,y).angle() + (faceLeft ? 0 : 180)));
						deathbolt.body.setLinearVelocity(x, y);
						game.spawn(deathbolt);
						
						// The second bolt shares the velocity but spawns 0.7 lower, giving two
						// parallel shots.
						Particle lowerDeathbolt = new Deathbolt(this.game, new Rectangle(bound.x + (!faceLeft ? -0.3f : bound.width), bound.y + bound.height / 2 - 0.35f, 0.35f,0.3f));
						lowerDeathbolt.loadBody(world);
						lowerDeathbolt.faceLeft = faceLeft;
						
						lowerDeathbolt.body.setTransform(lowerDeathbolt.body.getPosition(), (float) Math.toRadians(new Vector2(x,y).angle() + (faceLeft ? 0 : 180)));
						lowerDeathbolt.body.setLinearVelocity(x, y);
						game.spawn(lowerDeathbolt);
						
						break;
					case 3: 
						/** MAKES 3 **/
						frameX = 3;
						for (int i = 0; i < 3; i++) {
							Vector2 dir = game.hero.body.getPosition().sub(body.getPosition()).nor().scl(10);
							float range = 30;
							
							// Fan offsets from the aimed direction are 15, 7.5 and 0 degrees, each
							// bolt at speed 10.
							dir = dir.rotate(range/2 - range/4 * i);
							Deathbolt bolt = new Deathbolt(this.game, new Rectangle(bound.x + (!faceLeft ? -0.3f : bound.width), bound.y + bound.height / 2 - 0.35f, 0.35f,0.3f));
							bolt.loadBody(world);
							bolt.faceLeft = faceLeft;
							
							bolt.body.setTransform(bolt.body.getPosition(), (float) Math.toRadians(dir.angle() + (faceLeft ? 0 : 180)));
							bolt.body.setLinearVelocity(dir);
							game.spawn(bolt);
						}
						
						break;
					case 4:
						/** MAKES 6 **/
						frameX = 3;
						// Fires faster with more wizard kills, e.g. 15 kills gives a 1 second
						// cycle.
						howOftenShoot = 2f - (Amygdala.wizardKills / 15f);
						
						for (int i = 0; i < 6; i++) {
							Vector2 dir = game.hero.body.getPosition().sub(body.getPosition()).nor().scl(10);
							float range = 45;
							
							// Six bolts turned by 22.5 minus 5.625 per index: 22.5, 16.875, 11.25,
							// 5.625, 0 and -5.625 degrees.
							dir = dir.rotate(range/2 - range/8 * i);
							Deathbolt bolt = new Deathbolt(this.game, new Rectangle(bound.x + (!faceLeft ? -0.3f : bound.width), bound.y + bound.height / 2 - 0.35f, 0.35f,0.3f));
							bolt.loadBody(world);
							bolt.faceLeft = faceLeft;
							
							bolt.body.setTransform(bolt.body.getPosition(), (float) Math.toRadians(dir.angle() + (faceLeft ? 0 : 180)));
							bolt.body.setLinearVelocity(dir);
							game.spawn(bolt);
						}
						
						break;
					// Any other stage repeats the six-bolt fan but keeps the 2.5 second cycle.
					default:
						/** MAKES 6 **/
						frameX = 3;
						
						for (int i = 0; i < 6; i++) {
							Vector2 dir = game.hero.body.getPosition().sub(body.getPosition()).nor().scl(10);
							float range = 45;
							
							dir = dir.rotate(range/2 - range/8 * i);
							Deathbolt bolt = new Deathbolt(this.game, new Rectangle(bound.x + (!faceLeft ? -0.3f : bound.width), bound.y + bound.height / 2 - 0.35f, 0.35f,0.3f));
							bolt.loadBody(world);
							bolt.faceLeft = faceLeft;
							
							bolt.body.setTransform(bolt.body.getPosition(), (float) Math.toRadians(dir.angle() + (faceLeft ? 0 : 180)));
							bolt.body.setLinearVelocity(dir);
							game.spawn(bolt);
						}
						
						break;
					}
					shot = true;
				}
			}
		} else {

			// Outside the firing window the frame follows horizontal speed: 0 below 0.5, otherwise
			// 1 when moving toward the side faceLeft points to and 2 when moving away.
			if (body != null) {
				if (body.getLinearVelocity().x > 0.5f) {
					frameX = faceLeft ? 1 : 2;
				} else
				if (body.getLinearVelocity().x < -0.5f) {
					frameX = faceLeft ? 2 : 1;
				} else {
					frameX = 0;
				}
			} else {
				frameX = 0;
			}
		}
		// Ending the cycle clears the shot latch, so the next volley fires early in the following
		// window.
		if (flapCount > howOftenShoot) {
			flapCount = 0;
			shot = false;
		}
		
		// Set by takeDamage: spawns one tall Shieldbolt on the hero's side, shoves the wizard away
		// from that side with 5000 sideways and 1000 upward force, and zeroes flapCount; since
		// takeDamage also cleared shot, the next update fires a volley at once.
		if (shieldsup) {
			frameX = 3;
			flapCount = 0;
			Shieldbolt shieldbolt = new Shieldbolt(this.game, new Rectangle(bound.x + (!faceLeft ? -0.3f : bound.width), bound.y + bound.height / 2 + 0.35f, 0.5f,2.5f));
			shieldbolt.loadBody(world);
			shieldbolt.faceLeft = faceLeft;
			game.spawn(shieldbolt);
			body.applyForceToCenter(new Vector2(faceLeft ? -5000 : 5000, 1000) , true);
			shieldsup = false;
		}
	}
	
	@Override
	public void takeDamage(float damage, Entity culprit) {
		// Hits are ignored while portalexists is set. Only culprits other than Fire, Deathbolt and
		// Shieldbolt raise the shield and restart the cycle, so its own bolts and fire cannot
		// chain shields.
		if (!portalexists) {
			super.takeDamage(damage, culprit);
			if (!(culprit instanceof Fire || culprit instanceof Deathbolt || culprit instanceof Shieldbolt)) {
				flapCount = 0;
				shot = false;
				shieldsup = true;
			}
		}
	}
}

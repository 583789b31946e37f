/*
 * A flying dragon boss that keeps itself aloft with a timed wing-beat cycle and chooses between
 * flame breath and fireballs by its distance to the hero. update builds the body when it is
 * missing, advances the flap and fireball timers, and while portalexists is false compares the
 * hero distance with a sweet spot that narrows and oscillates at later fight stages. flameBreath
 * and fireBall are called only from update; fireBall clears the fireBall flag, which update
 * re-arms after a stage-dependent wait.
 */
package Model.Folks.Wizard;

import Model.Actor;
import Model.Entity;
import Model.Particles.Fire;
import Model.Particles.Fireball;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class DragonWizard extends Wizard {
	private Vector2 home;
	private boolean spawnin = false;
	private float flappin = 0, flaptime = 0.75f;
	boolean firesound = false;
	private float fireballWait = 3f;
	private boolean fireBall = true;
	private float fireballTimer = 0;
	private double sinshift = 0;
	
	public DragonWizard(Amygdala game, float x, float y) {
		super(game, "data/Entities/DragonWizardSpriteSheet.1.2.png", 4, 2, 3, 2, x, y, 1.5f, 3);
		gravityScale = 1;
		// Health is 20 × diffScale × (kills + 1), e.g. diffScale 1 and 2 kills gives 60; fewer
		// than 4 kills doubles damageResistance to 0.8.
		health = 20 * (Amygdala.diffScale * Amygdala.wizardKills+Amygdala.diffScale);
		damageResistance = 0.4f;
		if (Amygdala.wizardKills < 4) {
			damageResistance = 0.8f;
		}
		home = new Vector2(x, y);
		stages = 5;
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		super.update(game,delta);
		
		// Without a body the update only builds it and skips the rest of the frame.
		if (body == null) {
			loadBody(game.world);
			return;
		}
		
		boolean heroLeft;
		if (game.heroSpawned) heroLeft = body.getPosition().x > game.hero.body.getPosition().x;
		else heroLeft = false;
		
		flappin += delta;
		fireballTimer += delta;
		frameX = 0;
		// The 0.75 s beat switches frames 0 to 3 at 0.1875, 0.375 and 0.5625 s; each lift force is
		// -0.75 × mass × gravity.y, so from mid-beat two apply, opposing gravity with 1.5 times
		// the body's weight.
		if (flappin > flaptime*0.25f) {
			frameX = 1;
			if (!portalexists) body.applyForceToCenter(new Vector2(0,-0.75f).scl(body.getMass() * game.world.getGravity().y), true);;
		}
		if (flappin > flaptime*0.5f) {
			frameX = 2;
			if (!portalexists) body.applyForceToCenter(new Vector2(0,-0.75f).scl(body.getMass() * game.world.getGravity().y), true);
		}
		if (flappin > flaptime*0.75f) {
			frameX = 3;
		}
		// At the end of each beat the dragon re-faces (faceLeft true when the hero is to the
		// right) and plays the flap sound.
		if (flappin > flaptime) {

			faceLeft = body.getPosition().x<game.hero.body.getPosition().x;
			flappin = 0;

			this.game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Dragon_Squid_WingFlaps_Ace.mp3", 0.8f, 2, body);
		}
		
		frameY = 0;
		if (!portalexists) {
			if (game.heroSpawned) {
				if (game.hero != null) {
					// Breath fires inside sweetspot − tightness/2 and fireballs beyond sweetspot +
					// tightness/2, e.g. under 20 and over 30 at stage 2. From stage 3 the sweet
					// spot swings by ±tightness with a 20π second period, and above stage 3
					// tightness halves to 5. ballnum is stage − 1 capped at 3.
					float sweetspot = 25;
					float tightness = 10;
					int ballnum = (int) Math.min(3, fightStage()-1);
					if (fightStage() > 3) tightness /= 2;
					if (fightStage() > 2) {
						sinshift = (sinshift + delta/10)%(Math.PI*2);
						sweetspot += Math.sin(sinshift)*tightness;
					}
					if (body.getPosition().dst(game.hero.body.getPosition()) < sweetspot - tightness/2 &&
							(fightStage() == 0 || fightStage() > 1)) {
						flameBreath(game);
						frameY = 1;
					}
					if (body.getPosition().dst(game.hero.body.getPosition()) > sweetspot + tightness/2 && 
							fightStage() > 0) {
						if (fireBall) {
							fireBall(game, ballnum);
							this.game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Dragon_Magic_Fireball.mp3", 1, 1, body);
						}
						frameY = 1;
					}
				}
			}
		}
		
		// Fireballs re-arm after max(3, 8 − stage) seconds of fireballTimer, e.g. 6 s at stage 2
		// and 3 s at stage 5.
		if (fireballTimer > Math.max(fireballWait, 8-fightStage()) && !fireBall) {
			fireBall=true;
			fireballTimer=0;
		}
		
	}
	
	private void flameBreath(GameScreen game) {
		// Fire reaches only within 20 units; the firesound latch plays the sound once per approach
		// and resets when the hero leaves that range.
		if (body.getPosition().dst(game.hero.body.getPosition()) < 20) {
			if (!firesound) {
				this.game.MM.sfxPlay("data/Sounds/Dragon Fire.mp3", 1.0f);
				firesound = true;
			}
			
			Vector2 pos = new Vector2(!faceLeft ? bound.x : bound.x + bound.width -1, bound.y + bound.height*0.9f);

			// Rotating (0, 16000) by the angle of (mouth − hero) plus 90 turns it to point from
			// the mouth toward the hero.
			Fire.Burn(game, this, 10, new Rectangle(!faceLeft ? bound.x : bound.x + bound.width, bound.y + bound.height*0.9f, 1, 1), new Vector2(0.7f, 0.7f), new Vector2(0.5f, 2), new Vector2(0, 16000).rotate((pos.cpy().sub(game.hero.body.getPosition()).angle()+90)%360), 15, true, 5);

		} else {
			firesound = false;
		}
	}
	
	private void fireBall(GameScreen game, int fireballs) {
		float variance = 90;
		for (int i = 0; i < fireballs; i++) {
			Fireball fireball = new Fireball(this.game, new Rectangle(!faceLeft ? bound.x : bound.x + bound.width, bound.y + bound.height*0.9f, 0.5f, 0.5f), Actor.damage*1.5f);
			fireball.loadBody(game.world);
			Vector2 pos = new Vector2(!faceLeft ? bound.x : bound.x + bound.width - 1, bound.y + bound.height*0.7f);
			if (fireballs <= 1) {
				// The same rotation at speed 20 aims the shot at the hero while variance is still
				// 90.
				fireball.body.setLinearVelocity(new Vector2(0,20).rotate((pos.cpy().sub(game.hero.body.getPosition()).angle()+variance)%360));		
			} else {
				fireball.body.setLinearVelocity(new Vector2(0,20).rotate((pos.cpy().sub(game.hero.body.getPosition()).angle()+variance)%360));
				
				// With several balls each is turned again by its body angle and a random ±8 ×
				// index degree offset (plus 90 when non-zero), and the next ball's base shot uses
				// this offset instead of 90.
				variance = Math.random() < 0.49f ? -i*8 : i*8;
				fireball.body.setLinearVelocity(fireball.body.getLinearVelocity().cpy().rotate((float) (Math.toDegrees(fireball.body.getAngle()) + variance + (variance > 0 ? 90 : variance < 0 ? 90 : 0))));
			}
			
			game.spawn(fireball);
			
		}
		
		fireBall = false;
		
	}
	
	@Override
	public void takeDamage(float damage, Entity culprit) {
		if (!portalexists) {
			super.takeDamage(damage, culprit);
			if (!(culprit instanceof Fire)) {
				// Non-fire hits push the dragon toward the hero with mass times the distance
				// vector, then it roars.
				body.applyForceToCenter(body.getPosition().sub(gameScreen.hero.body.getPosition()).scl(body.getMass()*-1) , true);
				game.MM.sfxPlay("data/Sounds/Dragon Roar.mp3", 0.75f);
			}
		}
	}
}

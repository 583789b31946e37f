/*
 * Drives an armoured hopping enemy whose armour state is held in frameY: 1 means armoured and 0
 * means stripped. The first hit while armoured costs no health. Instead it strips the armour and
 * sets spawnin, and the next update bursts 18 spikes; the armour returns after six stripped
 * seconds. Every stepEvery seconds, when footed, update picks a jump, walk or leap from ray probes
 * and moves toward the hero when armoured and away when stripped. Between those moves it brakes
 * the body. Contact hurts other non-Mull actors while armoured, but hurts the Mull itself once
 * stripped.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.Particles.MullSpike;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import net.telrerex.amygdala.Amygdala;

public class Mull extends Actor {
	
	private static final float PIN_RESPAWN_TIME = 6;
	/**
	 * stepTime counts seconds since the last move decision, stepEvery is the gap between
	 * decisions, and nakedCount counts seconds spent without armour.
	 */
	private float stepTime = 0, stepEvery = 2, nakedCount = 0;
	/**
	 * Set by takeDamage when the armour is stripped and cleared by the next update after the spike
	 * burst, so each stripping fires one burst.
	 */
	private boolean spawnin;
	private boolean deathsound = false;

	public Mull(Amygdala game, float x, float y) {
		
		super(game, "data/Entities/MullSpriteSheet.1.4.png", 3, 2, 1.6f, 1.6f,
				x, y, 1, .8f, (short) 2, (short) 791);


		FixtureDef footfixture = new FixtureDef();

		footfixture.isSensor = true;

		PolygonShape footBox = new PolygonShape();
		footBox.setAsBox(bound.width / 1.6f, bound.height / 2.4f, new Vector2(
				-.2f, .4f), 0);
		footfixture.shape = footBox;
		footfixture.filter.categoryBits = 2;
		footfixture.filter.maskBits = 791;

		frameY = 1;

		health = 2;
		z = 2.05f;
		weight = 30;
		gemEnergy = 0.5f;

		
		addFixture(footfixture, "bodyTouch");

		seesSpikes = false;

	}

	/**
	 * Ignores the biome argument and asks Biome.check instead: with weight 30 this returns 30 in
	 * grass, 20 in cave or desert and 5 anywhere else.
	 */
	@Override
	public float getWeight(String biome) {

		if (Biome.check("grass")) {
			return weight;
		} else if (Biome.check("cave")) {
			return weight - 10;
		} else if (Biome.check("desert")) {
			return weight - 10;
		} else {
			return weight - 25;
		}

	}

	public void update(GameScreen game, float delta) {

		// The move forces are built every frame and scaled by getTimestep()/60, so a timestep of
		// 60 uses them as written and 30 halves them. Each is later multiplied by the body mass
		// and mirrored by the facing.
		Vector2 jump = new Vector2(200, 1500).scl(game.getTimestep() / 60f);
		Vector2 leap = new Vector2(700, 2500).scl(game.getTimestep() / 60f);
		Vector2 walk = new Vector2(600, 0).scl(game.getTimestep() / 60f);

		super.update(game, delta);

		// Resistance follows the armour row: 0.9 while armoured and 0 while stripped. After more
		// than PIN_RESPAWN_TIME stripped seconds, frameY returns to 1 and the count resets.
		if (!theBlackSpot) {
			if (frameY == 0) {
				// currently have no armour
				if (damageResistance != 0f)
					damageResistance = 0f;
				nakedCount += delta;
				if (nakedCount > PIN_RESPAWN_TIME) {
					frameY = 1;
					nakedCount = 0;
				}
			} else {
				if (damageResistance != 0.90f)
					damageResistance = 0.90f;
			}
		}
		// mechanics
		// if air born or already under force of jump and not yet landed dont
		// jump

		stepTime += delta;

		if (health <= 0)
			theBlackSpot = true;

		// Once dying, the call sound plays a single time, guarded by deathsound. The Mull is drawn
		// upside down until stepTime reaches stepEvery, and then it is removed.
		if (theBlackSpot) {
			if (!deathsound) {
				if(gameScreen!= null && (gameScreen.heroSpawned && body != null && gameScreen.hero.body != null)){
					this.game.MM.sfxPlayDist("data/Sounds/" + "Mull Call.mp3",1f, this.body);
				}else{
					this.game.MM.sfxPlayDist("data/Sounds/" + "Mull Call.mp3",.5f, 1f, this.body);
				}
				deathsound = true;
			}
			if (stepTime < stepEvery)
				upsideDown = true;
			else
				game.unSpawn(this);
		}

		// Without a body it reloads one and skips the rest of the frame, since everything below
		// reads body.
		if(body == null) {
			System.out.println("MULL BODY NULL. ATTEMPTING TO FIX");
			this.loadBody(world);
			return;
		}
		// animations

		if (isFooted() && body.getLinearVelocity().len() > .05f) {

			// The walk frame comes from elapsed time: stepTime 0.5 gives (0+1)%3 = 1 and 1.5 gives
			// (1+1)%3 = 2.
			int step = (int) ((Math.floor((stepTime / 1.0)) + 1) % 3);
			frameX = step;
		} else {
			frameX = 0;
		}

		if (stepTime > stepEvery && isFooted()) {

			if (game.hero != null)
				this.faceLeft = (game.hero.bound.x > this.bound.x);
			// faceLeft is true when the hero is to the right, and the forces below push right in
			// that case, so an armoured Mull moves toward the hero; a stripped one flips and moves
			// away.
			if (frameY == 0)
				faceLeft = !faceLeft;
			// Three probes run in order to decide the move. If the short cast ahead and upward
			// returns false, it jumps. Otherwise, if the cast downward from 2.5 units ahead
			// returns false, it walks. Otherwise, if either diagonal cast 3 to 15 units ahead
			// returns false, it leaps. When all three return true, no force is applied, but
			// stepTime still resets.
			if (!castTopoint(new Vector2(getBodyBox().x
					+ (faceLeft ? this.bound.width : 0), this.bound.y + .5f),
					new Vector2(this.bound.x
							+ (faceLeft ? this.bound.width + 2 : -2), this.bound.y + 2), 0.9f)) {
				// can jump
				body.applyForceToCenter(jump.cpy()
						.scl(body.getMass())
						.scl((faceLeft ? 1 : -1), 1), true);
				if(game.heroSpawned && body != null && game.hero.body != null){
					this.game.MM.sfxPlayDist("data/Sounds/" + "Mull Jump.mp3",.9f, this.body);
				}else{
					this.game.MM.sfxPlay("data/Sounds/" + "Mull Jump.mp3", 1f, .9f);
				}
				frameX = 1;
			} else if (!castTopoint(
					new Vector2(this.bound.x
							+ (faceLeft ? this.bound.width + 2.5f : -2.5f),
							this.bound.y + .3f),
					new Vector2(this.bound.x
							+ (faceLeft ? this.bound.width + 2.5f : -2.5f),
							this.bound.y - 8), (float) 0.99)) {
				// walk forward
				body.applyForceToCenter(walk.cpy()
						.scl(body.getMass())
						.scl((faceLeft ? 1 : -1), 1), true);
				frameX = 1;
			} else if (!castTopoint(
					new Vector2(this.bound.x
							+ (faceLeft ? this.bound.width + 15 : -15),
							this.bound.y + 5),
					new Vector2(this.bound.x
							+ (faceLeft ? this.bound.width + 3 : -3),
							this.bound.y - 5), (float) 0.9)
					|| !castTopoint(
							new Vector2(this.bound.x
									+ (faceLeft ? this.bound.width + 15 : -15),
									this.bound.y - 5),
							new Vector2(this.bound.x
									+ (faceLeft ? this.bound.width + 3 : -3),
									this.bound.y + 5), (float) 0.9)) {
				// leap
				body.applyForceToCenter(leap.cpy()
						.scl(body.getMass())
						.scl((faceLeft ? 1 : -1), 1), true);
				if(game.heroSpawned && body != null && game.hero.body != null){
					this.game.MM.sfxPlayDist("data/Sounds/" + "Mull Jump.mp3",.7f, this.body);
				}else{
					this.game.MM.sfxPlay("data/Sounds/" + "Mull Jump.mp3", .5f, 1f);
				}
				frameX = 1;
			}
			stepTime = 0;
		} else {
			// Between moves, a force of minus velocity times mass is applied each frame, which
			// brakes the drift left by the last push.
			body.applyForceToCenter(
					body.getLinearVelocity().scl((body.getMass() * -1)), true);
		}

		if (spawnin) {

			if(gameScreen!= null && (gameScreen.heroSpawned && body != null && gameScreen.hero.body != null)){
				this.game.MM.sfxPlayDist("data/Sounds/" + "Mull Spike Explosion.mp3",1f, this.body);
			}else{
				this.game.MM.sfxPlay("data/Sounds/" + "Mull Spike Explosion.mp3", .5f, 1f);
			}
			
			// Spikes are spread by the integer step 360/18 = 20 degrees, giving angles 0 to 340,
			// and those past 180 are flipped. Each is pushed outward by 750 times the Mull's own
			// mass, rotated by the angle plus 90.
			int count = 18;

			for (int i = 0; i < count; i++) {
				MullSpike spike = new MullSpike(this.game, new Rectangle(
						this.body.getPosition().x, this.body.getPosition().y,
						.25f, .125f));
				spike.loadBody(game.world);

				float ang = (float) (i * (360 / count));
				spike.body.setTransform(spike.body.getPosition(), (float) Math
						.toRadians(ang));
				if (ang > 180)
					spike.upsideDown = true;
				spike.body.applyForceToCenter(
						new Vector2(0, body.getMass() * 750).rotate(ang + 90),
						true);
				game.spawn(spike);

			}


			spawnin = false;
		}

	}

	/**
	 * While armoured, a hit costs no health: it only strips the armour and queues the spike burst.
	 * Once stripped, the damage goes to Actor and stepTime resets, so the next move waits a full
	 * stepEvery. A Mull that is not rising also gets an upward kick of 750 times its mass.
	 */
	@Override
	public void takeDamage(float damage, Entity culprit) {
		if (!theBlackSpot) {
			if (frameY == 1) {
				frameY = 0;
				spawnin = true;
			} else {
				super.takeDamage(damage, culprit);
				stepTime = 0;
				if (body.getLinearVelocity().y <= 0)
					body.applyForceToCenter(
							new Vector2(0, 750).scl(body.getMass()), true);
			}
		}
	}

	/**
	 * Other Mulls are ignored, and so is every contact while dying. Otherwise the armour row
	 * decides who is hurt by this Mull's damage value: the other actor while armoured, or this
	 * Mull once stripped.
	 */
	public void collidedWith(Entity theOtherEntity) {
		if (theOtherEntity instanceof Actor
				&& !(theOtherEntity instanceof Mull) && !theBlackSpot) {
			if (frameY == 1)
				((Actor) theOtherEntity).takeDamage(damage, this);
			else
				takeDamage(damage, theOtherEntity);
		}

	}

}

/*
 * Runs a slow stepping enemy on a stepTime cycle. After stepEvery seconds it sets its facing from
 * the hero and, while the probes allow, pushes sideways every frame, adding each push to
 * stepForceCount. After stepEvery plus stepFor it shows frame 2, and after stepEvery plus twice
 * stepFor it pushes back with 0.9 times the summed force and restarts the cycle. A dying Ponguon
 * is frozen once and removed after stepEvery seconds.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Entity;

import Screens.GameScreen;

import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class Ponguon extends Actor {

	float stepTime;
	/**
	 * The cycle in seconds is 4 of waiting, then two 0.2-second phases. stepForce is the per-frame
	 * push, and stepForceCount is the signed total pushed during the current step.
	 */
	float stepEvery = 4, stepFor = 0.2f, stepForce = 750, stepForceCount = 0;
	boolean frozen = false;
	
	public Ponguon(Amygdala game, float x, float y) {

		super(game, "data/Entities/PonguonSpriteSheet.1.3.png", 5, 1, 1.4f,
				1.8f, x, y, 2f, 2.5f, (short) 2, (short) 791);

		stepTime = 0;
		this.z = 1;
		this.gemEnergy = 0.5f;
		health = 3;
		weight = 35;
		seesSpikes = false;

	}

	/**
	 * Chooses through Biome.check rather than the argument: 35 in rural or forest, 20 in cave, 30
	 * in grass and 0 elsewhere.
	 */
	@Override
	public float getWeight(String biome) {

		if (Biome.check("rural")) {
			return weight;
		} else if (Biome.check("cave")) {
			return weight - 15;
		} else if (Biome.check("grass")) {
			return weight - 5;
		} else if (Biome.check("forest")) {
			return weight;
		}

		return 0;
	}

	public void update(GameScreen game, float delta) {

		super.update(game, delta);
		stepTime += delta;
		// While dying, frame 4 is held, freeze runs a single time, and removal waits until
		// stepTime passes stepEvery.
		if (this.theBlackSpot) {
			this.frameX = 4;
			if (stepTime > stepEvery) {
				System.out.println("removing");
				game.unSpawn(this);

			}
			if (!frozen) {
				this.freeze();
				frozen = true;
			}
			return;
		}
		
		if(body == null) {
			System.out.println("PONGUON BODY NULL. ATTEMPTING TO FIX");
			loadBody(world);
		}else{
			// fall frame
			if (body.getLinearVelocity().y <= -0.1f) {
				frameX = 3;
			} else if (frameX == 3) {
				frameX = 0;
			}
			 
	
			
	
			// Example with the defaults: it pushes from 4.0 to 4.2 s and shows frame 2 until 4.4
			// s, then brakes. Three frames pushing right sum to 2250, so the brake is -2025.
			if (stepTime > stepEvery + (stepFor * 2)) {
				this.body.applyForceToCenter(new Vector2(-stepForceCount * .9f, 0),
						true);
				stepTime = 0;
				frameX = 0;
				stepForceCount = 0;
			} else if (stepTime > stepEvery + stepFor) {
				frameX = 2;
			} else if (stepTime > stepEvery) {
				// faceLeft is true when the hero is to the right, and the push is then negative,
				// so each step carries it away from the hero. The push happens only when the first
				// cast returns false and the second returns true.
				if (game.hero != null)
					this.faceLeft = (game.hero.bound.x > this.bound.x);
				if (!castTopoint(
						new Vector2(this.bound.x
								+ (!faceLeft ? this.bound.width + 1.5f : -1.5f),
								this.bound.y + .3f),
						new Vector2(this.bound.x
								+ (!faceLeft ? this.bound.width + +1.5f : -1.5f),
								this.bound.y - 8), (float) 0.9)
						&& castTopoint(
								new Vector2(this.bound.x
										+ (!faceLeft ? this.bound.width : 0),
										this.bound.y + .5f),
								new Vector2(this.bound.x
										+ (!faceLeft ? this.bound.width + 1
												: -1), this.bound.y + .5f),
								(float) 0.9f)) {
					this.body.applyForceToCenter(new Vector2(
							(faceLeft ? -stepForce : stepForce), 0), true);
					frameX = 1;
					stepForceCount += (faceLeft ? -stepForce : stepForce);
				}
			}
		}
	}

	/**
	 * Taking damage shows frame 3, the fall frame, and resets stepTime, which restarts the
	 * four-second wait before the next step.
	 */
	public void takeDamage(float damage, Entity culprit) {
		if (!theBlackSpot) {
			super.takeDamage(damage, culprit);
			this.frameX = 3;
			stepTime = 0;
			if(gameScreen!= null && (gameScreen.heroSpawned && body != null && gameScreen.hero.body != null)){
				game.MM.sfxPlayDist("data/Sounds/" + "Punguon CallAshton.wav",
						1f, this.body);
			}else{
				game.MM.sfxPlayDist("data/Sounds/" + "Punguon CallAshton.wav",
						1f, 1f, this.body);
			}
		}
	}

}

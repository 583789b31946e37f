/*
 * A spike that stays hidden and harmless until the Trigger in linked sets its entry in
 * GameScreen.triggerFlags to 1; it then rises and hurts any touching Actor other than the Wizard.
 * On the first update that has a body, update records the rest height. While the flag is 1 it
 * drives the body up to 1.6 above that height; otherwise it drives the body back down and clears
 * active once the spike is at rest.
 */
package Model;

import Model.Folks.Wizard.Wizard;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

import net.telrerex.amygdala.Amygdala;

public class TrapSpike extends Spikes {
	public boolean active = false;
	public boolean initiated = false;
	public boolean extractedTrigger = false;
	public Trigger linked;
	private float weight = 45;
	private float x, y;
	private boolean up = true;
	
	/**
	 * extractedTrigger is set here, so update does not spawn linked.
	 */
	public TrapSpike(Amygdala game, float x, float y, Trigger trig, String biome) {
		super(game, x, y, biome);
		damage = 1;
		extractedTrigger = true;
		linked = trig;
		z=-1;
		strength = 0;
	}
	
	public TrapSpike(Amygdala game, float x, float y, String biome, float angle) {
		super(game, x, y, biome);
		damage = 1;
		extractedTrigger = true;
		bodyDef.angle = angle * MathUtils.degreesToRadians;
		rotation = angle;
		strength = 0;
		if (angle != 0) {
			up = false;
		}
		z = -1;
	}
	
	public TrapSpike(Amygdala game, float x, float y, String biome) {
		super(game, x, y, biome);
		damage = 1;
		z = -1;
		strength = 0;
	}
	
	/**
	 * Scales the base weight by wizard kills; for example, 3 kills give 45 and 0 kills give 0.
	 */
	@Override
	public float getWeight(String biome) {
		return weight*(Amygdala.wizardKills/3f);
	}
	
	@Override
	public void collidedWith(Entity e) {
		if (e instanceof Actor && !(e instanceof Wizard)) {
			if (active) {
				((Actor)e).takeDamage(damage, this);
			}
			
		} else if (e instanceof Particle) {
		}
	}
	
	@Override
	public void draw(SpriteBatch g2d) {
		if (active) {
			super.draw(g2d);
		}
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);
		// The first y read from a body becomes the rest height that both the rise and the return
		// are measured from.
		if (!initiated && body != null) {
			y = body.getPosition().y;
			initiated = true;
		}
		if (!extractedTrigger) {
			game.spawn(linked);
			extractedTrigger = true;
		}
		if (GameScreen.triggerFlags.containsKey(linked.identifier) && GameScreen.triggerFlags.get(linked.identifier) == 1) {
			// The sound plays once per rise, because active stays true until the spike is back at
			// rest.
			if (!active) {
				this.game.MM.sfxPlay("data/Sounds/Spike Trap Activate CORRECTED.mp3");
				active = true;
			}
			// Rises at 12 until it passes 1.6 above rest, then holds still.
			if (body.getPosition().y <= y + 1.6f ) {
				body.setLinearVelocity(0, 12);
			} else {
				body.setLinearVelocity(0, 0);
			}			
		} else {
			// Sinks at 5 until it is at or below rest; only then does it stop hurting and drawing.
			if (body.getPosition().y > y) {
				body.setLinearVelocity(0, -5);
			} else {
				active = false;
				body.setLinearVelocity(0, 0);
			}
		}		
	}
}

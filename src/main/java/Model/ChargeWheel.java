/*
 * Defines a kinematic wheel the hero cranks by holding DOWN while touching it. Charge builds up
 * and spins the wheel. After release the charge decays and the wheel unwinds back to zero
 * rotation. Any touching Block stops it. While rotated, it publishes 1+charge under its identifier
 * in GameScreen.triggerFlags; otherwise it publishes 0 and clears the charge.
 */
package Model;

import Model.Folks.Hero;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class ChargeWheel extends SpriteBody {
	
	public int wheelLink = 0;
	private float charge = 0;
	private float chargeAmount = 0;
	private final float MAX_CHARGE = 3f;
	private final float ROTATE_SPD = 0.75f;
	public int identifier;
	/**
	 * A static counter shared by all wheels; each new wheel takes the next number, and nothing
	 * here resets it.
	 */
	public static int identifierPos = 0;
	
	private boolean dir_left = false;
	private boolean charging = false;

	public ChargeWheel(Amygdala game, float x, float y) {
		super(game, BodyDef.BodyType.KinematicBody, "data/Entities/Wheel.1.1.png", new Rectangle(x, y, 3,3),
				new Vector2(1,1), new Vector2(1,1), true, (short) 64,
				(short) 1087);
		this.z = -1;
		identifier = identifierPos;
		identifierPos ++;
	}

	@Override
	public void update(GameScreen game, float delta) {
		boolean blocked = false;
		if (!collidingWith.isEmpty()){
			for (Entity e : collidingWith){
				if (e instanceof Block){
					blocked = true;
				}
				if (e instanceof Hero){
					if (GameScreen.controlFlags.containsKey("DOWN") && 
							GameScreen.controlFlags.get("DOWN")> 0){
						// Cranking adds 7 charge per second of held DOWN.
						this.chargeAmount += delta * 7f;
						charging = true;
					}
					else{
						charging = false;
					}
				}
			
			}
		}else{
			if (charging){charging = false;}
		}
		// Charge is added only below MAX_CHARGE and under 180 degrees of rotation, so one step can
		// still push it past the maximum. The spin speed is charge*0.75.
		if (chargeAmount > 0 && charge < MAX_CHARGE && rotation < 180){
			if (body != null){
				charge += chargeAmount;
				chargeAmount = 0;
				body.setAngularVelocity(charge * ROTATE_SPD);
			}
		}else{
			chargeAmount = 0;
		}
		if (rotation > 180 && body != null){
			if (charge > 0){
				body.setAngularVelocity(0);
			}
		}
		if (!blocked){
			if (charge > 0){
				if (!charging){
					// Decay is applied per update rather than scaled by delta: 0.75*1.5/3/π, about
					// 0.119 per update.
					charge = (float) (charge - ROTATE_SPD * 1.5f / MAX_CHARGE / Math.PI);
				}
				if (body != null && body.getAngularVelocity() > 0){
					if (body.getAngularVelocity() > 0 && body.getAngularVelocity() < 0.05f){
						body.setAngularVelocity(0);
					}
				}
			}else {
				if (body != null){
					if (rotation > 0){
						// With no charge left, the wheel turns back at -1.125 until rotation
						// reaches 0.
						body.setAngularVelocity(-1.125f);
					}else{
						if (body.getAngularVelocity() != 0){
							body.setAngularVelocity(0);
						}
					}
				}
			}
		}
		
		else {
			
			
			if (body != null && body.getAngularVelocity() != 0){
				body.setAngularVelocity(0);
			}
			
		}
		// Charge is cleared whenever the wheel is at zero rotation or below, or has no body.
		if (rotation > 0 && charge >= 0 && body != null){
			GameScreen.triggerFlags.put(identifier, 1+charge);
		}else{
			GameScreen.triggerFlags.put(identifier, 0.0f);
			charge = 0;
		}
		if (body != null && body.getAngularVelocity() != 0){
			this.game.MM.playLoop("data/Sounds/Gameplay/AMGDL_InGame_Crank_Loop.mp3", 1.0f, body);
		}
		super.update(game, delta);
	}

}

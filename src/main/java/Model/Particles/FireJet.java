/*
 * A static nozzle that emits fire according to its type, driven by the shared
 * GameScreen.triggerFlags map. Type 0 streams fire while its linked flag equals 1. Type 1 streams
 * fire until any of its linked flags turns non-zero and then lets the flame die down. Type 2 lobs
 * a fireball once each time its flag is set to 1 and then clears the flag. The death field is
 * reused as the lifetime passed to each burst, so it sets how far the flame reaches.
 */
package Model.Particles;

import Level.Biome;

import Model.Actor;
import Model.Particle;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

public class FireJet extends Particle {
	protected float death = 0.4f;
	public boolean extractedTrigger = false;
	public int linked = 0;
	protected int type = 0;
	/**
	 * Base spawn weight; getWeight scales it by the number of wizard kills.
	 */
	final float weight = 30;
	public ArrayList<Integer> links;
	public FireJet(Amygdala game, float x, float y, float angle) {
		super(game, BodyDef.BodyType.StaticBody, "data/Entities/Nozzle.1.1.png", new Vector2(1,1),
				new Rectangle(x,y,0.5f,0.5f), new Vector2(1,1), 0f, 
				(short) 8 , (short)(0));
		bodyDef.angle = (float) (Math.toRadians(angle));
		z = 1;
	}
	public FireJet(Amygdala game, float x, float y, float angle, int type, int linkId) {
		super(game, BodyDef.BodyType.StaticBody, "data/Entities/Nozzle.1.1.png", new Vector2(1,1),
				new Rectangle(x,y,0.5f,0.5f), new Vector2(1,1), 0f, 
				(short) 8 , (short)(0));
		bodyDef.angle = (float) (Math.toRadians(angle));
		// links is only created here; the first constructor leaves it null and its default type 0
		// never reads it.
		links = new ArrayList<Integer>();
		z = 1;
		this.type=type;
		this.linked = linkId;
		links.add(linkId);
		if(type==2){
			// For type 2, death works as a cooldown timer, so starting it above zero delays the
			// first shot until it passes 1 and wraps to 0.
			death = 0.1f;
		}
	}
	@Override
	public float getWeight(String biome){
		// The biome argument is ignored in favour of Biome.check; with 6 wizard kills this gives
		// 60 in grass, cave or rural, 90 in desert, and 0 anywhere else or with no kills.
		if(Biome.check("grass")) return weight*(Amygdala.wizardKills/3f);
		else if(Biome.check("cave")) return weight*(Amygdala.wizardKills/3f);
		else if(Biome.check("rural")) return weight*(Amygdala.wizardKills/3f);
		else if(Biome.check("desert")) return weight*(Amygdala.wizardKills/2f);
		else return 0;
	}
	
	
	@Override
	public void update(GameScreen game, float delta){
		if(type==0){
			if(Screens.GameScreen.triggerFlags.containsKey(linked) && 
					GameScreen.triggerFlags.get(linked)==1){
				// The flame grows back after a restart: from 0 at 60 fps it gains about 0.0125 per
				// frame and passes 0.3 in roughly 24 frames.
				if(death<0.3f) death+=delta*0.75f;
				// A nozzle turned about 180 degrees, within 0.1 radians, emits from just below
				// itself instead of just above.
				Fire.Burn(game, this, 5, new Rectangle(bound.x+bound.width/2, (Math.abs(bodyDef.angle - Math.toRadians(180))<.1f?
						bound.y-.9f:bound.y+.2f), bound.width/2, bound.height/2),new Vector2(bound.width/4,bound.height/4), 
						new Vector2(.35f,.55f), 
						new Vector2(0,750).rotate((float) Math.toDegrees(bodyDef.angle)+(MathUtils.PI)),
							4, true, .35f, death);	
			}else{
				death = 0;
			}
			
		} else if(type==1){
			boolean triggered = false;
			for(Integer i:links){
				if(Screens.GameScreen.triggerFlags.containsKey(i)){
					if(GameScreen.triggerFlags.get(i)!=0){
						triggered = true;
					}
				}else{
					// Links missing from the map are added as 0, so a trigger that has never fired
					// counts as not fired.
					GameScreen.triggerFlags.put(i,0f);
				}
			}
			if(!triggered){
				// The flame lengthens by a third of elapsed time up to a cap of 0.4.
				if(death<0.4f) death+=delta/3; else death = 0.4f;
				Fire.Burn(game, this, 5, new Rectangle(bound.x+bound.width/2, (Math.abs(bodyDef.angle - Math.toRadians(180))<.1f?
						bound.y-.9f:bound.y+.2f), bound.width/2, bound.height/2),new Vector2(bound.width/4,bound.height/4), 
						new Vector2(.35f,.55f), 
						new Vector2(0,750).rotate((float) Math.toDegrees(bodyDef.angle)),
							4, true, .35f, death);	
			}else {
				// burn down the remaining flame after the trigger fires
				if(death>0){
					// After a trigger fires, the flame shortens at half of elapsed time from a
					// narrower strip until it reaches 0.
					death-=delta/2;
					Fire.Burn(game, this, 5, new Rectangle(bound.x+bound.width/2, (Math.abs(bodyDef.angle - Math.toRadians(180))<.1f?
							bound.y-.9f:bound.y+.2f), bound.width/4, bound.height),new Vector2(bound.width/4,bound.height/4), 
							new Vector2(.35f,.55f), 
							new Vector2(0,750).rotate((float) Math.toDegrees(bodyDef.angle)),
								4, true, .35f, death);	
				}else death = 0; 
		
		}
		}else if(type==2){
			if(Screens.GameScreen.triggerFlags.containsKey(linked) && 
					GameScreen.triggerFlags.get(linked)==1){
				if(body!=null) {if(death<=0){
					// MathUtils.random(0, 1) is inclusive, so a shot yields either no fireball or
					// one.
					fireBall(game,MathUtils.random(0, 1));
					
						// Clearing the flag limits each trigger pulse to a single shot; the else
						// branch then resets the timer so the next pulse fires at once.
						Screens.GameScreen.triggerFlags.put(linked, 0f);
					
					death+=delta;
				}else{
					death+=delta;
					if(death>1) death = 0;
				}}
			}else{
				death = 0;
			}
		}
		
	}
	@Override
	public void draw(SpriteBatch batch){
		super.draw(batch);
		
	}
	private void fireBall(GameScreen game, int fireballs){
		for(int i =0; i<fireballs; i++){
		Fireball f = new Fireball(this.game, 
				new Rectangle((!faceLeft)? bound.x : bound.x+bound.width, bound.y+bound.height * 0.9f, .35f,.35f), Actor.damage*1.5f);
		f.gravityScale = 1;
		f.deathTime = 6f;
		f.loadBody(game.world);
		f.body.setLinearVelocity(new Vector2(0,20)
				.rotate((float)(body.getAngle()*(180/Math.PI))+MathUtils.random(-15, 15)));
		game.spawn(f);
		}		
	
	}
}

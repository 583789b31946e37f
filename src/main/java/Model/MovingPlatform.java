/*
 * Drives a kinematic platform each frame by setting its body's velocity according to one of five
 * movement modes, then pushes every Actor touching it along with it. The constructors pick a
 * sprite from the current biome, record the start position and travel distance, and derive speed
 * from the mode and the global wizard kill count. Modes 2, 3 and 4 move only while a trigger id
 * listed in links has a non-zero value in the screen's shared triggerFlags map, and update adds
 * any missing id to that map with 0.
 */
package Model;

import Level.Biome;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

public class MovingPlatform extends ActorPlatform{
	
	private float initX;
	private float initY;
	/**
	 * Travel range in world units; how it bounds the motion depends on type, as traced in update.
	 */
	private float distance;
	/**
	 * Current direction: true means up for type 0 and right for types 1, 2 and 4.
	 */
	private boolean up;
	/**
	 * Movement mode from 0 to 4; any other value sets no velocity in update, but the carry forces
	 * still apply.
	 */
	private int type;
	private float speed = 2;
	public int linked=0;
	/**
	 * Trigger ids checked in update; any one of them with a non-zero flag activates modes 2 to 4.
	 * Starts empty.
	 */
	public ArrayList<Integer> links;
	/**
	 * Multiplier for the sideways carry force, which is also scaled by the rider's mass.
	 */
	private static float GROUNDGRIP = 5;

	/**
	 * This constructor leaves up false, so type 0 starts downward and types 1 and 2 start
	 * leftward.
	 */
	public MovingPlatform(Amygdala game, float x, float y, String biome, int type, float dist) {
		// The sprite comes from Biome.getBiome(): fallout and cave each have their own texture,
		// and anything else gets the cedar one. The body is kinematic, so the velocity set in
		// update moves it without gravity acting on it.
		super(game, new Rectangle(x, y, 4, 0.5f), Biome.getBiome().equalsIgnoreCase("fallout")?"data/FalloutMechanicalPlatform.1.1.png":(Biome.getBiome().equalsIgnoreCase("cave")?"data/MechanicalPlatform.1.1.png":"data/CedarMechanicalPlatform.1.1.png"), new Vector2(1,1), BodyDef.BodyType.KinematicBody, new Vector2(1.05f,1.6f));
		this.type = type;
		distance = dist;
		links = new ArrayList<Integer>();
		
		initX = x;
		initY = y;
		z = 1.4f;
		
		// Speed grows with Amygdala.wizardKills; with 4 kills type 0 gets 3 + 4/4 = 4 and type 1
		// gets 4 + 4/3 ≈ 5.33.
		if(this.type == 0){
			speed = 3+Amygdala.wizardKills/4f;
		}else if(this.type == 1){
			speed = 4+Amygdala.wizardKills/3f;
		}else if(this.type == 2){
			speed = 4+Amygdala.wizardKills/3f;
		}else{
			speed = 2+Amygdala.wizardKills/2f;
		}
		
		// Turns off the landing-particle bursts that Platform spawns on hard impacts.
		particles = false;
	}
	
	public MovingPlatform(Amygdala game, float x, float y, String biome, int type, float dist, boolean dir) {
		super(game, new Rectangle(x, y, 4, 0.5f), Biome.getBiome().equalsIgnoreCase("fallout")?"data/FalloutMechanicalPlatform.1.1.png":(Biome.getBiome().equalsIgnoreCase("cave")?"data/MechanicalPlatform.1.1.png":"data/CedarMechanicalPlatform.1.1.png"), new Vector2(1,1), BodyDef.BodyType.KinematicBody, new Vector2(1.05f,1.6f));
		this.type = type;
		distance = dist;
		initX = x;
		initY = y;
		links = new ArrayList<Integer>();
		
		up = dir;
		z = 1.4f;
		
		if(this.type == 0){
			speed = 3+Amygdala.wizardKills/4f;
		}else if(this.type == 1){
			speed = 4+Amygdala.wizardKills/3f;
		}else if(this.type == 2){
			speed = 4+Amygdala.wizardKills/3f;
		}else{
			speed = 2+Amygdala.wizardKills/2f;
		}
		
		particles = false;

	}
	
	/**
	 * Only this constructor sets linked and z, and its speed table differs: type 2 gets 7 +
	 * kills/3 and type 4 a fixed 2.
	 */
	public MovingPlatform(Amygdala game, float x, float y, String biome, int type, float dist, boolean dir, int id, float z) {
		super(game, new Rectangle(x, y, 4, 0.5f), Biome.getBiome().equalsIgnoreCase("fallout")?"data/FalloutMechanicalPlatform.1.1.png":(Biome.getBiome().equalsIgnoreCase("cave")?"data/MechanicalPlatform.1.1.png":"data/CedarMechanicalPlatform.1.1.png"), new Vector2(1,1), BodyDef.BodyType.KinematicBody, new Vector2(1.05f,1.6f));
		this.type = type;
		distance = dist;
		initX = x;
		initY = y;
		linked = id;
		links = new ArrayList<Integer>();
		
		up = dir;
		this.z = z;
		
		if(this.type == 0){
			speed = 3+Amygdala.wizardKills/4f;
		}else if(this.type == 1){
			speed = 4+Amygdala.wizardKills/3f;
		}else if(this.type == 2){
			speed = 7+Amygdala.wizardKills/3f;
		}else if(this.type == 4){
			speed = 2;
		}else{
			speed = 3+Amygdala.wizardKills/2f;
		}
		
		particles = false;

	}
	
	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);
		
		// Velocity and carry forces need a loaded body; before that exists only super.update runs.
		if(body != null){
		if(type == 0){
			if(up){
				body.setLinearVelocity(new Vector2(0,speed));
				// Type 0 moves between initY + distance and initY - height - distance; with initY
				// 10, distance 3 and height 0.5 it turns at 13 and at 6.5.
				if(bound.y>= (initY + distance)){
					up = false;
				}
			}else{
				body.setLinearVelocity(new Vector2(0,-speed));
				if(bound.y<= (initY-bound.height-distance)){
					up = true;
				}
			}
		}else if(type == 1){
			if(up){
				body.setLinearVelocity(new Vector2(speed,0));
				// Type 1 turns when its x reaches initX + distance - width or falls to initX -
				// distance; with initX 20, distance 5 and width 4 it shuttles between 15 and 21.
				if(bound.x>= (initX + distance - bound.width)){
					up = false;
				}
			}else{
				body.setLinearVelocity(new Vector2(-speed,0));
				if(bound.x<= (initX-distance)){
					up = true;
				}
			}
		}else if(type == 2){ // two way horiz moving platform
			boolean triggered = false;
			// Any non-zero linked flag triggers the platform; ids not yet in the map are added
			// with 0 so that later lookups find them.
			for (Integer i: links){
				if (game.triggerFlags.containsKey(i)){
					if (game.triggerFlags.get(i) != 0){
						triggered = true;
					}
				}else{
					game.triggerFlags.put(i,0.0f);
				}
			}
			
			if(triggered){
				if(up){
					body.setLinearVelocity(new Vector2(speed,0));
					if(bound.x>= (initX + distance - bound.width)){
						up = false;
					}
				}else{
					body.setLinearVelocity(new Vector2(-speed,0));
					if(bound.x<= (initX-distance)){
						up = true;
					}
				}
			}else{
				// When untriggered, a type 2 platform halts where it is rather than returning to
				// its start.
				body.setLinearVelocity(new Vector2(0,0));
			}
		}else if(type == 3){// "trap door"
			boolean triggered = false;
			for (Integer i: links){
				if (game.triggerFlags.containsKey(i)){
					if (game.triggerFlags.get(i) != 0){
						triggered = true;
					}
				}else{
					game.triggerFlags.put(i,0.0f);
				}
			}
			
			if(triggered){
				// Type 3 rises at 2 units per second while triggered until its y passes initY +
				// distance, and otherwise sinks at 0.35 back down to initY.
				if(bound.y<= (initY+distance)){
					body.setLinearVelocity(new Vector2(0,2));
				}else{
					body.setLinearVelocity(new Vector2(0,0));
				}
			}else{
				if(bound.y > initY){
					body.setLinearVelocity(new Vector2(0,-0.35f));
				}else{
					body.setLinearVelocity(new Vector2(0,0));
				}
			}
		}else if(type == 4){//On rails moving platform
			boolean triggered = false;
			for (Integer i: links){
				if (game.triggerFlags.containsKey(i)){
					if (game.triggerFlags.get(i) != 0){
						triggered = true;
					}
				}else{
					game.triggerFlags.put(i,0.0f);
				}
			}
			
			if(triggered){
				if(up){
					// Type 4 treats initX - width/2 as home. When triggered it travels in the
					// direction of up at full speed and stops once past home plus or minus
					// distance; with initX 10, width 4 and distance 6 it stops once x passes 14.
					if(bound.x > (initX-bound.width/2f)+distance){
						body.setLinearVelocity(new Vector2(0,0));
					}else{
						body.setLinearVelocity(new Vector2(speed,0));
					}	
				}else{
					if(bound.x < (initX-bound.width/2f)-distance){
						body.setLinearVelocity(new Vector2(0,0));
					}else{
						body.setLinearVelocity(new Vector2(-speed,0));
					}
				}			
			}else{
				// untriggered: drift back towards the starting position
				if(bound.x > (initX-bound.width/2f)){
					// When untriggered it returns toward home at half speed, and it stops only
					// when x equals home exactly.
					body.setLinearVelocity(new Vector2(-speed/2f,0));
				}else if(bound.x < (initX-bound.width/2f)){
					body.setLinearVelocity(new Vector2(speed/2f,0));
				}else{
					body.setLinearVelocity(new Vector2(0,0));
				}
			}
		}
		
		// Each Actor touching the platform gets two forces every frame: one equal to the
		// platform's velocity, and a sideways one of velocity.x × GROUNDGRIP × mass. For example,
		// a rider of mass 2 on a platform moving at 3 receives an extra 30 sideways.
		for(Entity e : collidingWith){
			if(e instanceof Actor){
				if(((Actor) e).body != null && body != null){
					((Actor) e).body.applyForceToCenter(body.getLinearVelocity(), true);
					((Actor) e).body.applyForceToCenter(body.getLinearVelocity().x*GROUNDGRIP*((Actor) e).body.getMass(), 0, true);
				}
			}
		}
		
		}
}
}

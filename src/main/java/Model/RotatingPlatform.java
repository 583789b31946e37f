/*
 * Runs a platform that either spins without stopping or, when linked to trigger flags, turns
 * between fixed rest and triggered angles. The constructors pick a biome texture and a starting
 * angle. update rebuilds the Box2D body at angle zero once it passes a full turn, then sets the
 * spin by type. In flip mode it reads GameScreen.triggerFlags for each index in links and passes a
 * target angle to rotateTo, which compares the body angle against it every frame.
 */
package Model;

import Level.Biome;

import Screens.GameScreen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

public class RotatingPlatform extends ActorPlatform {
	
	public static final float weight = 20;
	
	public int type = 0; //0=normal rotation, 1=flip
	
	/**
	 * Static, so Actor.damage is read once when the class initializes; a damage of 2 gives 0.3 +
	 * 0.2 = 0.5 radians per second.
	 */
	public static float rotateSpeed_def = 0.3f + Actor.damage/10f; // rads per second
	
	public float rotateSpeed = rotateSpeed_def;
    
    public ArrayList<Integer> links; // indexes of linked objects e.g. buttons
 
    public int linked = 0; //if the platform is linked to another object
    
    protected float rotated = 0;
    protected float lastAngle;
    
    public RotatingPlatform(Amygdala game, Rectangle collisionBox, boolean direction, int type, int linked){
    	
        super(game, collisionBox, (Biome.getBiome().equalsIgnoreCase("fallout")?"data/FalloutMechanicalPlatform.1.1.png":(Biome.getBiome().equalsIgnoreCase("cave")?"data/MechanicalPlatform.1.1.png":"data/CedarMechanicalPlatform.1.1.png")), new Vector2(1, 1), BodyDef.BodyType.KinematicBody, new Vector2(1.05f, 1.5f));
        
        setDecorated(false);
        
        setHazard(false);
        
        setSpawnable(false);
		
        this.linked = linked;
		
        if(type==0){
        	// Math.random lies in [0,1), so this quotient is at least 360 degrees; it is converted
        	// to radians for the body definition.
        	rotation = 360/(float)Math.random();
        	bodyDef.angle = rotation*MathUtils.degRad;
        }
        
        this.type = type;
        // Flip platforms start at 90 degrees and need a links list, which update iterates every
        // frame.
        if(type==1){
            links = new ArrayList<Integer>();
            rotation = 90;
            rotateSpeed = rotateSpeed_def;
            bodyDef.angle = rotation*MathUtils.degRad;
            lastAngle = bodyDef.angle;
        }
        
        // direction true reverses the sign of the spin in both modes.
        if(direction)
        	rotateSpeed*=-1;
        
		bodyDef.angularVelocity = rotateSpeed;
		
		particles = false;
    }
    
    public RotatingPlatform(Amygdala game, Rectangle collisionBox, boolean direction, int type, int linked, BodyDef.BodyType bod){
    	
        super(game, collisionBox, (Biome.getBiome().equalsIgnoreCase("fallout")?"data/FalloutMechanicalPlatform.1.1.png":(Biome.getBiome().equalsIgnoreCase("cave")?"data/MechanicalPlatform.1.1.png":"data/CedarMechanicalPlatform.1.1.png")), new Vector2(1, 1), bod, new Vector2(1.05f, 1.5f));
        
        setDecorated(false);
        
        this.linked = linked;
		
        // This constructor zeroes gravity and never sets bodyDef.angularVelocity, so any spin
        // comes from update alone.
        gravityScale = 0;
		
        this.type = type;
        if(type==0){
        	rotation = 360/(float)Math.random();
        	bodyDef.angle = rotation*MathUtils.degRad;
        }
        if(type==1){
        	
            links = new ArrayList<Integer>();
            rotation = 90;
            rotateSpeed = rotateSpeed_def;
            bodyDef.angle = rotation*MathUtils.degRad;
            lastAngle = bodyDef.angle;
        }
        
        if(direction)
        	rotateSpeed*=-1;
		
		particles = false;
    }
    
    public void update(GameScreen game, float delta){
    	
    	// Past a full turn either way, the body is rebuilt at angle zero, which keeps the range
    	// tests below within plus or minus 2π.
    	if(body!=null&&(body.getAngle()>=Math.PI*2||body.getAngle()<=-Math.PI*2)){
    		bodyDef.angle = 0;
    		rebuild(world);
    	}
    	
    	if(type==0){
    		if(body!=null){
    			// Kinematic bodies get the speed directly; other body types get a unit impulse
    			// each frame while slower than rotateSpeed.
    			if(body.getType()==BodyDef.BodyType.KinematicBody){
    				if(body!=null)
    					body.setAngularVelocity(rotateSpeed);
			    }else{
			    	if(body!=null&&body.getAngularVelocity()<rotateSpeed)
			    		body.applyAngularImpulse(1, true);
			    }
    		}
		}else if(type==1){
			boolean triggered = false;
			// Unknown link indexes are registered with 0, so a flag entry exists before any
			// trigger writes it; any non-zero flag counts as triggered.
			for(Integer i:links){
				if(GameScreen.triggerFlags.containsKey(i)){
					if(GameScreen.triggerFlags.get(i)!=0)
						triggered = true;
				}else{
					GameScreen.triggerFlags.put(i, 0f);
				}
			}
			if(!triggered){
				if(body!=null){
					// For an angle of 2.0 radians, 2.0 exceeds π/2 but is under 3π/2, so the
					// resting target is 270 degrees.
					if(Math.abs(body.getAngle())<Math.PI/2){ //if angle is less than 90
						rotateTo(90);
					}else if(Math.abs(body.getAngle())<Math.PI*3/2){ //if angle is less than 270
						rotateTo(270);
					}else{
						rotateTo(90);
					}
				}
			}else{
				if(body!=null){
					if(Math.abs(body.getAngle())>Math.PI)
						rotateTo(0);
					else
						rotateTo(180);
				}
			}
		}
    	super.update(game, delta);
	}
    
    protected void rebuild(World world){
    	
    	// storeBody copies position and velocities into bodyDef with angle 0 before the old body
    	// is destroyed.
    	storeBody(0);
    	
    	if(body!=null){
    		// The hero's user data map holds an UNDERFOOT list of fixtures; this body's fixtures
    		// leave it so the hero does not keep standing on destroyed fixtures.
    		if(gameScreen!=null&&gameScreen.hero!=null&&gameScreen.hero.body!=null){
        		((ArrayList<Array<Fixture>>) ((HashMap<String, Object>)gameScreen.hero.body.getUserData()).get("UNDERFOOT")).removeAll(Arrays.asList(body.getFixtureList().toArray(Fixture.class)));
        	}
        	world.destroyBody(body);
        	body = null;
    	}
    	
    	loadBody(world);
    	
    	// The new body carries none of the old contacts, so this platform is removed from each
    	// colliding entity's list.
    	for(Entity e:collidingWith){
    		if(e.collidingWith.contains(this))
    			e.collidingWith.remove(this);
    	}
    		
    }
    
    public void storeBody(float angle){
    	bodyDef.fixedRotation = body.isFixedRotation();
    	
		bodyDef.position.set(body.getPosition());
		bodyDef.linearVelocity.set(body.getLinearVelocity());
		bodyDef.angle = angle;
		bodyDef.angularVelocity = body.getAngularVelocity();
		BodyDataDef = bodyData();
    }
    
	private void rotateTo(float degrees){
		// Half a degree is subtracted before converting, so 90 degrees gives about 1.562 radians;
		// the target is mirrored when the body angle is negative.
		float target = (float) ((degrees-0.5f)*(Math.PI/180));
		float angle = body.getAngle();
		
		rotated += Math.abs(body.getAngle())-lastAngle;
		
		if(angle<0)
			target*=-1;
		
		if(body!=null){
			if(angle-target<-0.04){
				if(body!=null)
					body.setAngularVelocity(rotateSpeed);
	    	}else if(angle-target>0.04){
				if(body!=null)
	    			body.setAngularVelocity(rotateSpeed);
	    	}else{
	    		// Within 0.04 radians of the target, about 2.3 degrees, the spin stops and rotated
	    		// resets.
	    		rotated = 0;
				if(body!=null)
	    			body.setAngularVelocity(0);
	    	}
	    	
			lastAngle = body.getAngle();
		}
	}
	
}

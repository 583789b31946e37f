/*
 * Runs a kinematic rotating platform that carries two dynamic spike bodies welded to opposite
 * sides, held by a distance joint to a static anchor at the collision box origin. The constructor
 * makes the spike and anchor objects. loadBody creates their bodies before the platform's and only
 * then the joints, since each joint needs both of its bodies. Each update rebuilds the whole
 * assembly when a spike's rotation strays more than five degrees from the platform's, and
 * recreates any joint missing from the world.
 */
package Model;

import Level.Biome;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import net.telrerex.amygdala.Amygdala;

public class RotatingSpikes extends RotatingPlatform {
	
	Spikes spikeA;
	Spikes spikeB;
	
	WeldJointDef def;
	WeldJointDef defB;
	DistanceJointDef defC;
	Joint jointA;
	Joint jointB;
	Joint jointC;
	
	SpriteBody anchor;
	
	public RotatingSpikes(Amygdala game, Rectangle collisionBox, boolean direction, int type, int linked){
	 	super(game, collisionBox, direction, type, linked, BodyDef.BodyType.KinematicBody);
	 	
	 	if(anchor==null)
	 		anchor = new SpriteBody(game, BodyDef.BodyType.StaticBody, "data/Blank.png", new Rectangle(collisionBox.x, collisionBox.y, 0.5f, 0.5f), new Vector2(1, 1), new Vector2(1, 1), true, (short) 8, (short) 0);
	 	
	 	gravityScale = 0;
	 	mass = 15;
	 	rotation = 0;
	 	bodyDef.angle = 0;
	 	// Angle and spin set here replace the values the parent constructor chose by type.
	 	bodyDef.angularVelocity = 1;
	 	
	 	createSpikes();
	 }
	
	
	private void createSpikes(){
		spikeA = null;
		spikeB = null;
		
	 	if(spikeA==null){
	 		// Spikes sit at polar offsets from the platform position, 2 along x and 1 along y, at
	 		// the rotation plus or minus 90 degrees.
	 		spikeA = new Spikes(game, getValue(bodyDef.position.x, 2, rotation+90, true), getValue(bodyDef.position.y, 1, rotation+90, false), 2, Biome.getBiome(), BodyDef.BodyType.DynamicBody);
	 		spikeA.bodyDef.angle=bodyDef.angle;
	 	}
	 	
	 	if(spikeB==null){
	 		spikeB = new Spikes(game, getValue(bodyDef.position.x, 2, rotation-90, true), getValue(bodyDef.position.y, 1, rotation-90, false), 2, Biome.getBiome(), BodyDef.BodyType.DynamicBody);
	 		spikeB.bodyDef.angle=bodyDef.angle;
	 	}
	}
	 
	public void loadBody(World world){
		
		if(spikeA.body==null)
			spikeA.loadBody(world);
		if(spikeB.body==null)
			spikeB.loadBody(world);
		if(anchor.body==null)
			anchor.loadBody(world);
		
		
		super.loadBody(world);
		
		createWeld();
		createDist();
		
	}
	
	public void dispose(){
		
		for(Entity e:collidingWith){
			if(e instanceof SpriteBody&&e!=this){
				e.collidingWith.remove(this);
			}
		}
		collidingWith.clear();
		
		// Joint references are only dropped; Box2D destroys a body's joints with the body, so
		// destroying the bodies below removes them from the world.
		jointA = null;
		def = null;
		jointB = null;
		defB = null;
		jointC = null;
		defC = null;
		
		if(spikeA.body!=null){
        	spikeA.body.getWorld().destroyBody(spikeA.body);
        	spikeA.body = null;
        }
		if(spikeB.body!=null){
        	spikeB.body.getWorld().destroyBody(spikeB.body);
        	spikeB.body = null;
        }
		if(anchor.body!=null){
        	anchor.body.getWorld().destroyBody(anchor.body);
        	anchor.body = null;
        }
        if(body!=null){
        	body.getWorld().destroyBody(body);
        	body = null;
        }
	}
	
	public float getValue(float a, float dist, float angle, boolean cos){
		// The extra 90 degrees shifts the angle before cos or sin; with rotation 0, spikeA uses
		// 180 degrees, giving x − 2 with y unchanged, while spikeB uses 0 degrees, giving x + 2.
		angle+=90;
		angle = (float) (angle*(Math.PI/180));
		if(cos)
			return (float) (a+dist*(Math.cos(angle)));
			
		return (float) (a+dist*(Math.sin(angle)));
	}
	
	public void draw(SpriteBatch batch){
		
		spikeA.draw(batch);
		spikeB.draw(batch);
		
		super.draw(batch);
	}
	
public void update(GameScreen game, float delta){
	
	// rebuild the spikes once they have drifted away from the platform's rotation
	if(Math.abs(spikeA.rotation-rotation)>5||Math.abs(spikeB.rotation-rotation)>5){
		// dispose destroys all four bodies, then new spikes are made from the current bodyDef and
		// everything loads again.
		dispose();
		createSpikes();
		loadBody(game.world);
	}
	
	if(body!=null&&spikeA.body!=null&&spikeB.body!=null&&anchor.body!=null){
		if(jointA==null||jointB==null||jointC==null){
			jointC = null;
			defC = null;
			createDist();
			jointA = null;
			jointB = null;
			def = null;
			defB = null;
			createWeld();
		}
		
		Array<Joint> ja = new Array<Joint>();
		
		// A stored joint reference can outlive its joint when Box2D removes it with a body, so the
		// world's current joints are scanned for each reference.
		game.world.getJoints(ja);
		
		Iterator<Joint> joints = ja.iterator();
		
		boolean w1 = false;
		boolean w2 = false;
		boolean d = false;
		Joint j;
		
		while(joints.hasNext()){
			j = joints.next();
			
			if(j.equals(jointC)){
				d = true;
			}else if(j.equals(jointA)){
				w1 = true;
			}else if(j.equals(jointB)){
				w2 = true;
			}
		}
		
		if(!d){
			jointC = null;
			defC = null;
			createDist();
		}
		if(!w1||!w2){
			jointA = null;
			jointB = null;
			def = null;
			defB = null;
			createWeld();
		}
	}
	// Platform and spikes update only while at least one joint reference is held.
	if(jointA!=null||jointB!=null||jointC!=null){
		super.update(game, delta);
		spikeA.update(game, delta);
		spikeB.update(game, delta);
	}
}

public void createWeld(){
	if(def==null){
		def = new WeldJointDef();
		// Both welds anchor at the platform's world center and turn off collision between the
		// welded bodies, so a spike does not push against its own platform.
		def.initialize(body, spikeA.body, body.getWorldCenter());
		def.collideConnected = false;
	}
	if(defB==null){
		defB = new WeldJointDef();
		defB.initialize(body, spikeB.body, body.getWorldCenter());
		defB.collideConnected = false;
	}
	
	if(jointA==null)
		jointA = world.createJoint(def);
	if(jointB==null)
		jointB = world.createJoint(defB);
}

public void createDist(){

	if(defC==null){
		defC = new DistanceJointDef();
		defC.initialize(body, anchor.body, body.getWorldCenter(), anchor.body.getWorldCenter());
		defC.collideConnected = false;
	}
	
	if(jointC==null)
		jointC = world.createJoint(defC);
}
}

/*
 * Builds a kinematic hazard platform that carries two spike bodies, holds them on with weld joints
 * and keeps them attached. The constructor sets the platform's angle and optional spin and creates
 * both Spikes. loadBody must then build the spike bodies before the platform body and the welds,
 * because the welds read all three bodies. Each update rebuilds everything when a spike's rotation
 * drifts from the platform's, re-creates any weld the world no longer holds, and advances platform
 * and spikes only while a weld reference is set.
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
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import net.telrerex.amygdala.Amygdala;

public class SpikePlatform extends ActorPlatform
{
	Spikes spikeA;
	Spikes spikeB;
	
	
	WeldJointDef def, defB;
	Joint jointA, jointB, jointC, jointD;
	
	private float rotateSpeed = RotatingPlatform.rotateSpeed_def;
	
	private boolean rotate, move, dir_left;
	private float moveDist = 0;
	
	public SpikePlatform(Amygdala game, float x, float y, float angle, boolean rotate, boolean move, boolean dir_left, float dist) 
	{
		super(game, new Rectangle(x, y, 4, .5f), "data/MechanicalPlatform.1.1.png", new Vector2(1, 1), BodyDef.BodyType.KinematicBody, new Vector2(1.1f, 1.6f));

		this.rotation = angle;
		// rotation keeps degrees while Box2D takes radians, so 90 becomes about 1.571 here.
		this.bodyDef.angle = (float)(angle*(Math.PI/180));
		this.gravityScale = 0;
		this.z = 1.1f;
		
		this.rotate = rotate;
		this.move = move;
		this.dir_left = dir_left;
		
		this.setDecorated(false);
		this.setHazard(true);
		this.setSpawnable(false);
		
		if(this.rotate)
			this.bodyDef.angularVelocity = rotateSpeed;
		
		if(this.move)
			this.moveDist = dist;
		
		createSpikes();
		
		particles = false;
	}
	/**
	 * Makes fresh spike entities without bodies, each 2.3 units from the platform's stored
	 * position, at the rotation minus or plus 60 degrees. At rotation 0, spikeA sits about 1.99
	 * right and 1.15 up, and spikeB sits 1.99 left and 1.15 up.
	 */
	private void createSpikes()
	{
		spikeA = null;
		spikeB = null;  
        
        if(spikeA==null)
        	spikeA = new Spikes(game, getValue(bodyDef.position.x, 2.3f, rotation-60, true), getValue(bodyDef.position.y,2.3f, rotation-60, false), 2.f, Biome.getBiome(), BodyDef.BodyType.DynamicBody, rotation);
        if(spikeB==null)
        	spikeB = new Spikes(game, getValue(bodyDef.position.x, 2.3f, rotation+60, true), getValue(bodyDef.position.y,2.3f, rotation+60, false), 2.f, Biome.getBiome(), BodyDef.BodyType.DynamicBody, rotation);
       
	}
	/**
	 * The welds need the world field that super.loadBody sets, so createWeld must come last.
	 */
	public void loadBody(World world)
	{

		if(spikeA.body==null)
			spikeA.loadBody(world);
		if(spikeB.body==null)
			spikeB.loadBody(world);
		super.loadBody(world);
        
        
		createWeld();
	}
	/**
	 * The 90 added first makes angle 0 point straight up; cos gives the x coordinate and false
	 * gives y.
	 */
	public float getValue(float a, float dist, float angle, boolean cos)
	{
		angle+=90;
		angle = (float)(angle*(Math.PI/180));
		if(cos)
			return (float)(a + dist*Math.cos(angle));
		else
			return (float)(a + dist*Math.sin(angle));
	}
	/**
	 * Destroying a Box2D body also destroys its joints, so the welds go with the spike bodies.
	 */
	public void dispose()
	{
		for(Entity e:collidingWith)
		{
			if(e instanceof SpriteBody && e != this)
				((SpriteBody)(e)).collidingWith.remove(this);
		}
		collidingWith.clear();
		
		jointA = null;
		def = null;
		jointB = null;
		defB = null;
		
		if(spikeA.body != null)
		{
			spikeA.body.getWorld().destroyBody(spikeA.body);
			spikeA.body = null;
		}
		if(spikeB.body != null)
		{
			spikeB.body.getWorld().destroyBody(spikeB.body);
			spikeB.body = null;
		}
		if(body != null)
		{
			body.getWorld().destroyBody(body);
			body = null;
		}
        
	}
	@Override
	public void draw(SpriteBatch batch)
	{
		spikeA.draw(batch);
		spikeB.draw(batch);
		
		super.draw(batch);
	}
	@Override
	public void update(GameScreen game, float delta)
	{
		// A spike turned more than 5 degrees from the platform is treated as knocked loose, and
		// all three bodies are rebuilt from scratch.
		if((Math.abs(spikeA.rotation-rotation) > 5 || Math.abs(spikeB.rotation-rotation) > 5))
		{
			dispose();
			createSpikes();
			loadBody(game.world);
		}
								
		if(body != null && spikeA.body != null && spikeB.body != null)
		{
			if(jointA == null || jointB == null)
			{
				jointA = null;
				jointB = null;
				def = null;
				defB = null;
				createWeld();
			}
			//check if they are still welded
			Array<Joint> ja = new Array<Joint>();
			game.world.getJoints(ja);
			Iterator<Joint> joints = ja.iterator();
			boolean w1 = false, w2 = false, d = false;
			while(joints.hasNext())
			{
				Joint j = joints.next();
				if(j.equals(jointA))
					w1 = true;
				else if(j.equals(jointB))
					w2 = true;

			}
			if(w1==false || w2==false)
			{
				jointA = null;
				jointB = null;
				def = null;
				defB = null;
				createWeld();
			}
		}
		if(jointA!=null || jointB!=null)
		{
			super.update(game, delta);
			spikeA.update(game, delta);
			spikeB.update(game, delta);
		}
	}
	/**
	 * All three bodies must exist. collideConnected false stops each spike from colliding with the
	 * platform it is welded to.
	 */
	public void createWeld()
	{

		if(def==null)
		{
			def = new WeldJointDef();
			def.initialize(body, spikeA.body, body.getWorldCenter());
			def.collideConnected = false;
		}
		
		if(defB==null)
		{
			defB = new WeldJointDef();
			defB.initialize(body, spikeB.body, body.getWorldCenter());
			defB.collideConnected = false;
		}
		
		if(jointA==null)
			jointA = world.createJoint(def);
		
		if(jointB==null)
			jointB = world.createJoint(defB);
	}
}

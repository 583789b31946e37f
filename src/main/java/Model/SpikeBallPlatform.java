/*
 * Runs a static platform that swings a chain around its center with a motorized revolute joint,
 * with a dynamic spike ball hung from the chain's far end by a distance joint. create builds the
 * ball and chain objects. loadBody creates their bodies and both joints and measures the
 * platform-to-ball distance once. update rebuilds the whole assembly when that distance grows by
 * more than 0.5 or the ball is gone, which also restores it after Stasis tears the ball and chain
 * down.
 */
package Model;

import Model.Particles.Chain;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import net.telrerex.amygdala.Amygdala;

public class SpikeBallPlatform extends ActorPlatform {
	
	public SpikeBall spike;
	
    private DistanceJointDef def;
    private RevoluteJointDef defR;
    private Joint join;
    private Joint join_rev;
    
    public Chain chain;
    
    private int dir;

	private float length = 0;
    
	public SpikeBallPlatform(Amygdala game, float x, float y) {
		super(game, new Rectangle(x, y, 4, 0.5f), "data/MechanicalPlatform.1.1.png", new Vector2(1,1), BodyDef.BodyType.StaticBody, new Vector2(1.1f,1.3f));
		
		create(game, x, y);
		
		dir = Math.random()<0.5?-1:1;
		
		particles = false;
	}
	
	private void create(Amygdala game, float x, float y){
		
		if(spike==null){
			// bound is set by the parent constructor, so the ball starts 8 units above it; type 2
			// leaves the ball to physics, and passing this as parent makes the ball set
			// theBlackSpot once the platform is no longer live.
			spike = new SpikeBall(game, x, bound.y+8, 2, 0, BodyDef.BodyType.DynamicBody, this);
			spike.gravityScale = 0;
		}
		
		if(chain==null)
			chain = new Chain(game, new Rectangle(x, y+3, 0.4f, 3), this);
		
	}
	
	private void destroy(){
		
		if(join!=null){
			world.destroyJoint(join);
			join = null;
			def = null;
		}
		
		if(join_rev!=null){
			world.destroyJoint(join_rev);
			join_rev = null;
			defR = null;
		}
		
		if(spike!=null){
			
			if(spike.body!=null){
		    	spike.body.getWorld().destroyBody(spike.body);
		    	spike.body = null;
		    }
			
			spike = null;
		}
		
		if(chain!=null){
			
			if(chain.body!=null){
		    	chain.body.getWorld().destroyBody(chain.body);
		    	chain.body = null;
		    }
			chain = null;
		}
		
	}
	
	public void loadBody(World world){
		super.loadBody(world);
		
		if(spike.body==null)
			spike.loadBody(world);
		if(chain.body==null){
			chain.loadBody(world);
		}
		if(def==null){
			def = new DistanceJointDef();
	    	// A point 3 units along the chain body is tied to the ball center, held 0.5 apart.
	    	def.initialize(chain.body, spike.body, chain.body.getWorldPoint(new Vector2(0,3)), spike.body.getWorldCenter());
	    	def.length = 0.5f;
		}
    	if(defR==null){
    		defR = new RevoluteJointDef();
    		defR.bodyA = this.body;
    		defR.bodyB = chain.body;
    		// The chain turns around the platform origin, pinned 3 units below its own center.
    		defR.localAnchorA.set(new Vector2(0, 0));
    		defR.localAnchorB.set(new Vector2(0, -3));
    		defR.enableMotor = true;
    		// 360 × 0.006 is 2.16, so an Actor.damage of 2 gives a motor speed of 4.32 times dir.
    		defR.motorSpeed = 360*(0.006f*Actor.damage)*dir;
    		defR.maxMotorTorque = 1500;
    	}
    	
	    if(join==null)
	    	join = world.createJoint(def);
	    if(join_rev==null)
	    	join_rev = world.createJoint(defR);
	    
	    // length is taken once after the first load and reset to 0 before each rebuild, giving the
	    // baseline for the stretch check in update.
	    if(length==0)
	    	length = body.getPosition().dst(spike.body.getPosition());
	    
	}
	
	public void update(GameScreen game, float delta){
		super.update(game, delta);
		
		if(spike!=null){
			// rebuild the chain and ball once the ball has been pulled too far away
			if(spike.body!=null&&body!=null&&body.getPosition().dst(spike.body.getPosition())>length+0.5f){
				// dispose also destroys the platform body before loadBody runs again.
				dispose();
				spike = null;
				chain = null;
				length = 0;
				
				create(this.game, bound.x, bound.y);
				loadBody(game.world);
			}
		}else{
			dispose();
			
			create(this.game, bound.x, bound.y);
			loadBody(game.world);
		}
	}
	
	public void Stasis(){
		super.Stasis();
		// Unlike dispose, destroy drops the ball and chain objects as well as their bodies and
		// joints, but leaves the platform body and collision lists alone.
		destroy();
	}
	
	public void Revive(){
		super.Revive();
	}
	
	public void draw(SpriteBatch batch){
		
		// The chain draws under the platform and the ball over it.
		if(chain!=null)
			chain.draw(batch);
		
		super.draw(batch);
		
		if(spike!=null)
			spike.draw(batch);
	}
	
	public void dispose(){
		
		for(Entity e:collidingWith){
			if(e instanceof SpriteBody&&e!=this){
				e.collidingWith.remove(this);
			}
		}
		collidingWith.clear();
		
		if(join!=null){
			world.destroyJoint(join);
			join = null;
			def = null;
		}
		if(join_rev!=null){
			world.destroyJoint(join_rev);
			join_rev = null;
			defR = null;
		}
		
		if(spike!=null&&spike.body!=null){
        	spike.body.getWorld().destroyBody(spike.body);
        	spike.body = null;
        }
		
		if(chain!=null&&chain.body!=null){
        	chain.body.getWorld().destroyBody(chain.body);
        	chain.body = null;
        }
		
        if(body!=null){
        	body.getWorld().destroyBody(body);
        	body = null;
        }
	}

}

/*
 * Runs a damaging ball that moves back and forth along one axis from its start point, or is left
 * to physics in dynamic mode. Each constructor calls initiate, which records the start position,
 * adds a wide sensor circle and raises speed with Actor.damage. update then sets the velocity by
 * type and reverses at the travel limits. Touching any Actor deals the static damage value.
 */
package Model;

import Screens.GameScreen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import net.telrerex.amygdala.Amygdala;

public class SpikeBall extends SpriteBody{
	
	final float weight = 20;
	private static final float WIDTH = 1.2f;
    private static final float HEIGHT = 1.2f;
    
    public static float damage = 2.0f;
    
    private boolean up = true;
    
    protected int type = 0; //0 = vertical, 1 = horizontal, 2 = dynamic
    protected float distance = 6;
    private float initX;
    private float initY;
    private float speed = 5;
    
    private Entity parent;
    
	public SpikeBall(Amygdala game, float x, float y) {
		super(game, BodyDef.BodyType.KinematicBody, "data/Entities/SpikeBall.1.1.png",new Rectangle(x, y, WIDTH, HEIGHT), new Vector2(1.4f,1.6f), new Vector2(1,1), false, (short) 16, (short) 855);
		initiate(x, y);
	}
	
public SpikeBall(Amygdala game, float x, float y, int type, float distance) {
		super(game, BodyDef.BodyType.KinematicBody, "data/Entities/SpikeBall.1.1.png",new Rectangle(x, y, WIDTH, HEIGHT), new Vector2(1.4f,1.6f), new Vector2(1,1), false, (short) 16, (short) 855);
		initiate(x, y);
		this.type = type;
		this.distance = distance;
		
		// Half of these balls start moving down or left instead of up or right.
		if(Math.random()<0.5)
			up = false;
	}
	
	public SpikeBall(Amygdala game, float x, float y, int type, float distance, BodyDef.BodyType bod) {
		super(game, bod, "data/Entities/SpikeBall.1.1.png",new Rectangle(x, y, WIDTH, HEIGHT), new Vector2(1.4f,1.6f), new Vector2(1,1), false, (short) 16, (short) 855);
		initiate(x, y);
		this.type = type;
		this.distance = distance;
		
		if(Math.random()<0.5)
			up = false;
	}
	
public SpikeBall(Amygdala game, float x, float y, int type, float distance, BodyDef.BodyType bod, Entity parent) {
		super(game, bod, "data/Entities/SpikeBall.1.1.png",new Rectangle(x, y, WIDTH, HEIGHT), new Vector2(1.4f,1.6f), new Vector2(1,1), false, (short) 16, (short) 855);
		initiate(x, y);
		this.type = type;
		this.distance = distance;
		this.parent = parent;
		
		if(Math.random()<0.5)
			up = false;
	}
	
	private void initiate(float x, float y){
		
		frameX = 0;
		faceLeft = (MathUtils.random()>=0.5f);
		
		initX = x;
		initY = y;
		gravityScale = 0;
		z = 1.5f;
		
		// A sensor circle of radius 1.6, wider than the solid body, is registered as "bodyTouch"
		// with its own category and mask bits.
		FixtureDef footfixture = new FixtureDef();
    	footfixture.isSensor = true;
		CircleShape heroBox = new CircleShape();
	    heroBox.setRadius(1.6f);
	    heroBox.setPosition(new Vector2(0, 0));
	    footfixture.shape = heroBox;
	    footfixture.density=0.001f;
	    footfixture.filter.categoryBits = 2;
	    footfixture.filter.maskBits = 791;
	    addFixture(footfixture, "bodyTouch");
		
	    // Speed gains half of Actor.damage, capped at 7 extra; damage 4 gives 5 + 2 = 7, and speed
	    // can reach 12 at most.
	    speed += Math.min(Actor.damage/2,7f);
	    
	}
	
	/**
	 * Only "cave" returns the weight of 20; every other biome, listed or not, gives 0.
	 */
	public float getWeight(String biome){
		if(biome.equalsIgnoreCase("grass")){
	    	return 0;
	    }else if(biome.equalsIgnoreCase("cave")){
	    	return weight;
	    }else if(biome.equalsIgnoreCase("rural")){
	    	return 0;
	    }else if(biome.equalsIgnoreCase("desert")){
	    	return 0;
	    }
		return 0;
	}
	
	@Override
    protected FixtureDef setBodyFixtureDef(Rectangle collisionBox, boolean isSensor){
		FixtureDef boxFix = new FixtureDef();
        CircleShape heroBox = new CircleShape();
	    // The solid radius is 90 percent of the collision width, 1.08 for the 1.2 box.
	    heroBox.setRadius(collisionBox.getWidth()*0.9f);
	    heroBox.setPosition(new Vector2(0, 0));
	    boxFix.shape = heroBox;
	    boxFix.density=12f;
	    boxFix.restitution=0.3f;
	    boxFix.isSensor=isSensor;
	    return boxFix;
    }
	
	public void collidedWith(Entity e){
		// Non-Actor contacts are ignored entirely, including the parent's collision handling.
		if(e instanceof Actor){
			((Actor) e).takeDamage(damage, this);
			super.collidedWith(e);
		}
	}
	
    public void update(GameScreen game, float delta){
    	super.update(game, delta);
    	if(body!=null){
    		
    		// A ball whose parent is no longer live sets theBlackSpot.
    		if(parent!=null&&!parent.live)
    			theBlackSpot = true;
	    	
	    	// Vertical balls travel between initY and initY plus distance.
	    	if(type==0){
	    		if(up){
	    			body.setLinearVelocity(new Vector2(0,speed));
	    			
	    			if(bound.y>initY+distance)
	    				up = false;
	    		}else{
	    			body.setLinearVelocity(new Vector2(0,-speed));
	    			
	    			if(bound.y<=initY)
	    				up = true;
	    		}
	    	}else if(type==1){
	    		if(up){
	    			body.setLinearVelocity(new Vector2(speed,0));
	    			
	    			// The right turn tests the right edge against initX plus distance and the left
	    			// turn tests the left edge against initX minus distance, so horizontal travel
	    			// spans both sides; type 2 gets no velocity here.
	    			if(bound.x+bound.width>initX+distance)
	    				up = false;
	    		}else{
	    			body.setLinearVelocity(new Vector2(-speed,0));
	    			
	    			if(bound.x<=initX-distance)
	    				up = true;
	    		}
	    	}
    	}
    }
    
}

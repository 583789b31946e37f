/*
 * A kinematic sliding door that moves while any linked trigger flag in the shared
 * GameScreen.triggerFlags map is non-zero and returns to rest otherwise, hurting actors caught by
 * it. Each update reads the flags, applies damage, then sets a vertical velocity; collidedWith
 * adds damage for actors pinned against a platform.
 */
package Model;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

public class Door extends SpriteBody {
	/**
	 * Trigger identifiers read each update; one non-zero flag is enough to trigger the door, so an
	 * empty list keeps it at rest.
	 */
	public ArrayList<Integer> links;		//links to triggers
	public int linked = 0;
	private boolean moveUp;
	private float distance;
	private Vector2 initPos;
	
	public Door(Amygdala game, float x, float y, boolean moveUp, float distance, int link){
		super(game, BodyDef.BodyType.KinematicBody, "data/Entities/Door.1.2.png", new Rectangle(x, y, 4f, 4f), new Vector2(1.1f, 1.1f), 
				new Vector2(1f, 1f), false, CATEGORY_ENEMY, MASK_ENEMY);
		links = new ArrayList<Integer>();
		this.moveUp = moveUp;
		this.distance = distance;
		z = 3.5f;
		this.linked = link;
		this.initPos = new Vector2(x, y);
		//create FixtureDef to manually change the collision box of fixture
		FixtureDef footfixture = new FixtureDef();
		// As a sensor it reports overlaps without pushing bodies; setAsBox takes half-extents, so
		// the box spans 0.9 of the bound width and reaches just past its top and bottom.
		footfixture.isSensor = true;
		PolygonShape footBox = new PolygonShape();
		footBox.setAsBox(bound.width*0.45f, bound.height*0.51f, new Vector2(0, 0), 0f);
		footfixture.shape = footBox;
		footfixture.filter.categoryBits = CATEGORY_OBJECT_CLIP;
		footfixture.filter.maskBits = MASK_OBJECT;
		this.addFixture(footfixture, "bodyTouch");
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity){
		if(theOtherEntity instanceof Actor){
			if(((Actor) theOtherEntity).collidingWith.isEmpty())
				return;
			for(Entity e : ((Actor) theOtherEntity).collidingWith){
				if(e instanceof Platform){
					// Damage applies only when the actor's bottom edge is below the door's middle,
					// e.g. a door at y 10 with height 4 hurts an actor whose bound.y is under 12.
					if(((Actor) theOtherEntity).bound.y < this.bound.y+this.bound.height/2){
						((Actor) theOtherEntity).takeDamage(10, this);
					}
					break;
				}
			}
		}
	}
	
	@Override
	public void update(GameScreen game, float delta){
		boolean triggered = false;
		for(Integer i : links){
			// Unknown ids are registered with a 0 flag, so merely reading adds entries to the
			// shared map.
			if(GameScreen.triggerFlags.containsKey(i)){
				if(GameScreen.triggerFlags.get(i) != 0){
					triggered = true;
				}
			}
			else
				GameScreen.triggerFlags.put(i, 0f);
		}
		
		//damage actors touching the door
		if(!this.collidingWith.isEmpty()){
			boolean hurt = false;
			for(Entity e : this.collidingWith){
				if(e instanceof Actor){
					for(Entity ee : e.collidingWith){
						if(e instanceof Platform)
							hurt = true;	//this will kill the actor!
					}
					if(((Actor) e).body!=null && this.body!=null && ((Actor) e).body.getPosition().dst(this.body.getPosition())<5)
						hurt = true;
					if(hurt)
						((Actor) e).takeDamage(10, this);
				}
			}
		}
		if(body != null){
			if(!triggered){
				if(moveUp){		//move DOWN
					if(this.bound.y > initPos.y - this.bound.height/2){
						body.setLinearVelocity(new Vector2(0, -4));
					}
					else{
						body.setLinearVelocity(new Vector2(0, 0));
					}
				}
				else{		//move UP
					if(this.bound.y < initPos.y){
						body.setLinearVelocity(new Vector2(0, 4));
					}
					else{
						body.setLinearVelocity(new Vector2(0, 0));
					}
				}
			}
			else{
				if(moveUp){		//move UP
					// Speed is fixed at 4 units per second, so a distance of 6 takes about 1.5 s;
					// velocity is zeroed only on the first frame past the limit, so the door can
					// overshoot by one frame's travel.
					if(this.bound.y < initPos.y + distance){
						body.setLinearVelocity(new Vector2(0, 4));
					}else{
						body.setLinearVelocity(new Vector2(0, 0));
					}
				}
				else{		//move DOWN
					if(this.bound.y > initPos.y - distance){
						body.setLinearVelocity(new Vector2(0, -4));
					}
					else{
						body.setLinearVelocity(new Vector2(0, 0));
					}
				}
			}
		}
	}
	
}

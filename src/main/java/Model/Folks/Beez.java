/*
 * A gravity-free flying swarm member that moves only by applied forces. In one pass over the
 * entities it is pushed away from or pulled toward other Beez and Hives, and it picks the nearest
 * other Actor as its target. The pull toward that target grows with the number of Beez and Hives
 * present. The final force is capped against MAXSPEED. On death it decrements the bee count of the
 * Hive whose id matches its own. Touching any non-Beez actor damages that actor, and damage coming
 * from other Beez is ignored.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Beez extends Actor {

	private static final float TRACKING_DISTANCE = 30f;
	private static final float FLYSPEED = 2.5f;
	private static final float MIN_DISTANCE = 3f;
	private static final float MAX_DISTANCE = 25f;
	private static final float MAXSPEED = 2.5f;
	
	/**
	 * Matched against Hive.thisId, so that only this bee's own hive loses a bee when it dies.
	 */
	private int fromHive;


	Sound buzz;
	
	long soundId;
	
	public Beez(Amygdala game, float X, float Y, int hiveId) {
		super(game, "data/Entities/BeezSpriteSheet.1.2.png", 2, 1, 1.2f, 1.2f, X, Y, 0.5f, 0.5f, (short) 2, (short) 791);
		// With no gravity, all motion comes from the forces applied in update.
		gravityScale =0;
		health = 1;
		gemEnergy = 0.25f;
		fromHive = hiveId;
	}
	@Override
	public void loadBody(World world) {
		super.loadBody(world);
	}
	@Override
	public void storeBody() {
		super.storeBody();
	}
	@Override
	public float getWeight(String biome) {
		// The biome argument is ignored; the weight is 10 in the rural or forest biome and 0
		// elsewhere.
		if (Biome.check("rural")) return 10f;
		if (Biome.check("forest")) return 10f;
		return 0f;
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);

		// The body is loaded lazily, and the frame that loads it does no movement.
		if (body==null) {
			loadBody(game.world);
			return;
		}
		if (game.hero != null && !game.paused && body !=null) {
			// The loop call repeats every frame while a hero exists and the game is not paused.
			this.game.MM.playLoop("data/Sounds/Beez Buzz Loop.mp3", 1, body);
		}
		
		if (theBlackSpot) {
			// Every live Hive with a matching id is decremented. Execution continues after unSpawn
			// for the rest of this frame.
			for (int ei = 0; ei<game.entities.size; ei++) {
				Entity e = game.entities.get(ei);
				if (e.live && e instanceof Hive) {
					if (((Hive)e).thisId == fromHive) ((Hive)e).beez--;
				}
			}
			game.unSpawn(this);
		}

			// The wing frame is picked at random each update, which gives a flicker.
			frameX = (new Random()).nextFloat()<0.5f ? 0 : 1;
			Actor target = null;
			int beezcount = 0;
			for (int ei = 0; ei<game.entities.size; ei++) {
				Entity e = game.entities.get(ei);
				if (e.live && e instanceof Actor && ((Actor)e).body !=null) {
					if (e instanceof Beez) {
						
						
						// Within MIN_DISTANCE (3) the bee is pushed away at 1.25; between 3 and 25
						// it is pulled in at 2.5. The bee also meets itself here, but normalising
						// a zero offset leaves a zero force.
						if (((Actor)e).body.getPosition().dst(body.getPosition()) <MIN_DISTANCE) {
							body.applyForceToCenter(((SpriteBody)e).body.getPosition().sub(body.getPosition()).nor().scl(-FLYSPEED/2), true);
						}
						else if (((Actor)e).body.getPosition().dst(body.getPosition()) <MAX_DISTANCE) {
							body.applyForceToCenter(((SpriteBody)e).body.getPosition().sub(body.getPosition()).nor().scl(FLYSPEED), true);
						}
						
						// Every live Beez with a body is counted, at any distance, including this
						// one.
						beezcount++;
						continue;
					}
					else if (e instanceof Hive) {
						
						// Hives use weaker forces: a 0.375 push within 3 and a 0.625 pull up to
						// 25.
						if (((Actor)e).body.getPosition().dst(body.getPosition()) <MIN_DISTANCE) {
							body.applyForceToCenter(((SpriteBody)e).body.getPosition().sub(body.getPosition()).nor().scl(-FLYSPEED * 0.15f), true);
						}
						else if (((Actor)e).body.getPosition().dst(body.getPosition()) <MAX_DISTANCE) {
							body.applyForceToCenter(((SpriteBody)e).body.getPosition().sub(body.getPosition()).nor().scl(FLYSPEED * 0.25f), true);
						}
						
						beezcount++;
						continue;
					}
						// Targets are any other live Actors with bodies, and the nearest one wins;
						// this loop applies no range limit.
						if (target==null || ((Actor)e).body.getPosition().dst(body.getPosition()) < target.body.getPosition().dst(body.getPosition())) {
						target = (Actor)e;
					}
					
					
				}
			}
			
			Vector2 force = new Vector2(0,0);
		    if (target != null) {
		    	if (target.body.getPosition().dst(body.getPosition()) <1.5f) {
		    		// Within 1.5 the bee backs off, and under 25 it closes in, with magnitude
		    		// FLYSPEED/2 times beezcount. For example, 4 counted makes 5. Beyond 25 no
		    		// force is applied.
		    		force = (target.body.getPosition().sub(body.getPosition())).nor().scl(-FLYSPEED/2*beezcount);
		    	}
		    	else if (target.body.getPosition().dst(body.getPosition()) < MAX_DISTANCE) {
		    		force = (target.body.getPosition().sub(body.getPosition())).nor().scl(FLYSPEED/2*beezcount);
		    	}
		    }
		    
		    // If momentum plus force per unit mass stays under MAXSPEED, the force is applied as
		    // is. Otherwise the current momentum is subtracted from it, which brakes the bee.
		    if (body.getLinearVelocity().scl(body.getMass()).add(force.cpy().scl(1/body.getMass())).len()< MAXSPEED) {
		    	body.applyForceToCenter(force, true);
		    }
		    else {
		    	body.applyForceToCenter(force.sub(body.getLinearVelocity().scl(body.getMass())), true);
		    }
			// faceLeft is set while moving toward positive x.
			faceLeft = body.getLinearVelocity().x>0;
	}
	
	@Override
	public void takeDamage(float damage, Entity other) {
		// Only damage from non-Beez sources reaches the base handler.
		if (!(other instanceof Beez)) super.takeDamage(damage, other);
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity) {
		// Any touching actor other than a Beez takes half of Actor.damage.
		if (theOtherEntity instanceof Actor && !(theOtherEntity instanceof Beez)) {
			((Actor)theOtherEntity).takeDamage(0.5f * Actor.damage, this);	
		}
			
	}
	
	@Override
	protected FixtureDef setFootFixtureDef(float bleedx, float bleedy) {
		  // Replaces the foot fixture with a sensor box centred on the body. Its half-extents are
		  // bound/1.5 on each axis, and it uses the same category and mask bits as the
		  // constructor.
		  FixtureDef footfixture = new FixtureDef();
		  footfixture.isSensor = true;
		  footfixture.filter.categoryBits = 2;
		  footfixture.filter.maskBits = 791;
		  PolygonShape footBox = new PolygonShape();
		  
		  footBox.setAsBox(bound.width/1.5f, bound.height/1.5f, new Vector2(0,0), 0);
		  footfixture.shape = footBox;
		  return footfixture;
	}
	@Override
	public void dispose() {
		if (buzz !=null) {
			buzz.stop(soundId);
			buzz = null;
		}
		super.dispose();
	}
}

/*
 * Gives a dynamic physics sprite health, damage, knockback and death. The constructor builds the
 * body through SpriteBody and adds a foot sensor tagged "FOOTFLAG". loadBody stores an empty
 * "UNDERFOOT" fixture list in the body data, and isFooted reads that list to decide whether the
 * actor is on the ground. Each update checks health: at zero or below, coins drop only if the
 * latest hit came from a Hero or MindBullets, and then the actor is flagged dead. Otherwise sparks
 * appear more often and larger as health falls. takeDamage subtracts damage beyond resistance,
 * pushes the actor away from the culprit and records whether the hero caused it.
 */
package Model;

import Controller.CloudController;

import Model.Folks.Hero;
import Model.Particles.Coin;
import Model.Particles.Fire;
import Model.Particles.MindBullets;
import Model.Particles.Quicksand;
import Model.Particles.Smokepuff;
import Model.Particles.Spark;

import Screens.GameScreen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Actor extends SpriteBody  {
	

	//tracks health
	public float  health;
	/**
	 * Subtracted from every hit in takeDamage; a hit no larger than this does no damage and causes
	 * no knockback.
	 */
	public float damageResistance = 0;
	/**
	 * Overwritten on each takeDamage call with damage*4.
	 */
	private float knockbackForce = 6;
	/**
	 * Holds the coins built in dropGem until they are spawned; it is cleared afterwards.
	 */
	private ArrayList<Entity> gem;
	public static float damage = 0.5f;
	public float dmgMod = 1f;
	
	/**
	 * Limits dropGem to a single run per actor, even though update calls it on every frame while
	 * health stays at zero or below.
	 */
	private boolean gemmed = false;
	
	public boolean logged = false;
	
	/**
	 * Total coin value dropped, split into whole coins of value 1 plus one remainder coin; for
	 * example, 2.5 gives coins of 1, 1 and 0.5.
	 */
	public float gemEnergy = 0.5f;
	
	/**
	 * Reset on every takeDamage call, so only the culprit of the most recent hit decides whether
	 * coins drop on death.
	 */
	public boolean heroDamaged = false;
	
	/**
	 * Keeps smoke to a single puff per actor.
	 */
	protected boolean smoked = false;
	
	/**
	 * Starts at 0, so the first living update raises it to the current health; it then tracks the
	 * highest health seen and is the denominator of the spark ratio.
	 */
	public float maxHealth = 0;
	
	//default variables for creating an instance.
	protected boolean fixedRotation = true;
	
	private static float SPARKSIZE = 0.4f;

	/**
	 * The foot sensor is sized from bound, so bound must already be set by the super constructor.
	 */
	public Actor(Amygdala game, String spriteLoc, int xFrames, int yFrames, float bleedx, 
			float bleedy, float x, float y, float width, float height, short filter, short mask){
		super(game, BodyDef.BodyType.DynamicBody, spriteLoc, new Rectangle(x,y,width,height), 
				new Vector2(bleedx,bleedy), new Vector2(xFrames,yFrames), false, filter, mask);
		
		this.gravityScale = 1;
		
		// Building the foot fixture also sets health to 3, resistance to 0 and a fresh gem list as
		// side effects.
		addFixture(setFootFixtureDef(bleedx, bleedy), "FOOTFLAG");
	}
	
	public float getDamageResistance() {
		return damageResistance;
	}

	@Override
	public void loadBody(World world) {
		super.loadBody(world);
		
		body.setFixedRotation(fixedRotation);
		
		faceLeft = false;
	
		// Starts empty; isFooted counts any entry in this list as ground contact, so it must exist
		// before isFooted is first called.
		ArrayList<Fixture> underfoot = new ArrayList<Fixture>();
		bodyData().put("UNDERFOOT", underfoot);
	}
	
	protected FixtureDef setFootFixtureDef(float bleedx, float bleedy){
		//helps with detecting if the thinker is touching the ground
		FixtureDef footfixture = new FixtureDef();
		footfixture.isSensor = true;
		PolygonShape footBox = new PolygonShape();
		// The sensor spans bound.width/bleedx/2.5 on each side and bound.height/bleedy/10 up and
		// down, centred on the bottom edge; for width 1 and bleedx 1 the half-width is 0.4.
		footBox.setAsBox(bound.width/bleedx/2.5f, bound.height/bleedy/10f, 
				new Vector2(0,0-bound.height/2),0);
		footfixture.shape = footBox;
		footfixture.density = 0;
		footfixture.filter.categoryBits = filter;
		footfixture.filter.maskBits = mask;
		health = 3;
		gem = new ArrayList<Entity>();
		damageResistance = 0;
		return footfixture;
	}
	
	@Override
	protected FixtureDef setBodyFixtureDef(Rectangle collisionBox, boolean isSensor) {
		// The collision box is treated as half-extents and trimmed into an octagon; the bottom
		// corners are cut deeper (0.6) than the top ones (0.8).
		float bottomCut = 0.6f;
		float topCut = 0.8f;
		float maxCut = 1.0f;
		float xscale = collisionBox.width;
		float yscale = collisionBox.height;
		
		FixtureDef boxFix = new FixtureDef();
		PolygonShape heroBox = new PolygonShape();
		Vector2[] boxVertices = new Vector2[8];
		boxVertices[0] = (new Vector2(-topCut*xscale,maxCut*yscale));
		boxVertices[1] = (new Vector2(-maxCut*xscale,topCut*yscale));
		boxVertices[2] = (new Vector2(-maxCut*xscale,-bottomCut*yscale));
		boxVertices[3] = (new Vector2(-bottomCut*xscale,-maxCut*yscale));
		boxVertices[4] = (new Vector2(topCut*xscale,maxCut*yscale));
		boxVertices[5] = (new Vector2(maxCut*xscale,topCut*yscale));
		boxVertices[6] = (new Vector2(maxCut*xscale,-bottomCut*yscale));
		boxVertices[7] = (new Vector2(bottomCut*xscale,-maxCut*yscale));
		// Box2D builds the convex hull of these points, so the vertex order does not matter.
		heroBox.set(boxVertices);
		boxFix.shape = heroBox;
		boxFix.density = 1;
		boxFix.restitution = 0.1f;
		boxFix.isSensor = isSensor;
		return boxFix;
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		// This branch runs on every frame while health stays at zero or below; dropGem guards
		// itself with gemmed.
		if (health <= 0){
			if (heroDamaged){
			dropGem(this, game);
			}
			die();
		}
		else {
			super.update(game, delta);
			maxHealth = Math.max(health, maxHealth);
			// Fraction of health lost; for maxHealth 4 and health 1 it is 0.75, giving a spark
			// chance of 0.75*0.2 = 0.15 per frame.
			float healthPercent = (1-(health / maxHealth));
			Random r = new Random();
			
			if ((1 - healthPercent) < r.nextFloat()){
				if (r.nextFloat() < 0.2f){
				float w = (bound.width*healthPercent)*r.nextFloat()*SPARKSIZE;
				float h = (bound.height*healthPercent)*r.nextFloat()*SPARKSIZE;
				float x = bound.x + (bound.width*r.nextFloat());
				float y = bound.y + (bound.height*r.nextFloat());
					// At full health, healthPercent is 0, so w and h are 0 and no spark is made.
					if ((w > 0.01f) && (h > 0.01f)){
						Spark blood = new Spark(this.game, x,y,w,h);
						blood.z = 5;
						game.spawn(blood);
					}
				}
			}
		}
	}
	
	public void smoke(GameScreen game){
		// Runs at most once, and only after the actor has been flagged dead.
		if (theBlackSpot && !smoked){
			Smokepuff p = new Smokepuff(this.game, new Rectangle(bound.x+(bound.width/2), 
					bound.y + (bound.height/2), bound.width/2, bound.height/2));
			p.loadBody(world);
			// The puff drifts sideways with the global wind and rises at 2.
			p.body.setLinearVelocity(new Vector2(GameScreen.wind, 2f));
			game.spawn(p);
			smoked = true;
		}
	}
	
	public void die(){
		theBlackSpot = true;
	}
	
	/**
	 * Passing a Hero as e drops nothing but still sets gemmed, so no coins can drop later.
	 */
	public void dropGem(Entity e, GameScreen gameS){
		if (!gemmed){
			float gemPower = 0;
			float leftover = 0;
			gemPower = gemEnergy;
			if (!(e instanceof Hero)){
				if (gem == null){
					gem = new ArrayList<Entity>();
				}
				// Each pass emits a value-1 coin while more than 1 remains, then one final coin
				// carrying the remainder; a gemEnergy of 0 or below emits none.
				while (gemPower > 0){
					if (gemPower > 1){
						Coin cc = new Coin(game, bound.x + (bound.width / 2), bound.y + (bound.height * 0.8f) ,false, 1, 1);
						cc.bodyDef.linearVelocity.set(new Vector2(MathUtils.random(-4f, 4f),12));
						gem.add(cc);
						gemPower -= 1;
					}
					else{
						Coin cc = new Coin(game, bound.x + (bound.width / 2), bound.y + (bound.height * 0.8f),false, gemPower, 1);
						cc.bodyDef.linearVelocity.set(new Vector2(MathUtils.random(-4f, 4f),12));
						gem.add(cc);
						gemPower = 0;
					}
				}
				for (Entity ee : gem){
					if (ee instanceof SpriteBody){
						// Only coins that already have a body are moved to this actor's position
						// and reloaded into the world.
						if (((SpriteBody) ee).body != null){
							((SpriteBody) ee).bodyDef.position.set(this.body.getPosition());
							((SpriteBody) ee).loadBody(gameS.world);
						}
					}
				}
				if (gameS != null){
					gameS.spawnMulti(gem);
				}
				// Emptied so the list can be reused on a later call.
				gem.clear();
			}
			gemmed = true;
		}
	}
	
	public boolean isFooted(){
		// Touching quicksand or anything climbable counts as footed, whatever the foot sensor
		// reports.
		for (Entity e : collidingWith){
			if (e instanceof Quicksand  || e instanceof Climable){
				return true;
			}
		}
		int checkagainst = 0;
		@SuppressWarnings("unchecked")
		HashMap<String,Object> userdata = ((HashMap<String,Object>) body.getUserData());
		@SuppressWarnings("unchecked")
		ArrayList<Fixture> underfoot = (ArrayList<Fixture>)userdata.get("UNDERFOOT");
		return (underfoot.size() > checkagainst);
	}
	
	public void takeDamage(float damage, Entity culprit){
		// Negative damage is clamped so it can never heal. For example, damage 1 against
		// resistance 0.5 removes 0.5 health and pushes with (4,4).
		if (damage < 0){
			damage = 0;
		}
		knockbackForce = damage*4;
		health -= Math.max(0, damage - damageResistance);
		if (damage - damageResistance > 0){
			knockBack(new Vector2(knockbackForce, knockbackForce), culprit);
		}
		if (culprit instanceof Hero || culprit instanceof MindBullets){
			heroDamaged = true;
		}else{
			heroDamaged = false;
		}
		
		// The achievement fires when the killing blow is fire from a RedCrate that the hero has
		// touched.
		if (health <= 0 && culprit instanceof Fire){
			if (((Fire)culprit).parent instanceof RedCrate){
				if (((RedCrate)((Fire) culprit).parent).touchedByAnHero == true){
					CloudController.Achieve("precisedemolitions", 1, 1);
				}
			}
		}
	}
	
	/**
	 * The horizontal push points away from the culprit's centre and the vertical push is
	 * unchanged; a null body or culprit means no push.
	 */
	public void knockBack(Vector2 force, Entity culprit){
		if (body != null){
			if (culprit != null){
				if ((bound.x + (bound.width / 2)) < (culprit.bound.x + (culprit.bound.width / 2))){
					
					body.applyForceToCenter(new Vector2(force.x*-1,force.y), true);
				
				}
				else{
					
					body.applyForceToCenter(new Vector2(force.x*1,force.y), true);
					
				}
			}
		}
	}
	
	public void freeze(){
		//changes the collision bits of every fixture
		HashMap<FixtureDef, Object> newFixes = new HashMap<FixtureDef, Object>();
		// Every stored fixture def is moved to category 1024 with mask 1796, and the body is
		// rebuilt so the change takes effect.
		for (FixtureDef fix : FixtureDefs.keySet()){
			Object data = FixtureDefs.get(fix);
			fix.filter.categoryBits = 1024;
			fix.filter.maskBits = 1796;
			newFixes.put(fix, data);
		}
		FixtureDefs.clear();
		FixtureDefs.putAll(newFixes);
		if (body != null){
			rebuild(body.getWorld());
		}
	}

}

/*
 * A flying boss squid floats without gravity and chases a point above the hero. It pulls lighter
 * blocks and actors from beneath it and eats them, and it throws FallingInk every four seconds.
 * Each update animates, runs checkStray to switch between the normal and stray fixture sets, scans
 * the screen's entities for things to pull and digest, steers, then calls the parent update. Stray
 * state is kept by swapping FixtureDefs with the fixtureStore snapshot and rebuilding the body
 * through rebuild and loadBody, which set sensor flags from each fixture's string name. takeDamage
 * opens a two-second hurt window, during which sucking and steering pause.
 */
package Model.Folks.Wizard;

import Model.Actor;
import Model.Block;
import Model.Climable;
import Model.Entity;
import Model.Folks.Hero;
import Model.Particles.Fire;
import Model.Particles.MindBullets;
import Model.Projectile;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class SquidWizard extends Wizard{
	/**
	 * MOVE_MAX caps move_sp at four times Actor.damage, and THROWSTRENGTH scales the ink throw
	 * force.
	 */
	private static final float
	DIGESTIONDAMAGE = 1f,
	DIGESTIONDISTANCE = 2f,
	SPEED = 1f,
	ACCEL = 0.05f,
	MOVE_MAX = 4*Actor.damage,
	THROWSTRENGTH = 2f
	;
	
	/**
	 * Speed factor for steering: the instance damage capped at MOVE_MAX, so a damage of 6 against
	 * a cap of 4 gives 4.
	 */
	private float move_sp;
	
	private Object vacuum;
	private float animateCount;
	/**
	 * Seconds left of the hurt window; while positive, takeDamage ignores hits and update skips
	 * sucking and steering.
	 */
	private float hurtCount;
	/**
	 * Static, so shared by every SquidWizard; each constructor resets both.
	 */
	public static int podCount;
	public static ArrayList<Vector2> podPositions;

	/**
	 * Seconds since the last ink throw; it resets once it reaches 4.
	 */
	private float podTime = 0;
	/**
	 * Snapshot of the fixture defs and their names, taken the first time the squid goes stray;
	 * loadBody and checkStray copy it back into FixtureDefs.
	 */
	protected HashMap<FixtureDef, Object> fixtureStore;
	public SquidWizard(Amygdala game,float x, float y){
		super(game, "data/Entities/SquidWizardSpriteSheet.1.1.png", 3, 2, 2f,2f, x-1.5f,y-1.5f,3f,3f);
		move_sp = damage <= MOVE_MAX? damage : MOVE_MAX;
		mask = 851;
		rayCastIgnores.add(Wizard.class);
		rayCastIgnores.add(Hero.class);
		rayCastIgnores.add(Fire.class);
		strayDist = 65f;
		podCount = 0;
		animateCount = 0;
		gravityScale = 0;
		gemEnergy = 3;
		hurtCount = 0;
		damageResistance = 3.5f;
		
		podPositions = new ArrayList<Vector2>();
		stages = 5;
		fixtureStore = new HashMap<FixtureDef, Object>();

		// Health grows with wizard kills: with diffScale 0.5 and 2 kills, 20 * (0.5*2 + 0.5) = 30.
		health = 20f * (Amygdala.diffScale*Amygdala.wizardKills + Amygdala.diffScale);
		initHealth = health;
		
		FixtureDef footfixture = new FixtureDef();
		footfixture.isSensor=true;
		//Solid strip along the left side of the body.
		PolygonShape footBox = new PolygonShape();
		footBox.setAsBox(0.1f, 2.4f, new Vector2(-this.getBodyBox().getWidth()/2 + 0.1f,0f), 0);
		footfixture.shape = footBox;	
		footfixture.isSensor=false;
		footfixture.filter.categoryBits = 2;
		footfixture.filter.maskBits  = 851;
		// loadBody matches the names stayFoot and staySclp to keep these strips solid outside
		// stray state.
		addFixture(footfixture, "stayFoot");
		
		FixtureDef fotfixture = new FixtureDef();
		fotfixture.isSensor=true;
		//Solid strip along the right side of the body.
		PolygonShape fotBox = new PolygonShape();
		fotBox.setAsBox(0.1f, 2.4f, new Vector2(this.getBodyBox().getWidth()/2 - 0.1f,0f), 0);
		fotfixture.shape = fotBox;	
		fotfixture.isSensor=false;
		fotfixture.filter.categoryBits = 2;
		fotfixture.filter.maskBits  = 851;
		addFixture(fotfixture, "staySclp");
		rayCastIgnores.add(Climable.class);
		rayCastIgnores.add(Actor.class);
		rayCastIgnores.add(Block.class);
	}

	@Override
	protected FixtureDef setBodyFixtureDef(Rectangle collisionBox, boolean isSensor){
		// Eight points with cut corners, scaled so the outline reaches from minus to plus the box
		// width and height about the centre; top corners are cut to 0.8 and bottom ones to 0.6, so
		// the lower corners are trimmed more, and a width of 3 gives x from -3 to 3.
		float bottomCut = 0.6f,topCut = 0.8f,maxCut = 1f;
		float xscale = collisionBox.width;
		float yscale = collisionBox.height;
		FixtureDef boxFix = new FixtureDef();
		PolygonShape heroBox = new PolygonShape();
		Vector2[] boxVertices = new Vector2[8];
		boxVertices[0] = new Vector2(-(topCut * xscale), maxCut * yscale);
		boxVertices[1] = new Vector2(-(maxCut * xscale), topCut * yscale);
		boxVertices[2] = new Vector2(- (maxCut * xscale), -(bottomCut * yscale));
		boxVertices[3] = new Vector2(-(bottomCut * xscale), -(maxCut * yscale));
		boxVertices[4] = new Vector2((topCut * xscale), maxCut * yscale);
		boxVertices[5] = new Vector2(maxCut * xscale, topCut * yscale);
		boxVertices[6] = new Vector2(maxCut * xscale, -(bottomCut * yscale));
		boxVertices[7] = new Vector2(bottomCut * xscale, -(maxCut * yscale));
		// Box2D builds the convex hull of these points, so the array order need not trace the
		// outline.
		heroBox.set(boxVertices);
		boxFix.shape = heroBox;
		boxFix.density = 1f;
		boxFix.restitution = 0.3f;
		boxFix.isSensor = true;
		boxFix.filter.maskBits = 851;
		return boxFix;
	}

	@Override
	protected FixtureDef setFootFixtureDef(float bleedx, float bleedy){
		FixtureDef ftfixture = new FixtureDef();
		ftfixture.isSensor=true;
		//Solid strip along the top of the body.
		PolygonShape ftBox = new PolygonShape();
		ftBox.setAsBox(2.4f, 0.1f, new Vector2(0,this.getBodyBox().getHeight() - 0.1f), 0);
		ftfixture.shape = ftBox;	
		ftfixture.isSensor=false;
		ftfixture.filter.categoryBits = 2;
		ftfixture.filter.maskBits  = 851;
		return ftfixture;
	}
	
	@Override
	public void loadBody(World world) {
		// Once the squid has gone stray, any new body starts from the stored snapshot instead of
		// the current FixtureDefs.
		if(!fixtureStore.isEmpty()){
			FixtureDefs.clear();
			FixtureDefs.putAll(fixtureStore);
		}
		this.world = world;
		// On a missing world or bodyDef, body stays null, so update tries loadBody again on the
		// next frame.
		if(world == null){
			System.out.println("ERROR: NO WORLD TO BUILD BODY");
			return;
		}
		if(bodyDef == null){
			System.out.println("ERROR: NO BODYDEF TO BUILD BODY");
			return;
		}
		body = world.createBody(bodyDef);
		for (FixtureDef fd : FixtureDefs.keySet()) {
			// Set fixture defs to sensors while stray.
			if(stray){
				if(isSensor == true){
					fd.isSensor = true;
				}
			}else{
				// Outside stray state, sensor flags are chosen by fixture name; each value must be
				// a String or the cast throws, and unknown names follow isSensor.
				for(Map.Entry<FixtureDef, Object> f : FixtureDefs.entrySet()){
					if (((String)f.getValue()).equalsIgnoreCase("staySclp")) {
						f.getKey().isSensor = false;
					}else if (((String)f.getValue()).equalsIgnoreCase("stayFoot")) {
						f.getKey().isSensor = false;
					}else if (((String)f.getValue()).equalsIgnoreCase("BODYFIXTURE")) {
						f.getKey().isSensor = true;
					}else if (((String)f.getValue()).equalsIgnoreCase("FOOTFLAG")) {
						f.getKey().isSensor = false;
					}
					else {
						f.getKey().isSensor = isSensor;
					}
				}
			}
			Fixture fix = body.createFixture(fd);
			fix.setFilterData(fd.filter);
			fix.setUserData(FixtureDefs.get(fd));
		}
		// Mass is recomputed after all fixtures exist; the gravity scale of 0 from the constructor
		// keeps the squid floating.
		body.resetMassData();
		body.setUserData(BodyDataDef);
		body.setGravityScale(gravityScale);
		bodyData().put("ENTITY", this);
		body.setFixedRotation(true);
		faceLeft = false;
		ArrayList<Fixture> underfoot = new ArrayList<Fixture>();
		// Each new body gets an empty UNDERFOOT list.
		bodyData().put("UNDERFOOT", underfoot);
	}
	
	@Override
	protected void checkStray(GameScreen screen, float returnAccel){
		// When stray with no portal, it accelerates along home minus centre, so the target grows
		// with distance: 30 units away gives a 30-unit target.
		if(!portalexists){
			if(stray){
				accelerateToSpeed(screen, new Vector2(this.bound.x + (this.bound.width/2), this.bound.y + (this.bound.height/2)).sub(new Vector2(this.home.x, this.home.y)).scl(-1), new Vector2(returnAccel,returnAccel));
			}
		}
		//Leave stray state when back within 5 units of home.
		if(new Vector2(this.bound.x + (this.bound.width/2), this.bound.y + (this.bound.height/2)).dst(this.home) < 5 && stray ){
			// Restores the sensor flags saved on entry and the original fixture set, then rebuilds
			// the body.
			stray = false;
			isSensor = holdsensor;
			fix.isSensor = holdfixsensor;
			FixtureDefs.clear();
			FixtureDefs.putAll(fixtureStore);
			rebuild(screen.world);
		}
		
		//Go stray when too far from home or a portal exists.
		if(new Vector2(this.bound.x + (this.bound.width/2), this.bound.y + (this.bound.height/2)).dst(this.home) > strayDist && !stray || portalexists){
			stray = true;
			// The snapshot is taken only once, so it keeps the pre-stray fixture set even when
			// this block runs again.
			if(fixtureStore.isEmpty()){
				fixtureStore.putAll(FixtureDefs);
			}
			holdsensor = isSensor;
			holdfixsensor = fix.isSensor;
			isSensor = true;
			fix.isSensor = true;
			rebuild(screen.world);
		}
	}
	
	@Override
	protected void rebuild(World world){
		storeBody();
		
		if(body != null){
			//Drop this body's fixtures from the hero's underfoot list before the body is destroyed.
			if(gameScreen != null && gameScreen.hero != null && gameScreen.hero.body != null){
				((ArrayList)((HashMap)gameScreen.hero.body.getUserData()).get("UNDERFOOT")).removeAll(Arrays.asList(body.getFixtureList().toArray(Fixture.class)));
			}
			world.destroyBody(body);
			body = null;
		}
		// loadBody refills the fixtures from fixtureStore and sets their sensor flags for the
		// current stray state.
		loadBody(world);
		//Remove this entity from the collision lists of whatever it was touching.
		for(Entity e: collidingWith){
			if(e.collidingWith.contains(this)){
			e.collidingWith.remove(this);
			}
		}
	}
	
	@Override
	public void update(GameScreen game,float delta) {
		// Set while something is being pulled; it drives the inhale loop and the suck animation
		// row.
		boolean suck = false;
		// Once marked by theBlackSpot, the squid only runs the parent update.
		if(theBlackSpot){
			super.update(game, delta);
			return; 
		}
		if(gameScreen != game){
			gameScreen = game;
		}
		// The first update after construction only builds the body.
		if(body == null){
		loadBody(game.world);
		return;
		}
		frameY = 0;
		animateCount += delta;
		hurtCount = Math.max(0, hurtCount - delta);
		// frameX steps through 3 frames every 0.25 s, so the flap sound plays each time it wraps
		// to 0, once every 0.75 s.
		if(animateCount > 0.25f){
			frameX = (frameX + 1)%3;
			animateCount = 0;
			if(frameX == 0){
				this.game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Dragon_Squid_WingFlaps_Ace.mp3",1f, 1f, body);
			}
		}
		

		
		// No sucking, stray checks or steering while hurt or while a portal exists; the ink timer
		// below still runs.
		if(hurtCount > 0f || portalexists){
			//bark.
		}else{
			checkStray(game, 10f);
			for(int i = 0; i < game.entities.size; i++){
				Entity e = game.entities.get(i);
				if(e instanceof SpriteBody){
					if(((SpriteBody) e).body == null){
						continue;
					}
					SpriteBody s = (SpriteBody) e;
					if(!(s instanceof Wizard) && (s instanceof Block || s instanceof Actor)){
						// The hero can be pulled only once fightStage() is above 0; other blocks
						// and actors are checked from the start.
						if(fightStage() > 0 || !(s instanceof Hero)){
					 if((checkline(s, 8f, true)
							 //Does this box (centerish) overlap sucking radius
							 || 
							 s.body.getPosition().dst(body.getPosition()) < 2) && 
								s.body.getPosition().dst(body.getPosition()) < (16) && 
						 // Is this object below us
						 s.body.getPosition().y < body.getPosition().y &&
						 // Is this object in a sort of vertical narrow area of the body (ish).
						 s.body.getPosition().x > body.getPosition().x - 4 && s.body.getPosition().x < body.getPosition().x + 4  &&
						 //not heavier than us
						 s.body.getMass() < body.getMass()
							 ){
							// Pull it towards us.
							s.body.applyForceToCenter(body.getPosition().sub(s.body.getPosition()).scl(s.body.getMass()*32), true);
							 // The pull above is the offset times mass times 32, so a mass-2
							 // object 3 units below gets (0, 192); meanwhile the squid stops dead
							 // and shows the second animation row.
							 frameY = 1;
							suck = true;
							 body.setLinearVelocity(0, 0);
						 }
								//Object has reached the body: eat it.
								if(s.body.getPosition().x > getBodyBox().x && s.body.getPosition().x < getBodyBox().x + getBodyBox().width && s.body.getPosition().y > getBodyBox().y - 0.5f && s.body.getPosition().y < getBodyBox().y + getBodyBox().height && s.body.getPosition().dst(body.getPosition()) < 2){
									// z is 5 while eating and 2 otherwise.
									frameY = 0;
									z = 5;
									s.body.setLinearVelocity(0,0);
									// A force of minus gravity times mass cancels the held
									// object's weight, so it hangs in place.
									s.body.applyForceToCenter(s.body.getWorld().getGravity().scl(-s.body.getMass()), true);
									
									// The hero loses DIGESTIONDAMAGE times Actor.damage; anything
									// else costs the squid (mass + damageResistance) * 2, so a
									// mass-1 block gives (1 + 3.5) * 2 = 9, and actors are dealt
									// their full health.
									if(s instanceof Hero){
										((Actor) s).takeDamage(DIGESTIONDAMAGE * Actor.damage, this);
									}else if(!(s instanceof Wizard) && (s instanceof Projectile || s instanceof Block || s instanceof Actor)){
										// block, actor or projectile
										takeDamage((s.body.getMass() + damageResistance) * 2,s);
										if(s instanceof Actor){
											((Actor) s).takeDamage(((Actor) s).health, this);
										}
										// This is the same flag that makes the squid's own update
										// defer to the parent.
										s.theBlackSpot = true;
									}
									suck = false;
								}else{
									z = 2;
								}
						}
					}
				}
			}
			
			// The inhale loop plays only on frames with an active pull and an existing hero.
			if(suck && game.hero != null){
				this.game.MM.playLoop("data/Sounds/Creatures/Void Pig Inhale ashtonlooop.mp3",1f,body);
			}
		
			//Follow the hero, otherwise head home.
				if(hurtCount <= 0 && !portalexists && !stray && game.heroSpawned){
					// Aims 7.5 units above the hero; the force is the raw offset to that point,
					// later scaled by move_sp.
					Vector2 target = game.hero.body.getPosition().cpy().add(0, 7.5f);
					Vector2 movementforce = target.cpy().sub(body.getPosition().cpy()).scl(1f);
					Vector2 diff = target.cpy().sub(body.getPosition().cpy());
					
					// With a clear cast to the hero it moves straight at the target; otherwise it
					// tries rays from 3 units to either side of itself toward points 6 units off
					// the hero and steers 60 degrees to that side. If all three fail, no force is
					// applied.
					if(castTopoint(body.getPosition(), game.hero.body.getPosition(), 0.98f)){
						accelerateToSpeed(game, movementforce.scl(move_sp), new Vector2(ACCEL,ACCEL).scl(move_sp));
					}else if(castTopoint(body.getPosition().cpy().add(new Vector2(3f,0).rotate(((diff.angle() + 90) % 360))), game.hero.body.getPosition().cpy().add(new Vector2(6f,0).rotate(((diff.angle() + 45) % 360))) , 0.98f)){
						accelerateToSpeed(game, new Vector2(movementforce.scl(move_sp).len(),0f).rotate(((diff.angle() + 60) % 360)), new Vector2(ACCEL,ACCEL).scl(move_sp));
					}else if(castTopoint(body.getPosition().cpy().add(new Vector2(3f,0).rotate(((diff.angle() + 270) % 360))), game.hero.body.getPosition().cpy().add(new Vector2(6f,0).rotate(((diff.angle() + 315) % 360))), 0.98f)){
						accelerateToSpeed(game, new Vector2(movementforce.scl(move_sp).len(),0f).rotate(((diff.angle() + 300) % 360)), new Vector2(ACCEL,ACCEL).scl(move_sp));
					}
				}else{
					// Heads home at a quarter of the offset, so 20 units away gives a target of 5.
					accelerateToSpeed(game, body.getPosition().sub(home).scl(-0.25f), new Vector2(ACCEL,ACCEL).scl(move_sp));
				}
		}
		super.update(game, delta);
		// Recomputed after the parent update, so the suck row shows while pulling or hurt.
		frameY = (!suck && !(hurtCount > 0f)) ? 0 : 1;
		this.podTime += delta;
		if(podTime >= 4f){
			//throw ink, throwing angle weighted up.
			float throwangle = (270 + (new Random().nextFloat() * 180)) % 360;
			body.getPosition().add(new Vector2(0,(float) Math.sqrt((this.bound.getHeight() * this.bound.getHeight()) + (this.bound.getWidth() * this.bound.getWidth()))).rotate(throwangle));
			FallingInk spear = new FallingInk(this.game,body.getPosition().x, body.getPosition().y);
			// The projectile takes the current fight stage, rounded down.
			spear.stage = (int) Math.floor(fightStage());
			spear.loadBody(game.world);
			spear.body.setTransform(spear.body.getPosition(), (float)Math.toRadians((throwangle + 270) % 360));
			// The force is 10 times gravity's magnitude times twice the projectile mass: with
			// gravity 9.8 and mass 1, about 196.
			spear.body.applyForceToCenter(new Vector2(0,SquidWizard.THROWSTRENGTH * 5f).rotate(throwangle).scl(game.world.getGravity().len() * spear.body.getMass() * 2f), true);
			game.spawn(spear);
			podTime = 0;
			this.game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Squid_Spit.mp3",0.5f, 1f, body);
		}
	}


	@Override
	public void takeDamage(float damage, Entity culprit) {
		// Hits are ignored while a portal exists or during the two-second hurt window.
		if(!portalexists){
			if(hurtCount <= 0f){
			float oldhealth = health;
			if(culprit instanceof MindBullets){
				//Mind bullets only hurt at close range, ignoring resistance.
				if(body.getPosition().dst(gameScreen.hero.body.getPosition()) < 2.5f){
					// Resistance is zeroed for this one call and put back to 3.5 afterwards.
					damageResistance = 0;
					super.takeDamage(damage + damageResistance, culprit);
					damageResistance = 3.5f;
				}
			}else{
				if(culprit instanceof Block){
					heroDamaged = true;
				}
				super.takeDamage(damage, culprit);
			}
			// The hurt window also starts when the hero is within 2.5 units even if health did not
			// drop, in which case the recorded damage is zero.
			if(health < oldhealth || (body != null && body.getPosition().dst(Amygdala.getGameScreen().hero.body.getPosition()) < 2.5f)){
				hurtCount = 2f;
				game.stat.damageDealt(oldhealth-health);
				if(culprit instanceof Block){
					heroDamaged = true;
				}
				game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Squid_Pain.mp3",1f, 4f, body);
				
			}
		}
		}
	}
	
	/**
	 * Casts from the squid's centre to a point on b's edge: b's centre moved half its box diagonal
	 * at right angles to the line between them. For a 2 by 2 box that offset is about 1.41.
	 */
	private boolean checkline(SpriteBody b, float centerdistance, boolean broad){
		if(b == null || b.body == null){
			return false;
		}
		Vector2 bvec = b.body.getPosition().cpy().sub((body.getPosition().cpy())); 

		Vector2 start = body.getPosition();
		float ff = new Vector2(b.getBodyBox().getWidth(),b.getBodyBox().getHeight()).len()/2;
		//Aim at the edge of the other body, perpendicular to the line between both.
		Vector2 end = b.body.getPosition().cpy().add(new Vector2(0,ff).rotate((b.body.getPosition().cpy().sub(body.getPosition().cpy()).angle() + 90) % 360));
		
		float g = new Vector2(getBodyBox().getHeight(),getBodyBox().getWidth()).len()/2;
		float h = new Vector2(b.getBodyBox().getHeight(),b.getBodyBox().getWidth()).len()/2;
		return castTopoint(start, end, 0.98f);
	}
}

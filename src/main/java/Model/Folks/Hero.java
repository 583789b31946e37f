/*
 * Hero is the player-controlled actor. Each frame, update reads GameScreen.controlFlags and turns
 * them into Box2D forces for walking, jumping, ladder climbing, grabbing blocks with rope joints,
 * spawning bricks to push off and firing MindBullets, while it also tracks fall damage, death,
 * portal entry, the camera and idle animation. The static energy value is shared by every Hero: it
 * acts as health and as the cost of bricks and bullets, is copied into Amygdala.heroEnergy, and
 * sets the size of the point light and the drawn eye. draw puts the static hat list and a
 * three-layer eye over the sprite. update uses body without null checks in several places, so
 * loadBody has to run first. portalCollision switches update over to portalSuck, which shrinks the
 * hero and calls enteredPortal once.
 */
package Model.Folks;

import Controller.CloudController;

import Model.Actor;
import Model.Block;
import Model.Brick;
import Model.Climable;
import Model.Door;
import Model.Entity;
import Model.Folks.Wizard.Wizard;
import Model.Hat;
import Model.IcePlatform;
import Model.LauncherPlatform;
import Model.Particle;
import Model.Particles.Fire;
import Model.Particles.MindBullets;
import Model.Particles.Portal;
import Model.Particles.Quicksand;
import Model.Particles.Web;
import Model.Platform;
import Model.SpriteBody;

import Screens.GameScreen;

import box2dLight.PointLight;
import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Hero extends Actor {
	
	/**
	 * Divides energy to give the light's alpha and radius; for example, energy 5 gives 0.5.
	 */
	private static final float ENERGYSCALE = 10;
	/**
	 * Flat energy charged each time a brick is released, on top of what charging drains.
	 */
	private static final float BRICKCOST = 1;
	/**
	 * Scales brick size and density, and is also the smallest step between stacked hats in draw.
	 */
	private static final float BRICKSIZE = 0.5f;
	/**
	 * Upper limit for both brick charge and bullet charge.
	 */
	private static final float BRICKSIMAX = 5;
	/**
	 * Fraction of the eye size by which the iris shifts toward Wizard.lastSeen.
	 */
	private static final float EYEMOVESCALE = 0.2f;
	
	public static final float DEF_GROUNDGRIP = 8;
	/**
	 * Static, so setGrip changes braking for every Hero; it multiplies the counter-force when the
	 * hero stands still on a platform or ladder.
	 */
	private static float GROUNDGRIP = DEF_GROUNDGRIP;
	
	/**
	 * Charge rates in units per second; bullet charge actually grows at delta/2 times this rate,
	 * i.e. 2 per second.
	 */
	private static final float BULLET_CHARGE_SPEED = 4;
	private static final float BRICK_CHARGE_SPEED = 2;
	
	private static final float FALL_SPEED_THRESH = -25; //This affects both damage and the falling sound effect.
	private static final float FALL_DAMAGE_ABSORB = 35; //How much falling damage absorb
	private static final float FALL_SPEED_SCALE   = 1f;	//How much of the fall speed above the threshold is converted to damage.
	
	private static final float DEATHWAITTIME = 1.5f;
	/**
	 * Fraction of a block's weight applied upward, as a one-frame force, when the block is first
	 * grabbed.
	 */
	private static final float NUDGEFORCE = 0.25f;
	
	//Jump force is now standard Newtons.
	private static final float BASE_JUMP_FORCE = 65;
	/**
	 * Like the jump constants, this is multiplied by timestep/60 in update before use.
	 */
	private static final float BASE_MOVE_FORCE = 125;
	private static final float BASE_MAX_JUMP_FORCE = 65;
	private static final float HOLDFORCE = 1.5f; // multiplier for force when the player holds blocks.
	
	/**
	 * Cleared when a jump force is applied and set again only once JUMP reads 0 or less, so
	 * holding the button gives one jump.
	 */
	private boolean jumpable;
	/**
	 * Horizontal force per unit of mass while airborne and off a ladder; climableForce is the same
	 * while on a ladder.
	 */
	private float aerialForce = 40;
	private float climableForce = 15;
	private float iceMoveSpeed = 1.0f;	//This is for the icy platforms in the castle tileset. If the player is on them, then this is set to 1.3f.
	/**
	 * Each flag records that its button was held in an earlier frame, so letting go fires the
	 * brick or bullet exactly once.
	 */
	private boolean magicFlag, magicFlag2;
	/**
	 * Seconds spent in the death state; the game ends when it reaches DEATHWAITTIME.
	 */
	private float ttd;
	
	private float maxSpeed = 16;	//The final speed.
	
	private Texture eyetexture;	//The seeing eye.
	private Sprite eyesprite;	//The seeing eye.

	private RayHandler rayhandler;
	/**
	 * Charge built while the bullet or brick button is held; reset to 0 on release.
	 */
	private float bulletcharge;
	private float poopcharge;
	
	/**
	 * Jump charge in the same units as jumpForce; it is turned into a force of mass times this
	 * times gravity.
	 */
	private float currentJumpForce = 0;
	
	/**
	 * Makes the landing sound play once per touchdown; it is cleared whenever the hero is
	 * airborne.
	 */
	private boolean landsound = false;
	private float bctime = 0;			//Charge timer.
	private float pctime = 0;			//Charge timer.

	public static float energy;	//This represents the experience and health of this character.
	private boolean energyConsumed = false;

	public static boolean noDamage = false;	//Cheat boolean to prevent damage entirely.
	private boolean portalSuck = false;		//If true, the hero is being pulled into the portal.
	public Portal port;						//This hero's portal, if it exists.
	/**
	 * Starts at 0, so a new hero grows from nothing, and shrinks back to 0 when it enters a
	 * portal; bleed and the eye scale with it.
	 */
	private float tinySize = 0;				//The drawing size of the hero.
	private Vector2 fullBleed;				//The full-size bleed of the hero.
	private boolean reachedLevel = false;
	/**
	 * Guards enteredPortal so stats are recorded and shown only once.
	 */
	private boolean portalEntered = false;
	
	public static float energyCollected = 0;
	
	public PointLight thirdEye;

	/**
	 * Static, so the worn hats are shared by all heroes; they drive hatCount bonuses and are drawn
	 * stacked on the head.
	 */
	public static ArrayList<Hat> hats = new ArrayList<Hat>();
	
	//Returns how many worn hats match this label; all of them if no label is given.
	public static int hatCount(String checkfor) {
		int count = 0;
		for(Hat hat : hats)
			if(checkfor == null || checkfor.length() < 1 || hat.label.toLowerCase().contains(checkfor.toLowerCase()))
				count++;
		return count;
	}
	
	/**
	 * Added to bullet charge on release, before the charge snaps to its fixed levels.
	 */
	private float energyMod = 0;
	
	private float bulletSpeed = 30;	//Bullet speed.
	public static float score = 0;

	/**
	 * Sum of downward speed times time while falling faster than FALL_SPEED_THRESH; on landing,
	 * anything above FALL_DAMAGE_ABSORB becomes damage.
	 */
	private float fallCount = 0;
	
	public Hero(Amygdala game,RayHandler rayhandler, String spriteLoc, 
			int xFrames, int yFrames, float x, float y, float width, float height) {
		// The sheet path and the 2x8 frame grid passed to super are fixed here and chosen only by
		// whether CloudController.currentEvent() returns 1; the spriteLoc and frame parameters are
		// not used.
		super(game,CloudController.currentEvent() == 1?"data/HalloweenHeroSpriteSheet1.9.png":"data/Entities/HeroSpriteSheet.1.14.png", 2, 8, 1.1f, 1.1f, x, y, width, height, (short) 1, (short) 854);
		jumpable = true;
		ttd = 0;
		this.energy = Amygdala.heroEnergy;
		bulletcharge = 0;
		poopcharge = 0;
		eyetexture = 	game.assetGet(CloudController.currentEvent() == 1?"data/HalloweenSeeingEye.1.1.png":"data/Entities/SeeingEye.1.1.png", Texture.class);
		eyetexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		eyesprite = new Sprite(eyetexture);
		z = 2;
		
		// fullBleed keeps the full-size bleed; bleed then starts at zero size because tinySize is
		// 0, and update grows it.
		fullBleed = this.bleed;
		bleed = fullBleed.cpy().scl(tinySize);
		this.rayhandler = rayhandler;
	}

	public static float getGrip() {
		return GROUNDGRIP;
	}
	
	public static void setGrip(float g) {
		GROUNDGRIP = g;
	}
	
	@Override
	public void loadBody(World world) {
		super.loadBody(world);
		// A gravity scale of 1.85 also comes back in update once the hero has finished growing in.
		body.setGravityScale(1.85f);
		if (Amygdala.lighting && rayhandler != null) {
			// The light is made only when lighting is on and a RayHandler was given; update
			// creates it later if it is still missing.
			thirdEye = new PointLight(rayhandler, 16, new Color(1f,1f,1f,Hero.energy / ENERGYSCALE), 2f * (Hero.energy / ENERGYSCALE), body.getPosition().x, body.getPosition().y);
			thirdEye.attachToBody(body, 0, 0);
		}
	}

	private boolean played = false;
	/**
	 * Seconds of invulnerability left; takeDamage adds 1 per hit taken and ignores hits while it
	 * is positive.
	 */
	private float noHurty = 0;
	/**
	 * While positive, each frame spawns fire with probability burny and lowers it by delta, so
	 * larger values burn both harder and longer.
	 */
	public float burny = 0;
	private float deathCount = 0;
	public boolean bounceable = true;
	private boolean nudge = false;
	private float idlecount = 0;
	private int idleframe = 4;
	
	/**
	 * Runs once per frame in this order: sync energy and the light, burning, boss music ratio, the
	 * death or control branch, then camera follow and idle animation. In the control branch, jump
	 * and movement forces are set before grabbing, so a jump started this frame can be passed on
	 * to a grabbed block.
	 */
	@Override
	public void update(GameScreen gameScreen, float delta) {
		Amygdala.heroEnergy = energy;
		frameY = 0;

		boolean portal = false;	//If true, then on portal.
		boolean onClimable = false; // is the player currently on a climable block
		boolean onPlatform = false; // is the player currently on a platform block
		Boolean foot = false;
		// Eye offset from the body centre, raised and pulled in while frameX shows the jump frame
		// and mirrored when facing left; draw uses the same offsets.
		float y = 0.3f + (frameX > 0 ? 0.3f : 0);
		float x = (0.5f + (frameX > 0 ? -0.1f : 0)) * (faceLeft? -1 : 1);
		
		// Forces scale with timestep/60; at a timestep of 60 this gives maxJumpForce 70, jumpForce
		// 65 and moveForce 125.
		float maxJumpForce = (BASE_MAX_JUMP_FORCE * (gameScreen.getTimestep() / 60f)) + 5f;
		float jumpForce = BASE_JUMP_FORCE * (gameScreen.getTimestep() / 60f);
		float moveForce = BASE_MOVE_FORCE * (gameScreen.getTimestep() / 60f);
		float eye = energy / ENERGYSCALE;
		
		// Only the light's alpha is capped at 0.75; its distance below still uses the uncapped
		// energy / ENERGYSCALE.
		if(eye > 0.75f) {eye = 0.75f;}
		if (Amygdala.lighting && body != null) {
			if (thirdEye == null)
				thirdEye = new PointLight(gameScreen.getRayHandler(), 16, new Color(1f,1f,1f,Hero.energy / ENERGYSCALE), 2f * (Hero.energy / ENERGYSCALE), body.getPosition().x, body.getPosition().y);
			thirdEye.attachToBody(body,x , y);
			thirdEye.setColor(new Color(1f,1f,1f,eye));
			thirdEye.setDistance(energy / ENERGYSCALE);
		}
		
		if(burny > 0) {
			if(new Random().nextFloat() < burny) {
				Fire.Burn(gameScreen,this,burny,new Rectangle(bound.x,bound.y + bound.height / 2, bound.width,bound.height / 2),new Vector2(0.25f,0.25f),new Vector2(0.5f,1),new Vector2(0,200),20,false,0.1f);
			}
			burny -= delta;
		}

		// bossRatio is 1 within 40 units of Wizard.lastSeen and falls linearly to 0 at 80; a
		// distance of 60 gives 0.5.
		if(!Wizard.portalexists && theBlackSpot == false)
			game.MM.bossRatio = 1 - Math.min(1, Math.max(0, (Wizard.lastSeen.dst(body.getPosition()) - 40) / 40));
		
		if ((gameScreen.thisLevel != null && !portal && bound.y + bound.height < gameScreen.thisLevel.getLevelBounds().y - 10 && !theBlackSpot)) {	// -10 means if you're 10 under the level, the portal closes. That prevents you from accidentally killing yourself when passing through the portal.
			theBlackSpot = true;	//Darkness!
			// Setting ttd to 4, above DEATHWAITTIME, ends the game on the next frame; a death
			// through takeDamage leaves ttd where it was, normally 0, so the death animation plays
			// for 1.5 seconds first.
			ttd = 4;
		}

		// Each frame of the death state zeroes energy, fades bossRatio out over 5 seconds and
		// marks the level finished, then ends the game once ttd is long enough.
		if(theBlackSpot) {
			game.MM.bossRatio = Math.max(0, game.MM.bossRatio - (delta / 5));
			energy = 0;
			game.stat.endTime();
			Amygdala.finishedLevel = true;
			if(ttd >= DEATHWAITTIME) {
				gameScreen.EndGame();
			}
			frameY = 3;
			ttd += delta;
		} else {
			//Yes you can press up and jump up at the same time.
			//If the block below the player is climbable, then holding jump counters gravity while falling.
			
			if(!this.isFooted()){
			landsound=false;
				// Only speeds faster than -25 are counted, but then the whole speed counts;
				// falling at -30 for 0.5 seconds adds 15.
				if(this.body.getLinearVelocity().y < FALL_SPEED_THRESH) {
					fallCount += -1 * delta * this.body.getLinearVelocity().y * FALL_SPEED_SCALE; 
					// Velocity * delta * Fall speed scale
				}
			} else {
				// For example, falling at -40 for one second gives a fallCount of 40 and so 5
				// damage; slower falls that stay under 35 do no damage.
				float fd = fallCount - FALL_DAMAGE_ABSORB;
				if(fd > 0) takeDamage(fd, this);
				if(!landsound){landsound=true;
					game.MM.sfxPlay("data/Sounds/Head Land.mp3", 0.5f);
				}

				fallCount = 0;
			}
			
			if(this.isFooted()) {
				foot = true;
				played = false;
				// The standing frame is restored only after a jump has re-armed, so the jump frame
				// holds while the button is still down.
				if(jumpable)
					frameX = 0;
			}
			boolean sand = false;
			boolean ice = false;
			if (!collidingWith.isEmpty()) {
				// Climable is tested first, so a climbable entity that is also a Platform counts
				// only as climbable; a LauncherPlatform clears foot so the hero cannot jump off
				// it.
				for(Entity e : collidingWith) {
					if(e instanceof Quicksand) {
						sand = true;
					}
					if(e instanceof Web) {
						sand = true;
					}
					if(e instanceof Climable) {
						onClimable = true;
					}
					else if(e instanceof Platform&&!(e instanceof LauncherPlatform)&&!(e instanceof IcePlatform)) /*Not a Launcher Platform!*/ {
						onPlatform = true;
					} else if(e instanceof Door) {
						onPlatform = true;
					} else if (e instanceof LauncherPlatform) {
						onPlatform = true;
						foot = false; //no jumping along
					} else if (e instanceof Portal) {
						portal = true;
					} else if(e instanceof IcePlatform) {
						ice = true;
					}
				}
			} else {			//If not under him, clear
				bounceable = true;
				((ArrayList) ((HashMap)body.getUserData()).get("UNDERFOOT")).clear();
			}
			
			if(ice) {
				// Ice raises the speed cap by 30%, e.g. from 16 to 20.8; the force applied does
				// not change.
				iceMoveSpeed = 1.3f;
			} else {
				iceMoveSpeed = 1f;
			}
			
			if(!sand) {
				// Once no quicksand or web is touched, this hero's entry is removed from the
				// shared Quicksand.sandCollisions map.
				if(Quicksand.sandCollisions != null && Quicksand.sandCollisions.containsKey(getEntityId())) {
					Quicksand.sandCollisions.remove(getEntityId());
				}
			}
			
			if(!portalSuck) {
				// Returning from portal mode turns the fixture solid again, which needs a rebuild
				// of the body.
				if(isSensor == true) {
					isSensor = false;
					rebuild(body.getWorld());
				}
				// Gravity is off while growing in at 2.5 per second, so the hero reaches full size
				// after 0.4 seconds and only then falls.
				if(tinySize < 1) {
					if(body != null)
						body.setGravityScale(0);
					tinySize += delta * 2.5f;
					bleed = fullBleed.cpy().scl(tinySize);
				} else {
					if(body != null)
						body.setGravityScale(1.85f);
					tinySize = 1;
					bleed = fullBleed.cpy().scl(tinySize);
				}
				// The first held frame charges jumpForce + delta at once, later frames add 2*delta
				// up to maxJumpForce, and letting go resets it to 0.
				if (GameScreen.controlFlags.containsKey("JUMP") && GameScreen.controlFlags.get("JUMP") >= 1f && jumpable) {
					if (currentJumpForce <= 0) {
						if (currentJumpForce < maxJumpForce) {
							currentJumpForce = jumpForce + delta; //Immediate force, so the player can do a quick jump if they want.
						}
					} else if (currentJumpForce < maxJumpForce){ /*Continuous force! */
						currentJumpForce = currentJumpForce + delta * 2;
					}
				} 
				else currentJumpForce = 0; //Letting go of the button cancels the jump.
				
				if(GameScreen.controlFlags.containsKey("JUMP") && GameScreen.controlFlags.get("JUMP") <= 0f) jumpable = true;
					
				// Decay of 4*delta per frame; on the first frame at a timestep of 60 and 60 fps
				// this gives 65 + 1/60 - 4/60, about 64.95.
				currentJumpForce = Math.max(0, currentJumpForce - (delta * 4));
					
				float startingajump = 0;
				// The jump is a single-frame upward force of mass times charge times gravity, used
				// only below an upward speed of 18; on a ladder it applies only when vertical
				// speed is at most 5. Forty percent of the charge is kept in startingajump for
				// blocks being held.
				if(currentJumpForce > 0 && foot && jumpable) {
					startingajump = currentJumpForce * 0.4f;
					if(body.getLinearVelocity().y < 18) {
						body.applyForceToCenter(new Vector2(0, foot && !onClimable? 
								totalMass() * currentJumpForce * body.getWorld().getGravity().y *-1 : (onClimable && body.getLinearVelocity().y <= 5 ? totalMass() * currentJumpForce * body.getWorld().getGravity().y * -1 : 0)), true);
						frameX = 1;
						jumpable = false;
						currentJumpForce = 0;
						
						if (!played  ) {	
							played = true;
						}
					}
				} //you can only climb a ladder if youre on one, and when you are, theres no limit to your climbing.
				else if (GameScreen.controlFlags.containsKey("JUMP") && GameScreen.controlFlags.get("JUMP") >= 1f && onClimable && body.getLinearVelocity().y < 0f) {
					System.out.println("NEWRULES");
					
					Vector2 desiredVelocity = gameScreen.world.getGravity().scl(-0.5f);
					Vector2 velocityChange = desiredVelocity.sub(body.getLinearVelocity());

					Vector2 impulse = velocityChange.scl(0f, totalMass()); //vertical impulse that cancels the fall while on the ladder.
					
					body.applyLinearImpulse(impulse, body.getWorldCenter(), true);
					for ( Body b : getGrabbed() ) {
						 b.applyLinearImpulse(impulse.scl(b.getMass()/totalMass()), b.getWorldCenter(),true);
					}
				}
				// added in climable force, for a more fluid climb
				
				if (GameScreen.controlFlags.containsKey("LEFT") && GameScreen.controlFlags.get("LEFT") > 0) { // move to left
					// Force per unit of mass: moveForce when footed off a ladder or footed on a
					// ladder that is also a platform, aerialForce when airborne off a ladder, and
					// climableForce otherwise, all scaled by the analog input value.
					if(body.getLinearVelocity().x > -maxSpeed * iceMoveSpeed)
						body.applyForceToCenter(new Vector2(foot && !onClimable || foot && onClimable && onPlatform? GameScreen.controlFlags.get("LEFT") * -moveForce * totalMass() : (!foot && !onClimable? GameScreen.controlFlags.get("LEFT") * -aerialForce * totalMass() : GameScreen.controlFlags.get("LEFT") * -climableForce * totalMass()), 0), true);
					faceLeft = true;
				}
				if (GameScreen.controlFlags.containsKey("RIGHT") && GameScreen.controlFlags.get("RIGHT") > 0) { // move to right
					if(body.getLinearVelocity().x < maxSpeed * iceMoveSpeed)// move to right
						body.applyForceToCenter(new Vector2(foot && !onClimable || foot && onClimable && onPlatform? GameScreen.controlFlags.get("RIGHT") * moveForce * totalMass() : (!foot && !onClimable? GameScreen.controlFlags.get("RIGHT") * aerialForce * totalMass() : GameScreen.controlFlags.get("RIGHT") * climableForce * totalMass()), 0), true);
					faceLeft = false;
				}
				
				if(GameScreen.controlFlags.containsKey("DOWN") && GameScreen.controlFlags.get("DOWN") > 0) {	//By using DOWN like this, I can save a button, and it makes logical sense. This is to nudge whatever you may be touching.
					frameY = 1;
					ArrayList<Body> bodies = new ArrayList<Body>();
					// Walking the joint list backwards keeps earlier indices valid while joints
					// are destroyed; partners farther than half of height plus width are let go,
					// the rest count as already held.
					for(int i = body.getJointList().size - 1; i >= 0; i--) {
						if(body.getPosition().dst(body.getJointList().get(i).other.getPosition()) > (bound.height + bound.width) / 2) {
							world.destroyJoint(body.getJointList().get(i).joint);
						} else {
							bodies.add(body.getJointList().get(i).other);
						}
					}
					for(Entity e : collidingWith) {
						if(e instanceof Block) {
							if(!bodies.contains(((Block) e).body)) {
								RopeJointDef def = new RopeJointDef();
								float maxLength;
								
								// Rope length is half the sum of both diagonals; two 1x1 bodies
								// give about (1.414 + 1.414) / 2 = 1.41. The rope is anchored one
								// unit below the hero's centre, and collideConnected ends up true
								// because the later assignment wins.
								maxLength = (float) ((Math.sqrt(((Block)e).bound.height * ((Block)e).bound.height + ((Block)e).bound.width * ((Block)e).bound.width) + 
										Math.sqrt(bound.height * bound.height + bound.width * bound.width)) * 0.5);
								
	                            def.collideConnected = false;
	                            Vector2 worldCoordsAnchorPoint = body.getWorldPoint(new Vector2(0, 0));
	                            def.bodyA = body;
	                            def.bodyB = ((Block)e).body;
	                            def.localAnchorA.set(def.bodyA.getLocalPoint(worldCoordsAnchorPoint).add(new Vector2(0, -1)));
	                            def.maxLength = maxLength;
	                            def.localAnchorB.set(new Vector2(0, 0));
	                            def.collideConnected = true;
								world.createJoint(def);
							}
							SpriteBody b = (SpriteBody) e;
							// The x part of the unit vector from block to hero, times block mass /
							// delta, pulls the block toward the hero and the hero toward the block
							// with equal and opposite forces.
							float v = (b.body.getMass() * (1f / delta) * body.getPosition().sub(b.body.getPosition()).nor().x);
							body.applyForceToCenter(v * -1 * HOLDFORCE, 0, true);
							b.body.applyForceToCenter(v * HOLDFORCE, 0, true);
							if(!nudge) { //this is to make objects fall when they're first moved. This prevents you from just lifting a block up without the block experiencing the effects of gravity.
								b.body.applyForceToCenter(new Vector2(0,
										NUDGEFORCE 
										* b.body.getMass() 
										* body.getWorld().getGravity().y * -1
										* (1f / delta)),
										true);
							} 
							if (startingajump > 0){// if you're stacked on a block and jumping "on" that block, it'll transfer the same force from your jump to the block beneath you.
								// When the hero stands above the block within its width, only 75%
								// of the jump share is passed on to it.
								if (body.getPosition().x > b.getBodyBox().x && body.getPosition().x < b.getBodyBox().x + b.getBodyBox().width ) {
									if (body.getPosition().y> b.body.getPosition().y) { //We check to see if this is even stacked closely enough
										startingajump *= 0.75f;
									}
								}
								
								b.body.applyForceToCenter(new Vector2(0, foot && !onClimable? 
							b.body.getMass() * startingajump * body.getWorld().getGravity().y *-1: (onClimable && body.getLinearVelocity().y <= 5 ? b.body.getMass() * startingajump * body.getWorld().getGravity().y * -1 : 0)),true);
							}
						}
					}
					nudge = true;
				} else {
					// Releasing DOWN drops every joint on the hero's body and re-arms the
					// first-grab nudge.
					for(int i = body.getJointList().size - 1; i >= 0; i--) {
						body.getWorld().destroyJoint(body.getJointList().get(i).joint);
					}
					nudge = false;
				}
				
				// With no sideways input and footed on a platform or ladder, a braking force of
				// -vx * mass * GROUNDGRIP applies; vx 2, mass 1 and grip 8 give -16.
				if(!(GameScreen.controlFlags.containsKey("RIGHT") && GameScreen.controlFlags.get("RIGHT") > 0) && !(GameScreen.controlFlags.containsKey("LEFT") && GameScreen.controlFlags.get("LEFT") > 0) && isFooted() && (onPlatform || onClimable)){
					body.applyForceToCenter(body.getLinearVelocity().x * totalMass() * -GROUNDGRIP, 0, true);
				}

				
				/**************************************************************
				 **************************************************************
				 *************************AGGRESSION***************************
				 **************************************************************
				 *************************************************************/

				
				//Spawn a brick beneath the hero and push off it for an extra jump.
				if ( GameScreen.controlFlags.containsKey("ADMINMAGIC") && GameScreen.controlFlags.get("ADMINMAGIC") >= 1f && (energy >= BRICKCOST || poopcharge > 0)) 
				{ 
							//Charge the brick up to its maximum size.
							if(poopcharge < BRICKSIMAX && (energy >= BRICKCOST || poopcharge > 0) && energy - delta > 0) {
								// Charge grows 2 per second up to 5, but energy is drained only
								// after charge passes 0.7; holding for one second gives charge 2
								// and drains about 1.3 energy.
								poopcharge   += delta * BRICK_CHARGE_SPEED;
								
								if(poopcharge > 0.7f) {
									energy   -= delta * BRICK_CHARGE_SPEED;
									game.stat.energyConsumed(delta * BRICK_CHARGE_SPEED);
								}
							}
							frameY = 1;
							magicFlag = true;
				} else if (magicFlag) {
						//Release the brick.
						magicFlag = false;			//Trigger only once.
						// A charge of 2 gives a size of (1 + 1) * 0.5 = 1.0 and a density of 1.5;
						// at full charge 5 the size is 1.75.
						float poopsize = (1 + (poopcharge * BRICKSIZE)) * BRICKSIZE;					//Scale poop charge by brick dimension size and add 1, total for size of brick.
						Block shitbrix = new Brick(game,new Rectangle(bound.x + bound.width/2, bound.y, poopsize, poopsize));//Place the block beneath the hero.
						shitbrix.fix.density = BRICKSIZE + poopsize; 						// Allow our brick to have a smaller density, so we can bounce on it.
						gameScreen.spawn(shitbrix);								//Spawn our block upon existence!
						//The push-off force is capped at the player's full jump force.
						if (body.getLinearVelocity().cpy().y <= 35f){
							// Push-off is (0.35 + sqrt(charge)) times the jump force and is capped
							// at 1.15 times maxJumpForce; at a timestep of 60, charge 2 gives
							// 114.7, which is capped at 80.5. Downward speed is zeroed first so
							// the push is not spent cancelling the fall.
							float force = (float) ( (0.35f + Math.sqrt(poopcharge))   * totalMass() * jumpForce * body.getWorld().getGravity().y * -1
									);
								if(force <= totalMass() * (maxJumpForce * 1.15f) * body.getWorld().getGravity().y * -1) {
									if(body.getLinearVelocity().y < 0)
										body.setLinearVelocity(body.getLinearVelocity().x, 0);
									body.applyForceToCenter(new Vector2(0, force), true);
								} else {
									if(body.getLinearVelocity().y < 0)
										body.setLinearVelocity(body.getLinearVelocity().x, 0);
									force = totalMass() * (maxJumpForce * 1.15f) * body.getWorld().getGravity().y * -1;
									body.applyForceToCenter(new Vector2(0, force), true);
								}
						} 
						
						
						
						// The flat cost is charged even after charging drained energy, and the
						// result is clamped at 0; the sound volume falls as the brick gets bigger.
						energy = Math.max(0,energy-BRICKCOST);
						game.stat.energyConsumed(BRICKCOST);
						poopcharge = 0;
						game.MM.sfxPlay("data/Sounds/Poop Brick.mp3", (1.5f - poopsize));
						fallCount = 0; //Landing on the spawned brick deals no fall damage.
						game.stat.brickPooped(1);
				}
				
				
/**************************************************************
 **************************************************************
 *************************SELF DEFENSE*************************
 **************************************************************
 *************************************************************/
				
				
				if ( GameScreen.controlFlags.containsKey("ADMINMAGIC2") && GameScreen.controlFlags.get("ADMINMAGIC2") >= 1f ) {
															/*same pattern as poop brick*/
							if(energy - (delta/2 * BULLET_CHARGE_SPEED / 2) > 0) {
								
								if(bulletcharge < BRICKSIMAX) {
									// Charge grows 2 per second up to 5; after 1.4 the charge loop
									// sound plays and energy drains at two thirds of that rate.
									bulletcharge += delta/2 * BULLET_CHARGE_SPEED;
										if(bulletcharge > 1.4f){
											game.MM.playLoop("data/Sounds/Gameplay/AMGDL_Character_BulletCharge.mp3",1.0f,  this.body);
										energy   -= delta/2 * BULLET_CHARGE_SPEED * 2/3;
										game.stat.energyConsumed((delta/2 * BULLET_CHARGE_SPEED * 2/3));
									}
								}
								// Narrow charge windows near 3 and 5 set reachedLevel so a chime
								// plays, with its third argument set by charge/5.
								if (bulletcharge >= 3f && bulletcharge <3.05f){
									reachedLevel = true;
									game.MM.sfxPlay("data/Sounds/Gem Pickup.mp3",1,bulletcharge/3f);
								}
								if (bulletcharge >= 4.95 && bulletcharge <5.00f){
									reachedLevel = true;
								}
								if (reachedLevel){
									game.MM.sfxPlay("data/Sounds/Gem Pickup.mp3",1,bulletcharge/5f);
									reachedLevel=false;
								}
							}
							frameY = 1;
							magicFlag2 = true;
						} 
						else if(magicFlag2) {
					magicFlag2 = false;
					float size = 3;
					bulletcharge += energyMod;
					
					// Charge snaps to fixed levels: below 1 becomes 0, 3 up to 5 becomes 3, 5 or
					// more becomes 5, and values from 1 to below 3 stay as they are; energy
					// already spent is not refunded.
					if(bulletcharge < 1)			{bulletcharge = 0;}
					else if(bulletcharge >= 3 && bulletcharge < BRICKSIMAX)	{bulletcharge = 3;}
					else if(bulletcharge >= BRICKSIMAX)	{bulletcharge = 5;} 
					
					// Each prism hat adds 0.75, so a full charge with one hat gives 5.75, a size
					// of 8.75 and a bullet side of 0.875.
					bulletcharge += hatCount("prismhat") * 0.75f;
					size += bulletcharge;
					
					// The bullet starts just outside the hero's leading side at mid height and
					// flies level at bulletSpeed in the facing direction.
					Particle plund = new MindBullets(game,new Rectangle(bound.x + (faceLeft? -0.3f : bound.width),bound.y + bound.height / 2 + 0.15f,size * 0.1f,size * 0.1f),bulletcharge);
					plund.loadBody(world);
					plund.body.setLinearVelocity(faceLeft ? -bulletSpeed : bulletSpeed,0);
					gameScreen.spawn(plund);
					CloudController.Achieve("braindrain", 1, 1000);
					energyConsumed = false;
					bulletcharge = 0;
					bctime = 0;
					game.stat.mindBullet(1);
				}
			} else {			//Overrides all movement if sucked into the portal.
				portalSuck(delta);
			}
				
			// While invulnerable the hurt frame row is shown and the timer counts down in real
			// time.
			if(noHurty > 0) {
				frameY = 2;
				noHurty -= delta;
			}
		}
		
		
		// The camera follows only while the body exists, the level is not finished and no
		// teleporting portal is touched, and never once the hero drops below the level bounds.
		if (body != null && (!theBlackSpot || !(health <= 0)) && (!portal || !Portal.canTeleport) && !Amygdala.finishedLevel) {
			if (gameScreen.thisLevel != null && gameScreen.thisLevel.getLevelBounds() != null) {	//Following the player during the death animation makes it look really bad. So don't do that.
				if (!(body.getPosition().y < gameScreen.thisLevel.getLevelBounds().y)) {
					// Lerp is 2*delta capped at 0.06; at 60 fps the camera closes about 3.3% of
					// the gap each frame.
					float lerp = delta * 2;
					if (lerp > 0.06f) {lerp = 0.06f;}
					Vector2 position = gameScreen.camPos;
					position.x = position.x + (bound.x - position.x) * lerp;
					position.y = position.y + (bound.y - position.y) * lerp;
					
				gameScreen.camPos = new Vector2(position.x,position.y);
				}
			}
		}
		// Idle time builds only while nearly still and not charging; after 10 seconds an idle
		// frame from rows 4 to 7 is shown.
		if(body != null && body.getLinearVelocity().len() <= 0.2f && bulletcharge <=0 && poopcharge <= 0) {
			idlecount += delta;
		} else {
			idlecount = 0;
		}
		if(idlecount > 10) {
			frameX = 0;
			frameY = idleframe;
		}
		if(idlecount > 10.5f) {
			idleframe = 4 + MathUtils.random(3);
			// Taking away up to 10 random seconds sets when the next idle frame is picked.
			idlecount -= MathUtils.random(10f);
		}
	}

	
	/**
	 * A pounce needs downward speed above gravity's size times max(0, 1.5 - 0.5 * brawler hats);
	 * with none that is 1.5g, and with three or more any downward speed counts. Damage is min(5,
	 * fall speed) times (brawler hats + 1).
	 */
	@Override
	public void collidedWith(Entity theOtherEntity) {
		if(!(theOtherEntity instanceof Actor))
		return;
		if(body.getLinearVelocity().y < body.getWorld().getGravity().len() * -1 * Math.max(0, (1.5f - 0.5f * hatCount("brawlerhat")))) {	//Pounce!
			((Actor) theOtherEntity).takeDamage(Math.min(5, body.getLinearVelocity().y * -1) * (hatCount("brawlerhat") + 1), this);
			game.MM.sfxPlay("data/Sounds/Head Land.mp3",0.4f);
		}
	}
	
	/**
	 * ln(energy * 0.5 + 1) / 2 scaled by tinySize; energy 10 gives about 0.896. draw multiplies by
	 * tinySize again, so the eye grows with its square.
	 */
	private float eyeSize() {
			return Math.max(0, (float) (Math.log(energy * 0.5+ 1) / 2) * tinySize);
	}
	
	/**
	 * Draws the sprite, then the hats stacked from the head up, then the eye as white, iris and
	 * lid from the three equal columns of eyetexture.
	 */
	@Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
		float w = eyeSize() * tinySize;
		float h = eyeSize() * tinySize;
		float y = 0.3f;
		float x = 0.5f;
		
		if(noHurty > 0) {
			y += 0.3f;
			x -= 0.6f;
		} else {
			y += (frameX > 0 ? 0.3f : 0);
			x += (frameX > 0 ? -0.1f : 0);
		}
		
		x *= tinySize;
		y *= tinySize;
		
		float stack = 0;
		float list = 0;
		float tumble = 0;
		float curve = 0.005f;
		float offt = 0;
		if(noHurty > 0) {
			// The hurt pose tilts hats by about 46.7 degrees toward the facing side, and the tilt
			// shrinks by 25% with each hat.
			offt = 35 * (faceLeft? -1 : 1) / 0.75f;
		}
		for(Hat hat : hats) {
			
			float minus = bound.height * 0.55f;
			float herow = 0.3f;
			// Hat width is its baseWidth relative to a 0.3 hero width and height keeps the aspect
			// ratio; each hat raises the stack by at least BRICKSIZE, and the sideways lean and
			// rotation build up with velocity, so higher hats sway more.
			float hw = (hat.baseWidth / herow) * bound.width * tinySize * 0.45f;
			float hh = hw * (hat.baseHeight / hat.baseWidth);
			float offx = (faceLeft? -0.0f : 0.0f) * tinySize;
			float offy = 0;
			if(noHurty > 0) {
				offy -= 0.2f;
				offx -= 0.35f * (faceLeft? -1 : 1);
				offt *= 0.75f;
			}
			float scaleup = 1.5f;
			hat.setBounds(body.getPosition().x + offx - hw / 2 + list, stack + body.getPosition().y - bound.height * 0.65f + offy + (hh * 0.25f), hw, hh);
			list += body.getLinearVelocity().x * -curve;
			curve *= 1.15f;
			stack += Math.max(BRICKSIZE,(hh - bound.height * 0.6f) * 0.75f - Math.abs(body.getLinearVelocity().x * -0.005f) - body.getLinearVelocity().y * 0.01f);
			tumble += body.getLinearVelocity().x * 0.15f;
			hat.faceLeft = this.faceLeft;
			hat.rotation = tumble + offt;
			hat.hatdraw(batch);
			
			
		}
		
		//This is the seeing eye, by the way. 
		eyesprite.setPosition(body.getPosition().x - w / 2 + (faceLeft ? -x : x), body.getPosition().y - h / 2 + y);
		eyesprite.setOrigin(w / 2, h / 2);
		eyesprite.setSize(w, h);
		eyesprite.setRegion(eyetexture.getWidth() / 3 * 0, 0 , eyetexture.getWidth() / 3, eyetexture.getHeight());
		eyesprite.setScale(1, (frameX > 0 ? 0.3f : 1));
		// Flipping before and again after drawing leaves the shared sprite unflipped for the next
		// layer.
		eyesprite.flip(faceLeft, false);
		eyesprite.draw(batch);
		eyesprite.flip(faceLeft, false);
		
		//Eye iris. 
		eyesprite.setRegion(eyetexture.getWidth() / 3 * 1, 0 , eyetexture.getWidth() / 3, eyetexture.getHeight());
		// Adding 180 to the angle of hero-minus-wizard points the iris toward Wizard.lastSeen,
		// moved by eyeSize times EYEMOVESCALE and squashed like the eye during jumps.
		float lookdir = (body.getPosition().sub(Wizard.lastSeen).angle() + 180f) % 360;
		Vector2 v = new Vector2(1, 0).rotate(lookdir).nor().scl(eyeSize()).scl(EYEMOVESCALE).scl(1, (frameX > 0 ? 0.3f : 1));
		eyesprite.setPosition(eyesprite.getX() + v.x, eyesprite.getY() + v.y);
		eyesprite.flip(faceLeft, false);
		eyesprite.draw(batch);
		eyesprite.flip(faceLeft, false);
		
		//Eyelid
		eyesprite.setPosition(body.getPosition().x - w / 2 + (faceLeft ? -x : x), body.getPosition().y - h / 2 + y);
		eyesprite.setRegion(eyetexture.getWidth() / 3 * 2, 0 , eyetexture.getWidth() / 3, eyetexture.getHeight());
		eyesprite.setRotation(0);
		eyesprite.flip(faceLeft, false);
		eyesprite.draw(batch);
		eyesprite.flip(faceLeft, false);
		
	}

	/**
	 * Checks run in order: invulnerability or the noDamage cheat, fire ignored with a fireman hat,
	 * then 25% off per hard hat (two give 0.5625). A hit when energy is already at 0 starts death
	 * instead of taking energy, and if Beez caused it with 20 or more Beez present an achievement
	 * is sent. Any other hit subtracts damage, clamped at 0, and adds a second of invulnerability.
	 */
	@Override
	public void takeDamage(float damage, Entity theOtherEntity) {
		if(noHurty > 0 || noDamage == true)
			return;
		if(theOtherEntity instanceof Fire && hatCount("fireman") > 0)
			return;
		if(hatCount("hardhat") > 0) {
			for(int i = 0; i < hatCount("hardhat"); i++)
				damage *= 0.75f;
		}
		if(!theBlackSpot) {
			
			this.knockBack(new Vector2(350 * totalMass(),0), theOtherEntity);
			game.MM.sfxPlayDist(new Random().nextBoolean() ? "data/Sounds/Gameplay/AMGDL_Character_RealPain_01.mp3" : "data/Sounds/Gameplay/AMGDL_Character_RealPain_02.mp3", new Random().nextFloat() * 0.5f + 0.75f, 5f, body);
		}
		if(energy <= 0) {
			theBlackSpot = true;
			if(theOtherEntity instanceof Beez) {
				int wicker = 0;
				for(Entity e : gameScreen.entities) {
					if(e instanceof Beez) {
						wicker++;
						if(wicker >= 20) {
							CloudController.Achieve("wickerman", 1, 1);
							break;
						}
					}
				}
			}
			return;
		}
		game.stat.damaged(damage, Hero.energy);
		Hero.energy = Math.max(0,Hero.energy - damage);
		
		noHurty += 1;
	}
	
	//This is how the level picks up that the hero is colliding with the roadportal.
	public void portalCollision() {
		// Only the first call acts; gravity goes off so the pull in portalSuck sets the motion
		// alone.
		if(!portalSuck) {
			portalSuck = true;
			body.setGravityScale(0);						//Antigrav.
		}
	}
	
	public void portalSuck(float delta) {
		if(port != null && body != null) {
			Vector2 force = new Vector2(0,5);
			// (0,5) sits at 90 degrees, so rotating it by the angle plus 90 aims it from the hero
			// toward the portal, with a speed of 5 times mass.
			force.rotate( (body.getPosition().cpy().sub(port.body.getPosition()).angle() + 90) % 360 );
			force.scl(totalMass());
			
			body.setLinearVelocity(force);
			// Within one unit the hero stops and shrinks by 1.5 per second, and calls
			// enteredPortal once tinySize is no longer positive.
			if(body.getPosition().dst(port.body.getPosition()) < 1) {
				body.setLinearVelocity(0,0);
				if(tinySize > 0) {
					tinySize -= delta * 1.5f;
				} else {
					enteredPortal();
				}
				bleed = fullBleed.cpy().scl(tinySize);
			}
			// The fixture becomes a sensor during the pull so the hero passes through other
			// bodies.
			if(!isSensor) {
				isSensor = true;
				rebuild(body.getWorld());
			}
		} else System.out.println("portal is null");
	}
	
	public void enteredPortal() {
		if(portalEntered == false) {
			portalEntered = true;
			Amygdala.heroEnergy = energy;
			game.stat.timeTaken();
			gameScreen.displayStats();
		}
	}

	@Override
	public void Stasis() {
		
		
	}

	
	public float getEnergyMod() {
		return energyMod;
	}

	public void setEnergyMod(float energyMod) {
		this.energyMod = energyMod;
	}
	
	
	/**
	 * Returns only the hero body's mass; grabbed bodies are not included.
	 */
	public float totalMass() {
		float ret = body.getMass();
		return ret;
	}
	
	public ArrayList<Body> getGrabbed(){
		// Uses the same reach test as the DOWN branch: joint partners in reach plus touching
		// Blocks that have bodies, each listed once.
		ArrayList<Body> grabbed = new ArrayList<Body>();
		for(int i = body.getJointList().size - 1; i >= 0; i--)
			if (!(body.getPosition().dst(body.getJointList().get(i).other.getPosition()) > (bound.height + bound.width) / 2)) grabbed.add(body.getJointList().get(i).other);
		for(Entity e : collidingWith)
			if(e instanceof Block && (((Block) e).body != null ) && !grabbed.contains(((Block) e).body)) grabbed.add(((Block) e).body);
		
		return grabbed;
	}
	
	

}

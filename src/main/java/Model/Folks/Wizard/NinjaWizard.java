/*
 * A boss that hops between platforms toward the hero, charges and stabs on contact, and teleports
 * away in smoke when it is hurt, crowded by bullets or too far from home. Each live update
 * advances the walk animation, picks a target platform (or the hero when charging), steers toward
 * it, applies an artificial gravity driven by flytime, and picks frames and sounds from its speed
 * and its distance to the hero. takeDamage, collidedWith and checkStray only move home through
 * switchHome and set the poof flag. The teleport itself runs at the end of update, which then
 * clears the flag.
 */
package Model.Folks.Wizard;

import Model.Actor;
import Model.ActorPlatform;
import Model.Entity;
import Model.Folks.Hero;
import Model.Particles.MindBullets;
import Model.Particles.Smokepuff;
import Model.Platform;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import net.telrerex.amygdala.Amygdala;

public class NinjaWizard extends Wizard 
{
	/**
	 * Passed to rotateToAngle as the turn limit when steering toward a target.
	 */
	private static final float TURN_DEGREES_PER_STEP  =  180f;  // turn speed
	
	private static final float SPEED = 7.5f;
	private static final boolean HASSOUL = false;
	private static final float ACCELERATION_RATE  =  0.2f;
	
	private float stepTime = 0.0f;	
	/**
	 * The stepTime threshold after which a theBlackSpot ninja is unspawned.
	 */
	private float stepEvery = 2;
	
	
	private boolean frozen = false;
	private float hurtCount = 0.0f;
	
	private Sound buzz;
	private long soundId;
	
	private static float landspeed = 1.15f;
	private static float airspeed = 4.25f;
	private static float kick = 100f;
	
	private SpriteBody target;
	private boolean targetReached = false;
	private boolean charge = false;
	
	private boolean poof = false;
	private boolean chargeSound = false;
	/**
	 * The move vector kept between updates; it is replaced only on a platform or when unset, so a
	 * leap keeps the heading it took off with.
	 */
	private Vector2 heading;
	
	public NinjaWizard(Amygdala game, float x, float y)
	{
		super(game, "data/Entities/AssasinWizardSpriteSheet.1.3.png", 5, 2, 1.4f, 3.5f, 
				x, y, 2.5f, 1.0f);
		this.game = game;
		
		this.isSensor = true;

		
		this.z = 1.5f;
		this.theBlackSpot = false;
		this.stages = 5;
		this.gravityScale = 0;
		
		this.addFixture((setFootFixtureDef(bleed.x, bleed.y)), "bodyTouch");
		
		this.rotateToBody = false;
	
	}
	
	
	@Override
	protected FixtureDef setFootFixtureDef(float bleedx, float bleedy)
	{
		FixtureDef footfixture = new FixtureDef();
		footfixture.isSensor = true;
	    footfixture.filter.categoryBits = 2;							
	    footfixture.filter.maskBits = 791;
		PolygonShape footBox = new PolygonShape();

		// setAsBox takes half extents, so this sensor box is bound.width wide and four thirds of
		// bound.height tall, centred on the body.
		footBox.setAsBox(bound.width/2f, bound.height/1.5f, new Vector2(0,0), 0);
		footfixture.shape = footBox;
		return footfixture;
	}

	
	@Override
	public void update(GameScreen game, float delta)
	{	
		super.update( game,delta);

		if(body == null)
		{
			loadBody(game.world);
			return;
		}
		else
		{	
			// stepTime grows by a quarter of the distance travelled, so a ninja standing still
			// holds its frame.
			stepTime += (delta * body.getLinearVelocity().len())/4.0f;
		
			if(this.theBlackSpot)
			{
				// A theBlackSpot ninja shows frame 2, freezes once, and is unspawned after
				// stepTime passes stepEvery; none of the logic below runs for it.
				frameX=2;
				
				if(stepTime > stepEvery)
				{
		
					game.unSpawn(this);
				}	
				
				if(!frozen)
				{
					freeze();
					frozen = true;
					
				}
				return;
			}
			
			stepTime %= 0.75f;
			
			// After the modulo, stepTime lies in [0, 0.75): below 0.25 gives frame 1, below 0.5
			// gives frame 0, and otherwise frame 1. For example, 0.9 wraps to 0.15 and shows frame
			// 1.
			frameX = (stepTime < (0.25f)) ? 1 : ((stepTime < 0.5f) ? 0 : ((stepTime < 0.75f) ? 1 : 0));
			
			hurtCount = Math.max(0, hurtCount-delta);
			
			if(game.heroSpawned)
			{
				Platform platformed = null;
				boolean inplatform = false;
				
				//check if actually occupying platform or just near  
				for(Entity e : collidingWith)
				{
					if(e instanceof Platform )
					{
						// Keeps the nearest touching platform and ignores ActorPlatform ones.
						if((platformed==null||((Platform)e).body.getPosition().dst(body.getPosition())<((Platform)platformed).body.getPosition().dst(body.getPosition()))
								&&!(e instanceof ActorPlatform))
						{
							platformed = (Platform)e;
							inplatform = true;
						}
					}
					
					//target has been reached
					if(e == target)
					{
						targetReached = true;
						target = null;
					}
				}
				
				//if on g round
				if(platformed != null)
				{
					// flytime resets to -8 on the ground and climbs by 4 per second in the air, so
					// the pull below starts 2 s after leaving a platform and keeps growing. At 2.5
					// s airborne it is twice the body's weight along world gravity, standing in
					// for the zero gravityScale.
					flytime = -8;
				
				}
				else
				{
					flytime +=4*delta;
				}
				
				// if please be flying and can fly
				if(flytime > 0&&!portalexists)
				{
					body.applyForceToCenter(body.getWorld().getGravity().scl(body.getMass()*flytime), true);
					
				}
				
				// minDist caps how far a candidate platform may be; 200 lets almost any platform
				// win the first comparison.
				float minDist = 200;
				
				int bulletCount = 0;
				// Retargeting happens only when the old target was reached or lost, or while
				// standing on a platform, so the target is kept during a leap.
				if(targetReached || target == null ||(platformed!=null&&inplatform) )
				{
					for(int ei = 0; ei < game.entities.size; ei++)
					{
						Entity e = game.entities.get(ei);
						if(!e.live)
						{
							continue;
						}
						if(e instanceof MindBullets) 
						{						
							bulletCount++;							
						}
						
						if(e instanceof Platform && ((Platform)e).body != null&& body != null && game.hero!=null&&game.hero.body!=null  )
						{
							
							
							// Before stage 1 the choice is a platform nearer the hero than the
							// ninja is, preferring the one nearest the ninja. From stage 1 it is
							// the platform nearest the hero. In both cases a platform becomes the
							// target only if it lies within 17.5 units of the ninja.
							if(fightStage() < 1)
							{
								if(	target==null||target.body==null||( ((Platform)e).body.getPosition().dst(game.hero.body.getPosition())<body.getPosition().dst(game.hero.body.getPosition())
									&& 
									((Platform)e).body.getPosition().dst(body.getPosition()) < minDist))
								{
									minDist = ((Platform)e).body.getPosition().dst(body.getPosition());
									if(body != null && ((Platform)e).body.getPosition().dst(body.getPosition()) < 17.5f)
									{
										target = (SpriteBody)e;
									}
								}

							}
							else
							{
								
								if((			target==null||target.body==null||( ((Platform)e).body.getPosition().dst(game.hero.body.getPosition())<body.getPosition().dst(game.hero.body.getPosition()) 
															&& ((Platform)e).body.getPosition().dst(game.hero.body.getPosition()) < minDist )))
								{
									minDist = ((Platform)e).body.getPosition().dst(game.hero.body.getPosition());
									if(body != null)
									{
										if(   ((Platform)e).body.getPosition().dst(body.getPosition()) < 17.5f)
										{
											target = (SpriteBody)e;
										}
									}
								}
							}
						}
					}
				}
				//too many bullets flying, teleport away
				if(bulletCount >= 5&&fightStage()>=3)
				{
					// From stage 3, five or more live MindBullets make it teleport immediately to
					// the waypoint farthest from the hero, without waiting for the deferred poof
					// flag.
					switchHome(10000f);
			
					poof();
				}

				float pointMeAt = body.getAngle();
				
				
				if((fightStage()>1
					&& body.getPosition().dst(game.hero.body.getPosition()) < 15f
						&&this.castTopoint(body.getPosition(), game.hero.body.getPosition(), 0.8f))||fightStage()>3)
				{
					// Charging targets the hero: from stage 2 when the hero is within 15 units and
					// castTopoint succeeds, and always past stage 3.
					charge = true;
					//rotate to hero even if far
					target = game.hero;
				}
				else
					charge = false;
				
				
				
				
				
				if(!portalexists)
				{
					// if target 
					if(target!=null&&target.body!=null&&(fightStage()>=1||!( target.body.getPosition().dst(body.getPosition()) >10)))
					{
						// ninja rotate to target
						 pointMeAt =  (float) Math.toRadians(       (    (target.body.getPosition().sub(body.getPosition()).angle()+270)%360 ) );
						
						 // Turning stops within 3 units of the target. pointMeAt is the target
						 // bearing plus 270 degrees, so rotating (0, speed) by it points at the
						 // target; a target straight right gives 270 and turns (0,30) into (30,0).
						 // The speed is 30 while charging, 15 in the air and 7.5 on a platform.
						 if(body.getPosition().dst(target.body.getPosition())>3)
						 {
							 this.rotateToAngle(game, pointMeAt, TURN_DEGREES_PER_STEP);
						 }
						 
						//gremlin to target
						 
						 Vector2 move = new Vector2(0,(charge? 30 :(float)(platformed==null?15:7.5))).rotate((float)Math.toDegrees(pointMeAt));
						
						 //only take a new heading while on a platform or when none is set yet
						 if(platformed != null||heading==null)
						 {
							 heading = move;
						 }
						 
						this.accelerateToSpeed( game, heading.cpy(), new Vector2( ACCELERATION_RATE,ACCELERATION_RATE) );
						
						//stand single frame if incombat flying  

						if(platformed==null)
						{
							// When airborne and heading for a target, frame 2 replaces the walk
							// frame.
							frameX=2;
						}
					}
					else
					{
						//not moving, brake
						body.applyForceToCenter(body.getLinearVelocity().scl( -1* body.getMass()), true);
					}
				}
				
				
				
				faceLeft=true;
				rotation =  body.getLinearVelocity().angle();
		
				// Velocity angles strictly between 90 and 270 degrees are turned by 180 and clear
				// faceLeft. For example, moving straight left (180) gives 270 > 180, so rotation
				// becomes 0.
				if(((rotation+90)%360)>180)
				{
					rotation=(rotation+180)%360;
					faceLeft = false;
				}
				// charge animation
				if(body.getPosition().dst(game.hero.body.getPosition())/body.getLinearVelocity().len() < 0.75f)
				{
					// Distance over speed estimates the seconds needed to reach the hero. Under
					// 0.75 s it shows frame 4 and plays the swing sound once per approach, and
					// under 1.5 s it shows frame 3. At zero speed the float division gives
					// infinity or NaN, both comparisons fail, and only the sound latch resets.
					frameX = 4;
					
					if(!chargeSound)
					{
						chargeSound = true;
						this.game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Ninja_Sword_Swing.mp3", 1.0f, body);
					}
					
				}
				else if(body.getPosition().dst(game.hero.body.getPosition())/body.getLinearVelocity().len() < 1.5f)
				{
					frameX = 3;
					chargeSound = false;
					
				}
				else
				{
					chargeSound = false;
				}
				
				
				// The footsteps loop while it moves faster than 0.5 on a platform. The leap sound
				// plays once per take-off, latched by jumpSound until it lands again.
				if(platformed!=null){
					if(body.getLinearVelocity().len()>0.5f)
					{
						this.game.MM.playLoop("data/Sounds/BossFights/AMGDL_Wizard_Ninja_Footsteps.mp3", 1.0f, body);

					}
					jumpSound = false;
				}
				else if(!jumpSound)
				{
					this.game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Ninja_Leap.mp3", 1.0f, body);
					jumpSound = true;
				}
				
				System.out.println(body.getLinearVelocity().len());
				
				if(fightStage()>2&&body.getLinearVelocity().len() < 8.0f)
				{
					frameY=1;
				}
				else
				{
					frameY=0;
				}
				
				homeShift = 0.0f;
			}
	
			
		}
		checkStray(game, 0.2f);	
		
		// Flags raised by takeDamage, collidedWith or checkStray are acted on here and then
		// cleared, so at most one deferred poof happens per update.
		if(poof)
		{
			poof();
		}
		poof =false;
		
	}
	
	// get the closest point on a rectangle to another point. 
	private Vector2 nearestInRect(Rectangle rect, Vector2 point)
	{
		// Clamps each coordinate into the rectangle; for example, rect (0,0,4,2) and point (5,-1)
		// give (4,0).
		float x  = Math.min(rect.x + rect.width, Math.max(rect.x, point.x));
		float y = Math.min(rect.y + rect.height, Math.max(rect.y, point.y));
		return new Vector2(x,y);
	}
	
	
	@Override
	public void takeDamage(float damage, Entity culprit)
	{
		if(!portalexists)
		{
			super.takeDamage(damage, culprit);
			
			// A ninja that survives the hit moves home away from the hero and flags a teleport;
			// while a portal exists, both the damage and the escape are skipped.
			if(health > 0)
			{
				switchHome(10000f);
	
				poof=true;
			}
		}
	}
	
	@Override 
    public void collidedWith(Entity theOtherEntity)
	{
		// get all mad stab hero with knufsz 
		if(theOtherEntity instanceof Hero && this.health > 0 && !this.theBlackSpot&&!portalexists)
		{
			((Hero)theOtherEntity).takeDamage(Actor.damage*Amygdala.wizardKills + (Amygdala.diffScale*2) , this);
			// The damage grows with Amygdala.wizardKills and diffScale. After a hit, the charge
			// ends and the ninja is flagged to teleport away.
			charge = false;
			
			switchHome(10000f);


			poof=true;
		}
		
		super.collidedWith(theOtherEntity);
	}
	
	// ninja safety move 
	protected void poof()
	{
		// Leaves smoke at the old bound, then places the body at home with angle 0 and no
		// velocity, and spawns a second puff at home offset by half the bound.
		if(health>0&&!theBlackSpot&&!portalexists)
		{
			game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Ninja_Shuriken.mp3",1f,1f, body);
			
			Smokepuff smoke = new Smokepuff(game, this.bound);
			Amygdala.getGameScreen().spawn(smoke);

			
			this.body.setTransform(home.x , home.y, 0);
			this.body.setLinearVelocity(new Vector2(0,0));
			
			smoke = new Smokepuff(game, new Rectangle(	home.x + this.bound.width/2, 
					home.y + this.bound.height/2, 
					this.bound.width,
					this.bound.height));
			Amygdala.getGameScreen().spawn(smoke);
		}
	}
	
	@Override
	protected void checkStray(GameScreen screen, float returnAccel)
	{
		// if too far away return from whence thou came
		if(!portalexists&&new Vector2(this.bound.x+this.bound.width/2,this.bound.y+this.bound.height/2).dst(home) > this.strayDist*5)
		{

			
			// Measured from the bound centre, straying more than five times strayDist from home
			// only flags a teleport for the end of update.
			poof=true;
		}

	}
	
	private float flytime = 0;
	
	@Override
	protected boolean switchHome(float delta)
	{
		// move home to the waypoint farthest from the hero
		if(delta > 1000 && Amygdala.getGameScreen()!=null&&Amygdala.getGameScreen().hero!=null&&Amygdala.getGameScreen().hero.body!=null)
		{	
			for(int i = 0 ; i < wizHomes.size(); i++)
			{
				// Only a delta above 1000 acts, which the 10000 passed by each caller here meets.
				// Each waypoint farther from the hero than the current home replaces it, so the
				// loop ends on the farthest one, and ties keep the earlier one; the method returns
				// false in every case.
				if(wizHomes.get(i).dst(Amygdala.getGameScreen().hero.body.getPosition()) > home.dst(Amygdala.getGameScreen().hero.body.getPosition()) )
				{
					home=wizHomes.get(i);		
				}
			}
		}
		
		return false;
	}

	private boolean jumpSound = false;


}

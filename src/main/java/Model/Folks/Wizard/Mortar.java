/*
 * A thrown projectile whose texture, size and behaviour depend on the fight stage passed in. Stage
 * 1 and below is a small spike ball, stage 8 is a small rocket with no gravity, and any other
 * stage is a large rocket. Each update turns it to face its velocity, spawns two stage 8 rockets
 * once a stage 3 mortar has been told to burst, and turns a pending explosion into debris or fire.
 * collidedWith only sets flags (flipped, asplode, babies, burny) that the following updates act
 * on, and only a flipped mortar can hurt a Wizard.
 */
package Model.Folks.Wizard;

import Model.Actor;
import Model.Block;
import Model.Debris;
import Model.Entity;
import Model.Particles.Fire;
import Model.Particles.Rocket;
import Model.Platform;
import Model.Projectile;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class Mortar extends Projectile
{
	// how long the mortar has existed, collisions are ignored right after launch
	private float livedfor =0;
	private boolean asplode = false; // when the blow up 
	private boolean burny = true; // does it burn stuff?
	// fight stage the mortar was fired in
	// 3 bursts into small rockets when hit
	// 8 is a small rocket
	private int stage =0; 
	private float deadtime = 0;
	// turn the mortar around (throw back at players)
	public boolean flipped = false;
	
	public Mortar(Amygdala game, float x, float y,int stage)
	{
		// The bound is 1.25 square for stage 8, 1.5 for stage 1 and below, and 2.5 otherwise; for
		// example, stage 3 gives a 2.5 by 2.5 rocket.
		super(game, BodyDef.BodyType.DynamicBody,
				stage <=1 ? "data/Entities/SpikeBall.1.1.png"
						:   "data/Entities/Rocket.1.1.png",
				new Vector2(1,1),stage==8?new Rectangle(x, y, 1.25f, 1.25f) 
											: (stage<=1?new Rectangle(x, y, 1.5f, 1.5f): new Rectangle(x, y, 2.5f, 2.5f)), 
											stage<=1?new Vector2(1,1.2f):new Vector2(0.75f,0.75f),5f);
		this.energy = 10;
		this.isSensor = true;
		this.gravityScale = 0.25f;
		
		// ghosty rocket
		if(stage==8)
		{
			this.gravityScale = 0;
		}
		
		this.stage = stage;
	}

	private boolean babies = false;
	private boolean babied = false;
	@Override
	public void update(GameScreen screen, float delta) {
		super.update(screen, delta);

		livedfor += delta;
		
		// Vector2.angle() is in degrees from +x, so adding 270 turns the body's local +y axis onto
		// the direction of travel; moving right (0 degrees) gives 270 degrees.
		this.rotateToAngle(screen, 
				(float) Math.toRadians((          (this.body.getLinearVelocity().angle()+270)%360 ) ),
				360);

		// Runs only once, because babied latches, so a burst spawns exactly two rockets however
		// many updates follow.
		if(babies&&!babied)
		{	
			babied=true;
			
			Vector2 position = body.getPosition();
    		Vector2 angle = screen.hero.body.getPosition().sub(position);
    		// The aim is the hero offset raised by half the gravity magnitude times half its
    		// horizontal share of the distance; it only sets the facing of the spawned rockets.
    		angle= angle.cpy().add(0,screen.world.getGravity().len()/2 * (Math.abs(screen.hero.body.getPosition().sub(position).x)/angle.len()/2) );
    		Mortar spear = null;
    		spear = new Mortar(game,body.getPosition().x+3,body.getPosition().y,8);
    		game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Rocket_Small_Rocket.mp3",1f,this.body);
    		spear.loadBody(screen.world);
    		
    		spear.body.setTransform(spear.body.getPosition(),(float)Math.toRadians((   (angle.angle()+270)%360 ) ) );
    		
    		
    		// The push is purely horizontal at ten times the rocket's weight, rightward here and
    		// mirrored for the second rocket; both rockets are flipped so they can hit wizards.
    		Vector2 force = new Vector2(1,0).scl(screen.world.getGravity().len()*spear.body.getMass()*10);

    		spear.body.applyForceToCenter(force, true);
    		spear.flipped = true;

    		screen.spawn(spear);
    		
    		
    		spear = null;
    		spear = new Mortar(game,body.getPosition().x+3,body.getPosition().y,8);
    		
    		spear.loadBody(screen.world);
    		spear.body.setTransform(spear.body.getPosition(),(float)Math.toRadians((   (angle.angle()+270)%360 ) ) );
    		spear.body.applyForceToCenter(new Vector2(force.x*-1,force.y), true);
    		spear.flipped = true;
    			
    		screen.spawn(spear);

		}
	
		
		if(asplode)
		{
			// A burst (deadtime set to 1), or a spike ball that has waited more than 0.1 s, breaks
			// into 12 debris pieces a quarter of its size; larger stages skip the wait and explode
			// into fire instead.
			if(deadtime>0.1f)
			{
				screen.unSpawn(this);
				Debris.spawn(screen, new Rectangle(this.bound.x,this.bound.y,this.bound.width/4,this.bound.height/4),this.textureLocation, new Vector2(this.cols*4,this.rows*4), 12);
			}
			else if(stage>1) // fire!
			{
				screen.unSpawn(this);
				
				// burny is false when the explosion came from hitting a wizard, so that blast
				// passes false to Fire.Burn.
				Fire.Burn( gameScreen, this, 60f / Fire.SCALE, new Rectangle(body.getPosition().x, body.getPosition().y, 0.5f, 0.5f), new Vector2(0.5f,0.5f) , new Vector2(0.75f,1.0f),new Vector2(0,1000),360,burny, 5);	

				game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_InGame_Explosion.mp3",1f,this.body);
							
			}
			else
			{
				deadtime+=delta;
			}
		}

		
	}
	@Override
	public void collidedWith(Entity theOtherEntity)
	{		
		// cant hurt fish or particles 
		if(theOtherEntity instanceof Mortar||theOtherEntity instanceof Fire||theOtherEntity instanceof Rocket)
		{
			return; 
		}
		
		// too soon after launch to collide with anything
		if(livedfor<0.15f)
			return;
		
		if(theOtherEntity instanceof Projectile && !flipped)
		{
			// go back the other way Mario
			if(this.stage!=3)
			{
				// Any projectile deflects it: the horizontal velocity reverses and the vertical
				// velocity is forced upward, so (4,-3) becomes (-4,3), and flipped then blocks any
				// further deflection.
				this.body.setLinearVelocity(this.body.getLinearVelocity().x*-1, Math.abs(this.body.getLinearVelocity().y));
				this.flipped = true;
			}
			else
			{
				//burst into tiny rockets
				deadtime=1;
				asplode = true;
				babies = true;
			}
		}
		
		// cant hurt self
		if(theOtherEntity instanceof Wizard)
		{ 
			
			//fish immune if not flipped
			if(!flipped)
				return;
			// A flipped mortar that strikes a wizard explodes without burny fire, and on a
			// RocketWizard it sets shieldcount to 4, which opens that wizard's damage window. An
			// unflipped mortar has already returned above without calling super.collidedWith.
			asplode = true;
			
			if(theOtherEntity instanceof RocketWizard)
			{
				((RocketWizard)theOtherEntity).shieldcount=4;
			}
			burny = false;
				
		}
		
		// crash into stuff hard be kabooom
		if(theOtherEntity instanceof Platform
				||theOtherEntity instanceof Actor
				||theOtherEntity instanceof Block)
		{
			asplode = true;
		}
		
		// platforms skip the base projectile collision
		if(!(theOtherEntity instanceof Platform))
		{			
			super.collidedWith(theOtherEntity);
		}
	}

}

/*
 * A hovering boss that drifts around its home, trails fire, and lobs Mortars at the hero whenever
 * it has line of sight and its fire timer allows. A bubble shield is up while shieldcount is at or
 * below zero: the shield is drawn, it hums, and takeDamage ignores hits. shieldcount counts down
 * every update and is reset to 0 whenever the fight stage changes. Damage therefore lands only in
 * the window that opens when a flipped Mortar hits the wizard and sets shieldcount to 4.
 */
package Model.Folks.Wizard;

import Model.Entity;
import Model.Particles.Fire;
import Model.Particles.MindBullets;
import Model.Particles.Rocket;
import Model.Platform;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class RocketWizard extends Wizard {

	// hit the garbage off of me
	static final float THROWSTRENGTH = 0.65f;
	private float county = 0;
	private boolean fired = false;
	private static float firewait = 0.855f; // rate of fire
	
	//will fly up and down/left and right endlessly
	private boolean floatClockwise = true;
	/**
	 * A float force of 1500, rotated slightly and applied to the body on every update.
	 */
	private Vector2 floatDir = new Vector2(0,1500);

	public RocketWizard(Amygdala game, float x, float y) {
		
		super(game, "data/Entities/RocketWizardSpriteSheet.1.1.png", 3, 1, 1.3f, 1.3f, 
				x-0.6f, y-0.6f, 1.2f, 2.2f);
		this.z = 5;
		this.gravityScale = 0;
		
		this.damageResistance = 0.3f;
		// Health is 20 times diffScale times (wizardKills + 1); for example, diffScale 1 with 2
		// kills gives 60.
		health = (20f)*(Amygdala.diffScale*Amygdala.wizardKills+Amygdala.diffScale); 
		this.stages = 5;
		
		bubbletexture = (Texture) game.assetGet("data/Entities/BubbleShieldSpriteSheet.1.1.png", Texture.class);
		bubbletexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		bubblesprite = new Sprite(bubbletexture);
	
		rayCastIgnores.add(Fire.class);
		rayCastIgnores.add(Wizard.class);
		rayCastIgnores.add(Rocket.class);
		rayCastIgnores.add(Mortar.class);
		
		

	}

	private Sprite bubblesprite;
	private Texture bubbletexture;
	
	// bubble shield state 
	public float shieldcount = 0.0f;
	float bubbly = 0;
	private boolean bullets;
	private int oldfightstage;
	
	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);
		county += delta;
		
		// bubbly loops through [0,1) once per second of game time and selects the shield frame in
		// draw.
		bubbly = (bubbly +delta)%1; 
	
		if(shieldcount <= 0f)
		{
			// The hum volume is twice the remaining health fraction, so a wizard at full health
			// plays it at 2.
			this.game.MM.playLoop("data/Sounds/BossFights/AMGDL_Wizard_Fish_Rocket_Barrier_Hum_Loop.mp3",2f*(health/initHealth), this.body);

		}
		
		if (body == null) {
			loadBody(game.world);
			System.out.println("ROCKET WIZARD BODY NULL");
		} else { // boss based machanics
			// While a portal exists nothing below runs: no firing, levitation, frame changes or
			// float forces.
			if(this.portalexists)
			{
				return;
			}
			
			if (game.hero != null && !game.paused) {
				if (body != null) {
					this.game.MM.playLoop("data/Sounds/BossFights/AMGDL_Wizard_Rocket_Jetpack_Loop.mp3", 5.0f, body);
				}
			}
			
			// flamez
			
			Fire.Burn(game, this, 1f, new Rectangle(body.getPosition().x,	body.getPosition().y-1, 
					new Random().nextFloat()*1, 2), new Vector2(0.3f,0.3f), 
					new Vector2(0.3f,1), new Vector2(0,-2000), 0f, true, 2f);
 
			// hold fire while bullets are flying
			bullets = false;
			
			// In stages 1 to 3, any MindBullets entity in play holds fire, but only while fired is
			// false.
			if (fightStage() >0 && fightStage() <4) {

				for (int i = 0; i < game.entities.size; i++) {
					Entity e = game.entities.get(i);
					if (e instanceof MindBullets) {
						
						if (!fired) {
							
							bullets = true;
						}
					}
				}
			}
			
			//faster rockets at end fight 
			firewait = 2.5f;
			// firewait is reassigned on every pass here, 2.5 s before stage 4 and 1.5 s from then
			// on, so its initial 0.855 applies only before this line first runs.
			if(fightStage()>=4)
			{
				firewait = 1.5f;
			}
			//spawn a rocket
			
			if(!fired&&body != null && game.hero != null && game.hero.body != null&&this.castTopoint(body.getPosition(), game.hero.body.getPosition(), 0.8f)&&!bullets)
			{
				// throw that a garbage out the window
				Vector2 position = body.getPosition();

				Vector2 angle = game.hero.body.getPosition()
						.sub(position);
				// The aim raises the hero offset by half the gravity magnitude times half its
				// horizontal fraction; a hero 10 units right on the same level, with gravity 10,
				// gives (10, 2.5).
				angle= angle.cpy().add(0,game.world.getGravity().len()/2 * (Math.abs(game.hero.body.getPosition().sub(position).x)/angle.len()/2) );
				
				
				
				
				SpriteBody spear = null;
				
				// The fight stage becomes the mortar stage, so stage 3 fires the kind that bursts
				// into small rockets and stages 1 and below fire spike balls.
				spear = new Mortar(this.game,
						body.getPosition().x + 3,
						body.getPosition().y, fightStage());
				
						if (fightStage() > 1)
							this.game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Rocket_Large_Rocket.mp3",	1f, this.body);
						else
							this.game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Rocket_Small_Rocket.mp3",	1f, this.body);
						
						
						spear.loadBody(game.world);
						spear.body.setTransform(spear.body.getPosition(),
								(float) Math.toRadians( (angle
										.angle() + 270) % 360));
						// The force is the aim vector scaled by weight times THROWSTRENGTH, so
						// farther targets get harder throws; the example above gives (65m, 16.25m)
						// for a mass of m.
						Vector2 duration = angle.scl((game.world
								.getGravity().len())
								* spear.body.getMass()
								* THROWSTRENGTH);

						spear.body.applyForceToCenter(duration,
								true);
						
						game.spawn(spear);
						// Stays latched until county passes firewait in the reset below.
						fired = true;
						
				frameX = 2;
			}
			
			shieldcount -=delta;
			
			if(fightStage()!=oldfightstage)
			{
				// A stage change raises the shield again, even in the middle of a vulnerable
				// window.
				shieldcount = 0;
				oldfightstage = fightStage();
			}

		}
		// The chance per update equals delta, about once per second of play, to flick between
		// frames 0 and 1.
		if(new Random().nextFloat() < delta)
		{
			frameX = (new Random().nextBoolean())?1:0;
		}
		//reset
		if(county > firewait)
		{
			county = 0;
			
			frameX = 0;
			fired = false;
			// Each reset also turns the wizard to face the hero.
			if (game.hero != null && game.hero.body != null)
				faceLeft = body.getPosition().x < game.hero.body.getPosition().x;
		}
		
		//WILL LEVITATE
		if(!this.castTopoint(body.getPosition(),body.getPosition().cpy().add(0,-5), 0.8f))
		{
			// With no hit within 5 units straight down, a push of twice its weight against gravity
			// lifts it.
			body.applyForceToCenter(gameScreen.world.getGravity().scl(-2*body.getMass()), true);
		}
		

		//near home, randomly switch float direction
		if(body.getPosition().sub(home).len() < 8 && new Random().nextFloat() <0.5f )
		{
			// Within 8 units of home, the float direction flips with even odds on each update.
			floatClockwise = !floatClockwise;
		}
		
		// Turns up to 5 degrees per update in the current direction; touching any platform snaps
		// it to angle 0, along +x.
		floatDir.rotate(new Random().nextFloat()*((floatClockwise)?-5:5));
		for(Entity e : collidingWith)
		{
			if(e instanceof Platform)
			{
				floatDir.setAngle(0);
			}
		}
		body.applyForceToCenter(floatDir, true);
		
		// Cleared at the end of each update, after takeDamage may have set it for a MindBullets
		// hit.
		ImHit = false;
	}

	
	private boolean ImHit = false;
	
	@Override
	public void takeDamage(float damage, Entity culprit) {
		// immune to own fire and rockets
		if(culprit instanceof Fire||culprit instanceof Mortar)
		{
			return;
		}
		
		if(!this.portalexists)
		{
			if(culprit instanceof MindBullets)
			{
				ImHit = true;
			}
			
			//only vulnerable while the shield is down
			if(this.shieldcount>0)
			{	
				super.takeDamage(damage, culprit);
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch)
	{
		super.draw(batch);
		
		// draw the bubble shield
		if(this.shieldcount<=0)
		{
			// The shield texture holds two frames side by side, and bubbly below 0.5 shows the
			// left one. The drawn size is twice bound.width times tinySize, centred on the body.
			float w = bubblesprite.getTexture().getWidth()/ 2f;
			float h = bubblesprite.getTexture().getHeight() ;
			
			
			bubblesprite.setRegion(bubbly < 0.5f ? 0 : (int)w, 0, (int)w, (int)h);
			float s =   (   bound.width+bound.width   ) * tinySize;
			bubblesprite.setPosition(body.getPosition().x - s / 2f, body.getPosition().y - s / 2f);
			bubblesprite.setSize(s, s);
			
			bubblesprite.draw(batch);
		}

		
	}

}

/*
 * A floating boss wizard that heals while touching fountains and gives off water bolts in rotating
 * streams or full-circle bursts, depending on the fight stage. Each update scans the game's
 * entities to count mind bullets and find the nearest fountain, which sets its home point. It then
 * steers away from the hero or toward the fountain, and spawns the first set of fountains once its
 * body exists. The static fountainCount is shared with Fountain, which lowers it when one dies;
 * when it reaches zero, new fountains are placed one at a time on the arena's wizard homes. A
 * bubble whose size follows remaining health is drawn over the sprite.
 */
package Model.Folks.Wizard;

import Model.Actor;
import Model.Entity;
import Model.Particles.Deathbolt;
import Model.Particles.MindBullets;
import Model.Platform;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

public class FishWizard extends Wizard {
	
	private boolean spawnin = false;
	
	private float explosionChance = 0.4F;
	
	/**
	 * Attack clock, advanced by delta times a stage-dependent multiplier and reset to 0 whenever a
	 * shot or burst fires.
	 */
	private float timer = 0;
	
	private Texture bubbletexture;
	private Sprite bubblesprite;
	
	/**
	 * True when fountains have been spawned
	 */
	private boolean fountainsSpawned;
	/**
	 * The number of fountains alive
	 */
	public static int fountainCount = 0;
	/**
	 * Time counted towards the next fountain respawn
	 */
	private float fountainTime = 0;
	/**
	 * True when respawning fountains
	 */
	private boolean respawn = false;
	/**
	 * The Current WizHome index to use for respawning fountains
	 */
	private int index = 0;
	/**
	 * The base time between fountain respawns
	 */
	private float respawnTime = 10.0F;
	
	/**
	 * Bubble animation phase in [0, 1), cycling once per second; draw shows the left half of the
	 * bubble sheet below 0.5 and the right half above it.
	 */
	private float bubbly;
	
	/**
	 * Seconds left before the pain sound may play again; takeDamage resets it to 3 and update
	 * counts it down to 0.
	 */
	private float outrage = 0;
	
	/**
	 * Current heading in degrees of the rotating shooter, stepped by 20 each shot so eighteen
	 * shots sweep a full circle.
	 */
	private float angle = 0;
	
	/**
	 * List of fountains in the arena at any time.
	 */
	private ArrayList<Fountain> fountainlist;
	
	/**
	 * Set by takeDamage and cleared at the end of each attack pass, so in stage 0 a burst needs a
	 * hit since the previous update.
	 */
	private boolean hurt = false;

	public FishWizard(Amygdala game, float x, float y) {
		super(game, "data/Entities/FishWizardSpriteSheet.1.1.png", 2, 1, 1.2F, 1F, x, y,1.2F, 1.2F);
		gravityScale = 0;
		// Health scales with the number of wizards already killed, e.g. diffScale 1 and
		// wizardKills 2 give 20*(2+1) = 60.
		health = 20F*(Amygdala.diffScale*Amygdala.wizardKills+Amygdala.diffScale);
		stages = 6;
		z = 3;
		isSensor = true;
		
		bubbletexture = game.assetGet("data/Entities/BubbleSpriteSheet.1.1.png", Texture.class);
		bubbletexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bubblesprite = new Sprite(bubbletexture);
		
		fountainlist = new ArrayList<Fountain>();
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		outrage = Math.max(0,outrage-delta);
		bubbly = (bubbly+delta)%1;
		
		boolean fountain = false;
		// Contact with any fountain is checked once up front because it drives healing below.
		for (Entity i: collidingWith){
			if (i instanceof Fountain){
				fountain = true;
				break;
			}
		}
		
		SpriteBody nearest = null;
		
		int bulletCount = 0;
		// Rebuilt on every update so the respawn spacing check only sees fountains that exist this
		// frame.
		fountainlist.clear();
		
		boolean quickspawn = false;
		
		Platform pearest = null;
		
		//Scan the entities around the fish wizard
		for (int i = 0; i<game.entities.size; i++){
			Entity e = game.entities.get(i);
			
			//Count the mind bullets
			if (e instanceof MindBullets){
				bulletCount++;
			}
			
			//Find the nearest fountain
			if (e instanceof Fountain ){
				if (((Fountain) e).body != null)
					if (nearest == null || nearest.body.getPosition().dst(body.getPosition()) > ((SpriteBody)e).body.getPosition().dst(body.getPosition())){
						nearest = (SpriteBody) e;
						fountainlist.add(((Fountain)e));
					}
			}
			if (e instanceof Platform ){
				if (((Platform) e).body != null)
					if (pearest == null || pearest.body.getPosition().dst(body.getPosition()) > ((SpriteBody)e).body.getPosition().dst(body.getPosition())){
						pearest = (Platform) e;
					}
			}
		}
		
		
		
		//Set the home above the nearest fountain if possible
		if (nearest != null && nearest.body != null){
			// The home point hovers 5 units above the nearest fountain; without a fountain the
			// previous home is kept.
			home = nearest.body.getPosition().add(0,5F);
		}
		
		//Heal while touching a fountain
		if (!portalexists) {
			float healthSpeed = 2.5F;
			// Regeneration is 2.5*Actor.damage per second while touching a fountain, capped at
			// initHealth.
			if (fountain) health = (float) Math.min(this.initHealth,this.health+healthSpeed*Actor.damage*delta);
		}
		
		//Do Stuff
		if (!portalexists && health > 0) {
			
			float multiplier = 1.0F;
			//Speed multiplier for attack
			if ((fightStage() == 2 || fightStage() == 4) && nearest != null && nearest.body != null){
				// Distance to the fountain is divided by 5 and clamped to [1, 10], so firing is
				// fastest near it; e.g. stage 2, damage 1, distance 10 gives dst 2 and multiplier
				// 2*1*(1/2)*2 = 2, one shot every 0.5 s.
				float dst = Math.min(10, Math.max(1, nearest.body.getPosition().dst(body.getPosition())/5.0F));
				multiplier = fightStage()*Actor.damage*(1/dst)*2;
			}
			
			timer += delta*multiplier;
			
			boolean asplode = false;
			
			//Rotating shooter
			if (fightStage() == 2 || fightStage() == 4) {
				if (timer > 1F) {
					timer = 0;
					angle = (angle + 20)%360;
					// One bolt per tick leaves along (-1, 0) rotated by angle, pushed with ten
					// times its weight under the world's gravity.
					Deathbolt f = new Deathbolt(this.game,new Rectangle(body.getPosition().x,body.getPosition().y,0.5F,0.25F),"data/Entities/WaterDeathBoltSprite1.1.png");
					f.loadBody(world);
					//Set angle of projectile from being rotation
					f.rotation = angle;
					f.body.setTransform(f.body.getPosition(), (float) Math.toRadians(angle));
					//Throw that bitch
					f.body.applyForceToCenter(new Vector2(-1, 0).rotate(angle).scl(world.getGravity().len() * f.body.getMass()*10f),true);
					//Spawn that bitch
					game.spawn(f);
				}
			}
			else if (fightStage() == 1){
				// Stage 1 ignores the multiplier and bursts every 3 seconds of plain delta.
				if (timer > 3F){
					timer = 0;
					//Start Fire Sequence
					asplode = true;
				}
			}
			else if (fightStage() == 0 && timer > 3F && hurt){
				timer = 0;
				asplode = true;
			}
			if (asplode){
				//Make Bubble Explosion
				for (float r = 0; r<360; r += 20){
					// r steps 0, 20, ..., 340, giving 18 bolts spread evenly around the wizard.
					Deathbolt f = new Deathbolt(this.game,new Rectangle(body.getPosition().x,body.getPosition().y,0.5F,0.25F),"data/Entities/WaterDeathBoltSprite1.1.png");
					f.loadBody(world);
					//Set angle of projectile from being rotation
					f.rotation = r;
					f.body.setTransform(f.body.getPosition(), (float) Math.toRadians(r));
					//Throw that bitch
					f.body.applyForceToCenter(new Vector2(-1, 0).rotate(r).scl(world.getGravity().len() * f.body.getMass()*10),true);
					//Spawn that bitch
					game.spawn(f);
				}
			}
			// In stage 0 the timer keeps growing past 3 until a hit arrives; the burst fires on
			// the next update after it. The movement that follows runs only when stray is false:
			// with mind bullets present and the hero within 30 units it is pushed away from the
			// hero, harder with more bullets and doubled vertically, otherwise it is pulled toward
			// the nearest fountain, or toward home with four times that force.
			hurt = false;
			//Do Ai
			if (!stray)
				if (bulletCount > 0 && game.hero.body.getPosition().dst(body.getPosition()) < 30){
					//Bubble the fuck away
					body.applyForceToCenter(body.getPosition().sub(game.hero.body.getPosition()).scl((game.world.getGravity().len())*(bulletCount/32F)).scl(1,2),true);
				}
				else if (nearest != null){
					//Bubble Home
					body.applyForceToCenter(body.getPosition().sub(nearest.body.getPosition()).nor().scl((game.world.getGravity().len()) * Actor.damage * -8),true);
				}
				else {
					//Bubble to home
					body.applyForceToCenter(body.getPosition().sub(this.home).nor().scl((game.world.getGravity().len()) * Actor.damage * -32),true);
				}
		}
		
		super.update(game, delta);
		
		// The body is created lazily after the first super.update; fountain spawning waits until a
		// later update.
		if (body == null){
			this.loadBody(game.world);
			return;
		}
		
		//Spawn fountains
		if (!portalexists && !fountainsSpawned){
			// One fountain per wizard home, 1.2 units below it, and each adds to the shared
			// fountainCount.
			for (Vector2 home: game.wizHomes){
				game.spawn(new Fountain(this.game,home.x,home.y-1.2F));
				fountainCount++;
			}
			fountainsSpawned = true;
		}
		// Respawning starts once every fountain has died; the count is reset to 0 to undo any
		// drift below zero.
		if ((fountainCount <= 0 && fountainsSpawned && !respawn) || quickspawn){
			respawn = true;
			fountainCount = 0;
		}
		if (respawn && !portalexists){
			// The delay shrinks with Actor.damage but never below 3 s, e.g. damage 2 gives max(3,
			// 10-2) = 8 s between spawns.
			if (fountainTime >= Math.max(3.0F, respawnTime-Actor.damage)){
				if (fountainCount <= game.wizHomes.size() && index < game.wizHomes.size()){
					int tries = 8;
					
					while (tries > 0){
						Vector2 attempt = game.wizHomes.get(index);
						boolean ok = true;
						for (Fountain fount: fountainlist){
							// A home closer than 5 units to a fountain collected this frame is
							// rejected, so nothing spawns this round.
							if (attempt.dst(fount.body.getPosition()) < 5F){
								ok = false;
							}
						}
						if (!ok){
							tries--;
						}
						else{
							game.spawn(new Fountain(this.game,game.wizHomes.get(index).x,game.wizHomes.get(index).y-1.2F));
							fountainCount++;
							index++;
							tries = 0;
							break;
						}
					}
					// The timer resets whether or not a fountain was placed, so each home gets one
					// attempt per interval.
					fountainTime = 0;
				}
				else if (fountainCount >= game.wizHomes.size() || index >= game.wizHomes.size()){
					// When every home index has been used, or the count fills the homes,
					// respawning ends and the next cycle starts again from the first home.
					respawn = false;
					index = 0;
				}
			}
			else fountainTime += delta;
		}
		
		//Sprite animation
		if (body != null && body.getLinearVelocity().len() > 0.5F){
		// The comparisons bind before the XOR, so frameX flips between 0 and 1 with chance delta*8
		// per update while moving, e.g. about 13% at 60 fps.
		frameX = (Math.random() < delta*8) ^ frameX == 0? 0: 1;
		}
		else frameX = 0;
		
		//DEBUG LINES
		System.out.println("Current Stage:" + Integer.toString(fightStage()));
	}
	
	@Override
	public void takeDamage(float damage, Entity culprit){
		// While a portal exists the wizard takes no damage, but the sound and outrage timer below
		// still apply.
		if (!portalexists){
			hurt = true;
			super.takeDamage(damage, culprit);
		}
		// The pain sound plays only after 3 quiet seconds; steady hits keep resetting outrage and
		// stay silent.
		if (outrage <= 0){
			game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Fish_Pain.mp3", 1, 2, body);
		}
		outrage = 3;
	}
	
	@Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
		
		if (health > 0 && !portalexists){
		// Bubble side length is twice the scaled bound width at full health and shrinks linearly
		// with health, e.g. half health gives half the size.
		float s = health/initHealth*bound.width*tinySize*2F;
		
		float w = bubblesprite.getTexture().getWidth()/2F;
		float h = bubblesprite.getTexture().getHeight();
		// The bubble texture holds two frames side by side, so w is half its width.
		bubblesprite.setRegion((bubbly < 0.5F)? 0:(int)w, 0, (int) w, (int) h);
		
		bubblesprite.setPosition(body.getPosition().x-(s/2F),body.getPosition().y-s/2F);
		bubblesprite.setSize(s, s);
		bubblesprite.draw(batch);
		}
	}

}

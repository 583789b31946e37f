/*
 * Drives a walking enemy carrying a sword sensor that damages actors it touches. loadBody adds a
 * sensor box that points up while not attacking, and lies sideways toward the hero while
 * attacking. update runs a timed cycle: a warning frame when the hero is close, a 3 second stab,
 * or a walking step checked by castTopoint probes. Setting attacking true is followed by rebuild
 * at once. When attacking ends, rebuildme defers rebuild to the next non-attacking update.
 * takeDamage and collidedWith use facing and the attacking flag to decide who gets hurt.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import net.telrerex.amygdala.Amygdala;

public class SwordHead extends Actor {
	
	/**
	 * stabfor is the attack length in seconds, and warning is how long before stepEvery the
	 * warning frame may show.
	 */
	float stepTime, stepEvery = 2f, stepFor = 0.2f, stepForce = 5f, stepForceCount = 0f, fleeDistance = 15f, warning = 0.5f, stabfor = 3f, spawnEvery = 6f; 
	boolean heroIsLeft, attacking;
	int spudhits;
	private Amygdala game;
	Fixture pointFixture;
	private boolean rebuildme = false;
	
	public SwordHead(Amygdala game, float x, float y) {
		super(game, "data/Entities/SwordHeadSpriteSheet.1.3.png", 8, 1 , 1.75f, 1.75f, x, y, 1.8f, 2.6f, (short) 2, (short) 791);
		this.game = game;
		
		stepTime = 0f;
		attacking=false;
		z = 1;
		gemEnergy = 2.5f;
		health = 2.5f;
		damageResistance = 1f;
		weight = 25f;
		
		seesSpikes = false;
	}
	
	@Override
	public float getWeight(String biome) {
		// Chooses by Biome.check, not by the argument: rural and fallout 25, grass 10, anything
		// else 0.
		if (Biome.check("rural")) {
			return weight;
		} else if (Biome.check("grass")) {
			return weight - 15f;
		} else if (Biome.check("fallout")) {
			return weight;
		} else {
			return 0f;
		}
	}
	
	@Override
	public void loadBody(World world) {
		super.loadBody(world);
		//makes an attack fixture for the sword head
		FixtureDef footfixture = new FixtureDef();
		footfixture.isSensor = true;
		PolygonShape footBox = new PolygonShape();
		
		// While idle the sensor is a tall box centred 2 units above the body.
		if(attacking ==  false){
			footBox.setAsBox(bound.width/4, bound.height/2.5f, new Vector2(0f, 2f), 0f);
		} else {
			// Width and height are swapped so the box lies flat, 2 units toward the hero's side.
			// heroIsLeft is true when the hero's x is greater.
			footBox.setAsBox(bound.height/2.5f, bound.width/4, new Vector2(heroIsLeft ? 2f : -2f, 0f), 0f);
		}
		footfixture.shape = footBox;
		
		footfixture.isSensor = true;
		// Uses the same category and mask bits as the constructor passes for the main body.
		footfixture.filter.categoryBits = 2;
		footfixture.filter.maskBits = 791;
		body.createFixture(footfixture).setFilterData(footfixture.filter);	
	}
	
	@Override
	public void update(GameScreen gameScreen, float delta) {
		 super.update(gameScreen, delta);
		 stepTime += delta;
		 
		 if(theBlackSpot){
			// stepTime is not reset here, so removal follows 5 seconds after its last reset.
			if(stepTime > 5f){gameScreen.unSpawn(this);}else{frameX = 7;}
		 }else if(body == null){
			 System.out.println("SWORDHEAD BODY IS NULL");
		 }else if(!gameScreen.heroSpawned || gameScreen.hero.body == null){
			 System.out.println("SWORDHEAD FOUND HERO BODY IS NULL");
		 }else if(attacking){
			 // The stab holds frame 5 for stabfor seconds, then ends with a sound and a deferred
			 // rebuild.
			 if(stepTime < stabfor){
				 frameX = 5;
			 }else{
				 game.MM.sfxPlay("data/Sounds/Sword Head Attack.mp3");
				 attacking = false;
				 rebuildme = true;
			 }
		 }else{
		 
		 if(rebuildme){
			 rebuild(gameScreen.world);rebuildme = false; 
			
		 }
		
		 if (gameScreen.hero != null){
			heroIsLeft = (this.body.getPosition().x < gameScreen.hero.body.getPosition().x);
			
			Vector2 myStart = new Vector2(bound.x + (heroIsLeft ? bound.width : 0f), bound.y + 2f);
			Vector2 heroEnd = new Vector2(gameScreen.hero.bound.x + (heroIsLeft ? 0f : gameScreen.hero.bound.width), gameScreen.hero.bound.y + 1f);
			
			// The facing follows the hero only while the castTopoint sight check passes.
			boolean canSee = (myStart != null && heroEnd != null) ? castTopoint( myStart, heroEnd, 0.99f) : false;
			
			if (canSee) {
				faceLeft = heroIsLeft;
			} 
			if (Amygdala.DEBUG) {
				upsideDown = !canSee;
			}
			 
			 // Within 6 units and after 1.5 s (stepEvery 2 minus warning 0.5), it shows warning
			 // frame 6. The stepEvery branch below then turns that frame into an attack.
			 if(this.body.getPosition().dst(gameScreen.hero.body.getPosition()) < 6f  && stepTime > stepEvery - warning ){ 
				 	frameX = 6; //warn the player shit's about to go down
			  } 

		 }
		 // Walk phases: move after 2 s, frames 2 to 4 at 2.4, 2.6 and 2.8, and after 3 s it zeroes
		 // horizontal speed and restarts.
		 if (stepTime > stepEvery + stepFor * 5) {
			 accelerateToSpeed(gameScreen, new Vector2(0, body.getLinearVelocity().y), new Vector2(10, 10));
			 stepTime = 0f;
			 frameX = 0;
			 stepForceCount = 0f;
		 } else if (stepTime > stepEvery + stepFor * 4) {
			 frameX = 4;
		 } else if (stepTime > stepEvery + stepFor * 3) {
			 frameX = 3;
		 } else if (stepTime > stepEvery + stepFor * 2) {
			 frameX = 2;
		 } else if (stepTime > stepEvery) {
				if (frameX == 6) {
					stepTime = 0;
					if (!attacking) game.MM.sfxPlay("data/Sounds/Sword Head Attack.mp3");
					attacking = true;
					rebuild(gameScreen.world);
					faceLeft = heroIsLeft;
				} else 
				 if (!castTopoint(new com.badlogic.gdx.math.Vector2(bound.x + (faceLeft ? bound.width + 2f : -2f), bound.y + 0.3f), 
						 new com.badlogic.gdx.math.Vector2(bound.x + (faceLeft ? bound.width + 2f : -2f), bound.y - 4f), 0.9f) 
						 && castTopoint(new com.badlogic.gdx.math.Vector2(bound.x + (faceLeft ? bound.width : 0f), bound.y + 0.5f), 
						 new com.badlogic.gdx.math.Vector2(bound.x + (faceLeft ? bound.width + 1f : -1f), bound.y + 0.5f), 0.9f)) {
					accelerateToSpeed(gameScreen,new Vector2(faceLeft?stepForce:-stepForce, 0f),new Vector2(10,10));
					// Plays footsteps only when a step starts.
					if(frameX != 1)
						game.MM.sfxPlayDist("data/Sounds/Sword Head Footsteps 2.mp3", 0.75f, 0.75f, body);
					frameX = 1;
					stepForceCount += faceLeft ? stepForce : -stepForce;
				 } else {
					 faceLeft = !faceLeft;
					 frameX = 0;
					 stepTime = 0f;
				 }
		 }				
	}}
	
	@Override
	public void takeDamage(float damage, Entity theOtherEntity){
		if(!theBlackSpot){
		// An attacker at a larger x while not facing left, or at a smaller x while facing left,
		// gives true. That hit cancels any stab, shows warning frame 6, and passes the damage with
		// damageResistance 0. Otherwise it uses resistance 1.
		if (((((SpriteBody)theOtherEntity).body.getPosition().x > body.getPosition().x)
				^ faceLeft)){
			frameX = 6;
			stepTime = 0f;
			attacking = false;
			rebuildme = true;
			damageResistance = 0;
			super.takeDamage(damage, theOtherEntity);
		}else{
			damageResistance = 1f;
			super.takeDamage(damage , theOtherEntity);
		}}
		
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity){
		if (theOtherEntity instanceof Actor && !(theOtherEntity instanceof SwordHead) && !theBlackSpot) {
			// While idle, only actors whose body box lies wholly above its own take damage. While
			// attacking, only actors not wholly above it are hit, for twice Actor.damage.
			if ((attacking ^ (((SpriteBody)theOtherEntity).getBodyBox().y > getBodyBox().y + getBodyBox().height))){
				((Actor) theOtherEntity).takeDamage(Actor.damage*2f, this);
			}
		}
	}
	
	@Override
	public void die(){
		super.die();
		// Freezes after Actor's death handling.
		freeze();
	}
}

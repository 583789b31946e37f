package Model.Particles;

import Model.Actor;
import Model.Block;
import Model.ChargeWheel;
import Model.Climable;
import Model.Entity;
import Model.Folks.Hero;
import Model.Folks.Wizard.SquidWizard;
import Model.Projectile;
import Model.Trigger;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

/**
 * MindBullets are the player's projectiles. Their constructor
 * charges them.
 *
 *Energy increases how long they stick around, their bound and their damage. 
 *
 */
public class MindBullets extends Projectile {
	public float flipblob = 0;
	private float initEnergy;
	float pitch;

	/**
	 *Constructor. Variables are as in any projectile; the charge sets
	 *the bullet's energy and the pitch of its sound.
	 *
	 * @param bulletCharge How far the bullet was charged up
	 */
	public MindBullets(Amygdala game, Rectangle collisionBox, float bulletCharge) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/PlundSpriteSheet.1.2.png", new Vector2(2, 1), collisionBox,new Vector2(1.2f,1f),3.5f);
		z = 2f;
		// Any charge up to .5 gives energy 1, and each further unit of charge adds 2. For example,
		// charge 0 or .5 gives 1, 1 gives 2 and 2 gives 4.
		energy = 1+Math.max(0, 2 * bulletCharge - 1); 
		initEnergy = energy;

		gravityScale = 0;
		rotateToBody = false;
		bodyDef.fixedRotation = false;

		//Energy increases lifespan
		shouldDie = false;
		// The lifespan before energy starts to drain is at least 1 second. Energy 1 gives 1 second
		// and energy 4 gives 3 seconds.
		deathTime = Math.max(.75f * energy, 1);
		rotateToBody = false;

		// Higher charge gives a lower pitch, in steps of .1 from 1 down to .5 for any charge above
		// 4.
		if (bulletCharge <=.5f){
			pitch = 1F;
		}else if (bulletCharge <=1f && bulletCharge > .5f ){
			pitch = .9F;
		}else if (bulletCharge <=2f && bulletCharge > 1f){
			pitch = .8F;
		}else if (bulletCharge <=3f && bulletCharge > 2f){
			pitch = .7F;
		}else if (bulletCharge <=4f && bulletCharge > 3f){
			pitch = .6F;
		}else {
			pitch = .5F;
		}
		game.MM.sfxPlay("data/Sounds/Mind Bullet 2.mp3", 1, pitch);
		// The tutorial lines are shown once, through a static flag shared by every bullet.
		if (!GameScreen.bulletsExplained){
			GameScreen.bulletsExplained = true;
			Amygdala.getGameScreen().tutorialLine("You have infinite Mindbullets");
			Amygdala.getGameScreen().tutorialLine("but charging them up costs energy");
		}
	}

	@Override
	public void update(GameScreen game, float delta) {
		flipblob += delta;
		super.update(game, delta);
		//Once deathtime < 0 is when we start loosing energy.
		if (deathTime < 0){
			if (energy > 0){
				// Energy drains a quarter unit per second. Starting from 1, it takes 3.4 seconds
				// to fall below the .15 cutoff.
				energy -= delta/4; 
			}
		}else {
			deathTime-=delta;
		}
		// This scales the current bound every update, so the shrinking compounds. The factor is 1
		// while energy is still at or above initEnergy.
		bound.height *= Math.min(1,energy/initEnergy); 
		bound.width *= Math.min(1,energy/initEnergy);
		if(bound.width < .1){
			theBlackSpot = true;
		}
		//Flip between the two animation frames
		if (flipblob > .5){
			flipblob-=.5;
			frameX = (frameX == 0 ? 1 : 0);
		}
		if (energy < .15f){
			theBlackSpot = true;
		}
		if (theBlackSpot){
			game.unSpawn(this);
		}
		// Facing left adds 180 degrees so the sprite points along its flight.
		if(body != null){
			if (faceLeft == false){
				rotation = body.getLinearVelocity().angle();
			}else {
				rotation = body.getLinearVelocity().angle() + 180f;
			}
		}

	}

	/*Unspawns the bullet when it has no body reloads left.
	 * */
	@Override
	public void storeBody(){
		// The body is still stored after unspawning.
		if (reloadBody <= 0) {
			gameScreen.unSpawn(this);
		}
		super.storeBody();
	}
	/**
	 *Handles collisons with different entities
	 *
	 *<ul>
	 *<li>Hero, Trigger, Coin, Climbable, Projectile, Portal, StartPortal,
	 *Block or anything about to go boom: normal projectile collision
	 *behavior, except for the hero, dying entities and other MindBullets</li>
	 *<li>Non-actor, the Mindbullet dies on impact, except for charge
	 *wheels and lightning</li>
	 *<li>Actor, the actor is damaged, or the bullet reflects</li>
	 *</ul>
	 * 
	 *@param theOtherEntity The entity we are currently touching
	 */
	@Override
	public void collidedWith(Entity theOtherEntity) {
		float lastHealth = 0;
		if ( theOtherEntity instanceof Hero || theOtherEntity instanceof Trigger || theOtherEntity instanceof Coin
				|| theOtherEntity instanceof Climable|| theOtherEntity.theBlackSpot
				||  theOtherEntity instanceof Projectile || theOtherEntity instanceof Portal 
				|| theOtherEntity instanceof StartPortal || theOtherEntity instanceof Block) { //TODO check if Trigger is neccesary.
			// Hero, dying entities and other MindBullets are passed through with no effect. The
			// rest of this group gets the normal projectile handling.
			if (!(theOtherEntity instanceof Hero) && !theOtherEntity.theBlackSpot
					&& !(theOtherEntity instanceof MindBullets)) {
				super.collidedWith(theOtherEntity);
			}
		}else {
			if (theOtherEntity instanceof Actor) {
				lastHealth = ((Actor)theOtherEntity).health;
				if (theOtherEntity instanceof SquidWizard) { //TODO gotta fix this- fix wizzard?
					if (body != null && ((SquidWizard)theOtherEntity).body != null ){
						// Damage only lands within 2.5 units of the wizard's centre. Farther out,
						// the bullet fades or is reflected.
						if (((SquidWizard)theOtherEntity).body.getPosition().dst(body.getPosition()) < 2.5f) {
							((Actor) theOtherEntity).takeDamage(energy, this);
							theBlackSpot = true;
							shouldDie = true;
						}else {
							if(energy <= .5f){
								theBlackSpot = true;
								shouldDie = true;
							}else{
								reflect();
							}
						}
					}
				}else{
					((Actor)theOtherEntity).takeDamage(energy, this);
					// A kill costs the bullet the health it removed, and it keeps flying if energy
					// is left. A hit that doesn't kill ends the bullet. If no health was lost, the
					// bullet reflects, or dies at .5 energy or less.
					if(lastHealth > ((Actor)theOtherEntity).health){
						if (((Actor)theOtherEntity).health <= 0){
							energy-=(lastHealth - ((Actor)theOtherEntity).health);
							game.stat.damageDealt(lastHealth - ((Actor)theOtherEntity).health);
							if (energy <= 0){
								theBlackSpot = true;
								shouldDie = true;
							}
						}else{
							theBlackSpot = true;
							shouldDie = true;
						}
					}else if (energy <= .5f){
						theBlackSpot = true;
						shouldDie = true;
					}else{
						reflect();
					}
				}
			}else if ( !(theOtherEntity instanceof ChargeWheel) && !(theOtherEntity instanceof Lightning)) {//TODO Checkif this trigger function is really working
				theBlackSpot = true;
				shouldDie = true;
			}
			// The impact sound plays for every contact in this branch, including charge wheels and
			// lightning.
			game.MM.sfxPlay("data/Sounds/Mind Bullet 1.mp3", 1, pitch);
		}
	}

	//Bounces the bullet off at a random angle and halves its energy.
	private void reflect() {
		if(body != null){
			// Rotating by 130–230 degrees sends the bullet back within 50 degrees of straight
			// reverse.
			body.setLinearVelocity(body.getLinearVelocity().rotate(MathUtils.random(130, 230)));
			energy/=2;
			rotation = body.getLinearVelocity().angle() + 180f;
			shouldDie = true;	
		}
	}

	/**
	 * Clamps energy and bounds to non-negative values, then draws.
	 * 
	 * @param batch The batch to which this will be added
	 */
	@Override
	public void draw(SpriteBatch batch){
		if(energy < 0){
			energy = 0;
		}

		if (bound.width < 0){
			bound.width = 0;
		}
		if (bound.height < 0){
			bound.height = 0;
		}

		super.draw(batch);
	}


}

/*
 * A slime that moves in bursts. walkies cycles every 2.5 s (1.5 s when burning), and only in the
 * final 0.5 s of a cycle does it choose a facing and push forward; otherwise it brakes
 * horizontally. Passive slimes move away from the hero, while aggro or burning ones move toward
 * it. takeDamage does nothing, so within this code it dies only when a heavy body falls onto its
 * top. Death turns it into a motionless sensor, and walkies is reused as the 3-second removal
 * timer.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Block;
import Model.Entity;
import Model.Particles.Deathbolt;
import Model.Particles.Dugdrop;
import Model.Particles.Fire;
import Model.Particles.MindBullets;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;

import net.telrerex.amygdala.Amygdala;

public class Slime extends Actor {

	/**
	 * Movement cycle clock while alive, and seconds until removal after death.
	 */
	float walkies = 0;
	boolean turnflag = false;
	boolean burning = false;
	private boolean aggro = false;
	/**
	 * Bodies heavier than this that land on the slime fast enough squash it.
	 */
	private final float MASS_THRESHOLD = 1.25f;
	
	public Slime(Amygdala game,float x, float y) {
		super(game, "data/Entities/SlimeSpriteSheet1.2.png", 3, 1, 1.6f, 2.4f, x, y, 2f, 1.25f, (short) 2, (short) 791);
		z = 1;
		damageResistance = 5;
		gemEnergy = 1f;
		weight = 30;
		if(Math.random() < 0.0f){
			burning = true;
		}
		
		// Rolled once per slime: 60% start aggro.
		if(Math.random() < 0.6f){
			aggro = true;
		}
		
		seesSpikes = false;
	}
    
    @Override
    public void die() {
        // The timer is set only on the first death, so repeated die calls do not extend it.
        if(!theBlackSpot) walkies = 3;
        
        // Sensors, zero velocity and zero gravity leave the corpse in place without blocking
        // anything.
        for(Fixture fix : body.getFixtureList()) {
        	fix.setSensor(true);
        }
        body.setLinearVelocity(0,0);
        body.setGravityScale(0);
        gravityScale = 0;
        super.die();
    }
    
    @Override
    public float getWeight(String biome) {
		// The first matching biome wins: grass gives 15, cave 25, desert 30, and any other biome
		// 0.
		if(Biome.check("grass")) {
			return weight-15;
		}
		if(Biome.check("cave")) {
			return weight-5;
		}
		if(Biome.check("desert")) {
			return weight;
		}
		return 0;
	}

	@Override
	public void update(GameScreen game, float delta){
		if(theBlackSpot){
			// heroDamaged, set from collisions, decides whether dropGem is called while the corpse
			// lingers.
			if(heroDamaged){
				dropGem(this, game);
			}
			walkies -= delta;
			if (walkies <= 0){
				game.unSpawn(this);
			}
			frameX = 2;
			return;
		}
		super.update(game, delta);
		if(body == null) {
			System.out.println("SLIME BODY IS NULL. ATTEMPTING TO FIX");
			loadBody(game.world);
		}
		frameX = 0;
		Vector2 speed = new Vector2(0,0);
		// When not burning, a walkies of 2.3 plus a delta of 0.3 wraps to 0.1, which is the
		// braking phase; values above 2.0 are the move phase.
		walkies = (walkies + delta) % (!burning ? 2.5f : 1.5f);
		if(walkies > (!burning ? 2.0f : 1.0f)){
			// turnflag fixes the facing once per move phase and is cleared again in the braking
			// phase.
			if (!turnflag){
				turnflag = true;
				// Passive: a hero on the right gives faceLeft false and a push to the left, away
				// from the hero. Aggro or burning reverses this.
				if (!burning && !aggro){
					if (game.hero != null) {
						faceLeft = !(bound.x < game.hero.bound.x);
					}
				}
				else {
					if (game.hero != null) {
						faceLeft = bound.x < game.hero.bound.x;
					}
				}
					
			}
			
			// A short push of 7 (passive) or 15 is used when a vertical cast 0.2 ahead returns
			// false and a level cast to that point returns true. Otherwise the same test is tried
			// 7 units ahead with a push of 20, and if neither passes the speed stays zero.
			if(!castTopoint(new Vector2(bound.x + (faceLeft ? bound.width+0.2f : -0.2f), bound.y + .3f), new Vector2(bound.x + (faceLeft ? bound.width+0.2f : -0.2f), bound.y - 4f), 0.9f) &&
					castTopoint(new Vector2(bound.x + (faceLeft ? bound.width : 0), bound.y + 0.5f), new Vector2(bound.x+(faceLeft ? bound.width + 0.2f : -0.2f), bound.y+.5f), 0.9f)){
				frameX = 1;
				if (!burning && !aggro){
					speed = new Vector2((faceLeft ? 7f : -7f), body.getLinearVelocity().y);
				}	
				else{
					speed = new Vector2((faceLeft ? 15f : -15f), body.getLinearVelocity().y);
				}
			}
			else if(!castTopoint(new Vector2(bound.x + (faceLeft ? bound.width+7f : -7f), bound.y + .3f), new Vector2(bound.x + (faceLeft ? bound.width+7f : -7f), bound.y-12f), 0.9f) 
					&& castTopoint(new Vector2(bound.x + (faceLeft ? bound.width : 0), bound.y + 0.5f), new Vector2(bound.x+(faceLeft ? bound.width + 7f : -7f), bound.y+.5f), 0.9f)){
				frameX = 1;
				speed = new Vector2((faceLeft ? 20f : -20f), body.getLinearVelocity().y);
			}
			
			// The y component is the current vertical velocity, so the force also adds that
			// velocity times mass vertically.
			body.applyForceToCenter(speed.scl(body.getMass()), true);
		}
		else{
			turnflag = false;
			// Component-wise scale keeps only minus the x velocity, braking horizontally.
			body.applyForceToCenter(body.getLinearVelocity().scl(new Vector2(-1, 0)).scl(body.getMass()), true);
		}
		if(world != null && burning){
			// Fire area is twice the slime's width and 1.3 times its height, starting 65% up its
			// bound and shifted by 20% of the width when faceLeft.
			float y = bound.y + bound.height * 0.65f;
			float h = bound.height * 1.3f;
			float w = bound.width * 2.0f;
			float x = bound.x - 0.3f + (faceLeft ? bound.width * 0.2f : 0);
			Fire.Burn(game, this, 1.5f, new Rectangle(x, y, w, h), new Vector2(0.25f, 0.5f), new Vector2(0.5f, 1.0f), new Vector2(0, 150f), 15f, true, 0.1f);
		}

	}
	
	@Override
	public void takeDamage(float damage, Entity other){ 
	
	}
	
	@Override
	public void collidedWith(Entity other){
		// Touching the hero or a Block enables the gem drop on death, while touching another actor
		// disables it.
		if(( other instanceof Hero || other instanceof Block) && !theBlackSpot){
			heroDamaged = true;
		}
		else if (other instanceof Actor && !theBlackSpot){
			heroDamaged = false;
		}
		
		// Squashed only by a non-MindBullets body whose bound starts at or above 75% of the
		// slime's height, with mass over 1.25 and falling faster than 3.
		if(other instanceof SpriteBody && !(other instanceof MindBullets) && 
				(other).bound.y >= bound.y + bound.height * 0.75f && ((SpriteBody)other).body!= null && ((SpriteBody)other).body.getMass() > MASS_THRESHOLD && ((SpriteBody)other).body.getLinearVelocity().y < -3f){
			die();
			game.MM.sfxPlayDist("data/Sounds/Creatures/AMGDL_Creature_Slime_Squish.mp3", 1f, 1f, body);
		}
		// These four kinds set the slime burning.
		if(other instanceof MindBullets || other instanceof Deathbolt || other instanceof Fire || other instanceof Dugdrop){
			burning = true;
		}
		
	}
}

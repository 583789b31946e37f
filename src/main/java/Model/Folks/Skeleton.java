/*
 * A ground walker that makes a movement decision about once a second while footed. Each decision
 * turns it toward the hero and uses line casts ahead to choose a hop, a walk step or a long leap;
 * between decisions it brakes by pushing against its own velocity. Forces scale with game timestep
 * and body mass. Draw inverts faceLeft around the parent call to mirror the art, and update reads
 * the flag with the opposite meaning for movement. Death unspawns it, and damage resets the
 * decision timer and pops it upward.
 */
package Model.Folks;

import Controller.CloudController;

import Model.Actor;
import Model.Entity;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import net.telrerex.amygdala.Amygdala;

public class Skeleton extends Actor{

    private static final float PIN_RESPAWN_TIME = 6f;
    
    private float stepTime = 0.0f;
    private float stepEvery = 1.0f; //Seconds between to calculate direction, jump, etc.
    private float nakedCount = 0f;
    private boolean spawnin;
    private boolean deathsound = false;
    
    
    public Skeleton(Amygdala game, float x, float y){
        super(game, "data/skeleton.png", 2, 1, 1.4f, 1.2f, x, y, 1.2f, 1.2f, (short) 2, (short) 791);
        // Sensor box offset (-0.2, 0.4) from the body, registered as "bodyTouch" with the same
        // collision bits passed to the parent constructor.
        FixtureDef footfixture = new FixtureDef();
        footfixture.isSensor = true;
        PolygonShape footBox = new PolygonShape();
        footBox.setAsBox(bound.width/1.6f, bound.height/2.4f, new Vector2(-0.2f,.4f), 0);
        footfixture.shape = footBox;
        footfixture.filter.categoryBits = 2;
        footfixture.filter.maskBits = 791;
        frameY = 0;
        health = 2f;
        z = 2.05f;
        weight = 0;
        gemEnergy = 1;
        addFixture(footfixture, "bodyTouch");
        seesSpikes = false;
    }
    
    @Override
    public float getWeight(String biome) {
        // Weight is 30 only while CloudController.currentEvent() returns 1, and 0 otherwise.
        if(CloudController.currentEvent() == 1) {
            return 30;
        }
        return 0;
    }
    
    @Override
    public void update(GameScreen game, float delta){
        // Base forces scaled by timestep/60; a timestep of 30 halves jump to (100, 750).
        Vector2 jump = new Vector2(200,1500).scl(game.getTimestep()/60f);
        Vector2 leap = new Vector2(700,2500).scl(game.getTimestep()/60f);
        Vector2 walk = new Vector2(600,0).scl(game.getTimestep()/60f);
        
        super.update(game,delta);
        stepTime += delta;
        if(health <= 0) {
            theBlackSpot = true;
        }
        if(theBlackSpot) {
            game.unSpawn(this);
        }
        if(body == null){
            System.out.println("MULL BODY NULL. ATTEMPTING TO FIX");
            loadBody(world);
            return;
        }
         
        
        // Shows the moving frame above 0.5 speed or when falling faster than 0.5.
        if (body.getLinearVelocity().len() > 0.5f || body.getLinearVelocity().y < -0.5f){
            frameX = 1;
        }
        else{ frameX = 0;}
   
        // stepTime is reset at the end of this block even when no move is chosen, so a full
        // stepEvery must pass before the next attempt.
        if (stepTime > stepEvery && isFooted()){
            if(game.hero != null) {
                faceLeft = game.hero.bound.x < bound.x;
            }
            // With frameY 0 the facing is inverted, and the force sign below is +1 when faceLeft
            // is true. So a hero at x=10 and skeleton at x=5 give faceLeft true and a push to the
            // right, toward the hero.
            if(frameY == 0) faceLeft = !faceLeft;
            
            // Cast from the leading edge at 0.5 above the feet, rising to 2 units ahead; a false
            // result triggers a hop.
            if(!castTopoint(new Vector2(getBodyBox().x + (faceLeft ? bound.width : 0),bound.y+.5f), new Vector2(bound.x + (faceLeft ? bound.width + 2.0f : -2.0f), bound.y+2.0f), 0.9f)){
                body.applyForceToCenter(jump.cpy().scl(body.getMass()).scl((faceLeft?1:-1),1),true);
                if (game.heroSpawned && body != null && game.hero.body != null){
                    this.game.MM.sfxPlayDist("data/Sounds/Creatures/Ant_DrillCrab_AngleStalker_Footsteps.mp3", 0.75f, 2f, body);
                }
                else{
                    this.game.MM.sfxPlayDist("data/Sounds/Creatures/Ant_DrillCrab_AngleStalker_Footsteps.mp3", 0.75f, 2f, body);
                }
                
            }
            
            else if(!castTopoint(new Vector2(bound.x +(faceLeft ? bound.width+ 2.5f : -2.5f), bound.y + .3f), new Vector2(bound.x+(faceLeft ? bound.width+ 2.5f : -2.5f), bound.y-8f), 0.99f)){
                 body.applyForceToCenter(walk.cpy().scl(body.getMass()).scl((faceLeft?1:-1),1), true);
            }
            else if(!castTopoint(new Vector2(bound.x+(faceLeft ? bound.width + 15f : -15f), bound.y+5f), new Vector2(bound.x+(faceLeft ? bound.width+ 3f : -3f), bound.y-5f), 0.9f) || 
            		!castTopoint(new Vector2(bound.x+(faceLeft ? bound.width + 15f : -15f), bound.y-5f), new Vector2(bound.x+(faceLeft ? bound.width+ 3f : -3f), bound.y+5f), 0.9f)){
                body.applyForceToCenter(leap.cpy().scl(body.getMass()).scl((faceLeft?1:-1),1), true);
                if (game.heroSpawned && body != null && game.hero.body != null){
                    this.game.MM.sfxPlayDist("data/Sounds/Creatures/Ant_DrillCrab_AngleStalker_Footsteps.mp3", 0.75f, 2f, body);
                }
                else{
                    this.game.MM.sfxPlayDist("data/Sounds/Creatures/Ant_DrillCrab_AngleStalker_Footsteps.mp3", 0.75f, 2f, body);
                }
            }

            
            stepTime = 0;
        }
        else{
             // A force of minus velocity times mass brakes it between decisions.
             body.applyForceToCenter(body.getLinearVelocity().scl(-body.getMass()), true); }
    }
    
    /**
     * Ignored once dead. A hit restarts the decision timer and adds an upward 750-times-mass push
     * unless the skeleton is already rising.
     */
    @Override
    public void takeDamage(float damage, Entity culprit){
        if (!theBlackSpot){
            super.takeDamage(damage,culprit);
            stepTime = 0;
            game.MM.sfxPlayDist("data/Sounds/Creatures/AMGDL_Creature_Webhunter_Pain.mp3", 0.75f, 1f, body);
                if(body.getLinearVelocity().y <= 0) {
                body.applyForceToCenter(new Vector2(0,750).scl(body.getMass()),true);
            }
        }
    }
    
    @Override
    public void draw(SpriteBatch batch) {
        faceLeft = !faceLeft;
        super.draw(batch);
        faceLeft = !faceLeft;
    }
    
    @Override
	public void collidedWith(Entity theOtherEntity){
		// Only the hero is damaged on contact; the parent's collision handling still runs for
		// everything.
		if(theOtherEntity instanceof Hero && !theBlackSpot){
			((Hero)theOtherEntity).takeDamage(Actor.damage, this);
		}
		super.collidedWith(theOtherEntity);
	}
}

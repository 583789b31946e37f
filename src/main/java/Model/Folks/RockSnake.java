/*
 * A gravity-free tunnelling enemy that steers toward platforms near the hero. Each live update
 * advances a 0.75-second animation. It finds the nearest non-actor platform it overlaps. When it
 * has no target, has reached its target, or is inside a platform, it rescans live platforms for a
 * new target. It then turns and accelerates toward that target, spraying crumbles while grinding
 * through platforms. Death freezes it on frame 4 and removes it once stepTime passes stepEvery.
 * Contact hurts and knocks back other actors, while damage from spikes, spike balls and other
 * snakes is ignored.
 */
package Model.Folks;

import Controller.MusicManager;

import Level.Biome;

import Model.Actor;
import Model.ActorPlatform;
import Model.Entity;
import Model.Particles.Crumble;
import Model.Particles.Smokepuff;
import Model.Platform;
import Model.SpikeBall;
import Model.Spikes;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class RockSnake extends Actor{
    private static final float TURN_DEGREES_PER_STEP = 180;
    private static final float SPEED = 5.0f;
    private static final boolean HASSOUL = false;
    private static final float ACCELERATION_RATE = 0.2f;

    
    /**
     * Animation clock, wrapped to 0.75 s while alive; after death it keeps growing until it
     * exceeds stepEvery and the snake is unspawned.
     */
    private float stepTime = 0.0f;
    private float stepEvery = 2.0f;
    private boolean frozen = false;
    /**
     * Seconds left in the reduced-damage window opened by a full hit; counted down to zero each
     * update.
     */
    private float hurtCount = 0.0f;
    /**
     * Stopped through soundId in dispose when set.
     */
    private Sound buzz;
    private long soundId;
    
    private static float landspeed = 2.5f;
    private static float airspeed = 3.25f;
    /**
     * Force magnitude applied along the unit vector from the snake to an actor it touches.
     */
    private static float kick = 100;
    
    private SpriteBody target;
    private boolean targetReached = false;

    public RockSnake(Amygdala game, float x, float y) {
        super(game, "data/Entities/RockSnakeSpriteSheet.1.2.png", 4, 1, 1, 1.5f, x, y, 1.4f, 3.4f, (short) 2, (short) 791);
        z = -1;
        dmgMod = 1f;
        isSensor = true;
        gemEnergy = 1.5f;
        weight = 35;
        // Rotation is left free so rotateToAngle can turn the body toward its heading; loadBody
        // reapplies this on the created body.
        bodyDef.fixedRotation = false;
        gravityScale = 0;
    }
    
    @Override
    public float getWeight(String biome) {
        // Checks run in order, so the first matching biome wins: rural gives 35-25 = 10, cave or
        // fallout gives 35, and anything else gives 0.
        if(Biome.check("rural")) {
            return weight-25;
        }
        if(Biome.check("cave")) {
            return weight;
        }
        if(Biome.check("fallout")) {
            return weight;
        }
        return 0;
    }
    
    @Override
    public void smoke(GameScreen game) {
		// Spawns a single smoke puff at the bound centre after death, drifting with the global
		// wind at an upward speed of 2; smoked blocks repeats.
		if(theBlackSpot && !smoked){
			Smokepuff p = new Smokepuff(this.game, new Rectangle(bound.x+bound.width/2f, bound.y+bound.height/2f, bound.width, bound.width));
			p.loadBody(world);
			p.body.setLinearVelocity(new Vector2(GameScreen.wind, 2f));
			game.spawn(p);
			smoked = true;
			}
	}
    
    @Override
    public void loadBody(World world){
        super.loadBody(world);
        body.setFixedRotation(false);
    }
    @Override
    public void storeBody(){
        super.storeBody();
    }
    @Override
    protected FixtureDef setFootFixtureDef(float bleedx, float bleedy){
        FixtureDef footfixture = super.setFootFixtureDef(bleedx, bleedy);
        footfixture.density = 0;
        
        return footfixture;
	}
    
    
    @Override
    public void update(GameScreen game, float delta){
        super.update(game, delta);
        stepTime += delta;
        // With no body yet, one is built and the rest of this frame is skipped.
        if (body == null){
            loadBody(game.world);
            return;
        }
        if(theBlackSpot){
        	frameX = 4;
        	if(stepTime > stepEvery) {
        		game.unSpawn(this);
        	}
        	
        	
        	// frozen makes freeze run only once, not on every frame of the death delay.
        	if(!frozen) {
				freeze();
				frozen = true;
			}
        	
        	return;
        }
        
        if(game.hero != null && !game.paused){
				this.game.MM.playLoop("data/Sounds/Krypteel Tunnel Loop.mp3", 1, body);
				
        }
        	
        // Each of frames 0–2 shows for 0.25 s. For example, stepTime 0.6 gives frame 2. Frame 3 is
        // set separately, while out of a platform or spinning.
        stepTime %= .75f;
        frameX = (stepTime < .25f ? 0 : (stepTime < .5f ? 1 : (stepTime < .75f ? 2 : 3)));
        hurtCount = Math.max(0,hurtCount-delta);
        //Steering logic
        if(game.heroSpawned) {
            Platform platformed = null;
            boolean inplatform = false;
            // Keeps the overlapping Platform, excluding ActorPlatform, whose centre is closest to
            // the snake's; touching the current target marks it reached and clears it.
            for(Entity e : collidingWith) {
                if(e instanceof Platform && (platformed == null || ((Platform)e).body.getPosition().dst(body.getPosition())<platformed.body.getPosition().dst(body.getPosition())) && !(e instanceof ActorPlatform)) {
                    platformed = (Platform)e;
                    inplatform = true;
                }
                if(e == target) {
                    targetReached = true;
                    target = null;
                }
            }
            // Candidates must be within 200 units of the hero, and each accepted candidate lowers
            // this bound to its own distance.
            float minDist = 200;
            if(targetReached || target == null || platformed != null && inplatform) {
                for(int ei = 0; ei < game.entities.size; ei++) {
                    Entity e = game.entities.get(ei);
                    // A candidate must beat minDist and, if a target with a body exists, be closer
                    // to the hero than the snake is. minDist tightens even when the candidate is
                    // 17.5 or more from the snake and so is not taken as the target.
                    if(e.live && e instanceof Platform && ((Platform)e).body != null && body != null && game.hero != null && game.hero.body != null && (target == null || target.body == null 
                    			|| ( ((Platform)e).body.getPosition().dst(game.hero.body.getPosition()) < body.getPosition().dst(game.hero.body.getPosition()) && 
                    					((Platform)e).body.getPosition().dst(game.hero.body.getPosition()) < minDist))) {
                    	minDist = ((Platform)e).body.getPosition().dst(game.hero.body.getPosition());
                    	if(body != null && ((Platform)e).body.getPosition().dst(body.getPosition()) < 17.5f)
                    		target = (SpriteBody)e;
                    }
                }
            }
            
            float pointMeAt = body.getAngle();
            if(target != null && target.body != null) {
                // Vector angle is measured in degrees from +x; adding 270 aligns local +y with the
                // target. For a target straight to the right, 0 becomes 270°, and rotating (0,5)
                // by 270° gives (5,0).
                pointMeAt = (float) Math.toRadians((target.body.getPosition().sub(body.getPosition()).angle()+270)%360); //If we want to point to the target
                
                // Within 3 units the heading is left as it is.
                if(body.getPosition().dst(target.body.getPosition()) > 3)
                    rotateToAngle(game, (float) pointMeAt, TURN_DEGREES_PER_STEP);
                // Speed is 5 while inside a platform and 20 in open space.
                Vector2 move = new Vector2(0,platformed != null ? 5 : 20).rotate((float) Math.toDegrees(pointMeAt));
                accelerateToSpeed(game, move, new Vector2(ACCELERATION_RATE, ACCELERATION_RATE));
                if(platformed == null) {
                    // Adds a force of world gravity times mass, so the snake is pulled down while
                    // out of any platform.
                    body.applyForceToCenter(body.getWorld().getGravity().scl(body.getMass()), true);
                    frameX = 3;
                } else if(new Random().nextFloat()<.1f){
                    //Spawn crumbles as you grind stuff
                    Vector2 point = nearestInRect(platformed.getBodyBox(),body.getPosition());
                    point.add(-2f + new Random().nextFloat()*4f, -2f + new Random().nextFloat()*4f);
                    Crumble c = new Crumble(this.game, new Rectangle(point.x-.25f, point.y-.25f, .5f, .5f));
                    c.loadBody(game.world);
                    c.body.applyForceToCenter(0,250*c.body.getMass(),true);
                    game.spawn(c);
                    
                }
            }
        }
        faceLeft = Math.toDegrees(body.getAngle()) > 180;
        // Angular speed above 15 either way is cut back to 10 with the matching sign, and a frame
        // is forced.
        if(body.getAngularVelocity() > 15) { // Prevent spinning crazy
            frameX = 3;
            body.setAngularVelocity(10);
        }
        else if(body.getAngularVelocity() < -15) {
            frameX = 1;
            body.setAngularVelocity(-10);
        }
    }
    @Override
    public void takeDamage(float damage, Entity culprit){
        // Spikes, spike balls and other snakes never hurt it.
        if (  !(culprit instanceof RockSnake) && !(culprit instanceof SpikeBall) && !(culprit instanceof Spikes)){
            // The first hit takes full damage and opens a 0.5 s window. Later hits inside that
            // window take damage minus 0.95, so a hit of 1.0 deals 0.05 and plays a quieter hiss.
            if(hurtCount <= 0){
                hurtCount = .5f;
                super.takeDamage(damage,culprit); 
                game.MM.sfxPlay("data/Sounds/Krypteel Hiss.mp3", 0.75f * MusicManager.SFX);
                
            }
            
            else {
            	super.takeDamage(damage-0.95f,culprit);
            	game.MM.sfxPlay("data/Sounds/Krypteel Hiss.mp3", 0.65f * MusicManager.SFX);
            }
        }
    }
    @Override  
    public void collidedWith(Entity theOtherEntity){
        if(theOtherEntity instanceof Actor && !theBlackSpot && !(theOtherEntity instanceof SpikeBall) && !(theOtherEntity instanceof Spikes)) {
            ((Actor)theOtherEntity).takeDamage(Actor.damage*dmgMod,this);
            ((Actor)theOtherEntity).body.applyForceToCenter(((Actor)theOtherEntity).body.getPosition().sub(body.getPosition()).nor().scl(kick),true);
        }
        
    }
    
    /**
     * Clamps the point into the rectangle on each axis. For example, rect (0,0,4,2) and point
     * (5,-1) give (4,0).
     */
    private Vector2 nearestInRect(Rectangle rect, Vector2 point) {
        float x = Math.min(rect.x + rect.width, Math.max(rect.x, point.x));
        float y = Math.min(rect.y + rect.height, Math.max(rect.y, point.y));
    
        // Return the nearest point as a Vector2
        return new Vector2(x, y);
    }
    
    @Override
	public void dispose(){
		if(buzz != null){
			buzz.stop(soundId);
			buzz = null;
		}
		super.dispose();
	}
}

/*
 * The level's exit portal, a kinematic body that grows open over half a second, hovers to a set
 * height above its home location and plays a drone loop. Each update first counts down the use
 * delay, decays the boss music ratio, grows and animates the sprite, then steers the body
 * vertically. Hero contact ends the level only once the portal is open and the static canTeleport
 * flag is set. canTeleport and currentPortal are static, so building a new Portal resets the flag
 * and replaces the current portal.
 */
package Model.Particles;

import Model.Entity;
import Model.Folks.Hero;
import Model.Particle;
import Model.Platform;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

/**
 *The Portal ends the level when the hero touches it after it has opened.
 */
public class Portal extends Particle {
    protected float spintime;
    private Vector2 home;
    private Vector2 homeLoc;
    private boolean inWall;
    private boolean moveMeUp = false;
    private boolean moveMeDown = false;
    protected float tinySize = 0;

    /**
     * Only the constructor clears this flag in this class; update sets it after the delay.
     */
    public static boolean canTeleport = false; //Set once the delay has passed and the hero is not touching the portal
	public static Portal currentPortal = null; //The most recent Portal
    private float teleCount = 0;

    private Vector2 fullBleed; //Should be 1.2x1.2
	private boolean open = false;
    /**
     * spawn is stored as home and home as homeLoc; the hover height in update is read from
     * homeLoc.
     */
    public Portal(Amygdala game, float x, float y, Vector2 spawn, Vector2 home) {
        super(game, BodyDef.BodyType.KinematicBody, "data/PortalSpriteSheet.1.2.png", new Vector2(4, 1), new Rectangle(x, y, 2, 4), 
                new Vector2(1.2f, 1.2f), 5f, (short) 0x10,(short) 0x357);
        this.home = spawn;
        this.homeLoc = home;
        inWall = true;
        canTeleport = false;
        z = 1.5f;
        fullBleed = new Vector2(1.2f, 1.2f);
        currentPortal = this;
        live = true;
    }

    @Override
    public void update(GameScreen screen, float delta) {
    	// teleCount grows until it passes 3 seconds; after that canTeleport becomes true on the
    	// first update in which the hero is not in collidingWith, so a hero standing in the portal
    	// when it spawns must step out first.
    	if (teleCount > 3){ //For the first three seconds the portal can't be used.
    		if(!collidingWith.contains(screen.hero)){
    			canTeleport = true;
    		}
    	}else{
    		teleCount+= delta;
    	}
    	// Boss music ratio drops by 1/8 per second and is clamped at 0, so a ratio of 1 fades out
    	// in 8 seconds.
    	game.MM.bossRatio = Math.max(0, game.MM.bossRatio - delta/8);
        // tinySize grows at 2 per second, so the portal opens after 0.5 seconds; at tinySize 0.25
        // the bleed is 0.3 by 0.3.
        if(tinySize < 1){
        	tinySize += delta*2;
        }
        if(tinySize >= 1){
            tinySize = 1;
            open = true;
        }
        bleed = fullBleed.cpy().scl(tinySize);
        // deathTime is reset to 5 on every update before super.update runs.
        deathTime = 5;
        spintime += delta;
        if (spintime > .25f) {
            spintime = 0;
            frameX = (frameX + 1) % 4;
        }
        super.update(screen, delta);

        // inWall is cleared once no Platform is in collidingWith; collidedWith sets it again on
        // Platform contact.
        boolean plat = false;
        for(Entity e: collidingWith){
            if (e instanceof Platform){
                plat = true;
            }
        }
        if(plat == false){
            inWall = false;
        }
        // The body holds a band from homeLoc.y+1.5 to homeLoc.y+1.6, moving at 3 units per second.
        // The upward check comes last, so being inWall pushes up even when the portal is above the
        // band.
        if(body != null){
            if(bound.y < homeLoc.y+1.5f){
                moveMeUp = true;
                moveMeDown = false;
            }else if(bound.y > homeLoc.y+1.6f){
                moveMeDown = true;
                moveMeUp = false;
            }else{
                moveMeDown = false;
                moveMeUp = false;
            }
            if(moveMeDown && body.getLinearVelocity().y > -3){
                body.setLinearVelocity(new Vector2(0,-3));
            }
            if((moveMeUp || inWall) && body.getLinearVelocity().y < 3){
                body.setLinearVelocity(new Vector2(0,3));
            }
            if(moveMeUp == false && moveMeDown == false && inWall == false){
                body.setLinearVelocity(new Vector2(0,0));
            }
        }
        game.MM.playLoop("data/Sounds/Gameplay/AMGDL_InGame_Portal_Drone_loop.mp3", 1, body);
    }

    public boolean isOpen(){
        return open;
    }
    
    @Override
    public void collidedWith(Entity theOtherEntity) {
    		System.out.println("portalcollision");
    		System.out.println("body not null:"+ (body!=null) + " canteleport " + canTeleport + " isopen " + isOpen()+ " is hero "+(theOtherEntity instanceof Hero));
            // Teleport needs a body, the delay passed, the portal fully open and a Hero. It then
            // stops the level timer and stores this portal on the hero.
            if (body != null && canTeleport && isOpen() && theOtherEntity instanceof Hero) {
                System.out.println("portal collision");
                ((Hero) theOtherEntity).portalCollision();
                game.stat.endTime();
                ((Hero) theOtherEntity).port = this;
            }
        if (theOtherEntity instanceof Platform) {
            inWall = true;
        }
    }
    
    public static Portal getCurrent(){
    	return currentPortal;
    }
}

package Model.Particles;

import Level.Biome;

import Model.Actor;
import Model.ActorPlatform;
import Model.Entity;
import Model.Folks.DrillCrab;
import Model.Particle;
import Model.Platform;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

/**
 *Quicksand is another hazard. It slows down actors inside it and damages those that sink deep enough.
 */
public class Quicksand extends Particle {
    /**
     * With weight 0, getWeight returns 0 in every biome.
     */
    final float weight = 0f;
    public static float framerate = 1f/4f;
    public float countframe = 0;
    /**
     * Both maps are static and shared by every Quicksand. Each constructor replaces them with
     * empty maps.
     */
    protected static HashMap<Integer, Float> zChanger;
    public static HashMap<Integer, Entity> sandCollisions;
    protected float damage = 3f; //How much it does to a sunk actor each update
    /*The part of the actor's height that has to be below the top of the
     * quicksand before it takes damage.*/
    protected float dmg_depth = .75f; 
    
    public Quicksand(Amygdala game, Rectangle collisionBox) {
        super(game, BodyDef.BodyType.DynamicBody, "data/QuicksandSpriteSheet1.3.png", new Vector2(4, 1), collisionBox,new Vector2(1.2f,1.2f),0f,(short)0x10, (short)0x357);
        gravityScale = 0;
        z = -1f;
        zChanger = new HashMap<Integer, Float>();
        sandCollisions = new HashMap<Integer, Entity>();
    }
    public Quicksand(Amygdala game, Rectangle collisionBox, String spriteloc, float dmg, float depth) {
        super(game, BodyDef.BodyType.DynamicBody, spriteloc, new Vector2(4, 1), collisionBox,new Vector2(1.2f,1.2f),0f,(short)0x10, (short)0x357);
        gravityScale = 0;
        z = -1f;
        damage = dmg;
        dmg_depth = depth;
        zChanger = new HashMap<Integer, Float>();
        sandCollisions = new HashMap<Integer, Entity>();
    }

    @Override
    public void update(GameScreen game, float delta) {
        countframe += delta;
        // Subtracting framerate keeps the leftover time, so frames advance four per second.
        if (countframe > framerate) {
            frameX = (frameX + 1) % 4;
            countframe -= framerate;
        }
        for(Entity e: collidingWith){
            //Tracked entities are kept behind the quicksand
            if(zChanger.containsKey(e.getEntityId()) || sandCollisions.containsKey(e.getEntityId())){
                e.z = z-.5f;//This sets it's z so that it doesn't overwrite the quicksand's z.
            }
            // DrillCrabs are neither slowed nor damaged.
            if(e instanceof Actor && !(e instanceof DrillCrab)) {
                Body b = ((Actor)e).body;
                if(b != null){
                    // Velocity is halved every update, so how strong the slowdown is depends on
                    // the update rate.
                    b.setLinearVelocity(b.getLinearVelocity().scl(.5f));//TODO fix this to a macro for static set slow.
                    // The actor must sink until dmg_depth of its height is below the sand's top.
                    // For height 2 and depth .75, its bottom must be 1.5 under the top. Its centre
                    // must also lie inside the sand's width. Damage applies every update, not per
                    // second.
                    if (e.bound.y + e.bound.height*dmg_depth <= bound.y + (bound.height) ){
                    	if (e.bound.x + e.bound.width/2 > bound.x && e.bound.x + e.bound.width/2 <bound.x + (bound.width)){
                    	((Actor) e).takeDamage(damage, this);
                    	}
                    }
                }
            }
        }
        // The bubbling loop only plays once the hero exists and the game isn't paused.
        if (game != null && game.heroSpawned && body != null && game.hero.body != null){
        	if (!game.paused){
        		this.game.MM.playLoop("data/Sounds/Swamp Bubble Loop.mp3", .4F, body);
        	}
        }
        
    }

    @Override
    public void collidedWith(Entity theOtherEntity) {
        if(!(theOtherEntity instanceof Platform) && 
                !(theOtherEntity instanceof ActorPlatform) && 
                !(theOtherEntity instanceof Quicksand)){
            //zChanger tracks the entity we're currently reducing the z of
            if(zChanger.containsKey(theOtherEntity.getEntityId()) && !sandCollisions.containsKey(theOtherEntity.getEntityId())){
                theOtherEntity.z = z -.5f;
                sandCollisions.put(theOtherEntity.getEntityId(), theOtherEntity);
            }else if (!sandCollisions.containsKey(theOtherEntity.getEntityId())){
                //Save the z so that it can be reset when the entity leaves
                theOtherEntity.initZ = theOtherEntity.z;
                zChanger.put(theOtherEntity.getEntityId(), theOtherEntity.initZ);
                theOtherEntity.z = z-.5f;
            }
        }
    }

    @Override
    public void endCollision(Entity theOtherEntity) {
        //If it is already tracked, then the z will be fixed.
        if(zChanger.containsKey(theOtherEntity.getEntityId()) && !sandCollisions.containsKey(theOtherEntity.getEntityId())){
            theOtherEntity.z = zChanger.get(theOtherEntity.getEntityId());
            zChanger.remove(theOtherEntity.getEntityId());            
        }else{
            theOtherEntity.z = theOtherEntity.initZ;            
        }
    }

    @Override
    public float getWeight(String biome) {
        if (Biome.check("desert")) {
            return weight * Amygdala.wizardKills / 2;
        }
        return 0;
    }
}

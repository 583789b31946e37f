/*
 * Static electric rod that calls Lightning.Arc toward nearby rods and actors, with one of three
 * behaviours chosen by type. Type 0 starts with a charge of 1 and arcs to other type 0 rods and to
 * actors for as long as that charge stays positive. Types 1 and 2 are switched by the shared
 * GameScreen.triggerFlags map: type 1 runs while none of its linked ids is set, and type 2 runs
 * only while its single linked id equals 1. Each update first records whether any target was in
 * range, then picks the sprite frame, the charge sounds and the release sounds from that result
 * and from the previous frame's result.
 */
package Model.Particles;

import Model.Actor;
import Model.Entity;
import Model.Particle;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

// Charging particle that arcs to nearby entities when it has enough charge
public class ArcRod extends Particle {
    // For checking if running out of charge
    private float charge = 0f;

    // How far away can it reach/arc
    public float arcDist = 16.5f;

    // Position
    private Vector2 pos;

    // Current arcs
    private ArrayList<Entity> arcs;

    // If the arc is active or not
    private boolean arc = false;

    // Arc animation stuff
    private float anim = 0f;
    /**
     * Seconds each animation frame lasts; type 0 only fires on frames where anim has reached it.
     * With 0.15, a type 1 or 2 rod steps from frame 0 to 3 and wraps to set arc after a little
     * over 0.6 seconds.
     */
    private float spd = 0.15f;

    // If the linked trigger has been extracted
    public boolean extractedTrigger = false;

    // Linked trigger id
    public int linked = 0;

    // All linked trigger ids
    public ArrayList<Integer> links;

    // Holds the type - 0 is offstage regenerative arc rod, 1 and 2 are puzzle arc rods
    protected int type = 0;

    // Arc rate limiter
    private float limit = 0f;

    // Generative
    public ArcRod(Amygdala game, float x, float y, int type, int linked) {
        // Both constructors build the same static 0.8 by 1.4 body and start with charge 1 and
        // frame 0. This one faces a random way and keeps the default reach of 16.5. The given
        // linked id is stored in linked and as the first entry of links.
        super(game, BodyDef.BodyType.StaticBody, "data/Entities/ArcRod.1.2.png", new Vector2(4f, 1f), new Rectangle(x, y, 0.8f, 1.4f), new Vector2(1.5f,2.25f), 0f, (short)16,(short)855);
        shouldDie = false;
        frameX = 0;
        arcs = new ArrayList<>();
        pos = new Vector2(x,y);
        faceLeft = Math.random() >= 0.5;
        charge = 1f;
        z = 2.0f;
        this.type = type;
        links = new ArrayList<>();
        this.linked = linked;
        links.add(linked);
    }

    // Puzzle
    public ArcRod(Amygdala game, float x, float y, int type, int linked, boolean faceLeft, float dist) {
        // Puzzle variant: facing and reach come from the caller instead of a coin flip and the
        // 16.5 default.
        super(game, BodyDef.BodyType.StaticBody, "data/Entities/ArcRod.1.2.png", new Vector2(4f, 1f), new Rectangle(x, y, 0.8f, 1.4f), new Vector2(1.5f,2.25f), 0f, (short)16,(short)855);
        shouldDie = false;
        frameX = 0;
        arcs = new ArrayList<>();
        pos = new Vector2(x,y);
        this.faceLeft = faceLeft;
        charge = 1f;
        z = 2.0f;
        arcDist = dist;
        this.type = type;
        links = new ArrayList<>();
        this.linked = linked;
        links.add(linked);
    }

    @Override
    public float getWeight(String biome) {
        // The biome argument is ignored. In hardcore mode each wizard kill adds 5, so 3 kills give
        // 20 + 15 = 35.
        if(!Amygdala.Hardcore) {
            return 20f;
        }else{
            return 20f + (Amygdala.wizardKills * 5f);
        }
    }

    // Lightning offset and sound tracking
    private Vector2 lightningOffset = new Vector2(0f,0.75f);
    private boolean chargeySound = false;
    private boolean arced;

    /**
     * Runs only the branch matching type, which sets the local arcing flag when any target is in
     * range. Afterwards frameX and the change from last frame's arced decide which sounds play.
     */
    @Override
    public void update(GameScreen game, float delta) {
        super.update(game, delta);

        // Tracks whether the arc rod arced this frame
        boolean arcing = false;

        // Type 0 offstage regenerative arc rod functionality
        if(type == 0) {
            // If it has charge...
            if (charge > 0) {
                // anim only advances while charged, so an empty type 0 rod stays on frame 0.
                anim += delta;
                // Arc to nearby things
                for (int i = 0; i < game.entities.size; i++) {
                    Entity e = game.entities.get(i);
                    if(!e.theBlackSpot) {
                        // Type 0 rods link only to other type 0 rods, and the id check stops a rod
                        // arcing to itself. Distance is measured from pos, the x and y given at
                        // construction, to the centre of the target's bound.
                        if (e instanceof ArcRod && e.getEntityId() != getEntityId() && ((ArcRod) e).getType() == 0) {
                            if (pos.dst(new Vector2(e.bound.x + e.bound.width / 2, e.bound.y + e.bound.height / 2)) <= arcDist) {
                                arcing = true;
                                // A target in range sets arcing on every frame, but lightning
                                // fires and charge drops only once anim reaches spd. Charge falls
                                // by delta for each target, so two targets drain it twice as fast.
                                if (anim >= spd) {
                                    arc = true;
                                    Lightning.Arc(game, this, e, delta);
                                    charge -= delta;
                                }
                            }
                        } else if (e instanceof Actor) {
                            // Actors are reached at a third of arcDist, which is 5.5 units with
                            // the 16.5 default.
                            if (pos.dst(new Vector2(e.bound.x + e.bound.width / 2, e.bound.y + e.bound.height / 2)) <= arcDist / 3f) {
                                arcing = true;
                                if (anim >= spd) {
                                    Lightning.Arc(game, this, e, delta);
                                    charge -= delta;
                                }
                            }
                        }
                    }
                }

                // Animation
                if(anim > spd) {
                    anim = 0f;
                    if (frameX < 3) {
                        frameX++;
                    } else {
                        frameX = 1;
                    }
                }
            } else {
                // With no charge the rod shows frame 0 and drops arc; within this class only
                // addCharge can refill it.
                frameX = 0;
                arc = false;
            }
        }

        // Puzzle structure arc rod functionality
        if(type == 1) {
            // Check for all linked components for activity
            boolean triggered = false;
            // Any linked id with a non-zero flag switches the rod off. Ids missing from the map
            // are entered as 0, so later reads find them.
            for(int i : links){
                if(GameScreen.triggerFlags.containsKey(i)){
                    if(GameScreen.triggerFlags.get(i) != 0){
                        triggered = true;
                    }
                }else{
                    GameScreen.triggerFlags.put(i, 0f);
                }
            }

            if (!triggered) {
                // Arc up
                charge += delta;
                // The rod lights through frames 1 to 3 first, and arc turns on only when frame 3
                // wraps back to 1. Lightning therefore waits about four spd periods after the rod
                // switches on.
                anim += delta;
                if (anim > spd) {
                    anim = 0f;
                    if (frameX < 3) {
                        frameX++;
                    }else{
                        arc = true;
                        frameX = 1;
                    }
                }

                if(arc) {
                    // Arc to nearby things
                    for (int i = 0; i < game.entities.size; i++) {
                        Entity e = game.entities.get(i);
                        if(!e.theBlackSpot) {
                            if (e instanceof ArcRod && e.getEntityId() != getEntityId() && ((ArcRod) e).getType() != 0) {
                                if (pos.dst(new Vector2(e.bound.x + e.bound.width / 2, e.bound.y + e.bound.height / 2)) <= arcDist) {
                                    // limit is one cooldown shared by all targets. A bolt fires
                                    // only while it is positive, after which it drops to -0.25 and
                                    // climbs by delta per in-range target per frame. From 0, the
                                    // first bolt comes on the second frame, and later bolts come
                                    // about 0.25 seconds of summed target time apart.
                                    if (limit > 0) {
                                        Lightning.Arc(game, this, e, lightningOffset, 0.25f);
                                        limit = -0.25f;
                                    }
                                    arcing = true;
                                    limit += delta;
                                    charge -= delta;
                                }
                            } else if (e instanceof Actor) {
                                // Puzzle rods reach actors at a quarter of arcDist, about 4.1
                                // units with 16.5.
                                if (pos.dst(new Vector2(e.bound.x + e.bound.width / 2, e.bound.y + e.bound.height / 2)) <= arcDist / 4f) {
                                    if (limit > 0) {
                                        Lightning.Arc(game, this, e, lightningOffset, 0.25f);
                                        limit = -0.25f;
                                    }
                                    arcing = true;
                                    limit += delta;
                                    charge -= delta;
                                }
                            }
                        }
                    }
                }
            } else {
                // A triggered rod resets its charge and frame, so switching back on replays the
                // full charge-up before it arcs again.
                frameX = 0;
                arc = false;
                charge = 0f;
            }
        }

        if(type == 2) {
            // Runs the same cycle as type 1 under the opposite condition: only while the single
            // linked id is exactly 1. Missing ids are not added to the map here.
            if (GameScreen.triggerFlags.containsKey(linked) && GameScreen.triggerFlags.get(linked) == 1) {
                // Arc up
                charge += delta;
                anim += delta;
                if (anim > spd) {
                    anim = 0f;
                    if (frameX < 3) {
                        frameX++;
                    }else{
                        arc = true;
                        frameX = 1;
                    }
                }

                if(arc) {
                    // Arc to nearby things
                    for (int i = 0; i < game.entities.size; i++) {
                        Entity e = game.entities.get(i);
                        if(!e.theBlackSpot) {
                            if (e instanceof ArcRod && e.getEntityId() != getEntityId() && ((ArcRod) e).getType() != 0) {
                                if (pos.dst(new Vector2(e.bound.x + e.bound.width / 2, e.bound.y + e.bound.height / 2)) <= arcDist) {
                                    if (limit > 0) {
                                        Lightning.Arc(game, this, e, lightningOffset, 0.25f);
                                        limit = -0.25f;
                                    }
                                    arcing = true;
                                    limit += delta;
                                    charge -= delta;
                                }
                            } else if (e instanceof Actor) {
                                if (pos.dst(new Vector2(e.bound.x + e.bound.width / 2, e.bound.y + e.bound.height / 2)) <= arcDist / 4f) {
                                    if (limit > 0) {
                                        Lightning.Arc(game, this, e, lightningOffset, 0.25f);
                                        limit = -0.25f;
                                    }
                                    arcing = true;
                                    limit += delta;
                                    charge -= delta;
                                }
                            }
                        }
                    }
                }
            } else {
                frameX = 0;
                arc = false;
                charge = 0f;
            }
        }

        // chargeySound latches, so the charge-up sound plays once per lit stretch while the low
        // charge loop is requested on every lit frame.
        if(frameX > 0) {
            if(!chargeySound) {
                chargeySound = true;
                this.game.MM.sfxPlayDist("data/Sounds/Gameplay/Arc Rod/AMGDL_InGame_ArcRod_Charge.mp3", 1f, this.body);
            }
            this.game.MM.playLoop("data/Sounds/Gameplay/Arc Rod/AMGDL_InGame_ArcRod_Low_Charge_Loop_Ace.mp3", 1f, this.body);
        }else{
            chargeySound = false;
        }

        // Compares this frame's arcing with the last one. Starting plays the opening release
        // sound, stopping plays the closing one, and steady arcing keeps the quieter middle loop
        // going.
        if(arced != arcing){
            if(arcing){
                this.game.MM.sfxPlayDist("data/Sounds/Gameplay/Arc Rod/AMGDL_InGame_ArcRod_Release_Stage1.mp3", 1f, this.body);
            }else{
                this.game.MM.sfxPlayDist("data/Sounds/Gameplay/Arc Rod/AMGDL_InGame_ArcRod_Release_Stage3_End.mp3", 1f, this.body);
            }
        }else{
            if(arcing) {
                this.game.MM.playLoop("data/Sounds/Gameplay/Arc Rod/AMGDL_InGame_ArcRod_Release_Stage2_Loop.mp3", 0.25f, this.body);
            }
        }

        arced = arcing;
    }

    @Override
    public void collidedWith(Entity theOtherEntity) {
        super.collidedWith(theOtherEntity);

        // Lose charge when hit by mind bullets
        if(theOtherEntity instanceof MindBullets){
            // Only type 0 reads charge, so mind bullets can shut down a type 0 rod by driving
            // charge to zero or below; types 1 and 2 are unaffected.
            charge -= ((MindBullets) theOtherEntity).energy;
        }
    }

    // Adds electricity to it
    public void addCharge(float c){
        charge += c;
    }

    public int getType(){
        return type;
    }
}

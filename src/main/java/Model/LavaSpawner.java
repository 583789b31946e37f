/*
 * Static sensor emitter that regularly creates Lava bodies at its own position and pushes them
 * outward, with timing and direction set by type. update does all the work: it creates the body
 * when needed, stops and shows a broken frame once theBlackSpot is set, and holds back spawns
 * while it overlaps a non-lava Block. Otherwise it runs the current mode's rhythm through the anim
 * accumulator. Modes 1 to 3 read the shared GameScreen.triggerFlags map, using the ids in links or
 * linked, so flags set elsewhere can switch emission on or off.
 */
package Model;

import Model.Particles.Lava;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

/**Lava launcher that spawns lava blobs, optionally driven by trigger flags**/
public class LavaSpawner extends Particle {

    private float charge = 0;
    public float arcDist = 16.5f;
    private boolean arc = false;
    private float anim = 0f;
    private float spd = 0.25f;
    public boolean extractedTrigger = false;
    public int linked = 0;
    /**
     * Trigger ids read only by type 1; types 2 and 3 use the single id in linked instead.
     */
    public ArrayList<Integer> links;
    protected int type = 0;
    //0= constant spawn in random directions
    //1= spawn while none of the linked triggers is set
    //2= spawn in the given direction while the linked trigger is set
    //3= spawn in random directions while the linked trigger is set
    private float limit = 0;
    /**
     * Launch direction. Types 0 and 3 replace it with a random unit vector for each spawn, while
     * types 1 and 2 keep the one passed in, whose length also scales the push.
     */
    private Vector2 direction;
    /**
     * Lifetime given to each spawned Lava; type 0 also takes its on/off cycle from it.
     */
    private float lavaLife = 10f;
    /**
     * Time accumulator. Types 0 and 1 emit only while it is positive and set it negative to pause.
     */
    private float ticker = 0;

    public LavaSpawner(Amygdala game, float startx, float starty, int type, float lavalife, Vector2 direction) {
        super(game, BodyDef.BodyType.StaticBody, "data/Entities/LavaSpawner.1.1.png", new Vector2(1, 1),
                new Rectangle(startx, starty, 0.45f, .5f), new Vector2(2.6f, 2.8f), 0f, (short) 16, (short) 855);
        isSensor = true;

        this.direction = direction;
        this.lavaLife = lavalife;
        links = new ArrayList<>();

        shouldDie = false;
        z = 1.5f;
        weight = 30f;
        this.type = type;
    }

    @Override
    public float getWeight(String biome) {
        if (!Amygdala.Hardcore) {
            return 20f;
        }
        return 20f + Amygdala.wizardKills * 5;
    }

    @Override
    public void update(GameScreen game, float delta) {
        super.update(game, delta);
        arc = false;
        // Creates the body in the screen's world on the first update that finds none, since the
        // spawn code reads its position.
        if (body == null) {
            loadBody(game.world);
        }

        if (theBlackSpot) {
            // The destroyed sound plays only on the first marked update, while the frame is still
            // 0. After that frame 1 is shown and no lava is emitted.
            if (frameX == 0) {
                this.game.MM.sfxPlay("data/Sounds/AntHill Destroyed.mp3", 0.5f);
            }
            frameX = 1;
            return;
        } else {

            /**
             * Don't spawn lava while overlapping a solid block
             */
            boolean blocked = false;
            // Any non-lava Block in contact blocks emission, though the timers keep advancing.
            for (Entity e : collidingWith) {
                if (e instanceof Block && !(e instanceof Lava)) {
                    blocked = true;
                }
            }
            ticker += delta;
            switch (type) {
                case 0:
                    /**Spawn type 0 spawn constantly with random direction**/
                    if (ticker > 0) {
                        anim = anim + delta;
                        // Type 0 emits each time spd * 3 = 0.75 of delta has built up, but only
                        // while ticker is positive.
                        if (anim > spd * 3f) {
                            anim = 0f;
                            if (!blocked) {
                                // Picks a random whole-degree heading from 0 to 359.
                                direction = new Vector2(1f, 0f).rotate(new Random().nextInt(360));
                                Lava l = new Lava(Amygdala.current(), body.getPosition());
                                l.lifeTime = lavaLife;
                                l.loadBody(world);
                                // The force is direction * mass * |gravity| / (delta * 3.5). If
                                // the world steps by delta, dividing by delta keeps the velocity
                                // change near |gravity| / 3.5 per unit of direction, about 2.86
                                // for a gravity magnitude of 10.
                                l.body.applyForceToCenter(direction.cpy().scl((l.body.getMass() * body.getWorld().getGravity().len()) / (delta * 3.5f)), true);
                                game.spawn(l);
                            }
                        }
                    }
                    // Type 0 cycle: with lavaLife 10 it emits while ticker runs from 0 to 15, then
                    // ticker drops to -10 and emission pauses for 10 more units of delta.
                    if (ticker > lavaLife * 1.5f) {
                        ticker = -1f * lavaLife;
                    }
                    break;
                case 1:
                    /**Spawn type 1 spawns while no linked trigger is set, pauses when one is**/
                    boolean triggered = false;
                    // Any linked id with a non-zero flag counts as triggered, and ids missing from
                    // the map are added with the value 0.
                    for (Integer i : links) {
                        if (GameScreen.triggerFlags.containsKey(i)) {
                            if (GameScreen.triggerFlags.get(i) != 0) {
                                triggered = true;
                            }
                        } else {
                            GameScreen.triggerFlags.put(i, 0f);

                        }
                    }
                    if (triggered) {
                        // While triggered, ticker is held at -2.5 / Actor.damage. For a positive
                        // Actor.damage, once every flag clears, emission waits until that much
                        // delta has built up.
                        ticker = -2.5f / Actor.damage;
                    }
                    if (!triggered && ticker > 0) {
                        charge = charge + delta;
                        anim = anim + delta;
                        // Type 1 emits each 0.3125 of built-up delta (spd * 1.25), always in the
                        // constructor's direction.
                        if (anim > spd * 1.25f) {
                            anim = 0f;
                            if (!blocked) {
                                Lava l = new Lava(Amygdala.current(), body.getPosition());
                                l.lifeTime = lavaLife;
                                l.loadBody(world);
                                l.body.applyForceToCenter(direction.cpy().scl((l.body.getMass() * body.getWorld().getGravity().len()) / (delta * 3.5f)), true);
                                game.spawn(l);
                            }
                        }
                    }
                    break;
                case 2:
                    /**spawn type 2 spawns in the given direction while the linked trigger is set**/
                    if (GameScreen.triggerFlags.containsKey(linked)) {
                        if (GameScreen.triggerFlags.get(linked) == 1) {
                            charge = charge + delta;
                            anim = anim + delta;
                            // Emits every 0.5 of delta in the fixed direction. The divisor of 3
                            // instead of 3.5 makes this push about 1.17 times stronger than in the
                            // other modes.
                            if (anim > spd * 2f) {
                                anim = 0f;
                                if (!blocked) {
                                    Lava l = new Lava(Amygdala.current(), body.getPosition());
                                    l.lifeTime = lavaLife;
                                    l.loadBody(world);
                                    l.body.applyForceToCenter(direction.cpy().scl((l.body.getMass() * body.getWorld().getGravity().len()) / (delta * 3f)), true);
                                    game.spawn(l);
                                }
                            }
                        }
                    }
                    break;
                case 3:
                    /**spawn type 3 spawns in random directions while the linked trigger is set**/
                    if (GameScreen.triggerFlags.containsKey(linked)) {
                        if (GameScreen.triggerFlags.get(linked) == 1) {
                            charge = charge + delta;
                            anim = anim + delta;
                            if (anim > spd * 2f) {
                                // Same trigger rule and interval as type 2, but the heading is
                                // rerolled each interval, even when blocked, and the push uses the
                                // 3.5 divisor.
                                direction = new Vector2(1f, 0f).rotate(new Random().nextInt(360));
                                anim = 0f;
                                if (!blocked) {
                                    Lava l = new Lava(Amygdala.current(), body.getPosition());
                                    l.lifeTime = lavaLife;
                                    l.loadBody(world);
                                    l.body.applyForceToCenter(direction.cpy().scl((l.body.getMass() * body.getWorld().getGravity().len()) / (delta * 3.5f)), true);
                                    game.spawn(l);
                                }
                            }
                        }

                    }
                    break;
            }
        }
    }


}

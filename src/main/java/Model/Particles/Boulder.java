/*
 * Round physics boulder that waits until its linked trigger's flag reads 1, then becomes a
 * gravity-driven dynamic body, drives itself up to speed and rolls, crushing actors and breaking
 * blocks. Type 0 is full size at once, while type 1 starts at a tenth of its size and grows as it
 * rises out of its BoulderSpawner. Each update grows the sprite, converts the body once, then
 * pushes speed and spin. After ten seconds of rolling, or when flagged while rolling, the update
 * breaks the boulder into debris and lets a type 1 spawner make another. Collision callbacks
 * handle spikes, actors, blocks, other boulders and platforms.
 */
package Model.Particles;

import Level.Biome;

import Model.Actor;
import Model.Block;
import Model.Debris;
import Model.Entity;
import Model.Folks.Hero;
import Model.Platform;
import Model.SpikeBall;
import Model.Spikes;
import Model.SpriteBody;
import Model.Trigger;

import Screens.GameScreen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.HashMap;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

// Boulder that starts rolling once its linked trigger fires and crushes actors in its way
public class Boulder extends SpriteBody {
    /**
     * Roll direction: true pushes toward negative x.
     */
    boolean left;
    /**
     * beginRoll is set when the trigger fires; rolling is set once the body has been rebuilt as
     * dynamic, so the conversion runs only once.
     */
    boolean rolling = false, beginRoll = false;
    FixtureDef footfixture;
    Trigger linked;
    protected int type = 0;
    BoulderSpawner spawner;
    /**
     * Size factor: 1 for type 0, growing from 0.1 to 1 for type 1. Rolling cannot begin until it
     * equals exactly 1, which the clamp in update reaches.
     */
    float tinySize = 0.1f;
    Vector2 fullBleed;
    /**
     * Set once speed reaches 18; after that the boulder stops pushing itself forward.
     */
    boolean speedReached = false;

    /**
     * Seconds of rolling before the boulder breaks up.
     */
    private float deathTime = 10f;
    /**
     * Counts rolling time; platform turn-around is ignored for the first 0.75 seconds.
     */
    private float rollingfor = 0f;

    public Boulder(Amygdala game, Rectangle collisionBox, boolean left, Trigger link, BoulderSpawner b) {
        // Starts static, and the biome picks the stick, crystal or dirt texture. type has not been
        // set yet, so tinySize is 1 here, and the z set by initiate is replaced by 1.2.
        super(game, BodyDef.BodyType.StaticBody, Biome.check("forest")?"data/Entities/StickBoulder.1.1.png":Biome.check("fallout")?"data/Entities/CrystalBoulder.1.1.png":"data/Entities/DirtBoulder.1.1.png", collisionBox, new Vector2(1.1f, 1.1f), new Vector2(1.0f, 1.0f), false, (short) 2, (short) 791);
        initiate(collisionBox.x, collisionBox.y);
        this.left = left;
        linked = link;
        spawner = b;
        if(type == 0){tinySize = 1f;}
        z = 1.2f;
    }

    public Boulder(Amygdala game, Rectangle collisionBox, boolean left, Trigger link, BoulderSpawner b, int type) {
        // Kinematic, so the velocity set while growing moves it without gravity. type is assigned
        // before the size check, so only type 0 starts full size.
        super(game, BodyDef.BodyType.KinematicBody, Biome.check("forest")?"data/Entities/StickBoulder.1.1.png":Biome.check("fallout")?"data/Entities/CrystalBoulder.1.1.png":"data/Entities/DirtBoulder.1.1.png", collisionBox, new Vector2(1.1f, 1.1f), new Vector2(1.0f, 1.0f), false, (short) 2, (short) 791);
        initiate(collisionBox.x, collisionBox.y);
        this.left = left;
        this.type = type;
        if(type == 0){tinySize = 1f;}
        linked = link;
        spawner = b;
        z = 1.2f;
    }

    private void initiate(float x, float y){
        frameX = 0;
        // Gravity stays off until rolling begins.
        faceLeft = MathUtils.random() >= 0.5f;

        gravityScale = 0f;
        z = 1.5f;

        // Enable rotation
        bodyDef.fixedRotation = false;

        // Change density
        fix.density = 4f;

        // Create outer sensor
        footfixture = new FixtureDef();
        fullBleed = new Vector2(1.1f, 1.1f);
        footfixture.isSensor = true;

        // Make a circle shape
        CircleShape heroBox = new CircleShape();
        // The sensor radius is 0.45 of the width, 1.8 for the 4 by 4 boulders tumble creates,
        // inside the 3.2 circle from setBodyFixtureDef.
        heroBox.setRadius(bound.getWidth() * 0.45f);
        heroBox.setPosition(new Vector2(0, 0));
        footfixture.shape = heroBox;
        footfixture.density = 1f;

        // Change filter data
        fix.filter.categoryBits = 2;
        fix.filter.maskBits = 791;

        footfixture.filter.categoryBits = 2;
        footfixture.filter.maskBits = 791;

        // Attach fixture to body
        addFixture(footfixture, "outerTouch");
    }

    @Override
    protected FixtureDef setBodyFixtureDef(Rectangle collisionBox, boolean isSensor) {
        // Create a fixture
        FixtureDef boxFix = new FixtureDef();

        // Make a circle shape
        CircleShape heroBox = new CircleShape();
        // Replaces the box fixture with a circle of 0.8 times the width, centred on the body.
        heroBox.setRadius(collisionBox.getWidth() * 0.8f);
        heroBox.setPosition(new Vector2(0, 0));
        boxFix.shape = heroBox;
        boxFix.density = 8f;
        boxFix.restitution = 0.3f;
        boxFix.isSensor = isSensor;

        return(boxFix);
    }

    // Spawns a boulder into the game
    public static Boulder tumble(GameScreen game, boolean left, float x, float y, Trigger link, BoulderSpawner spawn, int type){
        // Places a 4 by 4 box at x, y and returns the spawned boulder.
        Boulder b = new Boulder(game.game, new Rectangle(x, y, 4f, 4f), left, link, spawn, type);
        game.spawn(b);
        return b;
    }

    @Override
    public void update(GameScreen game, float delta) {
        if(type == 1) {
            // Growing by delta/4 per second takes a type 1 boulder from 0.1 to 1 in 3.6 seconds.
            // It rises at 0.7 units per second, about 2.5 units in all, and any overshoot past 1
            // is clamped on the next frame.
            if (tinySize < 1.0f) {
                tinySize += delta / 4f;
            }else if(tinySize > 1.0f){
                tinySize = 1f;
            }
            if(body != null) {
                if (tinySize < 1.0f) {
                    body.setLinearVelocity(new Vector2(0f, 0.7f));
                } else if (tinySize == 1.0f && !beginRoll) {
                    body.setLinearVelocity(new Vector2(0f, 0f));
                }
            }

            // Sprite scale follows the growth factor.
            bleed = fullBleed.cpy().scl(tinySize);
        }

        super.update(game, delta);

        // Converts once to a dynamic body with gravity 1.7. Before rebuild is called with the
        // body's world, every fixture def gets category 2, mask 791 and density 1.
        if(beginRoll && !rolling && body != null) {
            bodyDef.gravityScale = 1.7f;
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            gravityScale = 1.7f;

            HashMap<FixtureDef, Object> newFixes = new HashMap<>();

            for(FixtureDef fix: FixtureDefs.keySet()){
                Object data = FixtureDefs.get(fix);
                fix.filter.categoryBits = 2;
                fix.filter.maskBits = 791;
                fix.density = 1f;
                newFixes.put(fix, data);
            }

            FixtureDefs.clear();
            FixtureDefs.putAll(newFixes);

            rebuild(body.getWorld());

            rolling = true;
        }

        if(rolling && body != null) {
            // Roll volume scales with speed: 18 units per second gives 4, and 4.5 gives 1.
            this.game.MM.playLoop(Biome.check("forest")?"data/Sounds/Gameplay/AMGDL_Ingame_Tumbleweed_Roll.mp3":"data/Sounds/Gameplay/AMGDL_Ingame_Boulder_Roll_Ace.mp3", (body.getLinearVelocity().len()/18f) * 4f, body);
            rollingfor += delta;
            // Until speed 18 is reached, each frame adds a 45 impulse along the roll direction,
            // plus a 35 spin impulse while angular velocity is below the x velocity.
            if(!speedReached) {
                if (body.getLinearVelocity().len() >= 18f) {
                    speedReached = true;
                }

                if (body.getAngularVelocity() < body.getLinearVelocity().x) {
                    body.applyAngularImpulse(left ? 35f : -35f, true);
                }
                body.applyLinearImpulse(new Vector2(left ? -45f : 45f, 0f), body.getWorldCenter(), true);
            }

            if(body.getLinearVelocity().len() > 0){
                if(body.getLinearVelocity().x > 0) {
                    if (body.getAngularVelocity() < body.getLinearVelocity().x) {
                        body.applyAngularImpulse(-35f, true);
                    }
                }else {
                    if (body.getAngularVelocity() < Math.abs(body.getLinearVelocity().x)) {
                        body.applyAngularImpulse(35f, true);
                    }
                }
            }
        }

        // Rolling waits for a flag of exactly 1 and full size. linked is read on every frame, so a
        // boulder needs a non-null trigger.
        if(GameScreen.triggerFlags.containsKey(linked.identifier) && GameScreen.triggerFlags.get(linked.identifier) == 1 && !beginRoll && tinySize == 1f) {
            beginRoll = true;
        }

        // Break up after rolling for a while
        if(rolling) {
            if (deathTime > 0) {
                deathTime -= delta;
            } else {
                theBlackSpot = true;
            }
        }

        // Break up
        if(theBlackSpot && rolling){
            // Breaking up only happens to a rolling boulder. It leaves two 2 by 2 debris pieces 2
            // units above the bound, and a type 1 boulder clears its spawner's boulderExists so
            // the spawner makes a new one.
            Debris.spawn(game, new Rectangle(bound.x, bound.y+2f, 2f, 2f), Biome.check("fallout")? "data/Entities/CrystalBoulderBroken.1.1.png": Biome.check("forest")? "data/StickBoulderBroken1.1.png": "data/Entities/DirtBoulderBroken.1.1.png");
            Debris.spawn(game, new Rectangle(bound.x, bound.y+2f, 2f, 2f), Biome.check("fallout")? "data/Entities/CrystalBoulderBroken.1.1.png": Biome.check("forest")? "data/StickBoulderBroken1.1.png": "data/Entities/DirtBoulderBroken.1.1.png");

            if(type == 1) {
                spawner.boulderExists = false;
            }
            game.unSpawn(this);
        }

        // Platform contacts while rolling produce effects or lift the boulder; flagged boulders
        // skip this.
        if(!collidingWith.isEmpty()){
            if(rolling && !theBlackSpot) {
                for (Entity e : collidingWith) {
                    if (e instanceof Platform) {
                        // A platform whose bottom is at or below the boulder's bottom counts as
                        // ground. With a 10% chance per platform per frame at speed 1 or more,
                        // effects appear at the point of the platform box nearest the body
                        // position, jittered by up to 2 each way.
                        if (e.bound.y <= bound.y) {
                            // Outside the forest, kick up crumbs
                            if(!Biome.check("forest")) {
                                if (new Random().nextFloat() < 0.1f && body != null && body.getLinearVelocity().len() >= 1) {
                                    Vector2 point = nearestInRect(((Platform) e).getBodyBox(), body.getPosition());
                                    point.add((-2f + new Random().nextFloat() * 4f), (-2f + new Random().nextFloat() * 4f));

                                    Crumble c = new Crumble(this.game, new Rectangle(point.x - 0.25f, point.y - 0.25f, 0.5f, 0.5f));
                                    c.loadBody(game.world);
                                    // Crumbs get an upward push of 250 times their mass.
                                    c.body.applyForceToCenter(0f, 250f * c.body.getMass(), true);
                                    game.spawn(c);
                                }
                            }else {
                                // In the forest, scatter leaves
                                if (new Random().nextFloat() < 0.1f && body != null && body.getLinearVelocity().len() >= 1) {
                                    Vector2 point = nearestInRect(((Platform) e).getBodyBox(), body.getPosition());
                                    point.add((-2f + new Random().nextFloat() * 4f), (-2f + new Random().nextFloat() * 4f));

                                    // Splode leaves
                                    int ran = new Random().nextInt(4);
                                    for (int i = 0; i < ran; i++) {
                                        // Spawn leaves
                                        LeafParticle l = new LeafParticle(this.game, point.x - 0.25f, point.y - 0.25f);
                                        l.loadBody(game.getWorld());
                                        l.body.setTransform(l.body.getPosition(), (float) Math.toRadians(new Random().nextInt(360)));
                                        // Each leaf gets a push of 10 times its weight in a random
                                        // direction, plus 10 times its weight against gravity.
                                        l.body.applyForceToCenter(new Vector2(0f, 10f * l.body.getMass() * game.world.getGravity().len()).rotate(new Random().nextInt(360)).add(game.world.getGravity().scl(-10f * l.body.getMass())), true);
                                        // Torque is a random whole number from -180 to 179.
                                        l.body.applyTorque(new Random((long) (delta * 1000f + i)).nextInt(360) - 180, true);
                                        game.spawn(l);
                                    }
                                }
                            }
                        } else if (e.bound.y <= bound.y + bound.height / 2f) {
                            // Push up over low platforms ahead in the rolling direction
                            if (body != null && ((body.getLinearVelocity().x > 0f && bound.x < e.bound.x) || (body.getLinearVelocity().x < 0f && bound.x > e.bound.x))) {
                                // Applies to a platform whose bottom lies below the boulder's
                                // vertical middle and which lies ahead in the roll direction. The
                                // force is vx plus 50 times the mass in the roll direction, and
                                // 150 times the mass upward.
                                body.applyForceToCenter(new Vector2(body.getLinearVelocity().x + Math.signum(body.getLinearVelocity().x) * 50f * body.getMass(), 150f * body.getMass()), true);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void collidedWith(Entity theOtherEntity) {
        // Spikes with strength above 1, and any spike ball, flag the boulder, but update only
        // breaks it up if it is rolling.
        if(theOtherEntity instanceof Spikes){
            if(((Spikes) theOtherEntity).strength > 1f) {
                theBlackSpot = true;
            }
        }else if(theOtherEntity instanceof SpikeBall){
            theBlackSpot = true;
        }else if(theOtherEntity instanceof Actor){
            // Crush actors below it
            if(rolling && body != null) {
                // Only a rolling boulder hurts actors, and only those whose body is at or below
                // its own centre: heroes take 5 times Actor.damage and others 10 times.
                if(((Actor) theOtherEntity).body != null && ((Actor) theOtherEntity).body.getPosition().y <= body.getPosition().y) {
                    if (theOtherEntity instanceof Hero) {
                        ((Hero) theOtherEntity).takeDamage(Actor.damage * 5f, this);
                    } else {
                        ((Actor) theOtherEntity).takeDamage(Actor.damage * 10f, this);
                    }
                }
            }
        }else if(theOtherEntity instanceof Block || theOtherEntity instanceof Boulder){
            // Blocks and other boulders are flagged when this boulder's vertical middle is above
            // their bottom edge.
            if(bound.y + bound.height/2f > theOtherEntity.bound.y) {
                theOtherEntity.theBlackSpot = true;
            }
        }else if(theOtherEntity instanceof Platform){
            Platform p = (Platform) theOtherEntity;
            // Turning around is ignored for the first 0.75 seconds of rolling.
            if(p.body != null && body != null && rollingfor > 0.75f) {
                if(body.getPosition().y + bound.height / 4f <= p.body.getPosition().y && body.getPosition().y - bound.height / 5f > p.body.getPosition().y) {
                    // Turn around on collision with platforms - if didn't collide with top
                    left = !left;
                }
            }
        }
    }

    private Vector2 nearestInRect(Rectangle rect, Vector2 point)
    {
        // Clamps each coordinate into the rectangle: with rect (0, 0, 10, 2) and point (12, 5) it
        // returns (10, 2).
        float x = Math.min(rect.x+rect.width, Math.max(rect.x,point.x));
        float y = Math.min(rect.y+rect.height, Math.max(rect.y,point.y));
        return new Vector2(x, y);
    }
}

/*
 * A flying enemy that flaps toward the hero in timed hops and turns to stone while the hero faces
 * it with a clear line of sight. Each update compares one timer, flaptime, with upWait to pick
 * animation frames and apply flap forces, in either an airborne branch or a ground branch. The
 * counters immortalCount, hurtCount and frozen hold it in the stone pose. While frozen is positive
 * its cry is silent and collidedWith deals no damage. Only damage from sources other than the
 * hero, bullets, actors and blocks reaches its health.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.ActorPlatform;
import Model.Block;
import Model.Entity;
import Model.Particle;
import Model.Particles.MindBullets;
import Model.Projectile;

import Screens.GameScreen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import net.telrerex.amygdala.Amygdala;

public class Gargoyle extends Actor {
    private static final int SPEED = 5;
    /**
     * flaptime counts seconds since the last flap or ground hop, and each of those resets it to 0.
     * While droptime is positive, frame 2 is forced.
     */
    float flaptime, droptime, upPerSecond = 2600, downPerSecond = 1800;
    /**
     * With upWait at 0.8, frame 3 shows from 0.6 s to 0.75 s, and a flap can fire once 0.8 s have
     * passed.
     */
    float upWait = 0.8f, downWait = 0.75f;
    /**
     * Seconds left in the stone pose; it is refreshed to 0.5 / damage on every frame the hero
     * watches it.
     */
    private float immortalCount = 0;
    private Amygdala game;
    /**
     * Seconds of stone pose after a hit, set from the scaled damage in takeDamage.
     */
    private float hurtCount = 0;
    private int spareX;
    /**
     * Seconds of silence and harmlessness. Each stone frame sets it to 0.1, so the cry and contact
     * damage resume 0.1 s after the pose ends.
     */
    private float frozen = 0;

    public Gargoyle(Amygdala game, float x, float y) {
        super(game, "data/Entities/GargoyleSpriteSheet.1.4.png", 6, 1, 1.65f, 1.8f, x, y, 1.25f, 1.5f,
                (short) 2, (short) 791);
        this.game = game;
        flaptime = 0;
        droptime = 0;
        gemEnergy = 0.25f;
        health = 3;
        damageResistance = 0.5f;
        z = 1f;
        weight = 40;

        // A sensor box named "bodyTouch", centred on the body, with the same collision category
        // and mask as the body. It reports contacts without pushing anything.
        FixtureDef footfixture = new FixtureDef();
        footfixture.isSensor = true;
        PolygonShape footBox = new PolygonShape();
        footBox.setAsBox(bound.width / 2.5f, bound.height / 1.5f, new Vector2(0, 0), 0);
        footfixture.shape = footBox;
        footfixture.filter.categoryBits = 2;
        footfixture.filter.maskBits = 791;
        addFixture(footfixture, "bodyTouch");
        // Line-of-sight casts pass through these types.
        rayCastIgnores.add(Actor.class);
        rayCastIgnores.add(Projectile.class);
        rayCastIgnores.add(Particle.class);
        rayCastIgnores.add(ActorPlatform.class);
    }

    @Override
    public float getWeight(String biome) {
        // The biome argument is not read; the weight depends only on Biome.check("fallout").
        if (Biome.check("fallout")) return weight;
        return 0;
    }

    @Override
    public void update(GameScreen game, float delta) {
        super.update(game, delta);
        if (health <= 0) {
            theBlackSpot = true;
        }
        if (theBlackSpot) {
            game.unSpawn(this);
        }
        flaptime += delta;
        frozen = Math.max(0, frozen - delta);
        if (frozen <= 0) {
            // The parity of EntityId splits gargoyles between the two cry loops.
            if (EntityId % 2 == 1) {
                this.game.MM.playLoop("data/Sounds/Creatures/Gargoyle/AMGDL_Gargoyle_Cry_Loop_1.mp3", 0.75f, body);
            } else {
                this.game.MM.playLoop("data/Sounds/Creatures/Gargoyle/AMGDL_Gargoyle_Cry_Loop_2.mp3", 0.75f, body);
            }
        }
        immortalCount = Math.max(0, immortalCount - delta);
        // If the body is missing, it is rebuilt and the chase logic is skipped for this frame.
        if (body == null) {
            System.out.println("GARGOYLE BODY IS NULL");
            loadBody(game.world);
        } else if (game.hero == null) {
            System.out.println("GARGOYLE CANT FIND HERO");
        } else if (body != null && gameScreen != null && gameScreen.hero != null && gameScreen.hero.body != null) {
            boolean heroIsLeft = body.getPosition().x < gameScreen.hero.body.getPosition().x;

            // The cast runs from the gargoyle's edge nearest the hero, 2 units above its bound
            // bottom, to the hero's nearest edge, 1 unit above the hero's bound bottom.
            Vector2 myStart = new Vector2(bound.x + (heroIsLeft ? bound.width : 0), bound.y + 2);
            Vector2 heroEnd = new Vector2(gameScreen.hero.bound.x + (!heroIsLeft ? gameScreen.hero.bound.width : 0), gameScreen.hero.bound.y + 1);
            // It turns to stone when canSee holds and the hero faces it, meaning it is right of
            // the hero while the hero faces right, or left of the hero while the hero faces left.
            // immortalCount is then set to 0.5 / damage, e.g. 0.25 s when damage is 2.
            boolean canSee = myStart != null && heroEnd != null ? castTopoint(myStart, heroEnd, 0.99f) : false;
            // turns to stone while the hero is looking at it
            if (body.getPosition().x > game.hero.body.getPosition().x ^ game.hero.faceLeft && canSee) immortalCount = 0.5f / damage;
            // In the stone pose it shows frame 5 and frozen is refreshed each frame. droptime is
            // set only when footed, so frame 2 shows briefly after it leaves the ground.
            if (immortalCount > 0 || hurtCount > 0) {
                frameX = 5;
                hurtCount -= delta;
                if (isFooted()) droptime = 0.1f;
                frozen = 0.1f;
            } else {
                // The airborne branch runs when it is more than 1 unit below the hero, falling
                // faster than 4 units/s, or off the ground.
                if (body.getPosition().y < game.hero.body.getPosition().y - 1 || body.getLinearVelocity().y < -4 || !isFooted()) {
                    if (flaptime > upWait - 0.2f && flaptime < upWait - 0.05f) {
                        frameX = 3;
                    } else if (flaptime > upWait) {
                        if (body.getPosition().y < game.hero.body.getPosition().y - 1) {
                            if (frameX != 4)
                                this.game.MM.sfxPlayDist("data/Sounds/Creatures/Gargoyle/AMGDL_Gargoyle_Move_1.mp3", (float) (0.5 + Math.random() * 0.15f), 0.5f, body);
                            frameX = 4;
                            flaptime = 0;
                            // The horizontal push is SPEED × damage toward the hero and the
                            // vertical push is 20. Both are scaled by gravity's magnitude and the
                            // mass, so the resulting acceleration does not depend on mass.
                            body.applyForceToCenter((game.hero.body.getPosition().x > body.getPosition().x ? SPEED : -SPEED) * damage * world.getGravity().len() * body.getMass(), 20 * world.getGravity().len() * body.getMass(), true);
                        }
                    } else if (flaptime > 0.1f) frameX = 3;
                    if (droptime > 0) {
                        frameX = 2;
                        droptime -= delta;
                    } else droptime = 0;
                    // A steady upward force cancels half of gravity's pull on its mass while
                    // airborne.
                    body.applyForceToCenter(0, 0.5f * world.getGravity().len() * body.getMass(), true);
                } else {
                    // In the ground branch it gets a short sideways push toward the hero in the
                    // 0.6–0.65 s window. After 0.8 s the hop cycle restarts on frame 0.
                    if (flaptime > upWait - 0.2f && flaptime < upWait - 0.15f) {
                        frameX = 1;
                        body.applyForceToCenter((game.hero.body.getPosition().x > body.getPosition().x ? SPEED : -SPEED) * damage * world.getGravity().len() * body.getMass(), 0, true);
                    } else if (flaptime > upWait) {
                        if (frameX != 0)
                            this.game.MM.sfxPlayDist("data/Sounds/Creatures/Gargoyle/AMGDL_Gargoyle_Move_2.mp3", (float) (0.5 + Math.random() * 0.15f), 0.5f, body);
                        frameX = 0;
                        flaptime = 0;
                    }
                    // droptime is kept at 0.1 while grounded, so the first airborne frames show
                    // the drop frame for 0.1 s.
                    droptime = 0.1f;
                }
                // It only turns to face the hero outside the stone pose.
                faceLeft = game.hero.bound.x < bound.x;
            }
        }
    }

    @Override
    public void collidedWith(Entity theOtherEntity) {
        // Contact hurts only the hero, and never while dead or while frozen is positive.
        if (theOtherEntity instanceof Hero && !theBlackSpot && frozen <= 0)
            ((Actor) theOtherEntity).takeDamage(damage * dmgMod, theOtherEntity);
    }

    @Override
    public void takeDamage(float damage, Entity theOtherEntity) {
        // the hero, bullets, other actors and blocks cannot hurt it
        System.out.println("Gargoyle hurt by " + theOtherEntity.getClass().getName() + " for " + damage);
        if (theOtherEntity instanceof Hero ||
                theOtherEntity instanceof MindBullets ||
                theOtherEntity instanceof Actor ||
                theOtherEntity instanceof Block)
            ;
        else {
            System.out.println("Gargoyle goes from " + health);
            // Damage is divided by the shared Actor.damage value, and the quotient is also the
            // stone time. For example, a hit of 2 with Actor.damage 2 passes 1 to Actor.takeDamage
            // and holds the stone pose for 1 s.
            damage /= Actor.damage;
            super.takeDamage(damage, this);
            hurtCount = damage;
            System.out.println("to " + health);
        }
    }
}

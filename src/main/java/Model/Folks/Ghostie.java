/*
 * A floating ghost that homes in on the hero, spinning to face it, and hurts any actor it touches.
 * It has no gravity and a sensor body. It picks one of three laughs at random and plays it once
 * early on. While lighting is on it carries a blue point light: update creates the light, and die,
 * storeBody and dispose all release it through killGlow. Once dead it freezes, then unspawns on a
 * later frame.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.Particles.Fire;
import Model.SpikeBall;
import Model.Spikes;

import Screens.GameScreen;

import box2dLight.PointLight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Ghostie extends Actor {
    /**
     * The hero offset is turned into force per unit mass by this factor; a hero 4 units away gives
     * a force of 2 × mass.
     */
    private static final float SPEEDSCALE = 0.5f;
    /**
     * A cap compared against momentum plus the wanted force; above it, the applied force brakes
     * instead of pushing.
     */
    private static final float MAXSPEED = 10;
    /**
     * Ensures freeze() runs only once after death.
     */
    private boolean frozen;
    /**
     * stepTime drives the two-frame flicker and the removal check; a dead ghost is removed once it
     * exceeds stepEvery.
     */
    private float stepTime, stepEvery;
    private PointLight glow;
    private float hurtCount;
    /**
     * 0, 1 or 2, which picks the voice clip in the constructor.
     */
    private int sound;
    /**
     * Seconds of GameScreen.globalCount to wait before the laugh, between 0 and 3.5.
     */
    private float delay;
    private boolean played = false;
    private String voice;

    public Ghostie(Amygdala game, float x, float y) {
        super(game, "data/Entities/GhostSpriteSheet.1.1.png", 2, 1, 1.2f, 1.5f, x, y, 0.4f, 0.65f, (short) 2, (short) 791);
        z = 1;
        dmgMod = 1f;
        // As a sensor it passes through bodies but still reports contacts to collidedWith.
        isSensor = true;
        bodyDef.fixedRotation = false;
        gravityScale = 0;
        health = 1;
        weight = 30;
        gemEnergy = 0.25f;
        // Separate Random instances pick the voice and the delay.
        sound = new Random().nextInt(3);
        delay = new Random().nextFloat() * 3.5f;
        switch (sound) {
            case 0:
                voice = "data/Sounds/Ghost Laugh Child.mp3";
                break;
            case 1:
                voice = "data/Sounds/Ghost Laugh Mid.mp3";
                break;
            case 2:
                voice = "data/Sounds/Ghost Laugh Low.mp3";
                break;
        }
    }

    @Override
    public float getWeight(String biome) {
        if (Biome.check("cave")) return 30;
        if (Biome.check("forest")) return 10;
        return 0;
    }

    @Override
    public void loadBody(World world) {
        super.loadBody(world);
        // Free rotation lets rotateToAngle turn it toward the hero.
        body.setFixedRotation(false);
    }

    @Override
    protected FixtureDef setFootFixtureDef(float bleedx, float bleedy) {
        FixtureDef footfixture = super.setFootFixtureDef(bleedx, bleedy);
        // Zero density, so the foot fixture adds no mass.
        footfixture.density = 0;
        return footfixture;
    }

    private void createGlow(GameScreen screen) {
        glow = new PointLight(screen.rayHandler, 16, new Color(0.25f, 0.5f, 1f, 0.5f), 20, bound.x + bound.width / 2, bound.y + bound.height / 2);
        // The light follows the body at its centre.
        glow.attachToBody(body, 0, 0);
    }

    private void killGlow() {
        if (glow != null) {
            glow.remove();
            glow = null;
        }
    }

    @Override
    public void die(GameScreen game) {
        killGlow();
        super.die(game);
    }

    @Override
    public void storeBody() {
        killGlow();
        super.storeBody();
    }

    @Override
    public void dispose() {
        killGlow();
        super.dispose();
    }

    @Override
    public void update(GameScreen game, float delta) {
        super.update(game, delta);
        stepTime += delta;
        // The light is made only when lighting is on and the screen has a ray handler. It is made
        // once, because glow stays non-null until killGlow.
        if (glow == null && Amygdala.lighting && gameScreen.rayHandler != null) createGlow(game);
        if (body == null) {
            loadBody(game.world);
            return;
        }
        // The laugh plays once the delay has passed, and only while globalCount is under 4. The
        // two sfxPlayDist calls differ by whether the hero's body exists.
        if (GameScreen.globalCount > delay && (!played && GameScreen.globalCount < 4)) {
            if (game.heroSpawned && body != null && game.hero.body != null) {
                this.game.MM.sfxPlayDist(voice, 1, body);
                played = true;
            } else {
                this.game.MM.sfxPlayDist(voice, 0.7f, 1, body);
                played = true;
            }
        }
        if (GameScreen.globalCount > 4 && played) {
            played = false;
        }
        // Once dead, removal is checked before freezing, and the early return means it neither
        // moves nor animates.
        if (theBlackSpot) {
            if (stepTime > stepEvery) {
                System.out.println("removing");
                game.unSpawn(this);
            }
            if (!frozen) {
                freeze();
                frozen = true;
            }
            return;
        }
        // Wrapping stepTime into [0, 1) gives frame 0 for the first half second and frame 1 for
        // the second.
        stepTime %= 1;
        frameX = stepTime < 0.5f ? 0 : 1;
        hurtCount = Math.max(0, hurtCount - delta);
        if (game.hero != null && game.hero.body != null) {
            // The offset to the hero, rotated 5 degrees, is used twice: its angle is the turn
            // target, and scaled by SPEEDSCALE and mass it is the pull.
            Vector2 diff = game.hero.body.getPosition().sub(body.getPosition()).rotate(5);
            rotateToAngle(game, diff.angle(), 360);
            // For example, at rest with mass 1 and the hero 10 units away, the magnitude is 5,
            // which is under 10, so the full pull is applied.
            if (body.getLinearVelocity().scl(body.getMass()).add(diff.cpy().scl(body.getMass() * SPEEDSCALE)).len() < MAXSPEED) {
                body.applyForceToCenter(diff.cpy().scl(body.getMass() * SPEEDSCALE), true);
            } else {
                // Over the cap, the force is the wanted pull minus the current momentum, which
                // slows it back toward the pull.
                body.applyForceToCenter(diff.cpy().scl(body.getMass() * SPEEDSCALE).sub(body.getLinearVelocity().scl(body.getMass())), true);
            }
        }
        // Angular velocity is clamped to ±5 rad/s.
        if (body.getAngularVelocity() > 5) {
            body.setAngularVelocity(5);
        } else if (body.getAngularVelocity() < -5) {
            body.setAngularVelocity(-5);
        }
    }

    @Override
    public void takeDamage(float damage, Entity culprit) {
        // Other ghosts, fire, spikes and spike balls deal no damage.
        if (culprit instanceof Ghostie ||
                culprit instanceof Fire ||
                culprit instanceof Spikes ||
                culprit instanceof SpikeBall)
            ;
        else {
            super.takeDamage(damage, culprit);
        }
    }

    @Override
    public void collidedWith(Entity theOtherEntity) {
        // It names itself as culprit, and Ghostie ignores damage from a Ghostie, so ghosts never
        // harm each other.
        if (theOtherEntity instanceof Actor && !theBlackSpot)
            ((Actor) theOtherEntity).takeDamage(damage * dmgMod, this);
    }
}

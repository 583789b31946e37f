/*
 * A ground slime that moves in short bursts: away from the hero normally, and toward it faster
 * once burning. walkies is its cycle timer while alive and its removal countdown after die, and
 * turnflag fixes the direction once per burst. Paired raycast probes ahead of it decide whether it
 * steps and how fast. Contact with certain particles sets burning, after which update emits fire
 * around it each frame. takeDamage is empty, so it dies only through the crush check in
 * collidedWith, which calls die.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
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

public class MiniSlime extends Actor {
    /**
     * While alive, the seconds into the current walk cycle; after death, the seconds left before
     * removal.
     */
    float walkies = 0;
    /**
     * Set once the burst's direction is chosen, and cleared in the rest phase.
     */
    boolean turnflag = false;
    /**
     * Set on contact with MindBullets, Deathbolt, Fire or Dugdrop, and never cleared here.
     */
    boolean burning = false;

    public MiniSlime(Amygdala game, float x, float y) {
        super(game, "data/Entities/SlimeSpriteSheet1.1.png", 3, 1, 1.2f, 1.5f, x, y, 2f, 1f, (short) 0b0000010, (short) 0b1100010111);
        z = 1f;
        gemEnergy = 0.5f;
        weight = 10;
    }

    @Override
    public void die() {
        // The 3 s removal countdown starts only if the slime is not already marked dead.
        if (!theBlackSpot) walkies = 3;
        // Sensor fixtures, zero velocity and no gravity leave the corpse in place without blocking
        // anything.
        for (Fixture fix : body.getFixtureList()) {
            fix.setSensor(true);
        }
        body.setLinearVelocity(0, 0);
        body.setGravityScale(0);
        gravityScale = 0;
        super.die();
    }

    @Override
    public float getWeight(String biome) {
        if (Biome.check("grass")) return weight - 10;
        if (Biome.check("cave")) return weight - 5;
        if (Biome.check("desert")) return weight;
        if (Biome.check("forest")) return weight - 5;
        return 0;
    }

    @Override
    public void update(GameScreen game, float delta) {
        if (theBlackSpot) {
            // While dead it skips super.update, shows frame 2 until the countdown ends, and calls
            // dropGem each frame if its last actor contact was the hero.
            if(heroDamaged) dropGem(this, game);
            walkies -= delta;
            if (walkies <= 0) {
                game.unSpawn(this);
            }
            frameX = 2;
            return;
        }
        super.update(game, delta);
        if (body == null) {
            System.out.println("SLIME BODY IS NULL. ATTEMPTING TO FIX");
            loadBody(game.world);
        }
        frameX = 0;
        Vector2 speed = new Vector2(0, 0);
        // The cycle lasts 1.5 s, or 0.8 s when burning. It moves only past 1 s (0.4 s burning),
        // which is the last 0.5 s (0.4 s) of each cycle.
        walkies = (walkies + delta) % (!burning ? 1.5f : 0.8f);
        if (walkies > (!burning ? 1f : 0.4f)) {
            if (!turnflag) {
                turnflag = true;
                // When not burning, faceLeft is true if the hero is level with or left of it, and
                // the push is then +x, away from the hero. Burning flips the choice, so it runs at
                // the hero.
                if (burning) faceLeft = bound.x < game.hero.bound.x;
                else faceLeft = !(bound.x < game.hero.bound.x);
            }
            // Short probe: a downward cast from 0.5 beyond the leading edge to 4 below its bottom
            // must return false, and a forward cast 0.5 ahead must return true. Passing gives a
            // step of 10, or 20 when burning.
            if (!castTopoint(
                    new Vector2(bound.x + (faceLeft ? bound.width + 0.5f : -0.5f), bound.y + 0.3f),
                    new Vector2(bound.x + (faceLeft ? bound.width + 0.5f : -0.5f), bound.y - 4f), 0.9f
            ) &&
                    castTopoint(
                            new Vector2(bound.x + (faceLeft ? bound.width : 0), bound.y + 0.5f),
                            new Vector2(bound.x + (faceLeft ? bound.width + 0.5f : -0.5f), bound.y + 0.5f), 0.9f
                    )) {
                frameX = 1;
                if (burning) speed = new Vector2(!faceLeft ? -20.0f : 20f, body.getLinearVelocity().y);
                else speed = new Vector2(!faceLeft ? -10.0f : 10f, body.getLinearVelocity().y);
            } else
            if (!castTopoint(
                    new Vector2(bound.x + (faceLeft ? bound.width + 8f : -8f), bound.y + 0.3f),
                    new Vector2(bound.x + (faceLeft ? bound.width + 8f : -8f), bound.y - 8f), 0.9f
            ) &&
                    castTopoint(
                            new Vector2(bound.x + (faceLeft ? bound.width : 0), bound.y + 0.5f),
                            new Vector2(bound.x + (faceLeft ? bound.width + 8f : -8f), bound.y + 0.5f), 0.9f
                    )) {
                // The same test made 8 ahead and 8 down gives 25, burning or not. If both probes
                // fail, speed stays zero.
                frameX = 1;
                speed = new Vector2(!faceLeft ? -25.0f : 25f, body.getLinearVelocity().y);
            }
            // The wanted velocity times mass is applied as a force, and this includes the current
            // vertical velocity.
            body.applyForceToCenter(speed.scl(body.getMass()), true);
        } else {
            turnflag = false;
            // In the rest phase, a force of minus the horizontal velocity times mass brakes it.
            body.applyForceToCenter(body.getLinearVelocity().scl(new Vector2(-1, 0)).scl(body.getMass()), true);
        }
        if(world != null && (burning)){
            // The fire area covers the top 70 % of its height and 80 % of its width, shifted
            // toward the side it moves to.
            float y = bound.y + bound.height * 0.3f;
            float h = bound.height * 0.7f;
            float w = bound.width * 0.8f;
            float x = bound.x + (faceLeft ? bound.width * 0.2f : 0);
            Fire.Burn(game, this, 1, new Rectangle(x, y, w, h), new Vector2(0.125f, 0.25f), new Vector2(0.5f, 1.0f), new Vector2(0, 150), 3.0f, true, 0.1f);
        }
    }

    @Override
    public void collidedWith(Entity theOtherEntity) {
        // It is crushed when a non-slime SpriteBody heavier than 0.25, with its bottom at or above
        // the slime's, touches it while falling faster than 5 units/s.
        if (theOtherEntity instanceof SpriteBody && ((SpriteBody) theOtherEntity).body.getMass() > 0.25f &&
                !(theOtherEntity instanceof MiniSlime) &&
                ((theOtherEntity.bound.y >= bound.y && ((SpriteBody) theOtherEntity).body.getLinearVelocity().y < -5)))
            die();
        // heroDamaged records whether the last actor contact was the hero; it decides whether
        // dropGem runs after death.
        if (theOtherEntity instanceof Hero) heroDamaged = true;
        else if (theOtherEntity instanceof Actor) heroDamaged = false;
        if(theOtherEntity instanceof MindBullets || theOtherEntity instanceof Deathbolt || theOtherEntity instanceof Fire || theOtherEntity instanceof Dugdrop){
            burning = true;
        }
    }

    /**
     * Empty, so takeDamage never changes its health.
     */
    @Override
    public void takeDamage(float damage, Entity other) {

    }
}

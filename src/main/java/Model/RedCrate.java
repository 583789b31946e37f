/*
 * A red crate that acts as a breakable, burnable block: heat sources set it burning, bullets both
 * damage and ignite it, and a hard enough impact destroys it outright. collidedWith only records
 * state: burning, durability, theBlackSpot and whether a hero or bullet has touched it. update
 * spends that state each frame on flames, durability loss and the final explosion, and smoke
 * spawns one puff after destruction.
 */
package Model;

import Model.Folks.Hero;
import Model.Particles.Fire;
import Model.Particles.Ladder;
import Model.Particles.Lava;
import Model.Particles.Lightning;
import Model.Particles.MindBullets;
import Model.Particles.Smokepuff;
import Model.Particles.Spark;
import Model.Particles.StaticLava;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class RedCrate extends Block {
    private final static float TENSION = 1f;
    private float durability = 2f;
    public boolean touchedByAnHero = false;
    private boolean smoked = false;
    final float weight = 35f;

    private boolean burning = false;

    public RedCrate(final Amygdala game, Rectangle collisionBox) {
        super(game, "data/Entities/RedCrateSpriteSheet.1.1.png", collisionBox);

        // Density is .125 only for a box exactly 1.5 wide, else .45; friction is then fixed at 1.
        if (collisionBox.width == 1.5f) {
            fix.density = .125f;
        } else
            fix.density = .45f;

        fix.friction = 1f;
    }

    public float getWeight(String biome) {

        return weight;
    }

    public void update(final GameScreen game, float delta) {
        super.update(game, delta);
        if (burning) {
            // Burning costs .4 durability per unit of delta, so a fresh crate with 2 lasts 5 units
            // of burning before it is marked to die.
            durability -= .4f * delta;

            float y = bound.y + bound.height * .25f;
            float h = bound.height * 1.3f;
            float w = bound.width * 2f;
            float x = bound.x;

            Fire.Burn(game, this, 1.5f, new Rectangle(x, y, w, h),
                    new Vector2(.25f, .5f), new Vector2(.5f, 1f), new Vector2(0, 150), 15f, true, .5f);
        }

        if (durability <= 0) {
            theBlackSpot = true;
        }

        // Once the crate is marked, die runs, the explosion sound plays and a 360-degree fire
        // burst is emitted at the body's position.
        if (theBlackSpot) {
            die(game);

            this.game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_InGame_Explosion.mp3", 1, body);

            Fire.Burn(gameScreen, this, 60f / Fire.SCALE, new Rectangle(body.getPosition().x, body.getPosition().y, .5f, .5f), new Vector2(.5f, .5f),
                    new Vector2(.75f, 1f), new Vector2(0, 1000), 360f, true, 5f);
        }

    }

    public void smoke(GameScreen game) {
        // The smoked flag makes this run once: the puff starts at the crate's centre at half its
        // size, drifting with the wind and rising at 2.
        if (theBlackSpot && !smoked) {
            Smokepuff p = new Smokepuff(this.game, new Rectangle(bound.x + bound.width / 2f, bound.y + bound.height / 2f, bound.width / 2f, bound.height / 2f));
            p.loadBody(world);
            p.body.setLinearVelocity(new Vector2(GameScreen.wind, 2));
            game.spawn(p);

            smoked = true;
        }
    }

    @Override
    public void collidedWith(Entity theOtherEntity) {
        // A Hero contact ends the chain here, so heroes only mark the crate as touched and never
        // reach the crush test below.
        if (theOtherEntity instanceof Hero)
            touchedByAnHero = true;
        else if (theOtherEntity instanceof MindBullets) {
            durability -= Math.max(0, ((MindBullets) theOtherEntity).energy - .8f);

            burning = true;
            touchedByAnHero = true;
        } else if (theOtherEntity instanceof Fire || theOtherEntity instanceof Lava || theOtherEntity instanceof Lightning ||
                theOtherEntity instanceof StaticLava || theOtherEntity instanceof Spark) {
            burning = true;
        } else if ((theOtherEntity instanceof SpriteBody || theOtherEntity instanceof Platform) && !(theOtherEntity instanceof Ladder) && body != null && ((SpriteBody) theOtherEntity).body != null) {
            float testTension = TENSION;

            if (theOtherEntity instanceof Actor && !(theOtherEntity instanceof Hero))
                testTension = .5f * TENSION;

            // The crate is crushed if it falls fast itself (speed above gravity times tension and
            // downward speed past 30 times tension), or if a fast body above its top quarter falls
            // past 48 times tension. Non-hero actors halve the tension, so one only needs to fall
            // faster than 24.
            if (body.getLinearVelocity().len() > world.getGravity().len() * testTension && body.getLinearVelocity().y < -30f * testTension ||
                    ((SpriteBody) theOtherEntity).body.getLinearVelocity().len() > world.getGravity().len() * testTension &&
                            ((SpriteBody) theOtherEntity).body.getLinearVelocity().y < -48f * testTension &&
                            theOtherEntity.bound.y > bound.y + bound.height * .75f) {
                durability = 0;
                theBlackSpot = true;
            }
        }
        super.collidedWith(theOtherEntity);
    }
}

/*
 * Drives a spider-like creature that normally floats without gravity, clings to the nearest
 * platform and walks along it. It turns toward the closest visible actor and lobs FallingWeb
 * projectiles at the hero. update() picks a mode each frame in this order: death fall, then a
 * direct charge while the hero is touching a Web, then platform clinging plus shooting.
 * collidedWith() reads the trapped flag that update() sets, so contact damage doubles during a
 * charge. draw() positions the sprite from the body each frame and applies the rotation and flips
 * that update() computes.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.Particles.FallingWeb;
import Model.Particles.Fire;
import Model.Particles.Web;
import Model.Platform;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import net.telrerex.amygdala.Amygdala;

public class WebHunter extends Actor
{
    private static final float THROWWAIT = 1.0f, THROWSTRENGTH = 2f;
    /**
     * stepTime drives the step animation, the step rhythm and the death delay; it is only wrapped
     * when a step is taken.
     */
    private float stepTime, stepEvery = 1f;
    private int fromHill;
    /**
     * shootcount accumulates time toward the next shot.
     */
    private float shootcount = 0;
    /**
     * trapped is refreshed each update and read by collidedWith() to double contact damage.
     */
    private boolean trapped;
    /**
     * fallTime counts how long the body has touched a platform, ramping the added gravity.
     */
    private float fallTime = 0f;

    public WebHunter(Amygdala game, float x, float y)
    {
        super(game, "data/Entities/WebHunterSpriteSheet.1.1.png", 4, 1, 1.6f, 2.2f, x, y, 1.5f, 0.75f, (short) 2, (short) 791);

        weight = 40f;
        frameY = 0;

        health = 3.5f;
        gemEnergy = 0.5f;
        z = 2.5f;

        // Gravity is off by default; update() adds gravity back only while touching a platform or
        // once dead.
        gravityScale = 0;

        // Adds a sensor named bodyTouch built by the overridden setFootFixtureDef.
        addFixture(setFootFixtureDef(bleed.x, bleed.y), "bodyTouch");
    }

    @Override
    protected FixtureDef setFootFixtureDef(float bleedx, float bleedy)
    {
        FixtureDef footfixture = new FixtureDef();
        {
            footfixture.isSensor = true;
            footfixture.filter.categoryBits = 2;
            footfixture.filter.maskBits = 791;

            PolygonShape footBox = new PolygonShape();

            // The bleed arguments are not used; the box's half extents equal the full bound size,
            // so it covers twice the sprite's width and height around the centre.
            footBox.setAsBox(bound.width/1, bound.height/1, new Vector2(0, 0), 0);
            footfixture.shape = footBox;
        }
        return footfixture;
    }

    @Override
    public float getWeight(String biome)
    {
        // Forest is matched on the argument, ignoring case, while fallout goes through
        // Biome.check; any other biome gives 0.
        if (biome.equalsIgnoreCase("forest")) return weight;
        if (Biome.check("fallout")) return weight;
        return 0;
    }

    @Override
    public void update(GameScreen game, float delta)
    {
        // Nothing, including super.update, runs until the screen reports gameReady.
        if (!game.gameReady) return;
        upsideDown = false;
        super.update(game, delta);
        if (body == null) { loadBody(game.world); return; }
        stepTime += delta;

        // Running out of health marks the creature for removal here rather than waiting for
        // another caller.
        if (health <= 0) theBlackSpot = true;

        if (theBlackSpot)
        {
            // Death restores gravity, adds one extra gravity-sized push and flips the sprite. The
            // creature is removed once stepTime passes 2 × stepEvery, timed from the last step
            // wrap.
            gravityScale = 1;
            freeze();
            frameX = 0;
            if (body != null)
            {
                body.applyForceToCenter(body.getWorld().getGravity(), true);
            }
            upsideDown = true;
            if (stepTime > stepEvery * 2f) game.unSpawn(this);
            return;
        }

        if (!game.startgame) return;

        if (body.getLinearVelocity().len() > 1f)
        {
            // Toggles frames 1 and 2 every 0.2 seconds: stepTime 0.45 gives floor(2.25) + 1 = 3,
            // and 3 % 2 = 1, so frame 2.
            int step = (int)(Math.floor(stepTime / 0.2f) + 1) % 2;
            frameX = step + 1;
        }
        else
            frameX = 3;

        trapped = false;
        boolean flying = false;
        if (game.hero != null)
        {
            for (Entity e : game.hero.collidingWith)
                if (e instanceof Web)
                    trapped = true;
        }

        for (Entity  e : collidingWith)
            if (e instanceof Platform)
                flying = true;

        if (flying)
        {
            fallTime += delta;
            // Adds gravity times mass, scaled from 0 to full over the first second of contact.
            body.applyForceToCenter(body.getWorld().getGravity().scl(body.getMass() * Math.min(fallTime, 1f)), true);
        }
        else fallTime = 0f;

        // Charges only while the hero is touching a Web and the hero either passes the ray cast or
        // is within 2 units.
        if (trapped && body != null && game.hero != null && game.hero.body != null
                && (castTopoint(body.getPosition(), game.hero.body.getPosition(), 0.8f) ||
                    body.getPosition().dst(game.hero.body.getPosition()) < 2f))
        {
            Vector2 angle = game.hero.body.getPosition().cpy().sub(body.getPosition());

            // The rotation is the heading to the hero plus 180, and the sprite is flipped
            // vertically when it passes 180.
            body.setTransform(body.getPosition(), (angle.angle()+180)%360f);
            rotation = (angle.angle()+180)%360f;
            upsideDown = rotation > 180;

            if (flying)
            {
                // The push scales with the unnormalised offset, so it grows with distance. It is
                // eight times stronger, with frame 0, when touching a platform.
                body.applyForceToCenter(angle.scl(body.getMass()*8f), true);
                frameX = 0;
            }
            else body.applyForceToCenter(angle.scl(body.getMass()*1f), true);
        }
        else
        {
            // closestDist is fixed at 200 and only bounds the search; nearestFriendDist shrinks as
            // closer visible actors are found.
            SpriteBody closest = null;
            float nearestFriendDist = 1000f;
            float closestDist = 200;
            Actor nearestFriend = null;

            for (int ei = 0; ei < game.entities.size; ei++)
            {
                Entity e = game.entities.get(ei);
                if (e.live)
                {
                    // Only live entities count: the nearest Platform body within 200, and the
                    // nearest non-WebHunter Actor that passes the ray cast.
                    if (e instanceof SpriteBody && e instanceof Platform)
                        if (((SpriteBody) e).body != null)
                        {
                            // WALL SPOTTING
                            if (((SpriteBody) e).body.getPosition().dst(body.getPosition()) < closestDist)
                                if (closest == null || ((SpriteBody) e).body.getPosition().dst(body.getPosition()) < closest.body.getPosition().dst(body.getPosition()))
                                    closest = (SpriteBody) e;
                        }
                    if (e instanceof Actor && !(e instanceof WebHunter))
                    {
                        Actor a = (Actor) e;

                        // FRIEND
                        if (a.body != null)
                        {
                            if (a.body.getPosition().dst(body.getPosition()) < nearestFriendDist)
                            {
                                if (castTopoint(body.getPosition(), a.body.getPosition(), 0.8f))
                                {
                                    nearestFriend = a;
                                    nearestFriendDist = a.body.getPosition().dst(body.getPosition());
                                }
                            }
                        }
                    }
                }
            }

            if (nearestFriend != null)
            {
                if (nearestFriend.body != null)
                {
                    // FACE FRIENDS
                    float toFriend = ((nearestFriend.body.getPosition().sub(body.getPosition()).angle() + 270) % 360);
                    float diff = Math.abs(toFriend - (rotation + 90) % 360);
                    faceLeft = !(diff < 90 || diff > 270);
                }
            }

            if (closest != null && gameScreen.startgame)
            {
                // The target is the point of the platform's body box closest to this body.
                Vector2 nearest = nearestInRect(closest.getBodyBox(), body.getPosition());
                float stickyPS = 50, walkyPS = 550;

                Vector2 diff = nearest.cpy().sub(body.getPosition());
                // Rotating (0,1) by angle points straight at that point. With the platform
                // directly below, diff.angle() is 270, angle is 180, and the cling force points
                // down.
                float angle = (diff.angle()+270)%360;
                rotation = (diff.angle() + 90) % 360;
                // Records the segment from the body to the nearest point in game.rays, packed into
                // x, y, width and height.
                game.rays.add(new Rectangle(body.getPosition().x, body.getPosition().y, nearest.x, nearest.y));

                if (diff.len() < 5f)
                {
                    // Within 5 units, a pull of 50 times mass holds the body against the platform.
                    body.applyForceToCenter(new Vector2(0, 1).scl(stickyPS * body.getMass()).rotate(angle), true);

                    boolean touching = false;
                    for (Entity e : collidingWith)
                        if (e instanceof Platform)
                            touching = true;

                    if (stepTime > stepEvery && touching)
                    {
                        this.game.MM.sfxPlayDist(("data/Sounds/Creatures/AMGDL_Creature_Webhunter_Scuttle.mp3"), 1, 1.0f, body);
                        // The step force is perpendicular to the cling direction. On a platform
                        // below, faceLeft true gives a heading of 0 (right) and false gives 180
                        // (left).
                        body.applyForceToCenter(new Vector2(0, 1).scl(walkyPS * body.getMass()).rotate((angle + (faceLeft ? 90 : 270)) % 360f), true);
                        // Keeps the remainder past one second so the step rhythm does not drift.
                        stepTime %= stepEvery;
                    }
                }
            }

            // Shoot hero
            shootcount += delta;
            // Fires every 1/damage seconds: damage 0.5 gives one shot every 2 seconds. A damage of
            // 0 makes the interval infinite in float math, so no shot fires.
            if (shootcount > 1f/ damage)
            {
                shootcount %= 1f/ damage;
                if (body != null && game.hero != null && game.hero.body != null)
                {
                    Vector2 position = body.getPosition();
                    Vector2 angle = game.hero.body.getPosition().sub(position);

                    if (angle.len() < 35f)
                    {
                        // Raises the aim by half of gravity's size, times half the horizontal
                        // share of the hero offset. With gravity 10 and a purely horizontal offset
                        // the aim rises by 2.5.
                        angle = angle.cpy().add(0, game.world.getGravity().len() / 2f * ((Math.abs(game.hero.body.getPosition().sub(position).x) / angle.len()) / 2f));
                        FallingWeb spear = new FallingWeb(this.game, position.x, position.y);
                        // The body must be loaded before it can be rotated and pushed, then the
                        // web is handed to the screen.
                        spear.loadBody(game.world);
                        spear.body.setTransform(spear.body.getPosition(), (float) Math.toRadians((angle.angle() + 270) % 360f));
                        // The launch force is the unnormalised aim vector times gravity's size,
                        // mass and 2, so farther shots are thrown harder.
                        spear.body.applyForceToCenter(angle.scl(game.world.getGravity().len() * spear.body.getMass() * 2f), true);
                        game.spawn(spear);
                        this.game.MM.sfxPlayDist(("data/Sounds/Creatures/AMGDL_Creature_Webhunter_ShootWeb.mp3"), 1, 1.0f, body);
                    }
                }
            }
        }
    }

    private Vector2 nearestInRect(Rectangle rect, Vector2 point)
    {
        // Clamps each coordinate into the rectangle: rect (0,0,4,2) and point (5,-1) give (4,0).
        float x = Math.min((rect.x + rect.width), Math.max(rect.x, point.x));
        float y = Math.min((rect.y + rect.height), Math.max(rect.y, point.y));
        return new Vector2(x, y);
    }

    @Override
    public void draw(SpriteBatch batch)
    {
        // Loads the body through the static game screen if drawing happens before update has
        // created it.
        if (body == null) loadBody(Amygdala.getGameScreen().world);

        bound.x = body.getPosition().x-bound.width/2f;
        bound.y = body.getPosition().y-bound.height/2f;

        // Draws from the centre with the computed rotation, passing bleed as the x and y scale.
        // The source region is picked by frameX and frameY times the frame size, and the sprite is
        // flipped by faceLeft and upsideDown.
        batch.draw(game.tex.getTexture(textureLocation),
                bound.x,
                bound.y,
                bound.getWidth()/2f,
                bound.getHeight()/2f,
                bound.width, bound.height,
                bleed.x, bleed.y,
                rotation,
                (int) (frameX * frames.width),
                (int) (frameY * frames.height),
                (int) frames.width, (int) frames.height,
                faceLeft, upsideDown);
    }

    @Override
    public void takeDamage(float damage, Entity culprit)
    {
        // Fire never damages this creature.
        if (culprit instanceof Fire) return;
        super.takeDamage(damage, culprit);
        // Frame 3 is only shown until the next update sets the frame again.
        frameX = 3;
        game.MM.sfxPlayDist(("data/Sounds/Creatures/AMGDL_Creature_Webhunter_Pain.mp3"), 1, 1.0f, body);
    }

    @Override
    public void collidedWith(Entity theOtherEntity)
    {
        // Only a living creature hurts the hero on contact, and twice as hard while the hero is
        // trapped.
        if (theOtherEntity instanceof Hero && !theBlackSpot)
            ((Hero) theOtherEntity).takeDamage(damage * (trapped ? 2f : 1f), this);
        super.collidedWith(theOtherEntity);
    }
}

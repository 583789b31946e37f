/*
 * Drives a ground creature that pulls lighter actors and blocks toward itself, grinds whatever
 * reaches its centre, and patrols by ray-casting ahead. The constructor adds four extra fixtures
 * to the body. update() runs once per frame and picks one path: load the body, play out death, sit
 * out a hurt window, or pull, grind and walk. hurtCount is shared state: takeDamage() sets it as a
 * half-second hurt window, die() sets it as a death delay, and update() counts it down. The
 * looping inhale sound is released in storeBody() and dispose() and fetched again in update().
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Block;
import Model.Entity;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import net.telrerex.amygdala.Amygdala;

public class VoidPig extends Actor
{
    /**
     * hurtCount counts down by delta each update; walkies cycles from 0 to just under 3 seconds
     * and times both the walk animation and the walk phase.
     */
    private float hurtCount, walkies;
    /**
     * Counts failed path checks during the walk phase; the facing flips only on the check after
     * the first failure.
     */
    private int turnflag;
    private Vector2 speed;
    private Music vacuum;
    private long soundId;
    private boolean played = false;
    private boolean eaten = false;

    public VoidPig(Amygdala game, float x, float y)
    {
        super(game, "data/Entities/VoidPigSpriteSheet.1.1.png", 6, 1, 1.4f, 1.6f, x, y+2f, 2.6f, 1.8f, (short) 2, (short) 791);
        frameX = 1;
        frameY = 0;

        // Default vars
        walkies = 0f;
        health = 5.0f;
        hurtCount = 0f;
        weight = 30f;
        dmgMod = 2f;
        gemEnergy = 1.5f;

        FixtureDef footfixture = new FixtureDef();
        {
            footfixture.isSensor = true;

            PolygonShape footBox = new PolygonShape();
            // Flat box half 2.4 wide and half 0.1 high, placed so it covers the strip between
            // -height and -height+0.2 below the body centre; the top box below mirrors it.
            footBox.setAsBox(2.4f, 0.1f, new Vector2(0, -getBodyBox().getHeight()+0.1f), 0);
            footfixture.shape = footBox;
            footfixture.isSensor = false;
            // Uses the same category and mask as the main body passed to super.
            footfixture.filter.categoryBits = 2;
            footfixture.filter.maskBits = 791;
        }
        addFixture(footfixture, "stayFoot");

        FixtureDef fotfixture = new FixtureDef();
        {
            fotfixture.isSensor = true;

            PolygonShape fotBox = new PolygonShape();
            fotBox.setAsBox(2.4f, 0.1f, new Vector2(0, getBodyBox().getHeight()-0.1f), 0);
            fotfixture.shape = fotBox;
            fotfixture.isSensor = false;
            fotfixture.filter.categoryBits = 2;
            fotfixture.filter.maskBits = 791;
        }
        addFixture(fotfixture, "stayScalp");

        vacuum = (Music) this.game.assetGet("data/Sounds/Creatures/Void Pig Inhale ashtonlooop.mp3", Music.class);

        // Sticky fixtures
        FixtureDef frontfixture = new FixtureDef();
        {
            frontfixture.isSensor = false;
            PolygonShape frontBox = new PolygonShape();
            // Thin vertical wall, half 0.1 wide and half 2.1 high, set in from the left edge; the
            // next fixture is its mirror on the right edge. Both use category 2048 and mask 4, so
            // they only meet fixtures in category 4.
            frontBox.setAsBox(0.1f, 2.1f, new Vector2(-getBodyBox().getWidth() / 2 + 0.1f, getBodyBox().getHeight() / 2 - 1.1f), 0);
            frontfixture.shape = frontBox;
            frontfixture.isSensor = false;
            frontfixture.filter.categoryBits = 2048;
            frontfixture.filter.maskBits = 4;
        }
        addFixture(frontfixture, "stayFront");

        FixtureDef frontfixturee = new FixtureDef();
        {
            frontfixturee.isSensor = false;
            PolygonShape frontBoxx = new PolygonShape();
            frontBoxx.setAsBox(0.1f, 2.1f, new Vector2(getBodyBox().getWidth() / 2 - 0.1f, getBodyBox().getHeight() / 2 - 1.1f), 0);
            frontfixturee.shape = frontBoxx;
            frontfixturee.isSensor = false;
            frontfixturee.filter.categoryBits = 2048;
            frontfixturee.filter.maskBits = 4;
        }
        addFixture(frontfixturee, "stayBack");

        seesSpikes = false;
    }

    @Override
    public void loadBody(World world)
    {
        super.loadBody(world);
    }

    @Override
    public void storeBody()
    {
        if (vacuum != null)
        {
            vacuum.stop();
            vacuum = null;
        }
        super.storeBody();
    }

    @Override
    public float getWeight(String biome)
    {
        // The biome argument is not read; the weight comes from Biome.check: 30 in rural, 5 in
        // cave, 15 in grass, otherwise 0. The checks run in order, so the first match wins.
        if (Biome.check("rural")) return weight;
        if (Biome.check("cave")) return weight-25;
        if (Biome.check("grass")) return weight-15;
        return 0;
    }

    @Override
    protected FixtureDef setBodyFixtureDef(Rectangle collisionBox, boolean isSensor)
    {
       // Cut factors give the body an octagonal outline
       final float bottomCut = 0.6f, topCut = 0.8f, maxCut = 1f;
       // The vertices are multiples of the full width and height, so the shape spans from -width
       // to +width and from -height to +height. For a 1 by 1 box the top edge runs from x -0.8 to
       // 0.8 at y 1, the bottom edge from -0.6 to 0.6 at y -1, and the sides from y 0.8 down to
       // -0.6.
       float xscale = collisionBox.width, yscale = collisionBox.height;

       // Sets the physical body of the actor
        FixtureDef boxFix = new FixtureDef();
        PolygonShape heroBox = new PolygonShape();
        
            Vector2[] boxVertices = new Vector2[8];
            boxVertices[0] = new Vector2(-topCut * xscale, maxCut * yscale);
            boxVertices[1] = new Vector2(-maxCut * xscale, topCut * yscale);
            boxVertices[2] = new Vector2(-maxCut * xscale, -bottomCut * yscale);
            boxVertices[3] = new Vector2(-bottomCut * xscale, -maxCut * yscale);

            boxVertices[4] = new Vector2(topCut * xscale, maxCut * yscale);
            boxVertices[5] = new Vector2(maxCut * xscale, topCut * yscale);
            boxVertices[6] = new Vector2(maxCut * xscale, -bottomCut * yscale);
            boxVertices[7] = new Vector2(bottomCut * xscale, -maxCut * yscale);

        heroBox.set(boxVertices);
        boxFix.shape = heroBox;
        boxFix.density = 1f; 
        boxFix.restitution = 0.3f;
        boxFix.isSensor = true;
        
        return boxFix;
    }

    @Override
    public void update(GameScreen game, float delta)
    {
        super.update(game, delta);
        if (body == null) { loadBody(game.world); return; }

        frameX = 1;
        z = 2f;

        walkies = (walkies + delta) % 3f;
        // Alternates frames every quarter second while moving: walkies 1.3 gives 1.3 % 0.5 = 0.3,
        // which is above 0.25, so frame 2.
        if (body.getLinearVelocity().len() > 0) frameX = (walkies % 0.5f) > 0.25f ? 2 : 3;

        hurtCount -= delta;

        // Shows frame 5 and is removed only once hurtCount has run down, which die() arranges by
        // setting it to 1.5.
        if (theBlackSpot)
        {
            frameX = 5;
            if (hurtCount <= 0)
                game.unSpawn(this);
            return;
        }

        // While the hurt window set by takeDamage() is open, the pig shows frame 4 and skips all
        // pulling and walking.
        if (hurtCount > 0f)
        {
            frameX = 4;
            return;
        }

        boolean suck = false;
        for (int i = 0; i < game.entities.size; i++)
        {
            Entity e = game.entities.get(i);
            if (e instanceof SpriteBody && ((SpriteBody)e).body != null)
            {
                SpriteBody s = (SpriteBody) e;
                if (e instanceof Actor || e instanceof Block)
                if (!(e instanceof VoidPig))
                {
                    // Suck in
                    if (s.body.getPosition().dst(body.getPosition()) < Math.min(24f * (Amygdala.wizardKills / 3f + Amygdala.diffScale), 25f))
                    if (s.body.getPosition().x < body.getPosition().x ^ faceLeft)
                    if (s.body.getPosition().y > body.getPosition().y - 4f &&
                        s.body.getPosition().y < body.getPosition().y + 4f)
                    if (s.body.getMass() < body.getMass()/2f)
                    {
                        // Acts on body
                        s.body.applyForceToCenter(body.getPosition().sub(s.body.getPosition()).scl(s.body.getMass() * 15f), true);
                        frameX = 0;
                        suck = true;
                        // The pig stands still while pulling, and suck stops the walking logic
                        // below.
                        body.setLinearVelocity(0, 0);
                    }

                    // Grind Food
                    if (s.body.getPosition().x > getBodyBox().x &&
                        s.body.getPosition().x < getBodyBox().x + getBodyBox().width &&
                        s.body.getPosition().y > getBodyBox().y -0.5f &&
                        s.body.getPosition().y < getBodyBox().y + getBodyBox().height &&
                        s.body.getPosition().dst(body.getPosition()) < 1.75f)
                    {
                        frameX = 1;
                        z = 5f;
                        s.body.setLinearVelocity(0,0);
                        // A force of minus gravity times mass cancels gravity, so the held target
                        // hangs in place while it is ground.
                        s.body.applyForceToCenter(s.body.getWorld().getGravity().scl(-s.body.getMass()), true);

                        if (s instanceof Actor)
                            ((Actor) s).takeDamage(damage * dmgMod, this);
                        else if (s instanceof Block)
                            s.theBlackSpot = true;

                        // Clearing suck lets the walking logic run on the same frame.
                        suck = false;
                    }
                    else
                        z = 2f;
                }
            }
        }

        // storeBody() nulls the sound, so it is fetched again after the body is reloaded.
        if (vacuum == null)
            vacuum = (Music) this.game.assetGet("data/Sounds/Creatures/Void Pig Inhale ashtonlooop.mp3", Music.class);

        // Frame 0 is only set by the pull branch, so the inhale loop plays only while pulling.
        if (frameX == 0 && game.hero != null)
        {
            this.game.MM.playLoop(("data/Sounds/Creatures/Void Pig Inhale ashtonlooop.mp3"), 1, body);
        }

        if (!suck)
        {
            // Walking happens only in the last third of each 3-second walkies cycle; for the rest
            // of the cycle the braking branch below runs.
            if (walkies > 2)
            {
                if (turnflag == 1) faceLeft = !faceLeft;

                // Cast beam below then cast for a wall
                if (!castTopoint(new Vector2(bound.x+(faceLeft ? (bound.width+1.5f) : -1.5f), bound.y+0.3f),
                                 new Vector2(bound.x+(faceLeft ? (bound.width+1.5f) : -1.5f), bound.y-8), 0.9f)
                    && castTopoint(new Vector2(bound.x+(faceLeft ? bound.width : 0), bound.y+0.5f),
                                   new Vector2(bound.x+(faceLeft ? (bound.width+1f) : -1f), bound.y+0.5f), 0.9f))
                {
                    // The push is skipped while vertical speed is 25 or more.
                    if (Math.abs(body.getLinearVelocity().y) < 25f)
                        body.applyForceToCenter(faceLeft ? 350 : -350, 0, true);
                    turnflag = 0;
                }
                else
                {
                    turnflag++;
                }
            }
            else
            {
                turnflag = 0;
                // Applies -vx times mass on x and nothing on y, braking horizontal motion between
                // walk phases.
                body.applyForceToCenter(body.getLinearVelocity().scl(new Vector2(-1, 0)).scl(body.getMass()), true);
            }
        }
    }

    @Override
    public void die()
    {
        // Avoids restarting the death delay if the pig is already marked for removal.
        if (!theBlackSpot)
            hurtCount = 1.5f;
        super.die();
        freeze();
    }

    @Override
    public void dispose()
    {
        if (vacuum != null)
        {
            vacuum.stop();
            vacuum = null;
        }
        super.dispose();
    }

    @Override
    public void takeDamage(float damage, Entity culprit)
    {
        // Damage from Beez is ignored entirely.
        if (culprit instanceof Beez) return;

        // The first hit opens a 0.5-second window and deals full damage. Hits inside the window
        // deal 0.95 less, so a hit of 1 becomes 0.05.
        if (hurtCount <= 0)
        {
            hurtCount = 0.5f;
            super.takeDamage(damage, culprit);
        }
        else
            super.takeDamage(damage-0.95f, culprit);
    }
}

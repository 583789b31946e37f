/*
 * Launch pad whose Box2D body sits at a fixed angle and throws most sprite bodies that touch it
 * away from its surface. On each contact, collidedWith filters out platforms and several enemy
 * kinds, plays a spring sound and resets the body's velocity. It then applies one force, scaled by
 * the body's mass and the world gravity and rotated to the pad's angle. The pressed frame set on
 * contact is cleared by the next update, so the pad shows it for one update cycle. Heroes get the
 * full force once per bounceable flag, and other bodies get half.
 */
package Model;

import Model.Folks.Ghostie;
import Model.Folks.Hero;
import Model.Folks.Hive;
import Model.Folks.RockSnake;
import Model.Folks.Wizard.FallingInk;
import Model.Folks.Wizard.Wizard;
import Model.Particles.Boulder;
import Model.Particles.Coin;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

public class LauncherPlatform extends ActorPlatform {

    private float weight = 0F;
    protected float angle = 0;
    /**
     * Degrees per radian: multiply by it to turn radians into degrees, and divide by it to go
     * back.
     */
    private final float convert = (float) (180 / (float) Math.PI);
    private boolean launched = false;
    /**
     * Margin added to each half-extent of the bounce sensor, so the sensor reaches slightly past
     * the pad's edges.
     */
    private float footfixdiff = 0.1f;
    private float boundw;
    private float boundh;


    /**
     * Unrotated static pad: angle stays 0, the pad starts on frame 1 and particles are turned off.
     */
    public LauncherPlatform(Amygdala game, float startx, float starty) {
        super(game,
                new Rectangle(startx, starty, 4, .5f),
                "data/Entities/BouncyPadSpriteSheet.1.1.png", new Vector2(2, 1), BodyDef.BodyType.StaticBody, new Vector2(1.05f, 1.5f));
        frameX=1;

        particles = false;

    }

    /**
     * Builds the sensor-only fixture registered as "bounce": a box with half-extents boundw and
     * boundh plus footfixdiff, centred 0.2 units above the body origin, so it reports overlaps
     * without pushing anything.
     */
    protected void bounceBox(){
        FixtureDef footfixture = new FixtureDef();
        /**bounce pad**/
        footfixture.isSensor = true;

        PolygonShape footBox = new PolygonShape();
        footBox.setAsBox(boundw + footfixdiff, boundh + footfixdiff, new Vector2(0, 0.2f), 0);
        footfixture.shape = footBox;

        addFixture(footfixture, "bounce");
    }

    public LauncherPlatform(Amygdala game, float startx, float starty, float rotation) {
        super(game,
                new Rectangle(startx, starty, 4, .5f),
                "data/Entities/BouncyPadSpriteSheet.1.1.png", new Vector2(2, 1), BodyDef.BodyType.StaticBody, new Vector2(1.05f, 1.5f));
        // rotation is in degrees; for example 90 gives 90 / 57.2958 ≈ 1.5708 radians.
        // bodyDef.angle is not set here, so the body only picks the angle up in loadBody.
        this.angle = rotation * (1 / convert);
        frameX = 0;
    }

    /**
     * Rotated pad with a body type chosen by the caller and a different final size vector. It also
     * keeps the degree value in rotation and presets bodyDef.angle, so the body is created already
     * turned.
     */
    public LauncherPlatform(Amygdala game, float startx, float starty, float rotation, BodyDef.BodyType bod) {
        super(game,
                new Rectangle(startx, starty, 4, .5f),
                "data/Entities/BouncyPadSpriteSheet.1.1.png", new Vector2(2, 1), bod, new Vector2(1.1f, 1.6f));
        this.angle = rotation * (1 / convert);
        frameX = 0;
        this.rotation = rotation;
        bodyDef.angle=angle;
    }

    @Override
    public void loadBody(World world) {
        // Forcing the transform after the body is created applies angle for every constructor,
        // including those that never set bodyDef.angle; the position is kept as created.
        super.loadBody(world);
        body.setTransform(body.getPosition().cpy(),angle);
    }

    @Override
    public void collidedWith(Entity theOtherEntity) {
        // The base force of 85 is scaled by the screen timestep over 60; a timestep of 30 gives 85
        // * 0.5 = 42.5.
        float timediff = (Amygdala.getGameScreen().getTimestep() / 60f);

        float launchForce = 85f;

        launchForce = launchForce * timediff;
        super.collidedWith(theOtherEntity);
        // Stop if the pad has no body, since the force math below reads its world's gravity.
        if(this.body == null){return;}

        // Only sprite bodies that are not platforms, wizards, ghosties, rock snakes or falling ink
        // set the pad off at all.
        if (theOtherEntity instanceof SpriteBody && !(theOtherEntity instanceof Platform)&&
                !(theOtherEntity instanceof Wizard)&& !(theOtherEntity instanceof Ghostie) && !(theOtherEntity instanceof RockSnake)&& !(theOtherEntity instanceof FallingInk))
        {
            // Shows the pressed frame and flags the launch, so the next update returns the pad to
            // frame 0. This happens even for bodies that the checks below then skip.
            frameX=1;


            launched=true;

            // Floating coins with a gravity scale of zero are not launched.
            if (
                    (theOtherEntity instanceof Coin && ((Coin) theOtherEntity).gravityScale == 0)) {
                return;
            }

            // Bodies already marked with theBlackSpot, and hives, are also left alone.
            if(theOtherEntity instanceof Platform || theOtherEntity.theBlackSpot || theOtherEntity instanceof Wizard || theOtherEntity instanceof Hive){
                return;
            }

            // Skip bodies with no Box2D body yet, since their mass and velocity are read from it.
            if(((SpriteBody)theOtherEntity).body==null){
                return;
            }

            // lighter bodies get a higher-pitched spring sound
            float tone=Math.max(0f, 10f-((SpriteBody)theOtherEntity).body.getMass())/10f;

            // With the tone above, a body of mass 2 plays at 0.5 + 0.8 = 1.3, and any mass of 10
            // or more plays at 0.5. The sound is placed at this pad's body.
            game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_InGame_SpringJump_02.mp3",0.5f+tone,body);


            if (theOtherEntity instanceof Hero) {
                // The hero is launched only while bounceable is true, and the flag is cleared at
                // once, so repeated contact callbacks cannot stack the force.
                if(((Hero) theOtherEntity).bounceable)
                {
                    ((Hero) theOtherEntity).bounceable=false;

                    ((SpriteBody)theOtherEntity).body.setLinearVelocity( new Vector2( (angle==0)?((SpriteBody)theOtherEntity).body.getLinearVelocity().cpy().x:0, 0) );
                    // Before this force, the hero's velocity was reset: a flat pad keeps the
                    // horizontal speed and zeroes the vertical speed, while an angled pad zeroes
                    // both.
                    Vector2 force = new Vector2((float)(launchForce*0.66f), (float)(launchForce*1.1f) );
                    force.scl( ((SpriteBody)theOtherEntity).body.getMass());
                    // Multiplies each component by the matching component of the negated gravity.
                    // With gravity (0, -10), mass 1 and launchForce 85, the vector goes from
                    // (56.1, 93.5) to (0, 935); an x part survives only if gravity has an x
                    // component.
                    force.scl(body.getWorld().getGravity().scl(-1));
                    // angle is in radians and rotate takes degrees, hence the conversion; the push
                    // then points along the pad's turned normal.
                    force.rotate(angle * (convert) );
                    ((SpriteBody)theOtherEntity).body.applyForceToCenter(force,true);
                    // Bodies the hero is holding get the same force scaled by their mass over the
                    // hero's mass, which gives them the same acceleration as the hero.
                    ArrayList<Body> currentlyHeld=((Hero) theOtherEntity).getGrabbed();
                    for(Body b:currentlyHeld)
                    {
                        b.applyForceToCenter(force.cpy().scl(b.getMass()/((SpriteBody)theOtherEntity).body.getMass()),true);
                    }
                    force=null;
                }

            } else{
                // Bodies other than the hero get half the launch force, and boulders also lose
                // their spin before the push.
                if (theOtherEntity instanceof Boulder){
                    ((Boulder) theOtherEntity).body.setLinearVelocity(new Vector2((angle == 0) ? ((Boulder) theOtherEntity).body.getLinearVelocity().cpy().x : 0, 0));
                    Vector2 force = new Vector2((float) ((launchForce/2f) * 0.66f), (float) ((launchForce/2f) * 1.1f));
                    ((Boulder)theOtherEntity).body.setAngularVelocity(0);
                    force.scl(((Boulder) theOtherEntity).body.getMass());
                    force.scl(body.getWorld().getGravity().scl(-1));
                    force.rotate(angle * (convert));
                    ((Boulder) theOtherEntity).body.applyForceToCenter(force, true);
                    force = null;
                }
                else{
                    ((SpriteBody)theOtherEntity).body.setLinearVelocity( new Vector2( (angle==0)?((SpriteBody)theOtherEntity).body.getLinearVelocity().cpy().x:0, 0) );
                    // Same velocity reset and gravity scaling as for the hero, at half strength
                    // and with no bounceable guard.
                    Vector2 force = new Vector2((float)((launchForce/2f) * 0.66f), (float)((launchForce/2f) * 1.1f) );
                    force.scl( ((SpriteBody)theOtherEntity).body.getMass());
                    force.scl(body.getWorld().getGravity().scl(-1));
                    force.rotate(angle * (convert) );
                    ((SpriteBody)theOtherEntity).body.applyForceToCenter(force,true);
                    force = null;
                }
            }
        }
    }


    /**
     * Keeps the latest screen and clears any launch seen since the previous update by going back
     * to frame 0.
     */
    @Override
    public void update(GameScreen game, float delta) {

        gameScreen = game;
        if (launched) {
            frameX = 0;
            launched=false;
        }

    }



    /**
     * Returns weight, which starts at 0 and is not reassigned in this class, for grass, cave,
     * rural or desert in any letter case, and 0 for any other name. A null biome would throw.
     */
    @Override
    public float getWeight(String biome) {

        if (biome.equalsIgnoreCase("grass")) {
            return weight;
        } else if (biome.equalsIgnoreCase("cave")) {
            return weight;
        } else if (biome.equalsIgnoreCase("rural")) {
            return weight;
        } else if (biome.equalsIgnoreCase("desert")) {
            return weight;
        }
        return 0;
    }
}

/*
 * Builds a compound hazard from three bodies: a tiny static sensor anchor, a 4 by .5 kinematic
 * rotating arm, and a dynamic launcher with gravity off, placed one unit out from the anchor along
 * the arm's angle plus 90 degrees. loadBody must run before the joints exist: it loads all three
 * bodies, then ties anchor to arm with a distance joint and arm to launcher with a weld, so the
 * launcher turns with the arm. Each update decides whether the arm may spin, drives its angular
 * velocity, passes its angle to the launcher and rebuilds any joint missing from the world.
 */
package Model;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;

import net.telrerex.amygdala.Amygdala;

public class RotatingLauncher extends ActorPlatform
{
    public RotatingPlatform rotate;
    public LauncherPlatform launch;
    private DistanceJointDef def;
    private WeldJointDef defw;
    private Joint weld;
    private Joint dist;
    private boolean canRotate;
    /**
     * Trigger ids checked each update against the screen's triggerFlags; while the list is empty,
     * no trigger can stop the arm.
     */
    public ArrayList<Integer> links;
    public int linked = 0;

    /**
     * Set only by the linked constructor; when true, rotation follows the link flags instead of
     * the constructor's choice.
     */
    private boolean triggered = false;

    public RotatingLauncher(final Amygdala game, float x, float y, boolean rotate)
    {
        super(game, new Rectangle(x, y, .15f, .15f), "data/Blank.png",
                new Vector2(1, 1), BodyDef.BodyType.StaticBody, new Vector2(1, 1));
        isSensor = true;
        links = new ArrayList<Integer>();
        if (this.rotate == null)
        {
            this.rotate = new RotatingPlatform(game, new Rectangle(x, y, 4f, .5f), Math.random() < .5, 0, 0, BodyDef.BodyType.KinematicBody);
            this.rotate.rotation = 0;
            this.rotate.bodyDef.angle = 0;
            this.rotate.mass = 10;
        }
        if (launch == null)
        {
            // With rotation 0, getValue places the launcher at (x, y + 1), one unit straight out
            // from the anchor.
            launch = new LauncherPlatform(game, getValue(x, 1f, this.rotate.rotation, true), getValue(y, 1f, this.rotate.rotation, false), this.rotate.rotation, BodyDef.BodyType.DynamicBody);
            launch.gravityScale = 0;
        }
        canRotate = rotate;
        // A non-rotating arm has its starting angular velocity zeroed and its type set to 2.
        if (!canRotate)
        {
            this.rotate.bodyDef.angularVelocity = 0;
            this.rotate.type = 2;
        }
        setDecorated(false);
        setHazard(true);
        setSpawnable(false);
        particles = false;
    }

    public RotatingLauncher(final Amygdala game, float x, float y, int linked)
    {
        super(game, new Rectangle(x, y, .15f, .15f), "data/Blank.png",
                new Vector2(1, 1), BodyDef.BodyType.StaticBody, new Vector2(1, 1));
        isSensor = true;
        this.linked = linked;
        // Linked launchers start rotating and spin half again as fast; update stops them while any
        // linked flag is non-zero.
        triggered = true;
        links = new ArrayList<Integer>();
        if (this.rotate == null)
        {
            this.rotate = new RotatingPlatform(game, new Rectangle(x, y, 4f, .5f), Math.random() < .5, 0, 0, BodyDef.BodyType.KinematicBody);
            this.rotate.rotation = 0;
            this.rotate.rotateSpeed *= 1.5f;
            this.rotate.bodyDef.angle = 0;
            this.rotate.mass = 10;
        }
        if (launch == null)
        {
            launch = new LauncherPlatform(game, getValue(x, 1f, this.rotate.rotation, true), getValue(y, 1f, this.rotate.rotation, false), this.rotate.rotation, BodyDef.BodyType.DynamicBody);
            launch.gravityScale = 0;
        }
        canRotate = true;
        if (!canRotate)
        {
            this.rotate.bodyDef.angularVelocity = 0;
            this.rotate.type = 2;
        }
        setDecorated(false);
        setHazard(true);
        setSpawnable(false);
        particles = false;
    }

    public RotatingLauncher(final Amygdala game, float x, float y, boolean rotate, float rot_deg)
    {
        super(game, new Rectangle(x, y, .15f, .15f), "data/Blank.png",
                new Vector2(1, 1), BodyDef.BodyType.StaticBody, new Vector2(1, 1));
        isSensor = true;
        links = new ArrayList<Integer>();
        if (this.rotate == null)
        {
            this.rotate = new RotatingPlatform(game, new Rectangle(x, y, 4f, .5f), Math.random() < .5, 0, 0, BodyDef.BodyType.KinematicBody);
            this.rotate.rotation = rot_deg;
            // The arm keeps its angle in degrees in rotation, while the body definition needs
            // radians.
            this.rotate.bodyDef.angle = rot_deg * MathUtils.degreesToRadians;
            this.rotate.mass = 10;
        }
        if (launch == null)
        {
            launch = new LauncherPlatform(game, getValue(x, 1f, this.rotate.rotation, true), getValue(y, 1f, this.rotate.rotation, false), this.rotate.rotation, BodyDef.BodyType.DynamicBody);
            launch.gravityScale = 0;
        }
        canRotate = rotate;
        if (!canRotate)
        {
            this.rotate.bodyDef.angularVelocity = 0;
            this.rotate.type = 2;
        }
        setDecorated(false);
        setHazard(true);
        setSpawnable(false);
        particles = false;
    }

    /**
     * Returns a plus dist along the direction angle + 90 degrees, with angle in degrees: cos gives
     * the x offset and sin the y offset. For angle 90 the direction is 180 degrees, so x moves by
     * -dist and y by 0.
     */
    public float getValue(float a, float dist, float angle, boolean cos)
    {
        angle += 90;
        angle = (float) Math.toRadians(angle);
        if (cos)
            return (float) (a + dist * Math.cos(angle));
        return (float) (a + dist * Math.sin(angle));
    }

    @Override
    public void loadBody(World world)
    {
        // The anchor body is loaded first because createDist reads its world centre; child bodies
        // that already exist are kept, not reloaded.
        super.loadBody(world);
        if (rotate.body == null)
            rotate.loadBody(world);
        if (launch.body == null)
            launch.loadBody(world);
        createDist();
        createWeld();
    }

    public void createWeld()
    {
        if (defw == null)
        {
            defw = new WeldJointDef();
            defw.collideConnected = false;
            // The weld anchors at the arm's centre, fixing the launcher's offset and angle
            // relative to the arm. A cached definition is reused, so update clears defw when it
            // needs fresh anchor points.
            defw.initialize(rotate.body, launch.body, rotate.body.getWorldCenter());
        }
        if (weld == null && defw != null)
        {
            // create the joints in the world
            weld = world.createJoint(defw);
        }
    }

    public void createDist()
    {
        if (def == null)
        {
            def = new DistanceJointDef();
            def.collideConnected = false;
            // Joins the anchor's centre to the arm's centre at their current separation, so both
            // bodies must be loaded first.
            def.initialize(body, rotate.body, body.getWorldCenter(), rotate.body.getWorldCenter());
        }
        if (dist == null && def != null)
        {
            // create the joints in the world
            dist = world.createJoint(def);
        }

    }

    @Override
    public void draw(SpriteBatch batch)
    {
        // The launcher is drawn first and the arm last, so the arm appears on top of both.
        launch.draw(batch);
        super.draw(batch);
        rotate.draw(batch);
    }

    @Override
    public void update(final GameScreen game, float delta)
    {
        boolean trig = false;
        // Any link id not yet in triggerFlags is registered with 0, so an unknown trigger counts
        // as off; one non-zero flag is enough to set trig.
        if(!links.isEmpty()) {
            for (Integer i : links) {
                if(game.triggerFlags.containsKey(i)) {
                    if(game.triggerFlags.get(i) != 0)
                        trig = true;
                }else{
                    game.triggerFlags.put(i, 0f);
                }
            }
        }
        // Only linked launchers are switched by trig; others keep the canRotate set in their
        // constructor.
        if(triggered){
            if(trig)
                canRotate = false;
            else
                canRotate = true;
        }
        super.update(game, delta);
        launch.update(game, delta);
        rotate.update(game, delta);

        // Angular velocity is written every frame, zero while stopped and rotateSpeed otherwise,
        // so a paused arm resumes at its normal speed.
        if (!canRotate && rotate.body != null)
        {
            if (rotate.body.getAngularVelocity() != 0)
                rotate.body.setAngularVelocity(0);
        } else
        {
            if (rotate.body != null && rotate.body.getAngularVelocity() != rotate.rotateSpeed)
            {
                rotate.body.setAngularVelocity(rotate.rotateSpeed);
            }
        }

        float ro = 0;

        // Rotation is in degrees, and values past a full turn are reduced first: 450 becomes 90,
        // then pi/2 radians.
        if (Math.toRadians(rotate.rotation) > 2 * Math.PI)
        {
            ro = rotate.rotation % 360;
            ro = (float) Math.toRadians(ro);
        } else
        {
            ro = (float) Math.toRadians(rotate.rotation);
        }
        launch.angle = ro;
        // Compares the world's joints with the stored ones; a missing joint also has its
        // definition cleared, so it is rebuilt from the bodies' current positions.
        if (body != null && launch.body != null && rotate.body != null)
        {
            // recreate any joint that is no longer present in the world
            Array<Joint> ja = new Array<Joint>();
            game.world.getJoints(ja);
            Iterator<Joint> joints = ja.iterator();
            boolean w = false;
            boolean d = false;
            while (joints.hasNext())
            {
                Joint j = joints.next();
                if (j.equals(dist))
                {
                    d = true;
                } else if (j.equals(weld))
                {
                    w = true;
                }
            }

            if (!d){
                dist = null;
                def = null;
                createDist();
            }

            if (!w)
            {
                weld = null;
                defw = null;
                createWeld();
            }
        }
    }

    private void recreate(GameScreen screen)
    {
        final float angle = rotate.rotation;
        final float dir = rotate.rotateSpeed;
        rotate.dispose();
        launch.dispose();
        rotate = null;
        launch = null;
        if (this.rotate == null)
        {
            this.rotate = new RotatingPlatform(game, new Rectangle(body.getPosition().x, body.getPosition().y, 4f, .5f), Math.random() < .5, 0, 0, BodyDef.BodyType.KinematicBody);
            this.rotate.rotation = angle;
            this.rotate.bodyDef.angle = angle * MathUtils.degreesToRadians;
            this.rotate.rotateSpeed = dir;
            this.rotate.mass = 10;
        }
        if (launch == null)
        {
            launch = new LauncherPlatform(game, getValue(body.getPosition().x, 1f, rotate.rotation, true), getValue(body.getPosition().y, 1f, rotate.rotation, false), rotate.rotation, BodyDef.BodyType.DynamicBody);
            launch.gravityScale = 0;
        }
        loadBody(screen.world);
    }

    @Override
    public void storeBody()
    {
        // The launcher and arm bodies are stored together with the anchor's, each only when it
        // exists.
        super.storeBody();
        if (launch != null && launch.body != null)
        {
            launch.storeBody();
        }
        if (rotate != null && rotate.body != null)
            rotate.storeBody();
    }

    @Override
    public void dispose()
    {
        // Removes this launcher from each other SpriteBody's contact list before clearing its own,
        // so no entity keeps a reference to it.
        for(Entity e : collidingWith) {
            if(!(e instanceof SpriteBody) || (e == this))
                continue;
            e.collidingWith.remove(this);
        }
        collidingWith.clear();
        // Destroying a Box2D body also destroys its joints, so the joint handles and definitions
        // are dropped along with the arm and launcher bodies; the anchor is destroyed last.
        if (rotate.body != null)
        {
            rotate.body.getWorld().destroyBody(rotate.body);
            rotate.body = null;
            dist = null;
            def = null;
        }
        if (launch.body != null)
        {
            launch.body.getWorld().destroyBody(launch.body);
            launch.body = null;
            weld = null;
            defw = null;
        }
        if (body != null)
        {
            body.getWorld().destroyBody(body);
            body = null;
        }
    }
}

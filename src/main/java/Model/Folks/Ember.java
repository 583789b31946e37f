/*
 * Ember is a small glowing, sensor-bodied flyer that flocks with nearby embers, keeps away from
 * the closest other actor, sparks between close pairs and splits into new embers. Each update
 * first lets the superclass run, then loads the body if it is missing. Otherwise it either freezes
 * and unspawns a marked ember, or scans game.entities to steer and to decide on sparks and splits.
 * The static charge timer is shared by every Ember, so sparks and splits draw on one pool that all
 * live embers fill together. The point light is created lazily in update and released by die,
 * storeBody and dispose.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Block;
import Model.Door;
import Model.Entity;
import Model.Particle;
import Model.Particles.EmberSpark;
import Model.Particles.Lava;
import Model.Particles.Lightning;
import Model.Particles.StaticLava;
import Model.Platform;
import Model.SpikeBall;
import Model.Spikes;

import Screens.GameScreen;

import box2dLight.PointLight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

/**
 * <b>Ember</b>
 * A kind of baby ashes. Small sprites, flitting around the ashes, basically just having fun.
 */
public class Ember extends Actor {
    private static final float TRACKING_DISTANCE = 30f;
    private static final float MIN_DISTANCE = 6f;
    private static final float CHARGECOUNT = 12f;
    private static final float BIGCHARGECOUNT = 36f;
    private static final float FLYSPEED = 1.5f;
    private static final float SPEEDSCALE = 0.25f;
    private static final float MAXSPEED = 5f;


    private boolean frozen;
    private float stepTime;
    private float stepEvery;
    private PointLight glow;

    private float hurtCount;

    private int sound;
    private float delay;
    private boolean played = false;
    private String voice;

    /**
     * Static, so every Ember's update adds its delta here. With 4 embers at 60 fps it grows by
     * about 4/60 per frame and passes 36 after roughly 9 seconds. A reset by any one ember delays
     * sparks and splits for all of them.
     */
    private static float charge = 0f;
    private Vector2 home;

    /**
     * Sets up a weightless, gravity-free sensor with 1 health and a random voice index 0..2. It
     * also picks a random delay in [0, 3.5) that update compares against gameScreen.globalCount.
     */
    public Ember(Amygdala game, float x, float y) {
        super(game, "data/Entities/AshenWispSpriteSheet.1.1.png",
                2, 1, 1.2f, 1.5f, x, y, 0.5f, 0.5f, (short) 2, (short) 791 );
        this.z = 1f;
        dmgMod = 1f;
        this.isSensor = true;
        this.bodyDef.fixedRotation = false;
        rotateToBody = false;
        gravityScale = 0f;
        this.health = 1f;

        this.weight = 30f;
        this.gemEnergy = 0.25f;
        sound = new Random().nextInt(3);
        delay = new Random().nextFloat()*3.5f;
        switch (sound){
            case 0: voice = "data/Sounds/Ghost Laugh Child.mp3";
                break;
            case 1: voice = "data/Sounds/Ghost Laugh Mid.mp3";
                break;
            case 2: voice = "data/Sounds/Ghost Laugh Low.mp3";
                break;
        }
        rayCastIgnores.add(Platform.class);
        rayCastIgnores.add(Ember.class);
        rayCastIgnores.add(Block.class);
        rayCastIgnores.add(Particle.class);
    }

    @Override
    public float getWeight(String biome) {
        if (Biome.check("fallout")) {
            return 60f;
        }
        return 0f;
    }

    @Override
    public void loadBody(World world) {
        // Rotation is re-enabled on the live body after the superclass builds it, matching the
        // bodyDef.fixedRotation setting made in the constructor.
        super.loadBody(world);
        body.setFixedRotation(false);
    }

    @Override
    protected FixtureDef setFootFixtureDef(float bleedx, float bleedy){
        FixtureDef footfixture = super.setFootFixtureDef(bleedx, bleedy);
        // Zero density keeps the foot fixture from adding mass, so the force and speed
        // calculations in update depend on the main fixture only.
        footfixture.density = 0f;
        return footfixture;
    }

    private void createGlow(GameScreen screen) {
        // A 16-ray reddish light with distance 20, placed at the bound's centre and attached to
        // the body so it moves with it.
        glow = new PointLight(screen.rayHandler, 16, new Color(1f, 0.05f, 0.25f, 0.5f), 20f,
                bound.x + bound.width / 2, bound.y + bound.height / 2);
        glow.attachToBody(body, 0, 0);
    }

    private void killGlow() {
        // The null check makes repeated calls harmless, since die, storeBody and dispose can each
        // reach this. Nulling the field lets update build a new light once a body exists again.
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
    public void update(GameScreen game, float delta){

        super.update( game, delta);
        // The first position seen after a body exists is kept as home and is not updated
        // afterwards.
        if(home == null && body != null){
            home = body.getPosition();
        }
        charge += delta;
        stepTime+= delta;
        // Keeps stepTime in [0, 1). That gives frame 0 for the first half second and frame 1 for
        // the second half.
        stepTime%=1f;
        frameX = stepTime<0.5f?0:1;
        if (body != null) rotation = body.getLinearVelocity().angle();
        if (glow == null && Amygdala.lighting && game.rayHandler != null && body != null)
            createGlow(game);
        if (body == null) {
            loadBody( game.world );
        } else {
            if (gameScreen.globalCount > delay && !played && gameScreen.globalCount < 4f && game.heroSpawned && body != null && game.hero.body != null) {
                played = true;
            }
            if (gameScreen.globalCount > 4f && played){
                played = false;
            }
            // A marked ember freezes once, guarded by frozen, and unspawns on an update where
            // stepTime exceeds stepEvery.
            if(theBlackSpot){
                if(stepTime>stepEvery){
                    System.out.println("removing");
                    game.unSpawn(this);
                }
                if(!frozen){
                    freeze();
                    frozen = true;
                }
            }else {
                Actor target = null;
                int embercount = 0;
                if(game.hero != null && !game.paused && body != null){
                    this.game.MM.playLoop("data/Sounds/Creatures/Ashes/AMGDL_Creature_Ashes_Float_Loop.mp3", 1f, body);

                }

                for (int ei = 0; ei < game.entities.size; ei++) {
                    Entity e = game.entities.get(ei);
                    if (e.live && e != this && e instanceof Actor && ((Actor)e).body != null) {
                        // Only actors within 30 units count. Embers closer than 6 push apart with
                        // force 1.5 and farther ones pull together, which keeps a loose swarm. Any
                        // other actor is a candidate for target.
                        if (((Actor)e).body.getPosition().dst(body.getPosition()) < TRACKING_DISTANCE) {
                            if (e instanceof Ember) {
                                embercount += 1;
                                if(((Actor) e).body.getPosition().dst(body.getPosition()) < MIN_DISTANCE){
                                    body.applyForceToCenter( ((Ember) e).body.getPosition().sub(body.getPosition()).nor().scl(FLYSPEED*-1), true );
                                }else {
                                    body.applyForceToCenter( ((Ember) e).body.getPosition().sub(body.getPosition()).nor().scl(FLYSPEED), true );
                                }

                                // A larger damage lowers the threshold. With damage 1 the shared
                                // charge must pass about 12, with up to 0.1 of random slack.
                                if (charge + new Random().nextFloat()*0.1f> CHARGECOUNT/damage) {

                                    // When castTopoint returns false, a spark is spawned only if
                                    // the pair is under 12 units apart (36/3), and the shared
                                    // charge is reset. For a pair 8 units apart, the spark
                                    // rectangle is centred on their midpoint, is 8 wide and 0.1
                                    // high, and is angled along the line between them.
                                    if(!castTopoint( body.getPosition(), ((Ember) e).body.getPosition(), 0.85f )) {

                                        Vector2 space = ((Ember) e).body.getPosition().sub( body.getPosition() );
                                        float ang = space.angle();
                                        float len = space.len();
                                        if( space.len() < BIGCHARGECOUNT/3f ) {
                                            charge = 0;
                                            System.out.println("space " + space.cpy().toString() + " angle:" + space.cpy().angle() + "(" + ang + ") length:" +
                                                    space.cpy().len() + "(" + len + ")");
                                            EmberSpark spark = new EmberSpark( Amygdala.current(),
                                                    new Rectangle( (body.getPosition().x + ((Ember) e).body.getPosition().x) / 2,
                                                            (body.getPosition().y + ((Ember) e).body.getPosition().y) / 2, Math.max(0.05f, len),
                                                            0.1f ), ang );
                                            game.spawn( spark );
                                        }
                                    }else if(new Random().nextFloat()/delta < 0.1f ){
                                        Vector2 space = ((Ember) e).body.getPosition().sub( body.getPosition() );
                                        float ang = space.angle();
                                        float len = space.len();
                                        if(space.len() < BIGCHARGECOUNT/6f){
                                            System.out.println("space " + space.cpy().toString() + " angle:" + space.cpy().angle() + "(" + ang + ") length:" +
                                            space.cpy().len() + "(" + len + ")" );
                                            EmberSpark spark = new EmberSpark( Amygdala.current(),
                                                    new Rectangle( (body.getPosition().x + ((Ember) e).body.getPosition().x) / 2,
                                                            (body.getPosition().y + ((Ember) e).body.getPosition().y) / 2, Math.max(0.05f, len/2f),
                                                            0.1f ), ang );
                                            game.spawn( spark );
                                        }
                                    }
                                }
                            } else {
                                // Keeps the nearest non-ember actor in range as the target.
                                if (target == null || ((Actor) e).body.getPosition().dst(body.getPosition()) < target.body.getPosition().dst(body.getPosition())) {
                                    target = (Actor) e;
                                }
                            }
                        }
                    }
                }
                Vector2 force = new Vector2(0f, 0f);
                if(target != null){
                    // Within 3 units the ember backs away from its target, otherwise it drifts
                    // toward it. With no target the force stays zero.
                    if(target.body.getPosition().dst(body.getPosition())<3f){
                        force = target.body.getPosition().sub(body.getPosition()).nor().scl(FLYSPEED*-1);
                    }else{
                        force = target.body.getPosition().sub(body.getPosition()).nor().scl(FLYSPEED);
                    }
                }
                // Compares the length of velocity·mass plus force/mass against 5. At or above
                // that, the applied force also subtracts velocity·mass, which brakes the ember
                // instead of adding more push.
                if( body.getLinearVelocity().scl( body.getMass() ).add( force.cpy().scl( 1f/body.getMass() ) ).len() < MAXSPEED){
                    body.applyForceToCenter(force, true);
                }else {
                    body.applyForceToCenter(force.sub(body.getLinearVelocity().scl(body.getMass())), true);
                }
                // A split needs the shared charge above 36/damage and fewer nearby embers than
                // min(damage·8, 20). With damage 1, seven neighbours still allow a split and eight
                // block it. A split resets charge for all embers.
                if (charge + new Random().nextFloat()*0.1f> BIGCHARGECOUNT/damage && embercount < Math.min(damage*8f, 20f)) {
                    charge = 0;
                    Ember b = new Ember(this.game, body.getPosition().x, body.getPosition().y);
                    game.spawn(b);
                    this.game.MM.sfxPlayDist("data/Sounds/Creatures/Ashes/AMGDL_Creature_Ashes_Split.mp3", 1.5f, 1, body);
                }
            }
        }
    }

    @Override
    public void takeDamage(float damage, Entity culprit){
        // Ignores damage from other embers, their sparks, lava, lightning, doors, spikes and spike
        // balls. Any other culprit, including null, reaches the superclass.
        if(!(culprit instanceof Ember) && !(culprit instanceof Door) && !(culprit instanceof Spikes) && !(culprit instanceof SpikeBall) && !(culprit instanceof Lightning)&& !(culprit instanceof EmberSpark)&& !(culprit instanceof StaticLava)&& !(culprit instanceof Lava)){
            super.takeDamage(damage, culprit);
        }
    }
}

/*
 * Drives a creature that clings to the nearest solid platform, crawls along it and bites actors
 * that touch it. Its body starts with gravityScale zero, so update applies a gravity force by hand
 * whenever no Platform is in contact. Each update then finds the closest platform and the nearest
 * actor that castTopoint accepts. It turns the sprite toward the platform, pulls it onto the
 * surface, and once per stepEvery interval either bites or takes a step. A point light follows the
 * body through glowPos and is removed by killGlow on death, storage or unspawn; the body itself is
 * built lazily by update, draw or loadBody.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.ActorPlatform;
import Model.Entity;
import Model.FallingPlatform;
import Model.Platform;
import Model.SpriteBody;

import Screens.GameScreen;

import box2dLight.PointLight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import net.telrerex.amygdala.Amygdala;

public class AngleStalker extends Actor {
    /**
     * Seconds since the last step, bite cycle or reset; drives walk frames, step pacing and the
     * delay before unspawning.
     */
    private float stepTime;
    /**
     * Seconds per step or bite cycle; a dead stalker is unspawned once stepTime passes twice this
     * value.
     */
    private float stepEvery = 1f;
    /**
     * Set when a bite lands so damage hits once per cycle; cleared when the cycle ends or a step
     * is taken.
     */
    boolean bite = false;
    /**
     * Light that follows the body; null when lighting is off or after killGlow.
     */
    PointLight glow = null;
    /**
     * Seconds spent without platform contact; capped at one when scaling the manual gravity force.
     */
    private float fallTime = 0;

    public AngleStalker(Amygdala game, float x, float y){
        super(game,"data/Entities/AngleStalkerSpriteSheet.1.1.png",5,1,1.6f,2.2f, x,y, 0.6f, 0.4f, (short) 2, (short) 791);
        weight = 45f;
        frameY = 0;
        health = 2;
        z = 2.5f;
        gemEnergy = 0.25f;
        // Gravity is applied by hand in update, so the body's own scale is zero.
        gravityScale = 0f;
        // Extra sensor named bodyTouch, shaped by the override below.
        addFixture(setFootFixtureDef(bleed.x, bleed.y), "bodyTouch");
        }

    @Override
    protected FixtureDef setFootFixtureDef(float bleedx, float bleedy){
            FixtureDef footfixture = new FixtureDef();
            footfixture.isSensor = true;
            PolygonShape footBox = new PolygonShape();
            // Half-extents of half the width and height / 1.5 make the sensor as wide as the
            // bounds and 4/3 as tall, centred on the body.
            footBox.setAsBox(bound.width / 2f, bound.height / 1.5f, new Vector2(0, 0), 0);
            footfixture.shape = footBox;
            return footfixture;
    }

    @Override
    public float getWeight(String biome) {
        // The biome argument is not read; Biome.check decides, and outside caves the weight is
        // zero.
        if(Biome.check("cave")){return weight;}
        return 0;
    }

    @Override
    public void update(GameScreen game, float delta) {
        if(game.gameReady){
        super.update(game, delta);
        // Nothing below can run without a body, so the frame ends once it is loaded.
        if (body == null) {loadBody(game.world); return;}
        this.stepTime += delta;
            // Counts as airborne unless a Platform is in contact; the contact scan is skipped
            // while there is no hero, which leaves it airborne.
            boolean flying =true;
            if(game.hero != null){
                for (Entity e : collidingWith) {
                    if (e instanceof Platform) {
                        flying = false;
                    }
                }
            }
            if(flying) {
                fallTime += delta;
                // Manual gravity ramps from zero to full over the first second of falling: after
                // 0.5 s the force is half of mass times gravity.
                body.applyForceToCenter(body.getWorld().getGravity().scl(body.getMass() * Math.min(fallTime, 1f)), true);
            }
            else{
                fallTime =0f;
            }

        // Zero or less health marks the stalker dead and removes its light at once.
        if(health <= 0){
            theBlackSpot = true;
            killGlow();
        }
        if(this.theBlackSpot){
            this.frameX =4;
            if(body != null) {
                // A dead stalker falls under plain world gravity, without the mass factor used
                // above.
                body.applyForceToCenter(body.getWorld().getGravity(),true);
            }
            // stepTime is not reset on this path, so it keeps growing until it passes twice
            // stepEvery.
            if(stepTime > stepEvery * 2){
                killGlow();
                game.unSpawn(this);
            }
            return;}
        if (body.getLinearVelocity().len() > 1f) {
            // Three walk frames of 0.2 s each, offset by one: stepTime 0.1 gives frame 1, 0.25
            // gives 2 and 0.45 gives 0.
            int step = (int) (Math.floor(this.stepTime / 0.2f) + 1) % 3;
            this.frameX = step;
        }
        else this.frameX = 0;

        //Look for target platform OR Actor (ant)
        SpriteBody closest = null;
        // Platforms count only within 200 units, actors within 1000, measured between body
        // centres.
        float closestDist = 200f;
        float nearestFriendDist = 1000f;
        Actor nearestFriend = null;
        for(int ei= 0; ei< game.entities.size; ei++){
            Entity e = game.entities.get(ei);

            if(e.live) {
                // Candidate platforms need a body and must not be ActorPlatforms, except that
                // FallingPlatforms qualify.
                if (e instanceof SpriteBody &&
                        e instanceof Platform &&
                        (e instanceof FallingPlatform || !(e instanceof ActorPlatform)) &&
                        ((SpriteBody) e).body != null) {
                    // Keeps the platform whose body centre is nearest, not the one with the
                    // nearest edge.
                    if (((SpriteBody) e).body.getPosition().dst(body.getPosition()) < closestDist) {
                        if (closest == null ||
                                ((SpriteBody) e).body.getPosition().dst(body.getPosition()) < closest.body.getPosition().dst(body.getPosition())) {
                            closest = (SpriteBody) e;
                        }
                    }
                }
                // Each match lowers nearestFriendDist, so the actor kept at the end is the closest
                // one that castTopoint accepted.
                if (e instanceof Actor && ((Actor) e).body != null) {
                    if (((Actor) e).body.getPosition().dst(body.getPosition()) < nearestFriendDist){
                        if(castTopoint(body.getPosition(), ((Actor) e).body.getPosition(), 0.8f)){
                            nearestFriend = (Actor) e;
                            nearestFriendDist = ((Actor) e).body.getPosition().dst(body.getPosition());
                        }
                    }
                }
            }
        }


        if(nearestFriend != null && nearestFriend.body != null){
            // Both headings are shifted into the sprite's frame; faceLeft is set when the actor
            // lies between 90 and 270 degrees away from rotation + 90.
            float toFriend = (nearestFriend.body.getPosition().sub(body.getPosition()).angle() + 270f)%360f;
            float diff = Math.abs(toFriend - (rotation + 90f)%360f);
            faceLeft = !(diff < 90 || diff > 270);
            glowMove();
        }
            if (closest != null &&gameScreen.startgame) {
                // Clamping the body position into the platform's box gives the nearest point on
                // it; a body inside the box yields its own position and a zero-length diff.
                float x = Math.min(closest.getBodyBox().x + closest.getBodyBox().width,
                        Math.max(closest.getBodyBox().x, this.body.getPosition().x));
                float y = Math.min(closest.getBodyBox().y + closest.getBodyBox().height,
                        Math.max(closest.getBodyBox().y, this.body.getPosition().y));

                Vector2 nearest = new Vector2(x,y);
                float sticky = 50; float walky = 550;

                Vector2 diff = nearest.cpy().sub(body.getPosition());
                // angle turns (0,1) onto diff, and rotation points the sprite's feet at the
                // platform: a platform straight below gives diff.angle() 270, angle 180 (force
                // straight down) and rotation 0.
                float angle = (diff.angle() + 270f)%360f;
                rotation = (diff.angle() + 90f)%360f;

                // The Rectangle's width and height fields hold the end point of the line from the
                // body to its contact point, not a size.
                game.rays.add(new Rectangle(body.getPosition().x, body.getPosition().y, nearest.x, nearest.y));

                // Within 5 units the stalker is pulled toward the surface at an acceleration of
                // 50, whatever its mass.
                if (diff.len() < 5) {
                    body.applyForceToCenter(new Vector2(0,1).scl(sticky * body.getMass()).rotate(angle), true);

                    //Bite whatever actor is touching
                    boolean touching = false;
                    Actor eating = null;
                    // If several actors touch, the last one in collidingWith is bitten.
                    for (Entity e : collidingWith) {
                        if (e instanceof Platform && !(e instanceof ActorPlatform)) {
                            touching = true;
                        }
                        if (e instanceof Actor) {
                            eating = (Actor) e;
                        }
                    }
                    if (eating != null) {
                        float toFriend = (eating.body.getPosition().sub(body.getPosition()).angle() + 270f)%360f;
                        float adiff = Math.abs(toFriend - (rotation + 90f) %360);
                        faceLeft = !(adiff < 90 || adiff > 270);
                        glowMove();
                        // Frame 3 is held for the whole cycle, but the bite flag lets damage land
                        // only on its first frame.
                        frameX = 3;

                        if(!bite){
                            eating.takeDamage(damage, this);
                            bite = true;
                        }

                        // When the cycle ends the frame resets, the leftover time carries over,
                        // and the return skips the final glowMove.
                        if(stepTime > stepEvery){
                            frameX = 0;
                            stepTime %= stepEvery;
                            bite = false;
                            return;
                        }
                    }
                    else if (stepTime > stepEvery && touching){ //Do walking, stalking
                        // One push of 550 times mass at a right angle to diff, so it runs along
                        // the surface, with faceLeft choosing the side.
                        body.applyForceToCenter(new Vector2(0,1).scl(walky * body.getMass()).rotate((angle + (faceLeft ? 90 : 270)) % 360f), true);
                        bite = false;
                        // Modulo keeps the overshoot: stepTime 1.03 becomes 0.03.
                        stepTime %= stepEvery;
                        this.game.MM.sfxPlayDist("data/Sounds/Creatures/Ant_DrillCrab_AngleStalker_Footsteps.mp3", 1.5f ,0.75f , body);
                    }
                }
            }

        glowMove();
    }
    }

    @Override
    public void draw(SpriteBatch batch) {
        // Draw can run before update has built the body, so it loads the body from the global game
        // screen.
        if(this.body == null){
            loadBody(Amygdala.gamescreen.world);
        }
        // The sprite is centred on the body and rotated about its own centre.
        bound.x = body.getPosition().x - (bound.width/2f);
        bound.y = body.getPosition().y -(bound.height/2f);
        batch.draw(game.tex.getTexture(textureLocation), bound.x, bound.y, bound.getWidth()/2f, bound.getHeight()/2f,
                bound.width, bound.height, bleed.x, bleed.y,rotation,
                (int) (frameX * frames.width),(int) (frameY *  frames.height),(int)frames.width,(int) frames.height, faceLeft, upsideDown);
    }

    @Override
    public void takeDamage(float damage, Entity culprit) {
        super.takeDamage(damage, culprit);
        // Frame 4 serves as both hurt and death frame; update overwrites it next frame unless the
        // stalker is dead.
        frameX = 4;
    }

    @Override
    public void loadBody(World world) {
        super.loadBody(world);
        // gameScreen is resolved on first load by casting the game's current screen.
        if(gameScreen == null){
            gameScreen = (GameScreen) game.getScreen();
        }
        // The light is made only once, only when lighting is on and a ray handler exists: 32 rays,
        // radius 15, warm orange at 0.75 alpha.
        if(glow == null && Amygdala.lighting && gameScreen.rayHandler != null)
            glow = new PointLight(gameScreen.rayHandler,32, new Color(1f,0.5f,0.25f,0.75f),15f,glowPos().x,glowPos().y);
    }

    private Vector2 glowPos(){
        // The offset is about 0.99 units long at about 311 degrees; when not facing left that
        // heading is mirrored to about 49. Either way it is added to rotation and applied to an
        // upward vector of that length.
        Vector2 offset = new Vector2(0.65f, -0.75f);
        float augh = (rotation + (faceLeft ? (offset.angle()) : (360f - offset.angle()))) % 360f;

        return body.getPosition().add(new Vector2(0,offset.len()).rotate(augh));
    }

    private void glowMove(){
        if(glow != null){
            glow.setPosition(glowPos());
        }
    }

    private void killGlow() {
        // Nulling after remove lets death, storage and unspawn each call this without removing the
        // light twice.
        if(glow != null){
            glow.remove();
            glow = null;
        }
    }

    @Override
    public void storeBody() {
        // The light is removed first so it does not stay behind once the body is stored.
        killGlow();
        super.storeBody();
    }

    @Override
    public void die(GameScreen game) {
        killGlow();
        super.die(game);
    }
}

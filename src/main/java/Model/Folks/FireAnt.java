/*
 * FireAnt is a burning ant that clings to the nearest Platform or Block, walks along it in
 * periodic pushes, faces the nearest visible actor, and dies when struck by a moving body. Each
 * update, after the superclass, it applies ramped gravity while no Platform is touching, then
 * either runs the dying sequence or scans game.entities for the closest surface and the nearest
 * visible actor. The dying sequence waits two step periods, decrements the ants count of the
 * AntHill whose thisId matches the hill id given at construction, and unspawns. The stepTime
 * counter paces the walk animation, the walk pushes and the death delay.
 */
package Model.Folks;

import Model.Actor;
import Model.Block;
import Model.Entity;
import Model.Particle;
import Model.Particles.Fire;
import Model.Platform;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import net.telrerex.amygdala.Amygdala;

/**
 * <b>FireAnt</b>
 * A mobile ant that crawls along nearby surfaces.
 * It sets itself on fire as well.
 *
 */
public class FireAnt extends Actor {
    private float stepTime;
    private float stepEvery = 1f;
    private int fromHill;
    private float fallTime = 0;

    public FireAnt(Amygdala game, float x, float y, int hillId) {
        super(game, "data/Entities/FireAntSpriteSheet.1.1.png", 4, 1, 1.6f, 2.2f, x, y, 0.4f, 0.2f, (short) 2, (short) 791);
        weight = 40f;
        frameY = 0;
        health = 2f;
        fromHill = hillId;
        gemEnergy = 0.25f;
        z = 2.5f;
        gravityScale = 0f;
        // Adds the enlarged sensor from setFootFixtureDef under the name "bodyTouch".
        addFixture(setFootFixtureDef( bleed.x, bleed.y), "bodyTouch" );
    }

    @Override
    protected FixtureDef setFootFixtureDef(float bleedx, float bleedy){
        FixtureDef footfixture = new FixtureDef();
        footfixture.isSensor = true;
        footfixture.filter.categoryBits = 2;
        footfixture.filter.maskBits = 791;
        PolygonShape footBox = new PolygonShape();
        // setAsBox takes half extents, so this sensor is twice the bound's width and height,
        // centred on the body.
        footBox.setAsBox( bound.width / 1f, bound.height / 1f, new Vector2( 0f, 0f ), 0f );
        footfixture.shape = footBox;
        return footfixture;
    }

    @Override
    public float getWeight(String biome) {
        // Counts at its full weight of 40 only in a biome named "desert", compared ignoring case,
        // and 0 elsewhere.
        if(biome.equalsIgnoreCase("desert")) {
            return weight;
        }
        return 0f;
    }


    @Override
    public void update(GameScreen game, float delta){
        if(game.gameReady) {
            super.update(game, delta);
            if (body == null) {
                loadBody(game.world);
            } else {
                stepTime += delta;
                boolean flying = true;
                // Touching any Platform in collidingWith counts as grounded. Without a hero the
                // check is skipped and the ant is treated as falling.
                if (game.hero != null ) {
                    for (Entity e : collidingWith) {
                        if (e instanceof Platform) {
                            flying = false;
                        }
                    }

                }
                if (flying) {
                    fallTime += delta;
                    // With gravityScale 0 the ant falls only through this force, which ramps up
                    // over one second of falling. After 0.5 s it gets half of mass·gravity, and
                    // landing resets the ramp.
                    body.applyForceToCenter(body.getWorld().getGravity().scl(body.getMass() * Math.min(fallTime, 1f)), true);
                } else fallTime = 0f;
                if (health <= 0) {
                    theBlackSpot = true;
                }

                if (theBlackSpot) {

                    frameX = 0;
                    upsideDown = true;
                    if (body != null) body.applyForceToCenter(body.getWorld().getGravity(), true);
                    // With stepEvery 1 the body stays visible, upside down, for just over 2
                    // seconds before removal.
                    if (stepTime > stepEvery * 2) {
                        for (int i = 0; i < Amygdala.getGameScreen().entities.size; i++) {
                            Entity e = Amygdala.getGameScreen().entities.get(i);
                            // Any AntHill whose thisId equals the stored hill id has its count
                            // lowered.
                            if (e instanceof AntHill && ((AntHill) e).thisId == fromHill) ((AntHill) e).ants -= 1;

                        }
                        game.unSpawn(this);
                        }
                }
                else {
                    if (!game.startgame)return;

                    //Walk animation
                    if (body.getLinearVelocity().len() > 1) {
                        // Alternates frames 2 and 1 every 0.2 s. stepTime 0.1 gives (0+1)%2+1 = 2,
                        // and 0.3 gives (1+1)%2+1 = 1.
                        int step = ((int) (Math.floor(stepTime / 0.2F) + 1) % 2) + 1;
                        frameX = step;
                    } else {
                        frameX = 3;
                    }
                    SpriteBody closest = null;
                    float nearestFriendDist = 1000;
                    float closestDist = 200f;
                    Actor nearestFriend = null;

                    for (int ei = 0; ei < game.entities.size; ei++) {
                        Entity e = game.entities.get(ei);
                        if (e.live) {
                            if (e instanceof SpriteBody && (e instanceof Platform || e instanceof Block)) {

                                // The closest live Platform or Block body within 200 units becomes
                                // the surface to cling to.
                                if (((SpriteBody) e).body != null && ((SpriteBody) e).body.getPosition().dst(body.getPosition()) < closestDist) {
                                    if (closest == null || ((SpriteBody) e).body.getPosition().dst(body.getPosition()) < closest.body.getPosition().dst(body.getPosition())) {
                                        closest = (SpriteBody) e;
                                    }
                                }

                            }
                            if ( (e instanceof Actor &&  !(e instanceof FireAnt) && !(e instanceof AntHill)) ) {
                                // nearestFriendDist starts at 1000 and shrinks as matches are
                                // found. Only actors for which castTopoint returns true can
                                // replace the current pick.
                                if (((Actor) e).body != null && ((Actor) e).body.getPosition().dst(body.getPosition()) < nearestFriendDist) {
                                    if (castTopoint( body.getPosition(), ((Actor) e).body.getPosition(), 0.8f )) {
                                        nearestFriend = (Actor) e;
                                        nearestFriendDist = ((Actor) e).body.getPosition().dst(body.getPosition());
                                    }
                                }
                            }
                        }

                    }
                    //Face relative to the nearest visible actor.
                    if (nearestFriend != null && nearestFriend.body != null) {
                        float toFriend = (nearestFriend.body.getPosition().sub(body.getPosition()).angle() + 270) % 360;
                        float diff = Math.abs(toFriend - (rotation + 90) % 360);
                        // With rotation 0, an actor directly to the right gives diff 180 and
                        // faceLeft true. One directly to the left gives diff 0 and faceLeft false.
                        faceLeft = !(diff < 90) && !(diff>270);
                    }

                    //Set rotation to closest surface
                    if (closest != null && gameScreen.startgame) {
                        // Clamping the position into the surface box gives the box's nearest
                        // point. If the ant is inside the box, that is its own position and diff
                        // has zero length.
                        Vector2 nearest = nearestInRect(closest.getBodyBox(), body.getPosition());
                        float sticky = 50f;
                        float walky = 550f;
                        Vector2 diff = nearest.cpy().sub(body.getPosition());
                        float angle = (diff.angle() + 270) % 360f;
                        rotation = ((diff.angle() + 90) % 360f);
                        // Stores the ant position and the nearest point in a Rectangle's x, y,
                        // width and height fields.
                        game.rays.add(new Rectangle(body.getPosition().x, body.getPosition().y, nearest.x, nearest.y));

                        //push towards the surface to stick to it
                        if (diff.len() < 5f) {
                            // Rotating (0, 1) by diff.angle+270 gives a force along diff, pulling
                            // the ant toward the surface at 50·mass while within 5 units.
                            body.applyForceToCenter(new Vector2(0f, 1f).scl(sticky * body.getMass()).rotate(angle), true);

                            //walk
                            boolean touching = false;
                            for (Entity e : collidingWith) {
                                if (e instanceof Platform) {
                                    touching = true;
                                }
                            }

                            if (stepTime > stepEvery && touching) {
                                // Rotating by angle+90 or angle+270 points at right angles to
                                // diff, along the surface, with the side chosen by faceLeft. The
                                // push fires at most once per second while a Platform is touching,
                                // and the modulo keeps the leftover time.
                                body.applyForceToCenter(new Vector2(0f, 1f).scl(walky * body.getMass()).rotate((angle + (faceLeft ? 90 : 270)) % 360f), true);
                                stepTime %= stepEvery;
                                this.game.MM.sfxPlayDist("data/Sounds/Creatures/Ant_DrillCrab_AngleStalker_Footsteps.mp3", 1f, 2.5f, body);
                            }
                        }
                    }

                    Fire.Burn(game, this, 2f, new Rectangle(getBodyBox().x, getBodyBox().y + getBodyBox().height, getBodyBox().width / 4f, getBodyBox().height), new Vector2(0.1f, 0.15f), new Vector2(0.5f, 0.5f), new Vector2(0, 100f), 30f, true, 0.1f);

                }


            }
        }
    }

    private Vector2 nearestInRect(Rectangle rect, Vector2 point) {
        // Clamps each coordinate of the point into the rectangle's range.
        float x = Math.min(rect.x + rect.width, Math.max(rect.x, point.x));
        float y = Math.min(rect.y + rect.height, Math.max(rect.y, point.y));
        return new Vector2(x, y);
    }

    @Override
    public void draw(SpriteBatch batch) {
        if(body == null) return;
        // Recentres the bound on the body before drawing. The source region is frameX·frames.width
        // across, and faceLeft and upsideDown flip the sprite.
        bound.x = body.getPosition().x-bound.width/2;
        bound.y = body.getPosition().y-bound.height/2;
        batch.draw(game.tex.getTexture(textureLocation), bound.x, bound.y,
                bound.getWidth() / 2, bound.getHeight() / 2, bound.width, bound.height, bleed.x, bleed.y, rotation,
                (int) (frameX * frames.width), (int) (frameY * frames.height),
                (int) frames.width, (int) frames.height, faceLeft, upsideDown);
    }

    @Override
    public void takeDamage(float damage, Entity culprit){
        //Damage received
        if(!(culprit instanceof Fire)) {
            super.takeDamage( damage, culprit );
            frameX = 3;
        }
    }

    @Override
    public void collidedWith(Entity theOtherEntity) {
        super.collidedWith(theOtherEntity);
        // A non-ant, non-particle body moving faster than 1 unit per second marks the ant for
        // death, whatever the hit did to its health.
        if (!(theOtherEntity instanceof FireAnt) && !(theOtherEntity instanceof Particle) && theOtherEntity instanceof SpriteBody) {
           if( ((SpriteBody) theOtherEntity).body != null && ((SpriteBody) theOtherEntity).body.getLinearVelocity().len() > 1){
               theBlackSpot = true;
           }
        }
    }
}

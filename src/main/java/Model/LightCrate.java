/*
 * Breakable block whose texture, break debris and drop table depend on the current biome. Damage
 * comes in through collidedWith: mind bullets wear durability down, and hard falls or heavy
 * landings from above drop it to zero at once. update then marks a crate at zero durability with
 * theBlackSpot, scatters debris, pops out at most one loot body and removes the crate. smoke can
 * add one smoke puff once the crate is marked.
 */
package Model;

import Level.Biome;

import Model.Folks.AngleStalker;
import Model.Folks.Beez;
import Model.Folks.Bushkin;
import Model.Folks.Dugmantle;
import Model.Folks.Ember;
import Model.Folks.FireAnt;
import Model.Folks.Ghostie;
import Model.Particles.Coin;
import Model.Particles.Ladder;
import Model.Particles.Meat;
import Model.Particles.MindBullets;
import Model.Particles.Smokepuff;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

/**
 * Low durability crate that breaks and may drop loot
 * **/
public class LightCrate extends Block {
    /**
     * While set, every loot roll of every crate returns a hat.
     */
    public static boolean alwaysHat=false;
    /**
     * Break threshold. Only mind bullet hits lower it step by step; fast collisions set it
     * straight to 0.
     */
    private float durability = 1.6f;
    private boolean smoked=false;
    final float weight = 25f;

    public LightCrate(Amygdala game, Rectangle collisionBox) {
        super(game, (
                Biome.check("forest")?"data/Entities/MovableLog.1.2.png":
                        Biome.check("rural")?"data/Entities/MovableHaybale.1.1.png":
                                "data/Entities/ShittyCrateSpriteSheet1.2.png"), collisionBox);
        // A crate exactly 1.5 wide gets the lighter density of 0.125, and every other width gets
        // 0.45.
        if(collisionBox.width==1.5f){
            fix.density = 0.125f;
        }
        else{
            fix.density = 0.45f;
        }
        fix.friction = 1.0f;

    }

    @Override
    public float getWeight(String biome) {
        // The biome argument is ignored and the current biome comes from Biome.check. Grass, cave,
        // rural, desert and forest give 25, fallout gives 12.5 and any other biome gives 0.
        if (Biome.check("grass")) {
            return weight;
        } else if (Biome.check("cave")) {
            return weight;
        } else if (Biome.check("rural")) {
            return weight;
        }  else if (Biome.check("desert")) {
            return weight;
        }else if (Biome.check("forest")) {
            return weight;
        }else if (Biome.check("fallout")) {
            return weight/2f;
        }
        return 0f;
    }


    @Override
    public void update(GameScreen screen, float delta) {

        super.update(screen, delta);


        if (durability <= 0) {
            theBlackSpot = true;
        }

        if (theBlackSpot) {
            // Debris gets a rectangle at the crate's bound.x and bound.y with half its width and
            // height, textured to match the crate's biome variant.
            Debris.spawn(screen, new Rectangle(this.bound.x, this.bound.y, this.bound.width / 2, this.bound.height / 2),
                    Biome.check("forest")? "data/Entities/MovableLogBroken.1.1.png":Biome.check("rural")? "data/Entities/MovableHaybaleBroken.1.1.png":"data/Entities/ShittyCrateBroken.1.1.png");
            // A crate marked while its durability is still above zero breaks and leaves debris but
            // drops no loot.
            if (durability <= 0) {
                SpriteBody c = loot(screen);
                if (c != null) {
                    c.gravityScale = 1f;
                    // Loot is made subject to gravity and starts at speed 3 in a random
                    // whole-degree direction from 0 to 179, so along or above the horizontal,
                    // before its body is created.
                    c.bodyDef.linearVelocity.set(new Vector2(3f, 0f).rotate(new Random().nextInt(180)));
                    c.loadBody(this.world);
                    screen.spawn(c);
                }
            }
            die(screen);
        }
    }

    /**
     * Each tier rolls a fresh random number, so the chances multiply: coin 0.1 * 0.99 = 0.099,
     * meat 0.001, a biome creature 0.9 * 0.35 = 0.315, a hat 0.585 times Hat.getHatChance(), and
     * otherwise null. Every drop is centred on the crate.
     */
    private SpriteBody loot(GameScreen screen) {
        if (alwaysHat) {
            Hat hat = Hat.gimme(this.bound.x + this.bound.width / 2, this.bound.y + this.bound.height / 2);
            return hat;
        }
        Random ran = new Random();
        if (ran.nextFloat() < 0.1f) {
            if (ran.nextFloat() < 0.01f) {
                Meat m = new Meat(this.game, new Vector2(this.bound.x + this.bound.width / 2, this.bound.y + this.bound.height / 2));
                return m;
            } else {
                Coin c = new Coin(this.game, this.bound.x + this.bound.width / 2, this.bound.y + this.bound.height / 2, false);
                return c;
            }
        } else if (ran.nextFloat() < 0.35f) {
            if (Biome.check("rural")) {
                Beez b = new Beez(this.game, this.bound.x + this.bound.width / 2, this.bound.y + this.bound.height / 2, 0);
                return b;
            } else if (Biome.check("cave")) {
                // In caves the creature is a Ghostie 40% of the time and an AngleStalker
                // otherwise.
                if (ran.nextFloat() < 0.4f) {
                    Ghostie g = new Ghostie(this.game, this.bound.x + this.bound.width / 2, this.bound.y + this.bound.height / 2);
                    return g;
                } else {
                    AngleStalker a = new AngleStalker(this.game, this.bound.x + this.bound.width / 2, this.bound.y + this.bound.height / 2);
                    return a;
                }
            } else if (Biome.check("desert")) {
                FireAnt a = new FireAnt(this.game, this.bound.x + this.bound.width / 2, this.bound.y + this.bound.height / 2,0);
                return a;
            }  else if (Biome.check("forest")) {
                Bushkin bu = new Bushkin(this.game, this.bound.x + this.bound.width / 2, this.bound.y + this.bound.height / 2);
                return bu;
            }
            else if (Biome.check("fallout")) {
                Ember bu = new Ember(this.game, this.bound.x + this.bound.width / 2, this.bound.y + this.bound.height / 2);
                return bu;
            }
            else {
                // Any biome not named above, grass included, falls back to a Dugmantle.
                Dugmantle d = new Dugmantle(this.game, this.bound.x + this.bound.width / 2, this.bound.y + this.bound.height / 2);
                return d;
            }
        }else if (ran.nextFloat() < Hat.getHatChance() ){
            Hat hat = Hat.gimme(this.bound.x + this.bound.width / 2, this.bound.y + this.bound.height / 2);
            return hat;
        }

        return null;
    }

    /**
     * Spawns one smoke puff at the crate's centre, moving with the global wind sideways and at 2
     * upward. It only does so once the crate is marked, and smoked stops it from repeating.
     */
    public void smoke(GameScreen game){

        if(theBlackSpot && !smoked)
        {
            Smokepuff p = new Smokepuff(this.game,new Rectangle(this.bound.x + this.bound.width / 2, this.bound.y + this.bound.height / 2,this.bound.width/2,this.bound.height/2));
            p.loadBody(this.world);
            p.body.setLinearVelocity(new Vector2(GameScreen.wind,2));
            game.spawn(p);
            smoked=true;
        }
    }

    @Override
    public void collidedWith(Entity other) {
        if (other instanceof MindBullets) {
            // Only energy above 0.8 counts: a bullet of energy 1.5 removes 0.7, so three such hits
            // break a crate of 1.6 durability, while energy of 0.8 or less does nothing.
            durability -= Math.max(0f, (((MindBullets) other).energy - 0.8f));
        } else if (other instanceof SpriteBody || other instanceof Platform) {
            // Ladders go straight to the superclass handler and never break the crate.
            if(other instanceof Ladder){super.collidedWith(other);return;}
            // The crate shatters at once if it moves faster than the gravity magnitude while
            // falling faster than 30. It also shatters if the other body moves faster than the
            // gravity magnitude, falls faster than 48 and has its bound.y above three quarters of
            // the crate's height. Both bodies must exist.
            if (body!=null && ((SpriteBody)other).body != null && (((body.getLinearVelocity().len() > world.getGravity().len()) && body.getLinearVelocity().y < -30f) ||
                    ((((SpriteBody)other).body.getLinearVelocity().len() > world.getGravity().len()) && ((SpriteBody)other).body.getLinearVelocity().y <- 48f &&
                            other.bound.y>bound.y+(bound.height*0.75f)
                    ))) {
                durability = 0f;
                theBlackSpot = true;
            }
        }
        // The superclass handler runs after the damage checks for every kind of contact.
        super.collidedWith(other);
    }

}

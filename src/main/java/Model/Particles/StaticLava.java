/*
 * Lava pool built on Quicksand's collision tracking: it loops a four-frame animation, sinks
 * tracked entities behind itself, slows and burns actors, and plays a bubbling loop while the hero
 * is in play.
 */
package Model.Particles;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.Folks.DrillCrab;
import Model.Folks.Hero;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;

import net.telrerex.amygdala.Amygdala;

public class StaticLava extends Quicksand {

	public StaticLava(Amygdala game, Rectangle collisionBox) {
        super(game, collisionBox, "data/StaticLavaSpriteSheet.1.1.png", 5, 0);
    }

    @Override
    public void update(GameScreen game, float delta) {
        countframe += delta;
        if (countframe > framerate){
            frameX = (frameX + 1) % 4;
            countframe -= framerate;
        }

        for(Entity e : collidingWith) {
            if((zChanger.containsKey(e.getEntityId()) || sandCollisions.containsKey(e.getEntityId()))) {
                e.z = z - 0.5f;
            }
            // Drill crabs escape both slowing and damage; other actors with a body lose half their
            // velocity on each update they overlap.
            if(e instanceof Actor && !(e instanceof DrillCrab)){
                Body b = ((Actor)e).body;
                if(b != null){
                    b.setLinearVelocity(b.getLinearVelocity().scl(0.5f));
                    // Damage needs the point dmg_depth of the way up the actor to be at or below
                    // the lava top, and the actor's centre strictly inside the lava's width: with
                    // dmg_depth 0.5, y 2 and height 2 that point is 3, which touches a lava top of
                    // 3.
                    if (e.bound.y + e.bound.height * dmg_depth <= bound.y + bound.height
                            && e.bound.x + e.bound.width / 2 > bound.x
                            && e.bound.x + e.bound.width / 2 < bound.x + bound.width)
                    {
                        ((Actor)e).takeDamage(damage, this);
                        if(e instanceof Hero){
							((Hero) e).burny = 1.5f;
						}
                    }
                }
            }
        }
        
		if(game != null && game.heroSpawned && this.body != null && game.hero.body != null){
			if(!game.paused)this.game.MM.playLoop("data/Sounds/Swamp Bubble Loop.mp3", 0.5f, this.body);
		}
		
    }
    
    @Override
    
    public float getWeight(String biome) {
    	// The biome argument is ignored; in fallout, a weight of 10 with 4 kills would give 20.
    	if(Biome.check("fallout")){
    		return weight*Amygdala.wizardKills/2;
    	}
    	return 0f;
    }
}

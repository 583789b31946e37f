/*
 * Ground web that lives five seconds, holds its body still and halves the speed of overlapping
 * actors other than web hunters; projectiles that hit it shorten its life by their energy.
 */
package Model.Particles;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.Folks.WebHunter;
import Model.Particle;
import Model.Projectile;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class Web extends Particle {

	final float weight = 0f;
	public static float framerate = 0.25f;
	/**
	 * Holds the remaining lifetime in seconds, set to 5 in the constructor.
	 */
	public float countframe = 0f;
	
    public Web(Amygdala game, Vector2 position) {
        super(game, BodyDef.BodyType.DynamicBody, "data/Entities/GroundWeb.1.1.png",
                new Vector2(1, 1), new Rectangle(position.x, position.y, 3, 0.75f),
                new Vector2(1.2f, 1.2f), 0, (short) 16, (short) 855);
        gravityScale = 0f;
        z = 3;
        countframe = 5;
    }

    @Override
    public void collidedWith(Entity theOtherEntity) {
		if(theOtherEntity instanceof Projectile) {
			// A projectile with energy 2 that hits one second in leaves 5 - 1 - 2 = 2 seconds.
			countframe -= ((Projectile) theOtherEntity).energy;
		}
    }

    @Override
    public void update(GameScreen game, float delta) {
		if(body != null)
		body.setLinearVelocity(0, 0);
        countframe -= delta;
        // The slowing below still runs on the update that unspawns the web.
        if (countframe <=0) {
            game.unSpawn(this);
        }

        for(Entity e : collidingWith) {
			if (e instanceof Actor && !(e instanceof WebHunter)) {
				Body b = ((Actor) e).body;
				if (b != null) {
					b.setLinearVelocity(b.getLinearVelocity().scl(0.5f));
				}
			}
		}
    }
    
    @Override
    public float getWeight(String biome) {
    	// With a weight of 0 this returns 0 whether or not the desert check passes.
    	if(Biome.check("desert")){
    		return weight*Amygdala.wizardKills/2;
    	}
    	return 0f;
    }
}

/*
 * Builds a 4 by 0.5 ice platform that lowers a touching hero's grip and only carries weight in the
 * rural biome.
 */
package Model;

import Level.Biome;

import Model.Folks.Hero;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class IcePlatform extends Platform {

	public IcePlatform(Amygdala game, float x, float y) {
		// The sheet is split into 6 columns and 1 row of frames.
		super(game, new Rectangle(x, y,4,0.5f), "data/IceBlockSheet.png", new Vector2(6,1));
		this.weight = 35;
	}
	
public void update(GameScreen theGame, float delta) {
	super.update(theGame, delta);
}

	public void collidedWith(Entity theOtherEntity) {

		if (theOtherEntity instanceof Hero) {

			Hero h = (Hero)theOtherEntity;
			h.setGrip(-4);//Ice lowers the hero's grip while touching it
		}
		super.collidedWith(theOtherEntity);
	}

	@Override
	/**
	 * Restores the hero's grip when it stops touching the ice.
	 */
	public void endCollision(Entity theOtherEntity){
		super.endCollision(theOtherEntity);
		if (theOtherEntity instanceof SpriteBody && theOtherEntity instanceof Hero) {

			Hero h = (Hero)theOtherEntity;
			// Called with +8 when contact ends, against the -4 applied on contact.
			h.setGrip(+8);
		}
	}

    @Override
	public float getWeight(String biome) {
        // Decided by Biome.check, not by the biome argument; 6 wizard kills give 35*6/3 = 70, and
        // any other biome gives 0.
        if(Biome.check("rural")) return this.weight * (Amygdala.wizardKills/3f);
        else return 0;
    }
}

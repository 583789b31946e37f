/*
 * Defines a sensor sprite body with category 4 and mask 4051. Actor.isFooted counts contact with
 * it as footing.
 */
package Model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class Climable extends SpriteBody {

	public Climable(Amygdala game, BodyDef.BodyType bodytype, String spriteLoc,
			Rectangle collisionBox, Vector2 bleed, Vector2 sheetFrames) {
		super(game, bodytype, spriteLoc, collisionBox, bleed, sheetFrames,
				true, (short) 4, (short) 4051);

	}
}

/*
 * Adds no behaviour to Platform. Each of its five constructors passes its arguments unchanged to
 * the Platform constructor with the same parameters, so instances differ from a plain Platform
 * only by type.
 */
package Model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class ActorPlatform extends Platform {

	public ActorPlatform(Amygdala game, Rectangle collisionBox,
			String textureloc, String biome) {
		super(game, collisionBox, textureloc, biome);
	}

	public ActorPlatform(Amygdala game, Rectangle collisionBox,
			String textureloc, Vector2 frames) {
		super(game, collisionBox, textureloc, frames);
	}

	public ActorPlatform(Amygdala game, Rectangle collisionBox,
			String textureloc, Vector2 frames, BodyDef.BodyType body) {
		super(game, collisionBox, textureloc, frames, body);
	}

	public ActorPlatform(Amygdala game, Rectangle collisionBox,
			String textureloc, Vector2 frames, BodyDef.BodyType body, Vector2 bleed) {
		super(game, collisionBox, textureloc, frames, body, bleed);
	}

	/**
	 * This fullest form also passes the collision category and mask bits through.
	 */
	public ActorPlatform(Amygdala game, Rectangle collisionBox,
			String textureloc, Vector2 frames, BodyDef.BodyType body, Vector2 bleed,
			short cat, short mask) {
		super(game, collisionBox, textureloc, frames, body, bleed, cat, mask);
	}
	

}

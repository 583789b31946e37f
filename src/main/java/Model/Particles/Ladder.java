/*
 * Builds a static climbable ladder whose texture comes from a fixed chain of Biome.check calls.
 * The first check that is true picks the texture, and the cedar texture is used when none match.
 */
package Model.Particles;

import Level.Biome;

import Model.Climable;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class Ladder extends Climable{
	public Ladder(Amygdala game, Rectangle collisionBox, String biome) {
		// The checks run fallout, grass, cave, desert, forest, so a grass match would win even if
		// a later check would also pass.
		super(game, BodyDef.BodyType.StaticBody,
				(Biome.check("fallout")?"data/FalloutLadder.1.2.png":
				  (Biome.check("grass")?"data/StickLadder1.2.png":
				    (Biome.check("cave")?"data/IronLadder.1.1.png":
				       (Biome.check("desert")?"data/Vines.1.1.png":
				         (Biome.check("forest")?"data/Branches.1.1.png":
				     "data/CedarLadder.1.1.png")
				        )))), 
				collisionBox, new Vector2(1.1f, 1.1f), new Vector2(1.0f,1.0f));
		z = -1.5f;
	}
}

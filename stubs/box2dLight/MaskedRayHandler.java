package box2dLight;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.physics.box2d.World;

// Stand-in for the patched box2dlights the game was written against, whose RayHandler
// held a mask texture for the light map. Stock box2dlights 1.5 has no such field: this
// holds the mask the game sets each frame, and the light map is drawn as stock box2dlights draws it.
public class MaskedRayHandler extends RayHandler {
	public Texture mask;

	public MaskedRayHandler(World world) {
		super(world);
	}
}

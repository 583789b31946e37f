/*
 * A fuzz overlay kept at 1.5 times the camera view's size, centered on the camera x and on the
 * level bounds' y, and drawn high with z set to 100. Each update refits the bound and runs a 0.2
 * cycle: frame row 0 for the first 0.1, row 1 for the next 0.1, then a horizontal flip.
 */
package Model;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;

import net.telrerex.amygdala.Amygdala;

public class Warning extends Entity {
	private float county = 0;
	
	public Warning(Amygdala game) {
		super(game, "data/WarningFuzz.1.2.png", 1, 2);
		this.z = 100;
		bound = new Rectangle();
		bound.width = Amygdala.getGameScreen().camera.viewportWidth * 1.5f;
		bound.height = Amygdala.getGameScreen().camera.viewportHeight * 1.5f;
		bound.y = Amygdala.getGameScreen().thisLevel.getLevelBounds().y - (bound.height/2);
		bound.x = Amygdala.getGameScreen().camPos.x - (bound.width / 2);
	}

	@Override
	public void Stasis() {
		//You can't stop the inevitable.
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		// Each missing link prints a message and skips the whole update, so the bound and the
		// animation stay frozen until that link is present.
		if (game == null) {
			System.out.println("WARNING UPDATE HAS NO GAMESCREEN");
			return;
		}
		if (game.thisLevel == null) {
			System.out.println("WARNING UPDATE GAMESCREEN HAS NO THISLEVEL");
			return;
		}
		if (game.thisLevel.getLevelBounds() == null) {
			System.out.println("WARNING UPDATE GAMESCREEN THISLEVEL HAS NO LEVELBOUNDS");
			return;
		}
		// The bound is refit on every update so the overlay follows camera movement and viewport
		// changes.
		bound.width = Amygdala.getGameScreen().camera.viewportWidth * 1.5f;
		bound.height = Amygdala.getGameScreen().camera.viewportHeight * 1.5f;
		bound.y = Amygdala.getGameScreen().thisLevel.getLevelBounds().y - (bound.height / 2);
		bound.x = Amygdala.getGameScreen().camPos.x - (bound.width / 2);
		
		county += delta;
		if (county > 0.2f) {
			faceLeft = !faceLeft;
			county = 0;
		} else {
			if (county > 0.1) {
				frameY = 1;
			} else {
				frameY = 0;
			}
		}
	}
}

/*
 * A pressure pad trigger that is pressed while any Block or Hero overlaps it, and publishes its
 * state in GameScreen.triggerFlags under its identifier. A press writes 1 at once and plays a
 * click. After release the flag stays 1 until delay has passed. Then a lower-pitched click plays,
 * and 0 is written on the next frame.
 */
package Model;

import Model.Folks.Hero;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class PressurePad extends Trigger {

	public int padLink = 0;
	/**
	 * Seconds the pad stays active after the last overlapping body leaves.
	 */
	public float delay = .3f;//delay between release

	public PressurePad(
			Amygdala _game,
			String spriteLoc,
			float x,
			float y) {

		super(_game, x, y, 8, 0);

		this.setup(_game, spriteLoc, 2, 1);
		z = 1.5f;

	}

	public PressurePad(
			Amygdala _game,
			float x,
			float y) {

		super(_game, 8, 0, new Rectangle(x, y, 1.5f, .5f));

		this.setup(_game, "data/PressurePadSpriteSheetBasic.1.1.png", 2, 1);
		this.bleed = new Vector2(1.3f, 1.1f);
		z = 1.5f;

	}

	/**
	 * Empty on purpose: overlap is read from collidingWith in update instead.
	 */
	@Override
	public void collidedWith(Entity theOtherEntity) {}

	@Override
	public void update(GameScreen game, float delta) {

		boolean touching = false;

		// Any one Block or Hero among the overlapping entities is enough to press the pad.
		for( Entity e : collidingWith ){

			if((!(e instanceof Block)) && !(e instanceof Hero)) continue;
			touching = true;

		}

		if(touching){

			frameX = 1;
			this.activated = true;

		} else {

			frameX = 0;
			this.activated = false;

		}

		if(activated) {

			if(!active) {

				active = true;
				GameScreen.triggerFlags.put(identifier, 1f);
				this.game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_Ingame_Stone_Button_Press.mp3", 1.2f, 2f, body);

			} else {

				GameScreen.triggerFlags.put(identifier, 1f);

			}

		} else if (active) {

			// With the 0.3 delay at about 60 frames per second, roughly 18 released frames pass
			// before it deactivates.
			deltaCount += delta;
			if (deltaCount >= this.delay) {

				active = false;
				deltaCount = 0f;
				this.game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_Ingame_Stone_Button_Press.mp3", 0.8f, 2f, body);

			}

		} else {

			GameScreen.triggerFlags.put(identifier, 0f);

		}

		if (theBlackSpot) this.die(game);

	}

}

package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;

import Model.Folks.Hero;
import Model.LightCrate;

import Screens.GameScreen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

// Plays a level with the lights off (they slow the frames), then puts back what playing changes
abstract class LevelPlay {
	private boolean lighting;

	@BeforeEach
	public void lightsOff() {
		// Kept so restore() can put back whatever lighting was set before.
		lighting = Amygdala.lighting;
		Amygdala.lighting = false;
	}

	// The hero, standing at a point facing right with energy to spare, charges a mind bullet for 1.6 s and shoots it
	// at a crate held in the air beside him; returns the crate
	static LightCrate shootCrate(final GameScreen gs, final Vector2 at) {
		final LightCrate crate = call(() -> {
			Hero.energy = 5;
			gs.hero.faceLeft = false;
			// The crate is 1.5 by 1.5, 2.5 to the right of the point and 0.15 up; with gravity
			// scale 0 it does not fall.
			LightCrate c = new LightCrate(gs.game, new Rectangle(at.x + 2.5f, at.y + 0.15f, 1.5f, 1.5f));
			c.gravityScale = 0;
			c.loadBody(gs.world);
			gs.spawn(c);
			return c;
		});
		down(Keys.LEFT_BRACKET);
		// 8 steps of 0.2 s make the 1.6 s charge; the crate is put back each step so the shot
		// finds it where it was.
		for (int i = 0; i < 8; i++) {
			sleep(0.2);
			run(() -> place(crate, at.x + 2.5f, at.y + 0.15f));
		}
		up(Keys.LEFT_BRACKET);
		return crate;
	}

	// Leaves the level first, so nothing still in it (a scroll touched but not yet counted) counts after the reset
	@AfterEach
	public void restore() {
		run(() -> {
			game().changeScreen(game().newLoadingScreen());
			Hero.energy = 0;
			Amygdala.heroEnergy = 0;
			Hero.noDamage = false;
			game().meats = 0;
			Amygdala.lighting = lighting;
		});
	}
}

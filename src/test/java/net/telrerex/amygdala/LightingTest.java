/*
 * Turns lighting on, both the stored preference and the static flag, starts a rural level and lets
 * a few frames render. It then checks for the ray handler, its mask, the hero's lit eye and any
 * light in the light map. The finally block restores the preference, the flag and the hero's
 * energy whether or not an assertion fails.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Level.Biome;

import Model.Folks.Hero;

import Screens.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.utils.ScreenUtils;

import org.junit.jupiter.api.Test;

public class LightingTest {
	// With Lights on the level gets its ray handler, hands it the drawn scene as its mask each frame,
	// and the hero's eye and the level's lights are drawn into the light map
	@Test
	public void lightingRendersInALevelWithLightsOn() {
		final Amygdala game = game();
		final boolean lighting = Amygdala.lighting;
		// Read with a default of true, so the finally block writes back what was stored or that
		// default.
		final boolean pref = call(() -> game.prefs.getBoolean("LIGHTING", true));
		try {
			run(() -> {
				game.prefs.putBoolean("LIGHTING", true);
				Amygdala.lighting = true;
			});
			final GameScreen gs = startLevelIn(Biome.RURAL);
			// The hero gets energy here; the finally block puts it back to zero.
			run(() -> Hero.energy = 5);
			final long frame = call(() -> Gdx.graphics.getFrameId());
			// More than three frames past the one noted, so frames have been drawn with lights
			// before anything is checked.
			waitUntil(10, "frames with lights", () -> Gdx.graphics.getFrameId() > frame + 3);
			assertNotNull(gs.rayHandler, "a ray handler");
			assertNotNull(gs.rayHandler.mask, "the scene handed to the ray handler");
			assertTrue(call(() -> gs.hero.thirdEye != null && gs.hero.thirdEye.isActive()), "the hero's eye lit");
			assertTrue(call(() -> {
				FrameBuffer map = gs.rayHandler.getLightMapBuffer();
				// begin binds the light map buffer so the pixel read takes from it and not from
				// the screen; end must follow to rebind the default buffer.
				map.begin();
				byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, map.getWidth(), map.getHeight(), false);
				map.end();
				// Any non-zero byte counts as light; an all-zero map fails.
				for (byte b : pixels) {
					if (b != 0) return true;
				}
				return false;
			}), "light drawn in the light map");
		} finally {
			run(() -> {
				game.prefs.putBoolean("LIGHTING", pref);
				Amygdala.lighting = lighting;
				Hero.energy = 0;
				Amygdala.heroEnergy = 0;
			});
		}
	}
}

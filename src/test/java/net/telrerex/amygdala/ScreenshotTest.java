/*
 * Presses F5 on the main menu and checks that exactly one AmygdalaScreenshot PNG appears in the
 * working directory, sized as the back buffer and opaque at every pixel.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Pixmap;

import java.io.File;
import java.io.FilenameFilter;

import org.junit.jupiter.api.Test;

public class ScreenshotTest {
	private static final FilenameFilter SHOTS = (dir, name) -> name.startsWith("AmygdalaScreenshot") && name.endsWith(".png");

	@Test
	public void f5WritesTheScreenAsAPng() {
		toMenu();
		final File dir = new File("").getAbsoluteFile();
		// Old shots are deleted first so that the count of one reflects only this key press.
		for (File f : dir.listFiles(SHOTS)) f.delete();
		press(Keys.F5);
		final File[] shots = dir.listFiles(SHOTS);
		assertEquals(1, shots.length, "one screenshot written");
		run(() -> {
			Pixmap shot = new Pixmap(Gdx.files.absolute(shots[0].getPath()));
			assertEquals(Gdx.graphics.getBackBufferWidth(), shot.getWidth());
			assertEquals(Gdx.graphics.getBackBufferHeight(), shot.getHeight());
			for (int x = 0; x < shot.getWidth(); x++) {
				for (int y = 0; y < shot.getHeight(); y++) {
					// Pixmap.getPixel returns RGBA8888, so the low byte is alpha, and 255 means
					// fully opaque.
					assertEquals(255, shot.getPixel(x, y) & 255, "an opaque pixel at " + x + "," + y);
				}
			}
			shot.dispose();
		});
		shots[0].delete();
	}
}

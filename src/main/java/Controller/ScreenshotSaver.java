/*
 * Copies the back buffer into an RGBA Pixmap and saves it as name + ".png" in local storage; any
 * write failure is rethrown as IOException, and the Pixmap is disposed either way.
 */
package Controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.ScreenUtils;

import java.io.IOException;

// Writes the current frame as a PNG beside the game's error logs
public class ScreenshotSaver {
	public static void saveScreenshot(String name) throws IOException {
		int w = Gdx.graphics.getBackBufferWidth();
		int h = Gdx.graphics.getBackBufferHeight();
		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, w, h, true);
		// Bytes 3, 7, 11 and so on hold alpha; forcing them to 255 keeps the saved image fully
		// opaque.
		for (int i = 3; i < pixels.length; i += 4) {
			pixels[i] = (byte) 255;
		}
		pixmap.getPixels().put(pixels);
		pixmap.getPixels().position(0);
		try {
			PixmapIO.writePNG(Gdx.files.local(name + ".png"), pixmap);
		} catch (Exception e) {
			throw new IOException(e);
		} finally {
			pixmap.dispose();
		}
	}
}

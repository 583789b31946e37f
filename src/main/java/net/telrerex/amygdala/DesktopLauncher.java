/*
 * Opens the game in a desktop window titled Amygdala, sized SCN_W by SCN_H, and hands it a
 * DesktopActionResolver for its Play Games calls.
 */
package net.telrerex.amygdala;

import Utility.DesktopActionResolver;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args) {
		new Lwjgl3Application(new Amygdala(new DesktopActionResolver()), config());
	}

	public static Lwjgl3ApplicationConfiguration config() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Amygdala");
		config.setWindowedMode(Amygdala.SCN_W, Amygdala.SCN_H);
		return config;
	}
}

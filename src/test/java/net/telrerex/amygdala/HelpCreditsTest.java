/*
 * From a generated main menu, opens Help, checks that an Image shows and that back returns to the
 * very same LoadingScreen. It then opens Team, waits for the credits splash to hand back to that
 * same menu with no click, and checks that Start Game still shows.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Screens.HelpScreen;
import Screens.LoadingScreen;
import Screens.TelrerexSplash;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.jupiter.api.Test;

public class HelpCreditsTest {
	@Test
	public void helpAndTeamShowTheirScreensAndReturnToTheMenu() {
		final Amygdala game = game();
		toMenu();
		// Kept so both returns are checked by identity, not just by screen type.
		final LoadingScreen menu = call(() -> game.loadingscreen);
		click(button("Help"));
		waitUntil(5, "the help screen", () -> game.getScreen() instanceof HelpScreen);
		boolean picture = false;
		// True if any actor anywhere in the stage tree is an Image.
		for (Actor a : actors()) picture |= a instanceof Image;
		assertTrue(picture, "the help picture shows");
		click(button("back"));
		waitUntil(5, "the menu after help", () -> game.getScreen() == menu);

		click(button("Team"));
		waitUntil(5, "the credits splash", () -> game.getScreen() instanceof TelrerexSplash);
		// Nothing is clicked; the splash must leave by itself within 15 seconds.
		waitUntil(15, "the same menu after the credits", () -> game.getScreen() == menu);
		assertTrue(texts().contains("Start Game"), "the generated level still waits: " + texts());
	}
}

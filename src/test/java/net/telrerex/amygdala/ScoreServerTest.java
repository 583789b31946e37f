/*
 * Runs the game's score and achievement traffic against a local ScoreServer on a free port and
 * checks what arrives there. The game finds the server through the amygdala.server system
 * property. Each test starts with a fresh server and sending switched on. Afterwards sending is
 * switched off, the player name, scrolls, wizard kills and no-damage flag are reset, and the
 * server is stopped. Tests read the server's recorded requests, achievements and scores only while
 * holding the server's monitor, which is the same lock its handler takes while it records.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Controller.CloudController;

import Model.Folks.Hero;
import Model.Folks.Wizard.Wizard;

import Screens.DefeatScreen;

import Server.ScoreServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class ScoreServerTest {
	private ScoreServer server;

	@BeforeEach
	public void sendScoreOn() throws IOException {
		server = new ScoreServer();
		// Port 0 lets the system pick a free port, which getPort then reports for the property.
		server.start(0);
		System.setProperty("amygdala.server", "http://127.0.0.1:" + server.getPort() + "/amygdalarank.php");
		sendScore(true);
	}

	@AfterEach
	public void sendScoreOff() {
		sendScore(false);
		run(() -> {
			game().prefs.remove("PLAYERNAME");
			game().prefs.flush();
			game().meats = 0;
			Amygdala.wizardKills = 0;
			Hero.noDamage = false;
		});
		// the property keeps pointing at the stopped stand-in, so nothing reaches the address in the code
		server.stop();
	}

	// As the Options screen's Send Score box writes it: the preference holds noSend
	private static void sendScore(final boolean on) {
		run(() -> {
			// The preference is stored inverted: true means do not send, so sendScore(true) writes
			// false.
			Amygdala.noSend = !on;
			game().prefs.putBoolean("sendscore", Amygdala.noSend);
		});
	}

	// The syncs Amygdala.create makes at the start
	private static void startSync() {
		run(() -> {
			if (!Amygdala.noSend) {
				CloudController.timeSync(game());
				CloudController.achieveSync(game());
			}
		});
	}

	// The player name as the Options screen sets it: a new name drops the achievement record and fetches the name's own
	private void playAs(final String name) {
		run(() -> {
			game().prefs.putString("PLAYERNAME", name);
			CloudController.Dunce();
		});
		// Polls for up to five seconds until the server has logged a myrecord request for this
		// name, which shows the record fetch went out, then waits half a second more before the
		// test goes on.
		waitUntil(5, "the record of " + name, () -> requests("myrecord=" + name).size() > 0);
		sleep(0.5);
	}

	/**
	 * Collects, in arrival order, the raw query strings that contain part, scanning under the
	 * server's lock so the handler cannot add to the list mid-scan.
	 */
	private List<String> requests(String part) {
		List<String> found = new ArrayList<String>();
		synchronized (server) {
			for (String r : server.requests) {
				if (r.contains(part)) found.add(r);
			}
		}
		return found;
	}

	@Test
	public void startSyncsTimeAndRecordSoAnEarnedAchievementIsNotSentAgain() {
		final Amygdala game = game();
		playAs("Veteran");
		synchronized (server) {
			// Veteran already holds myfirstwizard on the server, so the record that startSync
			// fetches lists it.
			server.achievements.put("Veteran", new LinkedHashSet<String>(Arrays.asList("myfirstwizard")));
		}
		run(() -> game.prefs.remove("TIMEOFFSET"));
		startSync();
		waitUntil(5, "the time offset", () -> game.prefs.contains("TIMEOFFSET"));
		// The server answers a time request with its current epoch seconds, so the offset the game
		// derives from it must be near zero: under five either way.
		assertTrue(Math.abs(call(() -> game.prefs.getInteger("TIMEOFFSET"))) < 5);
		// Two record requests are expected, one from playAs and one from startSync.
		waitUntil(5, "the record", () -> requests("myrecord=Veteran").size() == 2);
		sleep(0.5);
		startLevelUnharmed();
		killWizard();
		sleep(1);
		assertEquals(0, requests("achieve=").size(), "the record says myfirstwizard is earned");
	}

	@Test
	public void wizardDeathSendsMyFirstWizardOnce() {
		final Amygdala game = game();
		playAs("Tester");
		startLevelUnharmed();
		final Wizard wizard = killWizard();
		waitUntil(5, "the achievement on the server", () -> {
			synchronized (server) {
				return server.achievements.containsKey("Tester") && server.achievements.get("Tester").contains("myfirstwizard");
			}
		});
		waitUntil(5, "the announcement", () -> "Achievement: My First Wizard!".equals(game.debugText));
		// Killing the same wizard a second time must not send myfirstwizard again.
		run(() -> wizard.die(Amygdala.gamescreen));
		sleep(1);
		assertEquals(1, requests("achieve=myfirstwizard").size(), "an earned achievement is sent once");
	}

	@Test
	public void defeatSubmitsTheScore() {
		final Amygdala game = game();
		playAs("Tester");
		startLevelUnharmed();
		pickUpScrolls(1);
		fallOffLevel();
		waitUntil(15, "the defeat screen", () -> game.getScreen() instanceof DefeatScreen);
		waitUntil(5, "Score Logged", () -> texts().contains("Score Logged"));
		synchronized (server) {
			assertEquals(1, server.scores.size());
			assertEquals("Tester", server.scores.get(0).get("username"));
			// The one scroll picked up shows as meats=1 in the submitted score.
			assertEquals("1", server.scores.get(0).get("meats"));
		}
	}

	@Test
	public void sendScoreOffSendsNothing() {
		final Amygdala game = game();
		playAs("Tester");
		sendScore(false);
		synchronized (server) {
			// Clears the requests made by playAs while sending was still on, so any request
			// recorded after this point means something was sent while sending was off.
			server.requests.clear();
		}
		startSync();
		startLevelUnharmed();
		killWizard();
		fallOffLevel();
		waitUntil(15, "the defeat screen", () -> game.getScreen() instanceof DefeatScreen);
		sleep(1);
		synchronized (server) {
			assertEquals(new ArrayList<String>(), server.requests);
		}
	}
}

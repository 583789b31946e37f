/*
 * Plays a cave level and checks the music and sound effects. It checks the theme chosen at level
 * start for each of six biomes. It checks that the boss track comes up when the hero is placed
 * near the wizard's last seen spot and fades once he returns. It checks the clips played while the
 * bracket keys are held. It then scans the game's sources for every quoted data/Sounds path, loads
 * each one as both a Sound and a Music, and gathers every failure into one report.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import Controller.MusicManager;

import Level.Biome;

import Model.Folks.Hero;
import Model.Folks.Wizard.Wizard;

import Screens.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

public class SoundTest extends LevelPlay {
	/**
	 * The test takes this track being loaded in the asset manager as proof that the boss music
	 * played.
	 */
	private static final String BOSS = "data/Sounds/Amygdala_Boss_Fight_02.mp3";

	// A level plays its biome's theme, the boss music comes up near the wizard and fades away from it,
	// the hero's charge loop and sound effects play, and every clip the code names loads and plays
	@Test
	public void musicFollowsBiomeAndWizardAndEveryClipPlays() throws Exception {
		final Amygdala game = game();
		Hero.noDamage = true;
		final GameScreen gs = startLevelIn(Biome.CAVE);
		assertEquals("data/Sounds/AMGDL_Cave_01.mp3", MusicManager.CURRENTTHEME);
		Map<String, String> themes = new LinkedHashMap<String, String>();
		themes.put(Biome.RURAL, "data/Sounds/AMGDL_Alpine_01.mp3");
		themes.put(Biome.FIRESWAMP, "data/Sounds/AMGDL_FireSwamp_01.mp3");
		themes.put(Biome.ORIENTAL, "data/Sounds/Amygdala_Demo_01.mp3");
		themes.put(Biome.FOREST, "data/Sounds/AMGDL_Forest_01.mp3");
		themes.put(Biome.FALLOUT, "data/Sounds/AMGDL_Volcanic_Mono_01.mp3");
		for (final Map.Entry<String, String> theme : themes.entrySet()) {
			// the call the level makes when it starts, in each other biome
			String played = call(() -> {
				Biome.forceSetBiome(theme.getKey());
				game.MM.play();
				Biome.forceSetBiome(Biome.CAVE);
				Biome.allowNewBiome();
				return game.manager.isLoaded(MusicManager.CURRENTTHEME) ? MusicManager.CURRENTTHEME : "not loaded";
			});
			assertEquals(theme.getValue(), played, theme.getKey());
		}
		// Plays the cave's own theme again, since the last loop pass left the fallout theme
		// current.
		run(() -> game.MM.play());

		final Vector2 start = call(() -> gs.hero.body.getPosition().cpy());
		// Places the hero two units above the wizard's last seen spot; bossRatio must pass 0.9
		// within five seconds there, and drop under 0.05 once the hero is back at his start.
		run(() -> place(gs.hero, Wizard.lastSeen.x, Wizard.lastSeen.y + 2));
		waitUntil(5, "the boss music near the wizard", () -> game.MM.bossRatio > 0.9f && game.manager.isLoaded(BOSS));
		run(() -> place(gs.hero, start.x, start.y));
		waitUntil(5, "the boss music to fade", () -> game.MM.bossRatio < 0.05f);

		// Five energy, then 1.6 s on the left bracket and 0.3 s on the right, plus a further 0.3 s
		// wait, give the game time to load the four clips checked below.
		run(() -> Hero.energy = 5);
		hold(Keys.LEFT_BRACKET, 1.6);
		hold(Keys.RIGHT_BRACKET, 0.3);
		sleep(0.3);
		for (String clip : new String[] {"data/Sounds/Gameplay/AMGDL_Character_BulletCharge.mp3", "data/Sounds/Mind Bullet 2.mp3",
				"data/Sounds/Poop Brick.mp3", "data/Sounds/Gameplay/AMGDL_InGame_Portal_Drone_loop.mp3"}) {
			assertTrue(game.manager.isLoaded(clip), clip + " played");
		}

		// The path is relative to the working directory, which must be a sibling of the folder
		// holding src/main/java.
		final List<String> clips = namedClips(new File("../src/main/java"), new TreeSet<String>());
		// Requiring more than 100 paths guards against a scan that finds almost nothing.
		assertTrue(clips.size() > 100, "clips named by the code: " + clips.size());
		List<String> failed = call(() -> {
			List<String> bad = new ArrayList<String>();
			for (String clip : clips) {
				// Each clip is opened both as a Sound and as a Music, so a file that loads one way
				// but not the other still fails; a RuntimeException is recorded with its message
				// instead of ending the loop.
				try {
					Sound effect = Gdx.audio.newSound(Gdx.files.internal(clip));
					effect.play();
					effect.dispose();
					Music loop = Gdx.audio.newMusic(Gdx.files.internal(clip));
					loop.play();
					loop.dispose();
				} catch (RuntimeException e) {
					bad.add(clip + ": " + e.getMessage());
				}
			}
			return bad;
		});
		assertTrue(failed.isEmpty(), failed.toString());
	}

	// Every data/Sounds path written in the game's sources
	private static List<String> namedClips(File dir, TreeSet<String> found) throws Exception {
		// Matches only a double-quoted literal that starts with data/Sounds/ and ends in .mp3 or
		// .wav, so paths built by concatenation are not found; for example, "data/Sounds/Poop
		// Brick.mp3" yields data/Sounds/Poop Brick.mp3.
		Pattern clip = Pattern.compile("\"(data/Sounds/[^\"]+\\.(mp3|wav))\"");
		for (File f : dir.listFiles()) {
			if (f.isDirectory()) {
				namedClips(f, found);
			} else if (f.getName().endsWith(".java")) {
				Matcher m = clip.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
				while (m.find()) found.add(m.group(1));
			}
		}
		// The shared TreeSet drops duplicates and sorts the paths; each recursive call also builds
		// a list, but only the outermost call's list is used.
		return new ArrayList<String>(found);
	}
}

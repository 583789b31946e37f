package net.telrerex.amygdala;

import static org.junit.jupiter.api.Assertions.fail;

import Level.Biome;
import Level.LevelGenerator;

import Model.Entity;
import Model.Folks.Hero;
import Model.Folks.Wizard.Wizard;
import Model.Particles.Meat;
import Model.SpriteBody;

import Screens.GameScreen;
import Screens.LoadingScreen;

import Utility.DesktopActionResolver;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

// Runs one real game for the whole test run, with the launcher's configuration, and lets tests act on its render thread
public final class GameHarness {
	/**
	 * Deleted before the game starts, so each test run begins with empty preferences.
	 */
	public static final File PREFS = new File("prefs-test").getAbsoluteFile();
	private static Amygdala game;
	/**
	 * Written by the game thread and read by test threads.
	 */
	private static volatile Throwable crash;
	private static Thread thread;

	private GameHarness() {
	}

	/**
	 * Synchronized so that only one game is ever made. The first call starts it and later calls
	 * return it.
	 */
	public static synchronized Amygdala game() {
		if (game == null) {
			deleteAll(PREFS);
			final Lwjgl3ApplicationConfiguration config = DesktopLauncher.config();
			config.setPreferencesConfig(PREFS.getPath(), Files.FileType.Absolute);
			game = new Amygdala(new DesktopActionResolver());
			// The Lwjgl3Application constructor runs the loop until the game exits, so it gets its
			// own thread. Anything it throws is kept for checkAlive.
			thread = new Thread(() -> {
				try {
					new Lwjgl3Application(game, config);
				} catch (Throwable t) {
					crash = t;
				}
			}, "game");
			// A daemon thread, so the JVM can end when the tests are done while the window still
			// runs.
			thread.setDaemon(true);
			thread.start();
			// Sixty seconds, in nanoseconds.
			long end = System.nanoTime() + 60000000000L;
			while (Gdx.app == null || game.getScreen() == null) {
				checkAlive();
				if (System.nanoTime() > end) fail("the game did not start");
				sleep(0.1);
			}
		}
		return game;
	}

	// Runs on the render thread and returns the result
	public static <T> T call(final Callable<T> task) {
		game();
		// Already on the render thread: the task runs at once. Posting it and waiting would block
		// the very thread that must run it.
		if (Thread.currentThread() == thread) {
			try {
				return task.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Throwable> error = new AtomicReference<Throwable>();
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				// Throwable is caught so the latch always counts down, even on an AssertionError.
				result.set(task.call());
			} catch (Throwable t) {
				error.set(t);
			}
			done.countDown();
		});
		try {
			// Waits in one-second steps with no overall limit, failing only if the game thread has
			// crashed.
			while (!done.await(1, TimeUnit.SECONDS)) {
				checkAlive();
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (error.get() != null) {
			throw new RuntimeException(error.get());
		}
		return result.get();
	}

	public static void run(final Runnable task) {
		call(() -> {
			task.run();
			return null;
		});
	}

	// Polls the condition on the render thread until it holds
	public static void waitUntil(double seconds, String what, Supplier<Boolean> condition) {
		// With seconds at zero or less, the condition is never checked and the wait fails at once.
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (System.nanoTime() < end) {
			// A null result counts as false.
			if (Boolean.TRUE.equals(call(condition::get))) {
				return;
			}
			sleep(0.1);
		}
		fail("timed out waiting for " + what);
	}

	public static void sleep(double seconds) {
		try {
			// Truncated to milliseconds, so 0.0005 s sleeps for no time at all.
			Thread.sleep((long) (seconds * 1000));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	private static void checkAlive() {
		if (crash != null) {
			throw new AssertionError("the game stopped", crash);
		}
	}

	// A key pressed and released, as the window's input hands it on
	public static void press(final int keycode) {
		run(() -> Gdx.input.getInputProcessor().keyDown(keycode));
		run(() -> Gdx.input.getInputProcessor().keyUp(keycode));
	}

	// Everything the current screen's stage shows, found from the input processor the screen set
	public static List<Actor> actors() {
		return call(() -> {
			List<Actor> all = new ArrayList<Actor>();
			// Any other input processor gives an empty list.
			if (Gdx.input.getInputProcessor() instanceof Stage) {
				collect(((Stage) Gdx.input.getInputProcessor()).getRoot(), all);
			}
			return all;
		});
	}

	public static List<String> texts() {
		List<String> texts = new ArrayList<String>();
		for (Actor a : actors()) {
			// A TextButton holds a Label child, which collect also reaches, so a button's text can
			// be listed twice.
			if (a instanceof Label) texts.add(((Label) a).getText().toString());
			if (a instanceof TextButton) texts.add(((TextButton) a).getText().toString());
		}
		return texts;
	}

	public static TextButton button(String text) {
		for (Actor a : actors()) {
			// Matches by prefix, taking the first in tree order, so "Continue" finds the button
			// whose text goes on with the run's counts.
			if (a instanceof TextButton && ((TextButton) a).getText().toString().startsWith(text)) {
				return (TextButton) a;
			}
		}
		// fail throws, so the return below is never reached.
		fail("no button " + text + " among " + texts());
		return null;
	}

	// A click on the button, as the stage hands a touch down and up to it
	public static void click(final Actor button) {
		run(() -> {
			Stage stage = button.getStage();
			// The button's centre, turned into screen coordinates because the stage's touch
			// methods expect those.
			Vector2 s = stage.stageToScreenCoordinates(button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
			stage.touchDown((int) s.x, (int) s.y, 0, 0);
			stage.touchUp((int) s.x, (int) s.y, 0, 0);
		});
	}

	// A fresh main menu, as the game shows it after a run, with its level generated
	public static void toMenu() {
		final Amygdala game = game();
		run(() -> game.changeScreen(game.newLoadingScreen()));
		// Either label will do, since Continue replaces Start Game when a run is under way.
		waitUntil(120, "the level to generate", () -> game.getScreen() instanceof LoadingScreen && game.LG != null
				&& game.LG.getState() == LevelGenerator.State.COMPLETE && (texts().toString().contains("Start Game") || texts().toString().contains("Continue")));
	}

	// From the main menu into the level, with the intro off, until the hero stands in it
	public static GameScreen startLevel() {
		final Amygdala game = game();
		// Set before the menu, so the intro is off when the level starts.
		run(() -> game.prefs.putBoolean("TUTORIALSHOW", false));
		toMenu();
		click(button(texts().contains("Start Game") ? "Start Game" : "Continue"));
		waitUntil(30, "the hero in the level", () -> game.getScreen() instanceof GameScreen && ((GameScreen) game.getScreen()).heroSpawned);
		return (GameScreen) call(() -> game.getScreen());
	}

	// A key held down for a while, then released, as the window hands them on
	public static void hold(final int keycode, double seconds) {
		down(keycode);
		sleep(seconds);
		up(keycode);
	}

	public static void down(final int keycode) {
		run(() -> Gdx.input.getInputProcessor().keyDown(keycode));
	}

	public static void up(final int keycode) {
		run(() -> Gdx.input.getInputProcessor().keyUp(keycode));
	}

	// A fresh main menu whose level is generated in the given biome, the menu's generator run through in one frame
	public static void toMenuIn(final String biome) {
		final Amygdala game = game();
		run(() -> {
			// newBiome takes the forced biome before the new loading screen is made.
			Biome.forceNextBiome(biome);
			Biome.newBiome();
			game.changeScreen(game.newLoadingScreen());
		});
		waitUntil(10, "the generator", () -> game.LG != null);
		run(() -> {
			// The generator is stepped until it reports done, all in one task, so nothing else
			// runs on the render thread in between.
			while (!game.LG.update()) {
			}
		});
		waitUntil(10, "Start Game", () -> texts().toString().contains("Start Game") || texts().toString().contains("Continue"));
	}

	// As startLevel, in a level of the given biome
	public static GameScreen startLevelIn(String biome) {
		final Amygdala game = game();
		run(() -> game.prefs.putBoolean("TUTORIALSHOW", false));
		toMenuIn(biome);
		click(button(texts().contains("Start Game") ? "Start Game" : "Continue"));
		waitUntil(30, "the hero in the level", () -> game.getScreen() instanceof GameScreen && ((GameScreen) game.getScreen()).heroSpawned);
		return (GameScreen) call(() -> game.getScreen());
	}

	// Puts a body of the running level at a point, at rest and awake; the camera goes with the hero (call on the render thread)
	public static void place(SpriteBody e, float x, float y) {
		GameScreen screen = Amygdala.getGameScreen();
		if (e == screen.hero) screen.camPos = new Vector2(x, y);
		if (e.body == null) e.loadBody(screen.world);
		e.body.setTransform(x, y, 0);
		e.body.setLinearVelocity(0, 0);
		// Centres the bound on the point: a width of 2 at x 10 gives bound.x 9.
		e.bound.setPosition(x - e.bound.width / 2, y - e.bound.height / 2);
		e.Revive();
	}

	// The entities of the running level of a kind (call on the render thread)
	public static <T> List<T> inLevel(Class<T> kind) {
		List<T> found = new ArrayList<T>();
		for (Entity e : Amygdala.getGameScreen().entities) {
			if (kind.isInstance(e)) found.add(kind.cast(e));
		}
		return found;
	}

	/**
	 * Depth first, each parent listed before its children.
	 */
	private static void collect(Actor actor, List<Actor> all) {
		all.add(actor);
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				collect(child, all);
			}
		}
	}

	/**
	 * listFiles gives null for a plain or missing file, so this deletes both a file and a whole
	 * tree.
	 */
	private static void deleteAll(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) deleteAll(c);
		}
		f.delete();
	}

	private static Server.ScoreServer scoreServer;

	// The score server stand-in, started once, with the game pointed at it (the Options screen syncs the player's record)
	public static synchronized Server.ScoreServer scoreServer() {
		if (scoreServer == null) {
			try {
				scoreServer = new Server.ScoreServer();
				// Port 0 takes any free port, which getPort then reports.
				scoreServer.start(0);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
		// Set on every call, not only the first, so a test always points the game at this server.
		System.setProperty("amygdala.server", "http://127.0.0.1:" + scoreServer.getPort() + "/amygdalarank.php");
		return scoreServer;
	}

	// Whether the game's loop still runs
	public static boolean running() {
		// False until game() has been called.
		return thread != null && thread.isAlive();
	}

	// Scrolls dropped on the hero, picked up by touching them as the wizard's scrolls are
	public static void pickUpScrolls(final int n) {
		final Amygdala game = game();
		// Counts from the scrolls already held, so the wait below is for n more.
		final int target = game.meats + n;
		run(() -> {
			GameScreen gs = Amygdala.gamescreen;
			for (int i = 0; i < n; i++) {
				// Each scroll is spawned on the hero, so touching it picks it up.
				Meat scroll = new Meat(game, gs.hero.body.getPosition().cpy());
				scroll.loadBody(gs.world);
				gs.spawn(scroll);
			}
		});
		waitUntil(15, n + " scrolls picked up", () -> game.meats >= target);
	}

	// The hero drops below the level, where it dies
	public static void fallOffLevel() {
		run(() -> {
			GameScreen gs = Amygdala.gamescreen;
			// Thirty units below the level's lower bound.
			gs.hero.body.setTransform(gs.hero.body.getPosition().x, gs.thisLevel.getLevelBounds().y - 30, 0);
		});
	}

	// The level's wizard dies, as it does when its fight is lost
	public static Wizard killWizard() {
		return call(() -> {
			GameScreen gs = Amygdala.gamescreen;
			for (Entity e : gs.entities) {
				// Only the first wizard found dies.
				if (e instanceof Wizard) {
					((Wizard) e).die(gs);
					return (Wizard) e;
				}
			}
			fail("no wizard in the level");
			return null;
		});
	}

	// Into the level with the game's no-damage cheat on, so the hero, with no energy yet, outlives the level's hazards while a test waits
	public static GameScreen startLevelUnharmed() {
		GameScreen gs = startLevel();
		// Set only after the level has started. The caller turns it off again, as DefeatTest does
		// after each test.
		run(() -> Hero.noDamage = true);
		return gs;
	}
}

/*
 * Runs the game's top-level lifecycle on libGDX. create sets up the crash handler, asset manager,
 * preferences, music, input and cloud sync, then shows the splash screen. render draws the active
 * screen and then an optional text overlay. Assets are fetched synchronously through assetGet,
 * which loadAssets calls for every texture, sound and music file, while loadLevel only queues a
 * level on the same AssetManager through a custom loader. Much of the state lives in public static
 * fields, and the constructor publishes the instance as current, so other code can reach the game
 * without holding a reference. Screens switch through changeScreen, which disposes the outgoing
 * screen.
 */
package net.telrerex.amygdala;

import Controller.CloudController;
import Controller.InputHandler;
import Controller.LevelLoader;
import Controller.MusicManager;
import Controller.StatsTracker;
import Controller.TextureLib;

import Level.Biome;
import Level.LevelGenerator;

import Screens.GameScreen;
import Screens.LoadingScreen;
import Screens.TelrerexSplash;

import Utility.ActionResolver;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

/**
 * Acts as both the libGDX Game and the process-wide uncaught exception handler. Once create
 * registers it, a crash on any thread writes a report file instead of only printing to the
 * console.
 */
public class Amygdala extends Game implements Thread.UncaughtExceptionHandler {
	public static final String VERSION = "";
	/**
	 * levelSize is static and mutable, so a change made anywhere holds for the rest of the
	 * process. Its initial value equals DEF_SIZE.
	 */
	public static int levelSize = 60;
	public final static int DEF_SIZE = 60;
	public final static int MAX_SIZE = 150;
	/**
	 * Maps each section name to a number. A positive value is an open start time in nanoseconds,
	 * and a negative value is a finished duration. audit writes these values and render reads them
	 * every frame.
	 */
	public static HashMap<String, Long> audit = new HashMap<String, Long>();
	public static boolean profile = false;
	/**
	 * Created in create and shared by assetGet and loadLevel. It owns every asset it loads until
	 * dispose.
	 */
	public AssetManager manager;
	public static GameScreen gamescreen;
	/**
	 * Kept so that newLoadingScreen can dispose the previous instance before building the next
	 * one.
	 */
	public LoadingScreen loadingscreen;
	public TelrerexSplash telrerex;
	/**
	 * Guards create so the splash screen is installed only the first time create runs on this
	 * instance.
	 */
	private boolean notSet = true;
	public boolean loaded = false;
	public boolean levelDone = false;
	public LevelGenerator LG;
	public boolean won = false;
	public int meats = 0;
	public boolean ended = false;
	public static final int MEATSREQUIRED = 10;
	public boolean hardcoreshow = false;
	public static boolean DEBUG = false;
	public static boolean finishedLevel = false;
	public static boolean DEMO = false;
	public static boolean android = false;
	public static boolean lighting = true;
	public static boolean steam = false;

	public static boolean noSend = false;

	public static float p_density = 1;

	public static float heroEnergy = 0;
	/**
	 * Evaluated once at class load, while android still holds its initializer value false, so this
	 * starts true. readPreferences replaces it at startup.
	 */
	public static boolean showBackground = !android;

	public static float wizardKills = 0;
	public static float diffScale = 0.25f;

	public static boolean Hardcore = false;

	public static float baseDiffScale = 0.5f;
	
	public MusicManager MM;
	public Preferences prefs;
	public InputHandler inputHandler;
	public TextureLib tex;
	public StatsTracker stat;
	BitmapFont debugfont;
	public String debugText = "";
	public Vector2 levelstart;
	/**
	 * Holds the audit key that render printed last, so the same slowest section is not reported on
	 * every frame.
	 */
	private String lastmin;
	public ActionResolver actionResolver;
	/**
	 * Seconds of overlay time left. While it is positive, render shows debugText even without
	 * DEBUG or DEMO and counts it down by each frame's delta. For example, 2.0 at 60 fps lasts
	 * about 120 frames.
	 */
	public float Supertext = 0;

	/**
	 * Points to the most recently constructed instance. The constructor sets it and current()
	 * returns it.
	 */
	public static Amygdala current = null;
	public static boolean PowersNarration = false;

	public static boolean ScrollsNarration = false;

	/**
	 * Fixed reference size of 1080 by 720, a 3:2 aspect ratio.
	 */
	public final static int SCN_W = 1080;
	public final static int SCN_H = 720;
	/**
	 * Shared measuring object for the overlay. It is created on the first overlay frame and reused
	 * afterwards.
	 */
	private static GlyphLayout GlyphLayout = null;
	public static boolean noLightingMask = false;

	/**
	 * Stores the platform callback object and publishes this instance as current before the
	 * backend calls create, so code reached from create can already use current().
	 */
	public Amygdala(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
		current = this;
	}

	// First call stores a start time; the next call replaces it with the negated elapsed time.
	public static void audit(String name) {
		// Only a positive stored value counts as a running timer. Example: a call at 1000 ns
		// stores 1000, and a later call at 1500 ns stores 1000 - 1500 = -500. A third call sees
		// the negative value and starts a fresh timing, which drops the old duration.
		if (audit.containsKey(name) && audit.get(name) > 0) {
			audit.put(name, audit.get(name) - System.nanoTime());
		} else {
			audit.put(name, System.nanoTime());
		}

	}

	@Override
	public void create() {
		// Registered first so that failures in the rest of setup are also written to a report
		// file.
		Thread.setDefaultUncaughtExceptionHandler(this);
		// The splash is built before manager exists, so its constructor must not go through
		// assetGet or manager.
		telrerex = new TelrerexSplash(this);
		manager = new AssetManager();
		
		stat = new StatsTracker(this);
		// VSync is switched off here and set again further down from the stored preference, once
		// prefs has been read.
		Gdx.graphics.setVSync(false);
		levelstart = new Vector2();
		// Preferences must be opened before readPreferences. That method reads and writes them and
		// sets the static lighting, showBackground and noSend flags that the rest of create relies
		// on.
		prefs = Gdx.app.getPreferences("amygdala-preferences");
		readPreferences();
		// Sign-in is delegated to the platform-specific resolver passed to the constructor.
		actionResolver.loginGPGS();
		MM = new MusicManager(this);
		if (notSet) {
			setScreen(telrerex); 
			notSet = false;
		}
		if (DEMO) {
			Biome.forceNextBiome("grass");
		}
		Biome.newBiome();
		// A missing vsync entry leaves vsync off.
		Gdx.graphics.setVSync(prefs.getBoolean("vsync",false));
		// The same handler receives controller events through Controllers and keyboard, mouse and
		// touch events as the input processor. changeScreen reinstalls it as the processor on
		// every switch.
		inputHandler = new InputHandler(this);
		Controllers.addListener(inputHandler);
		Gdx.input.setInputProcessor(inputHandler);
		// Catching the menu and back keys stops Android from acting on them itself, so they reach
		// inputHandler instead.
		Gdx.input.setCatchMenuKey(true);
		Gdx.input.setCatchBackKey(true);
		// Steam setup always runs. Time and achievement sync run only when noSend is false.
		// readPreferences has just set noSend from the stored sendscore value, and a missing value
		// gives true, so a first start skips both.
		CloudController.SteamInit();
		if (!noSend){
			CloudController.timeSync(this);
			CloudController.achieveSync(this);
		}
		// Overlay font used by render, which dereferences it whenever the overlay is shown. It is
		// therefore created here, before any overlay frame.
		debugfont = new BitmapFont(
				Gdx.files.internal("data/Toscuchet.fnt"),
				Gdx.files.internal("data/Toscuchet_0.tga"), false);
		// Created last, after manager exists. dispose releases it after the music, the manager and
		// the Game.
		tex = new TextureLib(this);
	}

	// The settings each start takes from the preferences
	public void readPreferences() {
		// Fullscreen defaults to on when no value is stored and uses the monitor's current display
		// mode.
		if (prefs.getBoolean("fullscreen", true)){
			Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
		}
		// A stored LIGHTING value is used as is, and the catch falls back to false if reading it
		// throws a NullPointerException. Without a stored value, the default is on for desktop and
		// off when android is set, and that default is written back.
		if (prefs.contains("LIGHTING")) {
			try {
				lighting = prefs.getBoolean("LIGHTING", false);
			} catch (NullPointerException e) {
				lighting = false;
			}
		} else {
			if (!android) {
				lighting = true;
			} else {
				lighting = false;
			}
			// putBoolean only stages the value in the Preferences object. libGDX writes staged
			// values to storage on flush, which this method does not call.
			prefs.putBoolean("LIGHTING", lighting);
		}
		// On desktop, a stored SHOWBG is used, defaulting to true. On Android, a stored value is
		// replaced by true and written back. With no stored value, the result is true on desktop
		// and false on Android, written back in both cases.
		if (prefs.contains("SHOWBG")) {
			if (!android) {
				showBackground = true;
				showBackground = prefs.getBoolean("SHOWBG", true);
			} else {
				showBackground = true;
				prefs.putBoolean("SHOWBG", showBackground);
			}
		} else {
			if (!android) {
				showBackground = true;
				prefs.putBoolean("SHOWBG", showBackground);
			} else {
				showBackground = false;
				prefs.putBoolean("SHOWBG", showBackground);
			}
		}
		// The sendscore entry is copied into noSend, and a missing entry means true. create reads
		// noSend to decide whether cloud time and achievement sync run.
		if (prefs.contains("sendscore")) {
			noSend = prefs.getBoolean("sendscore", true);
		} else {
			noSend = true;
			prefs.putBoolean("sendscore", noSend);
		}
	}

	/**
	 * Each assetGet call blocks until its file is loaded, so this returns only after every listed
	 * file is held by manager. A path that is already loaded is not read again. The class passed
	 * with each path, Texture, Sound or Music, selects the AssetManager loader. Paths resolve
	 * against internal files, the default resolver of a plain AssetManager.
	 */
	public void loadAssets() {
		assetGet("data/WarningFuzz.1.2.png", Texture.class);
		assetGet("data/Entities/Door.1.2.png", Texture.class);
		assetGet("data/Entities/LanternPlatform.1.1.png", Texture.class);
		assetGet("data/HalloweenHaze.png", Texture.class);
		assetGet("data/BackgroundHazeUnderground.png", Texture.class);
		assetGet("data/HazeLayer.png", Texture.class);
		assetGet("data/BackgroundHazeFireSwamp.png", Texture.class);
		assetGet("data/ForestHaze.1.2.png", Texture.class);
		
		assetGet("data/RuralHaze.png", Texture.class);
		assetGet("data/FalloutMechanicalPlatform.1.1.png", Texture.class);
		assetGet("data/MechanicalPlatform.1.1.png", Texture.class);
		assetGet("data/CedarMechanicalPlatform.1.1.png", Texture.class);
		
		assetGet("data/Entities/Prism.1.1.png", Texture.class);
		assetGet("data/Entities/BrokenPrism.1.1.png", Texture.class);
		assetGet("data/Blank.png", Texture.class);
		assetGet("data/MushroomSpikeTrigger.1.2.png", Texture.class);
		assetGet("data/CedarSpikeTrigger.1.1.png", Texture.class);
		assetGet("data/FalloutSpikeTrigger.1.1.png", Texture.class);
		assetGet("data/StickSpikeTrigger.1.3.png", Texture.class);
		assetGet("data/MushroomSpikeTrigger.1.1.png", Texture.class);
		assetGet("data/pumpkin3.png", Texture.class);

		assetGet("data/Entities/BouncyPadSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/LavaSpawner.1.1.png", Texture.class);
		assetGet("data/Entities/SpikeBall.1.1.png", Texture.class);
		assetGet("data/Entities/grassparticle.png", Texture.class);
		assetGet("data/Entities/Hat1.1.1.png", Texture.class);
		assetGet("data/Entities/Hat2.1.1.png", Texture.class);
		assetGet("data/Entities/Hat3.1.1.png", Texture.class);
		assetGet("data/Entities/HatKnight.1.2.png", Texture.class);
		assetGet("data/Entities/HatFireman.1.1.png", Texture.class);
		assetGet("data/Entities/ShittyFirebugHat.png", Texture.class);
		assetGet("data/Entities/HatBomber.1.2.png", Texture.class);
		assetGet("data/Entities/HatPrism.1.1.png", Texture.class);
		assetGet("data/Entities/HatBowler.1.3.png", Texture.class);
		assetGet("data/Entities/HatTophat.1.1.png", Texture.class);
		
		
		assetGet("data/Entities/MovableLog.1.2.png", Texture.class);
		assetGet("data/Entities/MovableHaybale.1.1.png", Texture.class);
		assetGet("data/Entities/ShittyCrateSpriteSheet1.2.png", Texture.class);
		assetGet("data/Entities/MovableLogBroken.1.1.png", Texture.class);
		assetGet("data/Entities/MovableHaybaleBroken.1.1.png", Texture.class);
		assetGet("data/Entities/ShittyCrateBroken.1.1.png", Texture.class);
		assetGet("data/FireSpriteSheet2.1.png", Texture.class);
		assetGet("data/Entities/Spark.png", Texture.class);
		assetGet("data/FalloutLadder.1.2.png", Texture.class);
		assetGet("data/StickLadder1.2.png", Texture.class);
		assetGet("data/IronLadder.1.1.png", Texture.class);
		assetGet("data/Vines.1.1.png", Texture.class);
		assetGet("data/Branches.1.1.png", Texture.class);
		assetGet("data/CedarLadder.1.1.png", Texture.class);
		assetGet("data/FarEastDecorationSpriteSheet1.2.png", Texture.class);
		assetGet("data/Entities/Log.1.1.png", Texture.class);
		assetGet("data/Entities/StickBoulder.1.1.png", Texture.class);
		assetGet("data/Entities/CrystalBoulder.1.1.png", Texture.class);
		assetGet("data/Entities/DirtBoulder.1.1.png", Texture.class);
		assetGet("data/CrystalBoulderBroken.1.1.png", Texture.class);
		assetGet("data/StickBoulderBroken1.1.png", Texture.class);
		assetGet("data/Entities/DirtBoulderBroken.1.1.png", Texture.class);
		assetGet("data/StaticLavaSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/ChestSpriteSheet.2.2.png", Texture.class);
		assetGet("data/Entities/LockedChestSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/PlundSpriteSheet.1.2.png", Texture.class);
		assetGet("data/Entities/GemSpinSpriteSheet3.1.png", Texture.class);
		assetGet("data/Entities/GroundWeb.1.1.png", Texture.class);
		assetGet("data/Lightning.1.2.png", Texture.class);
		assetGet("data/Entities/LavaSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/CrystalSprites.1.1.png", Texture.class);
		
		assetGet("data/Crumble.png", Texture.class);


		assetGet("data/Entities/Chain.1.1.png", Texture.class);
		assetGet("data/PuffOfSmokeSpriteSheet1.1.png", Texture.class);
		assetGet("data/QuicksandSpriteSheet1.3.png", Texture.class);
		assetGet("data/Entities/ShieldBoltSpriteSheet1.1.png", Texture.class);
		assetGet("data/FireSwampDecorationSpriteSheet1.2.png", Texture.class);
		assetGet("data/Entities/LogChute.1.1.png", Texture.class);
		assetGet("data/Entities/ShootWeb.1.1.png", Texture.class);

		assetGet("data/FalloutDecorations.1.3.png", Texture.class);
		assetGet("data/Entities/Rocket.1.1.png", Texture.class);
		assetGet("data/Entities/ProjectileSpike.png", Texture.class);
		assetGet("data/RuralDecorationSpriteSheet1.1.png", Texture.class);
		assetGet("data/PortalSpriteSheet.1.2.png", Texture.class);
		assetGet("data/Entities/Nozzle.1.1.png", Texture.class);
		assetGet("data/Entities/ArcRod.1.2.png", Texture.class);
		assetGet("data/Meat.1.1.png", Texture.class);
		assetGet("data/Entities/LampSpriteSheet.1.3.png", Texture.class);
		assetGet("data/Scroll.1.1.png", Texture.class);
		assetGet("data/Entities/Spear.1.1.png", Texture.class);
		assetGet("data/Entities/DeathBoltSprite1.2.png", Texture.class);
		assetGet(
				"data/Entities/UndergroundLitDecorationSpriteSheet1.1.png",
				Texture.class);
		assetGet("data/UndergroundDecorationSpriteSheet1.2.png",
				Texture.class);
		assetGet("data/ForestDecorationSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/dugdrop.png", Texture.class);
		assetGet("data/Entities/LeafParticle.1.1.png", Texture.class);
		assetGet("data/Entities/PresentSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/CrystalSpikeSprite.1.1.png", Texture.class);
		assetGet("data/Entities/StalagmiteSprite1.1.png", Texture.class);
		assetGet("data/Entities/StickSpikesSprite1.1.png", Texture.class);
		assetGet("data/Entities/SpikesSprite1.1.png", Texture.class);
		assetGet("data/key.1.2.png", Texture.class);
		assetGet("data/Entities/BrickletSprite1.1.png", Texture.class);
		assetGet("data/Entities/RedCrateSpriteSheet.1.1.png", Texture.class);
		assetGet("data/IceBlockSheet.png", Texture.class);
		assetGet("data/PressurePadSpriteSheetBasic.1.1.png", Texture.class);
		assetGet("data/Entities/Wheel.1.1.png", Texture.class);
		assetGet("data/HalloweenHeroSpriteSheet1.9.png", Texture.class);
		assetGet("data/Entities/HeroSpriteSheet.1.14.png", Texture.class);
		assetGet("data/HalloweenSeeingEye.1.1.png", Texture.class);
		assetGet("data/Entities/SeeingEye.1.1.png", Texture.class);
		assetGet("data/Entities/BeezHiveSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/AntHillSpriteSheet.1.2.png", Texture.class);
		assetGet("data/Entities/Spudder1.2.png", Texture.class);
		assetGet("data/Entities/GargoyleSpriteSheet.1.4.png", Texture.class);
		assetGet("data/Entities/GhostSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/MullSpriteSheet.1.4.png", Texture.class);
		assetGet("data/Entities/PonguonSpriteSheet.1.3.png", Texture.class);
		assetGet("data/Entities/SlimeSpriteSheet1.2.png", Texture.class);
		assetGet("data/Entities/RockSnakeSpriteSheet.1.2.png", Texture.class);
		assetGet("data/Entities/SlimeSpriteSheet1.1.png", Texture.class);
		assetGet("data/Entities/WebHunterSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/YetiSpriteSheet.1.4.png", Texture.class);
		assetGet("data/Entities/SwordHeadSpriteSheet.1.3.png", Texture.class);
		assetGet("data/Entities/VoidPigSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/BeetledeerSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/BeezSpriteSheet.1.2.png", Texture.class);
		assetGet("data/Entities/BushkinSpriteSheet.1.2.png", Texture.class);
		assetGet("data/Entities/PitchforkSpriteSheet1.1.png", Texture.class);
		assetGet("data/Entities/BushHomeSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/AngleStalkerSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/DugmantleSpriteSheet1.1.png", Texture.class);
		assetGet("data/Entities/FireAntSpriteSheet.1.1.png", Texture.class);
		assetGet("data/skeleton.png", Texture.class);
		assetGet("data/Entities/DrillCrabSpriteSheet.1.3.png", Texture.class);
		assetGet(
				"data/Entities/VerdibeestSpriteSheet.1.2.png",
				Texture.class);
		assetGet("data/Entities/RocketWizardSpriteSheet.1.1.png",
				Texture.class);
		assetGet("data/Entities/BubbleShieldSpriteSheet.1.1.png",
				Texture.class);
		assetGet("data/Entities/SquidWizardSpriteSheet.1.1.png",
				Texture.class);
		assetGet("data/Entities/Inkball.1.1.png", Texture.class);
		assetGet("data/Entities/wizard2.png", Texture.class);
		assetGet("data/Entities/DragonWizardSpriteSheet.1.2.png",
				Texture.class);
		assetGet("data/Entities/FishWizardSpriteSheet.1.1.png",
				Texture.class);
		assetGet("data/Entities/InkBreak.1.1.png", Texture.class);
		assetGet("data/Entities/wizard2.1.png", Texture.class);
		assetGet("data/Entities/InkFloor.1.1.png", Texture.class);
		assetGet("data/Entities/FountainSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/WaterDeathBoltSprite1.1.png", Texture.class);
		assetGet("data/Entities/BubbleSpriteSheet.1.1.png", Texture.class);
		assetGet("data/Entities/AssasinWizardSpriteSheet.1.3.png",
				Texture.class);
		assetGet("data/Entities/AshenWispSpriteSheet.1.1.png", Texture.class);

		
		
		assetGet("data/Menus/SpiralBackground.1.1.png", Texture.class);
		assetGet("data/Menus/StarburstBackground.1.1.png", Texture.class);
		
		assetGet("data/Menus/DeadHeroHead.1.2.png", Texture.class);
		assetGet("data/Menus/VictoryScrolls.1.1.png", Texture.class);
		assetGet("data/AmygdalaSplashHero1.1.png", Texture.class);
		assetGet("data/Menus/SeeingEye.1.4.png", Texture.class);
		assetGet("data/Menus/HeroHead.1.1.png", Texture.class);
		assetGet("data/Menus/Toggle.1.4.png", Texture.class);

		assetGet("data/Menus/Hint Icons/HintVoidpig.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintSwordhead.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintLamp.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintSlime.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintChest.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintWizard.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintSpudder.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintScroll.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintMetch.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintBrick.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintEye.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintDead.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintCrate.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintGem.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintCrackedPlatform.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintHero.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintPlund.png", Texture.class);
		assetGet("data/Menus/Hint Icons/HintMull.png", Texture.class);


		assetGet("data/Menus/SeeingEye.1.5.png", Texture.class);
		assetGet("data/Menus/HeroHead.1.3.png", Texture.class);
		assetGet("data/Menus/SplashScreenCredits.1.2.png", Texture.class);
		assetGet("data/Menus/MenuHighlight.1.1.png", Texture.class);
		assetGet("data/Slides/IntroSlide1Vig.png", Texture.class);
		assetGet("data/Slides/IntroSlide2Vig.png", Texture.class);
		assetGet("data/Slides/IntroSlide3Vig.png", Texture.class);
		assetGet("data/Slides/IntroSlide4Vig.png", Texture.class);
		assetGet("data/Slides/IntroSlide5Vig.png", Texture.class);
		assetGet("data/Slides/IntroSlide6Vig.png", Texture.class);
		assetGet("data/Slides/IntroSlide7Vig.png", Texture.class);
		assetGet("data/Slides/IntroSlide8Vig.png", Texture.class);
		assetGet("data/Slides/EndSlide1Vig.png", Texture.class);
		assetGet("data/Slides/EndSlide2Vig.png", Texture.class);
		assetGet("data/Slides/EndSlide3Vig.png", Texture.class);
		assetGet("data/Slides/EndSlide4Vig.png", Texture.class);
		assetGet("data/Slides/endgame5.png", Texture.class);
		assetGet("data/Slides/white.png", Texture.class);
		assetGet("data/SplashScreenCredits.1.1.png", Texture.class);
		assetGet("data/Menus/Help.1.1.png", Texture.class);
		assetGet("data/Menus/GreyBackground.1.1.png", Texture.class);
		assetGet("data/TransparentSquare.png", Texture.class);
		assetGet("data/TutorialHighlight.1.1.png", Texture.class);
		assetGet("data/Entities/HeroSpriteSheet1.4.png", Texture.class);
		
		assetGet("data/JoyButt.1.1.png", Texture.class);
		assetGet("data/JoyGrabButt.1.1.png", Texture.class);
		assetGet("data/JoyOut.1.1.png", Texture.class);
		assetGet("data/JoyMid.1.1.png", Texture.class);
		
		
	
		
		assetGet("data/GrassDirtBlockSheet1.6.png", Texture.class);
		assetGet("data/CrackedGrassDirtBlockSheet1.1.png", Texture.class);
		
		assetGet("data/FireswampBlockSheet1.5.png", Texture.class);
		assetGet("data/CrackedFireswampBlockSheet1.5.png", Texture.class);

		assetGet("data/CaveDirtBlockSheet1.3.png", Texture.class);
		assetGet("data/CrackedCaveDirtBlockSheet1.1.png", Texture.class);

		assetGet("data/RuralBlockSheet1.1.png", Texture.class);
		assetGet("data/CrackedRuralBlockSheet1.4.png", Texture.class);

		assetGet("data/ForestBlockSheet.1.2.png", Texture.class);
		assetGet("data/CrackedForestBlockSheet.1.1.png", Texture.class);
		
		assetGet("data/FalloutBlockSheet.1.2.png", Texture.class);
		assetGet("data/CrackedFalloutBlockSheet.1.1.png", Texture.class);
		
		assetGet("data/BGCloud1.1.png", Texture.class);
		assetGet("data/BGCloud2.1.png", Texture.class);
		assetGet("data/BGCloud3.1.png", Texture.class);
		assetGet("data/BGCloud4.1.png", Texture.class);
		assetGet("data/BGCloud5.1.png", Texture.class);
		assetGet("data/BGCloud6.1.png", Texture.class);
		
		assetGet("data/BGSkyIsland1.1.png", Texture.class);
		assetGet("data/BGSkyIsland2.1.png", Texture.class);
		assetGet("data/BGSkyIsland3.1.png", Texture.class);
		assetGet("data/BGSkyIsland4.1.png", Texture.class);
		assetGet("data/BGSkyIsland6.1.png", Texture.class);
		assetGet("data/BGSkyIsland5.1.png", Texture.class);
		
		assetGet("data/FireswampFloatingMonolith2.1.1.png", Texture.class);
		assetGet("data/FireswampFloatingMonolith1.1.1.png", Texture.class);
		assetGet("data/FireswampFloatingMonolith3.1.1.png", Texture.class);
		assetGet("data/FireswampFloatingRock1.1.1.png", Texture.class);
		assetGet("data/FireswampFloatingRock2.1.1.png", Texture.class);
		assetGet("data/FireswampFloatingRock3.1.1.png", Texture.class);
		
		assetGet("data/BGTunnel1.1.png", Texture.class);
		assetGet("data/BGTunnel2.1.png", Texture.class);
		assetGet("data/BGTunnel3.1.png", Texture.class);
		assetGet("data/BGTunnel4.1.png", Texture.class);
		assetGet("data/BGTunnel5.1.png", Texture.class);
		assetGet("data/BGTunnel6.1.png", Texture.class);
		
		assetGet("data/BackgroundMountain.1.1.png", Texture.class);
		assetGet("data/BackgroundMountain.2.2.png", Texture.class);
		assetGet("data/BackgroundMountain.3.2.png", Texture.class);
		assetGet("data/BackgroundMountain.4.1.png", Texture.class);
		assetGet("data/BackgroundMountain.5.1.png", Texture.class);
		
		assetGet("data/BackgroundHill.1.1.png", Texture.class);
		assetGet("data/BackgroundHill.2.1.png", Texture.class);
		assetGet("data/BackgroundHill.3.1.png", Texture.class);
		assetGet("data/BackgroundHill.4.1.png", Texture.class);
		assetGet("data/BackgroundHill.5.1.png", Texture.class);
		
		assetGet("data/BackgroundTrees.1.1.png", Texture.class);
		assetGet("data/BackgroundTrees.2.1.png", Texture.class);
		assetGet("data/BackgroundTrees.3.1.png", Texture.class);
		
		assetGet("data/ForestBackground.1.2.png", Texture.class);
		assetGet("data/ForestBackground.2.2.png", Texture.class);
		assetGet("data/ForestBackground.3.2.png", Texture.class);
		assetGet("data/ForestBackground.4.2.png", Texture.class);
		assetGet("data/ForestBackground.5.2.png", Texture.class);
		assetGet("data/ForestBackground.6.2.png", Texture.class);
		assetGet("data/ForestBackground.7.2.png", Texture.class);
		assetGet("data/ForestBackground.8.2.png", Texture.class);
		assetGet("data/ForestBackground.9.2.png", Texture.class);



		assetGet("data/CrystalMountain.1.2.png", Texture.class);
		assetGet("data/CrystalMountain.2.2.png", Texture.class);
		assetGet("data/CrystalMountain.3.2.png", Texture.class);
		assetGet("data/CrystalMountain.4.1.png", Texture.class);
		assetGet("data/CrystalMountain.5.1.png", Texture.class);
		assetGet("data/CrystalMountain.1.1.png", Texture.class);

		
		assetGet("data/LavaField.1.1.png", Texture.class);
		assetGet("data/LavaField.2.1.png", Texture.class);
		assetGet("data/LavaField.3.1.png", Texture.class);
		assetGet("data/LavaField.4.1.png", Texture.class);
		
		
	
		
		assetGet("data/Menus/ButtonOff.1.1.png", Texture.class);

		assetGet("data/Menus/ButtonOn.1.1.png", Texture.class);

		assetGet("data/Menus/Toggle.1.5.png", Texture.class);

		assetGet("data/Menus/Slider.1.8.png", Texture.class);
		assetGet("data/textcursor.png", Texture.class);

		assetGet("data/Menus/CheckboxOn.1.5.png", Texture.class);

		assetGet("data/Menus/CheckboxOff.1.5.png", Texture.class);

		// Sounds
		assetGet("data/Sounds/Gameplay/AMGDL_InGame_Explosion.mp3", Sound.class);
		// libGDX keeps a Sound fully in memory for short, overlapping playback, while a Music is
		// streamed from its file. Each path below is placed in one list or the other by that type.
		assetGet("data/Sounds/Gameplay/AMGDL_InGame_SpringJump_02.mp3", Sound.class);
		assetGet("data/Sounds/AntHill Destroyed.mp3", Sound.class);		
		assetGet("data/Sounds/AMGDL_Character_Hat_Equip.mp3", Sound.class);
		assetGet("data/Sounds/Gameplay/AMGDL_Ingame_Wood_Log_Fall.mp3",
				Sound.class);
		assetGet("data/Sounds/Gameplay/AMGDL_Ingame_Wood_Log_Break.mp3",
				Sound.class);
		assetGet("data/Sounds/Mind Bullet 2.mp3", Sound.class);
		assetGet("data/Sounds/Mind Bullet 1.mp3", Sound.class);
		assetGet("data/Sounds/Gem Pickup.mp3", Sound.class);
		assetGet("data/Sounds/Creatures/Ashes/AMGDL_Creature_Ashes_Arc.mp3",
				Sound.class);
		assetGet("data/Sounds/AMGDL_InGame_LavaSpawner_Lava_Impact.mp3",
				Sound.class);
		assetGet("data/Sounds/Gameplay/AMGDL_InGame_Chest_Open_Fail.mp3",
				Sound.class);
		assetGet("data/Sounds/Gameplay/AMGDL_InGame_Chest_Open.mp3",
				Sound.class);
		assetGet("data/Sounds/Wizard Barrier.mp3", Sound.class);

		
		assetGet(
				"data/Sounds/Creatures/AMGDL_Creature_Webhunter_Web_Impact.mp3",
				Sound.class);

		assetGet("data/Sounds/Gameplay/Arc Rod/AMGDL_InGame_ArcRod_Charge.mp3",
				Sound.class);

		assetGet(
				"data/Sounds/Gameplay/Arc Rod/AMGDL_InGame_ArcRod_Release_Stage1.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/Gameplay/Arc Rod/AMGDL_InGame_ArcRod_Release_Stage3_End.mp3",
				Sound.class);
		assetGet("data/Sounds/Wizard Attack.mp3", Sound.class);
		assetGet(
				"data/Sounds/Gameplay/AMGDL_Ingame_Stone_Button_Press.mp3",
				Sound.class);

		

		assetGet("data/Sounds/Head Land.mp3", Sound.class);

		assetGet("data/Sounds/Poop Brick.mp3", Sound.class);

		assetGet("data/Sounds/Gameplay/AMGDL_Character_RealPain_01.mp3",
				Sound.class);
		assetGet("data/Sounds/Gameplay/AMGDL_Character_RealPain_02.mp3",
				Sound.class);
		assetGet("data/Sounds/BeezHive Destroyed.mp3", Sound.class);
		assetGet("data/Sounds/Dugmantle Poop.mp3", Sound.class);
		assetGet("data/Sounds/Spudder_Dragon Footsteps.mp3",
				Sound.class);
		assetGet("data/Sounds/Spudder Roar.mp3", Sound.class);
		assetGet(
				"data/Sounds/Creatures/Gargoyle/AMGDL_Gargoyle_Move_1.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/Creatures/Gargoyle/AMGDL_Gargoyle_Move_2.mp3",
				Sound.class);
		assetGet("data/Sounds/Ghost Laugh Child.mp3", Sound.class);
		assetGet("data/Sounds/Ghost Laugh Mid.mp3", Sound.class);
		assetGet("data/Sounds/Ghost Laugh Low.mp3", Sound.class);
		assetGet("data/Sounds/Mull Call.mp3", Sound.class);
		assetGet("data/Sounds/Mull Jump.mp3", Sound.class);
		assetGet("data/Sounds/Mull Spike Explosion.mp3", Sound.class);
		assetGet("data/Sounds/Punguon CallAshton.wav", Sound.class);
		assetGet("data/Sounds/Creatures/AMGDL_Creature_Slime_Squish.mp3",
				Sound.class);

		assetGet("data/Sounds/Krypteel Hiss.mp3", Sound.class);

		assetGet(
				"data/Sounds/Creatures/AMGDL_Creature_Webhunter_Scuttle.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/Creatures/AMGDL_Creature_Webhunter_ShootWeb.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/Creatures/AMGDL_Creature_Webhunter_Pain.mp3",
				Sound.class);

		assetGet("data/Sounds/Metch Throw.mp3", Sound.class);
		assetGet("data/Sounds/Metch Footsteps.mp3", Sound.class);
		assetGet("data/Sounds/Metch Roar.mp3", Sound.class);
		assetGet("data/Sounds/Sword Head Attack.mp3", Sound.class);
		assetGet("data/Sounds/Sword Head Footsteps 2.mp3", Sound.class);
		assetGet("data/Sounds/Creatures/AMGDL_Creature_Bushkin_Pain.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/Creatures/AMGDL_Creature_Bushkin_WarCry_Ace.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/Creatures/AMGDL_Creature_Bushkin_Rustling_Ace.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/Creatures/AMGDL_Creature_Bushkin_SpearThrow.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/Creatures/Ant_DrillCrab_AngleStalker_Footsteps.mp3",
				Sound.class);

		assetGet(
				"data/Sounds/BossFights/AMGDL_Wizard_Dragon_Squid_WingFlaps_Ace.mp3",
				Sound.class);

		assetGet(
				"data/Sounds/Creatures/Lava Hippo/AMGDL_LavaHippo_Hurt.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/Creatures/Lava Hippo/AMGDL_LavaHippo_Footsteps.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/BossFights/AMGDL_Wizard_Rocket_Large_Rocket.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/BossFights/AMGDL_Wizard_Rocket_Small_Rocket.mp3",
				Sound.class);
		assetGet("data/Sounds/BossFights/AMGDL_Wizard_Squid_Spit.mp3",
				Sound.class);
		assetGet("data/Sounds/BossFights/AMGDL_Wizard_Squid_Pain.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/BossFights/AMGDL_Wizard_Squid_Spit_Impact.mp3",
				Sound.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_SCROLLS_01.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/BossFights/AMGDL_Wizard_Dragon_Magic_Fireball.mp3",
				Sound.class);
		assetGet("data/Sounds/Dragon Fire.mp3", Sound.class);
		assetGet("data/Sounds/Dragon Roar.mp3", Sound.class);
		assetGet("data/Sounds/BossFights/AMGDL_Wizard_Fish_Pain.mp3",
				Sound.class);
		assetGet(
				"data/Sounds/BossFights/AMGDL_Wizard_Ninja_Sword_Swing.mp3",
				Sound.class);
		assetGet("data/Sounds/BossFights/AMGDL_Wizard_Ninja_Leap.mp3",
				Sound.class);
		assetGet("data/Sounds/BossFights/AMGDL_Wizard_Ninja_Shuriken.mp3",
				Sound.class);
		assetGet("data/Sounds/Creatures/Ashes/AMGDL_Creature_Ashes_Split.mp3",
				Sound.class);

		assetGet("data/Sounds/Spike Trap Activate CORRECTED.mp3",
				Sound.class);

		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_GAMEOVER_01.mp3",
				Sound.class);
		assetGet("data/Sounds/pickup.wav", Sound.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_GIRL_01.mp3",
				Sound.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_01.mp3",
				Sound.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_02.mp3",
				Sound.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_03.mp3",
				Sound.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_04.mp3",
				Sound.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_05.mp3",
				Sound.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_06.mp3",
				Sound.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_07.mp3",
				Sound.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_ENDGAME_01.mp3",
				Sound.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_ENDGAME_02.mp3",
				Sound.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_ENDGAME_03.mp3",
				Sound.class);
		assetGet("data/Sounds/AMGDL_InGame_Thunderclap.mp3", Sound.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_POWERS_01.mp3",
				Sound.class);
		assetGet("data/Menus/CheckboxOff.1.5.png", Sound.class);

		// Music
		assetGet("data/Sounds/Amygdala_Demo_01.mp3", Music.class);
		// Entries registered as Music are streamed rather than decoded up front, and each Music
		// object plays as a single instance at a time.
		assetGet("data/Sounds/Amygdala_Boss_Fight_02.mp3", Music.class);
		assetGet("data/Sounds/AMGDL_Forest_01.mp3", Music.class);
		assetGet("data/Sounds/AMGDL_FireSwamp_01.mp3", Music.class);
		assetGet("data/Sounds/AMGDL_Alpine_01.mp3", Music.class);
		assetGet("data/Sounds/AMGDL_Cave_01.mp3", Music.class);
		assetGet("data/Sounds/AMGDL_Volcanic_Mono_01.mp3", Music.class);
		assetGet("data/Sounds/AMGDL_INTRO_MP3/AMGDL_Card_Screen_OminousBacking_Loop.mp3",
				Music.class);
		assetGet(
				"data/Sounds/BossFights/AMGDL_Wizard_Fish_Fountain_Loop.mp3",
				Music.class);
		assetGet(
				"data/Sounds/BossFights/AMGDL_Wizard_Fish_Rocket_Barrier_Hum_Loop.mp3",
				Music.class);
		assetGet(
				"data/Sounds/BossFights/AMGDL_Wizard_Rocket_Jetpack_Loop.mp3",
				Music.class);
		assetGet(
				"data/Sounds/Creatures/AMGDL_Creature_DrillCrab_Idle_Loop.mp3",
				Music.class);
		assetGet("data/Sounds/Creatures/Void Pig Inhale ashtonlooop.mp3",
				Music.class);
		assetGet("data/Sounds/Beez Buzz Loop.mp3", Music.class);
		assetGet("data/Sounds/Slime Smoulder Loop.mp3", Music.class);
		assetGet(
				"data/Sounds/Creatures/Ashes/AMGDL_Creature_Ashes_Float_Loop.mp3",
				Music.class);
		assetGet("data/Sounds/Krypteel Tunnel Loop.mp3", Music.class);
		assetGet(
				"data/Sounds/Creatures/Gargoyle/AMGDL_Gargoyle_Cry_Loop_1.mp3",
				Music.class);
		assetGet(
				"data/Sounds/Creatures/Gargoyle/AMGDL_Gargoyle_Cry_Loop_2.mp3",
				Music.class);
		assetGet("data/Sounds/Gameplay/AMGDL_InGame_Crank_Loop.mp3",
				Music.class);
		assetGet(
				"data/Sounds/Gameplay/Arc Rod/AMGDL_InGame_ArcRod_Release_Stage2_Loop.mp3",
				Music.class);
		assetGet(
				"data/Sounds/Gameplay/Arc Rod/AMGDL_InGame_ArcRod_Low_Charge_Loop_Ace.mp3",
				Music.class);
		assetGet(
				"data/Sounds/Gameplay/AMGDL_InGame_Portal_Drone_loop.mp3",
				Music.class);

		assetGet("data/Sounds/AMGDL_InGame_Lava_Loop.mp3", Music.class);

		assetGet("data/Sounds/Swamp Bubble Loop.mp3", Music.class);
		
		assetGet("data/Sounds/BossFights/AMGDL_Wizard_Ninja_Footsteps.mp3", Music.class);
		
		assetGet("data/Sounds/Gameplay/AMGDL_Character_BulletCharge.mp3", Music.class);
		assetGet("data/Sounds/Gameplay/AMGDL_Ingame_Tumbleweed_Roll.mp3", Music.class);
		assetGet("data/Sounds/Gameplay/AMGDL_Ingame_Boulder_Roll_Ace.mp3", Music.class);
	}

	/**
	 * On a miss, the path is queued and finishLoading blocks until everything queued in manager is
	 * loaded. That includes anything loadLevel queued, so a miss after loadLevel also waits for
	 * that level. A hit returns the cached object without touching the queue. T comes from the
	 * caller, so a Class that doesn't match T fails only as a ClassCastException where the result
	 * is used.
	 */
	public <T> T assetGet(String loc, Class<T> type) {
		if (!manager.isLoaded(loc)) {
			manager.load(loc, type);
			manager.finishLoading();
		}
		return manager.get(loc);
	}

	/**
	 * Static accessor for the shared gamescreen field. It returns null until some code assigns
	 * that field.
	 */
	public static GameScreen getGameScreen() {
		return gamescreen;
	}

	/**
	 * Installs a LevelLoader bound to this game for the LevelGenerator type and queues one load
	 * under a fixed name. Nothing runs until manager.update or finishLoading is called, and the
	 * result is then read with manager.get under the same name. A repeated load of a name that is
	 * already loaded only raises its reference count in AssetManager.
	 */
	public void loadLevel() {
		manager.setLoader(LevelGenerator.class, new LevelLoader(
				new InternalFileHandleResolver(), this));
		manager.load("Level/LevelGenerator.class", LevelGenerator.class);
	}

	@Override
	public void dispose() {
		// Order: MM first, then manager, which releases every asset it loaded, then Game.dispose,
		// which hides the current screen, then tex.
		MM.dispose();
		manager.dispose();
		super.dispose();
		tex.dispose();
	}

	@Override
	public void render() {
		// Finds the audit entry with the most negative value, which is the longest finished
		// timing. min starts empty so the first key is taken, and each later key replaces it when
		// its value is smaller.
		String min = "";
		for (String s : audit.keySet()) {
			if (min == "" || audit.get(s) < audit.get(min)) {
				min = s;
			}
		}
		// Printed only when that entry took longer than 10,000,000 ns (10 ms) and is not the entry
		// printed last, so a section that stays slowest is reported once. Example: -25,000,000
		// prints, but -5,000,000 does not.
		if (min != "" && min != lastmin && audit.get(min) < -10000000) {
			lastmin = min;
			System.out.println("Most Wanted:" + min + " for " + audit.get(min)
					+ "\n");
		}
		// Draws the active screen first, so the overlay below lands on top of it.
		super.render();
		// In DEMO, the overlay text is replaced every frame: a banner while a GameScreen is shown,
		// and empty text otherwise, which hides the overlay off the game screen.
		if (DEMO) {
			if (getScreen() instanceof GameScreen) {
				debugText = "Amygdala Demo. Full version at www.fullgame.example";
			} else {
				debugText = "";
			}
		}
		// The overlay shows when there is text and DEBUG, DEMO or a positive Supertext holds.
		// Supertext only decreases while the overlay is shown, and can drop below zero by up to
		// one frame's delta.
		if (debugText != null && debugText.length() > 0
				&& (DEBUG || DEMO || Supertext > 0)) {
			Supertext -= Gdx.graphics.getDeltaTime();
			// A new SpriteBatch is built and disposed on each overlay frame, so no batch outlives
			// the frame that drew it.
			SpriteBatch batch = new SpriteBatch();
			batch.begin();
			debugfont.setColor(1f, 1f, 1f, 1f);
			// The scale is reset to a quarter on every draw because debugfont is shared and its
			// scale stays set.
			debugfont.getData().setScale(.25f);
			int i = 0;
			// Each line of debugText gets its own row, positioned from the screen height. With a
			// height of 720, x is 180 and row 0 sits at y 684. Row i is lowered by i times 1.1
			// times the measured height of that line.
			for (String line : debugText.split("\n")) {
				if (GlyphLayout == null) {
					GlyphLayout = new GlyphLayout();
					GlyphLayout.setText(debugfont, "I");
				}
				GlyphLayout.setText(debugfont, line);
				debugfont.draw(batch, line, Gdx.graphics.getHeight() * .25f,
						Gdx.graphics.getHeight() * .95f - GlyphLayout.height*i*1.1f);
				i++;
			}
			batch.end();
			batch.dispose();
		}
		// Pings the cloud service on every frame, after drawing, whatever screen is active.
		CloudController.ping();
	}

	/**
	 * Disposes the previous loading screen before creating a new one, so at most one screen built
	 * here is alive. Callers must not keep using an instance returned by an earlier call.
	 */
	public LoadingScreen newLoadingScreen() {
		if (loadingscreen != null) {
			loadingscreen.dispose();
			loadingscreen = null;
		}
		loadingscreen = new LoadingScreen(this);
		return loadingscreen;
	}

	/**
	 * Passes through to Game, which forwards the new size to the current screen.
	 */
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	/**
	 * Same pass-through for pause and resume, which Game forwards to the current screen.
	 */
	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
	}

	/**
	 * Requires a current screen, because both the log line and the dispose call read getScreen().
	 * The splash set in create satisfies this.
	 */
	public void changeScreen(Screen newScreen) {

		
		System.out.println("CHANGING SCREEN FROM " + this.getScreen().getClass().getName() + " TO " + newScreen.getClass().getName());
		// Reinstalls inputHandler as the input processor on every switch, creating it if create
		// has not done so yet. Any processor a screen installed for itself is replaced.
		if (this.inputHandler == null){
			this.inputHandler = new InputHandler(this);
		}
		Gdx.input.setInputProcessor(this.inputHandler);
		// Clears the music manager's paused flag only when the target is a GameScreen. Other
		// targets leave the flag as it is.
		if (MM.paused && newScreen instanceof GameScreen) {
			MM.paused = false;
		}
		// The old screen is disposed before setScreen, and Game.setScreen then calls hide on that
		// same screen, so a screen's hide must cope with running after its dispose. Passing the
		// screen already shown would dispose the screen about to be displayed.
		this.getScreen().dispose();
		this.setScreen(newScreen);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		FileHandle file = Gdx.files.local("AmygdalaError"
				+ System.currentTimeMillis() + ".txt");
		boolean append = false;
		System.out.println(stringifyThrowable(e));
		file.writeBytes(stringifyThrowable(e).getBytes(), append);
	}

	/**
	 * Builds the message, a CRLF, the full stack trace and another CRLF, then recurses into the
	 * cause until getCause returns null. A null message appears as the text null. printStackTrace
	 * already lists causes, so each cause's trace appears again in the recursive part.
	 */
	public String stringifyThrowable(Throwable e) {
		StringWriter s = new StringWriter();
		e.printStackTrace(new PrintWriter(s));
		return e.getMessage() + "\r\n" + s.toString() + "\r\n"
				+ (e.getCause() == null ? "" : stringifyThrowable(e.getCause()));
		
	}

	/**
	 * Returns the static current field, which is null until the constructor has run.
	 */
	public static Amygdala current() {
		return current;
	}

}

/*
 * Runs one level of the game. On its first render it takes a level from the level generator,
 * spawns a start portal, loads the level's entities and background, and creates the hero once the
 * portal reports open. Each frame it updates music and camera, then runs a fixed-timestep loop
 * that adds queued spawns, disposes queued removals, moves entities in and out of stasis by
 * distance, updates live entities and steps the Box2D world. Drawing does backgrounds, haze and
 * joystick HUD first, then entities, which go into a frame buffer that masks the box2dLight pass
 * when lighting is on. spawn and unSpawn queue entities for the next step, and the End/Win/Advance
 * methods only set nextScreen, which render acts on at the start of the next frame.
 */
package Screens;

import Controller.CloudController;
import Controller.InputHandler;
import Controller.MindBulletListener;
import Controller.SoundEffectManager;

import Level.Background;
import Level.Biome;
import Level.DirectionPointer;
import Level.LevelGenerator;
import Level.Level_2;
import Level.Structure;

import Model.Actor;
import Model.Entity;
import Model.Folks.Hero;
import Model.Folks.Wizard.Wizard;
import Model.Hat;
import Model.HazeLayer;
import Model.LightCrate;
import Model.Particles.ArcRod;
import Model.Particles.Portal;
import Model.Particles.StartPortal;
import Model.Platform;
import Model.SpriteBody;
import Model.Text;
import Model.Warning;

import Utility.EntityZComparator;

import box2dLight.ConeLight;
import box2dLight.DirectionalLight;
import box2dLight.RayHandler;
import box2dLight.MaskedRayHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class GameScreen implements Screen {
	/**
	 * Divisor from pixels to world units in adjustCamera, so a larger value shows fewer world
	 * units. It is static, so it is shared by every GameScreen. Debug zoom keys keep it between 2
	 * and 20 in 0.5 steps.
	 */
	public static float CAMERA_SCALE = 20;
	/**
	 * Reach used for stasis and wizard recovery. worldUpdates recomputes it with factor 0.05 and
	 * StasisOperation with 0.035. Example: width 1920 at scale 20 gives 96 here, and 192 at scale
	 * 10.
	 */
	private static float DEBUG_STASIS_DISTANCE = Gdx.graphics.getWidth() * 0.05f * (20f / CAMERA_SCALE);
	/**
	 * When non-null, adjustCamera uses this as the virtual screen width in place of the real
	 * width, so the visible world area does not depend on device resolution.
	 */
	private static Integer FORCEZOOM = 1080;
	private static final int RAYS_NUM = 1400;
	/**
	 * Multiplier on screen size for the lighting frame buffer; 1 means full resolution.
	 */
	public static final float SHADOW_RESOLUTION = 1;
	private static final float DEFAULT_LIGHT_LEVEL = Amygdala.android ? 0.8f : 0.7f;
	/**
	 * The cone sun's colour alpha is twice this. firstFrame sets it per biome, but it is read only
	 * when initiateLighting builds the cone.
	 */
	private static float SUN_INTENSITY = 0.4f;

	private static final float LEVEL_MAINTENANCE_TICK = 0.3f;

	private static int MAX_STASIS_SHIFTS_PER_TICK = Amygdala.android ? 1 : 1;

	/**
	 * Joystick base side is this fraction of viewport height, and the knob is JOYSTICK_POINT_SCALE
	 * of the base. Example: viewport height 30 gives a base of 9 units and a knob of 7.2.
	 */
	private static final float JOYSTICK_BASE_SCALE = 0.3f;
	private static final float JOYSTICK_POINT_SCALE = 0.8f;

	/**
	 * When true, tutorialLine appends to the current tutorial text; when false, it builds a new
	 * tutorial Text.
	 */
	public static boolean showTute = true;
	private Screen nextScreen;
	public boolean pause = false;
	public Amygdala game;
	public AssetManager manager;
	private SpriteBatch batch;
	private int lastCameraScale = 0;
	public World world;
	private int width;
	private int height;
	public Vector2 camPos;
	public SoundEffectManager SEM;
	public OrthographicCamera camera;
	private Box2DDebugRenderer renderer;
	/**
	 * Control name to analog strength. Keys give 0 or more, tilt input gives fractions, and show()
	 * zeroes every entry.
	 */
	public static HashMap<String, Float> controlFlags;
	/**
	 * Key -1 is the lightning strike flag: 1 while a strike is charging ArcRods, 0 otherwise.
	 */
	public static HashMap<Integer, Float> triggerFlags;
	/**
	 * The list that is updated, stasis-checked and drawn. Other code adds to it through spawnqueue
	 * and removes through deathrow, both flushed at the start of each fixed step.
	 */
	public Array<Entity> entities;
	public ArrayList<Entity> toAdd;
	public ArrayList<Entity> toAddGrass;
	/**
	 * Entities returned by the level's prepareLevel, copied into entities by firstFrame.
	 */
	public ArrayList<Entity> stasis;
	public ArrayList<Entity> stasisShift;
	public ArrayList<Entity> background;
	public Array<Entity> spawnqueue;
	public Array<Entity> deathrow;
	private boolean jumpable;
	public LevelGenerator LG;
	public boolean paused;
	/**
	 * Frame time not yet used by fixed physics steps; it carries over between frames.
	 */
	private float accumulator;
	private boolean haveAccelerometer;
	public MaskedRayHandler rayHandler;
	private DirectionalLight sun;
	private ConeLight coneSun;
	public Hero hero;
	public Warning warning;
	public boolean startgame;
	public boolean firstframed;
	private FrameBuffer m_fbo;
	public boolean playMusic;
	private TextureRegion m_fboRegion;
	private float stasisMod1 = 1f, stasisMod2 = 1f;
	private int killLimit;
	private BitmapFont font;
	public boolean gameReady = false;
	/**
	 * Seconds counter that wraps to 0 after 5. The paused and gameReady timers compare against it.
	 */
	public static float globalCount = 0;
	/**
	 * Clear colour channels, set per biome in firstFrame and overridden by the fallout lightning
	 * flash and cloud event 1.
	 */
	protected float red;
	protected float green;
	protected float blue;
	protected float alpha;
	public ShapeRenderer renderR;
	public int meats;
	/**
	 * Each rectangle is a line segment from (x, y) to (width, height). BlockDebugRender draws and
	 * clears them.
	 */
	public ArrayList<Rectangle> rays;
	/**
	 * Stick positions are offsets from the camera centre in world units.
	 */
	public Vector2 lstickBase;
	public Vector2 lstickPoint;
	public Vector2 rstickBase;
	public Vector2 rstickPoint;
	private Texture joyBase;
	private Texture joyPoint;
	private Texture joyButt;
	private static final float TILT_SENSITIVITY = 7.5f;
	private static final float TILT_BUFFER = 1f;
	public static final float GRAVITY = -34.5f;
	public static final boolean ON_SCREEN_JOYSTICKS = Amygdala.android;
	public static final boolean STATIC_JOYSTICKS = true;
	/**
	 * Box2D velocity and position solver iterations per world.step.
	 */
	private final int VelIt = 4, PosIt = 4;
	/**
	 * Slow-moving baseline of accelerometer X; a drop of more than 1 below it counts as a jump.
	 */
	private static float xoffset = 5;
	
	/**
	 * MathUtils.random(int, int) gives whole numbers from -4 to 4, so the check in initiate
	 * rerolls a zero wind once.
	 */
	public static float wind = MathUtils.random(-4,4);
	
	public static boolean wizardFight = false;
	public static boolean bulletsAndBricksExplained = false;
	public static boolean bricksExplained = false;
	public static boolean bulletsExplained = false; 
	public Level_2 thisLevel;
	public InputHandler inputHandler;
	public ArrayList<Vector2> wizHomes;
	public StartPortal portal;
	public boolean heroSpawned = false;
	private float bgDiff = 30;
	public boolean bgInit = false;
	public Vector2 BaseSize;
	public Vector2 PointSize;
	BitmapFont tut;
	public Text tutorial;
	private Text show;
	public String tutText;
	private ArrayList<String> tutTexts;
	private HashMap<String, Long> profile;
	private HashMap<String, Long> profileSave;
	/**
	 * Screen-sized rectangle in pixels around the camera centre, recentred every render.
	 */
	public Rectangle draw_screen;
	private float aicount = 0;
	private HazeLayer haze;
	public float dullcount = 0.0f;
	private float tutedelay;
	private Sprite framesprite;
	private Texture joyGrabButt;
	private Texture LightingTestTexture;
	/**
	 * Grows by delta in the fallout biome. A strike sets it to -1, and above lightUp a strike may
	 * begin.
	 */
	private float lightningCount = 5;
	private float lightUp = 20;

	/**
	 * initiate runs before the profile maps exist, so nothing in it may call profileSet or
	 * profileGet. The constructor also registers this instance as Amygdala.gamescreen.
	 */
	public GameScreen(final Amygdala game) {

		this.manager = game.manager;
		this.game = game;
		initiate();
		profile = new HashMap<String, Long>();
		profileSave = new HashMap<String, Long>();
		Amygdala.gamescreen = this;

	}

	/**
	 * Returns steps per second, not a duration. Callers use 1/getTimestep as the step length: the
	 * default 30 gives about 0.0333 s per step, and the highTimeStep preference gives 60.
	 */
	public float getTimestep() {
		if (game.prefs.getBoolean("highTimeStep", false)) {
			return 60f;
		} else {
			return 30f;
		}
	}

	/**
	 * Records a start time under key; does nothing unless Amygdala.profile is set.
	 */
	public void profileSet(String key) {
		if (!Amygdala.profile) {
			return;
		}
		profile.put(key, System.nanoTime());
	}

	/**
	 * Measures the time since the matching profileSet, saves it and prints it with its share of
	 * the sum of every key's latest time. Example: a 2 ms value against a 10 ms total prints 20.
	 * Returns null when profiling is off or the key was never set.
	 */
	public Long profileGet(String key) {
		if (!Amygdala.profile) {
			return null;
		}
		if (profile.containsKey(key)) {
			Long value = System.nanoTime() - profile.get(key);
			profileSave.put(key, value);
			String say = "Profile " + key;
			// Pads the key to 16 characters so the printed columns line up; longer keys get no
			// padding.
			for (int i = 0; i < 16 - key.length(); i++) {
				say += " ";
			}
			long total = 0;
			// The total includes the value just stored, so the percentage is relative to all
			// latest samples.
			for (String s : profileSave.keySet()) {
				if (profileSave.containsKey(s)) {
					total += profileSave.get(s);
				}
			}

			say += ":" + ((100 * value) / total);
			say += ":" + value + "(" + (100 * value / total) + ")";
			System.out.println(say);
			return value;
		} else {
			System.out.println("Profile " + key + " does not exist");
		}
		return null;
	}

	/**
	 * Writes the static scale, so every screen is affected. The next adjustCamera call sees the
	 * new value.
	 */
	public void setCamScale(float scale) {
		CAMERA_SCALE = scale;
	}

	public float getCamScale() {
		return GameScreen.CAMERA_SCALE;
	}

	/**
	 * Resets per-level state. camPos must exist before adjustCamera, which builds the camera. The
	 * world must exist before initiateLighting, since the ray handler is built on it, and the
	 * camera before the batch and lighting matrices.
	 */
	public void initiate() {
		bgInit = false;
		if(wind > -0.5 && wind < 0.5){
			wind = MathUtils.random(-4,4);	
		}
		this.nextScreen = null;
		this.camPos = new Vector2(0, 0);
		adjustCamera(GameScreen.CAMERA_SCALE);
		this.renderer = new Box2DDebugRenderer();
		world = new World(new Vector2(0, GRAVITY), true);
		// Box2D treats collisions slower than this relative speed as inelastic, so slow contacts
		// do not bounce.
		World.setVelocityThreshold(0.8f);
		initiateLighting();
		batch = new SpriteBatch();
		batch.setProjectionMatrix(camera.combined);
		accumulator = 0f;
		startgame = false;
		controlFlags = new HashMap<String, Float>();
		triggerFlags = new HashMap<Integer, Float>();
		haveAccelerometer = Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer);
		renderR = new ShapeRenderer();
		entities = new Array<Entity>();
		stasis = new ArrayList<Entity>();
		stasisShift = new ArrayList<Entity>();
		toAdd = new ArrayList<Entity>();
		toAddGrass = new ArrayList<Entity>();
		spawnqueue = new Array<Entity>();
		deathrow = new Array<Entity>();
		background = new ArrayList<Entity>();
		wizHomes = new ArrayList<Vector2>();
		Portal.currentPortal = null;// Ensure portal placement on init of level
		jumpable = true;
		LG = null;
		// firstFrame later nulls both this and game.LG, so game.LG must hold a new generator
		// before each initiate.
		LG = game.LG;
		camPos = new Vector2(camera.position.x, camera.position.y);
		firstframed = false;
		rays = new ArrayList<Rectangle>();
	
		tutorialSetup();
	}

	/**
	 * Builds the fading free-play intro once per game, guarded by game.hardcoreshow. Size is
	 * scaled by 20/CAMERA_SCALE: at scale 10 the box is twice as large in world units.
	 */
	private void hardcoreSetup() {
		if(Amygdala.Hardcore && !game.hardcoreshow){
			ArrayList<String> temp = new ArrayList<String>();
				temp.add("Welcome to free play");
				temp.add("Your goal is to achieve a high score");
				temp.add("Score is based on scrolls collected");
				temp.add("Warning, hardcore mode has been enabled");
				show = new Text(tut, temp, camera.position.x, camera.position.y, Gdx.graphics.getWidth() / 2 * (1f / (GameScreen.CAMERA_SCALE / 20f)),
					Gdx.graphics.getHeight() / 10 * (1f / (GameScreen.CAMERA_SCALE / 20f)));
			show.fade = true;
			game.hardcoreshow = true;
		
		}
	}

	/**
	 * The font is loaded only once and kept across initiate calls. Messages name the bound keys on
	 * desktop and use fixed button text on Android.
	 */
	private void tutorialSetup() {
		if (tut == null) {
			tut = new BitmapFont(Gdx.files.internal("data/Toscuchet.fnt"), Gdx.files.internal("data/Toscuchet_0.tga"), false);
		tut.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The font owns its texture, so disposing the font also frees the texture.
		tut.setOwnsTexture(true);
			tut.getData().setScale(0.3f);
		}

		tutTexts = new ArrayList<String>();
		if (!Amygdala.android) {

			tutTexts.add("Press " + OptionsScreen.getKeyName(InputHandler.controlMap.get("LEFT")) + ", " + OptionsScreen.getKeyName(InputHandler.controlMap.get("RIGHT")) + " and "
				+ OptionsScreen.getKeyName(InputHandler.controlMap.get("JUMP")) + " to move");
			tutTexts.add("Press " + OptionsScreen.getKeyName(InputHandler.controlMap.get("ADMINMAGIC2")) + " to shoot mind bullets");
			tutTexts.add("Press " + OptionsScreen.getKeyName(InputHandler.controlMap.get("ADMINMAGIC")) + " to poop bricks");
			tutTexts.add("Press " + OptionsScreen.getKeyName(InputHandler.controlMap.get("DOWN")) + " to grab");
			tutTexts.add("Press " + OptionsScreen.getKeyName(InputHandler.controlMap.get("PAUSE")) + " to see controls and options");
		} else {
			tutTexts.add("Left joystick is for movement");
			tutTexts.add("Press the right most button to shoot");
			tutTexts.add("Press the left button to poop bricks");
			tutTexts.add("Press the top button to grab");
			tutTexts.add("Press the back button for options");
		}
		tutorial = new Text(tut, tutTexts, camera.position.x, camera.position.y, Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight() / 10);
		tutorial.fade = true;
		tutorial.frame = (Texture)Amygdala.current().assetGet("data/TutorialHighlight.1.1.png", Texture.class);
	}

	/**
	 * Ignored when the TUTORIALSHOW preference is false (the default is true). Otherwise it
	 * appends to the visible tutorial, or builds a new one and turns showTute on.
	 */
	public void tutorialLine(String addLine) {

		if (game.prefs.getBoolean("TUTORIALSHOW", true)) {
			if (showTute) {
				tutorial.Texts.add(addLine);
			} else {
				if (tut == null) {
					tut = new BitmapFont(Gdx.files.internal("data/Toscuchet.fnt"), Gdx.files.internal("data/Toscuchet_0.tga"), false);
					tut.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					tut.setOwnsTexture(true);
					tut.getData().setScale(0.3f);

				}
				ArrayList<String> texts = new ArrayList<String>();
				texts.add(addLine);
				tutorial = new Text(tut, texts, camera.position.x, camera.position.y, Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight() / 10);
				tutorial.fade = true;
				tutorial.frame = (Texture)Amygdala.current().assetGet("data/TutorialHighlight.1.1.png", Texture.class);
				showTute = true;
				// render draws the tutorial only while the TUTE preference is true.
				game.prefs.putBoolean("TUTE", true);
			}
		}
	}

	

	/**
	 * Lighting exists only when Amygdala.lighting is set. The cone sun uses screen width times 5
	 * rays (9600 at 1920 px) and points straight down. adjustCamera then narrows it and keeps it
	 * above the camera.
	 */
	private void initiateLighting() {
		if (Amygdala.lighting) {
			rayHandler = new MaskedRayHandler(world);
			rayHandler.setCombinedMatrix(camera);
			rayHandler.setBlur(true);
			rayHandler.setBlurNum(1);
			rayHandler.setAmbientLight(DEFAULT_LIGHT_LEVEL);
			coneSun = new ConeLight(rayHandler, (int) Gdx.graphics.getWidth() * 5, new Color(1, 1, 1, SUN_INTENSITY * 2), 50, 0, 25, -90, 45);
			coneSun.setActive(true);
			coneSun.setStaticLight(false);
			coneSun.setContactFilter((short) 64,
				(short) 0,
				(short) 1087);
		}
	}

	/**
	 * Derives the viewport in world units from a virtual width. Example: a 1920x1080 screen with
	 * FORCEZOOM 1080 gives ratio 0.5625, h 607, and at scale 20 a 54 by 30 unit view. The camera
	 * is rebuilt when camScale differs from lastCameraScale; otherwise it is only recentred on
	 * camPos.
	 */
	public void adjustCamera(float camScale) {
		if (camScale != lastCameraScale) {
			float ratio = (float) Gdx.graphics.getHeight() / (float) Gdx.graphics.getWidth();
			int w = Gdx.graphics.getWidth();
			if (FORCEZOOM != null) {
				w = FORCEZOOM;
			}
			int h = (int) (w * ratio);
			width = (int) (w / camScale);
			height = (int) (h / camScale);
			camera = new OrthographicCamera();
			camera.setToOrtho(false, width, height);
			camera.position.set(camPos.x, camPos.y, 0);
			camera.update();
		} else {
			camera.position.set(camPos.x, camPos.y, 0);
			camera.update();
		}
		// Keeps the sun 1000 units above the view with a 3 degree cone, so its light falls almost
		// vertically on whatever is on screen.
		if (Amygdala.lighting && coneSun!=null && camera!=null && camera.position!=null ){
			coneSun.setPosition(camera.position.x, camera.position.y + 1000);
			coneSun.setConeDegree(3);
			coneSun.setDistance(2000);
		}
	}
	
	public static float getCameraScale(){
		return CAMERA_SCALE;
	}

	/**
	 * Replaces the list reference without copying; render and worldUpdates iterate whatever is set
	 * here.
	 */
	public void renewEntities(Array<Entity> e) {
		this.entities = e;
	}

	/**
	 * render and worldUpdates iterate entities, so a list must be set again before the next frame.
	 */
	public void disposeEntities() {
		this.entities = null;
	}

	public Array<Entity> getEntities() {
		return entities;
	}

	public World getWorld() {
		return world;
	}

	@Override
	public void show() {
		this.world.setContactListener(new MindBulletListener());
		if (!Gdx.input.isCursorCatched()) {
			Gdx.input.setCursorCatched(true);
		}
		for (String key : controlFlags.keySet()) {
			controlFlags.put(key, 0f);
		}
		game.MM.play();
	}

	/**
	 * Builds the level on the first render. The portal goes through the spawn queue, so it joins
	 * entities at the first fixed step. Haze and the prepared level entities are added directly,
	 * and a zero-delta StasisOperation then sets live flags and Z order. LG is dropped afterwards,
	 * so the next level needs a fresh generator.
	 */
	private void firstFrame() {
		if (this.thisLevel == null) {
			this.thisLevel = LG.getLevel();
		}
		Amygdala.finishedLevel = false;
		game.inputHandler.maintain(this);
		this.entities.clear();
		playMusic = true;
		// The start portal sits 6 units above the level's initial generation point.
		portal = new StartPortal(game, thisLevel.initialGenPoint.x, thisLevel.initialGenPoint.y + 6);
		portal.loadBody(world);
		spawn(portal);
		game.MM.play();
		haze = new HazeLayer(game, Biome.getBiome());
		haze.update(this, 1f);
		this.entities.add(haze);
		Amygdala.finishedLevel = false;
		wizHomes.addAll(thisLevel.wizHomes);
		stasis = thisLevel.prepareLevel();
		LG = null;
		game.LG = null;
		if (Amygdala.showBackground) {
			backgroundInit();
		}
		// The lightning strike flag starts off for each level.
		triggerFlags.put(-1, 0f);

		for (Entity e : thisLevel.getLevel()) {
			// Null or unbounded level entities are queued for removal. worldUpdates skips nulls
			// when disposing, and removeAll takes them out of entities.
			if (e == null || e.bound == null) { deathrow.add(e); }
		}
		// In the cave biome the sun intensity is zero; every other biome uses 0.4.
		if (Biome.getBiome() == "cave") {
			SUN_INTENSITY = 0f;
		} else {
			SUN_INTENSITY = (0.4f);
		}
		// The biome checks are separate ifs, so the last match wins. If none match, the channels
		// keep their previous values.
		if (Biome.check("grass")) {
			red = 0.4823529f;
			green = 0.6196078f;
			blue = 0.6196078f;
			alpha = 1f;
		}
		if (Biome.check("fallout")) {
			green = 0.25882354f;
			red = 0.26666668f;
			blue = 0.30980393f;
			alpha = 1f;
		}
		if (Biome.check("desert")) {
			red = 0.6941176f;
			green = 0.7176470f;
			blue = 0.6039215f;
			alpha = 1f;
		}
		if (Biome.check("cave")) {
			red = 0.0549019f;
			green = 0.0478058f;
			blue = 0.0549019f;
			alpha = 1f;
		}
		if (Biome.check("rural")) {
			red = 0.77254903f;
			green = 0.77254903f;
			blue = 0.8392157f;
			alpha = 1f;
		}
		if (Biome.check("forest")) {
			red = 0.11764706f;
			green = 0.2509804f;
			blue = 0.27450982f;
			alpha = 1f;
		}
		// Sized in pixels, not world units, and centred on the camera.
		draw_screen = new Rectangle(this.camera.position.x - Gdx.graphics.getWidth() / 2, this.camera.position.y - Gdx.graphics.getHeight() / 2,
			Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		for (Entity e : this.stasis) {
			this.entities.add(e);
		}
		StasisOperation(this.entities, 0f);// Set initial draw and live flags.

		// Restarts the 0.6 s gameReady timer from the level start.
		globalCount = 0;
		firstframed = true;
	}

	/**
	 * Loads the level's background from file when it is empty and showBackground is on, or clears
	 * it when showBackground is off. It then sorts by Z and runs one 0.016 s update on each entry
	 * so positions are set before the first draw. bgInit stops it repeating until render resets
	 * the flag on a screen change.
	 */
	public void backgroundInit() {
		if (!bgInit || Background.getBackground().isEmpty()) {
			if (thisLevel != null) {
				if (Amygdala.showBackground) {
					System.out.println("show bg");
					if (thisLevel.getBackground() == null || thisLevel.getBackground().isEmpty()) {
						System.out.println("reading bg");
						thisLevel.addBackground(Background.readFromFile());
					}
				} else {
					if (!thisLevel.getBackground().isEmpty()) {
						System.out.println("clearing bg");
						thisLevel.clearBackground();
					}
				}
			}
			if (Amygdala.showBackground) {
				Collections.sort(thisLevel.getBackground(), new EntityZComparator());
				for (Entity e : thisLevel.getBackground()) {
					e.update(this, 0.016f);
				}
			}
			bgInit = true;
		}
	}

	/**
	 * Per-frame order: biome effects, music, timers, screen change, level or hero setup, input,
	 * camera, fixed-step updates, then the two draw passes (direct and lit), and debug overlays
	 * last.
	 */
	@Override
	public void render(float delta) {
		// Fallout lightning. A strike sets the count to -1 with the trigger on; when it passes 0,
		// thunder plays, the count resets to 0 and the trigger turns off. While the count is below
		// 0.2, d = |count - 0.1| / 0.1 brightens the clear colour: at -0.5, d is 6 and clamps to
		// white; at 0.1, d is 0 and the base colour shows.
		if (Biome.check("fallout")) {
			this.green = 0.25882354f;
			this.red = 0.26666668f;
			this.blue = 0.30980393f;
			this.alpha = 1f;
			lightningCount += delta;
			if(lightningCount < 0){
				game.MM.sfxPlayDist("data/Sounds/AMGDL_InGame_Thunderclap.mp3",0.5f,2f, hero.body);
				lightningCount = 0;
				triggerFlags.put(-1, 0f);
			}
			float l = 0.1f;
			if(lightningCount < 2 * l){
				float d = Math.abs(lightningCount - l)/l;
				green = Math.min(1, this.green + d);
				red = Math.min(1, this.red + d);
				blue = Math.min(1, this.blue + d);
			}
			// Strikes need a count above lightUp and the hero in the upper half of the level
			// bounds. Example: at count 25 a strike happens when the random value exceeds 0.8.
			if(lightningCount * new Random().nextFloat() > lightUp){
			if(hero!=null){
					if(hero.bound.y >= thisLevel.getLevelBounds().y + thisLevel.getLevelBounds().height/2){
						triggerFlags.put(-1, 1f);
						lightningCount = -1;
					}
				}
			}
		}
		profileSet("music");
		if (!game.MM.isPlaying() && playMusic) {
			game.MM.play();
		}
		// While dullcount is positive, music is dulled to 0.4. Narration sets it to 9 seconds.
		if (dullcount > 0) {
			dullcount -= delta;
			game.MM.DULLING = 0.4f;
		} else {
			game.MM.DULLING = 1f;
		}
		game.MM.update(game, delta);

		profileGet("music");
		globalCount += delta;
		if (globalCount > 5) {
			globalCount = 0;
		}
		// After pause, render clears paused once globalCount, which resume resets, passes 0.5 s.
		if (paused) {
			if (globalCount > 0.5f) {
				paused = false;
			}
		}
		if (!gameReady) {
			if (globalCount > 0.6f) {
				gameReady = true;
			}
		}
		// A pending screen change runs before any update or draw. The next biome is rolled, and
		// the background and level are dropped so the next level rebuilds them.
		if (this.nextScreen != null) {
			this.game.MM.stop();
			this.playMusic = false;
			Biome.newBiome();
			this.bgInit = false;// Force reinit of background
			this.thisLevel = null;// Trash thisLevel data.
			this.game.changeScreen(this.nextScreen);
			return;
		}
		// The first frame builds the level. Later frames wait for the portal to open, then create
		// the hero at its centre and push it with a force scaled by mass: 85 per unit mass
		// sideways and the same amount against its gravity scale vertically.
		if (!firstframed) {
			firstFrame();
		} else if (firstframed && !heroSpawned) {
			if (portal.isOpen()) {
				hero = new Hero(game, rayHandler, "data/Entities/HeroSpriteSheet1.4.png", 2, 1, portal.bound.x + portal.bound.width / 2, portal.bound.y + portal.bound.height / 2, 1f, 1f);
				hero.loadBody(world);
				hero.body.applyForceToCenter((new Vector2(85 * hero.body.getMass(), 85 * hero.body.getMass() * hero.body.getGravityScale() * -1)), true);
				
				this.entities.add(hero);
				
				warning = new Warning(game);
				heroSpawned = true;

				// The level timer starts when the hero appears, not when the level loads.
				this.game.stat.startTime();
			}
		}
		if (Amygdala.DEBUG) {
			if (controlFlags.containsKey("SCREENOUT") && controlFlags.get("SCREENOUT") > 0) {
				if (CAMERA_SCALE > 2) {
					CAMERA_SCALE -= 0.5f;
				}
			}
			if (controlFlags.containsKey("SCREENIN") && controlFlags.get("SCREENIN") > 0) {
				if (CAMERA_SCALE < 20) {
					CAMERA_SCALE += 0.5f;
				}
			}
		}
		// About 3 s into a level with tutorials enabled, the powers narration plays once, guarded
		// by PowersNarration, and the tutorial is shown and marked to end.
		if (game.prefs.getBoolean("TUTORIALSHOW", true) && !Amygdala.PowersNarration) {
			if (tutedelay <= 3) {
				tutedelay += delta;
			} else {
				Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_POWERS_01.mp3", 1.5f);
				Amygdala.PowersNarration = true;
				Amygdala.getGameScreen().dullcount = 9;
				showTute = true;
				game.prefs.putBoolean("TUTE", showTute);
				tutorial.end = true;
				controlFlags.put("TUTE",0f);
				if (!tutorial.end ) {
					controlFlags.put("TUTE", controlFlags.containsKey("TUTE") ? controlFlags.get("TUTE") + delta : 0f + delta);
				}
			}
		}
		// Tilt steering is used only without on-screen joysticks. Example: accelY 4.5 gives
		// min(8.5, 5.5) / 7.5 = 0.73 RIGHT; values cap at 8.5 / 7.5 = 1.13. xoffset moves 0.2% of
		// the way toward accelX each frame.
		if (Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer) && !GameScreen.ON_SCREEN_JOYSTICKS) {
			float accelX = Gdx.input.getAccelerometerX();
			float accelY = Gdx.input.getAccelerometerY();
			float accelZ = Gdx.input.getAccelerometerZ();
			xoffset += (accelX - xoffset) * 0.002f;
			controlFlags.put("RIGHT", accelY > TILT_BUFFER ? Math.min(TILT_SENSITIVITY + TILT_BUFFER, (accelY + TILT_BUFFER)) / (TILT_SENSITIVITY) : 0f);
			controlFlags.put("LEFT", accelY < -TILT_BUFFER ? Math.max(-TILT_SENSITIVITY - TILT_BUFFER, (accelY - TILT_BUFFER)) / (-TILT_SENSITIVITY) : 0f);
			controlFlags.put("JUMP", accelX < xoffset - 1f ? 1f : 0f);
		}
		// While a strike is active, every type-0 ArcRod gains 3 charge each frame.
		if (triggerFlags.containsKey(-1) && triggerFlags.get(-1) == 1f) {
			if (hero != null) {
				for (Entity e : entities) {
					if (e instanceof ArcRod && ((ArcRod) e).getType() == 0) {
						((ArcRod) e).addCharge(3f);
					}
				}
			}
		}
		this.draw_screen.x = this.camera.position.x - Gdx.graphics.getWidth() / 2;
		this.draw_screen.y = this.camera.position.y - Gdx.graphics.getHeight() / 2;
		// The camera follows camPos while the hero is alive and centres on the portal before the
		// hero spawns. This repeats after worldUpdates so drawing uses positions from after the
		// physics step.
		if (heroSpawned && hero != null && !hero.theBlackSpot) {
			this.camera.position.set(camPos.x, camPos.y, 0);
		} else if (portal != null && !heroSpawned) {
			this.camPos = new Vector2(portal.bound.x + portal.bound.width / 2, portal.bound.y + portal.bound.height / 2);
			this.camera.position.set(camPos.x, camPos.y, 0);
		}
		adjustCamera(GameScreen.CAMERA_SCALE);
		worldUpdates(delta);
		profileSet("graphicsSetup");
		if (heroSpawned && hero != null && !hero.theBlackSpot) {
			this.camera.position.set(camPos.x, camPos.y, 0);
		} else if (portal != null && !heroSpawned) {
			this.camPos = new Vector2(portal.bound.x + portal.bound.width / 2, portal.bound.y + portal.bound.height / 2);
			this.camera.position.set(camPos.x, camPos.y, 0);
		}
		adjustCamera(GameScreen.CAMERA_SCALE);
		batch.setProjectionMatrix(camera.combined);
		// Cloud event 1 forces a black clear colour and, in the rural biome, hides the background.
		if (CloudController.currentEvent() == 1) {
			this.red = 0;
			this.green = 0;
			this.blue = 0;
		}

		Gdx.gl.glClearColor(red, green, blue, alpha);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		profileGet("graphicsSetup");
		profileSet("spriteRender");
		// This batch draws backgrounds, haze and the HUD straight to the screen, outside the
		// lighting frame buffer.
		batch.begin();

		profileSet("backgrounds");
		if (Amygdala.showBackground && (CloudController.currentEvent() != 1 || Biome.getBiome() != "rural")) {
			if (thisLevel != null) {
				for (Entity e : thisLevel.getBackground()) {
					e.drawCheck(this);
					if (e.getDraw()) {
						e.draw(batch);
					}
				}
			}
		}
		if (haze != null) {
			haze.update(this, delta);
			haze.draw(batch);
		}
		profileGet("backgrounds");
		profileSet("entities");
		profileGet("entities");

		profileSet("HUD");
		// The HUD appears once any stick vector is set. Textures load on first use, and bases are
		// placed at ±35% of viewport width and -25% of its height from the camera centre. Example:
		// a 54 by 30 view puts the left base at (-18.9, -7.5).
		if (rstickBase != null || lstickBase != null || lstickPoint != null || rstickPoint != null) {
			if (joyBase == null || joyPoint == null || joyButt == null) {
				joyButt = new Texture("data/JoyButt.1.1.png");
				joyGrabButt = new Texture("data/JoyGrabButt.1.1.png");
				joyBase = new Texture("data/JoyOut.1.1.png");
				joyPoint = new Texture("data/JoyMid.1.1.png");
			}
			BaseSize = new Vector2(camera.viewportHeight * JOYSTICK_BASE_SCALE, camera.viewportHeight * JOYSTICK_BASE_SCALE);
			PointSize = BaseSize.cpy().scl(JOYSTICK_POINT_SCALE);
			lstickBase = new Vector2(camera.viewportWidth * -0.35f, camera.viewportHeight * -0.25f);
			rstickBase = new Vector2(camera.viewportWidth * 0.35f, camera.viewportHeight * -0.25f);
			if (rstickBase != null) {
				batch.draw(joyButt,
					camera.position.x + (rstickBase.x - BaseSize.x / 2),
					camera.position.y + (rstickBase.y - BaseSize.y / 2),
					BaseSize.x,
					BaseSize.y);
			}
			if (rstickBase != null) {
				// The grab button sits 1.5 base heights above the right button.
				batch.draw(joyGrabButt,
					camera.position.x + (rstickBase.x - BaseSize.x / 2),
					camera.position.y + (rstickBase.y + BaseSize.y*1.5f),
					BaseSize.x,
					BaseSize.y);
			}
			if (rstickPoint != null) {
				batch.draw(joyPoint,
					camera.position.x + (rstickPoint.x - PointSize.x / 2),
					camera.position.y + (rstickPoint.y - PointSize.y / 2),
					PointSize.x,
					PointSize.y);
			}
			if (lstickBase != null) {
				batch.draw(joyBase,
					camera.position.x + (lstickBase.x - BaseSize.x / 2),
					camera.position.y + (lstickBase.y - BaseSize.y / 2),
					BaseSize.x,
					BaseSize.y);
			}
			if (lstickPoint != null) {
				batch.draw(joyPoint,
					camera.position.x + (lstickPoint.x - PointSize.x / 2),
					camera.position.y + (lstickPoint.y - PointSize.y / 2),
					PointSize.x,
					PointSize.y);
			}
		}
		profileGet("HUD");
		batch.end();

		// A new screen-sized frame buffer is made each frame, captures the entity pass below,
		// becomes the ray handler's mask, is drawn to screen, and is disposed after the lights
		// render.
		if (Amygdala.lighting) {
			// Change combined to respect new camera position and render
			// lighting frame buffer
			Amygdala.audit("lighting rendering");

			profileSet("lighting");
			profileSet("lightingMask");
			if (rayHandler == null) {
				initiateLighting();
			}
			rayHandler.setCombinedMatrix(camera);
			width = Gdx.graphics.getWidth();
			height = Gdx.graphics.getHeight();
			m_fbo = new FrameBuffer(Pixmap.Format.RGBA8888, (int) (width * SHADOW_RESOLUTION), (int) (height * SHADOW_RESOLUTION), true);
			m_fboRegion = new TextureRegion(m_fbo.getColorBufferTexture());
			// Frame buffer textures are stored upside down relative to screen coordinates, so the
			// region is flipped.
			m_fboRegion.flip(false, true);
			m_fbo.begin();
		}

		batch.begin();
		// Only entities that drawCheck marked visible during the fixed steps are drawn.
		for (Entity e : entities) { if (e.getDraw()) { e.draw(batch); } }
		if(game.prefs.contains("TUTE")){
			if (game.prefs.getBoolean("TUTE") && batch!=null && camera!=null && tutorial!=null){
				tutorial.draw(batch, delta, camera, CAMERA_SCALE);
				if (!showTute && game.prefs.contains("TUTE")) { game.prefs.putBoolean("TUTE", false); }
			}
		}
		
		if(warning!=null){
			warning.draw(batch);
		}
		batch.end();
		if (Amygdala.lighting) {
			m_fbo.end();

			rayHandler.mask = m_fboRegion.getTexture();
			// With noLightingMask, a separate tenth-size frame buffer texture, created once,
			// replaces the captured scene as the mask.
			if (Amygdala.noLightingMask) {
				if (LightingTestTexture == null) {
					LightingTestTexture = new FrameBuffer(Pixmap.Format.RGB888, m_fboRegion.getRegionWidth() / 10, m_fboRegion.getRegionHeight() / 10, false).getColorBufferTexture();
				}
				rayHandler.mask = LightingTestTexture;
			}

			profileGet("lightingMask");

			batch.begin();
			// Draws the captured scene over the camera's viewport, flipped vertically to match
			// screen orientation.
			batch.draw(m_fboRegion.getTexture(),
				camPos.x - camera.viewportWidth / 2,
				camPos.y - camera.viewportHeight / 2,
				camera.viewportWidth,
				camera.viewportHeight,
				0,
				0,
				m_fboRegion.getRegionWidth(),
				m_fboRegion.getRegionHeight(),
				false,
				true);
			batch.end();

			rayHandler.updateAndRender();
			m_fbo.dispose();

			profileGet("lighting");
			Amygdala.audit("lighting rendering");
		}
		// Debug view draws Box2D shapes, level outlines and structure labels. Each label Text is
		// built once and cached on the structure.
		if (Amygdala.DEBUG) {
			profileSet("debugRenderer");
			renderer.render(world, camera.combined);
			if (firstframed) {
				BlockDebugRender();
				batch.begin();
				
				for (Structure s : thisLevel.blocks) {
					if (s.debug == null) {
						String t = s.centre.toString() + "\nt:" + s.type + "\nn:" + s.node.s_id + "\nup:" + s.up + "\nleft:" + s.left + "\nL:";
						for (Integer i : s.node.getLinks()) {
							t += i + "\n";
						}
						s.debug = new Text(tut, t, s.centre.x, s.centre.y);
						s.debug.fade = false;
						s.debug.draw(batch, delta);
					} else {
						s.debug.draw(batch, delta);
					}
				}
				batch.end();
			}
			profileGet("debugRenderer");
		}

		// Marks that at least one full frame has been rendered.
		startgame = true;
		profileGet("gamescreenloop");
	}

	/**
	 * Fixed-step loop. Example: at 30 steps per second and a 0.05 s frame, one 0.0333 s step runs
	 * and 0.0167 carries over; a second 0.05 s frame then gives 0.0667 and runs two steps. Each
	 * step handles backgrounds, the spawn and removal queues, occasional stasis checks, live
	 * entity updates, wizard recovery and one world.step.
	 */
	private void worldUpdates(float delta) {
		profileSet("worldUpdate");
		DEBUG_STASIS_DISTANCE = Gdx.graphics.getWidth() * 0.05f * (20f / CAMERA_SCALE);
		accumulator += delta;
		int ticks = 0;
		// Step the simulation in fixed timesteps
		while (accumulator >= 1.0f / getTimestep()) {
			ticks++;
			profileSet("BGOUpdates");
			Amygdala.audit("BGO Updates");
			if (warning != null) {
				warning.update(this, delta);
			}

			if (Amygdala.showBackground && thisLevel != null) {
				for (Entity e : thisLevel.getBackground()) {
					e.update(this, 1.0f / getTimestep());
					e.drawCheck(this);
				}
			}
			Amygdala.audit("BGO Updates");
			profileGet("BGOUpdates");

			Amygdala.audit("deathrow operations");
			// Spawns are added before removals run, so an entity spawned and unspawned in the same
			// step is removed.
			if (spawnqueue.size > 0) {
				this.entities.addAll(spawnqueue);
			}
			for (Entity e : deathrow) {
				if (e != null) {
					// Before a body is disposed, its fixtures are removed from the hero's
					// UNDERFOOT list kept in the hero body's user data map, so the hero is not
					// left holding fixtures of a freed body.
					if (e instanceof SpriteBody && ((SpriteBody) e).body != null) {
						if (hero != null && hero.body != null) {
							@SuppressWarnings("unchecked")
							ArrayList<Fixture> fx = ((ArrayList<Fixture>) ((HashMap<String, Object>) hero.body.getUserData()).get("UNDERFOOT"));
							for (Fixture f : ((SpriteBody) e).body.getFixtureList()) {
								fx.removeAll(Collections.singleton(f));
							}
						}
					}
					e.dispose();
				}
			}
			this.entities.removeAll(deathrow, true);// Remove all entities queued for removal.
			spawnqueue.clear();
			deathrow.clear();
			
			Amygdala.audit("deathrow operations");
			// Stasis checks run on about 30% of steps, chosen at random, and never while paused.
			if ((new Random()).nextFloat() < 0.3f) {
				if (!this.paused) {
					profileSet("stasis");
					StasisOperation(this.entities, delta);
					profileGet("stasis");
				}
			}
			// Keeps the last Wizard found in the list for the recovery check below.
			Wizard wizardseen = null;
			for (Entity e : this.entities) {
				if(e instanceof Wizard){ wizardseen = (Wizard)e;}
				if (e.live) {
					Amygdala.audit("update " + e.getClass().getName() + e.EntityId);
					e.update(this, 1.0f / getTimestep());// Update live entities without stepping the world; the world is stepped below.
					e.drawCheck(this);// Recompute draw status for offScreen and onScreen
					if (e.draw && e instanceof SpriteBody) { //Load body for visible sprite if body is null. 
						if (((SpriteBody) e).body == null) {
							((SpriteBody) e).loadBody(world);
						}
					}
					Amygdala.audit("update " + e.getClass().getName() + e.EntityId);
				}
			}
			// If the hero is within half the stasis distance of Wizard.lastSeen and that wizard is
			// in stasis, it is revived and its bounds and body are moved to lastSeen. Example:
			// width 1920 at scale 20 gives 96 / 2 = 48 units.
			if(hero!=null){
				if(hero.body!=null){
					if(Wizard.lastSeen!=null){
						if(hero.body.getPosition().dst(Wizard.lastSeen) < DEBUG_STASIS_DISTANCE / 2 ){
								if(wizardseen !=null){
									if(!wizardseen.live){
											System.out.println("WIZARD AWOL! RESPAWN!");
											wizardseen.Revive();
											wizardseen.bound.x=Wizard.lastSeen.x-wizardseen.bound.width/2;
											wizardseen.bound.y=Wizard.lastSeen.y+wizardseen.bound.height/2;
											if(wizardseen.body==null){
												wizardseen.loadBody(world);
											}
											wizardseen.body.setTransform(Wizard.lastSeen,0);
								}
							}
						}
					}
				}
			}
			aicount = 0;
			profileSet("physics");
			Amygdala.audit("physics");
			this.world.step(1.0f / getTimestep(), VelIt, PosIt);
			Amygdala.audit("physics");
			profileGet("physics");
			// One step length is consumed per iteration; the remainder stays for later frames.
			accumulator -= 1.0f / getTimestep();
		}
		profileGet("worldUpdate");
	}

	/**
	 * Revives entities within range and puts out-of-range live ones into stasis, then sorts the
	 * whole list by Z so draw order follows. Example: width 1920 at scale 20 gives 67.2 units, and
	 * platforms get 20 more so they wake before they are reached.
	 */
	private void StasisOperation(Array<Entity> list, float delta) {
		DEBUG_STASIS_DISTANCE = Gdx.graphics.getWidth() * 0.035f * (20f / CAMERA_SCALE);
		killLimit = MAX_STASIS_SHIFTS_PER_TICK;
		Vector2 hPos = new Vector2(camera.position.x, camera.position.y);

		for (int i = list.size - 1; i >= 0; i--) {
			Entity e = list.get(i);
			float actualStasis = DEBUG_STASIS_DISTANCE;
			if (e instanceof Platform) {
				actualStasis += 20;
			}
			boolean vis = e.checkOnScreen(this, actualStasis);
			if (vis && !e.live) {
				e.Revive();
			} else if (!vis && e.live) {
				e.Stasis();
			}
		}

		list.sort(EntityZComparator.get());
	}

	/**
	 * Outlines structures and level bounds. Exits are 2x2 magenta squares, other pointers are 1x1
	 * blue, links are lines, connections are blue and the main path is cyan. rays is cleared after
	 * drawing, so segments must be added again each frame.
	 */
	private void BlockDebugRender() { // only for debugging
		camera.update();
		renderR.setProjectionMatrix(camera.combined);
		renderR.begin(ShapeRenderer.ShapeType.Line);
		if (this.thisLevel != null) {
			for (Structure b : this.thisLevel.blocks) {
				if (b.getBounds() != null) {
					renderR.rect(b.getBounds().x, b.getBounds().y, b.getBounds().width, b.getBounds().height);
				}
			}
			for (DirectionPointer d : this.thisLevel.exits) {
				if (d.exit) {
					renderR.rect(d.x - 0.5f,
						d.y - 1,
						2,
						2,
						new Color(Color.MAGENTA),
						new Color(Color.MAGENTA),
						new Color(Color.MAGENTA),
						new Color(Color.MAGENTA));
				} else {
					renderR.rect(d.x - 0.5f, d.y - 1, 1, 1, new Color(Color.BLUE), new Color(Color.BLUE), new Color(Color.BLUE), new Color(Color.BLUE));
				}
				if (d.linked != null) {
					renderR.line(d.x, d.y, d.linked.x, d.linked.y);
				}
			}
			renderR.setColor(new Color(Color.BLUE));
			for (Map.Entry<Vector2, Vector2> entry : thisLevel.connections.entrySet()) {
				renderR.line(entry.getKey().x, entry.getKey().y, entry.getValue().x, entry.getValue().y);
			}

			renderR.setColor(new Color(Color.CYAN));

			for (Map.Entry<Vector2, Vector2> entry : thisLevel.mainPath.entrySet()) {
				renderR.line(entry.getKey().x, entry.getKey().y, entry.getValue().x, entry.getValue().y);
			}
		}

		renderR.setColor(new Color(Color.WHITE));
		if (this.thisLevel != null && this.thisLevel.getLevelBounds() != null) {
			renderR.rect(this.thisLevel.getLevelBounds().x,
				this.thisLevel.getLevelBounds().y,
				this.thisLevel.getLevelBounds().width,
				this.thisLevel.getLevelBounds().height,
				new Color(Color.GREEN),
				new Color(Color.GREEN),
				new Color(Color.GREEN),
				new Color(Color.GREEN));
		}
		

		for (Rectangle vector : rays) {
			renderR.line(vector.x, vector.y, vector.width, vector.height);
		}
		rays.clear();

		renderR.end();
	}

	/**
	 * Resets the viewport from the real pixel size, not FORCEZOOM. setToOrtho recentres the
	 * camera, and the next render moves it back to camPos.
	 */
	@Override
	public void resize(int width, int height) {
		this.width = (int) (Gdx.graphics.getWidth() / CAMERA_SCALE);
		this.height = (int) (Gdx.graphics.getHeight() / CAMERA_SCALE);
		this.draw_screen = new Rectangle(this.camera.position.x - Gdx.graphics.getWidth() / 2, this.camera.position.y - Gdx.graphics.getHeight() / 2,
			Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera.setToOrtho(false, this.width, this.height);
		camera.update();

	}

	/**
	 * Null is ignored. The entity joins entities at the start of the next fixed step.
	 */
	public void spawn(SpriteBody spritebody ) {
		if (spritebody != null) {
			spawnqueue.add(spritebody);
		}
	}

	/**
	 * A null list is ignored, but null elements inside it are queued as they are.
	 */
	public void spawnMulti(ArrayList<Entity> arrayList) {
		if (arrayList != null) {
			for (Entity e : arrayList) {
				spawnqueue.add(e);
			}
		}
	}

	/**
	 * Resets the statics Actor.damage and Hat.HATSCOUNT and queues the defeat screen; render
	 * switches to it on the next frame.
	 */
	public void EndGame() {
		playMusic = false;
		Actor.damage = 0.5f;
		gameReady = false;
		game.MM.clearWorldSounds();
		game.stat.timeTaken();
		Hat.HATSCOUNT = 1.0f;
		nextScreen = new DefeatScreen(game);
	}

	@Override
	public void hide() {

	}

	/**
	 * Opens the options screen with this screen passed in, so play can resume. The paused flag
	 * keeps stasis checks off until render clears it.
	 */
	@Override
	public void pause() {
		playMusic = false;
		game.MM.pause();
		paused = true;
		game.MM.clearWorldSounds();
		game.setScreen(new OptionsScreen(this, game));
	}

	/**
	 * Resetting globalCount restarts the 0.5 s pause grace, and resize restores the viewport.
	 */
	@Override
	public void resume() {
		playMusic = true;
		game.MM.play();
		globalCount = 0;
		game.inputHandler.maintain(this);
		resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	/**
	 * Disposes entities in every list, then lights before the world the ray handler was built on,
	 * then the world itself.
	 */
	@Override
	public void dispose() {
		System.out.println("DISPOSED GAMESCREEN");
		game.MM.clearWorldSounds();
		game.MM.dispose();
		Entity.resetEntityId();
		for (Entity e : deathrow) { e.dispose(); }
		for (Entity e : entities) { e.dispose(); }
		for (Entity e : spawnqueue) { e.dispose(); }
		if (Amygdala.lighting && rayHandler != null) {
			rayHandler.removeAll();
			rayHandler.dispose();
		}
		world.dispose();
		entities.clear();
		background.clear();
		stasis.clear();
		stasisShift.clear();
		deathrow.clear();
		spawnqueue.clear();
		if (batch != null) {
			batch.dispose();
			batch = null;
		}
		if (renderer != null) {
			renderer.dispose();
			renderer = null;
		}
		LG = null;
		thisLevel = null;

	}

	/**
	 * The defeat stat counts an actor once, through its logged flag, and only if the hero damaged
	 * it. Actors and light crates play their smoke effect before being queued for disposal.
	 */
	public void unSpawn(Entity e) {
		if (e instanceof Actor) {
			if (((Actor) e).heroDamaged && !((Actor) e).logged) {
				this.game.stat.actorDefeated();
				((Actor) e).logged = true;
			}
			((Actor) e).smoke(this);
		} else if (e instanceof LightCrate) {
			((LightCrate) e).smoke(this);
		}
		deathrow.add(e);
	}

	/**
	 * Clears the level and rolls a new biome here, because the victory path does not come back to
	 * this level.
	 */
	public void WinGame() {
		game.MM.stop();
		playMusic = false;
		Amygdala.wizardKills = 0.0f;
		Actor.damage = 0.5f;
		Biome.newBiome();
		thisLevel = null;
		game.stat.timeTaken();
		nextScreen = new VictoryScreen(game);
	}

	/**
	 * Leaves music and level data alone; render's screen-change branch stops the music and drops
	 * the level.
	 */
	public void AdvanceGame() {
		Amygdala.finishedLevel = true;
		game.MM.bossRatio = 0.f;
		game.MM.StopEffects();
		nextScreen = new LevelCompleteScreen(game);
	}

	/**
	 * Forces the grass biome for whatever starts next and queues the demo end screen.
	 */
	public void EndDemo() {
		game.MM.stop();
		playMusic = false;
		Amygdala.wizardKills = 0.0f;
		Actor.damage = 0.5f;
		Biome.forceNextBiome("grass");
		thisLevel = null;// Trash level data
		nextScreen = new DemoEndScreen(this.game);
	}

	/**
	 * Creates lighting on demand. The result is null when Amygdala.lighting is off.
	 */
	public RayHandler getRayHandler() {
		if (rayHandler == null) {
			initiateLighting();
		}
		return rayHandler;
	}

	/**
	 * Demo builds end the demo here; full builds go to the level complete screen.
	 */
	public void displayStats() {
		game.stat.timeTaken();
		if (Amygdala.DEMO) {
			EndDemo();
		} else {
			AdvanceGame();
		}
	}
}

/*
 * Builds and runs a pause and options screen with a libGDX scene2d Table. The table holds a stats
 * line, volume and zoom sliders, setting checkboxes, key-rebinding buttons and buttons that differ
 * between Android and desktop. Each widget listener writes its value to static game state and to
 * the game's preferences. render refreshes the rebinding labels, draws a highlight sprite and the
 * stage, then scans the player-name field for typed command strings. MenuUp/Down/Ok/Cancel let a
 * keyboard or pad walk the focusable cells by firing synthetic scene2d events. The locked flag
 * turns navigation into slider stepping, and inputtime throttles repeats. exit saves the name,
 * reapplies the background choice to a running GameScreen and returns to the screen the menu was
 * opened from.
 */
package Screens;

import Controller.CloudController;
import Controller.InputHandler;
import Controller.MusicManager;
import Controller.SoundEffectManager;

import Level.Biome;

import Model.Folks.Hero;
import Model.Folks.Wizard.Wizard;
import Model.Hat;
import Model.LightCrate;

import Utility.StageBuilder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pools;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

/**
 * Screen for the pause and options menu, and the ButtonMenu target for non-pointer navigation.
 * Every widget is rebuilt by create, which runs from the constructor and from resize.
 */
public class OptionsScreen implements Screen, ButtonMenu{
	/**
	 * The rebinding and bottom-row buttons are sized to width/7, matching the table's seven
	 * columns.
	 */
	private static final float BUTTONDIV = 7f;
	private Stage stage;
	/**
	 * Screen that exit and the "kill" command return to. It is static so the command handling can
	 * reach it, and each new OptionsScreen overwrites it.
	 */
	public static Screen backTo;
	private Amygdala game;
	public static boolean toggleBack = false;

	private Skin skin;
	private String keyAssign = null;
	private TextButton leftButton;
	private TextButton rightButton;
	private TextButton jumpButton;
	private TextButton shootButton;
	private TextButton poopButton;
	/**
	 * Seconds within a 0.5 s blink cycle. While it is below 0.25 the label of the control awaiting
	 * a key shows "___" instead of the key name.
	 */
	private float blinkcount;
	private CheckBox LightCheck;
	public CheckBox backgroundsCheck;
	private CheckBox IntroCheck;
	private CheckBox FullScreenCheck;
	private CheckBox scoreSendCheck;
	private TextButton returnButton;
	private TextButton quitButton;
	
	private TextButton nudgeButton;
	private TextButton leadbutton;
	private TextButton achievebutton;
	private CheckBox highTimestepCheck;
	private CheckBox accumulatorOffCheck;
	/**
	 * Position of the focused cell in the list returned by Actors(). It is wrapped into range by
	 * MenuScroll.
	 */
	private int index = 0;
	/**
	 * Seconds until the next navigation input is accepted. Each accepted move or OK adds 0.25, and
	 * render counts it back down to zero.
	 */
	public float inputtime =0f;
	private Table t;
	
	/**
	 * True while a slider is being adjusted or a key rebind is pending. While set, MenuUp/MenuDown
	 * step the focused slider instead of moving focus.
	 */
	public boolean locked = false;
	private Sprite hilight;
	private TextButton LeaderboardButton;
	private String cachename = "";
	/**
	 * Set by callers to ask render to leave the screen at the end of the frame. render clears it
	 * again after checking.
	 */
	public boolean exit = false;
	private SpriteBatch batch;
	private TextButton pauseButton;
	private CheckBox vsyncCheck;
	/**
	 * Player-name text field, created only on desktop. It is static so show, checkInput and exit
	 * all use the one field built by the latest create.
	 */
	public static TextField namefield;
	
	/**
	 * Builds the whole UI right away, so Gdx.graphics must already report the window size when an
	 * OptionsScreen is constructed.
	 */
	public OptionsScreen(Screen backTo,Amygdala game){
		OptionsScreen.backTo=backTo;
		this.game=game;
		create();
	}
	/**
	 * Builds a fresh Stage and Table every time it runs, and makes that new stage the input
	 * processor. Widgets are seeded from the current static values and preferences, so settings
	 * survive a rebuild.
	 */
	public void create () {
		float height = Gdx.graphics.getHeight();
		// The table is 95% of the screen wide and shifted right by width/95*2.5, which equals 2.5%
		// of the full width. For a 1000 px screen: width = 950 and offset = 25, leaving 25 px at
		// each side.
		float width = Gdx.graphics.getWidth()*0.95f;
		stage = new Stage();

		skin = StageBuilder.getSkin();

		t = new Table(skin);
		t.setPosition(width/95f * 2.5f ,0f);
		t.setWidth(width);
		t.setHeight(Gdx.graphics.getHeight());
		t.row();
		// The layout uses seven columns; full-width rows span all seven.
		t.add (new Label("PAUSE", skin,"title")).colspan(7);
		t.row();
		// Shows scroll count, wizard kills rounded down to a whole number, and hero energy as a
		// raw float.
		t.add (new Label("Scrolls:"+game.meats+"  -  Wizards:" + Integer.toString((int) Math.floor(Amygdala.wizardKills)) +"     Energy:" + Float.toString(Amygdala.heroEnergy), skin)).colspan(7);
		t.layout();
		t.row();
		t.add(new Label(" ", skin));
		t.row();
		
		// The name field exists only on desktop. On Android namefield stays unset, and every later
		// use of it is guarded by the same check.
		if(!Amygdala.android){
			t.add(new Label(" ", skin)).colspan(1);
			t.add (new Label("Player:", skin)).colspan(1);
			namefield = new TextField(game.prefs.getString("PLAYERNAME","Anonymous"),skin);
			// Player names are capped at 32 characters.
			namefield.setMaxLength(32);
			namefield.setDisabled(false);
			namefield.setWidth(width*0.4f);
			t.add(namefield).colspan(3).expandX().fillX();
		}
		t.row();
		t.add(new Label(" ", skin));
		// Create sliders for music/sfx
		//Music Slider
		t.row();
		
		t.add (new Label("Music:", skin)).colspan(1);
		// Range 0 to 1 in steps of 0.025, which gives 41 positions. The initial value comes from
		// MusicManager.VOLUME.
		Slider volumeslider = new Slider(0f, 1f, 0.025f, false, skin);
		volumeslider.setWidth(width);
		volumeslider.setValue(MusicManager.VOLUME);
		volumeslider.addListener(new ChangeListener() {
			public void changed (ChangeEvent event, Actor actor) {
				MusicManager.VOLUME = ( (Slider)actor).getValue();
				game.prefs.putFloat("MUSICVOLUME", MusicManager.VOLUME);
				// Plays a pickup sound at the new level as audible feedback. The preference is
				// only put here; it is written to storage when exit flushes the preferences.
				game.MM.sfxForcePlay("data/Sounds/pickup.wav",MusicManager.VOLUME, 1f);
			}
		});
		t.add(volumeslider).colspan(6).fillX();
		t.row();
		t.add (new Label("SFX:", skin)).colspan(1);
		
		//SFX Slider
		Slider SFXslider = new Slider(0f, 1f, 0.025f, false, skin);
		SFXslider.setWidth(width);
		// The SFX slider works like the music slider but drives MusicManager.SFX and the
		// "SFXVOLUME" key.
		SFXslider.setValue(MusicManager.SFX);
		SFXslider.addListener(new ChangeListener () {
			public void changed (ChangeEvent event, Actor actor) {
				MusicManager.SFX = ( (Slider)actor).getValue();
				game.MM.sfxForcePlay("data/Sounds/pickup.wav",MusicManager.SFX, 1f);
				game.prefs.putFloat("SFXVOLUME", MusicManager.SFX);
			}
		});
		t.add(SFXslider).colspan(6).expandX().fillX();
		t.row();
		t.add (new Label("Zoom:", skin)).colspan(1);
		
		//Zoom Slider
		Slider Zoomslider = new Slider(10f, 24f, 1f, false, skin);
		Zoomslider.setWidth(width);
		Zoomslider.setValue(GameScreen.CAMERA_SCALE);
		Zoomslider.addListener(new ChangeListener () {
			public void changed (ChangeEvent event, Actor actor) {
				GameScreen.CAMERA_SCALE = 	( (Slider)actor).getValue();
				game.MM.sfxForcePlay("data/Sounds/pickup.wav",MusicManager.SFX, 1f);
			}
		});
		t.add(Zoomslider).colspan(6).expandX().fillX();
		t.row();
		
		//Create settings checkboxes
		backgroundsCheck = new CheckBox("Backgrounds", skin);
		backgroundsCheck.setChecked(Amygdala.showBackground);
		// Overrides touchUp rather than clicked so the handler also runs for the synthetic touchUp
		// that clickButton fires. By that point the checked state has already flipped, either
		// through the checkbox's own click or through clickButton's toggle.
		backgroundsCheck.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				Amygdala.showBackground=backgroundsCheck.isChecked();
				game.prefs.putBoolean("SHOWBG", Amygdala.showBackground);
				game.prefs.flush();
				}
		});
		t.add(backgroundsCheck);

		LightCheck = new CheckBox("Lights",skin);
		LightCheck.setChecked(Amygdala.lighting);
		LightCheck.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				Amygdala.lighting=LightCheck.isChecked();
				game.prefs.putBoolean("LIGHTING", Amygdala.lighting);
				game.prefs.flush(); 
			}
		});
		t.add(LightCheck);
		
		FullScreenCheck = new CheckBox("Windowed",skin);
		// The box is labelled "Windowed", so its checked state is the inverse of fullscreen, and
		// the "fullscreen" preference stores the negation.
		FullScreenCheck.setChecked(!Gdx.graphics.isFullscreen());
		FullScreenCheck.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				if (FullScreenCheck.isChecked()) {
					// Windowed mode uses the full display resolution; fullscreen uses the current
					// display mode.
					Gdx.graphics.setWindowedMode(Gdx.graphics.getDisplayMode().width, Gdx.graphics.getDisplayMode().height);
				} else {
					Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
				}
				game.prefs.putBoolean("fullscreen", !FullScreenCheck.isChecked());
				game.prefs.flush();
				game.resize(Gdx.graphics.getDisplayMode().width, Gdx.graphics.getDisplayMode().height);
			}
		});
		t.add(FullScreenCheck);
		
		IntroCheck = new CheckBox("Show Intro",skin);
		IntroCheck.setChecked(game.prefs.getBoolean("TUTORIALSHOW",true));
		IntroCheck.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){				
				game.prefs.putBoolean("TUTORIALSHOW", IntroCheck.isChecked());
				game.prefs.flush();
			}
		});
		t.add(IntroCheck);
		
		this.scoreSendCheck = new CheckBox("Send Score",skin);
		// Checked means scores are sent, so the box shows the inverse of Amygdala.noSend.
		scoreSendCheck.setChecked(!Amygdala.noSend);
		scoreSendCheck.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){				
				Amygdala.noSend = !scoreSendCheck.isChecked();
				game.prefs.putBoolean("sendscore", Amygdala.noSend);
				game.prefs.flush();
				// Turning sending on syncs time and achievements, and requests a games-service
				// sign-in if the player is not yet signed in.
				if(!Amygdala.noSend) {
					CloudController.timeSync(game);
					CloudController.achieveSync(game);
					if(!Amygdala.current.actionResolver.getSignedInGPGS()) Amygdala.current.actionResolver.loginGPGS();					
				}
			}
		});
		t.add(scoreSendCheck);
		
		this.highTimestepCheck = new CheckBox("Smoothing",skin);
		highTimestepCheck.setChecked(game.prefs.getBoolean("highTimeStep", false));
		highTimestepCheck.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){				
				game.prefs.putBoolean("highTimeStep", highTimestepCheck.isChecked());
				game.prefs.flush();
			}
		});
		t.add(highTimestepCheck);
		
		this.vsyncCheck = new CheckBox("Vsync",skin);
		// Vsync is stored and applied immediately on each click.
		vsyncCheck.setChecked(game.prefs.getBoolean("vsync", false));
		vsyncCheck.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){				
				game.prefs.putBoolean("vsync", vsyncCheck.isChecked());
				game.prefs.flush();
				Gdx.graphics.setVSync(vsyncCheck.isChecked());
			}
		});
		t.add(vsyncCheck);
		
		// Create rebinding buttons
		
		// Create labels
		t.add(new Label(" ",skin)).colspan(7);
		t.row();
		t.add(new Label(" ",skin)).colspan(7);
		t.row();
		t.add(new Label("Controls",skin)).colspan(7);
		t.row();
		t.add(new Label(" ",skin)).colspan(7);
		t.row();
		
		//Force key rebinding methods from InputHandler
		leftButton = new TextButton("Left:"+getKeyName(InputHandler.controlMap.get("LEFT")),skin);
		leftButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				// Unchecks the button on the live OptionsScreen instance, which may be a later
				// rebuild than the one that created this listener.
				if(Amygdala.current().getScreen() instanceof OptionsScreen) {
					((OptionsScreen)Amygdala.current().getScreen()).leftButton.setChecked(false);
				}
				InputHandler.keyAssign = "LEFT";
				locked=true;
			}
		});
		t.add(leftButton).minWidth(width/BUTTONDIV).maxWidth(width/BUTTONDIV).center();
		
		rightButton = new TextButton("Right:"+getKeyName(InputHandler.controlMap.get("RIGHT")),skin);
		rightButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				if(Amygdala.current().getScreen() instanceof OptionsScreen) {
					((OptionsScreen)Amygdala.current().getScreen()).rightButton.setChecked(false);
				}
				InputHandler.keyAssign = "RIGHT";
				locked = true;
			}
		});
		t.add(rightButton).minWidth(width/BUTTONDIV).maxWidth(width/BUTTONDIV).center();
		
		jumpButton = new TextButton("Jump:"+getKeyName(InputHandler.controlMap.get("JUMP")),skin);
		jumpButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				if(Amygdala.current().getScreen() instanceof OptionsScreen) {
					((OptionsScreen)Amygdala.current().getScreen()).jumpButton.setChecked(false);
				}
				InputHandler.keyAssign = "JUMP";
				locked = true;
			}
		});
		t.add(jumpButton).minWidth(width/BUTTONDIV).maxWidth(width/BUTTONDIV).center();
		// The "Grab" button edits the DOWN control.
		nudgeButton = new TextButton("Grab:"+getKeyName(InputHandler.controlMap.get("DOWN")),skin);
		nudgeButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				if(Amygdala.current().getScreen() instanceof OptionsScreen) {
					((OptionsScreen)Amygdala.current().getScreen()).nudgeButton.setChecked(false);
				}
				InputHandler.keyAssign = "DOWN";
				locked = true;
			}
		});
		t.add(nudgeButton).minWidth(width/BUTTONDIV).maxWidth(width/BUTTONDIV).center();
		// "Shoot" edits ADMINMAGIC2 and "Brick" edits ADMINMAGIC; render reads the same keys.
		shootButton = new TextButton("Shoot:"+getKeyName(InputHandler.controlMap.get("ADMINMAGIC2")),skin);
		shootButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				if(Amygdala.current().getScreen() instanceof OptionsScreen) {
					((OptionsScreen)Amygdala.current().getScreen()).shootButton.setChecked(false);
				}
				InputHandler.keyAssign = "ADMINMAGIC2";
				locked = true;
			}
		});
		t.add(shootButton).minWidth(width/BUTTONDIV).maxWidth(width/BUTTONDIV).center();
		poopButton = new TextButton("Brick:"+getKeyName(InputHandler.controlMap.get("ADMINMAGIC")),skin);
		poopButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				if(Amygdala.current().getScreen() instanceof OptionsScreen) {
					((OptionsScreen)Amygdala.current().getScreen()).poopButton.setChecked(false);
				}
				System.out.println("BRICKBUTTON");
				
				InputHandler.keyAssign = "ADMINMAGIC";
				locked = true;
			}
		});
		t.add(poopButton).minWidth(width/BUTTONDIV).maxWidth(width/BUTTONDIV).center();
		pauseButton = new TextButton("Pause:"+getKeyName(InputHandler.controlMap.get("PAUSE")),skin);
		pauseButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				if(Amygdala.current().getScreen() instanceof OptionsScreen) {
					((OptionsScreen)Amygdala.current().getScreen()).pauseButton.setChecked(false);
				}
				System.out.println("PAUSEBUTTON");
				InputHandler.keyAssign = "PAUSE";
				locked = true;
			}
		});
		t.add(pauseButton).minWidth(width/BUTTONDIV).maxWidth(width/BUTTONDIV).center();		
	
		// The Android bottom row has Return, Leaderboard, Achievements and Quit, with spacer
		// labels that keep the seven-column grid aligned.
		if(Amygdala.android){
			//returnButton
			t.row();
			returnButton = new TextButton("Return",skin);
			returnButton.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button){
					if(Amygdala.current().getScreen() instanceof OptionsScreen) {
						((OptionsScreen)game.getScreen()).exit();
						((OptionsScreen)Amygdala.current().getScreen()).returnButton.setChecked(false);
					}
				}
			});
			t.add(returnButton).colspan(1).minWidth(width/BUTTONDIV);
			t.add(new Label(" ",skin)).colspan(1);
			
			leadbutton = new TextButton("Leaderboard", skin);
			leadbutton.addListener(new InputListener(){
				@Override				
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button){	
					if(Amygdala.current().getScreen() instanceof OptionsScreen) {
						((OptionsScreen)Amygdala.current().getScreen()).leadbutton.setChecked(false);
					}
					Amygdala.current.actionResolver.getLeaderboardGPGS();
				}
			});
			t.add(leadbutton).colspan(2).minWidth(width/BUTTONDIV);
		
			achievebutton = new TextButton("Achievements", skin);
			achievebutton.addListener(new InputListener(){
				@Override				
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button){	
					if(Amygdala.current().getScreen() instanceof OptionsScreen) {
						((OptionsScreen)Amygdala.current().getScreen()).achievebutton.setChecked(false);
					}
					Amygdala.current.actionResolver.getAchievementsGPGS();
				}
			});
			t.add(achievebutton).minWidth(width/BUTTONDIV);	
			t.add(new Label(" ",skin)).colspan(2);
			quitButton = new TextButton("Quit",skin);
			quitButton.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button){
					if(Amygdala.current().getScreen() instanceof OptionsScreen) {
						((OptionsScreen)Amygdala.current().getScreen()).quitButton.setChecked(false);
					}
					// The cloud controller is shut down before the application exits.
					CloudController.SteamQuit();
					Gdx.app.exit();
				}
			});
			t.add(quitButton).colspan(1).minWidth(width/BUTTONDIV);
		} else {
			// Create DESKTOP ONLY option buttons there
			//returnButton- add to stage
			t.row();
			returnButton = new TextButton("Return",skin);
			returnButton.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button){
					if(Amygdala.current().getScreen() instanceof OptionsScreen) {
						((OptionsScreen)game.getScreen()).exit();	
					}
				}
			});
			t.add(returnButton).colspan(2).minWidth(width/BUTTONDIV);
			LeaderboardButton = new TextButton("Leaderboard",skin);
			LeaderboardButton.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button){					
					Gdx.net.openURI("http://leaderboard.example/scores/");
					if(Amygdala.current().getScreen() instanceof OptionsScreen) {
						((OptionsScreen)Amygdala.current().getScreen()).LeaderboardButton.setChecked(false);
					}
				}
			});
			t.add(LeaderboardButton).colspan(3).minWidth(width/BUTTONDIV);
			
			//add to stage
			stage.addListener(game.inputHandler);
			quitButton = new TextButton("Quit",skin);
			quitButton.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button){
					Gdx.app.exit();
				}
			});
			t.add(quitButton).colspan(2).minWidth(width/BUTTONDIV);
		}
			
		//bind inputHandler
		stage.addListener(game.inputHandler);
		// Each create builds a new Stage, so the input processor must be pointed at it again, or
		// input would keep going to the discarded stage.
		Gdx.input.setInputProcessor(stage);

		// Seeds the last-seen name with the saved one, so checkInput only reacts to names typed
		// after the screen opens.
		modifier=game.prefs.getString("PLAYERNAME");
		stage.addActor(t);
		
		// The highlight starts at the top-right corner, away from the table, until selectButton
		// resizes it and places it over a focused cell.
		hilight = new Sprite((Texture) Amygdala.current().assetGet("data/Menus/MenuHighlight.1.1.png", Texture.class));
		hilight.setPosition(width, Gdx.graphics.getHeight());
	}
	
	/**
	 * Loads a resource synchronously on first request. finishLoading blocks until the manager's
	 * queue is done, so the get that follows finds the asset.
	 */
	private Object assetGet(String resource, Class type) {
		if (!game.manager.isLoaded(resource)) {
			game.manager.load(resource, type);
			game.manager.finishLoading();
		}
		return game.manager.get(resource);
	}
	
	
	@Override
	public void resize (int width, int height) {
		stage.getViewport().setScreenHeight(height);
		stage.getViewport().setScreenWidth(width);
		create();
	}
	
	@Override
	public void render(float delta){
		// Counts the navigation cooldown down, never below zero.
		inputtime = Math.max(0, inputtime-delta);
		
		// With 60 fps frames (delta ≈ 0.0167) the value cycles every 0.5 s, so a pending binding
		// label alternates 0.25 s blank and 0.25 s key name.
		blinkcount= (delta+blinkcount) % 0.5f;
		// Labels are rebuilt every frame with the key name on a second line, so a finished rebind
		// shows up without any extra call.
		leftButton.setText("Left:\n" +((InputHandler.keyAssign=="LEFT" && blinkcount <0.25f)?"___":getKeyName(InputHandler.controlMap.get("LEFT"))));
		rightButton.setText("Right:\n"+((InputHandler.keyAssign=="RIGHT" && blinkcount <0.25f)?"___":getKeyName(InputHandler.controlMap.get("RIGHT"))));
		jumpButton.setText("Jump:\n"+((InputHandler.keyAssign=="JUMP") && blinkcount <0.25f?"___":getKeyName(InputHandler.controlMap.get("JUMP"))));
		nudgeButton.setText("Grab:\n"+((InputHandler.keyAssign=="DOWN") && blinkcount <0.25f?"___":getKeyName(InputHandler.controlMap.get("DOWN"))));
		shootButton.setText("Shoot:\n"+((InputHandler.keyAssign=="ADMINMAGIC2") && blinkcount <0.25f?"___":getKeyName(InputHandler.controlMap.get("ADMINMAGIC2"))));
		poopButton.setText("Brick:\n"+((InputHandler.keyAssign=="ADMINMAGIC") && blinkcount <0.25f?"___":getKeyName(InputHandler.controlMap.get("ADMINMAGIC"))));
		pauseButton.setText("Pause:\n"+((InputHandler.keyAssign=="PAUSE") && blinkcount <0.25f?"___":getKeyName(InputHandler.controlMap.get("PAUSE"))));
		
		// Clears the screen to dark grey (32/255 per channel) before drawing the highlight and
		// then the stage over it.
		Gdx.gl.glClearColor(32f/255f,32f/255f,32f/255f,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The SpriteBatch is created on the first frame and reused after that.
		if(batch==null) batch = new SpriteBatch();
		batch.begin();
		hilight.draw(batch);
		batch.end();
		
		stage.act(delta);
		stage.draw();
		
		// Commands are checked after drawing. A requested exit runs at the end of the frame, and
		// the flag is then cleared.
		checkInput();
		if(exit) exit();		
		exit=false;
	}

	public void dispose(){
		batch.dispose();
		stage.dispose();		
	}

	/**
	 * Last player name seen by checkInput. A command runs only when this differs from the saved
	 * name, so each typed command fires once per edit rather than every frame.
	 */
	private static String modifier;
	
	/**
	 * Treats the player-name field as a command line. Edited text is first saved as the name, and
	 * a changed name is then matched against the command strings below. Several commands also set
	 * Amygdala.noSend to stop score sending; the hat commands set it back to false.
	 */
	private void checkInput() {
		boolean activated=false;
		
		if(!Amygdala.android){
			// Comparison ignores case, so only a real change of text saves the name and calls
			// CloudController.Dunce.
			if(game.prefs.getString("PLAYERNAME").compareToIgnoreCase(namefield.getText().toLowerCase())!=0){
				game.prefs.putString("PLAYERNAME", namefield.getText());
				CloudController.Dunce();
			}
		}
		if(!modifier.equalsIgnoreCase(game.prefs.getString("PLAYERNAME"))){
			modifier=game.prefs.getString("PLAYERNAME"); // available cheat commands set when strings change
			
			if(modifier.equalsIgnoreCase("debugon")) {
				Amygdala.DEBUG=true;
				activated=true;
			}
			
			if(modifier.equalsIgnoreCase("debugoff")) {
				Amygdala.DEBUG=false;
				activated=true;
			}
		
			// The high and low hat-chance commands set Hat.HATCHANCE to 1 or 0.2 and turn off the
			// always-hat flag; "hatchance always" sets that flag instead.
			if(modifier.equalsIgnoreCase("hatchance high")) {
				LightCrate.alwaysHat=false;
				Hat.HATCHANCE=1f;
				activated=true;
				Amygdala.noSend = true;
			}
			
			if(modifier.equalsIgnoreCase("hatchance always")) {
				LightCrate.alwaysHat=true;
				activated=true;
				Amygdala.noSend = true;
			}
			
			if(modifier.equalsIgnoreCase("hatchance low")) {
				LightCrate.alwaysHat=false;
				Hat.HATCHANCE=0.2f;
				activated=true;
				Amygdala.noSend = true;
			}
			
			if(modifier.equalsIgnoreCase("gimme scrolls")) {
				Amygdala.current().meats+=5;
				activated=true;
				Amygdala.noSend = true;
			}
			
			// Each "gimmea" command adds one hat, chosen by the index passed to Hat.gimmeSpecific,
			// to Hero.hats.
			if(modifier.equalsIgnoreCase("gimmea hardhat")) {
				Hero.hats.add(Hat.gimmeSpecific(0, 0f, 0f));
				activated=true;
				Amygdala.noSend = false;
			}

			if(modifier.equalsIgnoreCase("gimmea firemanshat")) {
				Hero.hats.add(Hat.gimmeSpecific(1, 0f, 0f));
				activated=true;
				Amygdala.noSend = false;
			}
			
			if(modifier.equalsIgnoreCase("gimmea bombermanshat")) {
				Hero.hats.add(Hat.gimmeSpecific(3, 0f, 0f));
				activated=true;
				Amygdala.noSend = false;
			}
			
			if(modifier.equalsIgnoreCase("gimmea prismhat")) {
				Hero.hats.add(Hat.gimmeSpecific(4, 0f, 0f));
				activated=true;
				Amygdala.noSend = false;
			}
			
			if(modifier.equalsIgnoreCase("gimmea brawlerhat")) {
				Hero.hats.add(Hat.gimmeSpecific(5, 0f, 0f));
				activated=true;
				Amygdala.noSend = false;
			}
			
			if(modifier.equalsIgnoreCase("gimmea tophat")) {
				Hero.hats.add(Hat.gimmeSpecific(2, 0f, 0f));
				activated=true;
				Amygdala.noSend = false;
			}
			
			if(modifier.equalsIgnoreCase("clear hats")) {
				Hero.hats.clear();
				activated=true;
				Amygdala.noSend = false;
			}
			
			if(modifier.equalsIgnoreCase("vsync on")) {
				Gdx.graphics.setVSync(true);
				activated=true;
			}
			
			if(modifier.equalsIgnoreCase("vsync off")) {
				Gdx.graphics.setVSync(false);
				activated=true;
			}
			
			// Hardcore can be switched on only once per run; it also adds 5 to the wizard kill
			// count.
			if(modifier.equalsIgnoreCase("hardcore") && !Amygdala.Hardcore) {
				Amygdala.Hardcore=true;
				Amygdala.wizardKills+=5f;
				activated=true;
			}
			
			if(modifier.equalsIgnoreCase("clearachieves")) {
				CloudController.SteamClearAchieves();
				activated=true;
			}
			
			if(modifier.equalsIgnoreCase("justapotatosack")) {
				Hero.energy+=50f;
				activated=true;
				Amygdala.noSend = true;
			}
			
			if(modifier.equalsIgnoreCase("forceevent halloween")) {
				CloudController.forceevent=1;
				activated=true;
				Amygdala.noSend = true;
			}
			
			if(modifier.equalsIgnoreCase("forceevent christmas")) {
				CloudController.forceevent=2;
				activated=true;
				Amygdala.noSend = true;
			}
			
			// Matches on contains, then checks each space-separated word. For example "forcebiome
			// cave" calls Biome.forceNextBiome("cave"). Some command words differ from the biome
			// names passed: "fireswamp" gives "desert" and "fareast" gives "grass".
			if(modifier.contains("forcebiome")) {
				for(String line:modifier.split(" ")){
					if(line.equalsIgnoreCase("forcebiome")){  }
					else if(line.equalsIgnoreCase("fireswamp")) {
						Biome.forceNextBiome("desert");
						activated=true;
						Amygdala.noSend = true;
					} else if(line.equalsIgnoreCase("forest")) {
						Biome.forceNextBiome("forest");
						activated=true;
						Amygdala.noSend = true;
					} else if(line.equalsIgnoreCase("cave")) {
						Biome.forceNextBiome("cave");
						activated=true;
						Amygdala.noSend = true;
					} else if(line.equalsIgnoreCase("fareast")) {
						Biome.forceNextBiome("grass");
						activated=true;
						Amygdala.noSend = true;
					} else if(line.equalsIgnoreCase("rural")) {
						Biome.forceNextBiome("rural");
						activated=true;
						Amygdala.noSend = true;
					} else if(line.equalsIgnoreCase("fallout")) {
						Biome.forceNextBiome("fallout");
						activated=true;
						Amygdala.noSend = true;
					}
				}
			}
			
			// Each recognised word after "forcewizard" sets Wizard.FORCE_WIZARD to the index given
			// in its branch.
			if(modifier.contains("forcewizard")) {
				for(String line:modifier.split(" ")){
					if(line.equalsIgnoreCase("forcewizard")){	}
					else if(line.equalsIgnoreCase("default")) {
						Wizard.FORCE_WIZARD=0;
						activated=true;
					} else if(line.equalsIgnoreCase("dragon")) {
						Wizard.FORCE_WIZARD=3;
						activated=true;
					} else if(line.equalsIgnoreCase("rocket")) {
						Wizard.FORCE_WIZARD=2;
						activated=true;
					} else if(line.equalsIgnoreCase("fish")) {
						Wizard.FORCE_WIZARD=1;
						activated=true;
					} else if(line.equalsIgnoreCase("squid")) {
						Wizard.FORCE_WIZARD=4;
						activated=true;
					}
				}
			}
			
			// The length check needs at least two characters after "setcamera " (10 chars). For
			// example "setcamera 16" (12 chars) passes, and 16 is given to the running
			// GameScreen's setCamScale.
			if(modifier.contains("setcamera") && modifier.length() >= 12) {
				for(String line:modifier.split(" ")){
					if(line.equalsIgnoreCase("setcamera")){	}
					else {
						if (backTo instanceof GameScreen){
							((GameScreen)backTo).setCamScale(Float.valueOf(line));
							activated=true;
						}
					}
				}
			}
			
			if(modifier.equalsIgnoreCase("stopforcingbiome")) {
				Biome.allowNewBiome();
				activated=true;
			}
			
			// Flags the hero and switches straight back to the game screen, without going through
			// exit().
			if(modifier.equalsIgnoreCase("kill")) {
				Biome.allowNewBiome();
				if(backTo instanceof GameScreen && ((GameScreen) backTo).hero!=null) ((GameScreen) backTo).hero.theBlackSpot = true;
				game.setScreen(backTo);
				System.out.println("suicided");
				activated=true;
			}
			
			// "setenergy " is 10 characters, so at least three more are needed, as in "setenergy
			// 100". A value that fails to parse is ignored, but the command still counts as
			// activated.
			if(modifier.contains("setenergy") && modifier.length() >= 13) {
				for(String line:modifier.split(" ")){
					if(line.equalsIgnoreCase("setenergy")){	}
					else {
						float temp=Amygdala.heroEnergy;
						try{
							temp=Float.parseFloat(line);
							if((backTo!=null) && (backTo instanceof GameScreen)){
									Hero hero=((GameScreen) backTo).hero;
									hero.energy=temp;
							}
						} catch (Exception e){	};
						activated=true;
					}
				}
			}
							
			// Confirms a command with the pickup sound and resets the saved name and the field to
			// "Anon", so the command text is not kept as the player's name. This happens only when
			// a GameScreen is behind the menu.
			if(activated && backTo instanceof GameScreen) {
				SoundEffectManager manager=((GameScreen)backTo).SEM;
				manager.PICKUP.play();
				game.prefs.putString("PLAYERNAME", "Anon");
				namefield.setText(game.prefs.getString("PLAYERNAME"));
			}
		}
	}

	@Override public void show(){
		// Refreshes the name field from preferences each time the screen is shown. On desktop it
		// also releases the mouse cursor, which exit captures again.
		String name=game.prefs.getString("PLAYERNAME",(Amygdala.android)?"AndroidAnon":"Anon");
		if(!Amygdala.android){
			namefield.setText(name);
			Gdx.input.setCursorCatched(false);
		}
	}
	
	@Override
	public void hide(){
	}

	@Override
	public void pause(){}

	@Override
	public void resume(){}

	/**
	 * Turns a key code into the name of a static field of Input.Keys holding that value, found by
	 * reflection. The first match in getDeclaredFields order wins, and that order is unspecified
	 * when several constants share a value. A code no constant holds, n, gives "BTN:n".
	 */
	public static String getKeyName(int number) {
	    Field[] fields = Input.Keys.class.getDeclaredFields();
	    for (Field f : fields) {
	        if (Modifier.isStatic(f.getModifiers())) {
	            try {
	                if (f.getInt(null) == number) {
	                    return f.getName();
	                }
	            } catch (IllegalArgumentException e) {
	                e.printStackTrace();
	            } catch (IllegalAccessException e) {
	                e.printStackTrace();
	            }
	        }
	    }
	    return "BTN:"+Integer.valueOf(number).toString();
	}
	
	/**
	 * Collects, in table order, the cells whose actor is a TextButton, Slider or TextField;
	 * CheckBox is a TextButton subclass and is included. The list is rebuilt on every call, so
	 * index always refers to the current table.
	 */
	public ArrayList<Cell> Actors(){
		ArrayList<Cell> actors=new ArrayList<Cell>();
		for(Cell c:t.getCells()){
			if((c.getActor()!=null) && 
					((c.getActor() instanceof TextButton)||
					(c.getActor() instanceof Slider)|| 
					(c.getActor() instanceof TextField))){
				actors.add(c);
			}
		}
		System.out.println("Actors found:"+Integer.toString(actors.size()));
		if((stage!=null)&&(stage.getKeyboardFocus()!=null)) System.out.println(stage.getKeyboardFocus().getX()+","+stage.getKeyboardFocus().getY());
		return actors;
	}

	/**
	 * Wraps index around the ends. With 5 actors, index -1 becomes 4 and index 5 becomes 0; the
	 * wrapped actor then gets keyboard focus.
	 */
	public void MenuScroll() {
		if(index < 0) index = Actors().size() - 1; // loop around down
		if(index > Actors().size() -1 ) index = 0; // loop around up
		stage.setKeyboardFocus(Actors().get(index).getActor());
	}
	
	/**
	 * With focus free, this moves to the previous cell and starts the 0.25 s cooldown. While
	 * locked it lowers the focused slider by one step. That path adds no cooldown, so the slider
	 * keeps moving on every accepted call.
	 */
	@Override
	public void MenuUp() {
		if(inputtime <=0){
			if(!locked){
				// The old cell is unselected before index changes so the highlight and its checked
				// state are cleared on the right actor.
				unselectButton(Actors().get(index));
				index--;
				MenuScroll();
				moveMouse(Actors().get(index));
				selectButton(Actors().get(index));
				inputtime+=0.25f;
			} else {//Try moving the slider up
				if(Actors().get(index).getActor() instanceof Slider){
					((Slider)Actors().get(index).getActor()).setValue(((Slider)Actors().get(index).getActor()).getValue()-((Slider)Actors().get(index).getActor()).getStepSize());
				}
			}			
		}
	}

	/**
	 * Same as MenuUp but moves to the next cell, and raises a locked slider by one step.
	 */
	@Override
	public void MenuDown() {
		if(inputtime<=0){
			if(!locked){
				unselectButton(Actors().get(index));
				index++;
				MenuScroll();
				selectButton(Actors().get(index));
				inputtime+=0.25f;
			} else {//Try moving the slider down
				if(Actors().get(index).getActor() instanceof Slider){
					((Slider)Actors().get(index).getActor()).setValue(((Slider)Actors().get(index).getActor()).getValue()+((Slider)Actors().get(index).getActor()).getStepSize());
				}
			}
		}
	}
	
	/** Unselects the given cell and hides the highlight.
	 */
	private boolean unselectButton (Cell cell) {
		// Checkboxes are skipped so leaving one does not clear the setting it shows; plain buttons
		// lose their checked look. The pooled exit event is returned after firing.
		Actor button = cell.getActor();
		//checkOff old button
		hilight.setSize(0,0);
		hilight.setPosition(0,0);
		if(button instanceof TextButton && !(button instanceof CheckBox)) ((TextButton)button).setChecked(false);
		
		InputEvent event = Pools.obtain(InputEvent.class);
		event.setType(InputEvent.Type.exit);

		button.fire(event);
		boolean handled = event.isHandled();
		Pools.free(event);
		return handled;
	}
	
	/** Selects the given cell and moves the highlight onto it.
	 */
	
	private boolean selectButton(Cell cell) {
		Actor button = cell.getActor();
		hilight.setSize(button.getWidth(),button.getHeight());
		// The 2.5% screen-width shift matches the table's x offset from create, since cell actors
		// are positioned relative to the table.
		hilight.setPosition(button.getX()+Gdx.graphics.getWidth()*0.025f,button.getY());
		//checkOn new button
		if(button instanceof TextButton && !(button instanceof CheckBox)) ((TextButton)button).setChecked(true);

		InputEvent event = Pools.obtain(InputEvent.class);
		event.setType(InputEvent.Type.enter);

		button.fire(event);
		boolean handled = event.isHandled();
		Pools.free(event);
		return handled;
	}
	
	/**
	 * Fires a synthetic mouseMoved at the actor's own position so it reacts as if the pointer were
	 * over it.
	 */
	private boolean moveMouse (Cell cell) {
		Actor button = cell.getActor();
		
		InputEvent event = Pools.obtain(InputEvent.class);
		event.setType(InputEvent.Type.mouseMoved);
		event.setTarget(button);
		event.setStageX(button.getX());
		event.setStageY(button.getY());
		
		button.fire(event);
		boolean handled = event.isHandled();
		Pools.free(event);
		return handled;
	}

	private boolean clickButton(Actor button) {
		// The synthetic touchUp is not preceded by a touchDown, so the checkbox's own click
		// handling is not relied on. The state is toggled here, and the listeners from create then
		// read the new value.
		if(button instanceof CheckBox) ((CheckBox)button).toggle(); // checkbox hack
		
		InputEvent event = Pools.obtain(InputEvent.class);
		event.setType(InputEvent.Type.touchUp);
		// Button 0 is the primary mouse button; the event carries no stage coordinates.
		event.setButton(0);

		button.fire(event);
		boolean handled = event.isHandled();
		Pools.free(event);
		return handled;
	}
	
	/**
	 * Clicks a focused button or checkbox, or locks a focused slider so MenuUp/MenuDown adjust it.
	 * The cooldown starts whatever has focus.
	 */
	@Override
	public void MenuOk() {
		if(inputtime<=0){
			if(!locked){//Select a button
				if(stage.getKeyboardFocus() instanceof TextButton) clickButton(stage.getKeyboardFocus());
				if(stage.getKeyboardFocus() instanceof Slider) {
					System.out.println("SLIDER PRESSED");
					locked=true;
				}
				inputtime+=0.25f;
				}
		}
		
	}
	/**
	 * Unlocks only when no key assignment is pending (InputHandler.keyAssign is null), so a rebind
	 * cannot be abandoned this way.
	 */
	@Override
	public void MenuCancel() { //Unlock a button (keyassign,slider)
		if(inputtime<=0){
			if(locked && (InputHandler.keyAssign==null)) {
				locked=false;
				}
		}
	}


	/**
	 * On desktop the typed name is saved. The flush also stores the volume values put by the
	 * sliders.
	 */
	public void exit() { // Restores graphics backgrounds to chosen settings From menu
		if(!Amygdala.android) game.prefs.putString("PLAYERNAME", namefield.getText());
		game.prefs.flush();
		if(backTo instanceof GameScreen) { // only while a game is in progress
			// Reads the backgrounds checkbox of the screen now being shown. Checked re-initialises
			// the game's backgrounds; otherwise any loaded level background is cleared.
			if(((OptionsScreen)game.getScreen()).backgroundsCheck.isChecked()){
				System.out.println("initiating bg");
				Amygdala.showBackground =true;
				((GameScreen)backTo).bgInit=false; // reinit backgrounds
				((GameScreen)backTo).backgroundInit();
			} else if (((GameScreen)backTo).thisLevel.getBackground() !=null){
				System.out.println("clearing bg");
				((GameScreen)backTo).thisLevel.clearBackground();
			}
		}
		// Captures the cursor again on desktop, undoing show, before handing control back to the
		// previous screen.
		if(!Amygdala.android) Gdx.input.setCursorCatched(true);
		exit=false;
		game.changeScreen(backTo);
	}

}

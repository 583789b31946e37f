/*
 * Runs the title and loading screen: each frame it steps a level generator until it reports the
 * level done, rotates a random hint with its icon every four seconds, and draws a bobbing head
 * whose eye follows the cursor or the selected menu button. The constructor clears any previous
 * generator, then show builds the stage and sprites through buildstage and starts the tweens, so
 * render depends on show having run first. Menu buttons react to touch, and through the ButtonMenu
 * callbacks they also react to keyboard or pad input that moves focus among the table's
 * TextButtons, throttled by a shared cooldown. Once generation finishes and play has been pressed,
 * it moves to the game screen or to the intro cutscene.
 */
package Screens;

import Controller.CloudController;

import Level.LevelGenerator;

import Tweens.SpriteTween;

import Utility.StageBuilder;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputEvent.Type;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

/**
 * Implements ButtonMenu so that non-pointer input can drive the menu through MenuUp, MenuDown and
 * MenuOk, which all work on the list returned by Actors.
 */
public class LoadingScreen implements Screen, ButtonMenu {
	
	private SpriteBatch batch;
    private Texture texture;
    private Sprite background;
    private Sprite sprite2;
    public Amygdala game;
    public boolean done = false;
    
    /**
     * Nanosecond timestamps kept as floats; render compares them to decide when four seconds have
     * passed and the hint should change.
     */
    private float startTime;
    private float thisTime;
    /**
     * Set by the play button's touchUp, but render reads it only after generation is done, so a
     * press made during loading stays pending until the level is ready.
     */
    public boolean pressed = false;
    private String tip;
    /**
     * Phase in radians for the head's vertical bob; it advances while the level generates, wraps
     * at 2π and is reset to 0 once loading ends.
     */
    private float bob = 0;
    /**
     * Position of the focused button in the list from Actors, kept in range by MenuScroll.
     */
    public int index = 0;
    
    /**
     * Fraction of the eye size that the pupil shifts toward its target; with a 75.6px eye the
     * pupil moves about 14.4px.
     */
    private final static float EYEMOVESCALE = 0.19f;
    private Texture eyetexture;
	private Sprite eyesprite;
	
	/**
	 * Each entry is a pair {hint text, icon path}; render and buildstage pick an entry at random,
	 * and an empty path would leave the previous icon showing.
	 */
	private List<String[]> tips = Arrays.asList(new String[][] { //flavour texts
		{"Never climb into the wrong end of a voidpig",		"data/Menus/Hint Icons/HintVoidpig.png"},
		{"Swordheads only take full damage from behind",	"data/Menus/Hint Icons/HintSwordhead.png"},
		{"Swordheads get stuck when they swing and miss",	"data/Menus/Hint Icons/HintSwordhead.png"},
		{"Lampposts can only be hurt by hitting their glass fire compartment",	"data/Menus/Hint Icons/HintLamp.png"},
		{"Slimes catch on fire when you shoot them",	"data/Menus/Hint Icons/HintSlime.png"},
		{"Slimes can be killed by crushing them",		"data/Menus/Hint Icons/HintSlime.png"},		
		{"Some chests are good, some chests are bad",	"data/Menus/Hint Icons/HintChest.png"},
		{"Everything gets stronger the more wizards you kill",	"data/Menus/Hint Icons/HintWizard.png"},
		{"Spudders often spawn dugmantles as a\ndefense mechanism, or if they're bored",		"data/Menus/Hint Icons/HintSpudder.png"},
		{"Collect 10 scrolls to get your body back and win!",			"data/Menus/Hint Icons/HintScroll.png"},		
		{"Some chests contain scrolls",					"data/Menus/Hint Icons/HintScroll.png"},
		{"Metches can throw just about anything. Including you.",		"data/Menus/Hint Icons/HintMetch.png"},
		{"Bricking gives you a vertical boost at the expense of energy",			"data/Menus/Hint Icons/HintBrick.png"},
		{"Your forehead eye indicates how much energy you have",		"data/Menus/Hint Icons/HintEye.png"},
		{"Your forehead eye always looks towards the wizard",			"data/Menus/Hint Icons/HintEye.png"},
		{"When you have no energy one hit from anything will kill you",	"data/Menus/Hint Icons/HintDead.png"},
		{"You can use bricks and crates to hold down pressure pads",		"data/Menus/Hint Icons/HintCrate.png"},
		{"Enemy damage increases each time you defeat the wizard",			"data/Menus/Hint Icons/HintWizard.png"},
		{"Collect as many gems as you can!",			"data/Menus/Hint Icons/HintGem.png"},
		{"Chests can contain gems, fire, enemies, scrolls or nothing",		"data/Menus/Hint Icons/HintChest.png"},
		{"Chests that contain fire or enemies, will occasionally rock",		"data/Menus/Hint Icons/HintChest.png"},
		{"Metchs' throw and Voidpigs' suck increase in power each level",	"data/Menus/Hint Icons/HintVoidpig.png"},
		{"Watch out for cracked platforms, they will fall",			"data/Menus/Hint Icons/HintCrackedPlatform.png"},
		{"Crates and bricks can be used to trigger traps",			"data/Menus/Hint Icons/HintCrate.png"},
		{"Jumping at the right moment when you land performs a more powerful jump",				"data/Menus/Hint Icons/HintHero.png"},		
		{"Holding down shoot will fire a larger, more powerful mindbullet",						"data/Menus/Hint Icons/HintPlund.png"},		
		{"Watch out for a Mull's spikes when you shoot at them",			"data/Menus/Hint Icons/HintMull.png"},		
		{"Bricking to avoid damage becomes more important\nthe more wizards you kill",			"data/Menus/Hint Icons/HintBrick.png"},		
	});
	
    private TweenManager manager;
    private GameScreen gamescreen;
    private Stage stage;
    private Skin skin;
    private Texture herotexture;
    private Sprite herosprite;
    private TextButton playButton;
    private TextButton optionsButton;
    /**
     * Menu navigation cooldown in seconds; render lowers it by delta and each menu move adds 0.25,
     * which allows at most about four moves per second.
     */
    private float inputtime = 0;
    private Label tiplabel;
    private Table t;
    private Image headshot1;
    private Image headshot2;
	private TextButton creditsButton;
	private TextButton helpButton;
	/**
	 * Last cursor position in y-up screen coordinates, used to detect real mouse movement.
	 */
	private Vector2 mouse = new Vector2(0,0);
	/**
	 * Point the eye looks at; set from the cursor when it moves, or from a button when
	 * selectButton picks one.
	 */
	private Vector2 lookat = new Vector2(0,0);
	private TextButton quitButton;
    
	/**
	 * Clears the generator reference so the first render creates a fresh one, and installs a
	 * temporary stage as input processor until buildstage replaces it.
	 */
	public LoadingScreen(final Amygdala amygdala) {
		game = Amygdala.current();
		// Loads the native Box2D library before any physics world can be created by level
		// generation.
		Box2D.init();
        
        game.LG = null;
        if (game.MM != null) {
        	game.MM.clearWorldSounds();
        }
        LevelGenerator.initialised = false;
        
        stage = new Stage();
        Gdx.input.setInputProcessor(stage);
	 }
	
	
	/**
	 * Draws the head, then three layers of the eye taken from a texture split into three equal
	 * columns: the base, a pupil shifted toward lookat, and an outline. The eye is 35% of the head
	 * width, centred at 67.5% across and 65% up the head; a 216px head gives a 75.6px eye.
	 */
	public void drawface (SpriteBatch batch) {
		
		herosprite.draw(batch);
		//draw eye in face, position between nose and eyes
		float sizethingy = herosprite.getWidth()*0.35f;
		float x = herosprite.getX() + herosprite.getWidth()*0.675f - sizethingy/2f;
		float y = herosprite.getY() + herosprite.getHeight()*0.65f - sizethingy/2f; 
		Vector2 facecentre = new Vector2(herosprite.getX() - herosprite.getWidth()/2f, herosprite.getY() - herosprite.getHeight()/2f);		
		eyesprite.setPosition(x, y);
		eyesprite.setSize(sizethingy, sizethingy);
		eyesprite.setOrigin(sizethingy /2, sizethingy /2);		
		
		// Column k starts at width/3*k using integer division; a 300px-wide texture gives columns
		// at 0, 100 and 200, each 100px wide.
		eyesprite.setRegion(0+eyetexture.getWidth()/3*0, 0, eyetexture.getWidth()/3, eyetexture.getHeight());
		eyesprite.draw(batch);
		
		
		//draw eye based on mouse look
		eyesprite.setRegion(0+eyetexture.getWidth()/3*1, 0, eyetexture.getWidth()/3, eyetexture.getHeight());
				
		Vector2 eyecentre = new Vector2(x,y);
		// eyecentre minus lookat points from the target back toward the eye's corner, and adding
		// 180 degrees reverses it. A target straight to the right gives angle 180, then
		// (180+180)%360 = 0, so the pupil shifts right.
		float lookdir = ((eyecentre.sub(new Vector2(lookat.x, lookat.y))).angle()+180)%360;
		Vector2 v = new Vector2(1,0);
		// A unit vector rotated to lookdir and scaled by eye size times EYEMOVESCALE becomes the
		// pupil offset.
		v = v.rotate(lookdir);
		v.nor();
		v = v.scl(sizethingy);
		v = v.scl(EYEMOVESCALE);
		v = v.scl(1, 1);
		// Adds a small rightward nudge of 2% of the eye size on top of the look offset.
		eyesprite.setPosition(eyesprite.getX()+v.x+sizethingy*0.02f, eyesprite.getY()+v.y);
		eyesprite.draw(batch);	
		// Moves the sprite back to the unshifted spot so the outline layer covers the base eye
		// exactly.
		eyesprite.setPosition(x, y);
		
		//draw outline
		eyesprite.setRegion(0+eyetexture.getWidth()/3*2, 0, eyetexture.getWidth()/3, eyetexture.getHeight());
		eyesprite.setRotation(0);
		eyesprite.draw(batch);		
	}
	
	
	
	@Override
	public void render(float delta) {
		game.MM.update(Amygdala.current(), delta);
		if (!Amygdala.android) {
			Amygdala.current().MM.playLoopForce("data/Sounds/AMGDL_INTRO_MP3/AMGDL_Card_Screen_OminousBacking_Loop.mp3",0.5f);
	    }
		// libGDX reports pointer y from the top, so it is flipped to y-up. lookat is overwritten
		// only when the cursor really moves, so a button picked with the keyboard keeps the eye's
		// attention until the mouse is touched.
		if (mouse.x != Gdx.input.getX() || mouse.y != Gdx.graphics.getHeight() - Gdx.input.getY()) {
			mouse.x = Gdx.input.getX();
			mouse.y = Gdx.graphics.getHeight() - Gdx.input.getY();
			lookat.x = mouse.x;
			lookat.y = mouse.y;
		}
		Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        thisTime = TimeUtils.nanoTime();
        // Converts elapsed nanoseconds to seconds; after more than 4 seconds a new hint is drawn
        // at random, and it can repeat the current one.
        if (((thisTime - startTime) * Math.pow(10, -9) > 4)) { //randomise tips every 4 seconds
        	int r = new Random().nextInt(tips.size());
        	tip = tips.get(r)[0]; 
        	// Changes icons only when the entry has a path; both images share one drawable.
        	if (tips.get(r)[1].length() > 0) {
        		headshot1.setDrawable(new TextureRegionDrawable(new TextureRegion(Amygdala.current().assetGet(tips.get(r)[1], Texture.class))));
        		headshot2.setDrawable(headshot1.getDrawable());
        	}
            startTime = TimeUtils.nanoTime();
        }
       
        // Keeps the cooldown from going negative, so one 0.25 step always restores a full wait.
        inputtime = Math.max(0,inputtime-delta);
        
        manager.update(delta);

        // Background and face are drawn with the sprite batch before the stage, so the UI table
        // draws on top of them.
        batch.begin();
            background.draw(batch);  
            
            
            drawface(batch);
             
        batch.end();
        stage.act(delta);
        stage.draw();
        
        //move herosprite
        float boby = (float) (Math.sin(bob)*Gdx.graphics.getHeight()*0.05f);
        herosprite.setPosition(
        		Gdx.graphics.getWidth()*0.5f-herosprite.getWidth()/2,
        		Gdx.graphics.getHeight()*0.5f-herosprite.getHeight()/2+boby
        		);
                
        // Creates the generator on the first frame, or again after it has been discarded below.
        if (game.LG == null) {
        	game.LG = new LevelGenerator(game);
        	LevelGenerator.initialised = false;	
        	System.out.println("created LG");
        	game.LG.loaded = true;
        }
        // While the level is still being built, the head bobs, the play button shows the
        // generator's state string, and the generator advances one update per frame.
        if (game.LG != null && !game.LG.isLevelDone()) {
        	bob = (float) ((bob+ delta)%(Math.PI*2));
        	playButton.setText(game.LG.getStateString()+"...");
            if (game.LG != null && !game.LG.isLevelDone()) {
            	if (game.LG.update()) {
            		System.out.println("finished");
            	}
            }
        } else {        	
        	// A finished level with fewer blocks than Amygdala.levelSize is thrown away, and the
        	// next frame starts a new generator.
        	if (game.LG != null && game.LG.level.blocks.size() < Amygdala.levelSize) {
        		game.LG = null;
        	} else {
        		bob = 0;
        		String text = "Start Game";
        		// The button shows progress instead of "Start Game" once any scrolls or wizard
        		// kills exist.
        		if (Amygdala.current().meats > 0 || Amygdala.wizardKills > 0) {
        			text = "Continue "+"\n"+
        		"Wizards: " + (int) Math.floor(Amygdala.wizardKills) + "     Scrolls: " + game.meats + " / 10";
        		}
        		playButton.setText(text);
        		if (pressed) {
        			// Skips the intro cutscene when a wizard has been killed or the TUTORIALSHOW
        			// preference is false; the preference defaults to true, so the cutscene shows
        			// on a first run.
        			if (Amygdala.wizardKills > 0 || !game.prefs.getBoolean("TUTORIALSHOW", true)) {
        				GameScreen gamescreen = new GameScreen(game);
        				gamescreen.initiate();
        				game.changeScreen(gamescreen);				
        			} else {		
        				game.changeScreen(new IntroCutscene(game));
        			}
        		}
        	}
        }


        // The hint label is refreshed every frame from tip, so changes made in render or
        // buildstage appear at once.
        tiplabel.setText(tip);
       
	}
	@Override
	public void resize(int width, int height) {
		// Each resize rebuilds the batch, sprites and the whole stage at the new screen size;
		// focus returns to the last button and a new hint is chosen.
		buildstage();
	}
	
	 public void buildstage () {
		// The background is stretched to fill the screen, and the head is a square 30% of screen
		// height, centred.
		texture = (Texture)Amygdala.current().assetGet("data/Menus/StarburstBackground.1.1.png", Texture.class); 
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);        
        
        batch = new SpriteBatch();
        
        background = new Sprite(texture);
        background.setColor(1, 1, 1, 1);                               
        background.setPosition(0, 0);
        background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        
      
        
        eyetexture = game.assetGet("data/Menus/SeeingEye.1.5.png", Texture.class);
        eyetexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        eyesprite = new Sprite (eyetexture);
        
        herotexture = game.assetGet("data/Menus/HeroHead.1.3.png", Texture.class);
        herotexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        herosprite = new Sprite (herotexture);      
        
        herosprite.setSize(Gdx.graphics.getHeight()*.3f, Gdx.graphics.getHeight()*.3f);
        herosprite.setPosition(
        		Gdx.graphics.getWidth()*0.5f-herosprite.getWidth()/2,
        		Gdx.graphics.getHeight()*0.5f-herosprite.getHeight()/2
        		);
        
      
            	// Replaces the stage made in the constructor; the listeners and input processor
            	// are set again further down.
            	stage = new Stage();
                
                skin = StageBuilder.getSkin();
                                
        		
                
                // The table fills the screen. Its rows hold blank padding, the title, quit and
                // options with spacers, credits and help around a tall spacer, the wide play
                // button, a blank row, and the hint row with an icon, label and icon.
                t = new Table(skin);
                t.setWidth(Gdx.graphics.getWidth());
                t.setHeight(Gdx.graphics.getHeight());
                t.row();
                
                t.add(new Label(" ", skin, "title")).colspan(3);
                t.row();
                t.add(new Label("AMYGDALA", skin, "bigtitle")).colspan(5);
                t.row();
                t.add(new Label(" ", skin)).colspan(3);
                t.row();
                t.add(new Label(" ", skin)).colspan(1);
                quitButton = new TextButton("Quit", skin);
                // Each listener returns true from touchDown because scene2d sends touchUp only to
                // a listener that handled touchDown.
                quitButton.addListener(new InputListener() {
    				@Override
                    public boolean touchDown (final InputEvent event,  final float x, final float y,  final int pointer,  final int button) {
                        return true;
                    }

                    @Override
                    public void touchUp (final InputEvent event, final float x, final float y, final int pointer, final int button) {
                    	// Unchecks the quit button on the current screen before the cloud service
                    	// and the application shut down.
                    	if (Amygdala.current().getScreen() instanceof LoadingScreen)
                    	( (LoadingScreen) Amygdala.current().getScreen()).quitButton.setChecked(false);
                    	
                    	CloudController.SteamQuit();
                    	Gdx.app.exit();
                    }
                });               
               t.add(quitButton).colspan(1);               
               t.add(new Label(" ", skin)).colspan(1);
                
                
        		optionsButton = new TextButton("Options", skin);
        		optionsButton.addListener(new InputListener() {
    				@Override
                    public boolean touchDown (final InputEvent event,  final float x, final float y,  final int pointer,  final int button) {
                        return true;
                    }

                    @Override
                    public void touchUp (final InputEvent event, final float x, final float y, final int pointer, final int button) {
                    	// Acts only if this screen is still current, and passes it as the screen
                    	// to return to.
                    	if (Amygdala.current().getScreen() instanceof LoadingScreen)
                    	Amygdala.current().changeScreen(new OptionsScreen(Amygdala.current().getScreen(), Amygdala.current()));				
    					}
                });
               t.add(optionsButton).colspan(1);               
               t.add(new Label(" ", skin)).colspan(1);
               t.row();

               creditsButton = new TextButton("Team", skin);
               creditsButton.addListener(new InputListener() {
        	    @Override
        	    public boolean touchDown(final InputEvent event, final float x, final float y,  final int pointer,  final int button) {
        	        return true;
        	    }
        	
        	    @Override
        	    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                	if (Amygdala.current().getScreen() instanceof LoadingScreen)
        	      Amygdala.current().setScreen(new TelrerexSplash(Amygdala.current(), Amygdala.current().getScreen()));				
        			}
        	  });
               
               creditsButton.align(Align.left);
               t.add(creditsButton).align(Align.left);
               Label space = new Label(" ", skin);
               // The spacer label's vertical font scale is stretched to 1.5 times the head height
               // divided by its own height, which opens a gap in the table where the batch-drawn
               // head shows through.
               space.setFontScaleY(herosprite.getHeight()/space.getHeight()*1.5f);
			   t.add(space).colspan(3);       
               
               helpButton = new TextButton("Help", skin);
               helpButton.addListener(new InputListener() {
       	    @Override
       	    public boolean touchDown(final InputEvent event, final float x, final float y,  final int pointer,  final int button) {
       	        return true;
       	    }
       	
       	    @Override
       	    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
            	if (Amygdala.current().getScreen() instanceof LoadingScreen)
               Amygdala.current().setScreen(new HelpScreen(Amygdala.current(), Amygdala.current().getScreen()));				
           			}
       	  });
              
				helpButton.align(Align.right);
				t.add(helpButton).align(Align.right);
           
               t.row();
                
                
                
                playButton = new TextButton("Play", skin, "bigbutton");                
                playButton.addListener(new InputListener() {
    				@Override
                    public boolean touchDown (final InputEvent event,  final float x, final float y,  final int pointer,  final int button) {
                        return true;
                    }

                    @Override
                    public void touchUp (final InputEvent event, final float x, final float y, final int pointer, final int button) {
                    	// Flags the press on whichever LoadingScreen is current; render acts on it
                    	// once loading is done.
                    	if (Amygdala.current().getScreen() instanceof LoadingScreen)
						((LoadingScreen) Amygdala.current().getScreen()).pressed  = true;						
						}						
                });
               // The play button spans all five columns and is one third of the screen wide.
               t.add(playButton).colspan(5).width(Gdx.graphics.getWidth()/3f);
               t.row();
                
               t.add(new Label(" ", skin)).colspan(5);                
                 
               t.row();
                
                
                  
            	// Placeholder icons 10% of screen height; they are replaced below when a hint with
            	// an icon is chosen.
            	headshot1 = new Image((Texture) Amygdala.current().assetGet("data/Menus/Toggle.1.4.png", Texture.class));
            	headshot1.setWidth(Gdx.graphics.getHeight()*0.1f);
            	headshot1.setHeight(Gdx.graphics.getHeight()*0.1f);
            	t.add(headshot1).size(Gdx.graphics.getHeight()*0.1f);
	               
	               tiplabel = new Label("These are hints. FOR YOU", skin);
	               tiplabel.setAlignment(Align.center, Align.center);
	               t.add(tiplabel).colspan(3).width(Gdx.graphics.getWidth()*0.55f);   
                
	               
	               headshot2 = new Image((Texture) Amygdala.current().assetGet("data/Menus/Toggle.1.4.png", Texture.class));
	               headshot2.setWidth(Gdx.graphics.getHeight()*0.1f);
	               headshot2.setHeight(Gdx.graphics.getHeight()*0.1f);
	               t.add(headshot2).size(Gdx.graphics.getHeight()*0.1f);
	               
                
               // The game's input handler listens on the new stage, which then becomes the input
               // processor.
               stage.addListener(game.inputHandler);         
               Gdx.input.setInputProcessor(stage);
                
               stage.addActor(t);                    
               // The buttons in table order are quit, options, credits, help and play, so the last
               // index puts the initial focus on play.
               index = Actors().size()-1;
               
               selectButton(Actors().get(index));
               stage.setKeyboardFocus(Actors().get(index));
                                   
               
                                                
               // Chooses the first hint and its icon for this build.
               int r = new Random().nextInt(tips.size());
               tip = tips.get(r)[0];
               if (tips.get(r)[1].length() > 0) {
           		headshot1.setDrawable(new TextureRegionDrawable(new TextureRegion(Amygdala.current().assetGet(tips.get(r)[1], Texture.class))));
           		headshot2.setDrawable(headshot1.getDrawable());
           	}        		
	}
	 
	 
	@Override
	public void show() {
		// Desktop only: releases the cursor so the menu can use the mouse.
		if (!Amygdala.android) {
	      Gdx.input.setCursorCatched(false);
		}
       

       

		 //create manager for tweening background fade-in
        buildstage();
        // Registers SpriteTween as the accessor for all Sprite tweens, then tweens the background
        // and sprite2 on accessor type 1 to 1 over 2 seconds with quadratic ease-in; render
        // advances the manager each frame.
        Tween.registerAccessor(Sprite.class, new SpriteTween());

        manager = new TweenManager();
        
        TweenCallback cb = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                completed();
            }
        };
        
        Tween.to(background, 1,  2f).target(1).ease(TweenEquations.easeInQuad).start(manager);
        Tween.to(sprite2,    1,  2f).target(1).ease(TweenEquations.easeInQuad).start(manager);
        
        // Resets the hint timer so the first change comes four seconds after showing.
        tip = tips.get(new Random().nextInt(tips.size()))[0];
        startTime = TimeUtils.nanoTime();
        
	}
	
	 /**
	  * Initialises the shared game screen held by Amygdala and switches to it.
	  */
	 protected void completed() {
	      Amygdala.gamescreen.initiate();	      
	      game.changeScreen(Amygdala.gamescreen);
	 }

	@Override
    public void hide() { }

    @Override
    public void pause() { }

    @Override
    public void resume() { }

    @Override
    public void dispose() { }

	/**
	 * Builds a new list on every call holding the table's TextButtons in cell order, and logs the
	 * count and the focused actor's position.
	 */
	public ArrayList<Actor> Actors() {
		ArrayList<Actor> actors = new ArrayList<Actor>();
		for (Cell c : t.getCells()) {
			if (c.getActor() != null && c.getActor() instanceof TextButton) {
				actors.add(c.getActor());
			}
		}
		System.out.println("Actors found:"+Integer.toString(actors.size()));
		
		if (stage != null && stage.getKeyboardFocus() != null) {
			System.out.println(stage.getKeyboardFocus().getX() + "," + stage.getKeyboardFocus().getY());
		}
		return actors;
	}
	
	

	/**
	 * Wraps index at both ends: -1 becomes the last button and one past the end becomes 0, then
	 * keyboard focus moves there.
	 */
	public void MenuScroll() {
		if (index < 0) { index = Actors().size()-1;}
		if (index > Actors().size()-1) { index = 0;}		
		stage.setKeyboardFocus(Actors().get(index));
	}
	


	/**
	 * Once the cooldown has expired, the old button is deselected and the index decreases and
	 * wraps; a synthetic mouse move and selection then go to the new button. From play (index 4)
	 * this moves to help (index 3).
	 */
	@Override
	public void MenuUp() {	
		if (inputtime <= 0) {
			unselectButton(Actors().get(index));
			index--;					
			MenuScroll();
			moveMouse(Actors().get(index));
			selectButton(Actors().get(index));
			inputtime+=0.25f;
		}
	}	



	/**
	 * Works like MenuUp, except the index increases and no synthetic mouse move is sent; from play
	 * (index 4) it wraps to quit (index 0).
	 */
	@Override
	public void MenuDown() {
		if (inputtime <= 0) {
			unselectButton(Actors().get(index));
			index++;					
			MenuScroll();
			selectButton(Actors().get(index));
			inputtime+=0.25f;
		}		
		
	}

	/**
	 * Unchecks the button and fires a pooled exit event so hover styling clears, then returns the
	 * event to the pool after reading whether it was handled.
	 */
	private boolean unselectButton(final Actor button){
	    if(button instanceof TextButton){
	        ((TextButton)button).setChecked(false);
	    }
	    final InputEvent event = Pools.obtain(InputEvent.class);
	    event.setType(Type.exit);
	    button.fire(event);
	    boolean handled = event.isHandled();
	    Pools.free(event);
    	return handled;
	}
	
	/**
	 * Checks the button, points the eye at the button's bottom-left position, and fires an enter
	 * event so hover styling appears.
	 */
	private boolean selectButton(final Actor button){
	    if(button instanceof TextButton){
	        ((TextButton)button).setChecked(true);
	    }
	    lookat.x = button.getX();
	    lookat.y = button.getY();
	    final InputEvent event = Pools.obtain(InputEvent.class);
	    event.setType(Type.enter);
	    button.fire(event);
	    boolean handled = event.isHandled();
	    Pools.free(event);
    	return handled;
	}

	/**
	 * Fires a synthetic left-button touchUp, which reaches each listener's touchUp and runs the
	 * button's action without a matching touchDown.
	 */
	private boolean clickButton(final Actor button){
	    final InputEvent event = Pools.obtain(InputEvent.class);
	    event.setType(Type.touchUp);
	    event.setButton(0);
	    button.fire(event);
	    boolean handled = event.isHandled();
	    Pools.free(event);
	    return handled;
	}
	
	/**
	 * Sends a mouseMoved event targeted at the button's corner position.
	 */
	private boolean moveMouse(final Actor button){
	    final InputEvent event = Pools.obtain(InputEvent.class);
	    event.setType(Type.mouseMoved);
	    event.setTarget(button);
	    event.setStageX(button.getX());
	    event.setStageY(button.getY());
	    button.fire(event);
	    boolean handled = event.isHandled();
	    Pools.free(event);
	    return handled;
	}
	
	/**
	 * Activates only a focused TextButton; other focused actors are ignored.
	 */
	@Override
	public void MenuOk() {
		if (stage.getKeyboardFocus() instanceof TextButton) {
			clickButton(stage.getKeyboardFocus());	
		}
	}

	/**
	 * Cancel has no action on this screen.
	 */
	@Override
	public void MenuCancel() { }
}

/*
 * Defeat screen that ends a run: it fades in a starburst background, shows the scroll and wizard
 * counts, then resets run state and switches to a loading screen. The constructor stops audio and
 * installs a temporary stage whose Escape/Space listener can finish early. show() submits the
 * score, creates the sprite, tween and batch that render() needs, and calls buildStage(), which
 * replaces that stage. completed() is reached either when the tween ends or when Escape or Space
 * is released.
 */
package Screens;

import Controller.CloudController;

import Level.Biome;

import Model.Folks.Hero;
import Model.Folks.Wizard.Wizard;
import Model.Particles.Coin;

import Tweens.SpriteTween;

import Utility.StageBuilder;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import net.telrerex.amygdala.Amygdala;

public class DefeatScreen implements Screen {

	/** The SpriteBatch to draw to. */
	private SpriteBatch batch;

	/** The background texture. */
	private Texture texture;
	private Sprite sprite;

	/** The camera. */
	private OrthographicCamera camera;

	/** Reference to the game this is implementing. */
	private Amygdala game;

	/** The TweenManager to handle the tweening. */
	private TweenManager manager;

	private Stage stage;
	/**
	 * Set when Escape or Space goes down, so a release only counts after a matching press on this
	 * screen.
	 */
	protected boolean toggleBack = false;
	private Skin skin;
	private BitmapFont font;
	public Label ScoreResponse;
	private Table t;
	private float inputtime = 0;
	/** Creates a new defeat screen for the specified game.
	 * @param amygdala Reference to the game this is presenting for.
	 */
	public DefeatScreen(Amygdala amygdala) {
		game = amygdala;
		Amygdala.Hardcore = false;
			// This stage is disposed by buildStage() once show() or resize() runs, so its key
			// listener only acts before then.
			stage = new Stage();
	        Gdx.input.setInputProcessor(stage);
	        stage.addListener(new InputListener() {

	            @Override
	            public boolean keyDown(InputEvent event, int keycode) {
	                if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.SPACE) {
	                    toggleBack = true;
	                    System.out.println("Escape Down");
	                }
	                return true;
	            }

	            @Override
	            public boolean keyUp(InputEvent event, int keycode) {
	                if ((keycode == Input.Keys.ESCAPE || keycode == Input.Keys.SPACE) && toggleBack) {
	                   completed();
	                   
	                    System.out.println("Escape Up");
	                }
	                return true;
	            }
	            
	        });
	        // MM may be null, so world sounds are cleared and playback stopped only when it
	        // exists.
	        if(game.MM != null) {
				game.MM.clearWorldSounds();
				game.MM.stop();
			}
			
			font = new BitmapFont(Gdx.files.internal("data/Toscuchet.fnt"),
					Gdx.files.internal("data/Toscuchet_0.tga"), false);
			
			// Demo builds restart in the grass biome.
			if(Amygdala.DEMO){
			Biome.forceNextBiome("grass");
			}
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#render(float)
	 */
	@Override
	public void render(float delta)
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// render() relies on the batch, manager and sprite made in show(), so show() must run
		// first.
		batch.begin();

		// The tween is advanced before drawing so this frame uses the new sprite value; the
		// completion callback can fire inside this call.
		manager.update(delta);
		sprite.draw(batch);

		batch.end();

		stage.act(delta);
        stage.draw();

		inputtime = Math.max(0, inputtime-delta);
		
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#resize(int, int)
	 */
	@Override
	public void resize(int width, int height)
	{
		
		// Rebuilds from scratch so the table matches the new screen size.
		buildStage();
		
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#show()
	 */
	@Override
	public void show() {
		// The score upload is skipped in debug or when noSend is set; any exception is printed and
		// the screen carries on.
		if(!Amygdala.DEBUG && !Amygdala.noSend)
		try {
			CloudController.submitScore();

		} catch (Exception e){
			e.printStackTrace();
		}
		CloudController.Dunce();
		Hero.noDamage = false;

		// Prepare texture
		texture = new Texture("data/Menus/StarburstBackground.1.1.png");
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// Prepare batch and sprite
		batch = new SpriteBatch();
		sprite = new Sprite(texture);
		// The sprite starts fully transparent.
		sprite.setColor(1, 1, 1, 0);
		sprite.setPosition(0.5f, 0.5f);
		sprite.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		// Prepare sprite accessor and manager
		Tween.registerAccessor(Sprite.class, new SpriteTween());
		manager = new TweenManager();

		// The game-over voice plays only while the TUTORIALSHOW preference is true, which it is by
		// default when unset.
		if(game.prefs.getBoolean("TUTORIALSHOW", true)) Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_GAMEOVER_01.mp3");

		// Prepare the completion callback for the tween
		TweenCallback cb = new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source)
			{
				// Fires once the yoyo tween below finishes: 0.5 s toward 1, a 3.5 s hold, then 0.5
				// s back, about 4.5 s after show().
				completed();
			}

		};

		// Actually create the tween
		Tween.to(sprite, 1, 0.5f).target(1).ease(TweenEquations.easeInQuad).repeatYoyo(1, 3.5f)
		    .setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE).start(manager);
		buildStage();
	
	}
	
	private void buildStage(){
		// Any existing stage, including the constructor's stage with the Escape/Space listener, is
		// disposed before a new one is made.
		if (stage != null)
        {
            stage.dispose();
            stage = null;
        }
		skin = StageBuilder.getSkin();
		stage = new Stage();
		Gdx.input.setInputProcessor(stage);
		
		t = new Table(skin);
		 t.setPosition(0, 0);
		 t.setWidth(Gdx.graphics.getWidth());
		 t.setHeight(Gdx.graphics.getHeight());
		 t.setBackground(new SpriteDrawable(new Sprite(game.assetGet(
					"data/Menus/StarburstBackground.1.1.png", Texture.class))));
		 t.add(new Label("DEFEAT!", skin, "bigtitle"));
		 t.row();
		 t.add(new Label(" ", skin, "title"));
		 t.row();
		 // A square image 40% of the screen height, e.g. 288 px on a 720 px tall window.
		 Image i = new Image(Amygdala.current().assetGet("data/Menus/DeadHeroHead.1.2.png", Texture.class));
		 i.setSize(Gdx.graphics.getHeight()*0.4f, Gdx.graphics.getHeight()*0.4f);
		 
		 t.add(i).size(Gdx.graphics.getHeight()*0.4f);
		 t.row();
		 t.add(new Label(" ", skin, "bigtitle"));
		 t.row();
		 // Both totals are floored to whole numbers before display.
		 t.add(new Label("Scrolls: "+Integer.toString((int)Math.floor(Amygdala.current().meats))+" Wizards:"+Integer.toString((int)Math.floor(Amygdala.current().wizardKills)), skin, "title"));
		 t.row();
		
		 
		 // Starts empty; it is public so other code can set its text.
		 ScoreResponse = new Label("", skin);
		 t.add(ScoreResponse);
		 
		 // From here, keys go to the game's shared input handler instead of the Escape/Space
		 // listener.
		 stage.addListener(game.inputHandler);
		 Gdx.input.setInputProcessor(stage);
		 stage.addActor(t);
		 
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#hide()
	 */
	@Override
	public void hide() {}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#pause()
	 */
	@Override
	public void pause() {}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#resume()
	 */
	@Override
	public void resume() {}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.Screen#dispose()
	 */
	@Override
	public void dispose() {}

	/** Called when the screen should finish. */
	protected void completed()
	{	
		// Clears the run's counters, narration and tutorial flags and the hero's hats so the next
		// run starts fresh, then changes to a new loading screen.
		game.meats = 0;
		game.wizardKills = 0;
		game.levelDone = false;
		Wizard.which = 0;
		Amygdala.PowersNarration = false;
		Amygdala.ScrollsNarration = false;
		GameScreen.bricksExplained = false;
		GameScreen.bulletsExplained = false;
		Coin.explained = false;
		game.heroEnergy = 0;
		Hero.hats.clear();
		game.changeScreen(game.newLoadingScreen());
	}

}

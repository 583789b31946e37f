/*
 * Plays the closing slideshow: full-screen slide sprites and a white overlay fade in and out under
 * a Tween Engine timeline built in show(), and when the timeline completes, the game moves to a
 * new screen. render() advances music, clears to a grey set by the clear field, starts each of
 * three narration clips as its slide first turns visible, resizes and centres the slides for the
 * current window, then updates the tweens and draws everything in one batch. show() must run
 * before render(), which uses the batch, sprites and manager it creates.
 */
package Screens;

import Tweens.SpriteTween;

import Utility.StageBuilder;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class EndgameCutscene implements Screen {
	
	private SpriteBatch batch;
	private Texture texture;
	private Sprite sprite;
	private OrthographicCamera camera;
	private Amygdala game;
	private TweenManager manager;
	private Sprite portal;
	private Sprite wizard;
	private Sprite head;
	private float counter = 0f;
	private Sprite zap;
	private Sprite bod;
	private Sprite slide1;
	private Sprite slide2;
	private Sprite slide3;
	private Sprite slide4;
	private Sprite slide5;
	private Sprite slide6;
	private Sprite slide7;
	/**
	 * Number of narration clips started so far. Because slide1, slide3 and slide4 become visible
	 * in that order, each clip starts once and the counter ends at 3.
	 */
	private int SlideCounter = 0;
	private Sprite slide25;
	private Sprite slide8;
	/**
	 * Grey level used for the clear colour, 1 for white and 0 for black.
	 */
	private float clear = 1f;
	private Sprite white;

	public EndgameCutscene(final Amygdala amygdala) {
		super();
		game = amygdala;
	}

	/**
	 * Fits an image inside a boundary while keeping its aspect ratio, never enlarging it.
	 * 1920x1080 into 1280x720 gives width 1280 and height 1280*1080/1920 = 720. 800x1200 into
	 * 1280x720 keeps the width at first, then height 1200 > 720 gives height 720 and width
	 * 720*800/1200 = 480.
	 */
	public static Vector2 getScaledDimension(final Vector2 imgSize, final Vector2 boundary) {
		final float original_width = imgSize.x;
		final float original_height = imgSize.y;
		final float bound_width = boundary.x;
		final float bound_height = boundary.y;
		float new_width = original_width;
		float new_height = original_height;
		// first check if we need to scale width
		if (original_width > bound_width) {
			new_width = bound_width;
			new_height = (new_width * original_height) / original_width;
		}
		// then check if we need to scale even with the new height
		if (new_height > bound_height) {
			new_height = bound_height;
			new_width = (new_height * original_width) / original_height;
		}
		return new Vector2(new_width, new_height);
	}

	@Override
	public void render(final float delta) {
		counter += delta;
		game.MM.update(Amygdala.current(), delta);
		GL20 gl = Gdx.gl;
		gl.glClearColor(clear, clear, clear, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// play each narration clip once, as its slide starts to fade in
		if (slide1.getColor().a > 0f && SlideCounter < 1) {
			Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_ENDGAME_01.mp3");
			SlideCounter++;
		}
		
		if (slide3.getColor().a > 0f && SlideCounter < 2) {
			Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_ENDGAME_02.mp3");
			SlideCounter++;
		}
		
		if (slide3.getColor().a >= 1f) {
			clear = 1f;
		}
		
		if (slide4.getColor().a > 0f && SlideCounter < 3) {
			Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_ENDGAME_03.mp3");
			SlideCounter++;
		}
		// Runs after the check above with the same condition, so while slide3 is fully opaque the
		// frame clears to black.
		if (slide3.getColor().a >= 1f) {
			clear = 0f;
		}
		
		
		// Sizes are recomputed each frame from the window size, taking x and y of
		// StageBuilder.getScaleFactorToFill as width and height. They replace the sizes set in
		// show() and follow window changes even though resize() is empty.
		Vector2 screenr = new Vector2(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
		slide1.setSize(StageBuilder.getScaleFactorToFill(new Vector2(slide1.getTexture().getWidth(), slide1.getTexture().getHeight()), screenr).x, StageBuilder.getScaleFactorToFill(new Vector2(slide1.getTexture().getWidth(), slide1.getTexture().getHeight()), screenr).y);
		slide2.setSize(StageBuilder.getScaleFactorToFill(new Vector2(slide2.getTexture().getWidth(), slide2.getTexture().getHeight()), screenr).x, StageBuilder.getScaleFactorToFill(new Vector2(slide2.getTexture().getWidth(), slide2.getTexture().getHeight()), screenr).y);
		slide3.setSize(StageBuilder.getScaleFactorToFill(new Vector2(slide3.getTexture().getWidth(), slide3.getTexture().getHeight()), screenr).x, StageBuilder.getScaleFactorToFill(new Vector2(slide3.getTexture().getWidth(), slide3.getTexture().getHeight()), screenr).y);
		slide4.setSize(StageBuilder.getScaleFactorToFill(new Vector2(slide4.getTexture().getWidth(), slide4.getTexture().getHeight()), screenr).x, StageBuilder.getScaleFactorToFill(new Vector2(slide4.getTexture().getWidth(), slide4.getTexture().getHeight()), screenr).y);
		slide5.setSize(StageBuilder.getScaleFactorToFill(new Vector2(slide5.getTexture().getWidth(), slide5.getTexture().getHeight()), screenr).x, StageBuilder.getScaleFactorToFill(new Vector2(slide5.getTexture().getWidth(), slide5.getTexture().getHeight()), screenr).y);
		
		// Centres each slide; on a 1280x720 window a 1400x720 slide lands at x = 640 - 700 = -60,
		// y = 0.
		slide1.setPosition(Gdx.graphics.getWidth() / 2 - slide1.getWidth() / 2, Gdx.graphics.getHeight() / 2 - slide1.getHeight() / 2);
		slide2.setPosition(Gdx.graphics.getWidth() / 2 - slide2.getWidth() / 2, Gdx.graphics.getHeight() / 2 - slide2.getHeight() / 2);
		slide3.setPosition(Gdx.graphics.getWidth() / 2 - slide3.getWidth() / 2, Gdx.graphics.getHeight() / 2 - slide3.getHeight() / 2);
		slide4.setPosition(Gdx.graphics.getWidth() / 2 - slide4.getWidth() / 2, Gdx.graphics.getHeight() / 2 - slide4.getHeight() / 2);
		slide5.setPosition(Gdx.graphics.getWidth() / 2 - slide5.getWidth() / 2, Gdx.graphics.getHeight() / 2 - slide5.getHeight() / 2);

		
				
		
		batch.begin();
		// Tweens update just before drawing, so the alphas set this frame are the ones drawn;
		// white is drawn last so it covers the slides.
		manager.update(delta);
		slide1.draw(batch);
		slide2.draw(batch);
		slide3.draw(batch);
		slide4.draw(batch);
		slide5.draw(batch);
		white.draw(batch);
		batch.end();
	}

	@Override
	public void resize(final int width, final int height) {

	}

	/**
	 * Window width times the fraction, truncated to int; h does the same with the height.
	 */
	private int w(float fraction) {
		return (int) (Gdx.graphics.getWidth() * fraction);
	}

	private int h(float fraction) {
		return (int) (Gdx.graphics.getHeight() * fraction);
	}

	@Override
	public void show() {
		batch = new SpriteBatch();
		slide1 = new Sprite(game.<Texture>assetGet("data/Slides/EndSlide1Vig.png", Texture.class));
		// Each sprite starts fully transparent until the timeline fades it in.
		slide1.setColor(1f,1f,1f,0f);
		slide1.setSize(w(1f), h(1f));
		slide1.setPosition(10, 0);

		slide2 = new Sprite(game.<Texture>assetGet("data/Slides/EndSlide2Vig.png", Texture.class));
		slide2.setColor(1f,1f,1f,0f);
		slide2.setSize(w(1f), h(1f));
		slide2.setPosition(10, 0);

		slide3 = new Sprite(game.<Texture>assetGet("data/Slides/EndSlide3Vig.png", Texture.class));
		slide3.setColor(1f,1f,1f,0f);
		slide3.setSize(w(1f), h(1f));
		slide3.setPosition(10, 0);
		
		slide4 = new Sprite(game.<Texture>assetGet("data/Slides/EndSlide4Vig.png", Texture.class));
		slide4.setColor(1f,1f,1f,0f);
		slide4.setSize(w(1f), h(1f));
		slide4.setPosition(10, 0);
		
		slide5 = new Sprite(game.<Texture>assetGet("data/Slides/EndSlide5Vig.png", Texture.class));
		slide5.setColor(1f,1f,1f,0f);
		slide5.setSize(w(1f), h(1f));
		slide5.setPosition(10, 0);
		
		white = new Sprite(game.<Texture>assetGet("data/Slides/white.png", Texture.class));
		white.setColor(1f,1f,1f,0f);
		white.setSize(w(1f), h(1f));
		white.setPosition(10, 0);

		// The accessor interprets the tween type 1 used in every Tween.to call below.
		Tween.registerAccessor(Sprite.class, new SpriteTween());
		manager = new TweenManager();

		TweenCallback cb = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// COMPLETE is the only trigger requested, so this runs once the whole sequence
				// ends.
				if (type == TweenCallback.COMPLETE) {
					completed();
				}
			}
		};

		// Lets a single tween carry up to four values.
		Tween.setCombinedAttributesLimit(4);
		// Steps run one after another except the parallel block where slide3 fades out as white
		// fades in. Total: 4 + 3.5 + 3 + 1 + 4 + 1 + 1 + 6 + 1 + 1 + 4 + 1 = 30.5 seconds before
		// the callback fires.
		Timeline.createSequence().push(Tween.to(slide1, 1, 1f).target(1f).ease(TweenEquations.easeInQuad)).pushPause(2f)
				.push(Tween.to(slide1, 1, 1f).target(0f).ease(TweenEquations.easeInQuad))

				.push(Tween.to(slide2, 1, 1f).target(1f).ease(TweenEquations.easeInQuad)).pushPause(1.5f)
				.push(Tween.to(slide2, 1, 1f).target(0f).ease(TweenEquations.easeInQuad))

				.push(Tween.to(slide3, 1, 1f).target(1f).ease(TweenEquations.easeInQuad)).pushPause(2f)
				.beginParallel()
				.push(Tween.to(slide3, 1, 1f).target(0f).ease(TweenEquations.easeInQuad))
				.push(Tween.to(white, 1, 1f).target(1f).ease(TweenEquations.easeInQuad))
				.end()
				.pushPause(4f)
				.push(Tween.to(white, 1, 1f).target(0f).ease(TweenEquations.easeInQuad))
				.push(Tween.to(slide4, 1, 1f).target(1f).ease(TweenEquations.easeInQuad)).pushPause(6f)
				.push(Tween.to(slide4, 1, 1f).target(0f).ease(TweenEquations.easeInQuad))
				.push(Tween.to(white, 1, 1f).target(1f).ease(TweenEquations.easeInQuad)).pushPause(4f)			
				.push(Tween.to(white, 1, 1f).target(0f).ease(TweenEquations.easeInQuad))
				.setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE).start(manager);

		// Captures the cursor while the cutscene plays.
		Gdx.input.setCursorCatched(true);
	}

	/**
	 * Called from the timeline callback; it constructs a new TelrerexSplash screen and makes it
	 * current.
	 */
	public void completed() {
		game.changeScreen(new TelrerexSplash(game));
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}
}

/*
 * Plays the opening cutscene: eight slides drawn over a white background, animated one after
 * another by a tween timeline built in show. render advances that timeline, starts one voice clip
 * per slide the first time its alpha rises above zero, and resizes and centres every slide each
 * frame, so window size changes need no resize handling. When the timeline's complete callback
 * fires, completed stops sound effects and switches the game to a newly initiated GameScreen. show
 * must run before render, since the slides, batch and tween manager are created there.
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
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class IntroCutscene implements Screen {
    private SpriteBatch batch;
    private Texture texture;
    private Sprite sprite;
    private OrthographicCamera camera;
    private Amygdala game;
    private TweenManager manager;
    private Sprite portal;
    private Sprite wizard;
    private Sprite head;
    /**
     * Total seconds of render time, accumulated from delta.
     */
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
     * Number of voice clips started so far; slide n's clip plays only while this is below n, so
     * each clip plays once and in slide order.
     */
    private int SlideCounter = 0;
    private Sprite slide25;
    private Sprite slide8;
    /**
     * Most recent Sound returned by sfxPlay.
     */
    private Sound current;

    public IntroCutscene(Amygdala amygdala) {
        game = amygdala;

    }

    @Override
    public void render(float delta) {
        counter += delta;
        game.MM.update(Amygdala.current(), delta);

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // These checks run before manager.update, so they see alpha values left by the previous
        // frame. Example: when slide3's alpha first exceeds 0, SlideCounter is 2, the test 2 < 3
        // passes, MAN_02 plays and SlideCounter becomes 3, so later frames skip this clip.
        if (slide1.getColor().a > 0f && SlideCounter < 1) {
            current = Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_GIRL_01.mp3");
            SlideCounter++;
        }
        if (slide2.getColor().a > 0f && SlideCounter < 2) {
            current = Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_01.mp3");
            SlideCounter++;
        }
        if (slide3.getColor().a > 0f && SlideCounter < 3) {
            current = Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_02.mp3");
            SlideCounter++;
        }
        if (slide4.getColor().a > 0f && SlideCounter < 4) {
            current = Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_03.mp3");
            SlideCounter++;
        }
        if (slide5.getColor().a > 0f && SlideCounter < 5) {
            current = Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_04.mp3");
            SlideCounter++;
        }
        if (slide6.getColor().a > 0f && SlideCounter < 6) {
            current = Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_05.mp3");
            SlideCounter++;
        }
        if (slide7.getColor().a > 0f && SlideCounter < 7) {
            current = Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_06.mp3");
            SlideCounter++;
        }
        if (slide8.getColor().a > 0f && SlideCounter < 8) {
            current = Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_INTRO_MAN_07.mp3");
            SlideCounter++;
        }
        // Each slide is resized every frame: the x and y returned by
        // StageBuilder.getScaleFactorToFill for the texture's pixel size and the current screen
        // size become the sprite's width and height, replacing the sizes set in show.
        Vector2 screenr = new Vector2(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        slide1.setSize(StageBuilder.getScaleFactorToFill(new Vector2(slide1.getTexture().getWidth(), slide1.getTexture().getHeight()), screenr).x,
                StageBuilder.getScaleFactorToFill(new Vector2(slide1.getTexture().getWidth(), slide1.getTexture().getHeight()), screenr).y);
        slide2.setSize(StageBuilder.getScaleFactorToFill(new Vector2(slide2.getTexture().getWidth(), slide2.getTexture().getHeight()), screenr).x,
                StageBuilder.getScaleFactorToFill(new Vector2(slide2.getTexture().getWidth(), slide2.getTexture().getHeight()), screenr).y);
        slide3.setSize(StageBuilder.getScaleFactorToFill(new Vector2(slide3.getTexture().getWidth(), slide3.getTexture().getHeight()), screenr).x,
                StageBuilder.getScaleFactorToFill(new Vector2(slide3.getTexture().getWidth(), slide3.getTexture().getHeight()), screenr).y);
        slide4.setSize(StageBuilder.getScaleFactorToFill(new Vector2(slide4.getTexture().getWidth(), slide4.getTexture().getHeight()), screenr).x,
                StageBuilder.getScaleFactorToFill(new Vector2(slide4.getTexture().getWidth(), slide4.getTexture().getHeight()), screenr).y);
        slide5.setSize(StageBuilder.getScaleFactorToFill(new Vector2(slide5.getTexture().getWidth(), slide5.getTexture().getHeight()), screenr).x,
                StageBuilder.getScaleFactorToFill(new Vector2(slide5.getTexture().getWidth(), slide5.getTexture().getHeight()), screenr).y);
        slide6.setSize(StageBuilder.getScaleFactorToFill(new Vector2(slide6.getTexture().getWidth(), slide6.getTexture().getHeight()), screenr).x,
                StageBuilder.getScaleFactorToFill(new Vector2(slide6.getTexture().getWidth(), slide6.getTexture().getHeight()), screenr).y);
        slide7.setSize(StageBuilder.getScaleFactorToFill(new Vector2(slide7.getTexture().getWidth(), slide7.getTexture().getHeight()), screenr).x,
                StageBuilder.getScaleFactorToFill(new Vector2(slide7.getTexture().getWidth(), slide7.getTexture().getHeight()), screenr).y);
        slide8.setSize(StageBuilder.getScaleFactorToFill(new Vector2(slide8.getTexture().getWidth(), slide8.getTexture().getHeight()), screenr).x,
                StageBuilder.getScaleFactorToFill(new Vector2(slide8.getTexture().getWidth(), slide8.getTexture().getHeight()), screenr).y);

        // Centres each slide as half the screen minus half the sprite. Example: on a 1280x720
        // screen a 1440x720 slide is placed at (640-720, 360-360) = (-80, 0), so 80 pixels fall
        // off each side.
        slide1.setPosition(Gdx.graphics.getWidth()/2-slide1.getWidth()/2,Gdx.graphics.getHeight()/2-slide1.getHeight()/2);
        slide2.setPosition(Gdx.graphics.getWidth()/2-slide2.getWidth()/2,Gdx.graphics.getHeight()/2-slide2.getHeight()/2);
        slide3.setPosition(Gdx.graphics.getWidth()/2-slide3.getWidth()/2,Gdx.graphics.getHeight()/2-slide3.getHeight()/2);
        slide4.setPosition(Gdx.graphics.getWidth()/2-slide4.getWidth()/2,Gdx.graphics.getHeight()/2-slide4.getHeight()/2);
        slide5.setPosition(Gdx.graphics.getWidth()/2-slide5.getWidth()/2,Gdx.graphics.getHeight()/2-slide5.getHeight()/2);
        slide6.setPosition(Gdx.graphics.getWidth()/2-slide6.getWidth()/2,Gdx.graphics.getHeight()/2-slide6.getHeight()/2);
        slide7.setPosition(Gdx.graphics.getWidth()/2-slide7.getWidth()/2,Gdx.graphics.getHeight()/2-slide7.getHeight()/2);
        slide8.setPosition(Gdx.graphics.getWidth()/2-slide8.getWidth()/2,Gdx.graphics.getHeight()/2-slide8.getHeight()/2);

        // Tweens advance before drawing, so this frame shows the new values; the completion
        // callback, and with it the screen change in completed, also runs from inside this call
        // while the batch is open.
        batch.begin();
        manager.update(delta);

        // Slides are drawn in order, so a later slide covers an earlier one wherever both are
        // visible.
        slide1.draw(batch);
        slide2.draw(batch);
        slide3.draw(batch);
        slide4.draw(batch);
        slide5.draw(batch);
        slide6.draw(batch);
        slide7.draw(batch);
        slide8.draw(batch);

        batch.end();
    }

    /**
     * Nothing to do here: render recomputes every slide's size and position each frame from
     * Gdx.graphics.
     */
    @Override
    public void resize(int width, int height) {

    }

    /**
     * Fraction of the screen width in whole pixels, truncated; e.g. w(0.5f) on a 1280-pixel-wide
     * screen gives 640.
     */
    private int w(float w) {
        return (int) (Gdx.graphics.getWidth() * w);
    }

    /**
     * Fraction of the screen height in whole pixels, truncated the same way as w.
     */
    private int h(float h) {
        return (int) (Gdx.graphics.getHeight() * h);
    }

    @Override
    public void show() {
        // The cursor is captured on non-Android builds while the cutscene plays.
        if (!Amygdala.android) Gdx.input.setCursorCatched(true);
        batch = new SpriteBatch();
        // Each slide comes from the game's asset store and starts fully transparent; the size and
        // position set in show, including slide3's 10-pixel offset, are replaced by render before
        // the first draw.
        slide1 = new Sprite((Texture) game.assetGet("data/Slides/IntroSlide1Vig.png", Texture.class));
        slide1.setColor(1, 1, 1, 0);
        slide1.setSize(w(1f), h(1f));
        slide1.setPosition(0, 0);

        slide2 = new Sprite((Texture) game.assetGet("data/Slides/IntroSlide2Vig.png", Texture.class));
        slide2.setColor(1, 1, 1, 0);
        slide2.setSize(w(1f), h(1f));
        slide2.setPosition(0, 0);

        slide3 = new Sprite((Texture) game.assetGet("data/Slides/IntroSlide3Vig.png", Texture.class));
        slide3.setColor(1, 1, 1, 0);
        slide3.setSize(w(1f), h(1f));
        slide3.setPosition(10, 0);

        slide4 = new Sprite((Texture) game.assetGet("data/Slides/IntroSlide4Vig.png", Texture.class));
        slide4.setColor(1, 1, 1, 0);
        slide4.setSize(w(1f), h(1f));
        slide4.setPosition(0, 0);

        slide5 = new Sprite((Texture) game.assetGet("data/Slides/IntroSlide5Vig.png", Texture.class));
        slide5.setColor(1, 1, 1, 0);
        slide5.setSize(w(1f), h(1f));
        slide5.setPosition(0, 0);

        slide6 = new Sprite((Texture) game.assetGet("data/Slides/IntroSlide6Vig.png", Texture.class));
        slide6.setColor(1, 1, 1, 0);
        slide6.setSize(w(1f), h(1f));
        slide6.setPosition(0, 0);

        slide7 = new Sprite((Texture) game.assetGet("data/Slides/IntroSlide7Vig.png", Texture.class));
        slide7.setColor(1, 1, 1, 0);
        slide7.setSize(w(1f), h(1f));
        slide7.setPosition(0, 0);

        slide8 = new Sprite((Texture) game.assetGet("data/Slides/IntroSlide8Vig.png", Texture.class));
        slide8.setColor(1, 1, 1, 0);
        slide8.setSize(w(1f), h(1f));
        slide8.setPosition(0, 0);

        // The SpriteTween accessor must be registered for Sprite before any Tween.to targets a
        // sprite, and the manager must exist before the timeline is started on it.
        Tween.registerAccessor(Sprite.class, new SpriteTween());
        manager = new TweenManager();
        // Only the COMPLETE event calls completed, matching the trigger set on the timeline below.
        TweenCallback cb = new TweenCallback() {

            @Override
            public void onEvent(int type, BaseTween<?> source) {
                if (type == TweenCallback.COMPLETE) {
                    completed();
                }

            }
        };
        // Allows up to four combined values per tween; it is set before the tweens below are
        // built.
        Tween.setCombinedAttributesLimit(4);
        // A sequence runs its children one after another: each slide is tweened on type 1 to 1,
        // held, then tweened back to 0 before the next slide starts. Per-slide totals are 5, 3, 4,
        // 3.5, 4, 8, 3.5 and 6 seconds, plus a final 1-second pause, so completed fires after
        // about 38 seconds of render time.
        Timeline.createSequence()
                //slide 1
                .push(Tween.to(slide1, 1, 1.0f).target(1).ease(TweenEquations.easeInQuad))
                .pushPause(2.0f)
                .push(Tween.to(slide1, 1, 2.0f).target(0).ease(TweenEquations.easeInQuad))

                //slide 2
                .push(Tween.to(slide2, 1, 1.0f).target(1).ease(TweenEquations.easeInQuad))
                .pushPause(1.0f)
                .push(Tween.to(slide2, 1, 1.0f).target(0).ease(TweenEquations.easeInQuad))

                //slide 3
                .push(Tween.to(slide3, 1, 1.0f).target(1).ease(TweenEquations.easeInQuad))
                .pushPause(2.0f)
                .push(Tween.to(slide3, 1, 1.0f).target(0).ease(TweenEquations.easeInQuad))

                //slide 4
                .push(Tween.to(slide4, 1, 1.0f).target(1).ease(TweenEquations.easeInQuad))
                .pushPause(1.5f)
                .push(Tween.to(slide4, 1, 1.0f).target(0).ease(TweenEquations.easeInQuad))

                //slide 5
                .push(Tween.to(slide5, 1, 1.0f).target(1).ease(TweenEquations.easeInQuad))
                .pushPause(2.0f)
                .push(Tween.to(slide5, 1, 1.0f).target(0).ease(TweenEquations.easeInQuad))

                //slide 6
                .push(Tween.to(slide6, 1, 2.0f).target(1).ease(TweenEquations.easeInQuad))
                .pushPause(4.0f)
                .push(Tween.to(slide6, 1, 2.0f).target(0).ease(TweenEquations.easeInQuad))

                //slide 7
                .push(Tween.to(slide7, 1, 1.0f).target(1).ease(TweenEquations.easeInQuad))
                .pushPause(1.5f)
                .push(Tween.to(slide7, 1, 1.0f).target(0).ease(TweenEquations.easeInQuad))

                //slide 8
                .push(Tween.to(slide8, 1, 1.0f).target(1).ease(TweenEquations.easeInQuad))
                .pushPause(1.0f)
                .push(Tween.to(slide8, 1, 4.0f).target(0).ease(TweenEquations.easeInQuad))
                .pushPause(1.0f)
                .setCallbackTriggers(TweenCallback.COMPLETE).setCallback(cb).start(manager);
    }



    /**
     * Called from the timeline callback during render. Sound effects are stopped first, then
     * GameScreen is built and initiated before it is handed to changeScreen.
     */
    public void completed() {
        game.MM.StopEffects();
        GameScreen gamescreen = new GameScreen(game);
        gamescreen.initiate();

        game.changeScreen(gamescreen);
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

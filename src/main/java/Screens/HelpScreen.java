/*
 * Shows a help page: a grey background drawn with its own SpriteBatch, under a scene2d Stage
 * holding a table with the help image, a "back" button and a blank label. show loads the
 * background and builds the stage, resize rebuilds it, and render draws the background first and
 * the stage on top. The back button, whether touched or clicked through MenuOk, changes to the
 * screen given to the constructor. MenuUp and MenuDown move a keyboard-focus index over the
 * table's TextButtons, with a 0.25 second cooldown in inputtime that render counts down.
 */
package Screens;

import Utility.StageBuilder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Pools;

import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

public class HelpScreen implements com.badlogic.gdx.Screen, ButtonMenu {
    private BitmapFont font;
    private Amygdala game;
    private Texture texture;
    private SpriteBatch batch;
    private Sprite sprite;
    private Sprite sprite2;
    private String grade;
    public boolean statsComplete = false;
    private float statTime = 0;
    private Screen nextScreen;
    /**
     * Seconds left before MenuUp or MenuDown accept another step; each step adds 0.25 and render
     * subtracts frame time down to zero.
     */
    private float inputtime = 0f;
    /**
     * Position, in the list returned by Actors, of the button meant to hold keyboard focus;
     * MenuScroll wraps it back into range.
     */
    private int index = 0;
    private Stage stage;
    private Table t;
    private Skin skin;
    private TextButton playButton;
    /**
     * Screen that nextScreen switches to; it is supplied by the caller, not created here.
     */
    private Screen backto;

    public HelpScreen(Amygdala amygdala, Screen backto) {
        this.backto=backto;
        game = amygdala;
        font = new BitmapFont(Gdx.files.internal("data/Toscuchet.fnt"), Gdx.files.internal("data/Toscuchet_0.tga"), false);
    }

    @Override
    public void render(float delta) {
        game.MM.update(game.current(), delta);
        // On non-Android builds the backing loop is requested every frame at volume 0.5.
        if (!Amygdala.android) {
            Amygdala.current().MM.playLoopForce("data/Sounds/AMGDL_INTRO_MP3/AMGDL_Card_Screen_OminousBacking_Loop.mp3", 0.5f);
        }

        // The cooldown decays by frame time and is clamped at zero, so a long frame cannot push it
        // negative and bank extra menu steps.
        inputtime = Math.max(0, inputtime - delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The background is drawn in its own batch before the stage, so the stage's table appears
        // on top of it.
        batch.begin();
        sprite.draw(batch);
        batch.end();

        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {


        // Table and image sizes are read from Gdx.graphics when built, so the whole stage is
        // rebuilt to match the new window size.
        buildStage();

    }

    private void buildStage() {
        // Both show and resize call this, so any stage from an earlier build is disposed before it
        // is replaced.
        if (stage != null) {
            stage.dispose();
            stage = null;
        }
        if (grade == null) {
            grade = game.stat.grade();
        }

        skin = StageBuilder.getSkin();


        stage = new Stage();

        t = new Table(skin);
        t.setPosition(0, 0);
        // The table covers the whole screen, so its default centring places the image, button and
        // label in the middle.
        t.setWidth(Gdx.graphics.getWidth());
        t.setHeight(Gdx.graphics.getHeight());

        // The help image comes from the game's asset store; its height is derived from screen
        // width and its width from screen height, each times 0.6 and a factor from the texture's
        // pixel dimensions.
        Texture tt = (Texture) game.current().assetGet("data/Menus/Help.1.1.png", Texture.class);
        //handle multiple resolutions nicely

        float h = (tt.getHeight() / tt.getWidth()) * Gdx.graphics.getWidth() * 0.6f;
        float w = (tt.getWidth() / tt.getHeight()) * Gdx.graphics.getHeight() * 0.6f;
        Image i = new Image(tt);
        i.setHeight(h);
        i.setWidth(w);
        t.add(i);
        t.row();

        playButton = new TextButton("back", skin, "bigbutton");
        playButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The screen is looked up through the game rather than using this instance, and
                // nothing happens if it is no longer a HelpScreen; the button is unchecked before
                // leaving so it does not stay shown as pressed.
                if ((Amygdala.current().getScreen() instanceof HelpScreen)) {
                    ((HelpScreen) Amygdala.current().getScreen()).playButton.setChecked(false);
                    ((HelpScreen) Amygdala.current().getScreen()).nextScreen();
                }
            }
        });
        t.add(playButton);
        t.row();
        Label label = new Label(" ", skin);
        t.add(label);
        stage.addActor(t);
        // The game's shared input handler also listens on this stage, and the new stage replaces
        // the previous input processor, so each rebuild points input at the stage just created.
        stage.addListener(game.inputHandler);
        Gdx.input.setInputProcessor(stage);

    }

    @Override
    public void show() {
        // The cursor is released on non-Android builds so the mouse can reach the back button.
        if (!Amygdala.android) Gdx.input.setCursorCatched(false);
        texture = new Texture("data/Menus/GreyBackground.1.1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        batch = new SpriteBatch();
        sprite = new Sprite(texture);
        sprite.setColor(1, 1, 1, 1);
        sprite.setPosition(0, 0);
        sprite.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        nextScreen = null;

        buildStage();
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

    public void nextScreen() {
        System.out.println("NEXTSCREEN");

        Amygdala.current().changeScreen(backto);
    }

    /**
     * Builds a fresh list on every call, holding the TextButtons in the table's cells in cell
     * order; only the back button qualifies here, so the list has one entry. It also prints the
     * count and the focused actor's position.
     */
    public ArrayList<Actor> Actors() {
        ArrayList<Actor> actors = new ArrayList<>();
        for (Cell c : t.getCells()) {
            if (c.getActor() != null && c.getActor() instanceof TextButton) {
                actors.add(c.getActor());
            }
        }
        System.out.println("Actors found:" + Integer.toString(actors.size()));
        if (stage != null && stage.getKeyboardFocus() != null)
            System.out.println(stage.getKeyboardFocus().getX() + "," + stage.getKeyboardFocus().getY());
        return actors;
    }

    public void MenuScroll() {
        // Wraps index: below zero goes to the last button and past the end goes to the first, so
        // with one button both -1 and 1 become 0. Keyboard focus then moves to that button, which
        // is what MenuOk reads.
        if (index < 0) index = Actors().size() - 1;
        if (index > Actors().size() - 1) index = 0;
        stage.setKeyboardFocus(Actors().get(index));
    }

    @Override
    public void MenuUp() {
        // The old button is unchecked and sent exit before index moves; the new one then gets a
        // mouseMoved at its position and is checked and sent enter. Adding 0.25 makes further
        // steps wait a quarter second.
        if (inputtime <= 0) {
            unselectButton(Actors().get(index));
            index--;
            MenuScroll();
            moveMouse(Actors().get(index));
            selectButton(Actors().get(index));
            inputtime += 0.25f;
        }
    }

    @Override
    public void MenuDown() {
        // Same sequence as MenuUp in the other direction, but without the mouseMoved event.
        if (inputtime <= 0) {
            unselectButton(Actors().get(index));
            index++;
            MenuScroll();
            selectButton(Actors().get(index));
            inputtime += 0.25f;
        }
    }

    @Override
    public void MenuCancel() {

    }

    private boolean unselectButton(Actor button) {
        if (button instanceof TextButton) ((TextButton) button).setChecked(false);
        // The event is borrowed from the pool, fired, read for its handled flag and only then
        // returned, since a freed event can be reused.
        InputEvent event = Pools.obtain(InputEvent.class);
        event.setType(InputEvent.Type.exit);
        button.fire(event);
        boolean handled = event.isHandled();
        Pools.free(event);
        return handled;
    }

    private boolean selectButton(Actor button) {
        if (button instanceof TextButton) ((TextButton) button).setChecked(true);
        InputEvent event = Pools.obtain(InputEvent.class);
        event.setType(InputEvent.Type.enter);
        button.fire(event);
        boolean handled = event.isHandled();
        Pools.free(event);
        return handled;
    }

    private boolean moveMouse(Actor button) {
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

    /**
     * Fires only a touchUp with button 0 and no coordinates; the back button's listener acts on
     * touchUp and ignores position, so this alone leaves the screen.
     */
    private boolean clickButton(Actor button) {
        InputEvent event = Pools.obtain(InputEvent.class);
        event.setType(InputEvent.Type.touchUp);
        event.setButton(0);
        button.fire(event);
        boolean handled = event.isHandled();
        Pools.free(event);
        return handled;
    }

    @Override
    public void MenuOk() {
        // Within this class keyboard focus is set only by MenuScroll, so MenuOk does nothing until
        // MenuUp or MenuDown has run on the current stage.
        if (stage.getKeyboardFocus() instanceof TextButton) {
            clickButton(stage.getKeyboardFocus());
        }
    }

}

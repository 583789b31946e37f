/*
 * The constructor turns the stats into text lines, and buildStage, called from show and resize,
 * makes a blank label for each line plus a Continue button. render then reveals one more line
 * every STAT_DELAY seconds and sets statsComplete once every line is shown. Only after that can a
 * button release or MenuOk call nextScreen.
 */
package Screens;

import Controller.StatsTracker;

import Utility.StageBuilder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Pools;

import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

// Shows the stats of the level just finished, then goes on to the next level or to victory
public class LevelCompleteScreen implements com.badlogic.gdx.Screen, ButtonMenu {
	/**
	 * These are seconds between lines; with seven lines the last appears at about 2.8 s.
	 */
	private static final float STAT_DELAY = 0.4f;
	private Amygdala game;
	private Texture texture;
	private SpriteBatch batch;
	private Sprite sprite;
	private String grade;
	/**
	 * This flag gates nextScreen for both the Continue button and MenuOk.
	 */
	public boolean statsComplete = false;
	private float statTime = 0;
	private Stage stage;
	private Table t;
	private Skin skin;
	private TextButton continueButton;
	/**
	 * statLabels is rebuilt on every buildStage and matches statLines index for index.
	 */
	private ArrayList<String> statLines = new ArrayList<String>();
	private ArrayList<Label> statLabels = new ArrayList<Label>();

	public LevelCompleteScreen(Amygdala amygdala) {
		game = amygdala;
		StatsTracker stat = game.stat;
		// read now: the next level's generation resets the stats
		grade = stat.grade();
		statLines.add("Time: " + stat.timeFormatted());
		statLines.add("Gems: " + stat.gemsFormatted() + " / " + Math.round(stat.getStat(StatsTracker.GEM_TOTAL)));
		statLines.add("Enemies defeated: " + Math.round(stat.getStat(StatsTracker.KILLED)) + " / " + Math.round(stat.getStat(StatsTracker.ENEMY_TOTAL)));
		statLines.add("Chests opened: " + Math.round(stat.getStat("chestsOpen")) + " / " + Math.round(stat.getStat("totalChests")));
		statLines.add("Energy used: " + Math.round(stat.getStat(StatsTracker.ENERGY_CON)));
		statLines.add("Scrolls: " + game.meats + " / " + Amygdala.MEATSREQUIRED);
		// Because the grade is added last, buildStage gives it the larger "title" style.
		statLines.add(grade);
	}

	@Override
	public void render(float delta) {
		game.MM.update(Amygdala.current(), delta);
		statTime += delta;
		// For example, statTime 1.0 gives 1.0 / 0.4 = 2.5, so two lines are shown; min stops the
		// count at the number of labels.
		int shown = Math.min(statLabels.size(), (int) (statTime / STAT_DELAY));
		for (int i = 0; i < shown; i++) {
			// Rewriting lines that are already shown refills the blank labels that a resize
			// creates, because statTime keeps running.
			statLabels.get(i).setText(statLines.get(i));
		}
		// This is also true at once if there are no labels, since 0 equals 0.
		if (shown == statLabels.size()) {
			statsComplete = true;
		}

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		sprite.draw(batch);
		batch.end();

		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Rebuilding the stage sizes the table to the new window; the reveal progress survives
		// because statTime is kept.
		buildStage();
	}

	private void buildStage() {
		if (stage != null) {
			stage.dispose();
			stage = null;
		}
		skin = StageBuilder.getSkin();
		stage = new Stage();

		t = new Table(skin);
		t.setPosition(0, 0);
		t.setWidth(Gdx.graphics.getWidth());
		t.setHeight(Gdx.graphics.getHeight());
		t.add(new Label("LEVEL COMPLETE", skin, "bigtitle"));
		t.row();
		// Clearing first stops labels from an older stage from piling up and keeps the indexes
		// matched to statLines.
		statLabels.clear();
		for (int i = 0; i < statLines.size(); i++) {
			Label label = new Label(" ", skin, i == statLines.size() - 1 ? "title" : "default");
			statLabels.add(label);
			t.add(label);
			t.row();
		}

		continueButton = new TextButton("Continue", skin, "bigbutton");
		continueButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// scene2d only sends touchUp to a listener that claimed the touchDown.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Acts only if this screen is still the current one, so a release that arrives
				// after a screen change is ignored.
				if (statsComplete && Amygdala.current().getScreen() == LevelCompleteScreen.this) {
					continueButton.setChecked(false);
					nextScreen();
				}
			}
		});
		t.add(continueButton);
		stage.addActor(t);
		stage.addListener(game.inputHandler);
		Gdx.input.setInputProcessor(stage);
		// Marks the button checked and fires an enter event so it starts highlighted for keyboard
		// or pad use.
		selectButton(continueButton);
		stage.setKeyboardFocus(continueButton);
	}

	@Override
	public void show() {
		if (!Amygdala.android) Gdx.input.setCursorCatched(false);
		texture = game.assetGet("data/Menus/StarburstBackground.1.1.png", Texture.class);
		batch = new SpriteBatch();
		sprite = new Sprite(texture);
		sprite.setPosition(0, 0);
		sprite.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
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
		// Victory needs enough scrolls and non-hardcore mode; otherwise, including every hardcore
		// run, a new loading screen follows.
		if (game.meats >= Amygdala.MEATSREQUIRED && !Amygdala.Hardcore) {
			Amygdala.gamescreen.WinGame();
			game.changeScreen(new VictoryScreen(game));
		} else {
			game.changeScreen(game.newLoadingScreen());
		}
	}

	@Override
	public void MenuUp() {
	}

	@Override
	public void MenuDown() {
	}

	@Override
	public void MenuCancel() {
	}

	private boolean selectButton(Actor button) {
		if (button instanceof TextButton) ((TextButton) button).setChecked(true);
		// The pooled event is read for isHandled before it goes back to the pool.
		InputEvent event = Pools.obtain(InputEvent.class);
		event.setType(InputEvent.Type.enter);
		button.fire(event);
		boolean handled = event.isHandled();
		Pools.free(event);
		return handled;
	}

	@Override
	public void MenuOk() {
		// Presses before all the stats are revealed are ignored.
		if (statsComplete) {
			nextScreen();
		}
	}
}

/*
 * A victory menu built as a scene2d Stage holding one full-screen table: a title, a "Finish The
 * Quest" button, an image of scrolls and an "Eternal Vengeance" button. The two buttons can be
 * clicked, or stepped through with MenuUp, MenuDown and MenuOk, which fake the pointer events the
 * buttons would get from a mouse. The field index holds the current selection and inputtime holds
 * the navigation cooldown; render() counts inputtime down. buildStage() runs on show and on every
 * resize, and it resets the selection each time.
 */
package Screens;

import Controller.CloudController;

import Model.Actor;
import Model.Folks.Hero;
import Model.Particles.Coin;

import Utility.StageBuilder;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Pools;

import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

public class VictoryScreen implements Screen, ButtonMenu{



	private SpriteBatch batch;
	private Texture texture;
	private Sprite sprite;
    private  OrthographicCamera camera;
	private Amygdala game;
	private TweenManager manager;
	
	



	private Stage stage;
	private Skin skin;

	/**
	 * Position in the list returned by Actors(); MenuScroll keeps it from 0 to the list size minus
	 * one.
	 */
	private int index=0;
	/**
	 * Seconds left before another up or down step is accepted.
	 */
	private float inputtime = 0;
	
	private Table t;
	private TextButton restartButton;
	private TextButton ContinueButton;


	
	private static boolean fadedIn = false;
	private  TextButton continueButton;

	public VictoryScreen( Amygdala amygdala){
		 game = amygdala;
		 fadedIn=false;
	}
	
	
	
	@Override
	public void render(float delta) {
		game.MM.update(Amygdala.current(), delta);
		if(!Amygdala.android)Amygdala.current().MM.playLoopForce("data/Sounds/AMGDL_INTRO_MP3/AMGDL_Card_Screen_OminousBacking_Loop.mp3",0.5f);
		// The clamp at 0 keeps a long frame from banking negative time, so each step always waits
		// a full 0.25 seconds.
		inputtime =  Math.max(0, inputtime-delta);
		
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        stage.act(delta);
        stage.draw();

        
        
        
        
        
	}

	@Override
	public void resize(int width, int height) {
		//  Stage should override resize, but doesn't, so do it manually
		buildStage();
	}

	@Override
	public void show() {
        if(!Amygdala.android)Gdx.input.setCursorCatched(false);
  		Amygdala.gamescreen=null;
		Amygdala.gamescreen = new GameScreen(game);
        // The skin must be set before buildStage(), because the table, label and buttons are
        // created from it.
        skin = StageBuilder.getSkin(); 
        
		// Music stops here; on non-Android, render() then forces the victory loop to play.
		game.MM.stop();
        buildStage();        
		CloudController.Achieve("victory",1,1);
		}
	
	private void buildStage(){
		// The previous stage is disposed before it is replaced, so a resize does not leave the old
		// stage alive.
		if(stage!=null){
			stage.dispose();
			stage = null;
		}
		stage = new Stage();
		Gdx.input.setInputProcessor(stage);
		t = new Table(skin);
		t.setPosition(0, 0);
		t.setWidth(Gdx.graphics.getWidth());
		t.setHeight(Gdx.graphics.getHeight());

		
		t.setBackground(new SpriteDrawable(new Sprite((Texture)game.assetGet("data/Menus/StarburstBackground.1.1.png", Texture.class))));


		//title
		t.add(new Label("VICTORY!", skin,"bigtitle")).colspan(3);
		t.row();
		
		
		//Restart button
		restartButton = new TextButton("Finish\nThe Quest", skin);
		restartButton.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch, so scene2d then delivers touchUp to this
				// listener.
				return true;
			}
			
			public void touchUp(InputEvent event, float x , float y , int pointer , int button) {
				System.out.println("Don't touch me");
				if(!Amygdala.DEBUG){
					// Score submission is skipped in DEBUG or noSend mode. Any exception is only
					// printed, so the reset and screen change still happen.
					try{
						if(!Amygdala.noSend){
							CloudController.submitScore();
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				
				// Resets the run-wide static and game state to starting values before the end
				// cutscene.
				Amygdala.heroEnergy=0;
				Amygdala.wizardKills=0;
				Actor.damage=  0.5f;
				Amygdala.Hardcore=false;
				Amygdala.PowersNarration=false;
				Amygdala.ScrollsNarration=false;
				GameScreen.bricksExplained=false;
				GameScreen.bulletsExplained=false;
				Coin.explained=false;
				Hero.hats.clear();
				game.meats = 0;
				System.out.println("up");
				game.changeScreen(new EndgameCutscene(game));
				
			}
		});
		t.add(restartButton);
		
		
		//scrolls
		Image i = new Image((Texture)Amygdala.current().assetGet("data/Menus/VictoryScrolls.1.1.png", Texture.class));
		i.setSize(Gdx.graphics.getHeight()*.6f, Gdx.graphics.getHeight()*.6f);
		// The square image side is 60% of the screen height; at 720 pixels high that is 432.
		t.add(i).size(Gdx.graphics.getHeight()*.6f);
		

		continueButton = new TextButton("Eternal Vengeance", skin);
		continueButton.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp(InputEvent event, float x , float y , int pointer , int button) {

				// Unlike the other button, this resets no run state; it only turns on Hardcore
				// before loading.
				Amygdala.Hardcore =  true;
				System.out.println("up");
				
				game.changeScreen(new LoadingScreen(game));
			}
		});
		t.add(continueButton);
		
		
		
		
		
		stage.addActor(t);
		stage.addListener(Amygdala.current().inputHandler);
		Gdx.input.setInputProcessor(stage);
		if(!Amygdala.android)Gdx.input.setCursorCatched(false);
	
		//set the first button as active/selected
		index=0;
		// Actors() returns the TextButtons in cell order, [restart, continue], so index 0 selects
		// restartButton.
		selectButton(Actors().get(index));
		stage.setKeyboardFocus(Actors().get(index));

	
		
	}

	
	protected void completed() {
		
			// Uses the one-argument constructor, so after the splash the game moves on to a new
			// loading screen.
			game.telrerex = new TelrerexSplash(game);
			game.changeScreen(game.telrerex);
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

	
	
	
	
	/**
	 * Built fresh on each call by scanning the table's cells for TextButtons; the title label and
	 * the image are skipped.
	 */
	public ArrayList<com.badlogic.gdx.scenes.scene2d.Actor> Actors(){
		ArrayList<com.badlogic.gdx.scenes.scene2d.Actor> actors = new ArrayList<com.badlogic.gdx.scenes.scene2d.Actor>();
		
		for(Cell c: t.getCells()){
			if(c.getActor()!=null && c.getActor() instanceof TextButton)
				actors.add(c.getActor());
		}
		System.out.println("Actors found:"+Integer.toString(actors.size()));
		if(stage!=null&&stage.getKeyboardFocus()!=null){
			System.out.println(stage.getKeyboardFocus().getX()+","+stage.getKeyboardFocus().getY());
		}
		return actors;
	}
	
	
	
	
	public void MenuScroll(){
		// wrap the selection around both ends
		if(index<0){index = Actors().size()-1;}
		if(index>Actors().size()-1){index = 0;}
		stage.setKeyboardFocus(Actors().get(index));
	
	}




	@Override
	public void MenuUp() {
		// Runs only once the cooldown is over. It then unselects the old button, moves and wraps,
		// fakes a mouse move, selects the new button and restarts the 0.25 second cooldown.
		if(inputtime<=0){
			unselectButton(Actors().get(index));
			index-=1;
			MenuScroll();
			moveMouse(Actors().get(index));
			selectButton(Actors().get(index));
			inputtime+=0.25f;
		}
	}




	@Override
	public void MenuDown() {
		// Same steps as MenuUp but moving forward, and without the fake mouse move.
		if(inputtime<=0){
			unselectButton(Actors().get(index));
			index+=1;
			MenuScroll();
			selectButton(Actors().get(index));
			inputtime+=0.25f;
		}
	}
	

	 /**
	  * Unchecks the button and fires a pooled exit event, so hover styling clears. The event is
	  * returned to the pool, and the method reports whether a listener handled it.
	  */
	 private boolean unselectButton (com.badlogic.gdx.scenes.scene2d.Actor button) {
		 if(button instanceof TextButton){
			 ((TextButton)button).setChecked(false);
		 }
		 InputEvent event =	 Pools.obtain(InputEvent.class);
		 event.setType(InputEvent.Type.exit);
		 button.fire(event);
		 boolean handled = event.isHandled();
		 Pools.free(event);
		 
		 return handled;
	}
	 
	 /**
	  * Mirror of unselectButton: checks the button and fires an enter event.
	  */
	 private boolean selectButton (com.badlogic.gdx.scenes.scene2d.Actor button) {
		 if(button instanceof TextButton){
			 ((TextButton)button).setChecked(true);
		 }
		 InputEvent event =	 Pools.obtain(InputEvent.class);
		 event.setType(InputEvent.Type.enter);
		 button.fire(event);
		 boolean handled = event.isHandled();
		 Pools.free(event);
		 
		 return handled;
	}
	 
	
	 private boolean moveMouse (com.badlogic.gdx.scenes.scene2d.Actor button) {

		 InputEvent event =	 Pools.obtain(InputEvent.class);
		 event.setType(InputEvent.Type.mouseMoved);
		 event.setTarget(button);
		 
		 
		 // The button's position within its parent is used as the stage coordinates of the event.
		 event.setStageX(button.getX());
		 event.setStageY(button.getY());
		 
		 
		 button.fire(event);
		 boolean handled = event.isHandled();
		 Pools.free(event);
		 
		 return handled;
	}
	 

	 /**
	  * Fires only touchUp, with no touchDown first; InputListener passes it straight to the
	  * buttons' touchUp handlers above.
	  */
	 private boolean clickButton (com.badlogic.gdx.scenes.scene2d.Actor button) {

		 InputEvent event =	 Pools.obtain(InputEvent.class);
		 event.setType(InputEvent.Type.touchUp);
		 event.setButton(Input.Buttons.LEFT); //mouse

		 button.fire(event);
		 boolean handled = event.isHandled();
		 Pools.free(event);
		 
		 return handled;
	}
	 
	 
	 
	@Override
	public void MenuOk() {
		// Keyboard focus is set in buildStage() and MenuScroll, so this normally clicks the
		// selected button.
		if(stage.getKeyboardFocus() instanceof TextButton){
			clickButton(stage.getKeyboardFocus());
		}
	}




	/**
	 * Cancel has no effect on this screen.
	 */
	@Override
	public void MenuCancel() {
	}

	
	
	
	
}

/*
 * Shows a splash image for a fixed time and then switches the game to another screen. show() loads
 * the texture and scales it to fit the window, centred, starting fully transparent. It then starts
 * one tween on a TweenManager. render() advances that manager every frame and draws the sprite.
 * When the tween finishes, its callback calls completed(), which disposes any existing loading
 * screen and moves to the chosen next screen. show() must run before render(), because render()
 * uses the batch, sprite and manager that show() creates.
 */
package Screens;

import Tweens.SpriteTween;

import aurelienribon.tweenengine.BaseTween;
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

import net.telrerex.amygdala.Amygdala;

public class TelrerexSplash  implements Screen{



	private SpriteBatch batch;
	private Texture texture;
	private Sprite sprite;
    private  OrthographicCamera camera;
	private Amygdala game;
	private TweenManager manager;
	
	private Screen nextScreen;
	
	/**
	 * With no target given, nextScreen stays null, so completed() asks the game for a new loading
	 * screen at the end.
	 */
	public TelrerexSplash( Amygdala amygdala){
		 game = amygdala;
		 nextScreen = null;
	}

	public TelrerexSplash( Amygdala amygdala, Screen gotoScreen){
		 game = amygdala;
		 nextScreen = gotoScreen;
	}

	@Override
	public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        // The manager is advanced before the sprite is drawn, so each frame draws the sprite as it
        // is after this frame's tween step.
        manager.update(delta);
        
        sprite.draw(batch);
        batch.end();
        
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
        if(!Amygdala.android)
        	Gdx.input.setCursorCatched(false);

        
        texture = new Texture("data/Menus/SplashScreenCredits.1.2.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        float widthOverHeight = ((float)texture.getWidth()/(float)texture.getHeight());
        // Texture width divided by height; for example, 1600 by 900 gives about 1.78.
        System.out.println(widthOverHeight);
        
        batch = new SpriteBatch();
        
        sprite = new Sprite(texture);
       
        // Alpha 0 makes the sprite invisible until the tween raises its value.
        sprite.setColor(1, 1, 1, 0);
        
        // fit the image inside the screen, keeping its aspect ratio
        if(widthOverHeight  < (float)Gdx.graphics.getWidth()/(float)Gdx.graphics.getHeight()){
            // The image is narrower than the window, so it fills the full height and its width is
            // reduced in proportion.
            sprite.setSize(  Gdx.graphics.getHeight()*widthOverHeight ,  Gdx.graphics.getHeight());
        	}else{
            // For example, a 1.78 image in a 1024 by 768 window (ratio 1.33) gets size 1024 by
            // about 576.
            sprite.setSize(  Gdx.graphics.getWidth(),  Gdx.graphics.getWidth()/widthOverHeight );
        }
                
          
        // Centres the sprite; in the 1024 by 768 example, its y is 384 - 288 = 96.
        sprite.setPosition(Gdx.graphics.getWidth()/2-sprite.getWidth()/2,Gdx.graphics.getHeight()/2-sprite.getHeight()/2);

        Tween.registerAccessor(Sprite.class, new SpriteTween());
        manager = new TweenManager();

        // The tween below runs forward over 2 seconds, then plays back once after a 2.5 second
        // delay. COMPLETE therefore fires after about 6.5 seconds.
        TweenCallback cb = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
            	completed();
            }
        };


        // fade in, hold, fade out, then move on
        Tween.to(sprite, 1, 2f)
                .target(1f)
                .ease(TweenEquations.easeInQuad)
                .repeatYoyo(1, 2.5f)
                .setCallback(cb)
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .start(manager);


		}
	
	private void completed(){
			// The old loading screen is disposed and cleared before a new one may be requested
			// below.
			if(game.loadingscreen!=null){
				game.loadingscreen.dispose();
				game.loadingscreen=null;
			}
			
			if(nextScreen ==null){
				nextScreen = game.newLoadingScreen();
			}
			game.changeScreen(nextScreen);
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

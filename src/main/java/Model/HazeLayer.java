/*
 * Draws a screen-sized haze backdrop whose texture depends on the current event and biome, kept in
 * place relative to the camera. The constructor picks the texture and places the layer, and each
 * update pins it to the camera.
 */
package Model;

import Controller.CloudController;

import Screens.GameScreen;

import com.badlogic.gdx.Gdx;

import net.telrerex.amygdala.Amygdala;

public class HazeLayer extends backgroundobject{

	public HazeLayer(Amygdala game, String biome) {
		// Event 1 overrides every biome; a biome matching none of the names falls back to the
		// rural haze.
		super(game, 
                CloudController.currentEvent()==1 ? "data/HalloweenHaze.png":
                biome.equalsIgnoreCase("cave") ?
                        "data/BackgroundHazeUnderground.png" : biome.equalsIgnoreCase("fallout") ? "data/HalloweenHaze.png" :
                        biome.equalsIgnoreCase("grass") ? "data/HazeLayer.png" :
                        biome.equalsIgnoreCase("desert") ? "data/BackgroundHazeFireSwamp.png" :
                        biome.equalsIgnoreCase("forest") ? "data/ForestHaze.1.2.png" :
                        "data/RuralHaze.png"
                , Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 0, 0);
		z = -3;
		if(bound == null) System.out.println("Hazelayer bound is null, yall");
		bound.x += Gdx.graphics.getWidth() / GameScreen.getCameraScale();
		bound.y += Gdx.graphics.getHeight() / GameScreen.getCameraScale();
	}
	
	public void update(GameScreen theGame, float delta) {
		// Places the layer half a screen plus 10 units from the camera centre in world units, e.g.
		// 1280 px at camera scale 32 gives camera.x + 30.
		bound.x = theGame.camera.position.x+Gdx.graphics.getWidth()/GameScreen.getCameraScale()/2+10;
		bound.y = theGame.camera.position.y+Gdx.graphics.getHeight()/GameScreen.getCameraScale()/2+10;
	}

	/**
	 * An empty override, so drawCheck does nothing for this layer.
	 */
	@Override
	public void drawCheck(GameScreen theGame){

	}
}

/*
 * A static cave mushroom with a random look that can emit a point light. The light is made when
 * the body loads, and only if lighting is on, and is removed on storeBody and on die, so it never
 * outlives the body.
 */
package Model.Particles;

import Level.Biome;

import Model.SpriteBody;

import Screens.GameScreen;

import box2dLight.PointLight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import net.telrerex.amygdala.Amygdala;

public class GlowingMushroom extends SpriteBody {
	final float weight = 30;
	private PointLight glow;
	private float distance = 20;
	
	public GlowingMushroom(Amygdala game, float x, float y) {
		super(game,BodyDef.BodyType.StaticBody,"data/Entities/UndergroundLitDecorationSpriteSheet1.1.png", 
				new Rectangle(x,y,1.2f,1.2f), new Vector2(1.2f,1.5f), new Vector2(6,1), true,
				 (short) 8, (short) 0);
		// Picks from the sheet's 6 frames.
		this.frameX = MathUtils.random(0, 5);
		this.faceLeft = MathUtils.random()>=0.5;
		if(Math.random()<.5)
			z = 1.1f;
		else z = -1;
	}
	@Override
	public float getWeight(String biome){
		// Weight is 30 in cave and forest and 10 in fallout.
		if(Level.Biome.check("cave")) return weight;
		else if(Biome.check("forest")) return weight;
		else if(Biome.check("fallout")) return weight/3;
		else return 0;
	}
	@Override
	public void loadBody(World world){
		super.loadBody(world);
		// Assumes the current screen is a GameScreen; any other screen makes this cast throw.
		if(gameScreen==null) gameScreen = (GameScreen) this.game.getScreen();
		if(Amygdala.lighting) createGlow();
	}
	private void createGlow(){
		// The null check keeps a reload from adding a second light.
		if(glow==null && gameScreen.rayHandler!=null){
			glow = new PointLight(gameScreen.rayHandler, 16,
					new Color(0,206,209,0.5f), distance, bound.x + bound.width/2, bound.y + bound.height/2);
			glow.attachToBody(body, 0, 0);
		}
	}
	@Override
	public void storeBody(){
		killGlow();
		super.storeBody();
	}
	
	private void killGlow(){
		if(glow!=null){
			glow.remove();
			glow = null;
		}
	}
	
	@Override
	public void die(GameScreen game){
		killGlow();
		super.die(game);
	}

}

/*
 * Extends Block with effects chosen from Hero hat counts. "bomber" makes the brick explosive, so
 * it swells and then bursts into fire. "firebug" makes it burn and shrink, and multiplies its
 * durability by the hat count. Durability drains each frame; at zero the brick is flagged dead,
 * and an explosive brick also plays an explosion sound and releases a large fire burst. The first
 * brick created shows a one-time tutorial line through a static flag.
 */
package Model;

import Model.Folks.Hero;
import Model.Particles.Fire;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class Brick extends Block {

	public float explosive = 0;
	public boolean flaming = false;
	private float tinysize = 1;
	private Vector2 baseBleed;
	private float durability = 2;
	private float startdurability;
	
	public Brick(Amygdala game,  Rectangle collisionBox) {
		super(game, "data/Entities/BrickletSprite1.1.png", collisionBox);
		baseBleed = bleed;
		if (Hero.hatCount("bomber") > 0){
			explosive = Hero.hatCount("bomber");
		}
		// Durability is the mean of width and height; a 2×1 box gives 1.5.
		durability = (collisionBox.getWidth() + collisionBox.getHeight()) / 2;
		if (Hero.hatCount("firebug") > 0){
			flaming = true;
			durability *= (float)Hero.hatCount("firebug");
		}
		startdurability = (collisionBox.getWidth() + collisionBox.getHeight()) / 2;
		if (GameScreen.bricksExplained == false){
			GameScreen.bricksExplained = true;
			Amygdala.getGameScreen().tutorialLine("Bricks boost you up but cost energy");
			
		}
	}

	@Override
	public void update(GameScreen gameScreen, float delta) {
		super.update(gameScreen, delta);
		// Rescales from the stored original each frame, so the scaling never compounds.
		bleed = baseBleed.cpy().scl(tinysize);
		if (flaming){
			// A burning brick loses 0.1 per second; a non-burning explosive brick loses 0.2 per
			// second instead.
			durability -= 0.1f*delta;
			// Scale is the fraction of starting durability left, capped at 1; starting at 1.5 with
			// 0.75 left gives 0.5.
			tinysize = Math.min(1, 1-((startdurability - durability) / startdurability));
			float y = bound.y + (bound.height*0.25f);
			float h = bound.height*1.3f;
			float w = bound.width*2;
			float x = bound.x;
			Fire.Burn(gameScreen, this, 1.5f, new Rectangle(x, y + (h*0.5f), w, h), 
					new Vector2(0.1f*w, 0.1f*h), new Vector2(0.5f, 1), new Vector2(0,150), 15, true, 0.5f);
		}
		if (explosive > 0){
			if (!flaming){
				
				durability -= 0.2f*delta;
				
			}
			// An explosive brick grows instead; with the same numbers it reaches 1 + 0.5 = 1.5,
			// and it never goes below 1.
			tinysize = Math.max(1 + ((startdurability - durability) / startdurability), 1);
		}
		if (durability <= 0){
			theBlackSpot = true;
		}
		if (theBlackSpot){
			die(gameScreen);
			if (explosive > 0){
				game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_InGame_Explosion.mp3", 1, body);
				Fire.Burn(gameScreen, this, 60f/Fire.SCALE, new Rectangle(body.getPosition().x, body.getPosition().y+0.5f, .5f, .5f), 
						new Vector2(0.5f,0.5f), new Vector2(0.75f,1), new Vector2(0,1000), 360, true, 5f);
			}
		}
		
		
	}

}

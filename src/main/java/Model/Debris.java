/*
 * Defines short-lived dynamic fragments that flag themselves dead 1.5 seconds after creation. Two
 * static helpers break a rectangle into debris: one into four quarter pieces, each showing one
 * cell of a 2×2 sheet, and one into a chosen number of randomly framed pieces pushed in random
 * directions.
 */
package Model;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Debris extends SpriteBody {
	
	private float ttd = 1.5f;

	public Debris(Amygdala game, float x, float y, float width, float height, int frameX, int frameY, Vector2 frames, String spriteLoc) {
		super(game, BodyDef.BodyType.DynamicBody, spriteLoc, new Rectangle(x,y,width,height), 
				new Vector2(1,1), frames, false, (short) 2048, (short) 4);
		this.frameX = frameX;
		this.frameY = frameY;
		// The low density is set before any loadBody call, so the created body uses it.
		fix.density = 0.05f;
	}
	
	public static void spawn(GameScreen screen, Rectangle bound, String spriteloc){
		
		Debris c1 = new Debris (screen.game, bound.x, bound.y, bound.width/2, bound.height/2, 0,1,new Vector2(2,2),spriteloc);
		Debris c2 = new Debris (screen.game, bound.x + bound.width/2, bound.y, bound.width/2, bound.height/2, 1,1,new Vector2(2,2),spriteloc);
		Debris c3 = new Debris (screen.game, bound.x, bound.y + bound.height/2, bound.width/2, bound.height/2, 0,0,new Vector2(2,2),spriteloc);
		Debris c4 = new Debris (screen.game, bound.x + bound.width/2, bound.y + bound.height/2, bound.width/2, bound.height/2, 1,0,new Vector2(2,2),spriteloc);
		// Velocity goes on the body definition before loadBody, so each body is created already
		// moving at speed 8. The first two pieces leave at 0 to 179 degrees, the other two at -45
		// to 44 degrees.
		c1.bodyDef.linearVelocity.set(new Vector2(8,0).rotate(new Random().nextInt(180)));
		c2.bodyDef.linearVelocity.set(new Vector2(8,0).rotate(new Random().nextInt(180)));
		c3.bodyDef.linearVelocity.set(new Vector2(8,0).rotate(new Random().nextInt(90)-45));
		c4.bodyDef.linearVelocity.set(new Vector2(8,0).rotate(new Random().nextInt(90)-45));
		c1.loadBody(screen.world);
		c2.loadBody(screen.world);
		c3.loadBody(screen.world);
		c4.loadBody(screen.world);
		screen.spawn(c1);
		screen.spawn(c2);
		screen.spawn(c3);
		screen.spawn(c4);
		
	}
	
	public static void spawn (GameScreen screen, Rectangle bound, String spriteloc, Vector2 frames, int number) {
		
		// The loop is inclusive, so number+1 pieces spawn; a number of 0 still gives one.
		for (int i = 0; i <= number; i++) {
			// Every piece starts at the rectangle's corner at half its size, with random frames
			// within the sheet.
			Debris c1 = new Debris (screen.game, bound.x, bound.y, bound.width/2, bound.height/2, new Random().nextInt((int)frames.x),new Random().nextInt((int)frames.y),frames,spriteloc);
			c1.loadBody(screen.world);
			// Gravity (0,-10) scaled by -10*mass becomes an upward force of 100*mass, then is
			// turned to a random angle from 0 to 359 degrees.
			c1.body.applyForceToCenter(screen.world.getGravity().scl(-10*c1.body.getMass()).rotate(new Random().nextInt(360)), true);
			screen.spawn(c1);
		}
	}
	
	@Override
	public void update(GameScreen screen, float delta) {
		// The countdown uses frame time, so the lifetime is 1.5 seconds whatever the frame rate.
		ttd -= delta;
		if (ttd <= 0){
			if (!theBlackSpot){
				theBlackSpot = true;
			}
		}
		super.update(screen, delta);
	}

}

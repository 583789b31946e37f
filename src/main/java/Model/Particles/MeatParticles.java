/*
 * Produces a burst of meat particles that fade out. meatify returns two rings without spawning
 * them: solid colliding dynamic pieces moving at speed 4, and density non-colliding kinematic
 * pieces moving at speed 15, each ring spread evenly around a full turn. Each update lowers Alpha
 * by delta/2 and sets theBlackSpot once it reaches 0. draw only applies transparency once Alpha is
 * 1 or less.
 */
package Model.Particles;

import Model.Particle;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

public class MeatParticles extends Particle {
	/**
	 * Values above 1 draw fully opaque. For example, 1.5 stays solid for 1 second of updates, then
	 * fades over 2 more.
	 */
	public float Alpha = 1.3f;
	
	public MeatParticles(Amygdala game,BodyDef.BodyType bodytype, String spriteLoc, Vector2 frames, Rectangle collisionBox, Vector2 bleed, float deathTime, short filter, short mask){
		super(game, bodytype, spriteLoc, frames, collisionBox, bleed, deathTime, filter, mask);
		this.z = 1.2f;
	}
	
	public static ArrayList<SpriteBody> meatify(GameScreen game, float x, float y, float solid, float density){
		String tex = "data/Meat.1.1.png";
		ArrayList<SpriteBody> meaties = new ArrayList<SpriteBody>();
		float angle = 0;
		MeatParticles p;
		// The loop bound and the step are floats, so solid=4 places pieces at 90, 180, 270 and 360
		// degrees, and a fractional count such as 2.5 runs three times.
		for(int i=0; i<solid; i++){
			p = new MeatParticles(game.game, BodyDef.BodyType.DynamicBody,tex, new Vector2(1,1),  new Rectangle(x,y,.45f,.45f), new Vector2(1.1f,1.1f),2, (short)0x0002, (short) 0x0317);
			p.gravityScale=1;
			p.isSensor = false;
			p.loadBody(game.world);
			p.shouldDie = true;
			p.deathTime=1f;
			angle+=360/solid;
			p.body.setLinearVelocity(new Vector2(4,0).rotate(angle));
			p.Alpha = 1.5f;
			meaties.add(p);
			p = null;
		}
		angle=0;
		for(int i=0; i<density; i++){
			// A kinematic body with mask 0 moves only by its set velocity and collides with
			// nothing.
			p = new MeatParticles(game.game, BodyDef.BodyType.KinematicBody,tex, new Vector2(1,1),  new Rectangle(x,y,.35f,.35f), new Vector2(1.1f,1.1f),2, (short)0x0008, (short) 0x0000);
			p.gravityScale=0f;
			p.loadBody(game.world);
			angle+=360/density;
			p.Alpha = .5f;
			p.shouldDie = true;
			p.deathTime=.5f;
			p.body.setLinearVelocity(new Vector2(15,0).rotate(angle));	
			meaties.add(p);
			p = null;
		}
		return meaties;
	}

	@Override
	public void update(GameScreen game, float delta){
		super.update(game, delta);
		if(!this.theBlackSpot){
			Alpha -= delta/2;
			if(this.Alpha<=0)this.theBlackSpot = true;
			// Kinematic pieces are slowed by hand, 0.999 per update; for example, speed 15 drops
			// to about 13.6 after 100 updates.
			if(this.body!=null && this.body.getType().equals(BodyDef.BodyType.KinematicBody)){
				this.body.setLinearVelocity(this.body.getLinearVelocity().cpy().scl(0.999f));
			}
		}
	}
	@Override
	public void draw (SpriteBatch batch) {
		// The shared batch colour's alpha is put back after drawing, so later sprites are not
		// drawn faded.
		Color color = batch.getColor();
		float oldAlpha = color.a;
		float scale = Alpha;
		if(this.Alpha<=1){
			color.a = scale;
			batch.setColor(color);
			super.draw(batch);
			color.a = oldAlpha;
			batch.setColor(color);
		}else super.draw(batch);
	}
}

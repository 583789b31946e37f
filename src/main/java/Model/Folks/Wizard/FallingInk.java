/*
 * An ink blob particle that turns to face its direction of travel and, on hitting a platform after
 * half a second in flight, spawns an Ink patch that carries its stage.
 */
package Model.Folks.Wizard;

import Model.Entity;
import Model.Folks.BushHome;
import Model.LauncherPlatform;
import Model.Particle;
import Model.Platform;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class FallingInk extends Particle {
	/**
	 * Seconds since creation; platform contacts before 0.5 s spawn no ink but still set
	 * theBlackSpot.
	 */
	private float upcount;
	
	public int stage = 0;

	public FallingInk(Amygdala game, float x, float y) {
		super(game, BodyDef.BodyType.DynamicBody,
				"data/Entities/Inkball.1.1.png", new Vector2(1,1),
				new Rectangle(x, y, 0.3f, 0.3f), new Vector2(1.5f,1.5f), 5,
				(short) 16, (short) 855);
		upcount = 0;
		isSensor = true;
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);
		upcount += delta;
		rotateToAngle(game, (float) Math.toRadians((body.getLinearVelocity().angle()+270) % 360), 360);
	}

	@Override
	public void collidedWith(Entity theOtherEntity) {
		// Bushes, other blobs and launcher platforms are ignored before the base collision
		// handling runs.
		if (theOtherEntity instanceof BushHome || theOtherEntity instanceof FallingInk || theOtherEntity instanceof LauncherPlatform) return;
		super.collidedWith(theOtherEntity);

		if (theOtherEntity instanceof Platform) {
			if (upcount > 0.5f) {
				float width = theOtherEntity.bound.width / 3; 

				game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Squid_Spit_Impact.mp3", 1f, 1, body);
				// The patch is a third of the platform wide, centred on the blob and 1.5 above the
				// platform's bound.y; a blob hitting from below turns it 180 degrees.
				Ink ink = new Ink(game, new Vector2(body.getPosition().x - width/2, theOtherEntity.bound.y + 1.5f));
				
				ink.stage = stage;
				if (ink.body != null && (bound.y < theOtherEntity.bound.y)) ink.bodyDef.angle = (float) Math.toRadians(180);
				gameScreen.spawn(ink);
			}
			theBlackSpot = true;
		}
	}
}

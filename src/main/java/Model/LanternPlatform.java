package Model;

import Model.Folks.Ghostie;
import Model.Particles.Coin;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

/**
 * A lantern that hovers near its spawn height. It moves only vertically and is corrected back
 * toward initY.
 */
public class LanternPlatform extends ActorPlatform {

	private final float BASE_FLOAT_FORCE = 26.95F;
	private final float ROT_SPD = 0.5f;
	private final float MAX_SPEED = 2.7F;
	private boolean x_change = false, y_change = false;
	private float x_dist, y_dist, last_xd = 0, last_yd = 0, initX, initY;
	private boolean init = false;

	public LanternPlatform(Amygdala game, float x, float y) {
		super(game, new Rectangle(x, y,3.7f,0.5f), "data/Entities/LanternPlatform.1.1.png", new Vector2(1,1), BodyDef.BodyType.DynamicBody, new Vector2(1.15f, 5.5f), (short)16, (short)855);
		this.initX = x;
		this.initY = y;
		this.z = 1f;
		this.bodyDef.fixedRotation = true;
		this.mass = 3.5F;
		this.gravityScale = 1F;
		this.particles = false;
	}

	/**
	 * Determines if any box2d adjustments are needed based on position of lantern relative to anchor and
	 * whether or not it is colliding with anything.
	 * 
	 * @param body the lantern's body; nothing is checked when it is null
	 * @return true when no box2d adjustments should be made to field, false when adjustment is suggested
	 */
	private boolean checkPosition(Body body) {
		if (body != null) {
			// Above the anchor, the lantern gets a small pull down (1.5% of the distance). Below
			// it, it gets a strong push up (6x the distance). Within 1 unit, no correction is
			// made. For example, 2 units below gives y_dist = 12. When something rests on top,
			// true is returned and no correction is used.
			if (this.body.getPosition().y > initY) {
				y_change = true;
				if (!checkCollision()) {
					//one point of code to try is slowing from downward velocity before going up
					if (Math.abs(this.body.getPosition().y - initY) > 1) {
						y_dist = -Math.abs(this.body.getPosition().y - initY) * 0.015f;
					} else y_dist = 0;
					return false;
				}
				else y_dist = 0;
			} else if (this.body.getPosition().y < initY) {
				y_change = true;
				if (!checkCollision()) {
					//one point of code to try is slowing from downward velocity before going up
					if (Math.abs(this.body.getPosition().y - initY) > 1) {
						y_dist = Math.abs(this.body.getPosition().y - initY) * 6f;
					} else y_dist = 0;
					return false;
				}
				else y_dist = 1.5F;
			} else {
				y_change = false;
				y_dist = 0;
			}
			return true;
		}
		return false;
	}

	/**
	 * Adjusts box2d and maintains lantern float motion. adjustX and adjustY used to perform corrective box2d, but if null
	 * then try to maintain float and hover.
	 * 
	 * @param adjustX
	 * @param adjustY
	 */
	private void maintainFloat(Float adjustX, Float adjustY) {
		// The force scales with the timestep. At 60 it stays 26.95.
		float FLOAT_FORCE = BASE_FLOAT_FORCE*(gameScreen.getTimestep()/60f);
		if (adjustX == null) adjustX = 0f;
		if (adjustY == null) adjustY = 0f;

		if (body != null) {
			// Forces are multiplied by mass so the lift is the same regardless of mass. When
			// rising too fast, the lift is 1.5 weaker. When falling too fast with nothing on top,
			// the velocity is replaced by an upward MAX_SPEED. With a rider on top, a stronger
			// force is applied instead.
			if (body.getLinearVelocity().len() <= MAX_SPEED) {
				body.applyForceToCenter(new Vector2(adjustX, (FLOAT_FORCE+adjustY)*body.getMass()), true);
			} else if (body.getLinearVelocity().y > 0) {
				body.applyForceToCenter(new Vector2(0, (FLOAT_FORCE-1.5F)*body.getMass()), true);
			} else {
				if (!checkCollision()) {
					body.setLinearVelocity(0, body.getLinearVelocity().y > 0 ? MAX_SPEED*0.75f : MAX_SPEED);
				} else {
					body.applyForceToCenter(new Vector2(0, (FLOAT_FORCE+5.5F)*body.getMass()), true);
				}
			}
		}
	}

	/**
	 * Checks if something with a body is resting on top of the lantern.
	 * 
	 * @return true when a colliding body sits above the lantern, false otherwise
	 */
	private boolean checkCollision() {
		if (collidingWith.isEmpty())
		{
			return false;
		}
		else 
		{
			// The first platform, Ghostie, projectile or coin met ends the loop with false, even
			// if another body is resting on top.
			for (Entity e : collidingWith) {
				if (e instanceof SpriteBody) {
					if (e instanceof Platform || e instanceof Ghostie || e instanceof Projectile || e instanceof Coin) {
						return false;
					} else {
						SpriteBody b = (SpriteBody)e;
						// Only bodies whose bottom is at or above the lantern's top count as
						// resting on it.
						if (b.body != null && e.bound.y >= this.bound.y + this.bound.height) {
							return true;
						}
					}
				}
			}
			return false;
		}
	}

	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);

		if (!init && body != null) {
			// A one-time random upward push of 2 to 4 (inclusive) times the mass, applied once the
			// body exists.
			body.applyForceToCenter(new Vector2(0, MathUtils.random(2,4)*body.getMass()), true);
			init = true;
		}

		if (!checkPosition(body)) {

			float temp_x = 0, temp_y = 0;

			if (y_change) {
				temp_y = y_dist;
			}
			if (x_change) {
				temp_x = x_dist;
			}

			maintainFloat(temp_x, temp_y);
		}
		else {

			maintainFloat(null, null);
		}

		if (body != null) {
			// Horizontal velocity is cleared every frame, so collisions never push the lantern
			// sideways.
			if (body.getLinearVelocity().x != 0) {
				body.setLinearVelocity(0, body.getLinearVelocity().cpy().y);
			}
		}
	}

	@Override
	public void collidedWith(Entity theOtherEntity) {
		super.collidedWith(theOtherEntity);
	}

    public void draw(SpriteBatch batch){
        // The first draw only builds the body and skips drawing that frame.
        if (body == null) {
            loadBody(Amygdala.getGameScreen().world);
            return;
        }
        this.bound.x = body.getPosition().x-this.bound.width/2;
        // The sprite sits 2.5 heights below the body centre. With height 0.5, that is 1.25 units.
        this.bound.y = body.getPosition().y-this.bound.height*2.5f;
        if (rotateToBody) {
            rotation = (float) Math.toDegrees(body.getAngle());
        }

		if (textureLocation.equalsIgnoreCase("") == false) {

			batch.draw(game.tex.getTexture(textureLocation),bound.x,bound.y,
					bound.getWidth()/2.0f,bound.getHeight()/2.0f,bound.width,bound.height,bleed.x,bleed.y,rotation,
					(int)(frameX * frames.width), (int)(frameY * frames.height), (int)frames.width, (int)frames.height, faceLeft, upsideDown);
		}

    }
}

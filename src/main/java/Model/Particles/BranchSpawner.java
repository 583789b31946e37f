/*
 * Static chute that drops a FallingBranch at most once each time GameScreen.globalCount passes
 * through a random window, and sheds leaf particles near bodies touching it. branchExists blocks
 * repeat drops until the count is half a unit past the window start. Its spawn weight is nonzero
 * only in forest.
 */
package Model.Particles;

import Level.Biome;

import Model.Entity;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class BranchSpawner extends SpriteBody {
	public boolean extractedTrigger = false;
	
	{ weight = 55; }

	protected boolean branchExists = false;
	
	protected float ran;

	public BranchSpawner(final Amygdala game, final float x, final float y) {
		super(game, BodyDef.BodyType.StaticBody, "data/Entities/LogChute.1.1.png",
				new Rectangle(x, y, 4, 1), new Vector2(1.1f, 1.1f),
				new Vector2(1, 1), true, (short) 16, (short) 855);
		z = 2;
		// Whole number 1 to 4 stored as a float; the drop window is [ran, ran + 0.1).
		ran = (float) MathUtils.random(1, 4);
	}
	
	@Override
	public float getWeight(final String biome) {
		// Gives 55 plus 8 per wizard kill, so 3 kills gives 79.
		if (Biome.check("forest"))
			return weight + Amygdala.wizardKills * 8;
		else 
			return 0; 
	}
	
	@Override
	public void update(final GameScreen game, final float delta) {
		if (GameScreen.globalCount >= ran && GameScreen.globalCount < (ran + .1f) && !branchExists) {
			FallingBranch.drop(game, bound.x + bound.width / 2, bound.y, this);
			branchExists = true;
		}
		// Rearms the drop: with ran 2 a branch falls while the count is between 2.0 and 2.1, and
		// the flag clears once the count passes 2.5.
		if (GameScreen.globalCount > (ran + .5f) && branchExists) {
			branchExists = false;
		}
		
		// occasionally shed leaves around bodies touching the chute
		if (!collidingWith.isEmpty() && !theBlackSpot) {
			for (Entity e: collidingWith) {
				if (e instanceof SpriteBody) {
					// Each touching body has an 8% chance per update. The spawn point is the spot
					// on its box nearest the chute, jittered up to 2 units on each axis.
					if (new Random().nextFloat() < .08f && body != null) {
						final Vector2 point = nearestInRect(((SpriteBody) e).getBodyBox(), body.getPosition());
						point.add(-2 + new Random().nextFloat() * 4, -2 + new Random().nextFloat() * 4);
						final int ran = new Random().nextInt(4);
						for (int i = 0; i < ran; i++) {
							LeafParticle l = new LeafParticle(this.game, point.x - .25f, point.y - .25f);
							l.loadBody(game.getWorld());
							l.body.setTransform(l.body.getPosition(), (float) Math.toRadians(new Random().nextInt(360)));
							l.body.applyForceToCenter(new Vector2(0, 10 * l.body.getMass() * game.world.getGravity().len())
								.rotate(new Random().nextInt(360)).add(game.world.getGravity().scl(-10 * l.body.getMass())), true);
							l.body.applyTorque(new Random((long) (delta * 1000 + i)).nextInt(360) - 180, true);
							game.spawn(l);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Clamps each axis into the rectangle, so rect (0,0,2,1) and point (3,-1) give (2,0).
	 */
	private Vector2 nearestInRect(final Rectangle rect, final Vector2 point) {
		float x = Math.min(rect.x + rect.width, Math.max(rect.x, point.x));
		float y = Math.min(rect.y + rect.height, Math.max(rect.y, point.y));
		return new Vector2(x, y);
	}
}

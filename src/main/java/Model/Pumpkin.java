/*
 * A breakable physics block that loses durability while burning, can be damaged by bullets or
 * destroyed by hard impacts, and then explodes. collidedWith only records state: the burning flag,
 * lower durability or theBlackSpot. update turns that state into fire particles, durability loss
 * and the death explosion. smoke adds one smoke puff once the block is marked.
 */
package Model;

import Controller.CloudController;

import Model.Folks.Hero;
import Model.Particles.Fire;
import Model.Particles.Ladder;
import Model.Particles.MindBullets;
import Model.Particles.Smokepuff;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class Pumpkin extends Block
{
	private final static float TENSION = 1f;
	private float durability = 2f;
	private boolean smoked = false;
	final float weight = 35f;

	private boolean burning = false;

	public Pumpkin(final Amygdala game, Rectangle collisionBox)
	{
		super(game, "data/pumpkin3.png", collisionBox);

		// Only a box exactly 1.5 wide gets the light density; any other width uses .45.
		if (collisionBox.width == 1.5f)
		{
			fix.density = .125f;
		} else
			fix.density = .45f;

		// Scales whatever restitution the parent set, so the block bounces five times as much.
		fix.restitution *= 5;

		bleed.x = 1.125f;
		bleed.y = 1.125f;
	}
	
	public float getWeight(String biome) {
		// Gives 45 while the cloud controller reports event 1, and 0 otherwise.
		if(CloudController.currentEvent() == 1){
			return weight + 10f;
		}
		return 0;
	}

	public void update(final GameScreen game, float delta)
	{
		super.update(game, delta);
		if (burning)
		{
			// At .4 per unit of delta, a fresh durability of 2 burns out after 5 units, e.g. five
			// seconds when delta is in seconds.
			durability -= .4f * delta;

			// Flames fill a region twice as wide as the block, starting a quarter of the way up
			// and 1.3 times its height.
			float y = bound.y + bound.height * .25f;
			float h = bound.height * 1.3f;
			float w = bound.width * 2f;
			float x = bound.x;

			Fire.Burn(game, this, 1.5f, new Rectangle(x, y, w, h),
					new Vector2(.25f, .5f), new Vector2(.5f, 1f), new Vector2(0, 150), 15f, true, .1f);
		}

		if (durability <= 0)
		{
			theBlackSpot = true;
		}

		if (theBlackSpot)
		{
			die(game);

			this.game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_InGame_Explosion.mp3", 1, body);

			Fire.Burn(gameScreen, this, 60f / Fire.SCALE, new Rectangle(body.getPosition().x, body.getPosition().y, .5f, .5f), new Vector2(.5f, .5f),
					new Vector2(.75f, 1f), new Vector2(0, 1000), 360f, true, 5f);
		}

	}

	public void smoke(GameScreen game)
	{
		if (theBlackSpot && !smoked)
		{
			Smokepuff p = new Smokepuff(this.game, new Rectangle(bound.x + bound.width / 2f, bound.y + bound.height / 2f, bound.width / 2f, bound.height / 2f));
			p.loadBody(world);
			p.body.setLinearVelocity(new Vector2(GameScreen.wind, 2));
			game.spawn(p);

			smoked = true;
		}
	}

	@Override
	public void collidedWith(Entity theOtherEntity)
	{
		if (theOtherEntity instanceof MindBullets)
		{
			// Only bullet energy above .8 hurts: energy 1.3 removes .5 and energy .6 removes
			// nothing, but any bullet still sets the block burning.
			durability -= Math.max(0, ((MindBullets)theOtherEntity).energy - .8f);

			burning = true;
		} else
		if (theOtherEntity instanceof Fire)
		{
			burning = true;
		} else
			if ((theOtherEntity instanceof SpriteBody || theOtherEntity instanceof Platform) && !(theOtherEntity instanceof Ladder) && body != null && ((SpriteBody)theOtherEntity).body != null)
			{
				float testTension = TENSION;

				if (theOtherEntity instanceof Actor && !(theOtherEntity instanceof Hero))
					testTension = .5f * TENSION;

				if (body.getLinearVelocity().len() > world.getGravity().len() * testTension && body.getLinearVelocity().y < -30f * testTension ||
						((SpriteBody)theOtherEntity).body.getLinearVelocity().len() > world.getGravity().len() * testTension &&
								((SpriteBody)theOtherEntity).body.getLinearVelocity().y < -48f * testTension &&
								theOtherEntity.bound.y > bound.y + bound.height * .75f)
				{
					durability = 0;
					theBlackSpot = true;
				}
			}
		super.collidedWith(theOtherEntity);
	}

}

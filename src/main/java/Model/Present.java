/*
 * A breakable present block. Mind bullets wear its durability down, and a hard fall or a heavy
 * body landing on it crushes it outright. When update sees durability at zero or the removal flag
 * set, it spawns debris. If durability reached zero, it also throws out a random loot drop before
 * removing itself. collidedWith only lowers durability or sets the flag, while smoke gives a
 * separate one-time puff. Its weight is nonzero only during cloud event 2.
 */
package Model;

import Controller.CloudController;

import Model.Particles.Coin;
import Model.Particles.Ladder;
import Model.Particles.MindBullets;
import Model.Particles.Smokepuff;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Present extends Block {

	private static final float TENSION = 1f;
	private float durability = 2f;
	private boolean smoked = false;
	final float weight = 35f;
	private boolean burning = false;

	public Present(Amygdala game, Rectangle collisionBox){

		super(game,"data/Entities/PresentSpriteSheet.1.1.png", collisionBox);

		// The sheet has two columns, and one is picked at random so presents vary between two
		// looks.
		cols = 2;
		frames = new Rectangle(0, 0, game.tex.getTexture(textureLocation).getWidth()/cols,  game.tex.getTexture(textureLocation).getHeight()/rows);
		this.frameX = new Random().nextInt(2);

		// Exact float comparison: only boxes exactly 1.5 wide get the lighter density.
		if(collisionBox.width == 1.5f){
			fix.density = 0.125f;
		}else{
			fix.density = 0.45f;
		}
		
		// Doubles whatever restitution Block already set.
		fix.restitution = fix.restitution*2;

		this.bleed.x = 1.125f;
		this.bleed.y = 1.125f;

	}

	@Override
	public float getWeight(String biome){ 
		// The biome argument is ignored: 60 during cloud event 2, 0 otherwise.
		if(CloudController.currentEvent() == 2) return 60f;
		
		return 0;
	}

	@Override
	public void update(GameScreen game, float delta){

		super.update(game, delta);

		if (this.durability <= 0) {
			this.theBlackSpot = true;
		}

		if (theBlackSpot) {

			Debris.spawn(game, 
					new Rectangle (bound.x, bound.y, bound.width/2, bound.height/2), 
					"data/Entities/PresentSpriteSheet.1.1.png", new Vector2(8, 4), 4);

			// Loot drops only when durability is gone; removal set by other means leaves debris
			// only.
			if (durability <= 0f) {
				ArrayList<SpriteBody> loot = loot(game);
				for(SpriteBody c : loot){
					if(c == null) continue;
					c.gravityScale = 1;
					// Speed 3 is rotated by 0 to 179 degrees, so loot flies into the upper half
					// circle. For example, 90 gives (0, 3), straight up.
					c.bodyDef.linearVelocity.set(new Vector2(3, 0).rotate(new Random().nextInt(90*2)));
					c.loadBody(world);
					game.spawn(c);
				}
			}

			this.die(game);
		}

	}

	private ArrayList<SpriteBody> loot(GameScreen game){
		ArrayList<SpriteBody> ret = new ArrayList<SpriteBody>();
		String hat = "data/Entities/Hat1.1.1.png";

		// Nine equally likely outcomes: 0 to 2 give a hat, 3 to 7 give coins, and 8 gives a smoke
		// puff.
		switch(new Random().nextInt(9)){


		case 0:
			hat = "wreath";
			ret.add(new Hat(this.game,new Rectangle(bound.x + bound.width/2f, bound.y + bound.height/2f,  1f, .75f),hat));
			break;

		case 1:
			hat = "reindeerhat";
			ret.add(new Hat(this.game,new Rectangle(bound.x + bound.width/2f, bound.y + bound.height/2f,  1f, .75f),hat));

			break;

		case 2:
			hat = "santahat";
			// The santa hat gets a much flatter box, 0.3 high instead of 0.75.
			ret.add(new Hat(this.game,new Rectangle(bound.x + bound.width/2f, bound.y + bound.height/2f,  1f, .3f),hat));
			
			break;

		case 3:

			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false));
			break;

		case 4:

			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false, .5f, 1));
			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false, .5f, 1));
			break;

		case 5:

			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false, .25f, 1));
			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false, .25f, 1));
			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false, .25f, 1));
			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false, .25f, 1));
			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false, .25f, 1));
			break;

		case 6:

			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false, .5f, 1));
			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false, .25f, 1));
			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false, .25f, 1));
			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false, .25f, 1));

			break;

		case 7:

			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false, 1, 1));
			ret.add(new Coin(this.game, bound.x + bound.width/2f, bound.y + bound.height/2f, false, .25f, 1));
			break;

		case 8:

			// The puff's body is created here so it can drift with the global wind while rising at
			// 2.
			Smokepuff p = new Smokepuff(this.game,new Rectangle(bound.x + bound.width/2f, bound.y + bound.height/2f,  bound.width/2f, bound.height/2f));
			p.loadBody(world);
			p.body.setLinearVelocity(new Vector2(GameScreen.wind, 2f));
			ret.add(p);

			break;

		}


		return ret;
	}

	/**
	 * Emits at most one puff, and only once the present is marked for removal.
	 */
	public void smoke(GameScreen game){
		if(theBlackSpot && !smoked){
			Smokepuff p = new Smokepuff(this.game,new Rectangle(bound.x + bound.width/2f, bound.y + bound.height/2f,  bound.width/2f, bound.height/2f));
			p.loadBody(world);
			p.body.setLinearVelocity(new Vector2(GameScreen.wind, 2f));
			game.spawn(p);
			smoked = true;
		}
	}

	@Override
	public void collidedWith(Entity theOtherEntity) {


		if (theOtherEntity instanceof MindBullets) {

			// Only bullet energy above 0.8 wears the present down. A bullet with energy 1.5 takes
			// off 0.7, so two such hits leave 0.6 of the starting 2.
			durability -= Math.max(0, ((MindBullets) theOtherEntity).energy - 0.8f);

		} else if ((theOtherEntity instanceof SpriteBody || theOtherEntity instanceof Platform) && !(theOtherEntity instanceof Ladder)){

			if(body != null && ((SpriteBody) theOtherEntity).body != null){

				// && binds tighter than ||. It is crushed if it falls faster than gravity's
				// magnitude and downward faster than 30. It is also crushed if the other body
				// moves that fast and downward faster than 48, with its bottom above three
				// quarters of this present's height.
				if( body.getLinearVelocity().len() > world.getGravity().len() && body.getLinearVelocity().y < -30f ||

						(((SpriteBody) theOtherEntity).body.getLinearVelocity().len() > world.getGravity().len() && 
						((SpriteBody) theOtherEntity).body.getLinearVelocity().y < -48f &&
						(theOtherEntity.bound.y > bound.y + bound.height * .75f ) )
						){

					durability = 0;
					this.theBlackSpot = true;
				} 

			}

		}

		// Block's own collision handling runs for every entity, including bullets.
		super.collidedWith(theOtherEntity);

	}

}

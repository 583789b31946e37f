/*
 * A falling log created by drop for a BranchSpawner. It falls with fixed rotation and breaks when
 * it lands on a lower Actor or touches most other sprite bodies. Once marked, it spawns Debris
 * using its own texture and removes itself in update.
 */
package Model.Particles;

import Model.Actor;
import Model.Debris;
import Model.Entity;
import Model.Folks.Hero;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import net.telrerex.amygdala.Amygdala;

public class FallingBranch extends SpriteBody{

	FixtureDef footfixture;
	BranchSpawner spawner;
	
	public FallingBranch(Amygdala game, Rectangle collisionBox, BranchSpawner b) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/Log.1.1.png", collisionBox, new Vector2(1.05f, 1.2f),
				new Vector2(1, 1), false, (short) 16, (short) 855);
		initiate(collisionBox.x, collisionBox.y);
		spawner = b;
		z = 1.2f;
		this.game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_Ingame_Wood_Log_Fall.mp3", 1, 1, body);
	}
	
	private void initiate(final float x, final float y) {
		frameX = (0);
		// This is set on the body definition, so it takes effect when the body is built from it.
		bodyDef.fixedRotation = true;
		faceLeft = MathUtils.random() >= .5f ? true : false;
		
		gravityScale = 1f;

		z = 1.5f;

		FixtureDef footfixture = new FixtureDef();
		footfixture.isSensor = true;
		PolygonShape footBox = new PolygonShape();
		// The arguments are half-extents, so for drop's 3.8 by 1 log the sensor box is 3.572 wide
		// and 1.3 tall.
		footBox.setAsBox(bound.width * .47f, bound.height * .65f, new Vector2(0, 0), 0);
		footfixture.shape = footBox;
		footfixture.filter.categoryBits = (short) 16;
		footfixture.filter.maskBits = (short) 855;
		addFixture(footfixture, "bodyTouch");
	}
	
	public static FallingBranch drop(GameScreen game, float x, float y, BranchSpawner spawn){
		// Creates the standard 3.8 by 1 log and hands it to the screen to spawn.
		FallingBranch b = new FallingBranch(game.game, new Rectangle(x, y, 3.8f, 1), spawn);
		game.spawn(b);
		return b;
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);
		if(theBlackSpot){
			// The Debris is a 2 by 2 box placed 2 units above the log's corner and uses the log
			// texture; the log is then unspawned.
			Debris.spawn(game, new Rectangle(bound.x, bound.y + 2, 2,2), textureLocation);
			game.unSpawn(this);
		}
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity) {
		if(theOtherEntity instanceof Actor ){
			// Only an Actor lower than the log (smaller bound.y) is hit: a Hero takes double
			// Actor.damage, other Actors take a flat 10, and the log breaks; the break sound plays
			// on any Actor contact.
			if(body != null && ((Actor)theOtherEntity).bound.y < bound.y){
				if(theOtherEntity instanceof Hero){
					((Hero)theOtherEntity).takeDamage(Actor.damage * 2, this);
					theBlackSpot = true;
				}
				else{
					((Actor)theOtherEntity).takeDamage(10,this);
					theBlackSpot = true;
				}
			}
			game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_Ingame_Wood_Log_Break.mp3", 1, 1, body);
		}
		else if(theOtherEntity instanceof SpriteBody &&! (theOtherEntity instanceof FallingBranch)&&!(theOtherEntity instanceof BranchSpawner)){
			theBlackSpot = true;
			game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_Ingame_Wood_Log_Break.mp3", 1, 1, body);
		}
	}

}

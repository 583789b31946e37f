/*
 * A rolling ink ball built as a block with a circular body and a larger circular sensor. Its frame
 * is chosen once from the fight stage it is created with. Angular damping is applied when its body
 * is loaded, so spins die out quickly.
 */
package Model.Folks.Wizard;

import Model.Block;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import net.telrerex.amygdala.Amygdala;

public class InkBall extends Block {
	
	public static int DEAD = 0;
	public static int STUNNED = 1;
	public static int ROLLING = 2;
	public static int JUMPING = 3;
	public static int FLYING = 4;
	public static int LASERING = 5;
	
	public int mode;
	
	private boolean superdeath;
	
	private int stage;//The Fight Stage

	public InkBall(Amygdala game, Rectangle collisionBox, int stage) {
		super(game,
				"data/Entities/InkBreak.1.1.png",
				collisionBox);
		// The sheet is split into three equal columns, one frame per column.
		frames = new Rectangle(0, 0, 
				game.tex.getTexture(textureLocation).getWidth()/3,
				game.tex.getTexture(textureLocation).getHeight()/1);
		
		superdeath = false;
		
		this.stage = stage;
		
		// Any inherited FOOTFLAG fixture is replaced by a 1.6-radius sensor circle centred on the
		// ball.
		FixtureDefs.remove("FOOTFLAG");
		FixtureDef footfixture = new FixtureDef();
		footfixture.isSensor = true;
		CircleShape heroBox = new CircleShape();
		heroBox.setRadius(1.6f);
		heroBox.setPosition(new Vector2(0,0));
		footfixture.shape = heroBox;
		footfixture.density = 0.001f;
		footfixture.filter.categoryBits = 2;
		footfixture.filter.maskBits = 791;
		addFixture(footfixture, "FOOTFLAG");

		rayCastIgnores.add(InkBall.class);
		
		// Stages 2 and 4 and above share frame 2, stage 3 uses frame 1, and lower stages use frame
		// 0.
		if (this.stage >= 4){
			frameX = 2;
		}
		else if (this.stage >= 3){
			frameX = 1;
		}
		else if (this.stage >= 2){
			frameX = 2;
		}
		else{
			frameX = 0;
		}
	}

	@Override
	protected FixtureDef setBodyFixtureDef (Rectangle collisionBox, boolean isSensor) {
		FixtureDef boxFix = new FixtureDef();
		CircleShape heroBox = new CircleShape();
		// The solid circle's radius is 0.9 times the box width, e.g. 0.75 wide gives radius 0.675.
		heroBox.setRadius(collisionBox.getWidth()*0.9f);
		heroBox.setPosition(new Vector2(0, 0));
		boxFix.shape = heroBox;
		boxFix.density = 1f;
		boxFix.restitution = 0.3f;
		boxFix.isSensor = isSensor;
		return boxFix;
	}
	
	@Override
	public void update(GameScreen game, float delta){
		
		super.update(game, delta);
	}
	
	@Override
	public void loadBody(World world) {
		super.loadBody(world);
		// Damping can only be set once super.loadBody has created the body.
		body.setAngularDamping(8);
	}

}

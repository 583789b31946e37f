package Model.Particles;

import Model.Entity;
import Model.Folks.Hero;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import net.telrerex.amygdala.Amygdala;

public class Meat extends SpriteBody {

	private float woomCount = 0;
	private float woomLength = 1;
	private float woomSize = 5f;

	/** Constructor for creating a new meat pickup
	 * @param position:		The position of the pickup
	 */
	public Meat(Amygdala amygdala, Vector2 position) {
		// The sensor uses bound width and height as half-extents, so it covers twice the body.
		super(amygdala, 
				BodyDef.BodyType.DynamicBody, 
				"data/Scroll.1.1.png", new Rectangle(position.x,position.y,1.4f,.4f), new Vector2(1,3), new Vector2(2,1),false,
				(short)0x0002, (short) 0x0317);
				FixtureDef footfixture = new FixtureDef();
				footfixture.isSensor = true;
				PolygonShape footBox = new PolygonShape();
				footBox.setAsBox(bound.width, bound.height, new Vector2(0,0), 0);
				footfixture.shape = footBox;
				footfixture.filter.categoryBits = (short)0x0010;
				footfixture.filter.maskBits = (short) 0x0357;
				this.addFixture(footfixture, "bodyTouch");
				this.z = 1;
	}

	/** Once collected, the meat counts towards the score, then grows,
	 * fades and floats upwards until it dies.*/
	@Override
	public void update(GameScreen screen, float delta) {
		if(this.theBlackSpot){
			this.frameX = 1;
			// woomCount is only 0 on the first collected frame, so the score is counted once. The
			// rebuild as a sensor stops it pushing things while it floats away.
			if(this.woomCount<=0){
				game.meats++;
				Hero.score+=50;
				this.isSensor=true;
				this.rebuild(world);
			}
			this.woomCount += delta;
			// Grows to 1 + 5 = 6 times size, (6,20), by the end of the one-second effect.
			this.bleed = new Vector2(1,3.33f).scl(1+woomCount/woomLength*woomSize);
			// Fading starts halfway and drops 2 per second, so alpha 1 reaches 0 by the end.
			if(this.woomCount>woomLength/2) this.alpha = Math.max(0, this.alpha-delta*2/woomLength);
			
			// A force of 1.5 times gravity, upwards, cancels gravity and lifts the meat at half of
			// g.
			this.body.applyForceToCenter(world.getGravity().scl(-1*(1+.5f/woomLength)*this.body.getMass()), true);
			if(woomCount>woomLength) die(screen);
		}
	}
	
	/** The meat is collected when the hero touches it.
	 * @param theOtherEntity:	The entity which the meat collided with.
	 */
	@Override
	public void collidedWith(Entity theOtherEntity) {
		// theBlackSpot guards against collecting the same meat twice.
		if(theOtherEntity instanceof Hero && !this.theBlackSpot){
			game.stat.meatCollected();
			this.theBlackSpot=true;
			game.MM.sfxPlayDist("data/Sounds/Mind Bullet 1.mp3", 0.2f, 1f, this.body);
		}
	}
}

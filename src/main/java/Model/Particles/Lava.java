package Model.Particles;

import Model.Actor;
import Model.Entity;
import Model.Folks.Hero;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import net.telrerex.amygdala.Amygdala;

/**
 * A short-lived, bouncing blob that burns any actor it touches.
 */
public class Lava extends SpriteBody {

	private static Vector2 startBleed = new Vector2(2f,2f);

	/** Used to calculate how much time has elapsed.*/
	private float countframe = 0;

	/** Seconds each animation frame is shown.*/
	private static final float framerate = 0.1f;
	
	public float lifeTime;
	public Lava(Amygdala amygdala, Vector2 position) {
		super(amygdala,
				BodyDef.BodyType.DynamicBody, 
				"data/Entities/LavaSpriteSheet.1.1.png", new Rectangle(position.x,position.y,.35f,.35f), startBleed, new Vector2(4,1),false,				(short)0x0002, (short) 0x0317);
				FixtureDef footfixture = new FixtureDef();
				footfixture.isSensor = true;
				PolygonShape footBox = new PolygonShape();
				// setAsBox takes half-extents, so a 0.35 bound gives a 0.7 by 0.7 sensor square.
				footBox.setAsBox(bound.height, bound.height, new Vector2(0,0), 0);
				footfixture.shape = footBox;
				footfixture.filter.categoryBits = (short)0x0010;
				footfixture.filter.maskBits = (short) 0x0357;
				// Lifetime scales with damage: 25 seconds at damage 1.
				this.lifeTime = 25*Actor.damage; 
				this.bodyDef.angularDamping = 0;
				footfixture.friction = .1f;
				this.addFixture(footfixture, "bodyTouch");
				this.z = 1;
				
				this.rotateToBody = false;
	}

	@Override
	protected FixtureDef setBodyFixtureDef(Rectangle collisionBox, boolean isSensor){
		FixtureDef boxFix = new FixtureDef();
		CircleShape heroBox = new CircleShape();
		// Radius is 1.5 times the box width: 0.525 for the 0.35 box.
		heroBox.setRadius(1.5f*collisionBox.getWidth());
		heroBox.setPosition(new Vector2(0,0));
		//Bounce
		boxFix.shape = heroBox;
		boxFix.density = 12f;
		boxFix.restitution = 0.3f;
		boxFix.isSensor = isSensor;
		boxFix.friction = .1f;
		return boxFix;
		
	}
	
	@Override
	public void loadBody(World world){
		super.loadBody(world);
		
		// Damping can only be set once super.loadBody has created the body.
		this.body.setLinearDamping(1.35f);
	}
	
	private boolean playedSound = false;
	/**A Lava's behaviour is purely determined by how long it has lived.
	 * This has no advanced behaviour, simply playing an animation that then
	 * kills the lava when the countdown finishes.*/
	@Override
	public void update(GameScreen screen, float delta) {
		super.update(screen, delta);
		
		// The impact sound plays once, on the first update.
		if(!this.playedSound){
		  game.MM.sfxPlayDist("data/Sounds/AMGDL_InGame_LavaSpawner_Lava_Impact.mp3", 1f, .5f, this.body);
		  this.playedSound = true;
		}
		game.MM.playLoop("data/Sounds/AMGDL_InGame_Lava_Loop.mp3", .3f, this.body);
		this.countframe += delta;
		this.lifeTime -= delta;

		// Subtracting the frame time keeps any leftover, so the four frames cycle every 0.4 s
		// whatever the frame rate.
		if (this.countframe > framerate) {
			this.frameX = (this.frameX + 1) % 4;
			this.countframe -= framerate;
		}
		
		// The size stays full until the last 3 seconds, then shrinks linearly, e.g. half size
		// (1,1) at 1.5 s left.
		this.bleed = Lava.startBleed.cpy().scl(Math.min(1,lifeTime/3));
		
		if(this.lifeTime<=0){
			this.theBlackSpot = true;
		}
	}
	
	/** Damages any actor the lava touches and sets a hero burning.
	 * @param theOtherEntity:	The entity which the lava collided with.
	 */
	@Override
	public void collidedWith(Entity theOtherEntity) {
		if (theOtherEntity instanceof Actor){
			((Actor) theOtherEntity).takeDamage(Actor.damage, this);
			// A touched hero is set burning at full strength.
			if(theOtherEntity instanceof Hero) ((Hero)theOtherEntity).burny=1f;
		}
	}
}

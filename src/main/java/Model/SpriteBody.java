/*
 * Gives an entity a Box2D body that can be built, saved, rebuilt and destroyed on demand. The
 * constructor only prepares a BodyDef and fixture definitions. loadBody turns them into a body and
 * stores this entity under "ENTITY" in the body's user-data map, which reportRayFixture reads to
 * identify what a ray hit. draw builds a missing body and keeps the drawing bound centred on it.
 * storeBody copies live state back so rebuild can recreate the body, and update runs the countdown
 * that triggers it.
 */
package Model;

import Model.Particles.CaveDecoration;
import Model.Particles.Coin;
import Model.Particles.ForestDecoration;
import Model.Particles.GlowingMushroom;
import Model.Particles.Grass;
import Model.Particles.Portal;
import Model.Particles.RuralDecoration;
import Model.Particles.StartPortal;
import Model.Particles.SwampDecoration;
import Model.Particles.Web;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

public class SpriteBody extends Entity implements RayCastCallback
{
	public float mass;
	public Vector2 velocity;
	public Body body;
	protected World world;
	float Oddfactor = 2f;
	public Rectangle offset;
	protected float rayCastDistance;
	/**
	 * Rays pass through entities of these classes.
	 */
	protected ArrayList<Class<?>> rayCastIgnores = 
			new ArrayList<Class<?>>(Arrays.asList(
					Climable.class, 
					Coin.class,
					ForestDecoration.class, 
					SwampDecoration.class, 
					GlowingMushroom.class, 
					RuralDecoration.class,
					Grass.class, 
					CaveDecoration.class,
					Web.class,
					Portal.class,
					StartPortal.class
					));
	public BodyDef bodyDef;
	public FixtureDef fix;
	/**
	 * Reapplied by loadBody so map entries survive a rebuild; it stays null until storeBody runs.
	 */
	protected HashMap<String, Object> BodyDataDef;
	protected HashMap<FixtureDef, Object> FixtureDefs;
	public float gravityScale;

	Boolean isLeft;
	public boolean active;
	public Boolean isSensor;
	
	private GameScreen gameS;
	
	protected boolean seesSpikes = true;
	protected short filter, mask;
	public boolean m_path = false;
	/**
	 * Counts down once per update, and the body is rebuilt on the update where it equals 1.
	 */
	public int reloadBody = 0;
	
	protected boolean dontbound = false;
	
	public SpriteBody(Amygdala game, 
					  BodyDef.BodyType bodytype, 
					  String spriteLoc, 
					  Rectangle collisionBox,
					  Vector2 bleed,
					  Vector2 sheetFrames, Boolean isSensor, short filter, short mask)					 
	{
		super(game, spriteLoc, (int)(sheetFrames.x), (int)(sheetFrames.y));
		this.isSensor = isSensor;
		

		gameS = Amygdala.gamescreen;

		bodyDef = new BodyDef();
		bodyDef.type = bodytype;
		bodyDef.position.set(new Vector2(collisionBox.x, collisionBox.y));
		this.filter = filter; this.mask = mask;
		
		active = true;

		FixtureDefs = new HashMap<FixtureDef, Object>();
		fix = new FixtureDef();
		fix = setBodyFixtureDef(collisionBox, isSensor);
		fix.filter.categoryBits = filter;
		fix.filter.maskBits = mask;
		fix.restitution = 0.1f; 
		addFixture(fix, "BODYFIXTURE");
		
		// Scaled by Oddfactor (2) and widened by bleed.x, a 2 by 0.62 box with bleed.x 1.1 gives a
		// 4.4 by 1.24 bound.
		bound = new Rectangle(collisionBox.x - Oddfactor,
				collisionBox.y - Oddfactor,
				collisionBox.width * Oddfactor * bleed.x,
				collisionBox.height * Oddfactor);
		
		faceLeft = false;
		upsideDown = false;
		
		isLeft = false;
		
		this.bleed = bleed;
		
		gravityScale = 1;
	}
	public void addFixture(FixtureDef fixture, Object userData)
	{
		FixtureDefs.put(fixture, userData);
	}
	public HashMap<FixtureDef, Object> getFixtureDefs()
	{
		return FixtureDefs;
	}
	/**
	 * Needs a live body.
	 */
	public void storeBody()
	{
		bodyDef.fixedRotation = body.isFixedRotation();
		bodyDef.position.set(body.getPosition());
		bodyDef.linearVelocity.set(body.getLinearVelocity());
		bodyDef.angle = body.getAngle();
		bodyDef.angularVelocity = body.getAngularVelocity();
		BodyDataDef = bodyData();
	}
	/**
	 * Undoes the bleed around the bound's centre: a 4.4-wide bound with bleed.x 1.1 gives a 4-wide
	 * box starting 0.2 further right.
	 */
	public Rectangle getBodyBox()
	{
		float w = bound.width/bleed.x;
		float h = bound.height/bleed.y;
		float x = bound.x + ((bound.width - w)/2);
		float y = bound.y + ((bound.height - h)/2);
		return new Rectangle(x, y, w, h);
	}
	/**
	 * A null world or bodyDef only prints an error and leaves body unchanged. When isSensor is
	 * true, every fixture is forced to be a sensor.
	 */
	public void loadBody(World world)
	{
		this.world = world;
		
		if(world==null)
		{
			System.out.println("ERROR: NO WORLD TO BUILD BODY");
			return;
		}
		if(bodyDef==null)
		{
			System.out.println("ERROR: NO BODYDEF TO BUILD BODY");
			return;
		}

		body = world.createBody(bodyDef);
		
		for(FixtureDef def:FixtureDefs.keySet())
		{
			if(isSensor == true) def.isSensor = true;
			Fixture fix = body.createFixture(def);
			fix.setFilterData(def.filter);
			fix.setUserData(FixtureDefs.get(def));
		}
		body.resetMassData();
		body.setUserData(BodyDataDef);
		body.setGravityScale(gravityScale);
		bodyData().put("ENTITY", this);
	}
	/**
	 * This body's fixtures are first removed from the hero's "UNDERFOOT" list so it holds no
	 * destroyed fixtures. Afterwards, other entities drop their contact with this one.
	 */
	protected void rebuild(World world)
	{
		storeBody();
		if(body!=null)
		{
			if(gameScreen!=null && gameScreen.hero!=null && gameScreen.hero.body!=null)
				((ArrayList<Fixture>)(((HashMap<String, Object>)(gameScreen.hero.body.getUserData())).get("UNDERFOOT"))).removeAll(Arrays.asList(body.getFixtureList().toArray(Fixture.class)));
			world.destroyBody(body);
			body = null;
		}
		loadBody(world);
		for(Entity e : this.collidingWith)
		{
			if(e.collidingWith.contains(this))
				e.collidingWith.remove(this);
		}
	}
	/**
	 * setAsBox takes half extents, so the shape is twice the rectangle's width and height.
	 */
	protected FixtureDef setBodyFixtureDef(Rectangle collisionBox, boolean isSensor)
	{
		FixtureDef boxFix = new FixtureDef();
		PolygonShape heroBox = new PolygonShape();
		heroBox.setAsBox(collisionBox.width, collisionBox.height);
		boxFix.shape = heroBox;
		boxFix.density = 12;
		boxFix.restitution = 0.3f; 
		boxFix.isSensor = isSensor;

		return boxFix;
	}
	public HashMap<String, Object> bodyData()
	{
		if(!(body.getUserData() instanceof HashMap))
		{
			body.setUserData(new HashMap<String, Object>());
		}
		return ((HashMap<String, Object>)(body.getUserData()));
	}
	@ Override
	public void draw(SpriteBatch batch)
	{
		
		if(!dontbound)
		{
			// A missing body is built here, and drawing is skipped for that frame.
			if(body==null)
			{
				loadBody(Amygdala.getGameScreen().world);
				return;
			}
			bound.setPosition(body.getPosition().x - bound.width/2, body.getPosition().y - bound.height/2);
			
			if(rotateToBody)
				rotation = (float)(body.getAngle()*(180/Math.PI));
		}
		super.draw(batch);
	}
	public void die(GameScreen game)
	{
		if(game==null)
			game = Amygdala.getGameScreen();
		
		game.unSpawn(this);
	}
	@ Override
	public void update(GameScreen game, float delta)
	{
		if(game.world != null)
			world = game.world;
		if(body == null) return;
		
		if(theBlackSpot)
		{
			die(game);
		}
		else
		{
			super.update(game, delta);
		}
		
		// For example, reloadBody set to 3 rebuilds on the third update; updates made while body
		// is null do not count down.
		if(reloadBody==1) rebuild(game.world);
		reloadBody = Math.max(0, reloadBody-1);
	}
	@ Override
	public void Stasis()
	{
		super.Stasis();
		if(body!=null) body.setActive(live);
	}
	@ Override
	public void Revive()
	{
		super.Revive();
		if(body == null)
		{
			loadBody(Amygdala.getGameScreen().world);
		}
		this.body.setActive(live);
	}
	/**
	 * desiredAngle is in radians. The gap is wrapped to the range -pi to pi so the body turns the
	 * short way, then clamped to degreesPerTimestep in radians (5 gives about 0.087) before being
	 * multiplied by inertia.
	 */
	public void rotateToAngle(GameScreen game, float desiredAngle, float degreesPerTimestep) { //degreesPerTimeStep is the max change in angle
        float nextAngle = body.getAngle() + body.getAngularVelocity() / game.getTimestep();
        float totalRotation = desiredAngle - nextAngle;
        while (totalRotation < -180*Math.PI/180) totalRotation += 360*Math.PI/180;
        while (totalRotation >  180*Math.PI/180) totalRotation -= 360*Math.PI/180;
        float desiredAngularVelocity = (totalRotation * game.getTimestep ());
        float change = (float)(degreesPerTimestep*Math.PI/180);
        desiredAngularVelocity = Math.min( (change), 
                Math.max(-change, desiredAngularVelocity));
        float impulse = body.getInertia() * desiredAngularVelocity;
        body.applyAngularImpulse( impulse, true);
    }
	/**
	 * Each component moves at most accelerationRate toward the target: current x 2, target 10 and
	 * rate 1 give 3, while target -5 gives 1. desiredVelocity is overwritten in place.
	 */
	public void accelerateToSpeed(GameScreen game, Vector2 desiredVelocity, Vector2 accelerationRate) {
        Vector2 velocity = body.getLinearVelocity();
        
        desiredVelocity.x = (desiredVelocity.x > velocity.x+accelerationRate.x) ? 
        		velocity.x+accelerationRate.x : Math.max(desiredVelocity.x, velocity.x-accelerationRate.x);
        desiredVelocity.y = (desiredVelocity.y > velocity.y+accelerationRate.y) ? 
         		   velocity.y+accelerationRate.y : Math.max(desiredVelocity.y, velocity.y-accelerationRate.y);
        
        Vector2 velocityChange = desiredVelocity.sub(velocity);
        Vector2 impulse = velocityChange.scl(body.getMass());
        body.applyLinearImpulse(impulse, body.getWorldCenter(), true);
    }
	public void dispose()
	{
		for(Entity e:collidingWith)
		{
			if(e instanceof SpriteBody && e != this)
				((SpriteBody)(e)).collidingWith.remove(this);
		}
		collidingWith.clear();
		
		if(body != null)
		{
			body.getWorld().destroyBody(body);
			body = null;
		}
		
	}
	/**
	 * Returning 1 skips the fixture, and returning the fraction clips the ray there, so
	 * rayCastDistance ends as the nearest accepted hit. Spikes and spike platforms are skipped
	 * only when seesSpikes is false.
	 */
	@Override
	public float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) 
	{
		if(fixture.getBody().getUserData() != null && fixture.getBody().getUserData() instanceof HashMap && ((HashMap<String, Object>)fixture.getBody().getUserData()).containsKey("ENTITY"))
		{
			Entity e = (Entity)(((HashMap<String, Object>)fixture.getBody().getUserData()).get("ENTITY"));
			
			for(Class<?> c : rayCastIgnores)
			{
				if(c.isInstance(e))
				{
					return 1;
				}
			}
			
			if(!seesSpikes && (e instanceof Spikes || (e instanceof Platform && ((Platform)e).getObject().equalsIgnoreCase("spikes")))) return 1;
		}
		rayCastDistance = fraction;
		return fraction;
	}
	/**
	 * distance is a fraction of the segment, not a length. newEnd is the hit point: start (0,0),
	 * end (10,0) and a hit at 0.4 give (4,0), stored in the rectangle's width and height slots.
	 * Without a game screen the result is false.
	 */
	protected boolean castTopoint(Vector2 start, Vector2 end, float distance)
	{
		rayCastDistance = 1;
		if(start.dst(end) == 0) return false;
		if(body != null)
			body.getWorld().rayCast(this, start, end);
		Vector2 newEnd = end.cpy().sub(end.cpy().sub(start).scl(1-rayCastDistance));
		if(gameScreen != null)
		{
			gameScreen.rays.add(new Rectangle(start.x, start.y, newEnd.x, newEnd.y));
			return (rayCastDistance>=distance);
		}
		return false;
	}
}

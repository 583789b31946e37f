/*
 * Runs a pitchfork enemy that waits on the ground until the hero is within half of
 * ACTIVE_DISTANCE, then launches and flies at the hero. Each update aims through aimForPoint,
 * where every probe cast that returns true overwrites pointMeAt and the first success launches the
 * fork. A flying fork turns to that heading and accelerates along it. Collisions set the shared
 * flags: mind bullets stun it for two seconds, touching the hero deals damage once, and a plain
 * platform sets frozen. After frozen is set, update turns the body into a static sensor through
 * freeze.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.FallingPlatform;
import Model.MovingPlatform;
import Model.Particles.MindBullets;
import Model.Platform;
import Model.RotatingPlatform;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.RayCastCallback;

import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

public class Pitchfork extends SpriteBody implements RayCastCallback {

	private static final float SPEED = 10;
	private static final float TURN_DEGREES_PER_STEP = 180;
	private static final float LAUNCH_PUSH = 1500f;
	private static final float ACCELERATION_RATE = 0.2f;
	/**
	 * Range to the hero within which the fork stays active: 45 while flying and 22.5 while still
	 * grounded.
	 */
	private static final float ACTIVE_DISTANCE = 45;
	private static final float WIDTH = 0.8f;
	private static final float HEIGHT = 2.5f;
	private static final boolean HASSOUL = true;

	boolean flying;
	/**
	 * Heading in radians, written by aimForPoint and read by update to turn and push the flying
	 * fork.
	 */
	float pointMeAt;

	private boolean alive;
	private boolean frozen;
	/**
	 * Seconds of stun left. update counts it down and does nothing else until it reaches zero, and
	 * the hero and platform contact effects also wait for it.
	 */
	private float stun;

	private float dmgMod = 2;

	public Pitchfork(Amygdala game, float x, float y) {

		// The body rectangle is WIDTH/5 = 0.16 wide and HEIGHT = 2.5 tall; the wider prong and tip
		// fixtures are added below.
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/PitchforkSpriteSheet1.1.png",
				new Rectangle(x, y, WIDTH / 5, HEIGHT), new Vector2(3f, 1.2f), new Vector2(1, 1),
				false, (short) 2, (short) 791);

		weight = 18f;

		FixtureDef prongbody = new FixtureDef();

		PolygonShape prongBox = new PolygonShape();
		// Solid prong box with half extents 1.28 by 0.625, centred 2.0 above the body origin.
		prongBox.setAsBox(WIDTH * 1.6f, HEIGHT / 4, new Vector2(0, HEIGHT * .8f), 0);

		prongbody.shape = prongBox;
		prongbody.density = .5f;
		prongbody.restitution = 0.3f;
		prongbody.isSensor = false;
		this.addFixture(prongbody, null);

		FixtureDef pointbody = new FixtureDef();

		PolygonShape pointBox = new PolygonShape();
		// The tip is a sensor, and it is the only fixture here given the category 2 and mask 791
		// filter.
		pointBox.setAsBox(WIDTH * 1.3f, .16666667f, new Vector2(0, 2.625f), 0);
		pointbody.filter.categoryBits = 2;
		pointbody.filter.maskBits = 791;

		pointbody.shape = pointBox;
		pointbody.density = .5f;
		prongbody.restitution = 0.3f;
		pointbody.isSensor = true;
		this.addFixture(pointbody, null);

		flying = false;
		pointMeAt = 0;
		alive = true;
		frozen = false;
		stun = 0;

	}

	
	
	/**
	 * Ignores the argument and asks Biome.check instead: it returns 18 in rural or fallout, 3 in
	 * cave or grass, and 0 elsewhere.
	 */
	@Override
	public float getWeight(String biome) {

		if (Biome.check("rural")) {
			return weight;
		} else if (Biome.check("cave")) {
			return weight - 15;
		} else if (Biome.check("grass")) {
			return weight - 15;
		} else if (Biome.check("fallout")) {
			return weight;
		}

		return 0;
	}



	public void update(GameScreen game, float delta) {
		stun = Math.max(0, stun - delta);
		
		if (stun > 0) {
			return;
		}

		// With no body it only reloads one; everything else for this frame sits in the else
		// branch.
		if (body == null) {
			System.out.println("PITCFORK BODY IS NULL");
			loadBody(game.world);
		}else{
			
		

		// A frozen fork converts itself a single time, since freeze sets alive false, and is then
		// held still every frame.
		if (frozen) {
			if(alive){
				this.freeze();			
			}
			body.setLinearVelocity(0, 0);
			body.setAngularVelocity(0);
			return;
		}

		super.update(game, delta);

		Vector2 distance = new Vector2(0, 0);

		if (game.hero != null) {
			// distance points from the hero to the fork, and angleOfAttack turns that angle by 90
			// degrees, so offsets (x, 0) rotated by it lie across the line of attack. For example,
			// a hero straight to the left of the fork gives a distance angle of 0 and an
			// angleOfAttack of 90.
			distance = this.body.getPosition().sub(
					game.hero.body.getPosition());
			float dstx = distance.x;
			float dsty = distance.y;
			float angleOfAttack = (float) ((distance.angle() + 90) % 360);

			if ((distance.len() < (flying ? ACTIVE_DISTANCE : ACTIVE_DISTANCE / 2) ) && alive) {
				
				// A flying fork also probes three pairs of side rays that start 5, 5 and 2 units
				// to either side of the fork and end 10, 5 and 2 units beside the hero. Any of
				// them that succeeds redirects pointMeAt.
				if(flying){
					this.aimForPoint(this.body.getPosition().add(new Vector2(5, 0).rotate(angleOfAttack)),
							game.hero.body.getPosition().add(
									new Vector2(10, 0).rotate(angleOfAttack)));
	
					this.aimForPoint(this.body.getPosition().add(
							new Vector2(-5, 0).rotate(angleOfAttack)),
							game.hero.body.getPosition().add(
									new Vector2(-10, 0).rotate(angleOfAttack)));
	
					
					this.aimForPoint(this.body.getPosition().add(new Vector2(5, 0).rotate(angleOfAttack)),
							game.hero.body.getPosition().add(
									new Vector2(5, 0).rotate(angleOfAttack)));
	
					this.aimForPoint(this.body.getPosition().add(
							new Vector2(-5, 0).rotate(angleOfAttack)),
							game.hero.body.getPosition().add(
									new Vector2(-5, 0).rotate(angleOfAttack)));
					
					
					this.aimForPoint(this.body.getPosition().add(new Vector2(2, 0).rotate(angleOfAttack)),
							game.hero.body.getPosition().add(
									new Vector2(2, 0).rotate(angleOfAttack)));
	
					this.aimForPoint(this.body.getPosition().add(
							new Vector2(-2, 0).rotate(angleOfAttack)),
							game.hero.body.getPosition().add(
									new Vector2(-2, 0).rotate(angleOfAttack)));
					
					
					
				}
				
				// The central probe runs last, so when it succeeds its heading wins. Rotated, (0,
				// 4) starts the ray 4 units from the fork toward the hero, and (0, -1) ends it 1
				// unit short of the hero on the fork's side.
				this.aimForPoint(this.body.getPosition().add(new Vector2(0, 4).rotate(angleOfAttack)),
							game.hero.body.getPosition().add(new Vector2(0, -1).rotate(angleOfAttack)));
				

				if (flying) {
					// Turns toward pointMeAt by up to TURN_DEGREES_PER_STEP, then pushes with
					// SPEED times mass. Rotated by pointMeAt, (0, SPEED) points from the fork
					// toward the probe's end point.
					this.rotateToAngle(game, pointMeAt,
							TURN_DEGREES_PER_STEP);
					// moving pf to hero
					Vector2 move = new Vector2(0,SPEED)
							.rotate((float) Math.toDegrees(pointMeAt));
					body.applyForceToCenter(move.scl(body.getMass()),true);
				}

			

			} else {
				// Out of range or after a hit, gravity is restored. flying stays true, so the fork
				// keeps the wider range if the hero comes back.
				body.setGravityScale(1);
			}
		}


	}
	}

	/**
	 * Stores the segment in gameScreen.rays as a Rectangle whose x, y, width and height hold the
	 * two end points, then casts it with this object as the callback.
	 */
	private void rayCast(Vector2 p1, Vector2 p2) {
		gameScreen.rays.add(new Rectangle(p1.x, p1.y, p2.x, p2.y)); // adds projection
		// for rendering
		body.getWorld().rayCast(this, p1, p2);
	}

	private void raycastWide(Vector2 p1, Vector2 p2, float width) {
		float angle = p1.sub(p2).angle();
		world.rayCast(this, p1.add(new Vector2(5, 0).rotate(angle)),
				p2.add(new Vector2(width / 2, 0).rotate(angle)));
		world.rayCast(this, p1.add(new Vector2(-5, 0).rotate(angle)),
				p2.add(new Vector2(width / -2, 0).rotate(angle)));

	}

	public void aimForPoint(Vector2 p1, Vector2 p2) {
		// Only a cast that returns true changes the heading, and it aims so that update's push
		// points toward p2. The first success also launches the fork with an upward push of
		// LAUNCH_PUSH, not scaled by mass, and turns gravity off.
		if (castTopoint(p1, p2, (float) 0.90)) {
			pointMeAt = (float) (Math.toRadians(this.body.getPosition().sub(p2)
					.angle() + 90));
			if (!flying) {
				flying = true;
				body.applyForceToCenter(0, LAUNCH_PUSH, true);
				body.setGravityScale(0);
			}
		}
	}

	/**
	 * The three checks are independent, so a single contact can trigger more than one of them.
	 */
	public void collidedWith(Entity theOtherEntity) {
		if(theOtherEntity instanceof MindBullets){
			this.body.setLinearVelocity(0, 0);
			this.body.setGravityScale(1);
			// Knockback equals the bullet's velocity times its mass. The stun then blocks the hero
			// and platform checks, including those in this same call.
			this.body.applyForceToCenter(((SpriteBody) theOtherEntity).body.getLinearVelocity().scl(
					((SpriteBody) theOtherEntity).body.getMass()), true);
			stun = 2;
		}
		// Hurts the hero with twice Actor.damage, and only once, since alive goes false.
		if (theOtherEntity instanceof Hero && !frozen && alive && stun <= 0) {
			((Hero) theOtherEntity).takeDamage(Actor.damage * dmgMod, this);
			alive = false;
		}
		// Only plain platforms pin the fork; rotating, falling and moving ones are passed over.
		// The body swap itself waits for the next update.
		if(theOtherEntity instanceof Platform && stun <= 0 && !(theOtherEntity instanceof RotatingPlatform )
				&& !(theOtherEntity instanceof FallingPlatform)
				&& !(theOtherEntity instanceof MovingPlatform))
		{
			frozen = true;
			body.setGravityScale(0);
		}
	}

	// freeze so its invisible held so hero can pass thru
	public void freeze() {

		// Rebuilds the body as static, with every fixture def turned into a sensor and its user
		// data kept through the copy. alive goes false, so update calls this only once.
		bodyDef.type = BodyDef.BodyType.StaticBody;
		HashMap<FixtureDef, Object> newFixes = new HashMap<FixtureDef, Object>();
		for (FixtureDef fix : FixtureDefs.keySet()) {
			Object data = FixtureDefs.get(fix);
			fix.isSensor = true;
			newFixes.put(fix, data);

		}
		FixtureDefs.clear();
		FixtureDefs.putAll(newFixes);
		rebuild(body.getWorld());
		alive = false;
	}

}

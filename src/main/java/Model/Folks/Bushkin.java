/*
 * Bushkin is a small actor that chases the hero by applying force toward them each update, climbs
 * when castTopoint ahead of it fails, and harms any non-Bushkin actor it touches. The pull is half
 * the offset when the hero is more than 7.5 units away and a fixed 10 when closer. It is scaled so
 * the force per second stays the same at any physics timestep. A run animation alternates two
 * frames while moving, and the climb shifts the frame index by two.
 */
package Model.Folks;

import Model.Actor;
import Model.Entity;

import Screens.GameScreen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import net.telrerex.amygdala.Amygdala;

public class Bushkin extends Actor {
	
	private float runcount;
	
	public Bushkin(Amygdala game, float x, float y) {
		super(game, "data/Entities/BushkinSpriteSheet.1.2.png", 5, 1, 2.5f, 2.5f, 
				x, y, 0.3f, 0.75f, (short) 2, (short) 791);
		
		// Extra sensor fixture, half a unit up from the centre, using the same collision category
		// and mask as the main body.
		FixtureDef footfixture = new FixtureDef();
		footfixture.isSensor = true;
		footfixture.filter.categoryBits = 2;
		footfixture.filter.maskBits = 791;
		PolygonShape footBox = new PolygonShape();
		footBox.setAsBox(bound.width/2, bound.height/2, new Vector2(0, 0.5f), 0);
		footfixture.shape = footBox;
		FixtureDefs.put(footfixture, null);
		
		gemEnergy = 0.25f;
		health = 3;
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		frameX = 0;
		if (body == null) {
			loadBody(game.world);
			return;
		}
		if(health <= 0) {
			if (!theBlackSpot) {
				theBlackSpot = true;
			}
		}
		if (game.hero != null && game.hero.body != null)
		{
			// Far example: a hero 20 units away gives a pull of length 10. A hero 5 units away
			// also gives 10, because inside 7.5 the offset is normalised to length 10.
			Vector2 direction = game.hero.body.getPosition().sub(body.getPosition());
			if (direction.len() > 7.5f)
			{
				direction = direction.scl(0.5f);
			} else {
				direction = direction.nor().scl(10);
			}
			// If the timestep is 1/60 s this factor is about 1; a 1/120 s step doubles the force
			// per step.
			direction = direction.scl(1/game.getTimestep()/0.016666668f);
			Vector2 speed_vector = body.getLinearVelocity().scl(body.getMass()).add(direction);
			// The force is skipped when momentum plus the pull has a vertical part at or above the
			// gravity magnitude, which caps how fast it can rise.
			if (speed_vector.y < game.world.getGravity().len()) {
				body.applyForceToCenter(direction, true);
			}
			faceLeft = direction.x>0;
		}
		
		// The 0.5 s run cycle shows frame 1 for the first 0.25 s and frame 2 after. runcount grows
		// even while standing, so it resets only once motion resumes past 0.5 s.
		runcount += delta;
		if (body.getLinearVelocity().len() > 0.5f)
		{
			if (runcount > 0.50f/2f)
			{
				frameX = 2;
			} else {
				frameX = 1;
			}
			if (runcount > 1/2f)
			{
				runcount = 0;
			}
		}
		
		// When castTopoint from the leading edge to a point one unit ahead returns false, a force
		// cancelling gravity is applied, and moving faster than 1 selects the climbing frames 3 or
		// 4.
		if (!castTopoint(new Vector2(getBodyBox().x + (faceLeft?bound.width:0), bound.y),
				new Vector2(bound.x+(faceLeft?bound.width + 1:-1), bound.y + bound.height), 0.9f)) {
			body.applyForceToCenter(game.world.getGravity().scl(-1), true);
			if (body.getLinearVelocity().len() > 1) {
				frameX+=2;
			}
		}
		super.update(game, delta);
		if (theBlackSpot) {
			game.unSpawn(this);
		}
	}
	
	@Override
	public void takeDamage(float amount, Entity culprit) {
		game.MM.sfxPlayDist("data/Sounds/Creatures/AMGDL_Creature_Bushkin_Pain.mp3", 1f, 2.5f, body);

		super.takeDamage(amount, culprit);
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity) {
		// Other Bushkin are skipped; any other actor takes half of Actor.damage per contact call.
		if (theOtherEntity instanceof Actor && !(theOtherEntity instanceof Bushkin)) {
			Actor a = (Actor)theOtherEntity;
			a.takeDamage(0.5f*Actor.damage, this);
		}
	}
}

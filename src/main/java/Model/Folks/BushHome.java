/*
 * BushHome is a stationary actor that winds up and throws spears at the hero on a repeating timer,
 * and bursts into leaves and Bushkin when its health runs out. Each update advances the throw
 * timer: three animation frames mark the wind-up, and a spear is thrown only if castTopoint to the
 * hero succeeds and the hero is closer than 25 units. Both the throw period and the number of
 * Bushkin released scale with the shared Actor.damage value. Damage taken skips the timer ahead to
 * the wind-up, and a hero within 8 units makes it take damage equal to its own remaining health.
 */
package Model.Folks;

import Model.Actor;
import Model.Entity;
import Model.Particles.BushSpear;
import Model.Particles.LeafParticle;

import Screens.GameScreen;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class BushHome extends Actor {
	private static final float THROWSTRENGTH = 1.5f;
	private static final float THROWWAIT = 3;
	private static final float BUSHKIN_BASE_NUM = 3;
	/**
	 * Seconds since the last throw, kept in the range 0 to THROWWAIT/Actor.damage by the modulo in
	 * update.
	 */
	private float shootcount = 0;
	/**
	 * Lets the rustle sound play once per wind-up; it is re-armed when a throw cycle completes.
	 */
	private boolean rustlesound = true;
	
	public BushHome(Amygdala game, float x, float y) {
		super(game, "data/Entities/BushHomeSpriteSheet.1.1.png", 3, 1, 1.25f, 1.25f, 
				x, y, 1.25f, 1.75f, (short) 2, (short) 791);
		health = 5;
		gemEnergy = 0;
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		// On the first update the physics body is built and nothing else runs, because later steps
		// read body positions.
		if (body == null) {
			loadBody(game.world);
			return;
		} else {
			frameX = 0;
		}
		// theBlackSpot makes the leaf burst, the Bushkin spawns and the war cry happen only once,
		// while unSpawn is requested on every update with health at or below zero.
		if(health <= 0) {
			if (!theBlackSpot) {
				// Particles for after death
				for(int i = 0; i<8; i++) {
					LeafParticle l = new LeafParticle(this.game, body.getPosition().x, body.getPosition().y);
					l.loadBody(game.getWorld());
					l.body.setTransform(l.body.getPosition(),(float)Math.toRadians(new Random().nextInt(360)));
					// The push is a force of 10 × mass × gravity magnitude in a random direction,
					// plus ten times the mass-scaled gravity reversed, so the leaves fly outward
					// and lift.
					l.body.applyForceToCenter(new Vector2(0, 10*l.body.getMass()*game.world.getGravity().len())
							.rotate(new Random().nextInt(360)).add(game.world.getGravity().scl(-10*l.body.getMass())), true);
					l.body.applyTorque(new Random((long) (delta*1000+i)).nextInt(360)-180, true);
					game.spawn(l);
				}
				// Monsters from death
				for(int i = 0; i<BUSHKIN_BASE_NUM*damage; i++) {
					Bushkin l = new Bushkin(this.game, body.getPosition().x, body.getPosition().y);
					l.loadBody(game.getWorld());
					game.spawn(l);
					
				}
				this.game.MM.sfxPlayDist("data/Sounds/Creatures/AMGDL_Creature_Bushkin_WarCry_Ace.mp3", 1f, 2f, body);

				theBlackSpot = true;
			}
			if (theBlackSpot) {
				game.unSpawn(this);
			}
		}
		shootcount += delta;
		// If Actor.damage is 1 the period is 3 s: frame 1 shows past 2.7 s, frame 2 past 2.85 s,
		// and the throw happens past 3 s.
		if (shootcount > THROWWAIT/Actor.damage*0.9f)
		{
			if (rustlesound)
			{
				this.game.MM.sfxPlayDist("data/Sounds/Creatures/AMGDL_Creature_Bushkin_Rustling_Ace.mp3", 1f, 2f, body);
				rustlesound = false;
			}
			frameX = 1;
		}
		if (shootcount > THROWWAIT/Actor.damage*0.95f)
		{
			frameX = 2;
		}
		if (shootcount > THROWWAIT/Actor.damage) {
			shootcount %= THROWWAIT/Actor.damage;
			rustlesound = true;
			if (body != null && game.hero != null && game.hero.body != null
					 && castTopoint(body.getPosition(), game.hero.body.getPosition(), 0.8f)) {
				Vector2 position = body.getPosition();
				Vector2 angle = game.hero.body.getPosition().sub(position);
				if (angle.len() < 25) {
					// aim 1/2 the gravity higher for each unit of distance for longer bushkin shots.
					angle = angle.cpy().add(0, game.world.getGravity().len() / 2f * (Math.abs(game.hero.body.getPosition().sub(position).x) / angle.len()/2));
					BushSpear spear = new BushSpear(this.game, position.x, position.y);
					spear.loadBody(game.world);
					// The angle in degrees is turned by 270 so the spear sprite lines up with the
					// throw; a throw aimed straight right gets 270°.
					spear.body.setTransform(spear.body.getPosition(), (float) Math.toRadians((angle.angle() + 270)%360));
					spear.body.applyForceToCenter(angle.scl(game.world.getGravity().len()*spear.body.getMass()*THROWSTRENGTH), true);
					game.spawn(spear);
					this.game.MM.sfxPlayDist("data/Sounds/Creatures/AMGDL_Creature_Bushkin_SpearThrow.mp3", 1f, 2f, body);
				}
			}
		}
		super.update(game, delta);
		// This runs after super.update, so contact damage to itself follows the hero's distance on
		// every frame.
		if (game.hero != null && game.hero.body != null && game.hero.body.getPosition().dst(body.getPosition()) < 8) {
			takeDamage(health, game.hero);
		}
	}

	@Override
	public float getWeight(String biome) {
		if (biome.equalsIgnoreCase("forest")) {
			return 50;
		} else {
			return 10;
		}
	}
	
	@Override
	public void takeDamage(float damage, Entity culprit) {
		// A hit during the idle part of the cycle jumps the timer to the 90% wind-up point. A hit
		// already past it leaves the timer alone.
		if (shootcount < 0.9f*(THROWWAIT/Actor.damage))
		{
			shootcount = 0.9f*(THROWWAIT/Actor.damage);
		}
		super.takeDamage(damage, culprit);
	}
}

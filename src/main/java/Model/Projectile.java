/*
 * Base for particles that carry energy. Two projectiles that clash subtract each other's energy,
 * an actor they hit takes damage scaled by energy, and most other entities stop them. The static
 * map projectilesColliding, shared by all projectiles, records which pair clashed so a clash
 * counts once. update removes a projectile at zero energy and empties the map once it holds more
 * than 20 entries.
 */
package Model;

import Model.Particles.Portal;
import Model.Particles.StartPortal;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

public class Projectile extends Particle {

	public float energy = 1f;//strength in projectile clashes and damage dealt
	protected float initialEnergy;//for comparisons
	private float maxEnergy = 10f;
	public Rectangle storedBox;//box the body fixture is rebuilt from

	public static HashMap<Integer, Integer> projectilesColliding = new HashMap<Integer, Integer>();

	public Projectile(
			Amygdala game,
			BodyDef.BodyType bodytype,
			String spriteLoc,
			Vector2 frames,
			Rectangle collisionBox,
			Vector2 bleed,
			float deathTime) {
		super(game,
				bodytype,
				spriteLoc,
				frames,
				collisionBox,
				bleed,
				deathTime,
				(short) 256,
				(short) 2007);

		// This constructor keeps the passed box, while the other keeps bound.
		storedBox = collisionBox;

	}

	public Projectile(
			Amygdala game,
			BodyDef.BodyType bodytype,
			String spriteLoc,
			Vector2 frames,
			Rectangle collisionBox,
			Vector2 bleed,
			float deathTime,
			short category, short mask) {
		super(game,
				bodytype,
				spriteLoc,
				frames,
				collisionBox,
				bleed,
				deathTime,
				category,
				mask);

		storedBox = bound;

	}

	@Override
	public void update(GameScreen game, float delta){

		if(energy <= 0) {
			this.theBlackSpot = true;
		}
		
		// Emptying the whole map bounds its growth, but pairs forgotten this way can clash again.
		if(projectilesColliding.size() > 20) {
			projectilesColliding.clear();
		}
			
		super.update(game, delta);

	}

	@Override
	public void collidedWith(Entity theOtherEntity){

			if(theOtherEntity instanceof Projectile){

				// Saved before this energy drops, so the other projectile loses this one's
				// original value. With energies 3 and 2, this one ends at 1 and the other at 2 - 3
				// = -1.
				initialEnergy = energy;
				
				// When A hits B, A→B is stored. In B's own callback, B is not a key but is a
				// value, so the subtraction is skipped. Each pair is counted once.
				if(projectilesColliding.containsKey(getEntityId())) {
					if(projectilesColliding.get(getEntityId()) != theOtherEntity.getEntityId()) {
						projectilesColliding.put(getEntityId(), theOtherEntity.getEntityId());
						energy -= Math.abs(((Projectile)theOtherEntity).energy);
						((Projectile)theOtherEntity).energy -= Math.abs(initialEnergy);
					}
				} else if(!projectilesColliding.containsValue(getEntityId())) {
						projectilesColliding.put(getEntityId(), theOtherEntity.getEntityId());
						energy -= Math.abs(((Projectile)theOtherEntity).energy);
						((Projectile)theOtherEntity).energy -= Math.abs(initialEnergy);
				}
						
				// Clamps only this projectile's energy to 0..10; the other's may go negative until
				// its update removes it.
				if(energy <= 0) energy = 0;
				if(energy >= maxEnergy) energy = maxEnergy;
				
			} else if(theOtherEntity instanceof Actor && !theOtherEntity.theBlackSpot){
				((Actor) theOtherEntity).takeDamage(Math.abs(energy*Actor.damage/2f), this);
			} else if(!(theOtherEntity instanceof Prism)
					&& !(theOtherEntity instanceof Climable)
					&& !(theOtherEntity instanceof Trigger)
					&& !(theOtherEntity instanceof Portal)
					&& !(theOtherEntity instanceof StartPortal)){
				// Anything except these pass-through types stops the projectile.
				theBlackSpot = true;
				super.collidedWith(theOtherEntity);
			} else {
				super.collidedWith(theOtherEntity);
			}

	}

	@Override
	public void Stasis(){
		// Entering stasis removes the projectile at once.
		super.Stasis();
		this.die(gameScreen);
	}

}

/*
 * A glass block that amplifies projectiles passing through it and shatters when crushed. update
 * breaks it into debris once it is marked. Each frame, update also grows every overlapping
 * projectile and rebuilds its fixture. collidedWith skips projectiles entirely, so they neither
 * damage the prism nor reach Block's handling. Other bodies are checked against the crush rule.
 * Its weight is 12 in six listed biomes and 0 elsewhere.
 */
package Model;

import Level.Biome;

import Model.Particles.Ladder;
import Model.Particles.Shieldbolt;
import Model.Particles.Smokepuff;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

public class Prism extends Block {

	private static final float TOUGHNESSSCALE = 1.3f;
	private float durability = 1.6f;
	private boolean smoked = false;
	final float weight = 12f;

	public Prism(Amygdala game, Rectangle collisionBox){

		super(game,"data/Entities/Prism.1.1.png", collisionBox);

		// Exact float comparison: only boxes exactly 1.5 wide get the lighter density.
		if(collisionBox.width == 1.5f){
			fix.density = 0.125f;
		}else{
			fix.density = 0.45f;
		}
		z = 2.01f;
		fix.friction = 1;

	}

	@Override
	public float getWeight(String biome){ 

		// The biome argument is unused; Biome.check decides instead.
		if(Biome.check("grass")) return weight;
		else if(Biome.check("cave")) return weight;
		else if(Biome.check("rural")) return weight;
		else if(Biome.check("desert")) return weight;
		else if(Biome.check("forest")) return weight;
		else if(Biome.check("fallout")) return weight;

		return 0;

	}

	@Override
	public void update(GameScreen game, float delta){

		super.update(game, delta);

		if (this.durability <= 0) {
			this.theBlackSpot = true;
		}

		if (theBlackSpot) {

			// Unlike Present, the debris uses a separate broken-prism image.
			Debris.spawn(game, 
					new Rectangle (bound.x, bound.y, bound.width/2, bound.height/2), 
					"data/Entities/BrokenPrism.1.1.png");

			this.die(game);
		}
		
		// projectiles passing through grow in energy, lifetime and size
		for(Entity e : collidingWith){
			
			// Shieldbolts pass through unchanged.
			if((e instanceof Projectile) && !(e instanceof Shieldbolt)) {
				
				// Energy and lifetime grow in proportion to themselves. Energy 2 over a 0.5 s step
				// becomes 3. The stored box grows 0.5 per second on each side, and bound grows 1
				// per second.
				float scaler = 1f;
				((Projectile)e).energy += ((Projectile)e).energy*scaler*delta;
				((Projectile)e).deathTime += ((Projectile)e).deathTime*scaler*delta;
				((Projectile)e).storedBox.width += (scaler*0.5f)*delta;
				((Projectile)e).storedBox.height += (scaler*0.5f)*delta;
				
				((Projectile)e).fix = ((Projectile)e).setBodyFixtureDef(((Projectile)e).storedBox, ((Projectile)e).isSensor);
				e.bound.width += scaler*delta;
				e.bound.height += scaler*delta;

				((Projectile)e).fix.filter.categoryBits = ((Projectile)e).filter;
				((Projectile)e).fix.filter.maskBits = ((Projectile)e).mask;

				((Projectile)e).fix.restitution = .1f;
	
				((Projectile)e).FixtureDefs.clear();
				((Projectile)e).addFixture(((Projectile)e).fix, "BODYFIXTURE");
				
				((Projectile)e).reloadBody = 2;
				
			}
			
			
		}

	}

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


		if (!(theOtherEntity instanceof Projectile)) {

			if ((theOtherEntity instanceof SpriteBody || theOtherEntity instanceof Platform) && !(theOtherEntity instanceof Ladder)){

				if(body != null && ((SpriteBody) theOtherEntity).body != null){

					// Crush thresholds are higher than Present's: 39 for its own fall and 62.4 for
					// a body landing on it.
					if( body.getLinearVelocity().len() > world.getGravity().len() && body.getLinearVelocity().y < -39f ||

							(((SpriteBody) theOtherEntity).body.getLinearVelocity().len() > world.getGravity().len() && 
							((SpriteBody) theOtherEntity).body.getLinearVelocity().y < -62.399998f &&
							(theOtherEntity.bound.y > bound.y + bound.height * .75f ) )
							){

						durability = 0;
						this.theBlackSpot = true;
					} 

				}

			}

			// Block's collision handling runs only for non-projectiles.
			super.collidedWith(theOtherEntity);

		}

	}

}

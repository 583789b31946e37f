/*
 * A static sensor actor that either spawns Ghostie entities (type 0) or fires Fireball shots at
 * the hero (type 1), at a random rate scaled by Actor.damage. Each spawn or shot sets wiggle,
 * which drives the animation frame as it decays. Once theBlackSpot is set, update stops all
 * behaviour, shows frame 5 and emits a single smoke puff. Damage only gets through from bodies
 * above the post that are neither Fire nor Ghostie.
 */
package Model.Particles;

import Level.Biome;

import Model.Actor;
import Model.Entity;
import Model.Folks.Ghostie;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class LampPost extends Actor {

	/**
	 * Set to 0.5 on each spawn or shot and reduced by delta each update; frameX =
	 * floor(wiggle/0.1), so it steps from 5 down to 0 over half a second.
	 */
	float wiggle = 0;
	private static final float ANTS_PER_SECOND = .1f;
	private static final int MAXGHOSTS = 8;
	
	/**0 = spawns ghosts,
	 *1 = shoots fireballs at the hero*/
	public int 		   type = 0;
	
	public LampPost(Amygdala amygdala, float x, float y) {
		super(amygdala, "data/Entities/LampSpriteSheet.1.3.png", 6, 1, 1.1f, 1.1f, x,y, 2f, 6f, (short)0x0010, (short)0x0357);
		this.isSensor = true;
		this.bodyDef.type = BodyDef.BodyType.StaticBody;
		this.gemEnergy = 2;
		
		z=3.5f;
		damageResistance = .9f;
		this.health = 1f;
		this.weight = 20;
	}
	@Override
	public float getWeight(String biome) {
		// With weight 20, cave gives 20, rural or grass give 20-25 = -5, and anything else gives
		// 0.
		if(Biome.check("cave")) return this.weight; //fullweight
		if(Biome.check("rural")) return this.weight-25;
		if(Biome.check("grass")) return this.weight-25;
		return 0f;
	}
	@Override
	public void smoke(GameScreen game){
		// The smoked flag limits the puff to one, even though update calls this every frame while
		// theBlackSpot is set.
		if(this.theBlackSpot && !this.smoked){
			Smokepuff p = new Smokepuff(this.game, new Rectangle(bound.x+bound.width/2,bound.y+bound.height-1,bound.width, bound.width/2));
			p.loadBody(world);
			p.body.setLinearVelocity(new Vector2(GameScreen.wind, 2));
			game.spawn(p);
			
			this.smoked = true;
		}
	}
	@Override
	public void update(GameScreen game, float delta) {
		// The body is created lazily on the first update, because the constructor only fills in
		// bodyDef.
		if(this.body == null) this.loadBody(game.world);
		if(theBlackSpot){
			this.frameX = 5;
			this.smoke(game);
			return;
		}
		
		super.update(game, delta);
		if(type==0){
			int ghosts = 0;
			Entity e; for(int ei=0; ei<game.entities.size; ei++){
				 e = game.entities.get(ei); 
				if(e.live && e instanceof Ghostie) ghosts++;
			}
			// nextFloat()/delta < 0.1*damage is the same as nextFloat() < 0.1*damage*delta, so
			// this is a per-frame chance of about 0.1*damage spawns per second. For example,
			// damage 1 at delta 1/60 gives about 0.0017 per frame. Live ghosts are capped at
			// 8*damage.
			if( game.startgame && (new Random().nextFloat()/delta) < (LampPost.ANTS_PER_SECOND*damage) && ghosts < (LampPost.MAXGHOSTS*damage)){
				Ghostie ghost = new Ghostie(this.game, this.body.getPosition().x, this.body.getPosition().y+3.5f);
				game.spawn(ghost);
				this.wiggle = .5f;
			 }
		}else
		if(type==1){
			if( (new Random().nextFloat()/delta) < (LampPost.ANTS_PER_SECOND*damage) && game.startgame){
				if(game.hero!=null && game.hero.body!=null){
					Fireball f = new Fireball(this.game, new Rectangle(bound.x+bound.width/2,bound.y+(float)bound.height*.9f,0.5f,0.5f), damage);
					f.loadBody(game.world);
					Vector2 pos = new Vector2(bound.x+bound.width/2,bound.y+(float)bound.height*.9f);
					// The angle of the hero-to-muzzle vector plus 90, applied to (0,20), gives a
					// speed of 20 pointing from the muzzle toward the hero.
					f.body.setLinearVelocity(new Vector2(0, 20).rotate((pos.cpy().sub(game.hero.body.getPosition()).angle()+90)%360));
					game.spawn(f);
					this.wiggle = .5f;
				}
			}
		}
		wiggle = Math.max(0, wiggle-delta);

		this.frameX = (int)Math.floor(wiggle/.1f);
		// Runs every frame that is not dying, at the same point 3.5 above the body where ghosts
		// appear.
		Fire.Burn(game, this, 1f, new Rectangle(this.body.getPosition().x, this.body.getPosition().y+3.5f,.1f,.1f), new Vector2(.15f,.15f), new Vector2(.5f,.5f), new Vector2(0, 120), 30, false, 1);
	}
	@Override
	public void takeDamage(float damage, Entity culprit){
		// Hits count only when the culprit's body is more than 3 units above the post's body,
		// which rules out side and ground contact.
		if(culprit instanceof SpriteBody && !(culprit instanceof Fire) && !(culprit instanceof Ghostie) && ((SpriteBody)culprit).body.getPosition().y > this.body.getPosition().y+3f){
			super.takeDamage(damage, culprit);
		}
	}
}

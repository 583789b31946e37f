/*
 * Spawns and runs short-lived fire particles: the static Burn overloads turn a requested count
 * into a random number of Fire bodies scattered over an area, push each one outward, and hand them
 * to the game screen. Each particle floats without gravity, can carry a point light and a looping
 * smoulder sound, flickers through a 5-frame strip, and damages actors it touches. A particle
 * stops at platforms and blocks by setting theBlackSpot.
 */
package Model.Particles;

import Model.Actor;
import Model.Block;
import Model.Brick;
import Model.Entity;
import Model.Folks.DrillCrab;
import Model.Folks.FireAnt;
import Model.Folks.Hero;
import Model.Folks.Slime;
import Model.Folks.Wizard.Mortar;
import Model.Platform;
import Model.Projectile;
import Model.Pumpkin;
import Model.RedCrate;
import Model.Trigger;

import Screens.GameScreen;

import box2dLight.PointLight;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Fire extends Projectile {
	/**
	 * Time since the last frame advance; update subtracts frameEvery each time it advances.
	 */
	float animate;
	float frameEvery = 0.1f;
	private PointLight glow;
	public boolean burny = true;
	private Vector2 luminance;
	private static final float VOLUMEACH = 0.10f;
	private Sound buzz; private long soundId;
	boolean auditory = false;
	
	public Object parent;
	/**
	 * Scales the requested particle count down and the particle size up; the two change together.
	 */
	public static float SCALE = Amygdala.android?.35f:.3f;
	public static void Burn(GameScreen game, Object parent, float num, Rectangle area, 
			Vector2 size, Vector2 luminance, Vector2 dir, float spreadDeg, boolean burny, float firePower){
		num = num*SCALE/2.f;
		size = size.scl(1/SCALE);
		//random fractional chance
		num = num - (num%1) + (new Random().nextFloat()<num%1?1:0);
		if(Amygdala.android){
			// The result can be fractional, and the loop then runs once more than its whole part;
			// num 1 becomes 0.25 and still spawns one particle.
			num/=4;
		}else{
			num*=Amygdala.p_density;
		}
		for(int i=0; i<num; i++){
			Rectangle r = new Rectangle(0,0,size.x,size.y);
			// Places the particle within the lower-left half of the spare room, (area.width -
			// size.x)/2, rather than across the whole area.
			r.x=area.x + (area.width - size.x) * (new Random().nextFloat())/2;
			r.y=area.y + (area.height - size.y) * (new Random().nextFloat())/2;
			// A uniform angle within plus or minus spreadDeg/2, wrapped into 0..360; spreadDeg 4
			// gives values in 358..360 or 0..2.
			float deg = (new Random().nextFloat()*spreadDeg - spreadDeg/2 + 360 )%360;
			// Shifts the start point by one particle diagonal in the same direction as the push,
			// so particles start apart from the emitter.
			Vector2 s = new Vector2(0,size.len());
			s = s.rotate(deg);
			r.x+=s.x;
			r.y+=s.y;
			Fire f = new Fire(Amygdala.current(), r,luminance,firePower);
			f.burny = burny;
			f.loadBody(Amygdala.getGameScreen().world);
			Vector2 d = dir.cpy().rotate(deg);
			f.body.applyForceToCenter(d.cpy().
					scl(SCALE*1.5f*f.body.getMass()*(Amygdala.getGameScreen().getTimestep()/60f)), true);
			f.auditory = true;
			f.parent = parent;
			// A null parent stops the spawn in this overload only; the other two spawn regardless.
			if(f==null || f.parent==null){
				System.err.println("FIRE PARTICLE OR PARENT FAILED TO INITIALIZE");
			}else Amygdala.getGameScreen().spawn(f);
		}
	}
	public static void Burn(GameScreen game, Object parent, float num, Rectangle area, 
			Vector2 size, Vector2 luminance, Vector2 dir, float spreadDeg, boolean burny, float firePower, float death){
		num = num*SCALE/2.f;
		size = size.scl(1/SCALE);
		// Unlike the first overload, luminance and dir are copied before scaling, and dir is
		// enlarged by 1/SCALE as well.
		luminance = luminance.cpy().scl(1/SCALE);
		//random fractional chance
		num = num - (num%1) + (new Random().nextFloat()<num%1?1:0);
		dir = dir.cpy().scl(1/SCALE);
		if(Amygdala.android){
			num/=4;
		}else{
			num*=Amygdala.p_density;
		}
		for(int i=0; i<num; i++){
			Rectangle r = new Rectangle(0,0,size.x,size.y);
			r.x=area.x + (area.width - size.x) * (new Random().nextFloat())/2;
			r.y=area.y + (area.height - size.y) * (new Random().nextFloat())/2;
			float deg = (new Random().nextFloat()*spreadDeg - spreadDeg/2 + 360 )%360;
			Vector2 s = new Vector2(0,size.len());
			s = s.rotate(deg);
			r.x+=s.x;
			r.y+=s.y;
			Fire f = new Fire(Amygdala.current(), r,luminance,firePower);
			f.burny = burny;
			// Overrides the constructor's default lifetime, which is how FireJet ramps its flame
			// length.
			f.deathTime = death;
			f.loadBody(game.world);
			Vector2 d = dir.cpy().rotate(deg);
			f.body.applyForceToCenter(d.cpy().scl(SCALE*1.5f*f.body.getMass()*(game.getTimestep()/60f)), true);
			f.auditory = true;
			f.parent = parent;
			game.spawn(f);
		}
	}
	public static void Burn(GameScreen game, Object parent, float num, Rectangle area, 
			Vector2 size, Vector2 luminance, Vector2 dir, float spreadDeg, boolean burny, float firePower, 
			short cat, short mask){
		num = num*SCALE/2.f;
		size = size.scl(1/SCALE);
		//random fractional chance
		num = num - (num%1) + (new Random().nextFloat()<num%1?1:0);
		if(Amygdala.android){
			num/=4;
		}else{
			num*=Amygdala.p_density;
		}
		for(int i=0; i<num; i++){
			Rectangle r = new Rectangle(0,0,size.x,size.y);
			r.x=area.x + (area.width - size.x) * (new Random().nextFloat())/2;
			r.y=area.y + (area.height - size.y) * (new Random().nextFloat())/2;
			float deg = (new Random().nextFloat()*spreadDeg - spreadDeg/2 + 360 )%360;
			Vector2 s = new Vector2(0,size.len());
			s = s.rotate(deg);
			r.x+=s.x;
			r.y+=s.y;
			// Passes a custom collision category and mask through to the physics fixture.
			Fire f = new Fire(Amygdala.current(), r,luminance,firePower, cat, mask);
			f.burny = burny;
			f.loadBody(game.world);
			Vector2 d = dir.cpy().rotate(deg);
			f.body.applyForceToCenter(d.cpy().
					scl(SCALE*1.5f*f.body.getMass()*(game.getTimestep()/60f)), true);
			f.auditory = true;
			f.parent = parent;
			game.spawn(f);
		}
	}
	
	public Fire(Amygdala game, Rectangle collisionBox, Vector2 luminance, float firePower) {
		super(game, BodyDef.BodyType.DynamicBody, "data/FireSpriteSheet2.1.png", new Vector2(5,1), 
				collisionBox, new Vector2(1.55f,1.8f), 3, (short) 512,
				(short) -513);
		gravityScale = 0;
		fix.density = .01f;
		animate = 0;
		z = 3;
		gameScreen = game.getScreen() instanceof GameScreen ? (GameScreen) game.getScreen() : null;
		// Default lifetime 0.6, against 0.4 in the constructor that takes a collision filter.
		deathTime = .6f;
		shouldDie = true;
		this.luminance = luminance;
		energy = firePower;
	}
	
	public Fire(Amygdala game, Rectangle collisionBox, Vector2 luminance, float firePower, short cat, short mask) {
		super(game, BodyDef.BodyType.DynamicBody, "data/FireSpriteSheet2.1.png", new Vector2(5,1), 
				collisionBox, new Vector2(1.55f,1.8f), 3, cat, mask);
		gravityScale = 0;
		fix.density = .01f;
		animate = 0;
		z = 3;
		gameScreen = game.getScreen() instanceof GameScreen ? (GameScreen) game.getScreen() : null;
		deathTime = .4f;
		shouldDie = true;
		this.luminance = luminance;
		energy = firePower;
	}
	
	@Override
	public void loadBody(World world){
		super.loadBody(world);
		// The screen is looked up again because the constructor may run while the current screen
		// is not a GameScreen.
		if(gameScreen==null) gameScreen = game.getScreen() instanceof GameScreen ? (GameScreen) game.getScreen() : null;
		
		if(Amygdala.lighting  && gameScreen.rayHandler!=null){
			// Orange light whose alpha is luminance.x and reach is luminance.y.
			glow =  new PointLight(gameScreen.rayHandler, 16, new Color(1,.5f,.25f,luminance.x), 
					luminance.y, bound.x+bound.width, bound.y+bound.height);
			glow.setContactFilter((short) 64, (short) 3, 
					(short) 1087);
			glow.attachToBody(body, 0,0);
		}
	}
	
	@Override
	public void storeBody(){
		if(glow!=null){
			glow.remove();
			glow = null;
		}
		// Setting theBlackSpot is also how a collision with a platform or block ends a particle.
		theBlackSpot = true;
	}
	
	@Override
	public void update(GameScreen game, float delta){
		super.update(game, delta);
		if(body==null) {
			loadBody(game.world);
			// A missing body is created and the rest of the frame is skipped, so no sound, light
			// move or animation runs that frame.
			return;
		}
		if(auditory && gameScreen!=null && gameScreen.hero!=null && gameScreen.hero.body!=null){
			
			this.game.MM.playLoop("data/Sounds/Slime Smoulder Loop.mp3", VOLUMEACH, this.body);
			
			
		}
		if(glow!=null) glow.setPosition(bound.x+bound.width, bound.y+bound.height);
		animate+=delta;
		
		// Advances only once animate exceeds 0.05 (half of frameEvery), and then with probability
		// 1 - 0.05/animate; at animate 0.1 that is a coin toss, which makes the flicker uneven.
		if(animate*(new Random().nextFloat())>frameEvery/2){
			frameX = (frameX+1)%5;
			animate -=frameEvery;
		}
	}
	
	@Override
	public void die(GameScreen game){
		if(glow!=null){
			glow.remove();
			glow = null;
		}
		if(auditory && buzz!=null) buzz.stop(soundId);
		super.die(game);
	}
	
	@Override
	public void collidedWith( Entity theOtherEntity ){
		if(theOtherEntity instanceof FireAnt || theOtherEntity instanceof DrillCrab || 
				theOtherEntity instanceof Chest || theOtherEntity instanceof Mortar ||
				theOtherEntity instanceof Quicksand || theOtherEntity instanceof Trigger
				|| theOtherEntity instanceof RedCrate || theOtherEntity instanceof Pumpkin) return;
		// Bricks that are already burning or can explode are left alone.
		if(theOtherEntity instanceof Brick && 
				(((Brick)theOtherEntity).flaming || ((Brick)theOtherEntity).explosive > 0)) return;
		// Fire spawned by a brick never hurts the hero.
		if(theOtherEntity instanceof Hero && parent instanceof Brick) return;
		if(theOtherEntity instanceof Platform || theOtherEntity instanceof Block){
			theBlackSpot = true;
		}else if(burny && theOtherEntity instanceof Actor && !(theOtherEntity instanceof Slime)){
			((Actor)theOtherEntity).takeDamage(Actor.damage * energy, this);
			if(theOtherEntity instanceof Hero){
				((Hero)theOtherEntity).burny = 1.5f;
			}
		}else if(theOtherEntity instanceof Projectile && burny) super.collidedWith(theOtherEntity);
		
	}
	@Override
	public void dispose(){
		if(auditory && buzz!=null) buzz.stop(soundId);
		super.dispose();
	}
}

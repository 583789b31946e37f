/*
 * A weightless sensor bolt that lives for deathTime and carries a charge equal to it. Strike drops
 * a tall bolt above a target, and the Arc overloads stretch a rotated bolt between two points or
 * entities and spawn it. conduct builds the same bolt between entities but returns it without
 * spawning. On contact the bolt feeds its charge to any ArcRod other than its parent and damages
 * other actors.
 */
package Model.Particles;

import Model.Actor;
import Model.Entity;
import Model.Particle;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class Lightning extends Particle {

	public float charge;
	private Entity parent;
	public Lightning(Amygdala amygdala, Rectangle collisionBox, Entity parent, float deathTime) {
		// 0x0200 XOR 0xFFFF sets every mask bit except 0x0200, so bolts touch everything except
		// other bolts.
		super(amygdala, BodyDef.BodyType.DynamicBody, "data/Lightning.1.2.png", new Vector2(1,1),collisionBox,  new Vector2(1.5f, .9f), deathTime, (short)0x0200, (short)(0x0200^(0xFFFF)));
		this.gravityScale = 0;
		this.isSensor = true;
		this.fix.density = .01f;
		this.z = 2;
		
		this.deathTime = deathTime;
		this.charge = deathTime;
		this.parent = parent;
		
		// Holds null when the game is not currently showing a GameScreen.
		this.gameScreen = amygdala.getScreen() instanceof GameScreen?(GameScreen) amygdala.getScreen():null;
		this.shouldDie = true;
	}
	public Lightning(Amygdala amygdala, Rectangle collisionBox, Entity parent, float deathTime, Vector2 bleed) {
		super(amygdala,BodyDef.BodyType.DynamicBody, "data/Lightning.1.2.png", new Vector2(3,1),collisionBox,bleed, deathTime, (short)0x0200, (short)(0x0200^(0xFFFF)));
		this.gravityScale = 0;
		this.isSensor = true;
		this.fix.density = .01f;
		this.z = 2;
		
		this.deathTime    = deathTime;
		// (int)(Math.random()*2) is only ever 0 or 1, so the third frame of the three-frame sheet
		// is never picked here.
		this.frameX = (int)(Math.random()*2);
		this.charge       = deathTime;
		this.parent       = parent;
		
		this.gameScreen = amygdala.getScreen() instanceof GameScreen?(GameScreen) amygdala.getScreen():null;
		this.shouldDie = true;
	}
	
	public static void Strike(GameScreen screen, Entity target){
		// An 8 by 40 box, centred horizontally on the target, with its position 40 above the
		// target's top edge.
		Lightning l = new Lightning(screen.game, 
				new Rectangle(target.bound.x+target.bound.width/2, target.bound.y+target.bound.height+40, 8f,40), 
				null, 
				2/screen.getTimestep());
		l.faceLeft = Math.random()<.5;
		screen.spawn(l);
	}
	/**Spawns a bolt centred between two points, rotated to join them.*/
	public static void Arc(GameScreen screen, Vector2 posA, Vector2 posB){
		// The box is placed at the midpoint with height dist/2 and width dist/8; for points 16
		// apart that is a 2 by 8 box.
		float dist = posA.cpy().dst(posB.cpy());
		float angle = Lightning.getAngle(posA,posB);
		Vector2 posMod = new Vector2((posA.x+posB.x)/2,(posA.y+posB.y)/2);
		
		System.out.println("posA:"+posA.x+","+posA.y+" posB:"+posB.x+","+posB.y+"posMod:"+posMod.x+","+posMod.y);
		
		Lightning l = new Lightning(screen.game, 
				new Rectangle(posMod.x, posMod.y, dist/8, dist/2), 
				null, 
				1/screen.getTimestep());
		l.rotation = angle;
		l.faceLeft = Math.random()<.5;
		// Adding 180 degrees keeps the bolt on the same line between the two points and only turns
		// it end for end.
		l.rotation = Math.random()<.5?l.rotation:l.rotation+180;
		// fixedRotation is cleared so the body keeps the bodyDef angle set on the next line.
		l.bodyDef.fixedRotation = false;
		l.bodyDef.angle = (float)Math.toRadians(l.rotation);
		screen.spawn(l);
	}
	
	public static void Arc(GameScreen screen, Entity a, Entity b, float charge){
		Lightning.Arc(screen, a, b, new Vector2(0,0), charge);
	}
	public static void Arc(GameScreen screen, Entity a, Entity b, Vector2 offset, float charge){
		Vector2 posA = new Vector2((a.bound.x+offset.x+a.bound.width/2),(a.bound.y+offset.y+(float)a.bound.height*2/3));
		Vector2 posB = new Vector2((b.bound.x+offset.x+b.bound.width/2),(b.bound.y+offset.y+(float)a.bound.height*2/3));
		
		float dist = posA.cpy().dst(posB.cpy());
		float angle = Lightning.getAngle(posA,posB);
		System.out.println(angle);
		Vector2 posMod = new Vector2((posA.x+posB.x)/2,(posA.y+posB.y)/2);
		// The bleed width grows with distance but never drops below 2. For example, dist 25.52
		// gives 4, and dist 6 gives 2.
		Lightning l = new Lightning(screen.game, new Rectangle(posMod.x, posMod.y, .2f, dist/2), a, charge, new Vector2(Math.max(2,(2*(dist/(12.76f)))),1));
		l.rotation = angle;
		l.faceLeft = Math.random()<.5;
		l.rotation = Math.random()<.5?l.rotation:l.rotation+180;
		l.bodyDef.angle = (float)Math.toRadians(l.rotation);
		screen.spawn(l);
	}
	/**
	 * Unlike Arc, this builds the bolt without spawning it and without the random 180-degree flip.
	 * Its bleed width is not clamped, so dist 6 gives about 0.94. The caller must spawn the
	 * returned bolt.
	 */
	public static Lightning conduct(GameScreen screen, Entity a, Entity b, float charge){
		Vector2 posA = new Vector2((a.bound.x+a.bound.width/2),(a.bound.y+(float)a.bound.height*2/3)); 
		Vector2 posB = new Vector2((b.bound.x+b.bound.width/2),(b.bound.y+(float)a.bound.height*2/3)); 
		float dist = posA.cpy().dst(posB.cpy());
		float angle = Lightning.getAngle(posA,posB);
		Vector2 posMod = new Vector2((posA.x+posB.x)/2,(posA.y+posB.y)/2);
		Lightning l = new Lightning(screen.game, new Rectangle(posMod.x, posMod.y, .2f, dist/2), a, charge, new Vector2(((2*(dist/(12.76f)))),1));
		
		l.rotation = angle;
		l.faceLeft = Math.random()<.5;
		l.bodyDef.angle = (float)Math.toRadians(l.rotation);
		
		l.shouldDie=true;
		return l;
	}	
	@Override
	public void update(GameScreen game, float delta){
		super.update(game, delta);
		if(!this.shouldDie){
			if(this.parent!=null){
			}
		}
	}
	
	/**
	 * Returns the degree angle of a-b plus 90, so results run from 90 to 450. For example, a=(0,0)
	 * and b=(10,0) give 180+90=270.
	 */
	private static float getAngle(Vector2 a, Vector2 b){
		Vector2 space = a.cpy().sub(b.cpy());
		float angle = space.angle();
		angle+=90;
		return angle;
	}
	
	/**If the lightning particle detects another arc rod, it passes down it's
	 * charge to the arc rod.
	 * @param theOtherEntity:	The entity which the lightning collided with.
	 */
	@Override
	public void collidedWith(Entity theOtherEntity) {
		// Skipping the parent rod stops a bolt from handing its charge back to the rod it started
		// from.
		if(theOtherEntity instanceof ArcRod){
			if(theOtherEntity!=this.parent) ((ArcRod)theOtherEntity).addCharge(this.charge);
		}else if(theOtherEntity instanceof Actor){
			((Actor)theOtherEntity).takeDamage(Actor.damage/2f+Amygdala.diffScale, this);
		}
	}
}

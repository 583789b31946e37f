/*
 * A sprite platform with a random frame, facing and decoration flag, which also reacts to hard
 * landings. collidedWith records a fast-falling body that is not a particle as an impact, and the
 * next update spawns a small burst of biome-specific particles near the contact before clearing
 * that record. Attached Decoration objects are updated along with the platform and drawn behind or
 * in front of it according to z. The remaining members are plain flags and values that level code
 * sets and reads.
 */
package Model;

import Level.Biome;

import Model.Particles.Crumble;
import Model.Particles.LeafParticle;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Platform extends SpriteBody {
	
	private boolean checked = false;
	private boolean decorated;
	private boolean animate;
	private boolean canSpawn = true;
	private boolean wizard = false;
	private boolean hazard = true;
	public boolean nothing = false;
	private String biome = "grass";
	private String object = "nothing";
	public float modifier = 0;
	public float modifierTwo = 0;
	/**
	 * Subclasses switch this off to suppress impact particles.
	 */
	protected boolean particles = true;
	
	/**
	 * Set by collidedWith and consumed by the next update; impacted holds the body that landed.
	 */
	private boolean impact = false;
	private SpriteBody impacted;

	protected ArrayList<Decoration> deco;
	public ArrayList<Integer> nextTo;
	
	public boolean grouped = false;
	public int g_id = 0;
	/**
	 * Null until setOrigin is called.
	 */
	private Vector2 orig_Pos;
	
	/**
	 * Filter category 4 and mask 4051 are the defaults, and only the last constructor accepts its
	 * own. This constructor sets z before initiate, so it keeps the height-based z, while the
	 * others overwrite that value with 0 afterwards.
	 */
	public Platform(Amygdala game, Rectangle collisionBox, String textureloc, String biome) {
		super(game, BodyDef.BodyType.StaticBody, textureloc, collisionBox, new Vector2(1.2f, 20), new Vector2(6, 1), false, (short) 4, (short) 4051);
		this.biome = biome;
		this.z = 0;
		initiate();
	}
	
	public Platform(Amygdala game, Rectangle collisionBox, String textureloc, Vector2 frames) {
		super(game, BodyDef.BodyType.StaticBody, textureloc, collisionBox, new Vector2(1.2f, 20), new Vector2(6, 1), false, (short) 4, (short) 4051);
		initiate();
		this.z = 0;
	}
	public Platform(Amygdala game, Rectangle collisionBox, String textureloc, Vector2 frames, BodyDef.BodyType body) {
		super(game, body, textureloc, collisionBox, new Vector2(1.2f, 20), frames, false, (short) 4, (short) 4051);
		initiate();
		this.z = 0;
	}
	
	public Platform(Amygdala game, Rectangle collisionBox, String textureloc, Vector2 frames, BodyDef.BodyType body, Vector2 bleed) {
		super(game, body, textureloc, collisionBox, bleed, frames, false, (short) 4, (short) 4051);
		initiate();
		this.z = 0;
	}
	public Platform(Amygdala game, Rectangle collisionBox, String textureloc, Vector2 frames, BodyDef.BodyType body, Vector2 bleed, short cat, short mask) {
		super(game, body, textureloc, collisionBox, bleed, frames, false, cat, mask);
		initiate();
		this.z = 0;
	}
	private void initiate(){
		// Picks one of cols sprite columns at random, so neighbouring platforms vary.
		this.frameX = new Random().nextInt(cols);
		this.faceLeft = MathUtils.random() >= 0.5f;
		initiateDecorated();
		
		// Lower platforms get a larger z: y 500 gives -0.05, while y 100 gives -0.01.
		this.z = this.bound.y/-10000f;
		
		// Both lists are created here, so initiate must run before update, draw or addDeco touch
		// them.
		this.deco = new ArrayList<Decoration>();
		this.nextTo = new ArrayList<Integer>();
	}

	private void initiateDecorated(){
		float ran = (float)Math.random();

		// About 97 percent of platforms are marked as decorated.
		if(ran < 0.97f){
			this.setDecorated(true);
		}else{
			this.setDecorated(false);
		}
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);
		if (!this.deco.isEmpty()) {
			for (Decoration d : this.deco) {
				d.update(game, delta);
			}
		}
		// Impact handling runs once for each recorded impact. The flag is cleared at the end
		// whichever biome matched, so one hit produces at most one burst.
		if (this.particles && this.impact) {
			if (Biome.check("forest")) {
				if (!this.theBlackSpot && this.impacted != null && this.impacted.body != null && this.body != null) {
					// The spawn point is the point of the impacted body's box nearest the platform
					// centre, shifted randomly by up to 2 sideways and by -2 to +1 vertically.
					Vector2 point = this.nearestInRect(this.impacted.getBodyBox(), this.body.getPosition());
					point.add(-2.0f + new Random().nextFloat() * 4.0f, -2.0f + new Random().nextFloat() * 3.0f);
					// nextInt(4) spawns between 0 and 3 particles.
					final int ran = new Random().nextInt(4);
					for (int i = 0; i < ran; ++i) {
						final LeafParticle l = new LeafParticle(this.game, point.x - 0.25f, point.y - 0.25f);
						l.loadBody(game.getWorld());
						l.body.setTransform(l.body.getPosition(), (float) Math.toRadians(new Random().nextInt(360)));
						// The push is an upward force of 10 times the particle's weight rotated to
						// a random angle, plus 6 times its weight against gravity. With gravity
						// (0,-10) and mass 1, that is 100 in a random direction plus 60 upward.
						l.body.applyForceToCenter(new Vector2(0.0f, 10.0f * l.body.getMass() * game.world.getGravity().len()).rotate(new Random().nextInt(360)).add(game.world.getGravity().scl(-6.0f * l.body.getMass())), true);
						// The torque comes from a Random seeded with the frame delta in
						// milliseconds plus the loop index.
						l.body.applyTorque(new Random((long) (delta * 1000.0f + i)).nextInt(360) - 180, true);
						l.body.applyAngularImpulse((Math.random() < 0.5 )? 10.0f : -10.0f, false);
						game.spawn(l);
					}
				}
			}else if (Biome.check("cave")) {
				if (!this.theBlackSpot && this.impacted != null && this.impacted.body != null && this.body != null) {
					Vector2 point = this.nearestInRect(this.impacted.getBodyBox(), this.body.getPosition());
					point.add(-2.0f + new Random().nextFloat() * 4.0f, -2.0f + new Random().nextFloat() * 3.0f);
					final int ran = new Random().nextInt(4);
					for (int i = 0; i < ran; ++i) {
						// The cave biome spawns Crumble pieces, with no extra angular impulse.
						final Crumble l = new Crumble(this.game, new Rectangle(point.x - 0.25f, point.y - 0.25f, 0.5f, 0.5f));
						l.loadBody(game.getWorld());
						l.body.setTransform(l.body.getPosition(), (float) Math.toRadians(new Random().nextInt(360)));
						l.body.applyForceToCenter(new Vector2(0.0f, 10.0f * l.body.getMass() * game.world.getGravity().len()).rotate(new Random().nextInt(360)).add(game.world.getGravity().scl(-6.0f * l.body.getMass())), true);
						l.body.applyTorque(new Random((long) (delta * 1000.0f + i)).nextInt(360) - 180, true);
						game.spawn(l);
					}
				}
			}else if (!Biome.check("rural") && !Biome.check("desert")) {
				if (Biome.check("grass")) {
					if (!this.theBlackSpot && this.impacted != null && this.impacted.body != null && this.body != null) {
						Vector2 point = this.nearestInRect(this.impacted.getBodyBox(), this.body.getPosition());
						point.add(-2.0f + new Random().nextFloat() * 4.0f, -2.0f + new Random().nextFloat() * 3.0f);
						final int ran = new Random().nextInt(4);
						for (int i = 0; i < ran; ++i) {
							final LeafParticle l = new LeafParticle(this.game, "data/Entities/grassparticle.png", point.x - 0.25f, point.y - 0.25f);
							l.loadBody(game.getWorld());
							l.body.setTransform(l.body.getPosition(), (float) Math.toRadians(new Random().nextInt(360)));
							l.body.applyForceToCenter(new Vector2(0.0f, 10.0f * l.body.getMass() * game.world.getGravity().len()).rotate(new Random().nextInt(360)).add(game.world.getGravity().scl(-6.0f * l.body.getMass())), true);
							l.body.applyTorque(new Random((long) (delta * 1000.0f + i)).nextInt(360) - 180, true);
							l.body.applyAngularImpulse((Math.random() < 0.5 )? 10.0f : -10.0f, false);
							game.spawn(l);
						}
					}
				}
			}
			this.impact = false;
			this.impacted = null;
		}
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity) {
		// A hit counts as an impact only for a SpriteBody that is not a Particle, has a body,
		// falls faster than 13 and moves faster than 10 overall. If several hits occur before
		// update runs, the latest one replaces impacted.
		if (theOtherEntity instanceof SpriteBody && !(theOtherEntity instanceof Particle) && ((SpriteBody) theOtherEntity).body != null && ((SpriteBody) theOtherEntity).body.getLinearVelocity().y < -13.0f && ((SpriteBody) theOtherEntity).body.getLinearVelocity().len() > 10.0f) {
			this.impact = true;
			this.impacted = (SpriteBody) theOtherEntity;
		}
	}
	/**
	 * Clamps point into rect; for rect (0,0,2,2) and point (5,1) it returns (2,1).
	 */
	private Vector2 nearestInRect(Rectangle rect, Vector2 point)
	{
	    float x = Math.min(rect.x + rect.width, Math.max(rect.x, point.x));
	    float y = Math.min(rect.y + rect.height, Math.max(rect.y, point.y));
	    return new Vector2(x, y);
	}
	
	public String getObject() {
		return object;
	}
	public void setObject(String object) {
		this.object = object;
	}
	public boolean isDecorated() {
		return decorated;
	}
	public void setDecorated(boolean decorated) {
		this.decorated = decorated;
	}
	public boolean isHazard() {
		return hazard;
	}
	public void setHazard(boolean hazard) {
		this.hazard = hazard;
	}
	public boolean isWizard() {
		return wizard;
	}
	public void setWizard(boolean wizard) {
		this.wizard = wizard;
	}
	public boolean getAnimate() {
		return animate;
	}
	public void setAnimate(boolean animate) {
		this.animate = animate;
	}
	public boolean canSpawn() {
		return canSpawn;
	}
	public void setSpawnable(boolean spawn) {
		this.canSpawn = spawn;
	}

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean c) {
		checked = c;
	}

	public void addDeco(Decoration d){
		deco.add(d);
	}
	
	@Override
	public void draw(SpriteBatch batch) {
		// Decorations with a lower z are drawn behind the platform and higher ones in front; a
		// decoration whose z equals the platform's is drawn in neither pass.
		for (Decoration d : deco) {
	    	if(d.z < this.z){
	    		d.draw(batch);
	    	}
		}
		
		super.draw(batch);
    	
    	for (Decoration d : deco) {
	    	if(d.z > this.z){
	    		d.draw(batch);
	    	}
		}
	}
	public Vector2 getOrigin(){
		return orig_Pos;
	}
	public void setOrigin(Vector2 pos){
		orig_Pos = pos;
	}
	
}

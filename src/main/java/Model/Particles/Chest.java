/*
 * Treasure chest that fills a contents list when it is built, waits until its linked Trigger has a
 * flag of 1, then places and spawns everything inside at once. The plain constructor picks gems,
 * smoke, fire or creatures, and can wiggle to hint at fire or creatures. The jackpot constructor
 * uses a locked sheet and picks gems or meat in larger amounts. populate sets counts and stores
 * each entity's starting velocity in its body definition, which takes effect when update loads the
 * body. An optional cone light is tied to the open state and is removed before the body is stored,
 * killed or disposed.
 */
package Model.Particles;

import Level.Biome;

import Model.Entity;
import Model.Folks.AngleStalker;
import Model.Folks.Beez;
import Model.Folks.Bushkin;
import Model.Folks.Dugmantle;
import Model.Folks.Ember;
import Model.Folks.FireAnt;
import Model.SpriteBody;
import Model.Trigger;

import Screens.GameScreen;

import box2dLight.ConeLight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Chest extends SpriteBody {
	final float weight = 3;
	
	public Trigger linked;
	public boolean extractedTrigger = false;
	
	public boolean open = false;
	
	public ArrayList<Entity> contents;
	
	/**
	 * Kept apart from the GameScreen passed to update, which is also named game there; stat and MM
	 * are reached through this field.
	 */
	private Amygdala game;
	
	/**
	 * Start times of the two 0.2-long wiggle windows, measured against GameScreen.globalCount.
	 */
	private float ran1, ran2;
	private boolean jackpot = false;
	private boolean wiggle = false;
	
	private ConeLight glow;
	
	/**
	 * Template name last passed to populate.
	 */
	public String contain;
		
	public Chest(final Amygdala game, final float x, final float y) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/ChestSpriteSheet.2.2.png", 
				new Rectangle(x, y, 1.5f, 1), new Vector2(1.6f, 1.6f),
				new Vector2(3, 1), true, (short) 8, (short) 855);
		this.game = game;
		this.gravityScale = 0;
		// Frame 1 shows at rest. update switches to frame 0 during wiggle windows and to the last
		// column when the chest opens.
		frameX = 1;
		z = .5f;
		
		ran1 = MathUtils.random(0, 2.5f);
		ran2 = MathUtils.random(2.7f, 5);
		contents = new ArrayList<Entity>();

		//make a temporary population list
		switch(new Random().nextInt(10)) {

		case 1:
			populate("smoke", x, y);
			break;
		case 2:
			populate("gem", x, y);
			break;
		case 0:
			populate("fire", x, y);
			wiggle = true;
			break;
		case 3:
			populate("gem", x, y);
			break;
		case 7:
			populate("gem", x, y);
			break;

		case 4:
			populate("living", x, y);
			wiggle = true;
			break;
		case 5:
			populate("smoke", x, y);
			break;
		case 6:
			populate("gem", x, y);
			break;
		case 8:
			populate("gem", x, y);
			break;
		case 9:
			populate("gem", x, y);
			break;
	
		case 10:
			populate("living", x, y);
			wiggle = true;
			break;
		case 11:
			populate("gem", x, y);
			break;
		case 12:
			populate("gem", x, y);
			break;
		}
	}
	
	public Chest(final Amygdala game, final float x, final float y, final boolean jackpot) {
		super(game, BodyDef.BodyType.DynamicBody, "data/Entities/LockedChestSpriteSheet.1.1.png", 
				new Rectangle(x, y, 1.5f, 1), new Vector2(1.6f, 1.6f),
				new Vector2(2, 1), true, (short) 8, (short) 855);
		this.game = game;
		this.gravityScale = 0;
		frameX = 0;
		z = .5f;
		// Must be set before populate runs, because populate reads it to size gem and meat drops.
		this.jackpot = true;
		
		ran1 = MathUtils.random(0, .9f);
		ran2 = MathUtils.random(1.1f, 1.9f);
		contents = new ArrayList<Entity>();
		
		// Five of the eight values give gems and three give meat.
		switch(new Random().nextInt(8)) {	
		case 0:
			populate("gem", x, y);
			break;
		case 1:
			populate("meat", x, y);
			break;
		case 2:
			populate("gem", x, y);
			break;
		case 3:
			populate("gem", x, y);
			break;
		case 4:
			populate("meat", x, y);
			break;
		case 5:
			populate("gem", x, y);
			break;
		case 6:
			populate("gem", x, y);
			break;
		case 7:
			populate("meat", x, y);
			break;
		}
	}
	
	@Override
	public void loadBody(final World world) {
		super.loadBody(world);
		// Caches the screen so glow can reach its rayHandler.
		if (this.gameScreen == null)
			this.gameScreen = (GameScreen) game.getScreen();
	}
	
	private void glow() {
		// Creates the light at most once, and only with lighting on, the chest open and a
		// rayHandler present. The light is attached to the body so it moves with the chest.
		if (this.glow == null && Amygdala.lighting && open && gameScreen.rayHandler != null) {
			glow = new ConeLight(gameScreen.rayHandler, 24, new Color(1, .5f, .25f, .8f), 15f,
					bound.x + bound.width / 2, bound.y + bound.height * .65f, 0, 75);
			glow.setDirection(35); 
			glow.setConeDegree(90);
			glow.attachToBody(body, 0, 0);
		}
	}
	
	@Override
	public void storeBody() {
		killGlow();
		super.storeBody();
	}
	
	/**
	 * Nulling the reference lets glow build a fresh light later.
	 */
	private void killGlow() {
		if (this.glow != null) {
			glow.remove();
			glow = null;
		}
	}
	
	@Override
	public void die(GameScreen game) {
		// Removes the light before the superclass's die runs.
		killGlow();
		super.die(game);
	}
	
	@Override
	public void dispose() {
		killGlow();
		super.dispose();
	}
	
	@Override
	public float getWeight(final String biome) {
		// Same weight of 3 in grass, cave, rural, desert, forest and fallout; 0 elsewhere.
		if (Biome.check("grass"))
			return weight;
		else if (Biome.check("cave"))
			return weight;
		else if (Biome.check("rural"))
			return weight;
		else if (Biome.check("desert"))
			return weight;
		else if (Biome.check("forest"))
			return weight;
		else if (Biome.check("fallout"))
			return weight;
		else 
			return 0; 
	}

	@Override
	public void update(final GameScreen game, final float delta) {
		// Spawns the linked trigger on the first update only; extractedTrigger stops repeats.
		if (linked != null && !extractedTrigger) {
			game.spawn(linked);
			extractedTrigger = true;
		}
		
		if (!open && wiggle) {
			// Both bounds are exclusive, so frame 0 shows while the count is strictly inside
			// (ran1, ran1 + 0.2) or (ran2, ran2 + 0.2).
			if ((GameScreen.globalCount) > ran1 && (GameScreen.globalCount) < ran1 + .2f) {
				frameX = 0;
			} else if ((GameScreen.globalCount) > ran2 && (GameScreen.globalCount) < ran2 + .2f) {
				frameX = 0;
			} else {
				frameX = 1;
			}
		} else if (!open && jackpot) {
			frameX = 0;
		}
		
		// Opens when the trigger's flag equals 1. The open check keeps later updates from
		// repeating the release.
		if (linked != null && GameScreen.triggerFlags.containsKey(linked.identifier) &&
				GameScreen.triggerFlags.get(linked.identifier) == 1 && !open) {
			frameX = cols - 1;
			open = true;
			this.game.stat.chestOpened();
			boolean explosion = false;
			boolean disappointment = false;
			for (Entity e: contents) {
				// Physical contents start at the chest body's position before loading, so their
				// preset velocities launch them from there. Other entities get their bounds
				// centred horizontally on the chest and lifted half their own height above its
				// middle.
				if (e instanceof SpriteBody) {
					((SpriteBody) e).bodyDef.position.set(body.getPosition());
					((SpriteBody) e).loadBody(game.world);
				} else {
					e.bound = new Rectangle(
							bound.x + bound.width / 2 - e.bound.width / 2, 
							bound.y + bound.height / 2 + e.bound.height / 2,
							e.bound.width, e.bound.height);
				}
				if (e instanceof Fire)
					explosion = true;
				if (e instanceof Smokepuff)
					disappointment = true;
			}
			
			if (explosion)
				this.game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_InGame_Explosion.mp3", 1, body);
			// A smoke chest plays the fail sound and every other chest plays the normal open
			// sound; a fire chest also plays the explosion.
			if (disappointment)
				this.game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_InGame_Chest_Open_Fail.mp3", 1, body);
			else
				this.game.MM.sfxPlayDist("data/Sounds/Gameplay/AMGDL_InGame_Chest_Open.mp3", 1, body);
			game.spawnMulti(contents);
			// Clearing after spawning keeps the same entities from being spawned again.
			contents.clear();
		}
	}
	
	/**
	 * Replaces any earlier contents. Unknown template names fall back to gems (code 1).
	 */
	public void populate(final String templateName, final float x, final float y) {
		contents.clear();
		contain = templateName;
		int contained = 0;
		
		if (templateName.equalsIgnoreCase("fire")) {
			contained = 0;
		} else if (templateName.equalsIgnoreCase("gem")) {
			contained = 1;
		} else if (templateName.equalsIgnoreCase("living")) {
			contained = 2;
		} else if (templateName.equalsIgnoreCase("meat")) {
			contained = 3;
		} else if (templateName.equalsIgnoreCase("smoke")) {
			contained = 4;
		} else {
			contained = 1;
		}
		
		// The starting count is 3 to 12. A plain gem chest divides it by 3 and raises anything
		// under 3, so only a starting 12 gives 4 coins and everything else gives 3; a jackpot gem
		// chest gives 10.
		int num = new Random().nextInt(10) + 3;
		if (contained == 1) 
			if (!jackpot) {
				num /= 3;
				if (num < 3) 
					num = 3;
				else if (num > 6) 
					num = 4;
			} else {
				num = 10;
			}
		// Fire doubles the count to 6 to 24 and creatures halve it to 1 to 6. Meat is 2 for a
		// jackpot and 1 otherwise, and smoke is 1.
		if (contained == 0) {
			num *= 2;
		}
		if (contained == 2) {
			num /= 2;
		}
		if (contained == 3) {
			if (jackpot)
				num = 2;
			else
				num = 1;
		} 
		if (contained == 4) {
			num = 1;
		}
		
		for (int i = 0; i < num; i++) {
			Coin cc;
			switch(contained) {

			case 0:
				Fire f = new Fire(game, new Rectangle(x + MathUtils.random(0, 2), y + .7f, .75f, .75f), 
						new Vector2(1, 1), 1f);
				// Each fire is flung at speed 20 in a random direction; the first two iterations
				// also add a coin.
				f.bodyDef.linearVelocity.set(new Vector2(0, 20).rotate(new Random().nextInt(360)));
				contents.add(f);
				if (i < 2) {
					cc = new Coin(game, x + MathUtils.random(0, 2), y + .7f, false);
					cc.z = 1;
					cc.gravityScale = 1;
					// Coins get speed 10 at an angle of 0 to 179 degrees, so they launch sideways
					// or upward, never down.
					cc.bodyDef.linearVelocity.set(new Vector2(10, 0).rotate(new Random().nextInt(180)));
					contents.add(cc);
					cc = null;
				}
				break;
				
			case 1:
				cc = new Coin(game, x + MathUtils.random(0, 2), y + .7f, false);
				cc.z = 1;
				cc.gravityScale = 1;
				cc.bodyDef.linearVelocity.set(new Vector2(10, 0).rotate(new Random().nextInt(180)));
				contents.add(cc);
				cc = null;
				break;
				
			case 2:
				// The creature type follows the biome and falls back to Dugmantle. The grass
				// Dugmantle launches at speed 5 and the rest at 10. Only the first two creatures
				// bring a coin, so a count of 1 gives one coin.
				if (Biome.check("grass")) {
					Dugmantle d = new Dugmantle(game, x, y);
					d.bodyDef.linearVelocity.set(new Vector2(0, 5).rotate(new Random().nextInt(360)));
					contents.add(d);
					if (i < 2) {
						cc = new Coin(game, x + MathUtils.random(0, 2), y + .7f, false);
						cc.z = 1;
						cc.gravityScale = 1;
						cc.bodyDef.linearVelocity.set(new Vector2(10, 0).rotate(new Random().nextInt(180)));
						contents.add(cc);
						cc = null;
					}
				} else if (Biome.check("cave")) {
					AngleStalker d = new AngleStalker(game, x, y);
					d.bodyDef.linearVelocity.set(new Vector2(0, 10).rotate(new Random().nextInt(360)));
					contents.add(d);
					if (i < 2) {
						cc = new Coin(game, x + MathUtils.random(0, 2), y + .7f, false);
						cc.z = 1;
						cc.gravityScale = 1;
						cc.bodyDef.linearVelocity.set(new Vector2(10, 0).rotate(new Random().nextInt(180)));
						contents.add(cc);
						cc = null;
					}
				} else if (Biome.check("desert")) {
					FireAnt d = new FireAnt(game, x, y, 0);
					d.bodyDef.linearVelocity.set(new Vector2(0, 10).rotate(new Random().nextInt(360)));
					contents.add(d);
					if (i < 2) {
						cc = new Coin(game, x + MathUtils.random(0, 2), y + .7f, false);
						cc.z = 1;
						cc.gravityScale = 1;
						cc.bodyDef.linearVelocity.set(new Vector2(10, 0).rotate(new Random().nextInt(180)));
						contents.add(cc);
						cc = null;
					}
				} else if (Biome.check("forest")) {
					Bushkin d = new Bushkin(game, x, y);
					d.bodyDef.linearVelocity.set(new Vector2(0, 10).rotate(new Random().nextInt(360)));
					contents.add(d);
					if (i < 2) {
						cc = new Coin(game, x + MathUtils.random(0, 2), y + .7f, false);
						cc.z = 1;
						cc.gravityScale = 1;
						cc.bodyDef.linearVelocity.set(new Vector2(10, 0).rotate(new Random().nextInt(180)));
						contents.add(cc);
						cc = null;
					}
				} else if (Biome.check("rural")) {
					Beez d = new Beez(game, x, y, 0);
					d.bodyDef.linearVelocity.set(new Vector2(0, 10).rotate(new Random().nextInt(360)));
					contents.add(d);
					if (i < 2) {
						cc = new Coin(game, x + MathUtils.random(0, 2), y + .7f, false);
						cc.z = 1;
						cc.gravityScale = 1;
						cc.bodyDef.linearVelocity.set(new Vector2(10, 0).rotate(new Random().nextInt(180)));
						contents.add(cc);
						cc = null;
					}
				} else if (Biome.check("fallout")) {
					Ember d = new Ember(game, x, y);
					d.bodyDef.linearVelocity.set(new Vector2(0, 10).rotate(new Random().nextInt(360)));
					contents.add(d);
					if (i < 2) {
						cc = new Coin(game, x + MathUtils.random(0, 2), y + .7f, false);
						cc.z = 1;
						cc.gravityScale = 1;
						cc.bodyDef.linearVelocity.set(new Vector2(10, 0).rotate(new Random().nextInt(180)));
						contents.add(cc);
						cc = null;
					}
				} else {
					Dugmantle d = new Dugmantle(game, x, y);
					d.bodyDef.linearVelocity.set(new Vector2(0, 10).rotate(new Random().nextInt(360)));
					contents.add(d);
					if (i < 2) {
						cc = new Coin(game, x + MathUtils.random(0, 2), y + .7f, false);
						cc.z = 1;
						cc.gravityScale = 1;
						cc.bodyDef.linearVelocity.set(new Vector2(10, 0).rotate(new Random().nextInt(180)));
						contents.add(cc);
						cc = null;
					}
				}
				break;
				
			case 3:
				Meat m = new Meat(game, new Vector2(x, y));
				m.z = 1;
				m.bodyDef.linearVelocity.set(new Vector2(10, 0).rotate(new Random().nextInt(180)));
				contents.add(m);
				// The inner loop adds two coins for each of the first two iterations, so a plain
				// meat chest (count 1) gives 2 coins and a jackpot (count 2) gives 4.
				for (int j = 0; j < 2; j++) {
					if (i < 2) {
						cc = new Coin(game, x + MathUtils.random(0, 2), y + .7f, false);
						cc.z = 1;
						cc.gravityScale = 1;
						cc.bodyDef.linearVelocity.set(new Vector2(10, 0).rotate(new Random().nextInt(180)));
						contents.add(cc);
						cc = null;
					}
				}
				break;
				
			case 4:
				// The puff is half the chest's size and placed at its centre; it drifts with
				// GameScreen.wind while rising at speed 2.
				Smokepuff p = new Smokepuff(game, new Rectangle(
						bound.x + bound.width / 2, bound.y + bound.height / 2, 
						bound.width / 2, bound.height / 2));
				p.gravityScale = 1;
				p.bodyDef.linearVelocity.set(new Vector2(GameScreen.wind, 2));
				contents.add(p);
				break;
			}
		}
	}
}

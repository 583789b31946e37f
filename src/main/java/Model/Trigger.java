/*
 * A static sensor body whose type decides what sets it off and how long it stays on. Contacts in
 * collidedWith only raise active. update turns active into a 1 or 0 stored under this trigger's
 * identifier in GameScreen.triggerFlags, which TrapSpike reads, and times each reset against
 * GameScreen.globalCount. Types 4 and 6 ignore contact and instead follow a time window or the
 * wizard fight. Types 2 and 5 get a biome spike-trigger image; in the cave biome with lighting on,
 * they also get a glow light tied to the body from loadBody until storeBody.
 */
package Model;

import Level.Biome;

import Model.Folks.Hero;

import Screens.GameScreen;

import box2dLight.PointLight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import net.telrerex.amygdala.Amygdala;

public class Trigger extends SpriteBody {
	/**
	 * Each constructor takes the current value as the new trigger's identifier and then increments
	 * it.
	 */
	public static int identifierPos = 0;
	public int identifier;
	public boolean active = false;
	public boolean activated = false;
	protected float deltaCount = 0;
	/**
	 * Extra time added to the type 4 window and to the on-time of the contact types.
	 */
	public final float offset;
	public int type;
	private PointLight glow;
	/**
	 * Length of the type 4 window before offset is added.
	 */
	public float end = 1;
	
	/**
	 * Dictates the action of the trigger.
	 */
	public Trigger(Amygdala game, float x, float y, int type, float offset) {
		// Bound size depends on type: 3.8 by 0.5 for types 1 to 3, 0.5 by 0.5 for type 4, 8 by 6
		// for type 7, and 4 by 0.5 for any other type.
		super(game, BodyDef.BodyType.StaticBody, "data/Blank.png", type == 1 ? new Rectangle((float)x, (float)y, 3.8f, (float).5) : 
			(type == 2 ? new Rectangle((float)x, (float)y, 3.8f, (float).5) : 
				(type == 3 ? new Rectangle((float)x, (float)y, 3.8f, (float).5) :
					(type == 4 ? new Rectangle((float)x, (float)y, (float).5, (float).5) :
					(type == 7 ? new Rectangle((float)x, (float)y, 8f, 6f) :
						(new Rectangle((float)x, (float)y, 4f, (float).5))
							)
						))), 
				new Vector2(1.1f, 1),
				new Vector2(1, 1), true, (short) 0x0040, (short) (0x0400 | 0x0020 | 0x0010 | 0x0008 | 0x0004 | 0x0002 | 0x0001));
		z -= 100;
		this.type = type;
		this.offset = offset;
		identifier = identifierPos;
		identifierPos++;
		if (type == 2 | type == 5) {
			String b;
			if (Biome.check("cave")) {
				b = "data/MushroomSpikeTrigger.1.2.png";
			} else if (Biome.check("rural")) {
				b = "data/CedarSpikeTrigger.1.1.png";
			} else if (Biome.check("fallout")) {
				b = "data/FalloutSpikeTrigger.1.1.png";
			} else {
				b = "data/StickSpikeTrigger.1.3.png";
			}
			setup(game, b, 1, 1);
			bleed = new Vector2(1, 4);
		}
	}
	
	/**
	 * Dictates the action of the trigger.
	 * @param bound - the area of the trigger.
	 */
	public Trigger(Amygdala game, int type, float offset, Rectangle bound) {
		// Uses the given area directly, with different collision category and mask bits than the
		// other constructor, and has no fallout-biome image.
		super(game, BodyDef.BodyType.StaticBody, "data/Blank.png", bound,
				new Vector2(1.1f, 1),
				new Vector2(1, 1), true, (short) 0x0010, (short) (0x0200 | 0x0100 | 0x0040 | 0x0010 | 0x0004 | 0x0002 | 0x0001));
		z -= 100;
		this.type = type;
		this.offset = offset;
		identifier = identifierPos;
		identifierPos++;
		if (type == 2 | type == 5) {
			String b;
			if (Biome.check("cave")) {
				b = "data/MushroomSpikeTrigger.1.1.png";
			} else if (Biome.check("rural")) {
				b = "data/CedarSpikeTrigger.1.1.png";
			} else {
				b = "data/StickSpikeTrigger.1.3.png";
			}
			setup(game, b, 1, 1);
			bleed = new Vector2(1, 4);
		}
	}
	
	@Override
	public void loadBody(World world) {
		super.loadBody(world);
		if (gameScreen == null) {
			// The screen is fetched lazily because its rayHandler is needed for the glow.
			gameScreen = (GameScreen) game.getScreen();
		}
		if (Amygdala.lighting && glow == null && gameScreen.rayHandler != null &&
				(type == 2 | type == 5)) {
			if (Biome.check("cave")) {
				glow = new PointLight(gameScreen.rayHandler, 16, new Color(255, 102, 0, 0.5f), 20, bound.x + (bound.width/2), bound.y + (bound.height/2));
				glow.attachToBody(body, 0, 0);
			}
		}
	}
	
	@Override
	public void storeBody() {
		if (glow != null && (type == 2 | type == 5)) {
			if (Biome.check("cave")) {
				glow.remove();
			}
		}
		super.storeBody();
	}

	@Override
	public void collidedWith(Entity theOtherEntity) {
		super.collidedWith(theOtherEntity);
		if (type == 0) {
			if (theOtherEntity instanceof Hero || theOtherEntity instanceof Block) {
				active = true;
			}
		} else if (type == 1) {
			//We only affect living things
			if (theOtherEntity instanceof Hero) {
				// Type 1 fires only for a Hero moving down at a speed of 3 or more, as when
				// landing from a fall.
				if (((Hero)theOtherEntity).body.getLinearVelocity().y <= -3f) {
					active = true;
				}
			}
		} else if (type == 2) {
			if (theOtherEntity instanceof Actor || theOtherEntity instanceof Block) {
				active = true;
			}
		} else if (type == 3) {
			//pressure plate
			if (theOtherEntity instanceof Actor || theOtherEntity instanceof Block) {
				// Like type 1, but for any Actor or Block, and only when it has a body whose
				// velocity can be read.
				if (((SpriteBody)theOtherEntity).body != null && 
						((SpriteBody)theOtherEntity).body.getLinearVelocity().y <= -3f) {
					active = true;
				}
			}
		} else if (type == 4 || type == 6) {
			//not activated by contact
		} else if (type == 7) {
			if (theOtherEntity instanceof Hero) {
				active = true;
			}
		} else if (type == 8) {
			if (theOtherEntity instanceof KeyBlock) {
				active = true;
				((KeyBlock)theOtherEntity).theBlackSpot = true;
			}
		} else {
			if (theOtherEntity instanceof Hero || theOtherEntity instanceof Block) {
				active = true;
			}
		}
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		super.update(game, delta);
		// If globalCount has fallen below the stored start time, the start time is pulled down to
		// match, so elapsed time below never counts from a point after globalCount.
		if (deltaCount > GameScreen.globalCount) {
			deltaCount = GameScreen.globalCount;
		}
		if (type == 4 || type == 5 || type == 6 || type == 7) {
			if (type == 4) {
				//timed window, clamped to 1..5 once it reaches 4
				float start = 0f + offset;
				float end = this.end + offset;
				// For example, offset 0.5 with end 1 gives the window (0.5, 1.5]; offset 3.2 gives
				// an end of 4.2, which is replaced by the window (1, 5].
				if (end >= 4) {
					end = 5;
					start = 1;
				}
				if (GameScreen.globalCount > start && GameScreen.globalCount <= end) {
					activated = true;
					active = true;
					GameScreen.triggerFlags.put(identifier, 1f);
				} else {
					activated = false;
					active = false;
					GameScreen.triggerFlags.put(identifier, 0f);
				}
			} else if (type == 5 || type == 7) {
				//spike trigger
				if (active) {
					// The start time is recorded on the first update after contact.
					if (!activated) {
						deltaCount = GameScreen.globalCount;
						activated = true;
					}
					// The flag turns on once elapsed time is between 0.5 and 1.5, keeps its value
					// from 1.5 to 1.7, and at 1.7 or more goes to 0 and the trigger re-arms. For
					// example, contact at 2.0 gives 1 from just past 2.5 and 0 from 3.7.
					if (Math.abs(deltaCount - GameScreen.globalCount) > 0.5f &&
							Math.abs(deltaCount - GameScreen.globalCount) < 1.5f) {
						GameScreen.triggerFlags.put(identifier, 1f);
					} else if (Math.abs(deltaCount - GameScreen.globalCount) >= 1.7f) {
						GameScreen.triggerFlags.put(identifier, 0f);
						active = false;
						activated = false;
					}
				}
			} else {
				//6
				if (GameScreen.wizardFight) {
					active = true;
				} else {
					active = false;
				}
				if (active) {
					GameScreen.triggerFlags.put(identifier, 1f);
				} else {
					GameScreen.triggerFlags.put(identifier, 0f);
				}
			}
		} else {
			// The flag is written as 1 only on the first update of a press; later updates leave it
			// at 1 until active drops, and the update after that writes 0.
			if (active) {
				if (!activated) {
					GameScreen.triggerFlags.put(identifier, 1f);
				}
			} else {
				GameScreen.triggerFlags.put(identifier, 0f);
			}
			if (!activated && active) {
				deltaCount = GameScreen.globalCount;
				activated = true;
			}
			// With offset 0, a press starting at count 3.0 ends at 3.5, so the flag reads 1 until
			// the next update writes 0.
			if (activated && GameScreen.globalCount - deltaCount >= 0.5f + offset) {
				deltaCount = 0;
				active = false;
				activated = false;
			}
		}
		if (theBlackSpot) {
			die(game);
		}
	}
	
}

/*
 * Dugmantle is a flying actor that flaps toward the hero's horizontal position and drops Dugdrop
 * while within 10 units of them. A hit from the hero, a MindBullets or a Block damages it and sets
 * bop. Once its first second of immunity has passed, bop turns it upside down into a grounded
 * state. In that state the flap timer counts time spent footed, and after more than 2 seconds the
 * creature dies. It keeps its own Amygdala reference for sounds and spawns.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Block;
import Model.Entity;
import Model.Particles.Dugdrop;
import Model.Particles.MindBullets;

import Screens.GameScreen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import net.telrerex.amygdala.Amygdala;

public class Dugmantle extends Actor {
	float flaptime, droptime;
	/**
	 * Vertical flap forces are these rates times the matching wait: 2600 × 0.5 = 1300 and 1800 ×
	 * 0.75 = 1350, both applied upward.
	 */
	float upPerSecond = 2600, downPerSecond = 1800;
	float upWait = .5f, downWait = .75f;
	private boolean bop, foot;
	/**
	 * Starts at 1 s; a bop during this time is held until the count reaches zero.
	 */
	private float immortalCount;
	private Amygdala game;
	
	public Dugmantle(Amygdala game, float x, float y) {
		super(game, "data/Entities/DugmantleSpriteSheet1.1.png", 2, 1, 2f, 2.5f, 
				x, y, 0.5f, 0.5f, (short) 2, (short) 791);
		this.game = game;
		flaptime = 0;
		
		droptime = 0;
		
		foot = false;
		gemEnergy = 0.25f;
		
		immortalCount = 1;
		
		bop = false;
		health = 1;
		
		z = 1f;
		weight = 8;
				
		FixtureDef footfixture = new FixtureDef();
		footfixture.isSensor = true;
		PolygonShape footBox = new PolygonShape();
		footBox.setAsBox(bound.width/2.5f, bound.height/1.5f,new Vector2(0,0),0);
		footfixture.shape = footBox;
		footfixture.filter.categoryBits = 2;
		footfixture.filter.maskBits = 791;
		addFixture(footfixture, "bodyTouch");
	}
	
	@Override
	public float getWeight(String biome) {
		// The same weight of 8 is returned for grass, cave, forest and fallout, and 0 elsewhere;
		// the biome argument is not read.
		if (Biome.check("grass")) {
			return weight;
		} else if (Biome.check("cave")) {
			return weight;
		} else if (Biome.check("forest")) {
			return weight;
		} else if (Biome.check("fallout")) {
			return weight;
		} else {
				return 0;
		}
	}
	@Override
	public void update(GameScreen game, float delta) {
		Hero e = null;
		if (game.hero != null) {
			e = game.hero;
		}
		if (immortalCount > 0) {
			immortalCount -= delta;
		}
		if (body == null) {
			System.out.println("DUMANTLE BODY IS NULL");
			loadBody(game.world);
		} else {
			if (!foot) {
			// Switching to the footed state resets flaptime, so the same timer then measures
			// ground time.
			if (bop && immortalCount <= 0) {
				foot = true;
				frameX = 0;
				flaptime = 0;
				upsideDown = true;
				
			}
			if (flaptime > 0.25f) {
				frameX = 1;
			}
			if (e != null) {
				if (flaptime > upWait) {
					this.game.MM.sfxPlayDist("data/Sounds/BossFights/AMGDL_Wizard_Dragon_Squid_WingFlaps_Ace.mp3", 3, 0.5f, body);
					// When it is at least 10 units above the hero and not falling faster than 4,
					// force is applied only if flaptime also exceeds downWait. Otherwise it flaps
					// with the 1300 upward force, and either way flaptime resets.
					if (!(body.getPosition().y < e.body.getPosition().y+10) 
							&& !(body.getLinearVelocity().y < -4)) {
						if (flaptime > downWait) {
							frameX = 0;
							body.applyForceToCenter(e.body.getPosition().x - body.getPosition().x, downPerSecond*downWait, true);
						}
					} else {
							frameX = 0;
							body.applyForceToCenter(e.body.getPosition().x - body.getPosition().x, upPerSecond*upWait, true);
						}
					faceLeft = (e.bound.x<bound.x);
					flaptime = 0;
				}
				if (body.getPosition().dst(e.body.getPosition()) < 10) {
					// droptime keeps growing while the hero is far away, so the first drop comes
					// as soon as the hero is within range.
					if (droptime>1) {
						Dugdrop drop = new Dugdrop(this.game, body.getPosition().x, body.getPosition().y-0.5f);
						drop.loadBody(world);
						game.spawn(drop);
						this.game.MM.sfxPlayDist("data/Sounds/Dugmantle Poop.mp3", 1, 1.5f, body);
						droptime = 0;
					}
				}
			}
			droptime+=delta;
			flaptime += delta;
			} else {
				if (isFooted()) {
					frameX = 1;
					flaptime += delta;
					// Only continuous footed time counts: leaving the ground resets flaptime to
					// zero.
					if (flaptime > 2) {
						die(game);
					}
				} else {
					frameX = 0;
					flaptime = 0;
				}
			}
		}
		super.update(game, delta);
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity) {
		if (theOtherEntity instanceof Hero|| theOtherEntity instanceof MindBullets
				|| theOtherEntity instanceof Block) {
			bop = true;
			if (theOtherEntity instanceof MindBullets) {
				// Damage is applied to itself, either the bullet's energy or Actor.damage for hero
				// and block contact.
				takeDamage(((MindBullets)theOtherEntity).energy, this);
			} else {
				takeDamage(damage, this);
			}
		}
	}
}

/*
 * Turns a generated level's platform list into hazards, pickups, machines and decorations for the
 * current biome. The constructor builds three pools of prototype entities whose per-biome weights
 * drive a weighted random choice. Callers must hand over the level with insertLevel before
 * Decorate, which expands each platform's object tag into concrete entities, decorates untagged
 * platforms through WeightedRandom, runs a second decoration pass, then links switch-driven
 * entities to pressure pads and charge wheels by matching numbers. New entities accumulate in
 * addList and replaced platforms in removeList; both are shared with WeightedRandom and emptied
 * only by dispose.
 */
package Level;

import Model.ActorPlatform;
import Model.ChargeWheel;
import Model.Climable;
import Model.Door;
import Model.Entity;
import Model.FallingPlatform;
import Model.IcePlatform;
import Model.KeyBlock;
import Model.LauncherPlatform;
import Model.LavaSpawner;
import Model.LightCrate;
import Model.MovingPlatform;
import Model.Particles.ArcRod;
import Model.Particles.BoulderSpawner;
import Model.Particles.BranchSpawner;
import Model.Particles.CaveDecoration;
import Model.Particles.Chest;
import Model.Particles.Coin;
import Model.Particles.FalloutDecoration;
import Model.Particles.FireJet;
import Model.Particles.ForestDecoration;
import Model.Particles.GlowingMushroom;
import Model.Particles.Grass;
import Model.Particles.Quicksand;
import Model.Particles.RuralDecoration;
import Model.Particles.StaticLava;
import Model.Particles.SwampDecoration;
import Model.Particles.WizClue;
import Model.Platform;
import Model.Present;
import Model.PressurePad;
import Model.Prism;
import Model.Pumpkin;
import Model.RedCrate;
import Model.RotatingLauncher;
import Model.RotatingPlatform;
import Model.SpikeBall;
import Model.Spikes;
import Model.TrapSpike;
import Model.Trigger;

import Screens.GameScreen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Decorator {
	/**
	 * Game instance passed to every entity constructor; its levelstart is read when spacing
	 * chests.
	 */
	private Amygdala amygdala;
	/**
	 * Read from the static Amygdala.gamescreen at initiate time, so that field must already be set
	 * when this object is built.
	 */
	private GameScreen game;
	/**
	 * The level's own entity list, set by insertLevel; Decorate reads it and WeightedRandom checks
	 * it for spacing.
	 */
	private ArrayList<Entity> stasis;
	/**
	 * Each pool holds prototype instances. WeightedRandom reads only their type, their getWeight
	 * for the biome and, for GlowingMushroom, their bound height.
	 */
	public ArrayList<Entity> inAnimateList, noHazardList, decoList;// inanimate, non-hazard and decoration lists.
	/**
	 * Decorate appends every generated entity to addList and returns that same list;
	 * WeightedRandom adds platforms it replaces to removeList.
	 */
	public ArrayList<Entity> addList, removeList;
	/**
	 * Set once the first Decorate pass ends. While true, WeightedRandom puts decorations to the
	 * left of the platform's x instead of the right.
	 */
	private boolean secondPass = false;
	 /**
	  * Cracked block texture for each biome name, used for falling platforms. A biome missing from
	  * this map yields null as the texture path.
	  */
	 HashMap<String, String> cracked = new HashMap<String, String>() {{
         put("fallout", "data/CrackedFalloutBlockSheet.1.1.png");put("cave", "data/CrackedCaveDirtBlockSheet1.1.png");put("grass", "data/CrackedGrassDirtBlockSheet1.1.png");
         put("rural", "data/CrackedRuralBlockSheet1.4.png");put("desert", "data/CrackedFireswampBlockSheet1.5.png");put("forest", "data/CrackedForestBlockSheet.1.1.png");
     }};

	/**
	 * Stores the game and builds the pools at once, so the biome must be chosen before
	 * construction.
	 */
	public Decorator(Amygdala game) {
		this.amygdala = game;
		initiate();
	}

	/**
	 * Fills the three pools for the biome in effect now. Coin and Chest are added twice and
	 * LightCrate twice to the hazard pool, so their weights count twice in the sum: with a coin
	 * weight of 3, coins cover 6 units of the wheel.
	 */
	public void initiate() {
		game = Amygdala.gamescreen;
		stasis = new ArrayList<Entity>();
		inAnimateList = new ArrayList<Entity>();
		noHazardList = new ArrayList<Entity>();
		addList = new ArrayList<Entity>();
		removeList = new ArrayList<Entity>();
		decoList = new ArrayList<Entity>();
		// Zero-position, zero-size prototypes; they are never placed, only sampled for type and
		// weight.
		inAnimateList.add(new FireJet(amygdala, 0, 0, 0));
		inAnimateList.add(new SpikeBall(amygdala, 0, 0));
		inAnimateList.add(new Quicksand(amygdala, new Rectangle(0, 0, 0, 0)));
		inAnimateList.add(new LauncherPlatform(amygdala, 0, 0));
		inAnimateList.add(new LightCrate(amygdala, new Rectangle(0, 0, 0, 0)));
		inAnimateList.add(new RedCrate(amygdala, new Rectangle(0, 0, 0, 0)));
		inAnimateList.add(new Pumpkin(amygdala, new Rectangle(0, 0, 0, 0)));
		inAnimateList.add(new Present(amygdala, new Rectangle(0, 0, 0, 0)));
		inAnimateList.add(new Prism(amygdala, new Rectangle(0, 0, 0, 0)));
		inAnimateList.add(new RotatingPlatform(amygdala, new Rectangle(0, 0, 0, 0),true, 0, 0));
		inAnimateList.add(new TrapSpike(amygdala, 0, 0, new Trigger(amygdala, 0, 0, 0, 0), Biome.getBiome()));
		// The only prototype with a real size; its texture comes from cracked for the current
		// biome.
		inAnimateList.add(new FallingPlatform(amygdala, new Rectangle(0,0,4f,1.1f),
				cracked.get(Biome.getBiome()), new Trigger(amygdala, 0, 0, 1, 0), 1));
		inAnimateList.add(new Coin(amygdala, 0, 0, true));
		inAnimateList.add(new Chest(amygdala, 0, 0));
		inAnimateList.add(new LightCrate(amygdala, new Rectangle(0, 0, 0, 0)));
		// Only one biome branch runs; a biome matching none of these names gets no biome-specific
		// entries.
		if (Biome.check("grass"))
			inAnimateList.add(new Grass(amygdala, 0, 0, 0));
		else if (Biome.check("desert"))
			inAnimateList.add(new SwampDecoration(amygdala, 0, 0, 0));
		else if (Biome.check("cave")){
			inAnimateList.add(new CaveDecoration(amygdala, 0, 0, 0));
			inAnimateList.add(new GlowingMushroom(amygdala, 0, 0));
		}
		else if (Biome.check("rural")){
			inAnimateList.add(new RuralDecoration(amygdala, 0, 0, 0));
			inAnimateList.add(new IcePlatform(amygdala, 0, 0));
		}
		else if (Biome.check("forest"))
		{	inAnimateList.add(new ForestDecoration(amygdala, 0, 0, 0));
			inAnimateList.add(new BranchSpawner(amygdala, 0, 0));
		}
		else if (Biome.check("fallout")){
			inAnimateList.add(new FalloutDecoration(amygdala, 0, 0, 0));
			// Lava spawner and arc rod prototypes exist only for fallout, so the randomly placed
			// lava and arc branches in WeightedRandom can only fire there.
			inAnimateList.add(new LavaSpawner(amygdala, 0, 0,0, 10,new Vector2(0,0)));
			inAnimateList.add(new ArcRod(amygdala, 0, 0, 0, 0));
		}

		// Second Coin and Chest entries in the hazard pool, doubling their share alongside the
		// first pair.
		inAnimateList.add(new Coin(amygdala, 0, 0, true));
		inAnimateList.add(new Chest(amygdala, 0, 0));
		// Pool for untagged platforms that are not hazards: pickups, a light crate and biome
		// decoration.
		noHazardList.add(new Coin(amygdala, 0, 0, true));
		noHazardList.add(new Chest(amygdala, 0, 0));
		noHazardList.add(new LightCrate(amygdala, new Rectangle(0, 0, 0, 0)));
		if (Biome.check("grass"))
			noHazardList.add(new Grass(amygdala, 0, 0, 0));
		else if (Biome.check("desert"))
			noHazardList.add(new SwampDecoration(amygdala, 0, 0, 0));
		else if (Biome.check("cave")){
			noHazardList.add(new CaveDecoration(amygdala, 0, 0, 0));
			noHazardList.add(new GlowingMushroom(amygdala, 0, 0));
		}
		else if (Biome.check("rural")){
			noHazardList.add(new RuralDecoration(amygdala, 0, 0, 0));
			noHazardList.add(new IcePlatform(amygdala, 0, 0));
		}
		else if (Biome.check("forest"))
			noHazardList.add(new ForestDecoration(amygdala, 0, 0, 0));
		else if (Biome.check("fallout"))
			noHazardList.add(new FalloutDecoration(amygdala, 0, 0, 0));

		// Decoration-only pool, drawn from for tagged non-hazard platforms and for every platform
		// still flagged in the second pass.
		if (Biome.check("grass"))
			decoList.add(new Grass(amygdala, 0, 0, 0));
		else if (Biome.check("desert"))
			decoList.add(new SwampDecoration(amygdala, 0, 0, 0));
		else if (Biome.check("cave")){
			decoList.add(new CaveDecoration(amygdala, 0, 0, 0));
			decoList.add(new GlowingMushroom(amygdala, 0, 0));
		}
		else if (Biome.check("rural"))
			decoList.add(new RuralDecoration(amygdala, 0, 0, 0));
		else if (Biome.check("forest"))
			decoList.add(new ForestDecoration(amygdala, 0, 0, 0));
		else if (Biome.check("fallout"))
			decoList.add(new FalloutDecoration(amygdala, 0, 0, 0));

	}

	/**
	 * Keeps the caller's list itself, so Platform setters called during Decorate change the
	 * caller's entities, and dispose clears the caller's list.
	 */
	public void insertLevel(ArrayList<Entity> level) {
		this.stasis = level;
	}

	/**
	 * mainPath holds the s_id values of main-path platforms and is passed on to WeightedRandom to
	 * place wizard clues. The first loop expands tags, the second adds more decoration, then two
	 * link passes resolve switch numbers before nulls are stripped.
	 */
	public ArrayList<Entity> Decorate(ArrayList<Integer> mainPath) {
		// INAC HAZ NOHAZ DECO
		for (Entity e : stasis) {
			// Only plain platforms still flagged as decorated and not wizard platforms are
			// expanded; most branches clear the flag so the second pass skips them.
			if (e instanceof Platform && !(e instanceof ActorPlatform) && ((Platform) e).isDecorated() && ((Platform) e).isWizard() ==false) {
				if (((Platform) e).getObject().equalsIgnoreCase("spikes")) {
					((Platform) e).setDecorated(false);
					// Up to 90 places two upright spikes above the platform; larger values place
					// two spikes rotated 180 below its top. With y 10 and height 1, upright spikes
					// sit at 13.6 and flipped ones at 10.8.
					if (((Platform) e).modifier <= 90) {
						addList.add(new Spikes(amygdala, e.bound.x,
								e.bound.y + e.bound.height * 3.6f, ((Platform) e).modifier,
								Biome.getBiome()));
						// Second spike sits half a width in, less 0.8: with x 20 and width 4 it
						// lands at 21.2.
						addList.add(new Spikes(amygdala, e.bound.x + e.bound.width / 2 - 0.8f,
								e.bound.y + e.bound.height * 3.6f, Biome.getBiome()));
					} else {
						addList.add(new Spikes(amygdala, e.bound.x,
								e.bound.y + e.bound.height * 0.8f, Biome.getBiome(), 180));
						addList.add(new Spikes(amygdala, e.bound.x + e.bound.width / 2 - 0.8f,
								e.bound.y + e.bound.height * 0.8f, Biome.getBiome(), 180));
					}
				} 
				else if (((Platform) e).getObject().equalsIgnoreCase("trapspike")) {
					((Platform) e).setDecorated(false);
					 // The trap spike sits 2 right of the platform edge, just above its top.
					 TrapSpike t = new TrapSpike(amygdala,
								e.bound.x + 2 , e.bound.y + e.bound.height * 1.1f,
								Biome.getBiome());
					 // In Hardcore mode the trigger's third argument is 5 with a 40% chance, else
					 // 2; outside Hardcore it is always 2.
					 int trig =2;
					 if (Amygdala.Hardcore)
					 trig = Math.random()<.4f?5:2;
					 else
						 trig = 2;
					 // The trigger is reachable only through t.linked and is not added to addList
					 // itself here.
					 t.linked = new Trigger(amygdala, e.bound.x + 2, e.bound.y + e.bound.height + 2, trig, 0.4f);
					 // Trigger z sits one below the platform's z; the chest, fire and trap
					 // branches in WeightedRandom do the same.
					 t.linked.z = e.z-1;
					addList.add(t);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("spikecover")) {
					((Platform) e).setDecorated(false);
					// Spike cover places both the upright and the flipped pair, four spikes in
					// all.
					addList.add(new Spikes(amygdala, e.bound.x,
							e.bound.y + e.bound.height * 3.6f, Biome.getBiome()));
					addList.add(new Spikes(amygdala, e.bound.x + e.bound.width / 2 - 0.8f,
							e.bound.y + e.bound.height * 3.6f, Biome.getBiome()));
					addList.add(new Spikes(amygdala, e.bound.x,
							e.bound.y + e.bound.height * 0.8f, Biome.getBiome(), 180));
					addList.add(new Spikes(amygdala, e.bound.x + e.bound.width / 2 - 0.8f,
							e.bound.y + e.bound.height * 0.8f, Biome.getBiome(), 180));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("sand")) {
					((Platform) e).setDecorated(false);
					// Two 2 by 1 sand patches, one at the left edge and one half a width in, 3.5
					// heights up.
					addList.add(new Quicksand(amygdala,
							new Rectangle(e.bound.x, e.bound.y + e.bound.height * 3.5f, 2, 1)));
					addList.add(new Quicksand(amygdala,
							new Rectangle(e.bound.x + e.bound.width / 2 - 0.8f, e.bound.y + e.bound.height * 3.5f, 2, 1)));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("lava")) {
					((Platform) e).setDecorated(false);
					addList.add(new StaticLava(amygdala,
							new Rectangle(e.bound.x, e.bound.y + e.bound.height * 3.5f, 2, 1)));
					addList.add(new StaticLava(amygdala,
							new Rectangle(e.bound.x + e.bound.width / 2 - 0.8f, e.bound.y + e.bound.height * 3.5f, 2, 1)));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("chest")) {
					((Platform) e).setDecorated(false);
					// Chest a third of the way across, two heights plus 2 above; its trigger takes
					// 0 as third argument where the jackpot chest takes 8.
					Chest c = new Chest(amygdala, e.bound.x + e.bound.width / 3,
							e.bound.y + e.bound.height * 2 + 2);
					c.linked = new Trigger(amygdala, e.bound.x + 2, e.bound.y + e.bound.height + 1.6f, 0, 0);
					addList.add(c);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("jackpotchest")) {
					((Platform) e).setDecorated(false);
					Chest c = new Chest(amygdala, e.bound.x + e.bound.width / 3,
							e.bound.y + e.bound.height * 2 + 2.1f, true);
					c.linked = new Trigger(amygdala, e.bound.x + 2, e.bound.y + e.bound.height + 1.6f, 8, 0);
					addList.add(c);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("gem")) {
					((Platform) e).setDecorated(false);
					// The gem's x is shifted by the platform's modifier, so a modifier of 1.5 puts
					// it at x plus 3.5.
					addList.add(new Coin(amygdala, e.bound.x + 2+((Platform) e).modifier, e.bound.y + e.bound.height + 3, true));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("crate")) {
					((Platform) e).setHazard(false);((Platform) e).setSpawnable(false);((Platform) e).setAnimate(false);
					addList.add(new LightCrate(amygdala, new Rectangle(e.bound.x + 2, e.bound.y + e.bound.height + 3.5f,2,2)));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("crates")) {
					((Platform) e).setHazard(false);((Platform) e).setSpawnable(false);((Platform) e).setAnimate(false);
					// The modifier, truncated, is the number of rows, each of two crates 2 apart
					// and rows 3.5 apart: modifier 3 gives six crates at heights plus 0, 3.5 and
					// 7.
					for (int i =0;i<(int)((Platform) e).modifier; i++){
						addList.add(new LightCrate(amygdala, new Rectangle(e.bound.x+.5f, e.bound.y + e.bound.height+i*3.5f, 1.5f, 1.5f)));
						addList.add(new LightCrate(amygdala, new Rectangle(e.bound.x+2.5f, e.bound.y + e.bound.height+i*3.5f, 1.5f, 1.5f)));
					}
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("redcrates")) {
					((Platform) e).setHazard(false);((Platform) e).setSpawnable(false);((Platform) e).setAnimate(false);
					for (int i =0;i<(int)((Platform) e).modifier; i++){
						// Red crate rows start at the platform's bottom y, not its top, and are 3
						// apart.
						addList.add(new RedCrate(amygdala, new Rectangle(e.bound.x+.5f, e.bound.y+3*i, 1.5f, 1.5f)));
						addList.add(new RedCrate(amygdala, new Rectangle(e.bound.x+2.5f, e.bound.y+3*i, 1.5f, 1.5f)));
					}
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("redcrate")) {
					((Platform) e).setHazard(false);((Platform) e).setSpawnable(false);((Platform) e).setAnimate(false);
					addList.add(new RedCrate(amygdala,
							new Rectangle(e.bound.x + 2, e.bound.y + e.bound.height + 3.5f, 2, 2)));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("pumpkin")) {
					((Platform) e).setHazard(false);((Platform) e).setSpawnable(false);((Platform) e).setAnimate(false);
					addList.add(new Pumpkin(amygdala,
							new Rectangle(e.bound.x + 2, e.bound.y + e.bound.height + 3.5f, 2, 2)));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("present")) {
					((Platform) e).setHazard(false);((Platform) e).setSpawnable(false);((Platform) e).setAnimate(false);
					addList.add(new Present(amygdala,
							new Rectangle(e.bound.x + 2, e.bound.y + e.bound.height + 3.5f, 2, 2)));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("key")) {
					((Platform) e).setHazard(false);((Platform) e).setSpawnable(false);((Platform) e).setAnimate(false);
					// Key block is smaller than the other items, 0.75 square.
					addList.add(new KeyBlock(amygdala,
							new Rectangle(e.bound.x + 2, e.bound.y + e.bound.height + 3.5f, .75f, .75f)));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("prism")) {
					((Platform) e).setHazard(false);((Platform) e).setSpawnable(false);((Platform) e).setAnimate(false);
					addList.add(new Prism(amygdala,
							new Rectangle(e.bound.x + 2, e.bound.y + e.bound.height + 3.5f, 2, 2)));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("fire")) {
					((Platform) e).setDecorated(false);
					// MathUtils.random with int bounds yields 0, 1 or 2, so the jet lands on one
					// of three whole offsets. The trigger's last argument comes from the modifier.
					FireJet f = new FireJet(amygdala, e.bound.x + MathUtils.random(0, 2),
							e.bound.y + e.bound.height * 3f, 0, 0,0);
					Trigger tre = new Trigger(amygdala, e.bound.x + 2, e.bound.y + 1.2f, 4, ((Platform)e).modifier);
					// The jet is tied to its trigger through the trigger's identifier; the link
					// pass later also compares this same number with pad and wheel links.
					f.linked = tre.identifier;
					addList.add(tre);
					addList.add(f);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("arctimed")) {
					((Platform) e).setDecorated(false);
					// Timed arc rod: its boolean argument is true unless the modifier is -1, and
					// the trigger's end value comes from modifierTwo.
					ArcRod s = new ArcRod(amygdala, e.bound.x + e.bound.width/4, e.bound.y + 3.1f, 2, 0,((Platform)e).modifier!=-1,17);
					Trigger tr = new Trigger(amygdala, e.bound.x + 2, e.bound.y + 1.2f, 4, 0);
					tr.end = ((Platform)e).modifierTwo;
					s.linked = tr.identifier;
					addList.add(tr);
					addList.add(s);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("fireball")) {
					((Platform) e).setDecorated(false);
					// Same layout as "fire" except the jet's fourth argument is 2 instead of 0.
					FireJet f = new FireJet(amygdala, e.bound.x + MathUtils.random(0, 2),
							e.bound.y + e.bound.height * 3f, 0, 2, 0);
					Trigger tre = new Trigger(amygdala, e.bound.x + 2, e.bound.y + 1.2f, 4, ((Platform)e).modifier);
					f.linked = tre.identifier;
					addList.add(tre);
					addList.add(f);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("boulderL")) {
					((Platform) e).setDecorated(false);
					// Boulder spawner on the platform with its trigger two widths to the left; the
					// right-hand variant mirrors both the flag and the trigger side. The modifier
					// is truncated to an int.
					BoulderSpawner f = new BoulderSpawner(amygdala,
							new Rectangle(e.bound.x, e.bound.y + e.bound.height * 3f, 1, 1), null, true,(int) ((Platform)e).modifier);
					f.linked = new Trigger(amygdala, e.bound.x - e.bound.width*2, e.bound.y + 5, 7, .1f);
					addList.add(f);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("boulderR")) {
					((Platform) e).setDecorated(false);
					BoulderSpawner f = new BoulderSpawner(amygdala,
							new Rectangle(e.bound.x, e.bound.y + e.bound.height * 3f, 1, 1), null, false,(int) ((Platform)e).modifier);
					f.linked = new Trigger(amygdala, e.bound.x + e.bound.width*2, e.bound.y + 5, 7, .1f);
					addList.add(f);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("pad")) {
					((Platform) e).setDecorated(false);
					// The pad's delay is replaced only when modifierTwo is non-zero. padLink, the
					// truncated modifier, is the number doors, jets, rods, spawners and moving
					// parts match against later.
					PressurePad p = new PressurePad(amygdala, e.bound.x + e.bound.width / 4,
							e.bound.y + e.bound.height * 2.5f);
					if(((Platform) e).modifierTwo!=0)p.delay = ((Platform) e).modifierTwo;
					p.padLink = (int) ((Platform) e).modifier;
					addList.add(p);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("wheel")) {
					((Platform) e).setDecorated(false);
					// Wheel counterpart of the pad: wheelLink is the truncated modifier and joins
					// the same matching.
					ChargeWheel p = new ChargeWheel(amygdala, e.bound.x + e.bound.width / 4,
							e.bound.y + e.bound.height * 2f);
					p.wheelLink = (int) ((Platform) e).modifier;
					addList.add(p);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("sidefire")) {
					((Platform) e).setDecorated(false);
					// Side jet placement by angle: -90 adds 0.75 widths to x, 90 subtracts 0.3
					// widths, and both add 2.2 heights to y; any other angle keeps the platform's
					// corner. With width 4 and height 1, angle 90 gives x minus 1.2 and y plus
					// 2.2.
					FireJet f = new FireJet(amygdala,
							e.bound.x + (((Platform) e).modifier == -90 ? e.bound.width * 0.75f
									: ((Platform) e).modifier == 90 ? -e.bound.width * 0.3f : 0),
							e.bound.y + (((Platform) e).modifier == 90 ? e.bound.height * 2.2f
									: ((Platform) e).modifier == -90 ? e.bound.height * 2.2f : 0),
							((Platform) e).modifier, 0, 0);
					// The trigger's last argument is a random value in [0, 2), so side jets fall
					// out of step with each other.
					Trigger tri = new Trigger(amygdala, e.bound.x + 2, e.bound.y + 1f, 4, (float) Math.random()*2);
					f.linked = tri.identifier;
					addList.add(f);
					addList.add(tri);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("sidefireball")) {
					((Platform) e).setDecorated(false);
					FireJet f = new FireJet(amygdala,
							e.bound.x + (((Platform) e).modifier == -90 ? e.bound.width * 0.75f
									: ((Platform) e).modifier == 90 ? -e.bound.width * 0.3f : 0),
							e.bound.y + (((Platform) e).modifier == 90 ? e.bound.height * 2.2f
									: ((Platform) e).modifier == -90 ? e.bound.height * 2.2f : 0),
							((Platform) e).modifier, 2, 0);
					Trigger tri = new Trigger(amygdala, e.bound.x + 2, e.bound.y + 1f, 4, (float) Math.random()*2);
					f.linked = tri.identifier;
					addList.add(f);
					addList.add(tri);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("underfire")) {
					((Platform) e).setDecorated(false);
					// Jet placed just above the platform's bottom edge with the modifier as its
					// angle.
					FireJet f = new FireJet(amygdala, e.bound.x + e.bound.width / 4, e.bound.y + 0.4f,
							((Platform) e).modifier, 0, 0);
					Trigger trc = new Trigger(amygdala, e.bound.x + 2, e.bound.y, 4, (float) Math.random()*2);
					f.linked = trc.identifier;
					addList.add(trc);
					addList.add(f);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("underfireball")) {
					((Platform) e).setDecorated(false);
					FireJet f = new FireJet(amygdala, e.bound.x + e.bound.width / 4, e.bound.y + 0.4f,
							((Platform) e).modifier, 2, 0);
					Trigger trc = new Trigger(amygdala, e.bound.x + 2, e.bound.y, 4, (float) Math.random()*2);
					f.linked = trc.identifier;
					addList.add(trc);
					addList.add(f);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("underfirepad")) {
					((Platform) e).setDecorated(false);
					// Pad-driven jets get no trigger; the truncated modifier goes into the last
					// constructor slot, the one firesand fills with a trigger identifier.
					FireJet f = new FireJet(amygdala, e.bound.x + e.bound.width / 4, e.bound.y + 0.4f,
							180, 1, (int) ((Platform) e).modifier);
					addList.add(f);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("firepad")) {
					((Platform) e).setDecorated(false);
					FireJet f = new FireJet(amygdala, e.bound.x + e.bound.width / 4, e.bound.y + e.bound.height * 3f,
							0, 1, (int) ((Platform) e).modifier);
					addList.add(f);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("lavaspawnerL")) {
					((Platform) e).setDecorated(false);
					// A non-zero modifier makes the spawner's link the modifier itself, resolved
					// to pads and wheels later; zero gives a self-timed spawner with its own
					// trigger whose end is modifierTwo. The vector aims lava left; the right-hand
					// variant aims it right.
					if (((Platform) e).modifier!=0){
						LavaSpawner s = new LavaSpawner(amygdala, e.bound.x + e.bound.width / 4, e.bound.y + e.bound.height * 3f,1, 10,new Vector2(-2.15f,0.5f));
						s.linked = (int) ((Platform) e).modifier;
						addList.add(s);
					}
					else 
					{
						LavaSpawner s = new LavaSpawner(amygdala, e.bound.x + e.bound.width / 4, e.bound.y + e.bound.height * 3f,2, 10,new Vector2(-2.15f,0.5f));
						Trigger tr = new Trigger(amygdala, e.bound.x + 2, e.bound.y + 1.2f, 4, ((Platform)e).modifier);
						tr.end = ((Platform)e).modifierTwo;
						s.linked = tr.identifier;
						addList.add(tr);
						addList.add(s);
					}
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("lavaspawnerR")) {
					((Platform) e).setDecorated(false);
					if (((Platform) e).modifier!=0){
						LavaSpawner s = new LavaSpawner(amygdala, e.bound.x + e.bound.width / 4, e.bound.y + e.bound.height * 3.05f,1, 10,new Vector2(2.15f,0.5f));
						s.linked = (int) ((Platform) e).modifier;
						addList.add(s);
					}
					else 
					{
						LavaSpawner s = new LavaSpawner(amygdala, e.bound.x + e.bound.width / 4, e.bound.y + e.bound.height * 3.05f,2, 10,new Vector2(2.15f,0.5f));
						Trigger tr = new Trigger(amygdala, e.bound.x + 2, e.bound.y + 1.2f, 4, ((Platform)e).modifier);
						tr.end = ((Platform)e).modifierTwo;
						s.linked = tr.identifier;
						addList.add(tr);
						addList.add(s);
					}
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("lavaspawner")) {
					((Platform) e).setDecorated(false);
					// Here modifierTwo picks the mode: non-zero gives an upward spawner with a
					// trigger using modifier and modifierTwo, zero gives a plain one 3.1 above the
					// platform's bottom with no trigger.
					if (((Platform) e).modifierTwo!=0){
						LavaSpawner s = new LavaSpawner(amygdala, e.bound.x + e.bound.width / 4, e.bound.y + e.bound.height * 3.05f,3, 10,new Vector2(0,1));
						Trigger tr = new Trigger(amygdala, e.bound.x + 2, e.bound.y + 1.2f, 4, ((Platform)e).modifier);
						tr.end = ((Platform)e).modifierTwo;
						s.linked = tr.identifier;
						addList.add(tr);
						addList.add(s);
					}
					else 
					{
						LavaSpawner s = new LavaSpawner(amygdala, e.bound.x + e.bound.width / 4, e.bound.y + 3.1f,0, 10,new Vector2(0,0));
						addList.add(s);
					}
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("firepadtwo")) {
					((Platform) e).setDecorated(false);
					FireJet f = new FireJet(amygdala, e.bound.x + e.bound.width / 4, e.bound.y + e.bound.height * 3.05f,
							0, 1, (int) ((Platform) e).modifier);
					addList.add(f);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("firesand")) {
					((Platform) e).setDecorated(false);
					addList.add(new Quicksand(amygdala,
							new Rectangle(e.bound.x, e.bound.y + e.bound.height * 3.5f, 2, 1)));
					addList.add(new Quicksand(amygdala,
							new Rectangle(e.bound.x + e.bound.width / 2 - 0.8f, e.bound.y + e.bound.height * 3.5f, 2, 1)));
					// The trigger is built first so its identifier can be passed to the jet's
					// constructor; the jet is then set to z -1.5.
					Trigger trv = new Trigger(amygdala, e.bound.x+2, e.bound.y + 1f, 4, ((Platform)e).modifier);
					FireJet f = new FireJet(amygdala, e.bound.x + MathUtils.random(0, 2),
							e.bound.y + e.bound.height * 3f, 0, 0,trv.identifier);f.z = -1.5f;
					addList.add(trv);
					addList.add(f);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("fireballsand")) {
					((Platform) e).setDecorated(false);
					addList.add(new Quicksand(amygdala,
							new Rectangle(e.bound.x, e.bound.y + e.bound.height * 3.5f, 2, 1)));
					addList.add(new Quicksand(amygdala,
							new Rectangle(e.bound.x + e.bound.width / 2 - 0.8f, e.bound.y + e.bound.height * 3.5f, 2, 1)));
					Trigger trv = new Trigger(amygdala, e.bound.x+2, e.bound.y + 1f, 4, ((Platform)e).modifier);
					FireJet f = new FireJet(amygdala, e.bound.x + MathUtils.random(0, 2),
							e.bound.y + e.bound.height * 3f, 0, 2,trv.identifier);f.z = -1.5f;
					addList.add(trv);
					addList.add(f);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("spikeballY")) {
					((Platform) e).setDecorated(false);
					addList.add(new SpikeBall(amygdala, e.bound.x, e.bound.y + e.bound.height * 2f));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("spikeballX")) {
					((Platform) e).setDecorated(false);
					// The X variant passes 1 and the modifier as extra arguments and sits 4.5
					// heights up instead of 2.
					addList.add(new SpikeBall(amygdala, e.bound.x, e.bound.y + e.bound.height * 4.5f,1,((Platform) e).modifier));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("wizSpikes")) {
					((Platform) e).setDecorated(false);
					// Two trap spikes share a single trigger, which, unlike the trapspike branch,
					// is also added to addList; two flipped spikes are placed below them.
					TrapSpike t = new TrapSpike(amygdala, e.bound.x, e.bound.y + e.bound.height,Biome.getBiome());
					TrapSpike tt = new TrapSpike(amygdala, e.bound.x + e.bound.width/2 - 0.8f, e.bound.y + e.bound.height,Biome.getBiome());
					t.linked = new Trigger(amygdala, e.bound.x + 1.5f, e.bound.y + e.bound.height+1.2f, 6, 0);
					tt.linked = t.linked;
					addList.add(t.linked);
					addList.add(t);
					addList.add(tt);
					addList.add(new Spikes(amygdala, e.bound.x, e.bound.y + e.bound.height * 0.8f, Biome.getBiome(), 180));
					addList.add(new Spikes(amygdala, e.bound.x + e.bound.width / 2 - 0.8f, e.bound.y + e.bound.height * 0.8f, Biome.getBiome(), 180));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("spikesandballs")) {
					((Platform) e).setDecorated(false);
					addList.add(new Spikes(amygdala, e.bound.x,
							e.bound.y + e.bound.height * 3.6f, Biome.getBiome()));
					addList.add(new Spikes(amygdala, e.bound.x + e.bound.width / 2 - 0.8f,
							e.bound.y + e.bound.height * 3.6f, Biome.getBiome()));
					addList.add(new SpikeBall(amygdala, e.bound.x, e.bound.y + e.bound.height * 3f));
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("door")) {
					((Platform) e).setDecorated(false);
					// The door stores the truncated modifier as its link and is matched to pads
					// and wheels after this loop.
					Door d = new Door(amygdala, e.bound.x + 2, e.bound.y + 6, true, 4,(int) ((Platform) e).modifier);
					addList.add(d);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("arcrod")) {
					((Platform) e).setDecorated(false);
					// Random arc rod: its last-but-one flag is true half the time.
					ArcRod s = new ArcRod(amygdala, e.bound.x + e.bound.width/4, e.bound.y + 3.1f, 1, (int) ((Platform) e).modifier,Math.random()<.5,16);
					addList.add(s);
				}
				else if (((Platform) e).getObject().equalsIgnoreCase("siderod")) {
					((Platform) e).setDecorated(false);
					// Side rod offset by direction: 1 adds 0.65 widths, -1 subtracts 0.2 widths,
					// and the flag is true only for -1.
					ArcRod s = new ArcRod(amygdala, e.bound.x + (((Platform) e).modifier == 1 ? e.bound.width * 0.65f
							: ((Platform) e).modifier == -1 ? -e.bound.width * 0.2f : 0), e.bound.y + 3.2f, 2, 0,((Platform) e).modifier == -1,11);
					Trigger tr = new Trigger(amygdala, e.bound.x + 2, e.bound.y + 1.2f, 4, 0);
					tr.end = ((Platform)e).modifierTwo;
					s.linked = tr.identifier;
					addList.add(tr);
					addList.add(s);
				}
				//DECORATE
				if (((Platform) e).getObject().equalsIgnoreCase("nothing")) {
					if (((Platform) e).isHazard()){
						// Candidates are placed from a base point 1.8 heights above the platform's
						// bottom.
						addList.addAll(WeightedRandom(inAnimateList, e.bound.x, e.bound.y + (e.bound.height * 1.8f), e, mainPath));
					}
					else 
						addList.addAll(WeightedRandom(noHazardList, e.bound.x, e.bound.y + (e.bound.height * 1.8f), e, mainPath));
				}
				else{
					if (!((Platform) e).isHazard())
						addList.addAll(WeightedRandom(decoList, e.bound.x, e.bound.y + (e.bound.height * 1.8f), e, mainPath));
				}
			}
		}
		// From here WeightedRandom shifts placements left, so a platform decorated in both passes
		// gets one item on each side.
		secondPass = true;
		// This pass checks only the Platform type and the decorated flag, so actor and wizard
		// platforms still flagged also get a decoration draw; branches that cleared the flag are
		// skipped.
		for (Entity en : stasis){
			if (en instanceof Platform && ((Platform) en).isDecorated()){
				addList.addAll(WeightedRandom(decoList, en.bound.x, en.bound.y + (en.bound.height * 1.8f),en,mainPath));
			}
		}
		// Link pass over new entities: each jet, door, rod or lava spawner collects the
		// identifiers of every new pad whose padLink or wheel whose wheelLink equals its linked
		// value, so several switches can drive one entity.
		for (Entity en : addList){
			// Jets have no zero check here, so a jet whose linked is 0 collects any pad or wheel
			// whose link is also 0.
			if (en instanceof FireJet){
				for (Entity enn : addList){
					if (enn instanceof PressurePad){
						if (((PressurePad)enn).padLink == ((FireJet) en).linked){
							((FireJet) en).links.add(((PressurePad)enn).identifier);
						}
					}
					else if (enn instanceof ChargeWheel){
						if (((ChargeWheel)enn).wheelLink == ((FireJet) en).linked){
							((FireJet) en).links.add(((ChargeWheel)enn).identifier);
						}
					}
				}
			}
			else if (en instanceof Door){
				if (((Door) en).linked != 0){
				for (Entity n : addList){
					if (n instanceof PressurePad){
						if (((PressurePad)n).padLink == ((Door) en).linked){
							((Door) en).links.add(((PressurePad)n).identifier);
						}
					}
					else if (n instanceof ChargeWheel){
						if (((ChargeWheel)n).wheelLink == ((Door) en).linked){
							((Door) en).links.add(((ChargeWheel)n).identifier);
						}
					}
				}
				}
			}
			else if (en instanceof ArcRod) {
				if (((ArcRod) en).linked != 0) {
					for (Entity n : addList) {
						if (n instanceof PressurePad) {
							if (((PressurePad) n).padLink == ((ArcRod) en).linked) {
								((ArcRod) en).links.add(((PressurePad) n).identifier);
							}
						} else if (n instanceof ChargeWheel) {
							if (((ChargeWheel) n).wheelLink == ((ArcRod) en).linked) {
								((ArcRod) en).links.add(((ChargeWheel) n).identifier);
							}
						}
					}
				}
			}
			else if (en instanceof LavaSpawner) {
				if (((LavaSpawner) en).linked != 0) {
					for (Entity n : addList) {
						if (n instanceof PressurePad) {
							if (((PressurePad) n).padLink == ((LavaSpawner) en).linked) {
								((LavaSpawner) en).links.add(((PressurePad) n).identifier);
							}
						} else if (n instanceof ChargeWheel) {
							if (((ChargeWheel) n).wheelLink == ((LavaSpawner) en).linked) {
								((LavaSpawner) en).links.add(((ChargeWheel) n).identifier);
							}
						}
					}
				}
			}
		}
		// Same matching for entities that came with the level, against pads and wheels created in
		// this run only; switches already in the level list are not searched.
		for (Entity en : stasis){
			if (en instanceof MovingPlatform) {
				if (((MovingPlatform) en).linked != 0) {
					for (Entity n : addList) {
						if (n instanceof PressurePad) {
							if (((PressurePad) n).padLink == ((MovingPlatform) en).linked) {
								((MovingPlatform) en).links.add(((PressurePad) n).identifier);
							}
						} else if (n instanceof ChargeWheel) {
							if (((ChargeWheel) n).wheelLink == ((MovingPlatform) en).linked) {
								((MovingPlatform) en).links.add(((ChargeWheel) n).identifier);
							}
						}
					}
				}
			} else if (en instanceof RotatingPlatform) {
				if (((RotatingPlatform) en).linked != 0) {
					for (Entity n : addList) {
						if (n instanceof PressurePad) {
							if (((PressurePad) n).padLink == ((RotatingPlatform) en).linked) {
								((RotatingPlatform) en).links.add(((PressurePad) n).identifier);
							}
						} else if (n instanceof ChargeWheel) {
							if (((ChargeWheel) n).wheelLink == ((RotatingPlatform) en).linked) {
								((RotatingPlatform) en).links.add(((ChargeWheel) n).identifier);
							}
						}
					}
				}
			} else if (en instanceof RotatingLauncher) {
				if (((RotatingLauncher) en).linked != 0) {
					for (Entity n : addList) {
						if (n instanceof PressurePad) {
							if (((PressurePad) n).padLink == ((RotatingLauncher) en).linked) {
								((RotatingLauncher) en).links.add(((PressurePad) n).identifier);
							}
						} else if (n instanceof ChargeWheel) {
							if (((ChargeWheel) n).wheelLink == ((RotatingLauncher) en).linked) {
								((RotatingLauncher) en).links.add(((ChargeWheel) n).identifier);
							}
						}
					}
				}
			} else if (en instanceof Door) {
				if (((Door) en).linked != 0) {
					for (Entity n : addList) {
						if (n instanceof PressurePad) {
							if (((PressurePad) n).padLink == ((Door) en).linked) {
								((Door) en).links.add(((PressurePad) n).identifier);
							}
						} else if (n instanceof ChargeWheel) {
							if (((ChargeWheel) n).wheelLink == ((Door) en).linked) {
								((Door) en).links.add(((ChargeWheel) n).identifier);
							}
						}
					}
				}
			} else if (en instanceof ArcRod) {
				if (((ArcRod) en).linked != 0) {
					for (Entity n : addList) {
						if (n instanceof PressurePad) {
							if (((PressurePad) n).padLink == ((ArcRod) en).linked) {
								((ArcRod) en).links.add(((PressurePad) n).identifier);
							}
						} else if (n instanceof ChargeWheel) {
							if (((ChargeWheel) n).wheelLink == ((ArcRod) en).linked) {
								((ArcRod) en).links.add(((ChargeWheel) n).identifier);
							}
						}
					}
				}
			}
		}
		// removeAll with a one-null list drops every null entry from addList, however many there
		// are.
		ArrayList<Entity> nullList = new ArrayList<Entity>();
		nullList.add(null);
		addList.removeAll(nullList);
		nullList=null;
		// Returns the addList field itself, not a copy, so later calls keep appending to it and
		// dispose empties it.
		return addList;
	}

	/**
	 * Weighted roulette pick from the pool, placed at x, y relative to platform en. Candidates are
	 * shuffled, a point is drawn in [0, sum of weights), and the first entry whose running total
	 * passes it wins. With weights 5, 3, 2 and a draw of 6.4, the first entry fails (6.4 ≥ 5),
	 * upTo becomes 5, and the second wins (6.4 < 8). Returns zero, one or two entities and may
	 * retag or flag en, which must be a Platform for most branches.
	 */
	public ArrayList<Entity> WeightedRandom(ArrayList<Entity> ent, float x, float y, Entity en,ArrayList<Integer> mainPath) {
		// Shuffles the shared pool in place, so its order changes for every later call too.
		Collections.shuffle(ent);
		ArrayList<Entity> ran = new ArrayList<Entity>();
		float sum = getWeightSums(ent);
		float selected = new Random().nextFloat() * sum;
		float upTo = 0;boolean pathed = false;
		for (Entity e : ent) {
			// Entries with weight 0 or less never win and do not advance upTo.
			if (e.getWeight(Biome.getBiome()) <= 0) continue;
			if (e instanceof Grass) {
				// below the threshold only main-path platforms get something: a wizard clue
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					if (mainPath.contains(en.s_id)){if (!pathed){WizClue s =secondPass?new WizClue(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + 0.1f,en.getEntityId()):new WizClue(amygdala, x + MathUtils.random(0.5f, 2f), y + 0.1f,en.getEntityId());
					ran.add(s);pathed=true;}
					return ran;}
				}
				else if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					// Second-pass items go 0.5 to 1.6 left of x, first-pass items 0.5 to 2 right:
					// with x 10 that is 8.4–9.5 or 10.5–12.
					Grass s =secondPass?new Grass(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + 0.2f,en.getEntityId()):new Grass(amygdala, x + MathUtils.random(0.5f, 2f), y + 0.2f,en.getEntityId());
					ran.add(s);
					return ran;
				}
			} else if (e instanceof GlowingMushroom) {
				// The draw falls in a fixed 10-unit clue band at the start of this entry. Only
				// main-path platforms get a wizard clue; others fall through and the loop moves on
				// to the next entry.
				if (selected < (upTo + 10f)) {
					if (mainPath.contains(en.s_id)){if (!pathed){WizClue s =secondPass?new WizClue(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + 0.1f,en.getEntityId()):new WizClue(amygdala, x + MathUtils.random(0.5f, 2f), y + 0.1f,en.getEntityId());
					ran.add(s);pathed=true;}
					return ran;}
				}
				else if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					GlowingMushroom s =secondPass?new GlowingMushroom(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + e.bound.height)
							:new GlowingMushroom(amygdala, x + MathUtils.random(0.5f,2f), y + e.bound.height);
					ran.add(s);
					return ran;
				}
			}else if (e instanceof SwampDecoration) {
				// Biome decorations below use a 14-unit clue band in the same way; their
				// decoration needs a weight above 14 to appear.
				if (selected < (upTo + 14f)) {
					if (mainPath.contains(en.s_id)){if (!pathed){WizClue s =secondPass?new WizClue(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + 0.1f,en.getEntityId()):new WizClue(amygdala, x + MathUtils.random(0.5f, 2f), y + 0.1f,en.getEntityId());
					ran.add(s);pathed=true;}
					return ran;}
				}
				else if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					SwampDecoration s =secondPass?new SwampDecoration(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + 0.15f,en.getEntityId())
							:new SwampDecoration(amygdala, x + MathUtils.random(0.5f, 2f), y + 0.15f,en.getEntityId());
					ran.add(s);
					return ran;
				}
			}else if (e instanceof ForestDecoration) {
				if (selected < (upTo + 14f)) {
					if (mainPath.contains(en.s_id)){if (!pathed){WizClue s =secondPass?new WizClue(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + 0.1f,en.getEntityId()):new WizClue(amygdala, x + MathUtils.random(0.5f, 2f), y + 0.1f,en.getEntityId());
					ran.add(s);pathed=true;}
					return ran;}
				}
				else if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					ForestDecoration s =secondPass?new ForestDecoration(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + 0.15f,en.getEntityId())
							:new ForestDecoration(amygdala, x + MathUtils.random(0.5f, 2f), y + 0.15f,en.getEntityId());
					ran.add(s);
					return ran;
				}
			}else if (e instanceof FalloutDecoration) {
				if (selected < (upTo + 14f)) {
					if (mainPath.contains(en.s_id)){if (!pathed){WizClue s =secondPass?new WizClue(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + 0.1f,en.getEntityId()):new WizClue(amygdala, x + MathUtils.random(0.5f, 2f), y + 0.1f,en.getEntityId());
					ran.add(s);pathed=true;}
					return ran;}
				}
				else if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					FalloutDecoration s =secondPass?new FalloutDecoration(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + 0.05f,en.getEntityId())
							:new FalloutDecoration(amygdala, x + MathUtils.random(0.5f, 2f), y + 0.05f,en.getEntityId());
					ran.add(s);
					return ran;
				}
			}else if (e instanceof CaveDecoration) {
				if (selected < (upTo + 14f)) {
					if (mainPath.contains(en.s_id)){if (!pathed){WizClue s =secondPass?new WizClue(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + 0.1f,en.getEntityId()):new WizClue(amygdala, x + MathUtils.random(0.5f, 2f), y + 0.1f,en.getEntityId());
					ran.add(s);pathed=true;}
					return ran;}
				}
				else if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					CaveDecoration s =secondPass?new CaveDecoration(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + 0.15f,en.getEntityId())
							:new CaveDecoration(amygdala, x + MathUtils.random(0.5f, 2f), y + 0.15f,en.getEntityId());
					ran.add(s);
					return ran;
				}
			}else if (e instanceof RuralDecoration) {
				if (selected < (upTo + 14f)) {
					if (mainPath.contains(en.s_id)){if (!pathed){WizClue s =secondPass?new WizClue(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + 0.1f,en.getEntityId()):new WizClue(amygdala, x + MathUtils.random(0.5f, 2f), y + 0.1f,en.getEntityId());
					ran.add(s);pathed=true;}
					return ran;}
				}
				else if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					RuralDecoration s =secondPass?new RuralDecoration(amygdala, x + MathUtils.random(-1.6f, -0.5f), y + 0.15f,en.getEntityId())
							:new RuralDecoration(amygdala, x + MathUtils.random(0.5f, 2f), y + 0.15f,en.getEntityId());
					ran.add(s);
					return ran;
				}
			}else if (e instanceof BranchSpawner) {
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
				// Branch spawner sits 12 above the base point and a fifth of the platform width
				// in. It is dropped if any entity, new or in the level, lies higher by at most 12
				// with an x difference under 4; the x test is signed, so anything to the left
				// counts.
				BranchSpawner c = new BranchSpawner(amygdala, x + en.bound.width / 5, y + 12);
				boolean valid = true;
				for (Entity enn : addList){
					if (enn.bound.y>c.bound.y){
						if (enn.bound.y-c.bound.y<=12 && (enn.bound.x-c.bound.x)<4)
							valid = false;
					}
				}
				for (Entity enn : stasis){
					if (enn.bound.y>c.bound.y){
						if (enn.bound.y-c.bound.y<=12 && (enn.bound.x-c.bound.x)<4)
							valid = false;
					}
				}
				if (valid)
				ran.add(c);
				// Returns after a rejected spawner too, so no other entry is tried for this
				// platform.
				return ran;
				}
			}else if (e instanceof Coin) {
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					Coin s = new Coin(amygdala, x + MathUtils.random(0, 2), y + 3, true);
					ran.add(s);
					((Platform) en).setObject("gem");
					return ran;
				}
			} else if (e instanceof ArcRod) {
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					ArcRod s = new ArcRod(amygdala, x + MathUtils.random(0f, 4f), y + 1.5f, 0, 0);
					ran.add(s);
					((Platform) en).setObject("arcrod");
					return ran;
				}
			} else if (e instanceof LavaSpawner) {
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					LavaSpawner s = new LavaSpawner(amygdala, x + MathUtils.random(0f, 4f), y + 1.5f, 0, 10,new Vector2(0,0));
					ran.add(s);
					((Platform) en).setObject("lavaspawner");
					return ran;
				}
			} else if (e instanceof Chest) {
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					boolean valid = true;
					// A chest is refused within 35 units of any chest in addList or the level, or
					// within 20 of the level start; a refused chest ends the call with an empty
					// list.
					Chest c = new Chest(amygdala, x + en.bound.width / 3, y + 2);
					for (Entity enn : addList){
						if (enn instanceof Chest)
							if (new Vector2(c.bound.x, c.bound.y).dst(new Vector2(enn.bound.x, enn.bound.y))<=35)
								valid = false;
					}
					for (Entity enn : stasis){
						if (enn instanceof Chest)
							if (new Vector2(c.bound.x, c.bound.y).dst(new Vector2(enn.bound.x, enn.bound.y))<=35)
								valid = false;
					}
					if (new Vector2(c.bound.x, c.bound.y).dst(amygdala.levelstart)<20)
						valid = false;
					if (valid){
					c.linked = new Trigger(amygdala, x + 2.1f, y + 1.2f, 0, 0);
					c.linked.z = en.z - 1;
					ran.add(c);
					((Platform) en).setObject("chest");
					return ran;
					}
					return ran;
				}
			} else if (e instanceof FireJet) {
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					// Fire jet with a trigger whose type follows the same Hardcore rule as in
					// Decorate; both the jet and the trigger are returned.
					FireJet f = new FireJet(amygdala, x + MathUtils.random(0, 2), y + 0.9f, 0);
					int trig =2;
					 if (Amygdala.Hardcore)
					 trig = Math.random()<.4f?5:2;
					 else
						 trig = 2;
					Trigger tr = new Trigger(amygdala, x + 2.1f, y + 1.3f, trig, 0.5f);
					f.linked = tr.identifier;tr.z = en.z - 1;
					ran.add(f);
					ran.add(tr);
					((Platform) en).setObject("fire");
					return ran;
				}
			}else if (e instanceof TrapSpike) {
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					TrapSpike t = new TrapSpike(amygdala,
							x + 2 , y - 0.5f,
							Biome.getBiome());
					int trig =2;
					 if (Amygdala.Hardcore)
					 trig = Math.random()<.4f?5:2;
					 else
						 trig = 2;
					 t.linked = new Trigger(amygdala, x + 2.1f, y + 1.3f, trig, 0.4f);
					 t.linked.z = en.z-1;
					ran.add(t);
					((Platform) en).setObject("spike");
					return ran;
				}
			} else if (e instanceof Quicksand) {
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					Quicksand s = new Quicksand(amygdala,
							new Rectangle(x + MathUtils.random(0, 2), y + 3.5f, 2, 2));
					ran.add(s);
					((Platform) en).setDecorated(false);
					((Platform) en).setObject("sand");
					return ran;
				}
			} else if (e instanceof LightCrate) {
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					LightCrate c = new LightCrate(amygdala,
							new Rectangle(x + MathUtils.random(0f, 2f), y + 4, 1.5f, 1.5f));
					ran.add(c);
					((Platform) en).setObject("crate");
					((Platform) en).setSpawnable(false);
					return ran;
				}
			} else if (e instanceof RedCrate) {
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					RedCrate c = new RedCrate(amygdala,
							new Rectangle(x + MathUtils.random(0f, 2f), y + 4, 1.5f, 1.5f));
					ran.add(c);
					((Platform) en).setObject("redcrate");
					((Platform) en).setSpawnable(false);
					return ran;
				}
			} else if (e instanceof Pumpkin) {
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					Pumpkin c = new Pumpkin(amygdala,
							new Rectangle(x + MathUtils.random(0f, 2f), y + 4, 1.5f, 1.5f));
					ran.add(c);
					((Platform) en).setObject("pumpkin");
					((Platform) en).setSpawnable(false);
					return ran;
				}
			} else if (e instanceof Present) {
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					Present c = new Present(amygdala,
							new Rectangle(x + MathUtils.random(0f, 2f), y + 4, 1.5f, 1.5f));
					ran.add(c);
					((Platform) en).setObject("present");
					((Platform) en).setSpawnable(false);
					return ran;
				}
			} else if (e instanceof Prism) {
				if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
					Prism c = new Prism(amygdala,
							new Rectangle(x + MathUtils.random(0f, 2f), y + 4, 1.5f, 1.5f));
					ran.add(c);
					((Platform) en).setObject("prism");
					((Platform) en).setSpawnable(false);
					return ran;
				}
			} else if (e instanceof FallingPlatform) {
				// Replacement branches queue the original platform in removeList and return a
				// hazard-flagged substitute on the same spot, clearing decorated so the second
				// pass ignores it.
				if (en instanceof Platform) {
					if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
						removeList.add(en);
						FallingPlatform s = new FallingPlatform(amygdala,
								new Rectangle(x + 2, y + 0.2f, 4, 0.5f),
								cracked.get(Biome.getBiome()), new Trigger(amygdala, x + 2.1f, y + 1, 3, 1.5f),1f);
						s.setHazard(true);
						ran.clear();
						ran.add(s);
						((Platform) en).setDecorated(false);
						return ran;
					}
				}
			}else if (e instanceof IcePlatform) {
				if (en instanceof Platform) {
					if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
						// Ice is refused if any climbable entity within 3 units has its centre
						// above the new ice's centre; a refusal ends the call with nothing queued.
						boolean valid = true;
						IcePlatform c = new IcePlatform(amygdala, x + 2, y + 0.2f);
						for (Entity enn : stasis){
							if (enn instanceof Climable && new Vector2(c.bound.x, c.bound.y).dst(new Vector2(enn.bound.x, enn.bound.y))<=3)
								if (enn.bound.y+enn.bound.height/2>c.bound.y+c.bound.height/2)
								valid = false;
						}
						if (valid){
						removeList.add(en);
						c.setHazard(true);
						ran.add(c);
						((Platform) en).setDecorated(false);
						return ran;}
						return ran;
					}
				}
			} else if (e instanceof LauncherPlatform) {
				if (en instanceof Platform) {
					if (selected < (upTo + e.getWeight(Biome.getBiome()))) {
						removeList.add(en);
						LauncherPlatform s = new LauncherPlatform(amygdala, x + 2, y + 0.2f);
						s.setHazard(true);
						ran.clear();
						((Platform) en).setDecorated(false);
						ran.add(s);
						return ran;
					}
				}
			}
			// Reached only by entries that did not return, advancing the running total past this
			// entry's share.
			upTo += e.getWeight(Biome.getBiome());
		}
		// Empty when the draw matched nothing, e.g. a pool with no positive weights.
		return ran;
	}

	/**
	 * Adds every entry's weight for the current biome, including non-positive ones that the
	 * selection loop skips; an empty pool sums to 0, so the draw is 0 and nothing is chosen.
	 */
	private float getWeightSums(ArrayList<Entity> ent) {
		float total = 0;
		for (Entity e : ent) {
			total += e.getWeight(Biome.getBiome());
		}
		return total;
	}

	/**
	 * Empties the level list (the caller's, stored by insertLevel), the hazard and non-hazard
	 * pools and both result lists; decoList is left as it is.
	 */
	public void dispose() {
		stasis.clear();
		inAnimateList.clear();
		noHazardList.clear();
		addList.clear();
		removeList.clear();
		stasis.clear();
	}
}

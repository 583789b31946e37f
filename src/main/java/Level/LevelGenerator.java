/*
 * Builds a procedural level step by step through a state machine that update() advances once per
 * call. INIT places the hero start block. BUILD keeps attaching randomly chosen structures at free
 * exits of placed ones until the level limit is reached. WIZARD places the goal block far from the
 * start, TREASURE adds a treasure block and up to seven chests, BACKGROUNDS builds the backdrop,
 * and FINALISE decorates, spawns mobs and hands everything to a Level_2. Structures after the hero
 * block are kept only if their bounds overlap no placed structure, and each is linked to the
 * structure it grew from, so the Node graph records the layout. Position and direction live in
 * static LevelLib fields that the point pickers set and the StructureLib generators read; failed
 * attempts restore them from the preGen fields, and a level that cannot be completed goes back
 * through RESET.
 */
package Level;

import Controller.Spawner;

import Model.Decoration;
import Model.Entity;
import Model.Folks.Wizard.Wizard;
import Model.Particles.Portal;
import Model.Platform;
import Model.PlatformGroup;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

/**
 * Generates level data based on block size and objective criteria
 */
public class LevelGenerator {
	
	// Temporary Buffers
	public ArrayList<Entity> entities;
	public ArrayList<Entity> notVisible;
	public ArrayList<Entity> toRemove ;
	/**
	 * Collects every generated entity during FINALISE; keys, decorations and spawns are worked out
	 * against it before it is handed to the level.
	 */
	public ArrayList<Entity> levelPass ;
	public ArrayList<Entity> bgObj;
	/**
	 * Every placed structure in placement order, with the hero block first; overlap checks, exit
	 * searches, bounds and node setup all scan this list.
	 */
	public ArrayList<Structure> structures;
	public ArrayList<GenerationBlock> blocks;
	public ArrayList<Structure> invalid ;
	/**
	 * Pieces from the latest WeightedRandom pick; genRandom fills it per attempt and clears it
	 * afterwards.
	 */
	private ArrayList<GenPiece> currentGen ;
	
	// Details of key locations about the level
	public ArrayList<Vector2> wizHomes;
	/**
	 * Centres of placed chest structures; addChests keeps later chests at least 10 units from each
	 * of these.
	 */
	public ArrayList<Vector2> chests;
	/**
	 * Structure ids of the nodes left by findPath, handed to Decorator and Spawner so they can
	 * treat the main route differently.
	 */
	private ArrayList<Integer> mainPathIds;
	
	// Local variables
	private float currentDist ;
	/**
	 * Generator position, direction and count saved before an attempt, so a rejected structure can
	 * roll LevelLib back to them.
	 */
	private float preGenX ;
	private float preGenY ;
	private boolean preGenLeft;
	private boolean preGenUp;
	
	// Game Referances 
	public Amygdala game;
	public ArrayList<DirectionPointer> exits; // found in each block
	public ArrayList<DirectionPointer> entry; //  used for spawning
	public ArrayList<DirectionPointer> removePoints; // used for removing levele pieces
	public ArrayList<DirectionPointer> wizEntry; // spawning entries for wizard structure;
	/**
	 * Centres of treasure structures; addKeys places a key on a platform 16 to 45 units from one
	 * of them.
	 */
	private ArrayList<Vector2> keyLocs;
	public ArrayList<Rectangle> blockBounds;
	
	/**
	 * Point where the structure now being built starts; its linked field holds the exit it was
	 * derived from, so genRandom can mark that exit used.
	 */
	public DirectionPointer genPoint ;
	public DirectionPointer lastGen ;
	public DirectionPointer initialGenPoint ; // level start point
	/**
	 * Start of the wizard block; finaliseLevel reads it for the start-to-wizard distance, so it
	 * must be set before FINALISE runs.
	 */
	public DirectionPointer wizardGenPoint;
	public DirectionPointer wizardLoc ;
	
	// Level tracking and limits
	public int platformCount = 0;
	public int levelSize = 0;
	public int preGenCount =0;
	public Level_2 level;
	/**
	 * Counts only the structures added by genRandom; buildLevel stops once Level_2.checkLevelLimit
	 * rejects this count.
	 */
	public int structureCount = 0;
	
	//Treasure and object placement
	private int treasureB = 0;
	/**
	 * Structure being built in the current BUILD step; created in buildLevel, filled in genRandom
	 * and set to null after the attempt.
	 */
	private Structure structure;
	
	
	/**
	 * Size range passed to many StructureLib generators in WeightedRandom;
	 * MathUtils.random(genMin, genMax) includes both ends, so it gives 1 or 2.
	 */
	public static int genMin = 1;
	public static int genMax = 2;
	
	// Treasure spawning
	private boolean t_spawn = false;
	
	/**
	 * Scratch extents filled by getXmin through getYmax and combined by getLevelBounds.
	 */
	private float  xmin ;
	private float  xmax ;
	private float  ymin ;
	private float  ymax ;
	private float  width;
	private float  height;
	
	private int previous = -1;
	
	// break points to prevent infinite loops
	private int cNum = 0;
	/**
	 * cNum counts placed chests and cBreak counts consecutive failed chest placements; addChests
	 * stops at 7 chests or 50 failures.
	 */
	private int cBreak = 0;
	
	/**
	 * Cached level bounds; null until getLevelBounds first succeeds, and reset to null by init.
	 */
	private Rectangle bounds;
	public static float ruralDist =0;
	public boolean layerDone = false;
	
	// decorated items passed on
	private Decorator deco;
	/**
	 * Spawner built in finaliseLevel from levelPass and the main-path ids.
	 */
	private Spawner mobSpawn;
	public ArrayList<Entity>backGroundPass;
	
	//backgrounds
	public Background background;
	
	// predefined structure types 
	private ArrayList<String> structureList;
	/**
	 * Cleared when bounds cannot be computed or too few blocks were built; finaliseLevel then
	 * returns false and update moves to RESET.
	 */
	private boolean levelValid=true;
	
	//path calcs
	public ArrayList<Vector2>blockPoints;
	/**
	 * Node-to-neighbour pairs built by setUpNodes; nodes are stored as Vector2 keys, so each entry
	 * maps one node to one neighbour.
	 */
	public HashMap<Vector2,Vector2>lines;
	
	public HashMap<Map.Entry<Vector2, Vector2>,Integer> linePoints;
	/**
	 * Structure nodes gathered by setUpNodes; findPath prunes a copy of this list.
	 */
	public ArrayList<Node>nodes;
	/**
	 * Nodes that survive pruning in findPath.
	 */
	public ArrayList<Node> path;
	/**
	 * Name of the last generated layout, set as a side effect by WeightedRandom and the block
	 * builders and copied into Structure.type.
	 */
	private String chosen;
	
	/**
	 * Stages of generation in the order update() walks through them; RESET leads back to INIT.
	 */
	public enum State{INIT,BUILD,TREASURE,WIZARD,BACKGROUNDS,FINALISE,COMPLETE,RESET};
	
	private State state = State.INIT;
	/**
	 * State held before the latest setState call.
	 */
	private State lastState = State.INIT;

	/**
	 * Static flags shared across generator instances; heroExits makes getNextGenPoint grow from
	 * the hero block while it still has more than one usable exit.
	 */
	public static boolean initialised = false;
	public static boolean heroExits = true;
	public boolean loaded = false;
	
	/**
	 * Runs init at once, so the game's stat object and the static libraries must already be usable
	 * when the generator is built.
	 */
	public LevelGenerator(Amygdala game) {
		this.game = game;
		init();
	}
	public State getState(){return state;};
	public State getLastState(){return lastState;};
	
	/**
	 * Maps the current state to a loading-screen caption.
	 */
	public String getStateString(){
		switch(getState()){
		case BACKGROUNDS:
			return "SCRIPTIFYING ANCIENT RUNES";
		case BUILD:
			return "MATERIALISING DIMENSION";
		case COMPLETE:
			return "DIMENSION ATTUNED";
		case FINALISE:
			return "TINKERING DIMENSIONAL RIFT";
		case INIT:
			return "BOOTING UP DIMENSION";
		case RESET:
			return "MISCALCULATED PORTAL EXIT";
		case TREASURE:
			return "SURVEYING TREASURE CACHES";
		case WIZARD:
			return "CONJURING PORTAL";
		default: 
			return "DEFAULT";
		
		}
		
	}
	
	/**
	 * Keeps the previous state in lastState before switching, so callers can see which stage just
	 * finished.
	 */
	public void setState(State newState){
		System.out.println("Setting state: "+newState.toString());
		lastState = state;
		state = newState;
	}
	
	/**
	 * Rebuilds every buffer and counter and resets the static LevelLib generator fields for a
	 * fresh level. The generator starts at (0, 13) with a direction chosen at random by initVH,
	 * and structure ids restart from Structure.resetId.
	 */
	public void init(){
		LevelLib.reset();
		LevelLib.initiate();
		game.stat.resetStats();
		entities = new ArrayList<Entity>();
		level = new Level_2(game);
		
		LevelLib.xgen = 0;
		LevelLib.ygen = 13;
	
		platformCount = 0;
		LevelLib.genCount = 0;
		cBreak = 0;
		cNum = 0;
		bounds = null;
		
		currentDist = 0;

		structureCount = 0;
		Structure.resetId();
		
		bgObj = new ArrayList<Entity>();
		
		nodes = new ArrayList<Node>();
		path = new ArrayList<Node>();
		
		notVisible = new ArrayList<Entity>();
		exits = new ArrayList<DirectionPointer>();
		entry = new ArrayList<DirectionPointer>();
		removePoints = new ArrayList<DirectionPointer>();
		wizEntry = new ArrayList<DirectionPointer>();
		toRemove = new ArrayList<Entity>();
		levelPass = new ArrayList<Entity>();
		backGroundPass = new ArrayList<Entity>();
		blockBounds = new ArrayList<Rectangle>();
		keyLocs = new ArrayList<Vector2>();
		blockPoints = new ArrayList<Vector2>();

		chests = new ArrayList<Vector2>();
		wizHomes = new ArrayList<Vector2>();

		currentGen = new ArrayList<GenPiece>();
		structures = new ArrayList<Structure>();
		structures.clear();
		invalid = new ArrayList<Structure>();
		lines = new HashMap<Vector2,Vector2>();
		structureList = new ArrayList<String>();
		structureList.addAll(StructureLib.getStructureList());
		
		initVH();
		linePoints = new HashMap<Map.Entry<Vector2,Vector2>,Integer>();

		mainPathIds = new ArrayList<Integer>();
		wizardGenPoint = null;
		
		currentDist = 0;
		wizBreaker = 0;
		
		// wizMin rises by 30 per wizard kill from wM_d and is capped at wizMax, e.g. 10 kills give
		// 400 + 300 = 700, while 20 kills give 1000, clamped to 900.
		wizMin = LevelGenerator.wM_d+(Amygdala.wizardKills*30f);
		wizMax = LevelGenerator.wMa_d;
		if(wizMin>wizMax){
			wizMin = wizMax;
		}
		
		LevelLib.reset();
		levelValid = true;
		
		//if level size less than 150, recalculate
		StructureLib.setLG(this);
		// A target size under 150 is recomputed as 5 per kill plus 60, capped at 150, e.g. 4 kills
		// give 80; a target already at 150 is left alone.
		if(Amygdala.levelSize<150){
			System.out.println("setting levelSize");
			Amygdala.levelSize = (int) Math.min((5*Amygdala.wizardKills) +60,150);
		}
	}
	
	/**
	 * Clears the static initialised flag and rebuilds all state; the RESET state calls this before
	 * returning to INIT.
	 */
	public void reset(){
		initialised = false;
		init();
	}
	
	/**
	 * INIT step: takes the target size from Amygdala.levelSize, rebuilds state, replaces the
	 * Level_2 and places the hero block at the initial gen point, which also becomes the game's
	 * level start.
	 */
	private void initLevel(){
		System.out.println("creating new level");
		levelSize = Amygdala.levelSize;
		background = new Background(game);
		init();
		LevelLib.genCount=0;
		
		level.disposeAll();
		level = new Level_2(game);
		level.setLevelSize(levelSize);

		// The initial point is read from LevelLib after init, so it sits at (0, 13) with the
		// direction initVH picked.
		initialGenPoint = new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, false);
		initialGenPoint.used = true;
		genPoint = initialGenPoint;
		game.levelstart.x = initialGenPoint.x;
		game.levelstart.y = initialGenPoint.y;
		entry.add(genPoint);
		heroBlock();
	}

	/**
	 * Flags when the level is built
	 */
	public boolean isLevelDone() {
		// True only when a level exists and finaliseLevel has flagged it done.
		if (level != null) {
			if (level.done) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Runs one generation step per call and returns true only in COMPLETE, so callers keep calling
	 * it until it does. BUILD, WIZARD and TREASURE repeat across calls until their step reports
	 * done, and FINALISE picks COMPLETE or RESET depending on whether the level turned out valid.
	 */
	public boolean update(){
		
		switch(getState()){
		case BACKGROUNDS:
			if(buildBackground()){
				setState(State.FINALISE);
				if(Background.getBackground()!=null){
					System.out.println(Background.getBackground().size());
				} else {
					System.out.println("no background");
				}
			}
			break;
		case BUILD:
			if(buildLevel()){
				setState(State.WIZARD);
				wizBreaker = 0;
			}
			break;
		case COMPLETE:
			return true;
		case FINALISE:
			if(finaliseLevel()){
				setState(State.COMPLETE);
			} else {
				setState(State.RESET);
			}
			break;
		case INIT:
			initLevel();
			setState(State.BUILD);
			break;
		case RESET:
			reset();
			setState(State.INIT);
			break;
		case TREASURE:
			// Treasure is placed first; chests are attempted only once addTreasure reports done,
			// and the state moves on when addChests does.
			if(addTreasure(treasureB)){
				if(addChests()){
			
				setState(State.BACKGROUNDS);
				}
			}
			break;
		case WIZARD:
			if(genWizardBlock()){
				setUpNodes();
				setState(State.TREASURE);
			} else {
				// After three failed wizard placements in a row, a target under 150 grows by 3
				// blocks and BUILD resumes to add more structures; otherwise the whole level
				// restarts through RESET.
				wizBreaker +=1;
				if(wizBreaker>2){
					if(Amygdala.levelSize<150){
						Amygdala.levelSize += 3;
						setState(State.BUILD);
					} else {
						setState(State.RESET);
					}
					wizBreaker = 0;
				}
			}
			break;
		default:
			
			break;
		
		}
		
		return false;
	}
	
	/**
	 * Puts one key on a decorated platform near a treasure. For each key location, a decorated
	 * platform whose centre lies more than 16 and at most 45 units away becomes a candidate if it
	 * is non-hazard, or if it is a non-wizard platform with no object. A platform near several
	 * locations is listed once per location.
	 */
	private void addKeys(){
		ArrayList<Entity> valid = new ArrayList<Entity>();
		ArrayList<Entity> addkeys =new ArrayList<Entity>();
		
		if(!keyLocs.isEmpty() && !levelPass.isEmpty()){
		
			for(Vector2 v: keyLocs){

				for(Entity b: levelPass){
					if(b instanceof Platform && ((Platform)b).isDecorated()){
						if((!((Platform)b).isHazard()) || (!((Platform)b).isWizard() && ((Platform)b).getObject().equalsIgnoreCase("nothing"))){
						if((v.dst(b.bound.x +b.bound.width/2, b.bound.y +b.bound.height/2)>16) && (v.dst(b.bound.x +b.bound.width/2, b.bound.y +b.bound.height/2)<=45)){
							valid.add(b);
						}
						}
					}
				}
			}
			if(!valid.isEmpty()){
				// The index is drawn below size - 1, e.g. 5 candidates give indices 0 to 3, and a
				// single candidate gives index 0.
				Entity chosen = valid.get((int)(Math.random()*(valid.size()-1)));
				((Platform)chosen).setObject("key");

				// Removing and re-adding moves the keyed platform to the end of levelPass.
				levelPass.remove(chosen);
				levelPass.add(chosen);
				System.out.println("Key Added: " +chosen.bound.getX()+" , "+chosen.bound.getY());
			}
		}
	}
	
	/**
	 * Returns true when the treasure step is done: a treasure was already placed during BUILD,
	 * there is no initial point, a treasure block was added, or the attempt count reached 6.
	 * Otherwise each call tries one dead-end (type 3) structure at least 100 units from the start.
	 * count is the treasureB value passed in, so failures at counts 0 to 5 raise treasureB to 6,
	 * and the seventh failing call gives up.
	 */
	private boolean addTreasure(int count){
		if(!level.hasTreasure){
			DirectionPointer block = null;
			if(initialGenPoint!=null){
				block = getPoint(100, new Vector2(initialGenPoint.x,initialGenPoint.y),3);
				if(block!=null){
					if(genTreasureBlock(block)){
						treasureB = 0;
						return true;
					} else {
						treasureB+=1;
						if(count>=6){
							treasureB = 0;
							return true;
						} else{
							entry.remove(block);
							block.used = true;
							return false;
						}
						
					}
				} else {
					System.out.println("no point selected");
					return false;
				}
			} else {
				return true;
			}
		} else {
			return true;
		}
			
	}
	
	/**
	 * Places at most one chest per call and returns false until cNum reaches 7 or cBreak reaches
	 * 50, so TREASURE keeps calling it. The first chest can use any exit at least 55 units from
	 * the start. Later chests need a type 3 structure at least 100 units away and are skipped when
	 * the new point lies within 10 units of an existing chest centre.
	 */
	private boolean addChests(){
			
		if(cNum <7 && cBreak <50){
			if(!chests.isEmpty()){
				boolean valid = true;
				DirectionPointer p =null;;
				p = getPoint(100, new Vector2(initialGenPoint.x, initialGenPoint.y),3);
				
				for(int j=0; j<chests.size();j++){
					if(chests.get(j).cpy().dst(new Vector2(p.x, p.y))<10){
						valid = false;
						break;
					}
				}
				if(valid){
					if(p!=null){
						if(genChestBlock(p)){
							cNum +=1;
							// Flagging the parent makes the type-filtered getPoint skip it for
							// later chests.
							chosenS.containsChest = true;
							cBreak = 0;
						System.out.println("chest added");
						}
						return false;
					}
				} else {
					return false;
				}
			} else {
				DirectionPointer p = getPoint(55, new Vector2(initialGenPoint.x, initialGenPoint.y));
				if(genChestBlock(p)){
					chosenS.containsChest = true;
					cNum +=1;
					cBreak = 0;
					return false;
				} else {
					return false;
				}
			}
		} else {
			cBreak = 0;
			return true;
		}
		
		
		
		
		return false;
	}
	
	/**
	 * Collects every structure's bounds into blockBounds, then gives the Background the level
	 * bounds, this generator and the current biome, and adds it to the level. It finishes in one
	 * call; with backgrounds turned off, the static background content is cleared but the object
	 * is still added.
	 */
	private boolean buildBackground(){
		for(Structure s:structures ){
			blockBounds.add(s.getBounds());
		}
		// The first call fills the cached bounds, and the second just returns them.
		getLevelBounds();
		background.setLevelBounds(getLevelBounds());
		background.setLevel(this);
		background.newBackground(Biome.getBiome());
		
		if(!Amygdala.showBackground){
			Background.clear();
		}
		Background backdrop = background;
		level.addBackground(backdrop);
		return true;
	}
	
	/**
	 * Turns the placed structures into the finished level. Entities of every structure are pooled
	 * in levelPass, keys are placed, findPath marks the main route, Decorator decorates and trims
	 * levelPass, and Spawner places mobs using the main-path ids. Everything is then copied into
	 * the Level_2, which is flagged done. Returns false when too few blocks were built or the
	 * bounds failed, which sends update to RESET.
	 */
	public boolean finaliseLevel(){
		for(Structure b: structures){
			blockPoints.add(b.centre);
			levelPass.addAll(b.getStructureGen());
			
		}
		
		addKeys();
		
		// get main node Path
		level.mainPath.putAll(findPath());

		deco = null;
		deco =new Decorator(game);
		deco.insertLevel(levelPass);
		
		// Decorations whose parent id matches a platform's entity id are attached to that
		// platform; the rest go to the level as free decorations.
		ArrayList<Entity> decorations = deco.Decorate(mainPathIds);
		levelPass.removeAll(deco.removeList);
		ArrayList<Entity> sub = new ArrayList<Entity>();
		for(Entity d: decorations){
			if(d instanceof Decoration){
				for(Entity e: levelPass){
					if(e instanceof Platform){
						if((int)((Decoration)d).getParent()==e.getEntityId()){
							((Platform) e).addDeco((Decoration) d);
							sub.add(d);
						}
					}
				}
			}
		}
		decorations.removeAll(sub);
		level.addDeco(decorations);
		
		mobSpawn = new Spawner(game,mainPathIds);
		mobSpawn.updateLevel(levelPass);
		mobSpawn.flagSpawnLocations();

		level.addSpawns(mobSpawn.spawnMobs(levelPass, Biome.getBiome()));

		level.addAll(levelPass);
		level.blocks.addAll(structures);
		level.exits.addAll(exits);
		level.entries.addAll(entry);
		level.initialGenPoint = initialGenPoint;
		level.WizardLoc = wizardLoc;
		level.levelBounds = getLevelBounds();
		
		levelPass.addAll(level.getLevel());
		level.wizHomes.addAll(wizHomes);
		level.done = true;
		Portal.canTeleport = false;
		
		game.levelDone = true;
		Vector2 startPos = new Vector2(initialGenPoint.x,initialGenPoint.y);
		// genWizardBlock only lets the machine reach TREASURE after setting wizardGenPoint, so it
		// is non-null here.
		Vector2 wizPos = new Vector2(wizardGenPoint.x,wizardGenPoint.y);
		float dist = startPos.dst(wizPos);
		game.stat.wizDist(dist);
		System.out.println("dist to wizard platform: "+dist);
		System.out.println("terrain generated: "+level.getLevel().size());
		System.out.println("blocks generated: "+level.blocks.size());
		
		Wizard.portalexists = false;
		// The level counts as too small unless it holds more blocks than Amygdala.levelSize, e.g.
		// a target of 80 needs at least 81 structures.
		if(level.blocks.size()<= Amygdala.levelSize){
			levelValid = false;
		}
		if(levelValid){
			return true;
		} else {
			return false;
		}
		
	}
	
	/**
	 * Turns each platform group of two or more into one PlatformGroup. x is the smallest origin x
	 * in the group and y the origin y of the last platform. The group is 4 units per platform wide
	 * and shifted right by 2.4 per platform, e.g. 3 platforms give width 12 at x + 7.2.
	 */
	private ArrayList<Platform> getGroups(ArrayList<ArrayList<Platform>> groups){
		
		ArrayList<Platform> platforms = new ArrayList<Platform>();
		ArrayList<Platform> created = new ArrayList<Platform>();
	
		for(ArrayList<Platform> list: groups){
			if(list.size()>1){
	
			float x= list.get(0).getOrigin().x;
			float y = list.get(0).getOrigin().y;
			
			for(Platform e: list){
				x= Math.min(x, e.getOrigin().x);
				platforms.add(e);
				y = e.getOrigin().y;
			}

			PlatformGroup g = new PlatformGroup(game,new Rectangle(x+((platforms.size()*4*1.2f)/2),y,platforms.size()*4,0.5f),GenPiece.spriteLoc,Biome.getBiome(),platforms.size(),platforms);
			
			// The platforms list is reused for every group, so it is cleared after each
			// PlatformGroup is built.
			platforms.clear();
			created.add(g);
			}
		
		}
		
		return created;
	}
	

	/**
	 * Establishes the links between Platforms
	 */
	private ArrayList<ArrayList<Platform>> findGroups(ArrayList<Platform> lvl){
		// Links platforms whose origins share the same integer y and lie at most 8 units apart, by
		// adding each one's entity id to the other's nextTo. It collects every platform with a
		// neighbour, then repeatedly pulls groups out of that list with groupPlatforms until the
		// list is empty.
		ArrayList<Platform> group = new ArrayList<Platform>();
		ArrayList<ArrayList<Platform>> groups = new ArrayList<ArrayList<Platform>>();
		ArrayList<Platform> hasAdjacent = new ArrayList<Platform>();
		
		for(Platform e: lvl){
			// link next to
			for(Platform ee: lvl){
				if(e.getEntityId()!=ee.getEntityId() && (int)e.getOrigin().y == (int)ee.getOrigin().y){
					int dif = (int)(new Vector2(e.getOrigin().x,e.getOrigin().y)).dst(new Vector2(ee.getOrigin().x,ee.getOrigin().y));
					if(dif<=8){
						if(!e.nextTo.contains(ee.getEntityId())){
							System.out.println(e.getEntityId()+" nextTo "+ee.getEntityId());
							e.nextTo.add(ee.getEntityId());
						}
						if(!ee.nextTo.contains(e.getEntityId())){
							ee.nextTo.add(e.getEntityId());
						}
					}
				}

				if(!ee.nextTo.isEmpty()){
					if(!hasAdjacent.contains(ee)){
						hasAdjacent.add(ee);
					}
				}
			}
			
			if(!e.nextTo.isEmpty()){
				if(!hasAdjacent.contains(e)){
					hasAdjacent.add(e);
				}
			}
		}
		System.out.println("hasAdjacents: "+hasAdjacent.size());
		System.out.println("hasAdjacentsthingo: "+hasAdjacent.get((int)(Math.random()*(hasAdjacent.size()-1))).nextTo.size());
		
		int breaker = 0;
		while(breaker<20){
			group = groupPlatforms(group,hasAdjacent);
			
			if(!group.isEmpty()){
				System.out.println("addingdagrewpz");
				groups.add(group);
				hasAdjacent.removeAll(group);
				breaker = 0;
				group = new ArrayList<Platform>();
				
			}
			if(hasAdjacent.isEmpty()){
				return groups;
			}
			
		}
		return groups;
	}
	
	/**
	 * Grows a group outward through nextTo links. An empty group is seeded with the first adjacent
	 * platform. Each pass adds every remaining adjacent platform linked to any member and removes
	 * it from adjacents. It recurses while new members appear and the group has fewer than 3, so a
	 * seed with four neighbours ends at 5 members after one pass.
	 */
	private ArrayList<Platform> groupPlatforms(ArrayList<Platform> group, ArrayList<Platform> adjacents){
		ArrayList<Platform> add = new ArrayList<Platform>();
		
		if(!group.isEmpty()){
			
					for(Platform p:group){
						for(Platform pp: adjacents){
							if(p.nextTo.contains(pp.getEntityId())){
								if(!add.contains(pp)){
									add.add(pp);
								}
							}
						}
					}
				
			if(add.size()>0){
				group.addAll(add);
				adjacents.removeAll(add);
			}
			
			if(add.size()>0){
				if(group.size()<3){
					return groupPlatforms(group,adjacents);
				} else {
					return group;
				}
			} else {
				System.out.println("groupsucess: "+group.size());
				return group;
			}
			
		} else {
			group.add(adjacents.get(0));
			return groupPlatforms(group,adjacents);
		}
		
	}
	
	/**
	 * Peels dead ends off the node graph. Each pass removes every node that hasLinks counts as
	 * having fewer than two links among the remaining nodes, except start (type 1) and wizard
	 * (type 2) nodes, and the loop stops when a pass removes nothing. For example, a branch A-B-C
	 * hanging off the route loses C in the first pass and B in the second. Returns position pairs
	 * of linked surviving nodes and records their structure ids in mainPathIds.
	 */
	private HashMap<Vector2,Vector2> findPath(){
		ArrayList<Node> unvisited = new ArrayList<Node>();
		ArrayList<Node> remove = new ArrayList<Node>();
		HashMap<Vector2,Vector2> line = new HashMap<Vector2,Vector2>();
		
		unvisited.addAll(nodes);
		
		while(true){
			for(Node n: unvisited){
				if(n.hasLinks(unvisited)<2){
					if(n.getType()!=2 && n.getType()!=1){
					remove.add(n);
					}
				}
			}
			if(remove.size()<1){
				break;
			}
			unvisited.removeAll(remove);
			remove.clear();
		}
		path.clear();
		path.addAll(unvisited);
		
		
		for(Node n: path){
			for(Node nn: path){
				if(n.isLinked(nn)){
					line.put(new Vector2(n.x,n.y), new Vector2(nn.x,nn.y));
				}
			}
			mainPathIds.add(n.s_id);
		}
		
		return line;
	}	
	
	/**
	 * Gathers each structure's node and tags it: 1 for the hero block, 2 for the wizard block, and
	 * 3 for any other node with exactly one link, which addTreasure and addChests later look for.
	 * It then records every link as a node pair in lines and copies them to the level. It runs
	 * after the wizard block is linked, and findPath depends on these types.
	 */
	public void setUpNodes(){
		start = new Node(0,0);
		end = new Node(0,0);
		
		for(Structure b:structures){
			if(b.pointType==1){
				start = b.node;
				start.setType(1);
			} else if(b.pointType==2){
				end = b.node;
				end.setType(2);
			} else if(b.node.getLinks().size()==1 && b.pointType!=1 && b.pointType!=2){
				b.node.setType(3);
			}
			nodes.add(b.node);
		}
		
		for(Node n: nodes){
			for(Node nn: nodes){
				for(Integer i:n.getLinks()){
					if(nn.s_id == i){
						lines.put(n, nn);
					}
				}
			}
		}
		
		level.connections.putAll(lines);
	}

	
	/**
	 * Start and wizard nodes found by setUpNodes; they stay placeholder nodes at (0, 0) when no
	 * structure matches.
	 */
	private Node start;
	private Node end;
	
	
	/**
	 * treasure is the structure that became the treasure during BUILD; wizardBlock holds a
	 * temporary structure from getWizPoint until genWizardBlock replaces it.
	 */
	private Structure treasure;
	private Structure wizardBlock;
	
	/**
	 * structure whose exit the next gen point is taken from
	 */
	private Structure chosenS;
	
	/**
	 * One BUILD step. While the level accepts more structures, it picks a gen point at a free exit
	 * and tries one structure there, returning false. Once the limit is hit, it stores all
	 * structures' exits and returns true. With no usable exit left, it switches to RESET itself.
	 */
	public boolean buildLevel() {

		if(level.checkLevelLimit(structureCount)){
			structure = new Structure(preGenX,preGenY,(LevelLib.hazard? 3:1.5f));
			genPoint = getNextGenPoint();
			if(genPoint==null){
				setState(State.RESET);
				return false;
			}
			genRandom();
			return false;
		} else {
			exits.addAll(extractExits());
			return true;
		}
	}

	public Level_2 getLevel() {
		return level;
	}

	/**
	 * Built from the bounds of all structures
	 */
	public Rectangle getLevelBounds() {
			// Computes the box around all structures once and caches it. The box is padded 5 units
			// left and right, 10 below and 5 above, e.g. structures spanning x 0 to 200 and y 10
			// to 60 give Rectangle(-5, 0, 210, 65). A structure with null bounds throws during the
			// scans, which marks the level invalid and leaves the result null.
			if(bounds==null){
				try{
					getXmin();
					getXmax();
					getYmin();
					getYmax();
					
					width = Math.abs(xmax-xmin);
					height = Math.abs(ymax-ymin);
					
					bounds = new Rectangle(xmin-5,ymin-10,width+10,height+15);
					
			} catch(NullPointerException e){
						levelValid=false;
					System.out.println("Levelbounds had a null");
			}
			}
		return bounds;
	}
	
	private void getXmin(){
		// Seeded at 500, so any structure starting left of x 500 lowers it; the other three scans
		// use the matching ±500 seeds.
		xmin = 500;
		for(Structure e:structures){
			xmin = Math.min(e.getBounds().getX(),xmin);
		}
	}
	
	private void getXmax(){
		
		xmax = -500;
		for(Structure e:structures){
			xmax = Math.max(e.getBounds().getX()+e.getBounds().getWidth(),xmax);
		}
	}

	private void getYmin(){
		ymin = 500;
		for(Structure e:structures){
			ymin = Math.min(e.getBounds().getY(),ymin);
		}
	}
	
	private void getYmax(){
		ymax = -500;
		for(Structure e:structures){
			ymax = Math.max(e.getBounds().getY()+e.getBounds().getHeight(),ymax);
		}
	}
	

	/**
	 * calculates a gen point most suited depending on exit availability
	 */
	private DirectionPointer getNextGenPoint(){

		// Picks the exit where the next BUILD structure starts and records its owner in chosenS.
		// While heroExits is set, it grows from the hero block; once that block has one usable
		// exit or fewer, it clears heroExits and searches every structure with a usable exit
		// instead. LevelLib is moved to the returned point. It returns null only when no structure
		// has a usable exit, and a null from randomExit makes it try again.
		DirectionPointer p = null;
		ArrayList<Structure> struc = new ArrayList<Structure>();
		chosenS = null;

		//exits first time check
		if(heroExits){
			System.out.println("heroexits");
			for(Structure s: structures){
				if(s.pointType==1){
					System.out.println("heroadd");
					struc.add(s);
				}
			}
		
			chosenS = struc.get((int)(Math.random()*(struc.size()-1)));
			
			if(chosenS.exitsUseable()>1){
				System.out.println(chosenS.exitsUseable());
				p = chosenS.randomExit();
			} else {
				heroExits = false;
				return getNextGenPoint();
			}
		} else {
		
		for(Structure s: structures){
			if(s.hasExits() && s.exitsUseable()>0){
				struc.add(s);
			}
		}
		Collections.shuffle(struc);
		if(struc.isEmpty()){
			return null;
		}
		chosenS = struc.get((int)(Math.random()*(struc.size()-1)));
		
		p = chosenS.randomExit();
		}
		if(p!=null){
			float HG = p.left? -8:8;
			// The point sits 8 units past the exit toward its facing side, and one time in five 6
			// units up or down by its up flag, e.g. a left- and up-facing exit at (40, 20) gives
			// (32, 20) or (32, 26).
			float HGH = (p.up)? (((Math.random()<0.2)? 6:0)) : (((Math.random()<0.2)? -6:0));
			DirectionPointer theOne = new DirectionPointer(p.x+HG, p.y+HGH, p.left, p.up, false);
			// linked lets genRandom mark this exit used once the new structure is accepted.
			theOne.linked = p;
			LevelLib.xgen = theOne.x;
			LevelLib.ygen = theOne.y;
			LevelLib.left= theOne.left;
			LevelLib.up = theOne.up;
			return theOne;
		}
		return getNextGenPoint();	
	}

	/**
	 * calculates a gen point most suited depending on exit availability and 
	 * proximity to initial point and desired distance 
	 */
	private DirectionPointer getPoint(float dist, Vector2 pos){
	
		// Picks a random exit on a structure whose bounds corner lies at least dist from pos and
		// that has more than one exit, at least one of them usable, and sets chosenS to that
		// structure. When none qualify, it retries with dist lowered by 5 (55, 50, 45 and so on).
		// currentDist is reused as scratch for each distance.
		DirectionPointer p = null;
		ArrayList<Structure> struc = new ArrayList<Structure>();
		for(Structure s: structures){
			currentDist = (new Vector2(s.getBounds().x,s.getBounds().y).dst(pos));
			
			if(s.hasExits() && s.exitsUseable()>0 && s.getExits().size()>1){
				if(currentDist>=dist){
					struc.add(s);
				}
			}
		}
		if(struc.size()>0){
			Collections.shuffle(struc);
			Structure chosen = struc.get((int)(Math.random()*(struc.size()-1)));
			p = chosen.randomExit();
			if(p!=null){
				float HG = p.left? -8:8;
				float HGH = (p.up)? 1:-1;
				
				// Right-facing exits move the point 1 to 9 units right, left-facing ones between 7
				// left and 1 right, and y shifts 0 to 6 units up or down following the up flag.
				HGH = (float)((int)HGH*(Math.random()*6));
				HG = (float)((int)HG*Math.random()+1);
				DirectionPointer theOne = new DirectionPointer(p.x+HG, p.y+HGH, p.left, p.up, false);
				LevelLib.xgen = theOne.x;
				LevelLib.ygen = theOne.y;
				LevelLib.left= theOne.left;
				LevelLib.up = theOne.up;
				chosenS = chosen;
				return theOne;
			} else {
				return getPoint(dist,pos);
			}
			
		} else {
			return getPoint(dist-5,pos);
		}

	}
	
	/**
	 * calculates a gen point most suited depending on exit availability,
	 * node type and proximity to initial point and desired distance 
	 */
	private DirectionPointer getPoint(float dist, Vector2 pos, int nType){
	
		// Like getPoint(dist, pos), but also requires the node type to equal nType and the
		// structure to hold no chest, and it puts the point exactly 8 units past the exit at the
		// same height. Every retry falls back to the two-argument version, so after one miss the
		// type and chest filters no longer apply.
		DirectionPointer p = null;
		ArrayList<Structure> struc = new ArrayList<Structure>();
		for(Structure s: structures){
			currentDist = (new Vector2(s.getBounds().x,s.getBounds().y).dst(pos));
			if(s.hasExits() && s.exitsUseable()>0 && s.getExits().size()>1){
				if(currentDist>=dist){
					if(s.node.getType()==nType && !s.containsChest){
						struc.add(s);
					}
				}
			}
		}
		if(struc.size()>0){
			Collections.shuffle(struc);
			Structure chosen = struc.get((int)(Math.random()*(struc.size()-1)));
			p = chosen.randomExit();
			if(p!=null){
				float HG = p.left? -8:8;
				DirectionPointer theOne = new DirectionPointer(p.x+HG, p.y, p.left, p.up, false);
				LevelLib.xgen = theOne.x;
				LevelLib.ygen = theOne.y;
				LevelLib.left= theOne.left;
				LevelLib.up = theOne.up;
				chosenS = chosen;
				return theOne;
			} else {
				return getPoint(dist,pos);
			}
			
		} else {
			return getPoint(dist-5,pos);
		}

	}
	
	/**
	 * Bounds on how far the wizard block must be from the start; wM_d and wMa_d are the adjustable
	 * defaults that init derives wizMin and wizMax from.
	 */
	public static final float W_MIN = 400;
	public static final float W_MAX = 900;
	
	public static float wM_d = W_MIN;
	public static float wMa_d = W_MAX;
	/**
	 * wizMin is static and is lowered by getWizPoint whenever no structure is far enough away,
	 * until init recomputes it.
	 */
	public static float wizMin = wM_d;
	public static float wizMax = wMa_d;
	/**
	 * Consecutive failed WIZARD steps; reset on success and after the third failure.
	 */
	private float wizBreaker = 0;
	
	/**
	 * Picks a wizard gen point further than wizMin away from the initial point
	 */
	private DirectionPointer getWizPoint(){
		
		// Chooses the wizard exit on a structure more than wizMin from the initial point that has
		// more than one exit, one of them usable. When none qualify, it lowers wizMin by 5 and
		// tries again. The point is 8 units past the exit and, with equal chance, level with it or
		// 4 or 6 units up or down following the exit's up flag.
		DirectionPointer p = null;
		ArrayList<Structure> struc = new ArrayList<Structure>();
	
		wizardBlock = new Structure(preGenX,preGenY,4);
		
		for(Structure s: structures){
			currentDist = (new Vector2(s.getBounds().x,s.getBounds().y).dst(new Vector2(initialGenPoint.x,initialGenPoint.y)));
			
			if(s.hasExits() && s.exitsUseable()>0 && s.getExits().size()>1){
				if(currentDist>wizMin ){
					struc.add(s);
				}
			}	
		}
		if(struc.size()>0){
			Collections.shuffle(struc);
			Structure chosen = struc.get((int)(Math.random()*(struc.size()-1)));
			p = chosen.randomExit();
			
			if(p!=null){
				float HG = p.left? -8:8;
				float HGH = (p.up)? 1:-1;
				
				switch((int)(Math.random()*3)){
				case 0:
					HGH = 0;
					break;
				case 1:
					HGH = 4*HGH;
					break;
				case 2:
					HGH = 6*HGH;
					break;
				default:
					HGH = 0;
					break;
				}
			
				DirectionPointer theOne = new DirectionPointer(p.x+HG, p.y+HGH, p.left, p.up, false);
				LevelLib.xgen = theOne.x;
				LevelLib.ygen = theOne.y;
				LevelLib.left= theOne.left;
				LevelLib.up = theOne.up;
				chosenS = chosen;
				return theOne;
			} else {
				return getWizPoint();
			}
			
			
		}
				wizMin -=5;
				return getWizPoint();
	}
	/**
	 * WIZARD step: picks a far exit and builds one of six wizard layouts there, with
	 * Random.nextInt(6) giving 0 to 5, each matched by a case. The layout is kept if it overlaps
	 * nothing, then linked both ways with its parent, and its exits are added. On overlap or a
	 * NullPointerException, it clears the wizard fields and returns false so update can retry or
	 * give up.
	 */
	private boolean genWizardBlock(){
		wizardGenPoint = null;
		System.out.println("clearing wizhomes");
		if(!wizHomes.isEmpty()){
			wizHomes.clear();
		}
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		wizardGenPoint = getWizPoint();
		System.out.println("chosen point");
		if(wizardGenPoint ==null){
			System.out.println("build: wiz point null");
			wizEntry.clear();
			return false;
		}
		for(DirectionPointer p:exits){
			if(wizardGenPoint == p){
				p.used = true;
				wizardGenPoint.used = true;
				System.out.println("set used");
			}
		}
		try{
		LevelLib.left = wizardGenPoint.left;
		LevelLib.up = wizardGenPoint.up;
		LevelLib.xgen = wizardGenPoint.x;
		preGenX = LevelLib.xgen;
		// The generator is placed 2 units below the wizard point, and these values also become the
		// preGen values that a failed add restores.
		LevelLib.ygen = wizardGenPoint.y-2;
		preGenY = LevelLib.ygen;
		
		wizardBlock = new Structure(wizardGenPoint.x,wizardGenPoint.y,2);
		wizardBlock.pointType = 2;
		System.out.println("variables set");
		
		temp.clear();
		int ran = new Random().nextInt(6);
		switch(ran){
		case 0:
			chosen = "wiz2";
			temp.addAll(StructureLib.genWizardPlatformTwo(wizardGenPoint.x,wizardGenPoint.y));
			break;
		case 1:
			chosen = "wiz1";
			temp.addAll(StructureLib.genWizardOpenPlatform(wizardGenPoint.x,wizardGenPoint.y));
			break;
		case 2:
			chosen = "wiz3";
			temp.addAll(StructureLib.genWizardPlatformThree(wizardGenPoint.x,wizardGenPoint.y));
			break;
		case 3:
			chosen = "wiz4";
			temp.addAll(StructureLib.genWizardPlatformFour(wizardGenPoint.x,wizardGenPoint.y));
			break;
		case 4:
			chosen = "wiz5";
			temp.addAll(StructureLib.genWizardPlatformSix(wizardGenPoint.x,wizardGenPoint.y));
			break;
		case 5:
			chosen = "wiz6";
			temp.addAll(StructureLib.genWizardPlatformSeven(wizardGenPoint.x,wizardGenPoint.y));
			break;
		default:
			chosen = "wizdefault";
			temp.addAll(StructureLib.genWizardPlatformSix(wizardGenPoint.x,wizardGenPoint.y));
			break;
		
		}
		
		wizardBlock.addGen(temp);
		wizardBlock.type = chosen;
		System.out.println("structure created");
		if(!addStructure(wizardBlock)){
			System.out.println("not added");
			LevelLib.xgen = preGenX;
			LevelLib.ygen = preGenY;
			LevelLib.up = preGenUp;
			LevelLib.left = preGenLeft;
			LevelLib.genCount = preGenCount;
			System.out.println("error adding wizard structure");
			wizardBlock = null;
			wizardGenPoint = null;
			wizHomes.clear();
			currentDist = 0;
			return false;
		} else {
			System.out.println("added");
			wizardBlock.node.link(chosenS.node);
			for(Structure s :structures){
				if(s.s_id == chosenS.s_id){
					s.node.link(wizardBlock.node);
				}
			}
			wizardBlock.finaliseStructure();
			exits.addAll(wizardBlock.getExits());
			wizEntry.clear();
			
			return true;
		}
		} catch(NullPointerException e){
					wizardBlock= null;
					wizardGenPoint = null;
					wizHomes.clear();
					currentDist = 0;
					return false;
		}
	}

	/**
	 * Builds the starting structure at the initial gen point from a spawn layout picked by
	 * truncating a random float between 0 and 6. It is tagged pointType 1 and becomes chosenS so
	 * the first BUILD step grows from it. It is added without an overlap check because the
	 * structure list has just been emptied by init.
	 */
	private void heroBlock(){
		int ran  = (int)MathUtils.random(0f,6f);
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		Structure heroS = new Structure(preGenX,preGenY,0);
	
		switch(ran){
		case 0:
			chosen = "hero1";
			temp.addAll(StructureLib.genSpawnOne(initialGenPoint.x,initialGenPoint.y));
			break;
		case 1:
			chosen = "hero2";
			temp.addAll(StructureLib.genSpawnTwo(initialGenPoint.x,initialGenPoint.y));
			break;
		case 2:
			chosen = "hero3";
			temp.addAll(StructureLib.genSpawnThree(initialGenPoint.x,initialGenPoint.y));
			break;
		case 3:
			chosen = "hero4";
			temp.addAll(StructureLib.genSpawnFour(initialGenPoint.x,initialGenPoint.y));
			break;
		case 4:
			chosen = "hero5";
			temp.addAll(StructureLib.genSpawnFive(initialGenPoint.x,initialGenPoint.y));
			break;
		case 5:
			chosen = "hero6";
			temp.addAll(StructureLib.genSpawnSix(initialGenPoint.x,initialGenPoint.y));
			break;
		case 6:
			chosen = "hero7";
			temp.addAll(StructureLib.genSpawnSeven(initialGenPoint.x,initialGenPoint.y));
			break;
		default: 
			chosen = "hero2";
			temp.addAll(StructureLib.genSpawnTwo(initialGenPoint.x,initialGenPoint.y));
			break;
		}
		
		heroS.addGen(temp);

		if(LevelLib.hazard){
			heroS.boundMod =2f;
			} else {
				heroS.boundMod =1f;
			}
		
		heroS.pointType = 1;
		heroS.type = chosen;
		heroS.finaliseStructure();
		chosenS = heroS;
		structures.add(heroS);
	}
	
	/**
	 * Builds a chest structure at p and keeps it if it overlaps nothing. MathUtils.random(0, 6)
	 * includes both ends, so the grass chest comes from 3 of 7 values (0, 4 and the default 6),
	 * structure two from 2, and the other two layouts from 1 each. On success the centre goes to
	 * chests, the nodes are linked both ways with chosenS, and cBreak resets; on failure cBreak
	 * grows.
	 */
	private boolean genChestBlock(DirectionPointer p){
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

		preGenX = p.x;
		preGenY = p.y;
		LevelLib.xgen = p.x;
		LevelLib.ygen = p.y;
		LevelLib.up = p.up;
		LevelLib.left = p.left;
		Structure s = new Structure(preGenX,preGenY,1);

		switch(MathUtils.random(0,6)){
		case 0:
			chosen = "chest 0";
			temp.add(StructureLib.genChestGrass(LevelLib.xgen,LevelLib.ygen,false));
			break;
		case 1:
			chosen = "chest 1";
			temp.addAll(StructureLib.genChestStructureOne(LevelLib.xgen,LevelLib.ygen));
			break;
		case 2:
			chosen = "chest 2";
			temp.addAll(StructureLib.genChestStructureTwo(LevelLib.xgen,LevelLib.ygen));
			break;
		case 3:
			chosen = "chest 3";
			temp.addAll(StructureLib.genBounceChest(LevelLib.xgen,LevelLib.ygen));
			break;
		case 4:
			chosen = "chest 0";
			temp.add(StructureLib.genChestGrass(LevelLib.xgen,LevelLib.ygen,false));
			break;
		case 5:
			chosen = "chest 2";
			temp.addAll(StructureLib.genChestStructureTwo(LevelLib.xgen,LevelLib.ygen));
			break;
		default:
			chosen = "chest 0";
			temp.add(StructureLib.genChestGrass(LevelLib.xgen,LevelLib.ygen,false));
			break;
			
		}

		// genCount advances and p is marked used for every attempt, kept or not.
		LevelLib.genCount++;
		p.used = true;
		boolean added = false;
		s.type = chosen;
		s.addGen(temp);
		s.finaliseStructure();
		if(!addStructure(s)){
			added = false;
			cBreak+=1;
		} else {
			System.out.println("added chest, "+cNum);
			added = true;
			cBreak = 0;
			chests.add(s.centre);
			Node.link(s.node,chosenS.node);
			for(Structure ss :structures){
				if(ss.s_id == chosenS.s_id){
					ss.node.link(s.node);
				}
			}
		}
		temp.clear();
		return added;
	}	
	
	/**
	 * Builds one of four treasure layouts at p. On success, its bounds centre goes to keyLocs for
	 * addKeys, the level is flagged as having treasure, and the structure is linked both ways with
	 * chosenS; p is marked used either way.
	 */
	private boolean genTreasureBlock(DirectionPointer p){
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

		preGenX = p.x;
		preGenY = p.y;
		LevelLib.xgen = p.x;
		LevelLib.ygen = p.y;
		LevelLib.up = p.up;
		LevelLib.left = p.left;
		
	
		
		int ran = new Random().nextInt(4);
		Structure s = new Structure(preGenX,preGenY,1);

		switch(ran){
		case 0:
			chosen = "tres1";
			temp.addAll(StructureLib.genTreasureOne(LevelLib.xgen,LevelLib.ygen));
			break;
		case 1:
			chosen = "tres2";
			temp.addAll(StructureLib.genTreasureTwo(LevelLib.xgen,LevelLib.ygen));
			break;
		case 2:
			chosen = "tres3";
			temp.addAll(StructureLib.genTreasureThree(LevelLib.xgen,LevelLib.ygen));
			break;
		case 3:
			chosen = "tres4";
			temp.addAll(StructureLib.genTreasureFour(LevelLib.xgen,LevelLib.ygen));
			break;
		default:
			chosen = "tres4";
			temp.addAll(StructureLib.genTreasureTwo(LevelLib.xgen,LevelLib.ygen));
			break;
		}
		
		LevelLib.genCount++;
		p.used = true;
		s.addGen(temp);
		s.finaliseStructure();
			if(addStructure(s)){
				System.out.println("added treasure structure at: ("+(int)p.x+","+(int)p.y+")");
				keyLocs.add(new Vector2(s.getX()+s.getBounds().width/2,s.getY()+s.getBounds().height/2));
				temp.clear();
				level.hasTreasure = true;
				Node.link(s.node,chosenS.node);
				for(Structure ss :structures){
					if(ss.s_id == chosenS.s_id){
						ss.node.link(s.node);
					}
				}
				
				return true;
			} else {
				temp.clear();
				return false;
			}	
	}	
	
	/**
	 * Gathers the exits of all placed structures; buildLevel stores them in exits when BUILD ends.
	 */
	private ArrayList<DirectionPointer> extractExits(){
		ArrayList<DirectionPointer> exit = new ArrayList<DirectionPointer>();

		for(Structure s: structures){
			exit.addAll(s.getExits());
		}
		return exit;
	}
	
	/**
	 * Sets a random starting direction, 50/50 on each axis.
	 */
	private void initVH(){
		
		if(Math.random()<0.5){
			LevelLib.up = true;
		} else {
			LevelLib.up = false;
		}
		
		if(Math.random()<0.5){
			LevelLib.left = false;
		} else {
			LevelLib.left = true;
		}
	}
	
	/**
	 * generates level block based on weighted criteria
	 */

	public void genRandom() {
		// Tries to add one structure at the LevelLib position. The generator state is saved first,
		// a rarity tier is drawn, and WeightedRandom picks a layout. On overlap, the saved state
		// is restored and the attempt discarded. On success, the structure is linked with its
		// parent, its source exit is marked used, and its weight modifier is raised.
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		preGenX = LevelLib.xgen;
		preGenY = LevelLib.ygen;
		preGenUp = LevelLib.up;
		preGenLeft = LevelLib.left;
		preGenCount = LevelLib.genCount;

		currentGen.clear();
		float choice;

		ArrayList<String> listChoice = new ArrayList<String>();

		listChoice.clear();

		// Unless the parent's type is listed in StructureLib.branch, corridor layouts are removed
		// from every candidate list, so corridors only follow branch structures.
		boolean branch = true;
		for(String s: StructureLib.branch){
			if(chosenS.type.equalsIgnoreCase(s)){
				branch = false;
			}
		}
		
		// The first draw uses rare plus uncommon below 0.2, uncommon alone from 0.2 to 0.45 and
		// common otherwise, i.e. 20%, 25% and 55%.
		choice = (float)Math.random();

		/**
		 * determines which raity set to pick from
		 */
		if (choice < 0.2f) {
			listChoice.addAll(StructureLib.rare);
			listChoice.addAll(StructureLib.uncommon);
			if(branch){
				listChoice.removeAll(StructureLib.corridor);
			}
			temp = WeightedRandom(listChoice, LevelLib.xgen, LevelLib.ygen);
		} else 
		if (choice < 0.45f) {
			listChoice.addAll(StructureLib.uncommon);
			if(branch){
				listChoice.removeAll(StructureLib.corridor);
			}
			temp = WeightedRandom(listChoice, LevelLib.xgen, LevelLib.ygen);
		} else {
			listChoice.addAll(StructureLib.common);
			if(branch){
				listChoice.removeAll(StructureLib.corridor);
			}
			temp = WeightedRandom(listChoice, LevelLib.xgen, LevelLib.ygen);
		}
		
		listChoice.clear();
		/**
		 * if no structure found try again until some structure is found
		 */
		while (temp==null ||temp.isEmpty() || temp.contains(null)) {
			// Retries use wider pools: all tiers 35%, uncommon plus common 10%, common 55%.
			// WeightedRandom returns null for a rejected treasure or when nothing matches, so this
			// loop runs until some layout is produced.
			choice = (float)Math.random();
			if (choice < 0.35f) {
				listChoice.addAll(StructureLib.rare);
				listChoice.addAll(StructureLib.uncommon);
				listChoice.addAll(StructureLib.common);
				if(branch){
					listChoice.removeAll(StructureLib.corridor);
				}
				temp = WeightedRandom(listChoice, LevelLib.xgen, LevelLib.ygen);
			} else if (choice < 0.45f) {
				listChoice.addAll(StructureLib.uncommon);
				listChoice.addAll(StructureLib.common);
				if(branch){
					listChoice.removeAll(StructureLib.corridor);
				}
				temp = WeightedRandom(listChoice, LevelLib.xgen, LevelLib.ygen);
			} else {
				listChoice.addAll(StructureLib.common);
				if(branch){
					listChoice.removeAll(StructureLib.corridor);
				}
				temp = WeightedRandom(listChoice, LevelLib.xgen, LevelLib.ygen);
			}
			listChoice.clear();
		}
		
		// boundMod is set to 3 on hazard levels and 2 otherwise, before the bounds are finalised.
		structure.type = chosen;
		structure.boundMod = LevelLib.hazard? 3:2;
		structure.xOrigin = preGenX;
		structure.yOrigin = preGenY;
		if(temp!=null && !temp.contains(null)){
			currentGen.addAll(temp);
		}
		
		/**check if structure generated is valid
		 * if it fits, add and link it, otherwise return to the last known successful gen point
		 */
		if(!currentGen.isEmpty()){
				structure.addGen(currentGen);
			structure.finaliseStructure();
			if (!addStructure(structure)) {

					LevelLib.xgen = preGenX;
					LevelLib.ygen = preGenY;
					LevelLib.up = preGenUp;
					LevelLib.left = preGenLeft;
					LevelLib.genCount = preGenCount;
					heroExits = false; // a blocked hero exit is left to the general search, which can move on
	
					// A treasure chosen in this attempt is forgotten when the structure is
					// rejected, so a later pick may try treasure again.
					if(t_spawn){
						t_spawn = false;
					}
				
			} else {
				// Links go both ways: the new node to its parent, then the parent, found by id in
				// the list, back to the new node.
				Node.link(structure.node,chosenS.node);
				for (Structure s: structures){
					
					for(DirectionPointer p: s.getExits()){
						// Compares by reference with the exit recorded in genPoint.linked, so only
						// that exact exit is marked used.
						if(genPoint.linked == p){
							p.used = true;
						}
					}
					
					if(s.s_id == chosenS.s_id){
						s.node.link(structure.node);
					}
				}
				// t_spawn was set by WeightedRandom when it chose a treasure layout; the accepted
				// structure becomes the level's treasure, and its centre a key location.
				if(t_spawn){
					level.hasTreasure = true;
					treasure = structure;
					keyLocs.add(new Vector2(treasure.getX()+treasure.getBounds().width/2,treasure.getY()+treasure.getBounds().height/2));
				}
						
						System.out.println("build: structure added: "+chosen);
						
						// Each accepted layout's weight modifier grows: common by a tenth of its
						// weight up to a fifth, uncommon by a fifth up to a third, rare by a third
						// up to a half. For example, a common weight of 10 goes 0, 1, 2 and then
						// stays at 2.
						if(StructureLib.common.contains(chosen)){
							LevelLib.updateWeightMod(chosen, Math.min(LevelLib.getWeightMod(chosen)+(LevelLib.getWeight(chosen))/10, LevelLib.getWeight(chosen)/5));
						} else
						if(StructureLib.uncommon.contains(chosen)){
							LevelLib.updateWeightMod(chosen, Math.min(LevelLib.getWeightMod(chosen)+(LevelLib.getWeight(chosen))/5, LevelLib.getWeight(chosen)/3));
						} else
						if(StructureLib.rare.contains(chosen)){
							LevelLib.updateWeightMod(chosen, Math.min(LevelLib.getWeightMod(chosen)+(LevelLib.getWeight(chosen))/3, LevelLib.getWeight(chosen)/2));
						}
						structureCount++;
					}
				currentGen.clear();
				structure = null;
		}
	}

	/**
	 * checks to see if the structure param can be added
	 * @param structure
	 * @return true if valid false if not.
	 */
	private boolean addStructure(Structure structure){
		// Appends the structure only when checkStructure finds no overlap; callers roll back their
		// LevelLib changes on false.
		if(checkStructure(structure, previous)){
			structures.add(structure);
			return true;
		}
		return false;
	}
	
	/**
	 * checks to see if the structure overlaps any existing structure
	 * @param g
	 * @param previous
	 * @return true if valid false if bounds overlap
	 */
	private boolean checkStructure(Structure g, int previous) {

		// Rejects g if its bounds overlap those of any placed structure. When either bound is
		// null, it asks b to generate its bound and checks again; a pair whose bound is still null
		// counts as not overlapping. With nothing placed, it accepts.
		if (!structures.isEmpty()) {
			for (Structure b : structures) {
				
				if (g.getBounds() != null && b.getBounds() != null) {
					if (g.getBounds().overlaps(b.getBounds())) {
						return false;
					}
				} else {
						b.generateBound();
						g.getBounds();
						
						if(g.getBounds() != null && b.getBounds() != null ){
							if (g.getBounds().overlaps(b.getBounds())) {
								System.out.println("overlap blocks2");
								return false;
							}
						} 
					
				}
		}
			return true;
		}
		return true;
	}

	/**
	 * Calculates the next structure to generate from the given list of possible
	 * structure based on weeighted chances
	 * 
	 * @param gen
	 * @param x
	 * @param y
	 * @return
	 */
	public ArrayList<GenPiece> WeightedRandom(ArrayList<String> gen, float x, float y) {
		
		// Roulette pick over the shuffled names. selected is uniform below the total weight, and
		// each name with positive weight covers the next slice of that range; the name whose slice
		// holds selected is generated at the LevelLib position and stored in chosen. For example,
		// b=3 then a=2 give slices [0,3) and [3,5), so selected 3.7 skips b and picks a.
		Collections.shuffle(gen);
		
		float sum = LevelLib.getWeightSums(gen);
		float selected = new Random().nextFloat() * sum;
		float upTo = 0.0f;

		for (String e : gen) {
			if (LevelLib.getWeight(e) <= 0) continue;
			
			if(e.equalsIgnoreCase("ngrass")){
				// A selected value of exactly 0 matches no slice, so such a draw ends with no
				// pick.
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
							return StructureLib.genNgrass(LevelLib.xgen, LevelLib.ygen, (int)MathUtils.random(1,3), false);
				}
			} else
			if(e.equalsIgnoreCase("nxgrass")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genNXGrass(LevelLib.xgen, LevelLib.ygen,(int) MathUtils.random(1,2));
				}
			} else
			if(e.equalsIgnoreCase("branchone")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genBranchingOne(LevelLib.xgen, LevelLib.ygen);
				}
			} else 
				if(e.equalsIgnoreCase("branchtwo")){
					if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
						chosen = e;
						return StructureLib.genBranchingTwo(LevelLib.xgen, LevelLib.ygen);
					}
				} else
					if(e.equalsIgnoreCase("branchbounce")){
						if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
							chosen = e;
							return StructureLib.genBranchingBounce(LevelLib.xgen, LevelLib.ygen);
						}
					} else
						if(e.equalsIgnoreCase("branchrotate")){
							if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
								chosen = e;
								return StructureLib.genBranchingRotate(LevelLib.xgen, LevelLib.ygen);
							}
						} else
							if(e.equalsIgnoreCase("bouncechest")){
								if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
									chosen = e;
									return StructureLib.genBounceChest(LevelLib.xgen, LevelLib.ygen);
								}
							} else
								if(e.equalsIgnoreCase("branchmove")){
									if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
										chosen = e;
										return StructureLib.genMovingBranch(LevelLib.xgen, LevelLib.ygen);
									}
								} else
									if(e.equalsIgnoreCase("movingclimb")){
										if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
											chosen = e;
											return StructureLib.genMovingClimb(LevelLib.xgen, LevelLib.ygen,(int) MathUtils.random(2,4));
										}
									} else
										if(e.equalsIgnoreCase("stairs")){
											if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
												chosen = e;
												return StructureLib.genStairGrass(LevelLib.xgen, LevelLib.ygen, (int)MathUtils.random(3, 5),(int)MathUtils.random(1, 3));
											}
										} else 
											if(e.equalsIgnoreCase("microtrapa")){
												if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
													chosen = e;
													return StructureLib.genMicroTrapA(LevelLib.xgen, LevelLib.ygen);
												}
											}
			
			// A second else-if chain starts here; it is checked after the first for the same name,
			// and each name matches at most one branch.
			if(e.equalsIgnoreCase("launcherbranch")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLauncherBranch(LevelLib.xgen,
							LevelLib.ygen);
				}
			} else 
			if(e.equalsIgnoreCase("boulderRun2")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genBoulderRunTwo(LevelLib.xgen, LevelLib.ygen);
				}
			}else
				if(e.equalsIgnoreCase("boulderRun1")){
					if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
						chosen = e;
						// MathUtils.random(int, int) includes both ends, so genMax + 1 lets this
						// size reach 3.
						return StructureLib.genBoulderRun(LevelLib.xgen, LevelLib.ygen,(int) MathUtils.random(genMin,genMax+1));
					}
				} else 
					if(e.equalsIgnoreCase("dip")){
						if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
							chosen = e;
							return StructureLib.genDipGrass(LevelLib.xgen, LevelLib.ygen, (int)MathUtils.random(3, 4));
						}
					} else
						if(e.equalsIgnoreCase("angletunnel")){
							if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
								chosen = e;
								return StructureLib.genAngleTunnel(LevelLib.xgen, LevelLib.ygen, (int)MathUtils.random(1, 3));
							}
						} else
							if(e.equalsIgnoreCase("tunnel")){
								if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
									chosen = e;
									return StructureLib.genTunnel(LevelLib.xgen, LevelLib.ygen, (int)MathUtils.random(1, 3));
								}
							} else
								if(e.equalsIgnoreCase("ranturn")){
									if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
										chosen = e;
										return StructureLib.genTurnGrass(LevelLib.xgen, LevelLib.ygen);
									}
								} else
									if (e.equalsIgnoreCase("treasure")) {
										
										// Treasure names return null as soon as the loop reaches
										// them once treasure exists or is pending, and also when
										// one is picked within 100 units of the start; genRandom
										// then draws again.
										if(!level.hasTreasure && !t_spawn){
										if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
											if(new Vector2(LevelLib.xgen,LevelLib.ygen).dst(new Vector2(initialGenPoint.x,initialGenPoint.y))> 100 ){
											chosen = e;
					
											// t_spawn marks this pick as a treasure, which
											// genRandom turns into the level's treasure if the
											// structure fits.
											t_spawn = true;
													
											return StructureLib.genTreasureOne(LevelLib.xgen, LevelLib.ygen);
																
											}
											return null;
										} 
										} else {
											return null;
										}
									} else
										if (e.equalsIgnoreCase("treasuretwo")) {
											
											if(!level.hasTreasure && !t_spawn){
												
											if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
												if(new Vector2(LevelLib.xgen,LevelLib.ygen).dst(new Vector2(initialGenPoint.x,initialGenPoint.y))> 100 ){
												chosen = e;
						
												t_spawn = true;
														
												return StructureLib.genTreasureTwo(LevelLib.xgen, LevelLib.ygen);
													
												}
												return null;
											} 
											} else {
												return null;
											}
										} else
											if (e.equalsIgnoreCase("treasurepuzzle")) {
												
												if(!level.hasTreasure && !t_spawn){
												if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
													if(new Vector2(LevelLib.xgen,LevelLib.ygen).dst(new Vector2(initialGenPoint.x,initialGenPoint.y))> 100 ){
													chosen = e;
							
													t_spawn = true;
															
													return StructureLib.genTreasureThree(LevelLib.xgen, LevelLib.ygen);
														
													}
													return null;
												} 
												} else {
													return null;
												}
											} else 
												if (e.equalsIgnoreCase("treasurefour")) {
													
													if(!level.hasTreasure && !t_spawn){
													if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
														if(new Vector2(LevelLib.xgen,LevelLib.ygen).dst(new Vector2(initialGenPoint.x,initialGenPoint.y))> 100 ){
														chosen = e;
								
														t_spawn = true;
																
														return StructureLib.genTreasureFour(LevelLib.xgen, LevelLib.ygen);
															
														}
														return null;
													} 
													} else {
														return null;
													}
												} else 
													if(e.equalsIgnoreCase("jump")){
														if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
															chosen = e;
															return StructureLib.genJump(LevelLib.xgen, LevelLib.ygen,MathUtils.random(genMin, genMax));
														}
													} else 
														if(e.equalsIgnoreCase("launcherjump")){
															if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
																chosen = e;
																return StructureLib.genLauncherJump(LevelLib.xgen, LevelLib.ygen,1);
															}
														} else

			
			if(e.equalsIgnoreCase("fallstraight")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genFallingStraight(LevelLib.xgen,
							LevelLib.ygen, MathUtils.random(genMin, genMax));
				}
			} else 
				if(e.equalsIgnoreCase("bouncestraight")){
					if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
						
						
						// Past 3 wizard kills this layout may get length 2; earlier levels always
						// get 1.
						if(Amygdala.wizardKills>3){
							chosen = e;
							return StructureLib.genBouncyStraight(LevelLib.xgen, LevelLib.ygen,(int)MathUtils.random(1,2));
						} else {
							chosen = e;
							return StructureLib.genBouncyStraight(LevelLib.xgen, LevelLib.ygen,1);
						}
						
					}
				} else 

				if(e.equalsIgnoreCase("launcherrotate")){
					if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
						chosen = e;
						return StructureLib.genLauncherRotate(LevelLib.xgen,
								LevelLib.ygen);
					}
				} else
					if(e.equalsIgnoreCase("rotatinglauncher")){
						if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
							chosen = e;
							return StructureLib.genRotatingLauncher(LevelLib.xgen,
									LevelLib.ygen);
						}
					} else

			if(e.equalsIgnoreCase("climb")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genClimmable(LevelLib.xgen, LevelLib.ygen,MathUtils.random(4, 10));
				}
			} else
			if(e.equalsIgnoreCase("smallclimb")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genSmallClimmable(LevelLib.xgen, LevelLib.ygen,MathUtils.random(3, 6));
				}
			} else 

			if(e.equalsIgnoreCase("doorhorizontal")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genDoorHorizontal(LevelLib.xgen, LevelLib.ygen,2);
				}
			} else
			if(e.equalsIgnoreCase("launchgem")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLauncherGem(LevelLib.xgen, LevelLib.ygen, (int)MathUtils.random(2,3));
				}
			} else 
			if(e.equalsIgnoreCase("doorvert")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genDoorVertical(LevelLib.xgen, LevelLib.ygen);
				}
			} else
			if(e.equalsIgnoreCase("launchpuzzle")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLauncherPuzzle(LevelLib.xgen, LevelLib.ygen);
				}
			} else 

				if(e.equalsIgnoreCase("boulderlarge")){
					if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
						chosen = e;
						return StructureLib.genBoulderRunLarge(LevelLib.xgen, LevelLib.ygen);
					}
				} else
					
				if(e.equalsIgnoreCase("chestone")){
					if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
						chosen = e;
						return StructureLib.genChestStructureOne(LevelLib.xgen, LevelLib.ygen);
					}
				} else
				if(e.equalsIgnoreCase("chesttwo")){
					if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
						chosen = e;
						return StructureLib.genChestStructureTwo(LevelLib.xgen, LevelLib.ygen);
					}
				} else 
				if(e.equalsIgnoreCase("puzzlelarge")){
					if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
						chosen = e;
						return StructureLib.genPuzzleLarge(LevelLib.xgen, LevelLib.ygen);
					}
				} else 
			if(e.equalsIgnoreCase("movingstraight")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genMovingStraight(LevelLib.xgen,
							LevelLib.ygen, MathUtils.random(genMin, genMax));
				}
			} else 
			if(e.equalsIgnoreCase("rotate")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genRotatingStraight(LevelLib.xgen,
							LevelLib.ygen, MathUtils.random(genMin,3));
				}
			} else 
			if(e.equalsIgnoreCase("rotatestair")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genRotatingStair(LevelLib.xgen,
							LevelLib.ygen, MathUtils.random(genMin,genMax));
				}
			} else 
			if(e.equalsIgnoreCase("vertmovetrap")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genMovingSpikeTrap(LevelLib.xgen,
							LevelLib.ygen, MathUtils.random(genMin+2, genMax+2));
				}
			} else 
			if(e.equalsIgnoreCase("spikes")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genSpikePit(LevelLib.xgen,
							LevelLib.ygen, MathUtils.random(genMin, genMax));
				}
			} else 
				if(e.equalsIgnoreCase("cratespike")){
					if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
						chosen = e;
						return StructureLib.genCrateSpikePit(LevelLib.xgen,
								LevelLib.ygen, MathUtils.random(4, 5));
					}
				} else 
			if(e.equalsIgnoreCase("spikejump")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genSpikesJump(LevelLib.xgen,
							LevelLib.ygen, MathUtils.random(genMin, genMax));
				}
			}else 
			if(e.equalsIgnoreCase("spikepuzzle")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genSpikePuzzle(LevelLib.xgen,
							LevelLib.ygen, MathUtils.random(4, 6));
				}
			}else 
			if(e.equalsIgnoreCase("spikestairpuzzle")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genSpikeStairPuzzle(LevelLib.xgen,
							LevelLib.ygen, MathUtils.random(3, 6));
				}
			}else 
			if(e.equalsIgnoreCase("launcherspike")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genBouncySpikes(LevelLib.xgen,
							LevelLib.ygen, MathUtils.random(genMin, genMax));
				}
			} else
			if(e.equalsIgnoreCase("firepit")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genFirePit(LevelLib.xgen, LevelLib.ygen,
							MathUtils.random(genMin, genMax + 2));
				}
			} else 
				if(e.equalsIgnoreCase("sidefirepit")){
					if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
						chosen = e;
						return StructureLib.genSideFirePit(LevelLib.xgen, LevelLib.ygen);
					}
				} else
			if(e.equalsIgnoreCase("firejump")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genFireJump(LevelLib.xgen, LevelLib.ygen,
							MathUtils.random(genMin, genMax));
				}
			}else 
			if(e.equalsIgnoreCase("firetunnel")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genFireTunnel(LevelLib.xgen, LevelLib.ygen,
							MathUtils.random(1, 2));
				}
			} else
			if(e.equalsIgnoreCase("fireballpit")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genFireballPit(LevelLib.xgen, LevelLib.ygen,
							MathUtils.random((genMin), genMax + 2));
				}
			} else
			if(e.equalsIgnoreCase("fireballjump")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genFireballJump(LevelLib.xgen, LevelLib.ygen, MathUtils.random((genMin), genMax + 2));
				}
			} else
			if(e.equalsIgnoreCase("fireballsand")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genFireballQuicksandPit(LevelLib.xgen, LevelLib.ygen, MathUtils.random((genMin), genMax));
				}
			} else
			if(e.equalsIgnoreCase("firetunnelpad")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genTriggeredFireTunnel(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1, 2));
				}
			} else
			if(e.equalsIgnoreCase("quicksand")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genQuicksandPit(LevelLib.xgen, LevelLib.ygen, MathUtils.random((genMin), genMax));
				}
			} else
			if(e.equalsIgnoreCase("firequicksand")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genFireQuicksandPit(LevelLib.xgen, LevelLib.ygen, MathUtils.random((genMin), genMax));
				}
			} else
			if(e.equalsIgnoreCase("quicksandfireballunique")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genQuicksandFireBallUnique(LevelLib.xgen, LevelLib.ygen);
				}
			} else
			if(e.equalsIgnoreCase("hallone")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genHallOne(LevelLib.xgen, LevelLib.ygen);
				}
			} else
			if(e.equalsIgnoreCase("widejump")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genWideJump(LevelLib.xgen, LevelLib.ygen, MathUtils.random(genMin, genMax));
				}
			} else
			if(e.equalsIgnoreCase("branchuniqueone")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genBranchUniqueOne(LevelLib.xgen, LevelLib.ygen);
				}
			} else
			if(e.equalsIgnoreCase("branchuniquetwo")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genBranchUniqueTwo(LevelLib.xgen, LevelLib.ygen);
				}
			} else
			if(e.equalsIgnoreCase("quicksandjump")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genQuicksandJump(LevelLib.xgen, LevelLib.ygen, MathUtils.random(genMin, genMax));
				}
			} else
			if(e.equalsIgnoreCase("lavapuzzleone")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLavaPuzzleOne(LevelLib.xgen, LevelLib.ygen, MathUtils.random(genMin, genMax));
				}
			} else
			if(e.equalsIgnoreCase("pitparkour")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genPitJump(LevelLib.xgen, LevelLib.ygen, MathUtils.random(genMin, genMax), MathUtils.random(0, 1));
				}
			} else
			if(e.equalsIgnoreCase("icestraight")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genNIce(LevelLib.xgen, LevelLib.ygen, MathUtils.random(2,3));
				}
			} else
				if(e.equalsIgnoreCase("icespike")){
					if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
						chosen = e;
						return StructureLib.genIceSpikes(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,3));
					}
				} else
					if(e.equalsIgnoreCase("icespiketrap")){
						if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
							chosen = e;
							return StructureLib.genIceSpikeTrap(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,3));
						}
					} else
						if(e.equalsIgnoreCase("icespiketwo")){
							if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
								chosen = e;
								return StructureLib.genIceSpikeTwo(LevelLib.xgen, LevelLib.ygen);
							}

						} else 
							if(e.equalsIgnoreCase("wideicejump")){
								if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
									chosen = e;
									return StructureLib.genWideIceJump(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,2));
								}

							} else
								if(e.equalsIgnoreCase("icejumpspike")){
									if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
										chosen = e;
										return StructureLib.genIceJumpSpike(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,1));
									}
								} else
									if(e.equalsIgnoreCase("fallingbranch")){
										if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
											chosen = e;
											return StructureLib.genFallingBranch(LevelLib.xgen, LevelLib.ygen, MathUtils.random(genMin+1,genMax+2));
										}
									} else
										if(e.equalsIgnoreCase("fallingbounce")){
											if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
												chosen = e;
												return StructureLib.genBouncyBranch(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,2));
											}
										} else
											if(e.equalsIgnoreCase("branchfall")){
												if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
													chosen = e;
													return StructureLib.genBranchFall(LevelLib.xgen, LevelLib.ygen);
												}
											} else 
												if(e.equalsIgnoreCase("bounceclimbfall")){
													if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
														chosen = e;
														return StructureLib.genBounceClimbFall(LevelLib.xgen, LevelLib.ygen);
													}
												} else
													if(e.equalsIgnoreCase("spikeball")){
														if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
															chosen = e;
															return StructureLib.genSpikeBallStraight(LevelLib.xgen, LevelLib.ygen, MathUtils.random(genMin+1,genMax+2));
														}
													} else
														if(e.equalsIgnoreCase("spikeballjump")){
															if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
																chosen = e;
																return StructureLib.genSpikeballJump(LevelLib.xgen, LevelLib.ygen, MathUtils.random(genMin,genMax));
															}
														} else
															if(e.equalsIgnoreCase("spikeballbounce")){
																if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
																	chosen = e;
																	return StructureLib.genSpikeBallBounce(LevelLib.xgen, LevelLib.ygen, 3);
																}
															} else 
																if(e.equalsIgnoreCase("spikeballclimb")){
																	if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
																		chosen = e;
																		return StructureLib.genSpikeBallClimmable(LevelLib.xgen, LevelLib.ygen, MathUtils.random(4, 10));
																	}
																} else
			if(e.equalsIgnoreCase("spikeballpit")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genSpikeBallPit(LevelLib.xgen, LevelLib.ygen, MathUtils.random(genMin,genMax));
				}
			} else 
				if(e.equalsIgnoreCase("spikemovetrap")){
					if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
						chosen = e;
						return StructureLib.genSpikeMovingPlatformTrap(LevelLib.xgen, LevelLib.ygen, 5);
					}
				} else
			if(e.equalsIgnoreCase("spikeballchainstraight")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genSpikeBallChainStraight(LevelLib.xgen, LevelLib.ygen, MathUtils.random((genMin),(genMax+1)));
				}
			} else 
			if(e.equalsIgnoreCase("spikeballchainstair")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genSpikeBallChainStair(LevelLib.xgen, LevelLib.ygen, MathUtils.random((genMin),(genMax+1)));
				}
			}else 
			if(e.equalsIgnoreCase("spikeballchaindip")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genSpikeBallChainDip(LevelLib.xgen, LevelLib.ygen);
				}
			} else
			if(e.equalsIgnoreCase("lanternone")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLanternOne(LevelLib.xgen, LevelLib.ygen);
				}
			} else
			if(e.equalsIgnoreCase("lanterntwo")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLanternTwo(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,3));
				}
			} else
			if(e.equalsIgnoreCase("lanternthree")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLanternThree(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,3));
				}
			} else
			if(e.equalsIgnoreCase("lanternfour")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLanternFour(LevelLib.xgen, LevelLib.ygen);
				}
			} else
			if(e.equalsIgnoreCase("lavapit")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLavaPit(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,2));
				}
			} else
			if(e.equalsIgnoreCase("lavapitjump")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLavaPitJump(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,2));
				}
			} else
			if(e.equalsIgnoreCase("lavapitmove")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLavaPitMove(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,2));
				}
			} else
			if(e.equalsIgnoreCase("arcpit")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genArcPit(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,1));
				}
			} else 
			if(e.equalsIgnoreCase("arctimedone")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genArcTimedTest(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,3));
				}
			} else 
			if(e.equalsIgnoreCase("arctest")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genArcTest(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,2));
				}
			} else 
			if(e.equalsIgnoreCase("arctesttwo")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genArcTestTwo(LevelLib.xgen, LevelLib.ygen, MathUtils.random(1,2));
				}
			} else 
			if(e.equalsIgnoreCase("arctestthree")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genArcTestThree(LevelLib.xgen, LevelLib.ygen);
				}
			} else
			if(e.equalsIgnoreCase("lavaspawnerone")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLavaSpawnerOne(LevelLib.xgen, LevelLib.ygen);
				}
			} else 
			if(e.equalsIgnoreCase("lavaspawnertwo")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLavaSpawnerTwo(LevelLib.xgen, LevelLib.ygen);
				}
			} else 
			if(e.equalsIgnoreCase("lavaspawnerbranch")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLavaSpawnerBranch(LevelLib.xgen, LevelLib.ygen);
				}
			} else
			if(e.equalsIgnoreCase("arcjump")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genArcJump(LevelLib.xgen, LevelLib.ygen, MathUtils.random(2,4));
				}
			} else 
			if(e.equalsIgnoreCase("lavarotate")){
				if (selected < upTo + Math.max(0, LevelLib.getWeight(e)) && selected > 0) {
					chosen = e;
					return StructureLib.genLavaRotate(LevelLib.xgen, LevelLib.ygen);
				}
			} 
			// upTo advances by this name's weight, so the next name's slice starts where this one
			// ended.
			upTo += Math.max(0, LevelLib.getWeight(e));
		}
		// Reaching here means no slice matched; chosen becomes "nothing" and the null makes
		// genRandom draw again.
		chosen = "nothing";
		return null;
	}

}

/*
 * Builds, stores and restores the scrolling backdrop of a level as three static lists of Entity
 * objects: all pieces, non-moving pieces and moving pieces. newBackground disposes the old lists
 * and resets the horizontal span to -90..90. It then runs one biome generator chosen by
 * Biome.check, sorts the result with EntityZComparator and writes it to background.txt in local
 * storage, which readFromFile and replace can later turn back into the list. The generators lay
 * sprites out in rows from left to right, build each one through generateBackGroundPiece or
 * generateBackGroundCloud, and share the instance fields lastWidth, lastHeight, ruralType,
 * ruralDist, forestType and backgroundPass as working state. setLevelBounds must be called before
 * newBackground, because every generator reads levelBound.
 */
package Level;

import Model.Entity;
import Model.backgroundobject;

import Utility.EntityZComparator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import net.telrerex.amygdala.Amygdala;

public class Background {
	/**
	 * Static, so every Background instance and every static method sees the same three lists.
	 * background holds all generated or loaded pieces, and sortMoving fills bg_moving from it.
	 * clear sets all three to null.
	 */
	private static ArrayList<Entity> background, bg_stasis,bg_moving;
	/**
	 * backgroundPass collects the pieces of the generator that is running, and the cave branch of
	 * generateBackGroundPiece tests new tunnels against it for overlap. removal is scratch space
	 * for stripping null entries out of backgroundPass.
	 */
	private ArrayList<Entity> backgroundPass,removal;
	private Rectangle levelBound;
	/**
	 * Static so that the static readFromFile can construct backgroundobjects; it stays null until
	 * some Background has been constructed.
	 */
	private static Amygdala game;
	
	/**
	 * ruralType is the phase counter of both ruralBackground and falloutBackground, and
	 * generateBackGroundPiece reads it to pick the sprite family. ruralDist is the distance of the
	 * row being built; both generators set ruralType back to 0 when they finish.
	 */
	private float ruralType=0,ruralDist=0;
	/**
	 * Phase counter of forestBackground: 0 for background trees, 1 for canopy, and any other value
	 * ends the method and resets it to 0.
	 */
	private float forestType = 0;
	
	/**
	 * lastWidth and lastHeight hold the size of the previously placed sprite and set the spacing
	 * of the next one; they persist between generator calls.
	 */
	private float levelBoundX,lastWidth=0,lastHeight=0;
	/**
	 * Horizontal span in which rows are laid out. Both stay 0 until newBackground sets them to -90
	 * and 90.
	 */
	private static float xMin,xMax;
	/**
	 * Captured once at construction; saveToFile uses this snapshot, while clearFile and
	 * readFromFile ask Gdx.files again on each call.
	 */
	private boolean isLocAvailable = Gdx.files.isLocalStorageAvailable();
	
	private FileHandle backgroundFile;
	private LevelGenerator level;
	
	/**
	 * Each construction replaces the static lists with empty ones, so a second instance discards
	 * what a first one generated.
	 */
	public Background(Amygdala game){
		Background.game = game;
		background = new ArrayList<Entity>();
		bg_stasis = new ArrayList<Entity>();
		bg_moving = new ArrayList<Entity>();
		removal = new ArrayList<Entity>();
		backgroundPass = new ArrayList<Entity>();
	}

	public void setLevelBounds(Rectangle bounds){
		levelBound = bounds;
	}
	
	/**
	 * The static float is boxed on return, so callers get 0 before newBackground has run.
	 */
	public static Float getXmin(){
		return xMin;
	}
	public static Float getXmax(){
		return xMax;
	}
	public void setLevel(LevelGenerator level){
		this.level = level;
	}
	
	/**
	 * Truncates background.txt, creating it first if absent, then appends one comma-separated line
	 * per backgroundobject in background. Entries of other Entity types and null entries are
	 * skipped, so they do not survive a save and reload.
	 */
	public void saveToFile(){
		System.out.println("saving");
		
		if(isLocAvailable){
			boolean f = Gdx.files.local("background.txt").exists();
			if(!f) {
				try {
					Gdx.files.local("background.txt").file().createNewFile();
					backgroundFile = Gdx.files.local("background.txt");
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				backgroundFile = Gdx.files.local("background.txt");
			}
			if(backgroundFile.exists()){
				// The truncating write leaves a single space, which ends up in front of the first
				// record; Float.parseFloat trims whitespace, so readFromFile still parses that
				// record.
				backgroundFile.writeString(" ", false);			
			}
			
			for(Entity e:background){
				if(e!=null && e instanceof backgroundobject){
							backgroundobject obj = (backgroundobject)e;
							if(backgroundFile.exists()){
								// Field order is width, height, offsetX, offsetY, dist, texture
								// path, moving. readFromFile indexes the split line in exactly
								// this order, so both methods must change together.
								backgroundFile.writeString(
									obj.width+","+
									obj.height+","+
									obj.offsetX+","+
									obj.offsetY+","+
									obj.dist+","+
									obj.getTextureLoc()+","+
									obj.moving+"\n",
									true);
							}
				}
			}
		} else {
			System.out.println("error, local storage is not available");
		}
	}
	/**
	 * Deleting the file makes later readFromFile calls print a message and return null instead of
	 * a list.
	 */
	public static void clearFile(){
		FileHandle backgroundFile = Gdx.files.local("background.txt");
		if(Gdx.files.isLocalStorageAvailable()){
			if(backgroundFile.exists()){
				backgroundFile.file().delete();
			}
		}
	}
	/**
	 * Parses each line of background.txt back into a backgroundobject and returns them as a new
	 * list without installing it; pass the result to replace to make it current. Returns null when
	 * local storage is unavailable or the file is missing, so callers must check for null.
	 */
	public static ArrayList<Entity> readFromFile(){
		System.out.println("reading");
		
		ArrayList<Entity> pass = new ArrayList<Entity>();
		FileHandle backgroundFile = Gdx.files.local("background.txt");
		
		if(Gdx.files.isLocalStorageAvailable()){
			if(backgroundFile.exists()){
				String bg = backgroundFile.readString();
				String[] lineSplits = bg.split("\n");
				for(String line:lineSplits){
					String[] lineSplit = line.split(",");
					float	width = Float.parseFloat(lineSplit[0]),
							height = Float.parseFloat(lineSplit[1]),
							offsetX = Float.parseFloat(lineSplit[2]),
							offsetY = Float.parseFloat(lineSplit[3]),
							dist = Float.parseFloat(lineSplit[4]);
					String tex = lineSplit[5];
					boolean move = Boolean.parseBoolean(lineSplit[6]);
					// The constructor takes dist before the offsets, so the values are reordered
					// from the file order here.
					backgroundobject b = new backgroundobject(game, tex, width, height, dist, offsetX, offsetY);
					b.moving = move;
					pass.add(b);
				}
				return pass;
			} else {
				System.out.println("file does not exist");
				return null;
			}
		} else {
			System.out.println("error, local storage is not available");
			return null;
		}
	}
	
	/**
	 * Disposes every entity in all three lists and leaves the static fields null; the getters then
	 * return null until newBackground or replace recreates the lists. Being static, this affects
	 * every instance.
	 */
	public static void clear(){
		System.out.println("clearing background");
		System.out.println(Biome.getBiome());
		if(background!=null){
			for(Entity e:background){
				e.dispose();
				e = null;
			}
			background.clear();
			background = null;
		}
		if(bg_stasis!=null){
			for(Entity e:bg_stasis){
				e.dispose();
				e = null;
			}
			bg_stasis.clear();
			bg_stasis = null;
		}
		if(bg_moving!=null){
			for(Entity e:bg_moving){
				e.dispose();
				e = null;
			}
			bg_moving.clear();
			bg_moving = null;
		}
	}
	
	/**
	 * The biome argument is not consulted; Biome.check picks the generator. "desert" maps to
	 * fireSwampBackground, and any unmatched biome falls back to forestBackground.
	 */
	public void newBackground(String biome){
		clear();
		background = new ArrayList<Entity>();
		bg_stasis = new ArrayList<Entity>();
		bg_moving = new ArrayList<Entity>();
		// Each generator starts rows at xMin and ends them once x reaches xMax, so these two
		// values set the width of the backdrop.
		xMin = -90f;
		xMax = 90f;
		
		if(Biome.check("rural")){
			background.addAll(ruralBackground());
		} else if(Biome.check("grass")){
			background.addAll(grassBackground());
		} else if(Biome.check("fallout")){
			background.addAll(falloutBackground());
		} else if(Biome.check("desert")){
			background.addAll(fireSwampBackground());
		} else if(Biome.check("cave")){
			background.addAll(caveBackground());
		} else if(Biome.check("forest")){
			background.addAll(forestBackground());
		} else {
			background.addAll(forestBackground());
		}
		
		// background already holds the references through addAll, so clearing the pass list does
		// not empty it; the next generator run gets a fresh list.
		backgroundPass.clear();
		backgroundPass = new ArrayList<Entity>();
		removal.clear();
		// Sorting happens before saveToFile, so the file stores entries in the comparator's order
		// and a reload keeps that order.
		Collections.sort(background, new EntityZComparator());
		
		saveToFile();
	}
	
	/**
	 * Moves all moving objects from the background list into the moving list.
	 */
	public void sortMoving(){
		// Matches are gathered first and removed afterwards, because removing from background
		// while iterating it with for-each would throw ConcurrentModificationException.
		ArrayList<Entity> remove = new ArrayList<Entity>();
		if(background!=null && bg_moving!=null){
			for(Entity e:background){
				if(e instanceof backgroundobject){
					if(((backgroundobject)e).moving){
						bg_moving.add(e);
						remove.add(e);
					}
				}
			}
			background.removeAll(remove);
			remove = null;
		}
	}
	/**
	 * When background exists, only it is refilled; bg_moving and bg_stasis keep their old
	 * contents. After clear has nulled the lists, all three are recreated. The new entities are
	 * neither sorted nor split, so run sortMoving afterwards to fill bg_moving.
	 */
	public void replace(ArrayList<Entity> entities){
		if(background!=null){
			background.clear();
			background.addAll(entities);
		} else {
			background = new ArrayList<Entity>();
			bg_stasis = new ArrayList<Entity>();
			bg_moving = new ArrayList<Entity>();
			background.addAll(entities);
		}
	}
	
	/**
	 * Returns all the background objects.
	 */
	public static ArrayList<Entity> getBackground(){
		return background;
	}
	
	/**
	 * Returns all the background objects that do not move.
	 */
	public static ArrayList<Entity> getStasis(){
		return bg_stasis;
	}
	/**
	 * Returns all the background objects that do move.
	 */
	public static ArrayList<Entity> getMoving(){
		return bg_moving;
	}
	
	/**
	 * Walks ruralType through four phases: mountains, hills, trees and clouds. In each phase,
	 * every step either advances xDiff by the last width plus a random gap and places a sprite,
	 * or, once xDiff reaches xMax, sends xDiff back to xMin and marks the row done. The next step
	 * moves yDiff and ruralDist for a new row. The returned list is the backgroundPass field
	 * itself.
	 */
	private ArrayList<Entity> ruralBackground(){
		backgroundPass.clear();
		levelBoundX = levelBound.x-(levelBound.width/10);
		boolean rowdone=false;
		float levelCentreY = levelBound.y+levelBound.height/2;
		int rowCount=0;
		float xDiff = xMin,yDiff = 10;
		
		
		while(true){
			// Mountain rows run from y 10 upward in steps of 3 and from distance 7.5 in steps of
			// 0.5, so six rows sit at y 10 to 25 and distance 7.5 to 10.
			if(ruralType==0){ //mountains
				ruralDist=7.5f;
				while(ruralType==0){
					if(!rowdone){
						if(xDiff<xMax){
							// With lastWidth 0 the first sprite lands at xMin. After a 30-wide
							// mountain, the next x lies 30 to 66 further right.
							xDiff+=lastWidth+(MathUtils.random(0,lastWidth*1.2f));
							backgroundobject o = generateBackGroundPiece(xDiff,yDiff+MathUtils.random(-1f,1f),Biome.getBiome(),ruralDist);
							lastWidth = o.bound.width;
							backgroundPass.add(o);
						}else{
							xDiff=xMin;
							rowdone = true;
						}
					} else {
						yDiff+=3;
						ruralDist+=0.5f;
						rowCount++;
						rowdone=false;
					}
					// The check follows the increment, so the phase ends once rowCount reaches 6,
					// that is after six complete rows.
					if(rowCount>5){
						rowCount=0;
						ruralType++;
						rowdone=false;
					}
				}
			}
			else if(ruralType==1){ //hills
				System.out.println("wut1");
				lastWidth=0;
				ruralDist=7f;
				yDiff=5;
				while(ruralType==1){
					if(!rowdone){
						if(xDiff<xMax){
							// The gap lies between half and 1.2 times the previous width; for a
							// 30-wide hill the next x is 45 to 66 further right.
							xDiff+=lastWidth+(MathUtils.random(lastWidth-(lastWidth/2),lastWidth*1.2f));
							backgroundobject o = generateBackGroundPiece(xDiff,yDiff+MathUtils.random(-2f,2f),Biome.getBiome(),ruralDist);
							lastWidth = o.bound.width;
							backgroundPass.add(o);
						}else{
							xDiff=xMin;
							rowdone = true;
						}
					} else {
						// Hill rows move down and closer: six rows at y 5, 1, -3, -7, -11, -15
						// with distance 7 falling to 4.5.
						yDiff-=4;
						ruralDist-=0.5f;
						rowCount++;
						rowdone=false;
					}
					if(rowCount>5){
						rowCount=0;
						ruralType++;
						rowdone=false;
					}
				}
			}
			else if(ruralType==2){ //trees
				// Tree rows: eight rows (the check is rowCount > 7), y from -15 down to -50 and
				// distance from 4.5 down to 2.75.
				ruralDist=4.5f;
				lastWidth=0;
				yDiff=-15;
				while(ruralType==2){
					if(!rowdone){
						if(xDiff<xMax){
							xDiff+=lastWidth+(MathUtils.random(0,lastWidth/2));
							backgroundobject o = generateBackGroundPiece(xDiff,yDiff+MathUtils.random(-1f,1f),Biome.getBiome(),ruralDist);
							lastWidth = o.bound.width;
							backgroundPass.add(o);
						}else{
							xDiff=xMin;
							rowdone = true;
						}
					} else {
						yDiff-=5;
						ruralDist-=0.25f;
						rowCount++;
						rowdone=false;
					}
					if(rowCount>7){
						rowCount=0;
						ruralType++;
						rowdone=false;
					}
				}
			}
			
			else if(ruralType==3){ //clouds
				// Clouds come from generateBackGroundCloud, so they are always moving sprites.
				// Distance starts at 4 and grows by 0.9 per row over five rows.
				lastWidth=0;
				ruralDist=4f;
				yDiff=16;
				while(ruralType==3){
					if(!rowdone){
						if(xDiff<xMax){
							xDiff+=lastWidth+(MathUtils.random(lastWidth,lastWidth*2));
							backgroundobject o = generateBackGroundCloud(xDiff,yDiff+MathUtils.random(-3f,3f),Biome.getBiome(),ruralDist);
							lastWidth = o.bound.width;
							backgroundPass.add(o);
						}else{
							xDiff=xMin;
							rowdone = true;
						}
					} else {
						ruralDist+=0.9f;
						rowCount++;
						// Integer division gives steps of 6, 3, 2, 1 and 1 for rowCount 1 to 5, so
						// cloud rows sit at y 16, 22, 25, 27 and 28.
						yDiff+=(6/rowCount);
						rowdone=false;
					}
					if(rowCount>4){
						rowCount=0;
						ruralType++;
						rowdone=false;
					}
				}
			} else {
				// Resetting ruralType and lastWidth lets the next rural or fallout run begin at
				// mountains, with its first sprite at xMin.
				ruralType=0;
				System.out.println("wut fin");
				lastWidth=0;
				return backgroundPass;
			}
		}
	}
	
/**
 * Same row-and-phase scheme as ruralBackground, sharing ruralType and ruralDist, with three
 * phases: crystal mountains, lava fields and clouds. generateBackGroundPiece returns fallout
 * sprites here because Biome.check reports fallout.
 */
private ArrayList<Entity> falloutBackground(){
		backgroundPass.clear();
		levelBoundX = levelBound.x-(levelBound.width/10);
		boolean rowdone=false;
		float levelCentreY = levelBound.y+levelBound.height/2;
		
		int rowCount=0;
		float xDiff = xMin,yDiff = levelCentreY;
		
		
		while(true){
			if(ruralType==0){ //mountains
				ruralDist=7f;
				// The starting yDiff of levelCentreY is replaced here. Seven mountain rows run at
				// y -10 to 14 with distance 7 rising to 10.6.
				yDiff=-10;
				while(ruralType==0){
					if(!rowdone){
						if(xDiff<xMax){
							xDiff+=lastWidth+(MathUtils.random(0,lastWidth/2));
							backgroundobject o = generateBackGroundPiece(xDiff,yDiff+MathUtils.random(-3f,3f),Biome.getBiome(),ruralDist);
							lastWidth = o.bound.width;
							backgroundPass.add(o);
						}else{
							xDiff=xMin;
							rowdone = true;
						}
					} else {
						yDiff+=4;
						ruralDist+=0.6f;
						rowCount++;
						rowdone=false;
					}
					if(rowCount>6){
						rowCount=0;
						ruralType++;
						rowdone=false;
					}
				}
			}
			else if(ruralType==1){ //lava fields
				lastWidth=0;
				// Eleven lava rows run from y -13, each dropping by a random 5 to 8, with distance
				// 6 falling to 3.
				ruralDist=6;
				yDiff=-13;
				while(ruralType==1){
					if(!rowdone){
						if(xDiff<xMax){
							xDiff+=lastWidth+(MathUtils.random(0,lastWidth/2));
							backgroundobject o = generateBackGroundPiece(xDiff,yDiff+MathUtils.random(-4f,4f),Biome.getBiome(),ruralDist);
							lastWidth = o.bound.width;
							backgroundPass.add(o);
						}else{
							xDiff=xMin;
							rowdone = true;
						}
					} else {
						// Math.random returns a double; the compound assignment narrows the result
						// back to float.
						yDiff -= (5+(Math.random()*3));
						ruralDist-=0.3f;
						rowCount++;
						rowdone=false;
					}
					if(rowCount>10){
						rowCount=0;
						ruralType++;
						rowdone=false;
					}
				}
			}
			else if(ruralType==2){ //clouds
				// Eight cloud rows from y 16 with distance 5 rising by 0.9. The integer steps
				// 6/rowCount are 6, 3, 2, 1, 1, 1, then 0, so the top rows stop climbing.
				lastWidth=0;
				ruralDist=5;
				yDiff=16;
				while(ruralType==2){
					if(!rowdone){
						if(xDiff<xMax){
							xDiff+=lastWidth+(MathUtils.random(lastWidth,lastWidth*2));
							backgroundobject o = generateBackGroundCloud(xDiff,yDiff+MathUtils.random(-3f,3f),Biome.getBiome(),ruralDist);
							lastWidth = o.bound.width;
							backgroundPass.add(o);
						}else{
							xDiff=xMin;
							rowdone = true;
						}
					} else {
						ruralDist+=0.9f;
						rowCount++;
						yDiff+=(6/rowCount);
						rowdone=false;
					}
					if(rowCount>7){
						rowCount=0;
						ruralType++;
						rowdone=false;
					}
				}
			} else {
				ruralType=0;
				System.out.println("wut fin");
				lastWidth=0;
				return backgroundPass;
			}
		}
	}

	
	/**
	 * Two phases driven by forestType. The first places a fixed number of background-tree rows
	 * derived from the level height. The second places canopy rows spaced by the last sprite's
	 * height until they pass 1.1 level heights above levelBound.y.
	 */
	private ArrayList<Entity> forestBackground(){
		backgroundPass.clear();
		levelBoundX = xMin;
		boolean rowdone=false;
		float levelCentreY = levelBound.y+levelBound.height/2;
		
		int rowCount=0;
		float xDiff = xMin,yDiff = levelCentreY;
		// Row count is 1.25 level heights in steps of 8, truncated. For example, a height of 40
		// gives 50/8 = 6.25, so 6 rows.
		int rows = (int)((levelBound.height*1.25f)/8);
		
		while(true){
			if(forestType==0){ //background trees
				ruralDist=MathUtils.random(3f, 4f);
				yDiff=levelBound.y-(levelBound.height*0.35f);
				while(forestType==0){
					if(!rowdone){
						if(xDiff<xMax){
							xDiff+=lastWidth+(MathUtils.random(0f,lastWidth*2.5f));
							backgroundobject o = generateBackGroundPiece(xDiff,yDiff,Biome.getBiome(),ruralDist);
							lastWidth = o.bound.width;
							backgroundPass.add(o);
						}else{
							xDiff=xMin;
							rowdone = true;
						}
					} else {
						yDiff+=10;
						ruralDist=MathUtils.random(3f, 4f);
						rowCount++;
						rowdone=false;
					}
					// This check runs after every step, not only at row ends. If rows is 0 (level
					// height below 6.4), the phase ends after a single sprite.
					if(rowCount>=rows){
						rowCount=0;
						forestType++;
						// Needed for the early exit when rows is 0, which happens mid-row; after a
						// full row xDiff is already xMin.
						xDiff=xMin;
						rowdone=false;
					}
				}
			}
			else if(forestType==1){ //canopy trees
				System.out.println("wut1");
				lastWidth=0;
				ruralDist=MathUtils.random(4.5f, 5.5f);
				yDiff=levelBound.y-(levelBound.height*0.25f);
				while(forestType==1){
					if(!rowdone){
						if(xDiff<xMax){
							// The gap is 1 to 8 times the previous width, so canopy rows are much
							// sparser than the trees behind them.
							xDiff+=lastWidth+(MathUtils.random(lastWidth,lastWidth*8f));
							// The vertical jitter uses the previous sprite's height. On the first
							// canopy sprite that height comes from earlier work, and is 0 on the
							// very first call, which means no jitter.
							backgroundobject o = generateBackGroundPiece(xDiff,yDiff+MathUtils.random(-lastHeight/4,lastHeight),Biome.getBiome(),ruralDist);
							lastWidth = o.bound.width;
							lastHeight = o.bound.height;
							backgroundPass.add(o);
						}else{
							xDiff=xMin;
							rowdone = true;
						}
					} else {
						// Rows climb by a quarter to twice the last sprite height. For a 45-tall
						// sprite that is 11.25 to 90 per row.
						yDiff += MathUtils.random(lastHeight/4,lastHeight*2);
						ruralDist=MathUtils.random(4.5f, 5.5f);
						rowCount++;
						rowdone=false;
					}
					// Only the row-advance branch changes yDiff, so this ends the phase right
					// after a row step that crosses 1.1 level heights above levelBound.y.
					if(yDiff>levelBound.y+(levelBound.height*1.1f)){
						rowCount=0;
						forestType++;
						rowdone=false;
					}
				}
			}
			else {
				forestType=0;
				System.out.println("forest fin");
				lastWidth=0;
				return backgroundPass;
			}
		}
	}
	
	/**
	 * Fills rows from the top of the level downward with tunnels. Each sprite drifts y by a random
	 * amount that accumulates along the row, and a rejected (null) tunnel skips ahead and restores
	 * the row's baseline y. The method stops once a row would begin below levelBound.y.
	 */
	private ArrayList<Entity> caveBackground(){
		levelBoundX = xMin;
		// The first row starts a tenth of the level width left of the level; every later row
		// starts at xMin.
		float 	x = levelBound.x-(levelBound.width/10),
				y = levelBound.y+levelBound.height,
				lasty = y;
		lastWidth = 0;
		lastHeight = 0;
		backgroundPass.clear();
		
		while(true){
			float dist = MathUtils.random(4f, 6f);
			if(x<xMax){
				float lastx = x;
				// MathUtils.random(start, end) interpolates between the ends, so with lastWidth 0
				// the range (1, 0) yields a gap between 0 and 1.
				x+=lastWidth+(MathUtils.random(1f,lastWidth*2));
				y += MathUtils.random(-4f,5f);
				backgroundobject o = generateBackGroundPiece(x,y,Biome.getBiome(),dist);
				// The cave branch of generateBackGroundPiece returns null when a tunnel overlaps
				// one already placed or sits too near the span edge beside another; the next
				// attempt moves x further right.
				if(o==null){
					x+=lastWidth+(MathUtils.random(1f,lastWidth*2));
					y = lasty;
				} else {
					lastWidth = o.bound.width;
					lastHeight = o.bound.height;
					backgroundPass.add(o);
				}
			}
			else {
				x=xMin;
				// Rows drop by half to twice the last sprite height, or by 4 to 10 if none has
				// been placed yet.
				if(lastHeight!=0){
					y-=MathUtils.random(lastHeight/2,lastHeight*2);
					lasty = y;
				} else {
					y-=MathUtils.random(4,10);
					lasty = y;
				}
				if(y<levelBound.y){
					removal.clear();
					// Any null entries are filtered out so callers receive only real entities.
					for(Entity e:backgroundPass){
						if(e==null) removal.add(e);
					}
					backgroundPass.removeAll(removal);
					removal.clear();
					return backgroundPass;
				}
			}
		}
	}
	
	/**
	 * Used for the "desert" biome. Rows are filled downward from the top of the level with
	 * floating monoliths and rocks, sometimes with a cloud, until a row would start more than 15
	 * below levelBound.y.
	 */
	private ArrayList<Entity> fireSwampBackground(){
			levelBoundX = xMin;
			float 	x = xMin,
					y = levelBound.y+levelBound.height,
					lasty = y;
			lastWidth = 0;
			lastHeight = 0;
			backgroundPass.clear();
			
			while(true){
				float dist = MathUtils.random(3f, 5f);
				if(x<xMax){
					// For an 8.6-wide rock the gap is 4.3 to 15.48, so the next x lies 12.9 to
					// 24.08 further right.
					x+=lastWidth+(MathUtils.random(lastWidth/2,lastWidth*1.8f));
					
					y = y+MathUtils.random(-5f,5f);
					backgroundobject o = generateBackGroundPiece(x,y,Biome.getBiome(),dist);
					// The random offset applies only to the sprite just made. y returns to the row
					// baseline, so jitter does not build up along the row as it does in
					// caveBackground.
					y = lasty;
					lastWidth = o!=null?o.bound.width:0;
					lastHeight = o!=null?o.bound.height:0;
					backgroundPass.add(o);
					
					// About a third of the positions also get a cloud at the same x on the
					// baseline y. The cloud does not affect lastWidth, so spacing still follows
					// the monolith or rock.
					if(Math.random()<0.33f){
						o = generateBackGroundCloud(x,y,Biome.getBiome(),dist);
						backgroundPass.add(o);
					}
				}
				else {
					x=xMin;
					if(lastHeight!=0){
						// Rows step down by a third to 1.8 times the last sprite height.
						y-=MathUtils.random(lastHeight/3,lastHeight*1.8f);
						lasty = y;
					} else {
						y-=MathUtils.random(3f,7f);
					}
					if(y<levelBound.y-15){
						removal.clear();
						for(Entity e:backgroundPass){
							if(e==null) removal.add(e);
						}
						backgroundPass.removeAll(removal);
						removal.clear();
						return backgroundPass;
					}
				}
			}
	}
	
	/**
	 * Fills rows downward from 5% above the top of the level with sky islands and clouds, stopping
	 * once a row would start more than 15 below levelBound.y.
	 */
	private ArrayList<Entity> grassBackground(){
		levelBoundX = xMin;
		float 	x = xMin,
				y = levelBound.y+levelBound.height*1.05f,
				lasty = y;
		lastWidth = 0;
		lastHeight = 0;
		backgroundPass.clear();
		
		while(true){
			float dist = MathUtils.random(2.9f, 4.3f);
			if(x<xMax){
				x+=lastWidth+(MathUtils.random(lastWidth/2,lastWidth*2.2f));
				
				// MathUtils.random(int, int) is inclusive, so the offset is a whole number from -8
				// to 8, applied to this sprite only.
				y = y+(float)MathUtils.random(-8,8);
				backgroundobject o;
				// About 85% of positions get a sky island and the rest a cloud. Either one sets
				// the spacing for the next.
				if(Math.random()<0.85f){
					o = generateBackGroundPiece(x,y,Biome.getBiome(),dist);
				} else {
					o = generateBackGroundCloud(x,y,Biome.getBiome(),dist);
				}
				y = lasty;
				lastWidth = o!=null?o.bound.width:0;
				lastHeight = o!=null?o.bound.height:0;
				backgroundPass.add(o);
			}
			else {
				x=xMin;
				if(lastHeight!=0){
					// Rows step down by half to 1.7 times the last sprite height, or by a whole 8
					// to 12 when the last height is 0.
					y-=MathUtils.random(lastHeight/2,lastHeight*1.7f);
					lasty = y;
				} else {
					y-=(float)MathUtils.random(8,12);
				}
				if(y<levelBound.y-15){
					removal.clear();
					for(Entity e:backgroundPass){
						if(e==null) removal.add(e);
					}
					backgroundPass.removeAll(removal);
					removal.clear();
					return backgroundPass;
				}
			}
		}
	}
	
	/**
	 * Picks one of six cloud sprites with equal chance (random(0, 5) is inclusive, so each value
	 * has its own case). Every cloud is moving, and faceLeft and upsideDown are separate coin
	 * flips. The biome argument is not used.
	 */
	public backgroundobject generateBackGroundCloud(float x, float y,String biome,float dist){
		backgroundobject b1;
		switch(MathUtils.random(0,5)){
		default:
		case 0:
			b1 = new backgroundobject(game,"data/BGCloud1.1.png",19.84f,9.54f,dist,x,y);
			b1.moving = true;
			b1.faceLeft = Math.random()<0.5;
			b1.upsideDown = Math.random()>0.5;
			return b1;
		case 1:
			b1 = new backgroundobject(game,"data/BGCloud2.1.png",24.54f,6.92f,dist,x,y);
			b1.moving = true;
			b1.faceLeft = Math.random()<0.5;
			b1.upsideDown = Math.random()>0.5;
			return b1;
		case 2:
			b1 = new backgroundobject(game,"data/BGCloud3.1.png",24.4f,9.68f,dist,x,y);
			b1.moving = true;
			b1.faceLeft = Math.random()<0.5;
			b1.upsideDown = Math.random()>0.5;
			return b1;
		case 3:
			b1 = new backgroundobject(game,"data/BGCloud4.1.png",30.64f,9.2f,dist,x,y);
			b1.moving = true;
			b1.faceLeft = Math.random()<0.5;
			b1.upsideDown = Math.random()>0.5;
			return b1;
		case 4:
			b1 = new backgroundobject(game,"data/BGCloud5.1.png",21.98f,10.62f,dist,x,y);
			b1.moving = true;
			b1.faceLeft = Math.random()<0.5;
			b1.upsideDown = Math.random()>0.5;
			return b1;
		case 5:
			b1 = new backgroundobject(game,"data/BGCloud6.1.png",24.5f,8.78f,dist,x,y);
			b1.moving = true;
			b1.faceLeft = Math.random()<0.5;
			b1.upsideDown = Math.random()>0.5;
			return b1;
		}
	}
	
	/**
	 * Picks a sprite family by Biome.check, in the order grass, desert, cave, rural, forest,
	 * fallout; the biome argument is ignored. Rural and fallout sprites take their distance from
	 * ruralDist and family from ruralType and also write lastWidth. Cave sprites can come back
	 * null.
	 */
	public backgroundobject generateBackGroundPiece(float x, float y,String biome,float dist){
		backgroundobject b1, m;
		
		if(Biome.check("grass")){
			// Eleven outcomes: island 4 comes from cases 3, 6 and 8 (3 in 11), and outcomes 9 and
			// 10 fall to the default island 5.
			switch(MathUtils.random(0,10)){
				case 0:
					m = new backgroundobject(game,"data/BGSkyIsland1.1.png",20.2f,19.4f,dist,x,y);
					m.moving = Math.random()<0.08;
					// With int arguments MathUtils.random is inclusive, so MOV_SPD is -1, 0 or 1
					// here.
					if(m.moving) m.MOV_SPD = MathUtils.random(-1, 1);
					return m;
				case 1:
					m = new backgroundobject(game,"data/BGSkyIsland2.1.png",8.06f,17.78f,dist,x,y);
					m.moving = Math.random()<0.08;
					if(m.moving) m.MOV_SPD = MathUtils.random(-1, 1);
					return m;
				case 2:
					m = new backgroundobject(game,"data/BGSkyIsland3.1.png",4.98f,6.64f,dist,x,y);
					m.moving = Math.random()<0.08;
					if(m.moving) m.MOV_SPD = MathUtils.random(-1.5f, 1.5f);
					return m;
				case 3:
					m = new backgroundobject(game,"data/BGSkyIsland4.1.png",2.6f,2.92f,dist,x,y);
					m.moving = Math.random()<0.2;
					if(m.moving) m.MOV_SPD = MathUtils.random(-2, 2);
					return m;
				case 4:
					m = new backgroundobject(game,"data/BGSkyIsland6.1.png",11.02f,11.44f,dist,x,y);
					m.moving = Math.random()<0.08;
					if(m.moving) m.MOV_SPD = MathUtils.random(-1, 1);
					return m;
				case 5:
					m = new backgroundobject(game,"data/BGSkyIsland3.1.png",4.98f,6.64f,dist,x,y);
					m.moving = Math.random()<0.08;
					if(m.moving) m.MOV_SPD = MathUtils.random(-1, 1);
					return m;
				case 6:
					m = new backgroundobject(game,"data/BGSkyIsland4.1.png",2.6f,2.92f,dist,x,y);
					m.moving = Math.random()<0.2;
					if(m.moving) m.MOV_SPD = MathUtils.random(-2, 2);
					return m;
				case 7:
					m = new backgroundobject(game,"data/BGSkyIsland5.1.png",2.98f,2.f,dist,x,y);
					m.moving = Math.random()<0.2;
					if(m.moving) m.MOV_SPD = MathUtils.random(-2, 2);
					return m;
				case 8:
					m = new backgroundobject(game,"data/BGSkyIsland4.1.png",2.6f,2.92f,dist,x,y);
					m.moving = Math.random()<0.2;
					if(m.moving) m.MOV_SPD = MathUtils.random(-2, 2);
					return m;
				default:
					m = new backgroundobject(game,"data/BGSkyIsland5.1.png",2.98f,2.f,dist,x,y);
					m.moving = Math.random()<0.08;
					if(m.moving) m.MOV_SPD = MathUtils.random(-1, 1);
					return m;
			
			}
		}
		else if(Biome.check("desert")){
			// Seven outcomes, with 6 falling to the default, so rock 2 has a 2-in-7 chance.
			// Monoliths 1 and 2 move 8% of the time.
			switch(MathUtils.random(0,6)){
				case 0:
					m = new backgroundobject(game,"data/FireswampFloatingMonolith2.1.1.png",18.6f,18.74f,dist,x,y);
					m.moving = Math.random()<0.08;
					if(m.moving) m.MOV_SPD = MathUtils.random(-1, 1);
					return m;
				case 1:
					m = new backgroundobject(game,"data/FireswampFloatingMonolith1.1.1.png",10.f,24.8f,dist,x,y);
					m.moving = Math.random()<0.08;
					if(m.moving) m.MOV_SPD = MathUtils.random(-1, 1);
					return m;
				case 2:
					m = new backgroundobject(game,"data/FireswampFloatingMonolith3.1.1.png",34.96f,28.96f,dist,x,y);
					// The largest monolith gets no movement settings of its own.
					return m;
				case 3:
					b1 = new backgroundobject(game,"data/FireswampFloatingRock1.1.1.png",9.f,10.4f,dist,x,y);
					b1.moving = Math.random()<0.5f;
					if(b1.moving) {
						// Half of the rocks move at a whole speed from -4 to 4, and 80% of those
						// also rotate.
						b1.MOV_SPD = MathUtils.random(-4, 4);
						b1.rotating = Math.random()<0.8;
					}
					return b1;
				case 4:
					b1 = new backgroundobject(game,"data/FireswampFloatingRock2.1.1.png",8.6f,8.6f,dist,x,y);
					b1.moving = Math.random()<0.5f;
					if(b1.moving) {
						b1.MOV_SPD = MathUtils.random(-4, 4);
						b1.rotating = Math.random()<0.8;
					}
					return b1;
				case 5:
					b1 = new backgroundobject(game,"data/FireswampFloatingRock3.1.1.png",8.f,11.4f,dist,x,y);
					b1.moving = Math.random()<0.5f;
					if(b1.moving) {
						b1.MOV_SPD = MathUtils.random(-4, 4);
						b1.rotating = Math.random()<0.8;
					}
					return b1;
				default:
					b1 = new backgroundobject(game,"data/FireswampFloatingRock2.1.1.png",8.6f,8.6f,dist,x,y);
					b1.moving = Math.random()<0.5f;
					if(b1.moving) {
						b1.MOV_SPD = MathUtils.random(-4, 4);
						b1.rotating = Math.random()<0.8;
					}
					return b1;
			
			}
		}
		else if(Biome.check("cave")){
			switch(MathUtils.random(0,6)){
				case 0:
					// Rejects the tunnel if it overlaps any placed piece. It is also rejected if
					// it is within its own height vertically of a placed piece while its x is
					// within 1.5 widths of xMin or xMax. For a 20.92-wide tunnel that margin is
					// 31.38, so x = -70 fails near xMin = -90.
					b1 = new backgroundobject(game,"data/BGTunnel1.1.png",20.92f,16.54f,dist,x,y);
					for(Entity e:backgroundPass){
						if(b1.bound.overlaps(e.bound)){
							return null;
						}
						if(Math.abs(e.bound.y-b1.bound.y)<=b1.bound.height){
							if(Math.abs(b1.bound.x-xMin)<=b1.bound.width*1.5f) return null;
							if(Math.abs(b1.bound.x-xMax)<=b1.bound.width*1.5f) return null;
						}
					}
					return b1;
				case 1:
					b1 = new backgroundobject(game,"data/BGTunnel2.1.png",21.76f,19.82f,dist,x,y);
					for(Entity e:backgroundPass){
						if(b1.bound.overlaps(e.bound)){
							return null;
						}
						if(Math.abs(e.bound.y-b1.bound.y)<=b1.bound.height){
							if(Math.abs(b1.bound.x-xMin)<=b1.bound.width*1.5f) return null;
							if(Math.abs(b1.bound.x-xMax)<=b1.bound.width*1.5f) return null;
						}
					}
					return b1;
				case 2:
					b1 = new backgroundobject(game,"data/BGTunnel3.1.png",18.96f,16.38f,dist,x,y);
					for(Entity e:backgroundPass){
						if(b1.bound.overlaps(e.bound)){
							return null;
						}
						if(Math.abs(e.bound.y-b1.bound.y)<=b1.bound.height){
							if(Math.abs(b1.bound.x-xMin)<=b1.bound.width*1.5f) return null;
							if(Math.abs(b1.bound.x-xMax)<=b1.bound.width*1.5f) return null;
						}
					}
					return b1;
				case 3:
					b1 = new backgroundobject(game,"data/BGTunnel4.1.png",13.86f,11.5f,dist,x,y);
					for(Entity e:backgroundPass){
						if(b1.bound.overlaps(e.bound)){
							return null;
						}
						if(Math.abs(e.bound.y-b1.bound.y)<=b1.bound.height){
							if(Math.abs(b1.bound.x-xMin)<=b1.bound.width*1.5f) return null;
							if(Math.abs(b1.bound.x-xMax)<=b1.bound.width*1.5f) return null;
						}
					}
					return b1;
				case 4:
					b1 = new backgroundobject(game,"data/BGTunnel5.1.png",11.5f,9.12f,dist,x,y);
					for(Entity e:backgroundPass){
						if(b1.bound.overlaps(e.bound)){
							return null;
						}
						if(Math.abs(e.bound.y-b1.bound.y)<=b1.bound.height){
							if(Math.abs(b1.bound.x-xMin)<=b1.bound.width*1.5f) return null;
							if(Math.abs(b1.bound.x-xMax)<=b1.bound.width*1.5f) return null;
						}
					}
					return b1;
				case 5:
					b1 = new backgroundobject(game,"data/BGTunnel6.1.png",8.62f,7.9f,dist,x,y);
					for(Entity e:backgroundPass){
						if(b1.bound.overlaps(e.bound)){
							return null;
						}
						if(Math.abs(e.bound.y-b1.bound.y)<=b1.bound.height){
							if(Math.abs(b1.bound.x-xMin)<=b1.bound.width*1.5f) return null;
							if(Math.abs(b1.bound.x-xMax)<=b1.bound.width*1.5f) return null;
						}
					}
					return b1;
				default:
					b1 = new backgroundobject(game,"data/BGTunnel1.1.png",20.92f,16.54f,dist,x,y);
					for(Entity e:backgroundPass){
						if(b1.bound.overlaps(e.bound)){
							return null;
						}
						if(Math.abs(e.bound.y-b1.bound.y)<=b1.bound.height){
							if(Math.abs(b1.bound.x-xMin)<=b1.bound.width*1.5f) return null;
							if(Math.abs(b1.bound.x-xMax)<=b1.bound.width*1.5f) return null;
						}
					}
					return b1;
			}
		}
		else if(Biome.check("rural")){
			if(ruralType==0){
				// random(-1, 5) has seven outcomes, and -1 and 5 both fall to the default, so
				// mountain 1 appears 3 times in 7.
				switch(MathUtils.random(-1,5)){
					case 0:
						b1 = new backgroundobject(game,"data/BackgroundMountain.1.1.png",30.f,13.8f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
					case 1:
						b1 = new backgroundobject(game,"data/BackgroundMountain.2.2.png",30.f,13.26f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
					case 2:
						b1 = new backgroundobject(game,"data/BackgroundMountain.3.2.png",30.f,12.77f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
					case 3:
						b1 = new backgroundobject(game,"data/BackgroundMountain.4.1.png",30.01f,14.12f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
					case 4:
						b1 = new backgroundobject(game,"data/BackgroundMountain.5.1.png",29.99f,14.55f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
					default:
						b1 = new backgroundobject(game,"data/BackgroundMountain.1.1.png",30.f,13.8f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
				}
			}
			else if(ruralType==1){
				// Same spread as the mountains: hill 1 comes up 3 times in 7, and all hills share
				// one size.
				switch(MathUtils.random(-1,5)){
					case 0:
						b1 = new backgroundobject(game,"data/BackgroundHill.1.1.png",30.f,12.77f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
					case 1:
						b1 = new backgroundobject(game,"data/BackgroundHill.2.1.png",30.f,12.77f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
					case 2:
						b1 = new backgroundobject(game,"data/BackgroundHill.3.1.png",30.f,12.77f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
					case 3:
						b1 = new backgroundobject(game,"data/BackgroundHill.4.1.png",30.f,12.77f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
					case 4:
						b1 = new backgroundobject(game,"data/BackgroundHill.5.1.png",30.f,12.77f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
					default:
						b1 = new backgroundobject(game,"data/BackgroundHill.1.1.png",30.f,12.77f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
				}
			} else {
				// ruralType 2 and above land here. With -1 and 3 falling to the default, tree
				// strip 1 appears 3 times in 5.
				switch(MathUtils.random(-1,3)){
					case 0:
						b1 = new backgroundobject(game,"data/BackgroundTrees.1.1.png",15.f,6.385f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
					case 1:
						b1 = new backgroundobject(game,"data/BackgroundTrees.2.1.png",15.f,6.385f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
					case 2:
						b1 = new backgroundobject(game,"data/BackgroundTrees.3.1.png",15.f,6.385f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
					default:
						b1 = new backgroundobject(game,"data/BackgroundTrees.1.1.png",15.f,6.385f,ruralDist,x,y);
						lastWidth = b1.bound.width;
						return b1;
				}
			}
		}
		else if(Biome.check("forest")){
			// Cases 0 to 4 are scaled three times; for example the first sprite becomes 51.81 by
			// 45.
			float acescale = 3f;
			switch(MathUtils.random(0,10)){
				case 0:
					m = new backgroundobject(game,"data/ForestBackground.1.2.png",17.27f*acescale,15.f*acescale,dist,x,y);
					m.moving = Math.random()<0.08;
					if(m.moving) m.MOV_SPD = MathUtils.random(-1, 1);
					return m;
				case 1:
					m = new backgroundobject(game,"data/ForestBackground.2.2.png",18.49f*acescale,12.96f*acescale,dist,x,y);
					m.moving = Math.random()<0.08;
					if(m.moving) m.MOV_SPD = MathUtils.random(-1, 1);
					return m;
				case 2:
					m = new backgroundobject(game,"data/ForestBackground.3.2.png",10.03f*acescale,16.7f*acescale,dist,x,y);
					m.moving = Math.random()<0.08;
					if(m.moving) m.MOV_SPD = MathUtils.random(-1.5f, 1.5f);
					return m;
				case 3:
					m = new backgroundobject(game,"data/ForestBackground.4.2.png",11.85f*acescale,16.77f*acescale,dist,x,y);
					m.moving = Math.random()<0.2;
					if(m.moving) m.MOV_SPD = MathUtils.random(-2, 2);
					return m;
				case 4:
					m = new backgroundobject(game,"data/ForestBackground.5.2.png",14.91f*acescale,18.21f*acescale,dist,x,y);
					m.moving = Math.random()<0.08;
					if(m.moving) m.MOV_SPD = MathUtils.random(-1, 1);
					return m;
				case 5:
					// Cases 5 to 7 and the default, reached by 8, 9 and 10, are unscaled and move
					// 75% of the time.
					m = new backgroundobject(game,"data/ForestBackground.6.2.png",11.99f,4.77f,dist,x,y);
					m.moving = Math.random()<0.75f;
					if(m.moving) m.MOV_SPD = MathUtils.random(-1, 1);
					return m;
				case 6:
					m = new backgroundobject(game,"data/ForestBackground.7.2.png",13.31f,5.08f,dist,x,y);
					m.moving = Math.random()<0.75f;
					if(m.moving) m.MOV_SPD = MathUtils.random(-2, 2);
					return m;
				case 7:
					m = new backgroundobject(game,"data/ForestBackground.8.2.png",13.33f,6.02f,dist,x,y);
					m.moving = Math.random()<0.75f;
					if(m.moving) m.MOV_SPD = MathUtils.random(-2,2);
					return m;
				default:
					m = new backgroundobject(game,"data/ForestBackground.9.2.png",14.15f,5.2f,dist,x,y);
					m.moving = Math.random()<0.75f;
					if(m.moving) m.MOV_SPD = MathUtils.random(-1,1);
					return m;
			
			}
		}
		else if(Biome.check("fallout")){
			// Crystal mountains take their distance from ruralDist, and all are 56.67 tall with
			// widths from about 68.6 to 99.8.
			if (ruralType == 0) {
				switch (MathUtils.random(0, 4)) {
				case 0:
					b1 = new backgroundobject(game,"data/CrystalMountain.1.2.png",97.9f,56.666668f,ruralDist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				case 1:
					b1 = new backgroundobject(game,"data/CrystalMountain.2.2.png",81.36667f,56.666668f,ruralDist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				case 2:
					b1 = new backgroundobject(game,"data/CrystalMountain.3.2.png",78.96667f,56.666668f,ruralDist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				case 3:
					b1 = new backgroundobject(game,"data/CrystalMountain.4.1.png",99.8f,56.666668f,ruralDist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				case 4:
					b1 = new backgroundobject(game,"data/CrystalMountain.5.1.png",68.63333f,56.666668f,ruralDist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				default:
					b1 = new backgroundobject(game,"data/CrystalMountain.1.1.png",97.9f,56.666668f,ruralDist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				}
			} else if (ruralType == 1) {
				switch (MathUtils.random(0, 3)) {
				case 0:
					// Lava fields use the dist argument rather than ruralDist; falloutBackground
					// passes ruralDist for it anyway.
					b1 = new backgroundobject(game,"data/LavaField.1.1.png",59.98f,18.f,dist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				case 1:
					b1 = new backgroundobject(game,"data/LavaField.2.1.png",59.96f,17.f,dist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				case 2:
					b1 = new backgroundobject(game,"data/LavaField.3.1.png",60.02f,15.96f,dist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				default:
					b1 = new backgroundobject(game,"data/LavaField.4.1.png",60.f,15.06f,dist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				}
			} else {
				switch (MathUtils.random(0, 2)) {
				case 0:
					b1 = new backgroundobject(game,"data/ForestBackground.9.2.png",15.f,6.385f,ruralDist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				case 1:
					b1 = new backgroundobject(game,"data/ForestBackground.7.2.png",15.f,6.385f,ruralDist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				case 2:
					b1 = new backgroundobject(game,"data/ForestBackground.8.2.png",15.f,6.385f,ruralDist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				default:
					b1 = new backgroundobject(game,"data/ForestBackground.9.2.png",15.f,6.385f,ruralDist, x, y);
					lastWidth = b1.bound.width;
					return b1;
				}
			}
		}
		else {
			// Any biome not matched above gets the same sprite as the forest default.
			m = new backgroundobject(game,"data/ForestBackground.9.2.png",14.15f,5.2f,dist,x,y);
			m.moving = Math.random()<0.75f;
			if(m.moving) m.MOV_SPD = MathUtils.random(-1,1);
			return m;
		}
	}
}

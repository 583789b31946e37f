/*
 * Collects a level's entities in three lists (level pieces, decorations and spawns) and merges
 * them for play. prepareLevel drops null entries, sorts the merged list and passes it to the
 * game's stat counters. Generation progress is tracked as the count of level entities against a
 * target size set through setLevelSize. The scratch fields x, y, sizex and sizey are overwritten
 * on every getComparable call.
 */
package Level;

import Model.Entity;
import Model.SpriteBody;

import Utility.EntityZComparator;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

public class Level_2 {
		private ArrayList<Entity> level;
		private ArrayList<Entity> decorations;
		private ArrayList<Entity> spawns;
		private float x,y,sizex,sizey;
		private float diff = 0.8f;
		private float diff2 = 0.1f;
		public boolean done = false;
		public boolean first = false;
		public boolean add = false;
		private float levelSize, percent;
		public Background background;
		private float genCount;
		public DirectionPointer initialGenPoint;
		public DirectionPointer WizardLoc;
		public ArrayList<Structure> blocks; // all structures generated
		public ArrayList<DirectionPointer> entries; // stores all entry points
		public ArrayList<DirectionPointer> exits; // stores all exit points
		public Rectangle levelBounds;
		public boolean hasTreasure = false;
		public ArrayList<Vector2> wizHomes;
		public HashMap<Vector2,Vector2> connections;
		public HashMap<Vector2,Vector2> mainPath;
		public ArrayList<Entity> stasis;
		public ArrayList<Entity> deathrow;
		Amygdala game;
		public ArrayList<Vector2> RequiredKeyLocs = new ArrayList<Vector2>();
		public Level_2(Amygdala g){
			this.game = g;
			this.level = new ArrayList<Entity>();
			this.stasis = new ArrayList<Entity>();
			this.blocks = new ArrayList<Structure>(); 
			this.deathrow = new ArrayList<Entity>();
			this.decorations = new ArrayList<Entity>();
			this.spawns = new ArrayList<Entity>();
			this.wizHomes = new ArrayList<Vector2>();
			this.RequiredKeyLocs = new ArrayList<Vector2>(); 
			this.exits = new ArrayList<DirectionPointer>();
			this.entries = new ArrayList<DirectionPointer>();
			this.connections = new HashMap<Vector2,Vector2>();
			this.mainPath = new HashMap<Vector2,Vector2>();
		}
		public void addDeco(ArrayList<Entity> deco){
			decorations.addAll(deco);
		}
		public ArrayList<Entity> getDeco(){
			return decorations;
		}
		public void addSpawns(ArrayList<Entity> spawn){
			spawns.addAll(spawn);
		}
		public ArrayList<Entity> getSpawns(){
			return spawns;
		}
		public static void resetLevelIds(){
		}
		/**
		 * Returns the shared stasis list, which is cleared and rebuilt on each call, so callers
		 * holding an earlier result see it change.
		 */
		public ArrayList<Entity> prepareLevel(){
			
			for(Entity e:getLevel()){
				if(e == null){
					deathrow.add(e);
				}
			}
			stasis.clear();
			stasis.addAll(getLevel());
			stasis.addAll(getDeco());
			stasis.addAll(getSpawns());
			// removeAll with null entries strips every null from stasis, including nulls that came
			// from decorations or spawns.
			stasis.removeAll(deathrow);
			deathrow.clear();
			// Sorting happens before the stat totals, so those counters receive the list in
			// comparator order.
			Collections.sort(stasis, new EntityZComparator());
			game.stat.totalChests(stasis);
			game.stat.totalNaturalGems(stasis);
			game.stat.totalActors(stasis);
			
			return stasis;
		}
		public ArrayList<Entity> getLevel(){
			return this.level;
		}
		public Rectangle getLevelBounds(){
			return this.levelBounds;
		}
		public boolean add(Entity e){
			level.add(e);
			return true;
		}
		public void addAll(ArrayList<Entity> e){
			level.addAll(e);
		}
		public void addBackground(Background e){
			if(this.background != null){
				this.background = null;
			}
			this.background = e;
		}
		/**
		 * Creates a Background only when none exists; either way the entities go through replace.
		 */
		public void addBackground(ArrayList<Entity> e){
			if(this.background != null){
				background.replace(e);
			}else{
				this.background = new Background(game);
				background.replace(e);
			}
		}
		public ArrayList<Entity> getBackground(){
			return Background.getBackground();
		}
		public ArrayList<Entity> getBGstasis(){
			return Background.getStasis();
		}
		public ArrayList<Entity> getBGmove(){
			return Background.getMoving();
		}
		public void clearBackground(){
			Background.clear();
		}
		/**
		 * Stores the count as genCount and returns true while it has not passed the static
		 * Amygdala.levelSize.
		 */
		public boolean checkLevelLimit(int genCount){
			this.genCount = genCount;
			if(genCount<=Amygdala.levelSize){
				return true;
			}else{
				return false;
			}
		}
		/**
		 * One entity is not counted: with 11 entities and levelSize 10, genCount is 10 and the
		 * limit is reported as reached.
		 */
		public boolean checkLevelLimit(){
			genCount = level.size()-1;
			System.out.println("gen "+genCount+"/"+levelSize);
			if(genCount>=levelSize){
				return true;
			}else{
				return false;
			}
		}
		/**
		 * levelSize stays 0 until setLevelSize is called. For example, with genCount 5 and
		 * levelSize 20 the result is 25.
		 */
		public float getPercentageDone(){
			percent = Math.round((genCount/levelSize)*100); 
			return percent;
		}
		
		/**
		 * e must be a SpriteBody, or the cast throws. Position is scaled by 1.1 and size by 0.8,
		 * so position (10,20) with a 50x40 bound gives rectangle (11,22,40,32).
		 */
		public Rectangle getComparable(Entity e){
			x = ((SpriteBody)e).body.getPosition().x;
			x = x + (x * diff2);
			y = ((SpriteBody)e).body.getPosition().y;
			y = y + (y * diff2);
			sizex = e.bound.getWidth()*diff;
			sizey = e.bound.getHeight()*diff;
			return new Rectangle(x,y,sizex,sizey);
		}
		/**
		 * The list is replaced, not cleared, so lists obtained earlier from getLevel still hold
		 * the disposed entities.
		 */
		public void disposeAll(){
			for(Entity e:level){
				e.dispose();
			}
			Background.clearFile();
			level = null;
			level = new ArrayList<Entity>();
		}
		public void remove(int i){
			level.remove(i);
		}
		public void remove(ArrayList<Entity> e){
			level.removeAll(e);
		}
		public void setLevelSize(int levelSize){
			this.levelSize = levelSize;
		}
}

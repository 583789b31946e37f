/*
 * Groups a run of GenPiece parts into one level chunk, giving each instance the next id from a
 * static counter and a Node that carries the same id. Pieces are added first, and then
 * finaliseStructure copies the LevelLib direction flags, collects the pieces' exits, computes the
 * bounding rectangle, end point and centre, and moves the node to that centre. generate turns the
 * pieces into entities tagged with the structure id. randomExit picks one of the exits not yet
 * marked used.
 */
package Level;

import Model.Entity;
import Model.Text;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;

public class Structure {
		/**
		 * Padding used by generateBound: pWIDTH extends the box to the left, and pHEIGHT lowers
		 * its base and scales the extra height. Both are static, so changing one affects every
		 * structure.
		 */
		public static float pHEIGHT = 1f;
		public static float pWIDTH = 4f;
		public float xOrigin;
		public float yOrigin;
		private ArrayList<GenPiece> structure;
		public ArrayList<Entity> generated;
		private Rectangle bounds;
		private float width, height;
		private float xmin, xmax;
		private float ymin, ymax;
		public  boolean checked =false;
		public boolean up, left;
		public float boundMod; // direction mod for bound under/over sized
		public float xEnd, yEnd;
		public Vector2 centre;
		public Node node; 
		private ArrayList<DirectionPointer> exits; // stores all exit points
		public int pointType = 0; // 0 - debug centre point, 1 - normal centre point
		private int exitsAvailable = 0;
		private static int idInc = 0;
		public int s_id;
		public String type = "default";
		public Text debug;
		public boolean containsChest = false;
		
	/**
	 * structure must be non-empty, because the end point reads its last piece. Bounds here are
	 * computed while left is still false, since up and left are only set by finaliseStructure.
	 */
	public Structure(float xOrigin, float yOrigin, ArrayList<GenPiece> structure, float boundMod){
		initiate(); // set up structure defaults and connection points
		this.xOrigin = xOrigin;
		this.yOrigin = yOrigin;
		this.boundMod = boundMod;
		this.structure.addAll(structure);
		generateBound();
		this.xEnd = this.structure.get(this.structure.size()-1).getX();
		this.yEnd = this.structure.get(this.structure.size()-1).getY();
	}
	public Structure(float xOrigin, float yOrigin, float boundMod){
		initiate(); // set up structure defaults and connection points
		this.xOrigin = xOrigin;
		this.yOrigin = yOrigin;
		this.boundMod = boundMod;
	}
	/**
	 * Reset starting point for id's
	 * used for clearing / resetting the structure id population
	 */
	public static void resetId(){
		idInc = 0;
	}
	/**
	 * decrement the current populated id integer
	 * to manage the number of structure objects that exist with id's populated
	 * use only when removing structure from a set
	 */
	public static void decrementId(){
		// Existing structures keep their s_id, so the next structure created can reuse an id still
		// in use.
		idInc--;
	}
	/**
	 * retrieve the current count of structure objects with a populated id 
	 */
	public static int getIdCount(){
		return idInc;
	}
	public void initiate(){
		// Each structure takes the next static id, and its Node gets the same id, so node links
		// refer to structures by s_id.
		s_id = idInc;
		idInc++;
		node = new Node(s_id);
		generated = new ArrayList<Entity>();
		exits = new ArrayList<DirectionPointer>();
		structure = new ArrayList<GenPiece>();
	}
	/**
	 * Needs a non-empty piece list. Extracted exits are appended, so calling this again adds each
	 * one a second time.
	 */
	public void finaliseStructure(){
		// The flags are copied before generateBound because getXmax reads left.
		up = LevelLib.up;
		left = LevelLib.left;
		extractExits(); // extract exit points for structure
		generateBound();
		xEnd = structure.get(structure.size()-1).getX();
		yEnd = structure.get(structure.size()-1).getY();
		centre = new Vector2((bounds.x+bounds.width/2),(bounds.y+bounds.height/2));
		node.x = centre.x;
		node.y = centre.y;
	}
	private void extractExits(){
		for(GenPiece g: structure){
			if(g.isExit()){
				// Tags each exit with the id of the structure that owns it.
				g.getExit().s_id = s_id;
				exits.add(g.getExit());
			}
		}
	}
	public ArrayList<DirectionPointer> getExits(){
		return exits;
	}
	public boolean hasExits(){
		if(!exits.isEmpty()){return true;}else{return false;}
	}
	public int exitsUseable(){
		int count = 0;
		for(DirectionPointer p:exits){
			if(!p.used){
				count++;
			}
		}
		exitsAvailable = count;
		return count;
	}
	public int exitCount(){
		// A cached count of zero triggers a recount; a nonzero cache is returned unchanged, even
		// if exits have been marked used since.
		if(exitsAvailable == 0){
			return exitsUseable();
		}else{
			return exitsAvailable;
		}
	}
	public DirectionPointer randomExit(){
		if(exitsUseable() > 0){
			Collections.shuffle(exits);
			// The index runs from 0 to size-2, and the shuffle lets any exit land in those slots;
			// e.g. three exits give index 0 or 1. A used pick retries with a fresh shuffle, and at
			// least one exit is unused at this point.
			int chosen = (int) (Math.random() * (exits.size()-1));
			if(!exits.get(chosen).used){
				return exits.get(chosen);
			}else{return randomExit();}
		}else{
			return null;
		}
	}
	public void addGen(GenPiece g){
		structure.add(g);
	}
	public void addGen(ArrayList<GenPiece> structure){
		this.structure.addAll(structure);
	}
	public void clear(){
		structure.clear();
	}
	public void generateBound(){
		
			bounds = null;
			ArrayList<GenPiece> remove = new ArrayList<GenPiece>();
			// Null pieces are removed first so the extent helpers can read every entry.
			for(GenPiece g:structure){
				if(g == null){
					remove.add(g);
				}
			}
			structure.removeAll(remove);
			remove = null;
			getXmin();
			getXmax();
			getYmin();
			getYmax();
			width = Math.abs(this.xmax - this.xmin);
			// E.g. pieces spanning x 0 to 8 and y 0 to 3, left false, boundMod 1: xmin 0, xmax 12,
			// width 12, height 9, giving the rectangle (-4, -1, 16, 9).
			height = Math.abs(this.ymax-this.ymin)+(6*pHEIGHT*boundMod);
			bounds = new Rectangle(xmin-pWIDTH, ymin-pHEIGHT, width+pWIDTH, height);
		
	}
	private void getXmin(){
		// Ends with xmin at the smallest piece x.
		xmin = structure.get(0).getX();
			for(GenPiece e:structure){
				for(GenPiece g:structure){
					if(Math.min(e.getX(),g.getX()) < xmin){
						xmin = Math.min(e.getX(),g.getX());
					}
				}
			}
		
	}
	public ArrayList<Entity> generate(){
		for(GenPiece g:getStructure()){
			// Appends to generated on every call; getStructureGen calls this only while generated
			// is empty.
			generated.add(g.generatePiece());
		}
		for(Entity e:generated){
			e.s_id = s_id;
		}
		return generated;
	}
	public ArrayList<GenPiece> getStructure(){
		return this.structure;
	}
	public ArrayList<Entity> getStructureGen(){
		if(generated.isEmpty()){
			return generate();
		}else{
			return generated;
		}
	}
	private void getXmax(){
		
			if(left){
				// With left set, candidates come from the pieces' right edges (x plus width), and
				// no pWIDTH is added afterwards.
				xmax = structure.get(0).getX()+structure.get(0).getWidth();
			    for(GenPiece e:structure){
			    	for(GenPiece g:structure){
			    		if(Math.max(e.getX(),g.getX()) >= xmax){
			    			float temp = Math.max(e.getX()+e.getWidth(),g.getX()+g.getWidth());
			    			if(temp == e.getX()){
			    				xmax = temp+e.getWidth();
			    			}else{
			    				xmax = temp+g.getWidth();
			    			}
			    		}
			    	}
			    }
			}else{
				// Without left, xmax is the largest piece x plus pWIDTH; e.g. pieces at x 0 and 8
				// give 12.
				xmax = structure.get(0).getX();
			    for(GenPiece e:structure){
			    	for(GenPiece g:structure){
			    		if(Math.max(e.getX(),g.getX()) >= xmax){
			    			float temp = Math.max(e.getX(),g.getX());
			    			if(temp == e.getX()){
			    				xmax = temp;
			    			}else{
			    				xmax = temp;
			    			}
			    		}
			    	}
			    }
			    xmax+=pWIDTH;
			}
		
	}
	private void getYmin(){
		ymin = structure.get(0).getY();
			for(GenPiece e:structure){
				for(GenPiece g:structure){
					if(Math.min(e.getY(),g.getY()) < ymin){
						ymin = Math.min(e.getY(),g.getY());
					}
				}
			}
		
	}
	private void getYmax(){
		
			// Ends with ymax at the largest piece y.
			ymax = structure.get(0).getY();
		    for(GenPiece e:structure){
		    	for(GenPiece g:structure){
		            ymax = Math.max(ymax,Math.max(e.getY(), g.getY()));
		        }
		    }
		
	}
	public Rectangle getBounds(){
		
		if(bounds !=null){
			return bounds;
		}else{
			// Bounds are built lazily when first requested.
			generateBound();
			if(bounds != null){
				return bounds;
			}else{
				System.out.println("Structure bounds still null");
				return null;
			}
		}
	}
	public float getX(){
		return this.xOrigin;
	}
	public void setX(float xOrigin){
		this.xOrigin = xOrigin;
	}
	public float getY(){
		return this.yOrigin;
	}
	public void setY(float yOrigin){
		this.yOrigin = yOrigin;
	}
	public void generateExit(float x, float y, Boolean left, Boolean up){
		// Exits made here do not pass through extractExits, so they are not tagged with this
		// structure's s_id here.
		DirectionPointer v = new DirectionPointer(x,y,left, up, true);
		exits.add(v);
		v = null;
	}
	public void generateExit(float x, float y, Boolean left, Boolean up, int linkedId){
		DirectionPointer v = new DirectionPointer(x,y,left, up, true);
		v.setLinkedId(linkedId);
		exits.add(v);
		v = null;
	}
	public float getArea(){
		// Zero until the bounds have been computed.
		if(bounds != null){
			return bounds.width * bounds.height;
		}else{
			return 0;
		}
	}
}

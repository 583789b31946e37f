package Model;

import Screens.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

public abstract class Entity {
	//entity categories can differ for any model over time, adjust mask and category bits as needed
	public static final short CATEGORY_PLAYER = 0x0001;   // 0000000000000001 in binary
	public static final short CATEGORY_ENEMY = 0x0002;   // 0000000000000010 in binary
	public static final short CATEGORY_SCENERY = 0x0004; // 0000000000000100 in binary
	public static final short CATEGORY_OBJECT_NOCLIP = 0x0008;	// 0000000000001000 in binary
	public static final short CATEGORY_OBJECT_CLIP = 0x0010;	// 0000000000010000 in binary
	public static final short CATEGORY_ENEMY_NOCLIP = 0x0020;	// 0000000000100000 in binary
	public static final short CATEGORY_LIGHT = 0x0040;	// 0000000001000000 in binary
	public static final short CATEGORY_YETI = 0x0080;
	public static final short CATEGORY_PROJECTILE = 0x0100;
	public static final short CATEGORY_FIRE = 0x0200;	//0000001000000000 in binary	
	public static final short CATEGORY_CORPSE = 0x0400;	//0000010000000000 in binary
	public static final short CATEGORY_DEBRIS = 0x0800;	//0000100000000000 in binary
	/**
	 * This value and CATEGORY_VOID set several bits, so masks that include fire or projectile bits
	 * also match them.
	 */
	public static final short CATEGORY_FIREBALL = 0x1600;	//0001011000000000 in binary
	public static final short CATEGORY_VOID = 0x3200;	//0011001000000000 in binary
	
	/**
	 * For example, 854 is 0x356: enemy, scenery, object clip, light, projectile and fire.
	 */
	public static final short MASK_PLAYER = 854;
	public static final short MASK_ENEMY = 791;
	public static final short MASK_CORPSE = 1796;
	public static final short MASK_SCENERY = 4051;
	/**
	 * A mask of 0 collides with nothing; -1 (MASK_FIREBALL) collides with every category.
	 */
	public static final short MASK_NOCLIP = 0;
	public static final short MASK_OBJECT = 855;
	public static final short MASK_YETI = 1924;
	public static final short MASK_PROJECTILE = 2007;
	public static final short MASK_FIRE =  ~CATEGORY_FIRE;	//this is everything but fire :)
	public static final short MASK_LIGHT = 1087;
	public static final short MASK_DEBRIS = CATEGORY_SCENERY;
	public static final short MASK_FIREBALL = -1;
	public static final short MASK_VOID = 1796;
	public static final short MASK_SQUIDWIZARD = 851;
	
	/*** Timers are stored for temporary effects, or effects that are out of the control of the body timers
	 * don't add an endless amount of timers, especially if this Map isn't going to be used lol
	 */
	protected HashMap<String, Float> timers;
	/**
	 * Ids are unique only since the last resetEntityId call.
	 */
	private static int Id = 0;	//provides unique IDs to each entity
	public int EntityId;
	/**SPRITE VARIABLES
	 * frames holds the size of one frame on the sprite sheet
	 * frameX and frameY specify the nth item in the column (X) and the nth item in the row (Y)
	 */
	public Rectangle frames;
	public Rectangle bound;
	public int rows;
	public int cols;
	
	public int s_id = -1;
	public int blockId;
	public float weight = 0f;
	protected boolean rotateToBody = true;
	
	public int frameX;
	public int frameY;
	public float z = 0;
	public float initZ = 0;
	public Boolean theBlackSpot;
	
	//Draw Flags
	private boolean onScreen = true;
	public boolean draw = true;
	
	//Box2D Specific Vars
	public boolean destroyBody = false;
	
	protected Amygdala game;
	protected GameScreen gameScreen;
	protected String textureLocation;
	//Rotation Variables for drawing
	public float rotation;
	protected Texture tex;
	public Vector2 bleed;	//bleed represents entity bounds multiplier when viewing if it's on the screen or not
	public boolean faceLeft;
		
	public boolean upsideDown;
	
	protected float alpha = 1f;
	public boolean live = false;
	
	//stasisbreath is the dawn of an Entity
	//used to stagger Entity updates across framerate, DO NOT USE IN UPDATE
	public float stasisBreath = 0f;

	//Keeps a list of the entities this entity is colliding with
	public ArrayList<Entity> collidingWith;
	
	//set all the initial variables of the entity
	public Entity(Amygdala game, String spriteLoc){
		
		setup(game, spriteLoc, 1, 1);
	}
	public Entity(Amygdala game, String spriteLoc, int cols, int rows){
		setup(game, spriteLoc, cols, rows);
	}
	protected void setup(Amygdala game, String spriteLoc, int ncols, int nrows){
		this.game = game;
		EntityId = Id;
		Id++;
		
		
		collidingWith = new ArrayList<Entity>();
		
		this.textureLocation = spriteLoc;
		if(this.game.getScreen() instanceof GameScreen)
			this.gameScreen = (GameScreen)this.game.getScreen();
		//Setup Drawing order
		this.z = (spriteLoc.hashCode() % 1000 == 0) ? 0 : 1f/(spriteLoc.hashCode() % 1000);
		this.initZ = this.z;
		//Setup Sprite Variables
		this.rows = nrows;
		this.cols = ncols;
		this.frameX = 0; this.frameY = 0;
		// Integer division drops leftover pixels: a 100 px sheet with 3 columns gives 33 px
		// frames.
		this.frames = new Rectangle(0, 0, this.game.tex.getTexture(this.textureLocation).getWidth()/ncols, this.game.tex.getTexture(this.textureLocation).getHeight()/nrows);
		
		this.theBlackSpot = false;
		this.onScreen = true;
		this.rotation = 0f;
		this.bleed = new Vector2(1f, 1f);
	}
	public void Stasis(){
		this.live = false;
	}
	public void Revive(){
		this.live = true;
	}
	private void TickTimers(float delta){
		//Loop through Map keys and add to each timer specified by delta
		for(String key : this.timers.keySet()){
			this.timers.put(key, this.timers.get(key) + delta);
		}
	}
	/**
	 * The timer is created at 0 when first checked. It returns true and restarts once its elapsed
	 * time exceeds check.
	 */
	private boolean timer(String key, float check){
		//Check a specific timer
		if(!timers.containsKey(key)){
			timers.put(key, 0f);
		}
		if(this.timers.get(key) > check){
			this.timers.put(key, 0f);
			return true;
		}else{
			return false;
		}
	}	
	public String getTextureLoc(){
		return this.textureLocation;
	}
	public void setInitZ(float newInitZ){
		this.initZ = newInitZ;
	}
	public int getEntityId(){
		return this.EntityId;
	}
	public static void resetEntityId(){
		Id = 0;
	}
	public void draw(SpriteBatch batch){
		// An empty texture location means the entity draws nothing.
		if(!this.textureLocation.equalsIgnoreCase("")){
			Color c = batch.getColor();
			if(this.alpha != 1.0f){
				batch.setColor(c.r, c.g, c.b, this.alpha);
			}
			// The origin is the bound's centre, so rotation and bleed scaling happen around the
			// middle.
			batch.draw(this.game.tex.getTexture(this.textureLocation), this.bound.x, this.bound.y, this.bound.getWidth()/2, this.bound.getHeight()/2, 
					this.bound.width, this.bound.height, this.bleed.x, this.bleed.y, this.rotation, (int)(this.frameX*this.frames.width), 
					(int)(this.frameY*this.frames.height), (int)this.frames.width, (int)this.frames.height, this.faceLeft, this.upsideDown);
		
			// Alpha applies to this draw only; the batch returns to full alpha afterwards.
			if(this.alpha != 1.0f){
				//Set alpha back to full
				batch.setColor(c.r, c.g, c.b, 1f);
			}
		}
	}
	//Maps an entity's bounds
	public void setBounds(float x, float y, float width, float height){
		this.bound = new Rectangle(x , y, width, height);
	}
	/**
	 * Methods called by collision for collidedWith(other entity), and update(deltaTime) called for each entity with each render call
	 * these methods can be overwritten in subclass if needed
	 */
	public void collidedWith(Entity theOtherEntity){};
	public void endCollision(Entity collidingWith){};
	public void update(GameScreen game, float delta){
		// Picks up the screen here when the entity was built while another screen was active.
		if(gameScreen == null)
			this.gameScreen = game;
		
	}
	public void setOnScreen(boolean value){
		this.onScreen = value;
	}
	public boolean getOnScreen(){
		return this.onScreen;
	}
	public void setDraw(boolean value){
		this.draw = value;
	}
	public boolean getDraw(){
		return this.draw;
	}
	public float getWeight(String biome){
		return this.weight;
	}
	/**
	 * Uses distance from the camera to the bound's centre, and records the result in onScreen.
	 */
	public boolean checkOnScreen(GameScreen screen, float dist){
		if((screen.camPos).dst(this.bound.x+this.bound.width/2, this.bound.y+this.bound.height/2)
				> dist){
			this.setOnScreen(false);
			return false;
		}else{
			this.setOnScreen(true);
			return true;
		}
	}
	public boolean checkOnScreen(GameScreen screen){
		boolean on_x = false, on_y = false;
		// The right and top edges use the full bleed-scaled size, the left and bottom only half.
		// Unlike the other overload, this one does not change onScreen.
		if((this.bound.x+this.bound.width*this.bleed.x > screen.camera.position.x - screen.camera.viewportWidth/2)
				&& (this.bound.x-(this.bound.width/2)*this.bleed.x < screen.camera.position.x + screen.camera.viewportWidth/2)){
			on_x = true;
		}
		if(this.bound.y+this.bound.height*this.bleed.y > screen.camera.position.y - screen.camera.viewportHeight/2
				 && (this.bound.y-(this.bound.height/2)*this.bleed.y < screen.camera.position.y + screen.camera.viewportHeight/2)){
			on_y = true;
		}
		if(on_x && on_y){
			return true;
		}else{
			return false;
		}
	}
	public void drawCheck(GameScreen screen){
		// The test rectangle uses the window's pixel size, not the camera viewport.
		Rectangle sc = new Rectangle(screen.camera.position.x - Gdx.graphics.getWidth()/2,
				screen.camera.position.y - Gdx.graphics.getHeight()/2,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		if(this.bound.overlaps(sc)){
			this.setDraw(true);
		}else{
			this.setDraw(false);
		}
		sc = null;
	}
	public void dispose(){
		
	}
}

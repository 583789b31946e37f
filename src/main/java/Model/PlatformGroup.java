/*
 * A platform drawn as a row of tiles, each given an equal share of the bounding width and its own
 * sprite-sheet column. The first tile uses the inherited frame and the rest are picked at random
 * at construction. Drawing syncs the bounds to the physics body, then draws rear decorations, the
 * tiles, and front decorations.
 */
package Model;

import Level.LevelLib;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class PlatformGroup extends Platform {
	private int platforms = 1;
	private float drawW;
	private ArrayList<Integer> framesList;
	
	/**
	 * Set only by the constructor that takes a store, so initDeco needs that constructor.
	 */
	private ArrayList<Platform> stored;
	
	public ArrayList<Platform> getStored(){
		return stored;
	}
	
	public PlatformGroup(Amygdala game, Rectangle collisionBox, String textureloc, Vector2 frames, BodyDef.BodyType body, Vector2 bleed, int platforms) {
		super(game,collisionBox,textureloc,frames,body,bleed);
		this.platforms = platforms;
		// Float division, so with a width of 24 and 3 platforms each tile is 8 wide.
		drawW = bound.width/platforms;
		framesList = new ArrayList<Integer>();
		framesList.add(frameX);
		// Adds platforms-1 random columns in [0, cols), giving framesList one entry per tile.
		for(int i=0; i<platforms-1;i++){
			Integer frame = new Random().nextInt(cols);
			framesList.add(frame);
		}
	}
	public PlatformGroup(Amygdala game, Rectangle box, String textureloc, String biome, int platforms) {
		super(game,box,textureloc,biome);
		this.platforms = platforms;
		drawW = bound.width/platforms;
		framesList = new ArrayList<Integer>();
		framesList.add(frameX);
		for(int i=0; i<platforms-1;i++){
			Integer frame = new Random().nextInt(cols);
			framesList.add(frame);
		}
	}
	
	public PlatformGroup(Amygdala game, Rectangle box, String textureloc, String biome, int platforms, ArrayList<Platform> store) {
		super(game, box, textureloc, biome);
		stored = new ArrayList<Platform>();
		stored.addAll(store);
		
		this.platforms = platforms;
		drawW = bound.width/platforms;
		framesList = new ArrayList<Integer>();
		framesList.add(frameX);
		for(int i=0; i<platforms-1;i++){
			Integer frame = new Random().nextInt(cols);
			framesList.add(frame);
		}
	}
	
	public void initDeco(){
		for(Platform e : stored){
			if(!e.deco.isEmpty()){
				deco.addAll(e.deco);
			}
		}
	}
	
	@Override
	public void draw(SpriteBatch batch) {
		if (body == null) {
			return;
		}

		// The body position is the centre, so subtracting half the size gives the lower-left
		// corner.
		bound.x = body.getPosition().x - bound.width / 2f;
		bound.y = body.getPosition().y - bound.height / 2f;
		if (rotateToBody) {
			rotation = (float) Math.toDegrees(body.getAngle());
		}
		for (Decoration d : deco) {
			// A decoration whose z equals this platform's z is drawn in neither pass.
			if(d.z < this.z){
				d.draw(batch);
			}
		}
		if (!this.textureLocation.equalsIgnoreCase("")) {
			for(int i=0;i<platforms;i++){
				// Tile i shifts right by i*8 after a shared offset, and its source region starts
				// at its listed column times the frame width.
				batch.draw(game.tex.getTexture(this.textureLocation), bound.x + LevelLib.p_b_d*platforms*8f + i*8, bound.y, bound.getWidth() / 2f, bound.getHeight() / 2f, drawW, bound.height, bleed.x, bleed.y, rotation, (int)(framesList.get(i) * frames.width), (int)(frameY * frames.height), (int)frames.width, (int)frames.height, faceLeft, upsideDown);
			}
		}
		for (Decoration d : deco) {
			if(d.z > this.z){
				d.draw(batch);
			}
		}
	}
}

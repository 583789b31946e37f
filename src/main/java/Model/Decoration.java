/*
 * Defines a plain Entity that keeps a float named parent, given at construction and returned by
 * getParent. The second constructor also passes column and row counts to Entity for a sprite
 * sheet.
 */
package Model;

import net.telrerex.amygdala.Amygdala;

public class Decoration extends Entity {
	
	private float parent;

	public Decoration(Amygdala game, String spriteLoc, float parent) {
		super(game, spriteLoc);
		this.parent = parent;
	}
	
	public Decoration(Amygdala game, String spriteLoc, int cols, int rows, float parent){
		super(game, spriteLoc, cols, rows);
		this.parent = parent;
	}
	
	public float getParent(){
		return parent;
	}
	
	

}

/*
 * A platform whose Box2D fixture is an eight-sided box with bevelled corners, drawn as a polygon
 * textured to the same outline. setBodyFixtureDef builds the octagon and keeps its vertices in
 * boxVertices. createPolyRegion reuses those vertices, so the fixture must be built before any
 * drawing. The SpriteBatch draw does nothing; drawing happens only through polyDraw, which
 * rebuilds the polygon from the body's current position and angle on every call.
 */
package Model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import net.telrerex.amygdala.Amygdala;

public class PolyPlatform extends Platform{

	PolygonSprite poly;
	PolygonSpriteBatch polyBatch;
	Texture textureSolid;
	Vector2[] boxVertices;

	public PolyPlatform(Amygdala game, Rectangle collisionBox){
		
		super(game, collisionBox, "data/DirtTile1.1.png", new Vector2(6f, 1));
		
		z = 0;
	
	}

	@Override
	protected FixtureDef setBodyFixtureDef(Rectangle collisionBox, boolean isSensor) {
		
		float bottomCut = 0.6f;
		float topCut = 0.8f;
		float maxCut = 1f;

		float xscale = collisionBox.width;
		float yscale = collisionBox.height;
		
		FixtureDef boxFix = new FixtureDef();
		PolygonShape heroBox = new PolygonShape();
		
		// Vertices run counter-clockwise from the top-left bevel and are scaled by the box size.
		// With width 2 and height 1, vertex 0 is (-1.6, 1) and vertex 2 is (-2, -0.6). The bottom
		// corners are cut deeper (0.6) than the top ones (0.8). Eight is the Box2D default maximum
		// for a polygon shape.
		boxVertices = new Vector2[8];
		boxVertices[0] = new Vector2(-topCut*xscale, maxCut*yscale);
		boxVertices[1] = new Vector2(-maxCut*xscale, topCut*yscale);
		boxVertices[2] = new Vector2(-maxCut*xscale, -bottomCut*yscale);
		boxVertices[3] = new Vector2(-bottomCut*xscale, -maxCut*yscale);
		boxVertices[4] = new Vector2(bottomCut*xscale, -maxCut*yscale);
		boxVertices[5] = new Vector2(maxCut*xscale, -bottomCut*yscale);
		boxVertices[6] = new Vector2(maxCut*xscale, topCut*yscale);
		boxVertices[7] = new Vector2(topCut*xscale, maxCut*yscale);

		heroBox.set(boxVertices);

		boxFix.shape = heroBox;
		boxFix.density = 1f;
		boxFix.restitution = 0.3f;
		boxFix.isSensor = isSensor;
		return boxFix;

	}

	private void createPolyRegion(){

		// The texture must already be loaded by the asset manager, or this lookup fails.
		textureSolid = (Texture)game.manager.get(textureLocation);

		// Keeps bound centred on the body, since the body position is its centre.
		bound.x = body.getPosition().x -bound.width/2f;
		bound.y = body.getPosition().y -bound.height/2f;

		// Converts Box2D radians to degrees, so an angle of PI/2 gives 90.
		rotation = (float) (body.getAngle() * (180 / Math.PI));
		
		float textureWidth = textureSolid.getWidth();
		float textureHeigt = textureSolid.getHeight();

		// Each box vertex is multiplied by the texture's pixel size. With a 64x32 texture, vertex
		// (-1.6, 1) becomes (-102.4, 32).
		float[] regionVertices = new float[16];
		for(int i = 0; i<8; i++){
			regionVertices[i*2] = boxVertices[i].x * textureWidth;
			regionVertices[i*2+1] = boxVertices[i].y * textureHeigt;
		}

		// PolygonRegion needs triangle indices, so the octagon is split into triangles by ear
		// clipping.
		PolygonRegion polyReg = new PolygonRegion(new TextureRegion(textureSolid), regionVertices, new EarClippingTriangulator().computeTriangles(regionVertices).toArray());

		poly = new PolygonSprite(polyReg);
		poly.setPosition(body.getPosition().x, body.getPosition().y);

	}


	/**
	 * Left empty so the normal sprite pass draws nothing for this platform.
	 */
	@Override 
	public void draw(SpriteBatch batch){

	}

	/**
	 * Creates a new region and sprite on every call, so the body must already exist.
	 */
	public void polyDraw(PolygonSpriteBatch batch){

		createPolyRegion();
		poly.draw(batch);

	}

}

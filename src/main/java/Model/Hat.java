/*
 * Represents a collectible hat as a small physics block that a Hero picks up by touching it. The
 * static factories pick one of six hat kinds, each a Rectangle 0.5 wide with a kind-specific
 * height, and every construction raises the shared HATSCOUNT that getHatChance divides by. The
 * body is not built at construction: the first draw call builds it through loadBody and skips
 * drawing that frame, and later draws resize the bounds from the hero's width and follow the body.
 * A hero contact marks the hat grabbed and flagged for removal, and the next update removes it,
 * spawning debris only when it was not grabbed.
 */
package Model;

import Model.Folks.Hero;
import Model.Particles.MindBullets;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.HashMap;
import java.util.Map;

import net.telrerex.amygdala.Amygdala;

public class Hat extends Block {

	private float durability = 1.6f;
	private boolean smoked = false;
	final float weight = 25;
    private boolean grabbed = false;
    /**
     * Maps each label to its texture path; a label missing from this map passes null to the Block
     * constructor. gimmeSpecific uses only six of these labels.
     */
    private static final Map<String, String> files = new HashMap<String, String>() {{
        put("santahat","data/Entities/Hat1.1.1.png");
        put("reindeerhat","data/Entities/Hat2.1.1.png");
        put("wreath","data/Entities/Hat3.1.1.png");
        put("hardhat","data/Entities/HatKnight.1.2.png");
        put("firemanshat","data/Entities/HatFireman.1.1.png");
        put("firebughat","data/Entities/ShittyFirebugHat.png");
        put("bombermanhat","data/Entities/HatBomber.1.2.png");
        put("prismhat","data/Entities/HatPrism.1.1.png");
        put("brawlerhat","data/Entities/HatBowler.1.3.png");
        put("tophat","data/Entities/HatTophat.1.1.png");
    }};
    public static final float SIZESCALE = 0.45f;
    public static float HATSCOUNT = 1; //This serves as a divisor of increasing value to change chances for acquiring hats as the game goes on.
    public static float HATCHANCE = 1f/6f;
    public String label;

    /**
     * Captured once in the constructor from bound; draw and loadBody use the ratio
     * baseHeight/baseWidth to keep the hat's proportions while its width is rescaled.
     */
    public float baseWidth = 0f;
    public float baseHeight = 0f;

	public Hat(Amygdala game, Rectangle collisionBox, String label) {
		super(game, files.get(label), collisionBox);
        this.label = label;
        baseWidth = this.bound.width;
        baseHeight = this.bound.height;
		HATSCOUNT += 1; //When a new hat is created, increment spawn counter
        dontbound = true;
	}

    public void update(GameScreen theGame, float delta) {
        super.update(theGame, delta);
        // The flag is set by collidedWith on pickup, and the hat is removed within this same
        // update.
        if (theBlackSpot == true) {

            // A grabbed hat already sits in the hero's hats list, so it vanishes without debris;
            // any other removal breaks it into quarter-size pieces on a grid four times finer than
            // the sprite sheet.
            if(!grabbed){
                Debris.spawn(theGame, new Rectangle(bound.x,bound.y,bound.width/4f, bound.height/4f), textureLocation, new Vector2(cols*4,rows*4), 12);
            }
            die(theGame);
        }
    }

	@Override
	public void collidedWith(Entity theOtherEntity) {
        System.out.println("HATCONTACT");
        // Bullets of this type never trigger a pickup, but super.collidedWith still runs for every
        // entity.
        if ((theOtherEntity instanceof MindBullets) == false) {
            // The grabbed check stops a second contact, arriving before removal, from adding the
            // same hat to the hero twice.
            if (theOtherEntity instanceof Hero && !grabbed) {  //If we hit the hero, run this code...
                System.out.println("HEROCONTACT");
                grabbed = true;
                theBlackSpot = true;
                Hero h = (Hero) theOtherEntity;
                h.hats.add(this);
                game.MM.sfxPlayDist("data/Sounds/AMGDL_Character_Hat_Equip.mp3", 1, 1f, this.body);
            }

        }
		super.collidedWith(theOtherEntity);
	}

    /**
     * Draws the hat sprite, applying its alpha if it is not fully opaque.
     * @param theBatch batch to draw with
     */
    public void hatdraw(SpriteBatch theBatch){
       if (textureLocation.equalsIgnoreCase("") == false) {

            Color c = theBatch.getColor();        //Get current color, apply alpha if needed
            if (alpha != 1) theBatch.setColor(c.r, c.g, c.b, alpha);

            theBatch.draw(game.tex.getTexture(textureLocation),bound.x,bound.y,
                   bound.getWidth()/2.0f,bound.getHeight()/2.0f,bound.width,bound.height,bleed.x,bleed.y,rotation,
                    (int)(frameX * frames.width), (int)(frameY * frames.height), (int)frames.width, (int)frames.height, faceLeft, upsideDown);
            // Alpha is set back to 1 here, not to whatever alpha the batch held before.
            if (alpha != 1) theBatch.setColor(c.r, c.g, c.b, 1);

        }
    }

    /**
     * Returns a random Hat.
     */
    public static Hat gimme(float x, float y)
    {
        // MathUtils.random(5) returns 0 to 5 inclusive, and 0 falls to the default case, so each
        // of the six hats is equally likely.
        return gimmeSpecific(MathUtils.random(5), x, y);
    }

    /**
     * Returns specific requested hat.
     */
    public static Hat gimmeSpecific(int i, float x, float y)
    {
        Amygdala game = Amygdala.current();
        // Each height is an aspect ratio times the 0.5 width, e.g. tophat is 0.5 by 0.41.
        switch(i)
        {
            case 1: return new Hat(game,new Rectangle(x,y,0.5f,0.75f*0.5f), "firemanshat");
            case 2: return new Hat(game,new Rectangle(x,y,0.5f,0.82f*0.5f), "tophat");
            case 3: return new Hat(game,new Rectangle(x,y,0.5f,0.71f*0.5f), "bombermanhat");
            case 4: return new Hat(game,new Rectangle(x,y,0.5f,0.686f*0.5f), "prismhat");
            case 5: return new Hat(game,new Rectangle(x,y,0.5f,0.73f*0.5f), "brawlerhat");
            default:return new Hat(game,new Rectangle(x,y,0.5f,0.71f*0.5f), "hardhat");
        }
    }

    public static float getHatChance()
    {
        // Example: HATCHANCE is 1/6 and HATSCOUNT starts at 1, so after two hats have been made
        // HATSCOUNT is 3 and the chance is damage/18; every new hat lowers the chance.
        return HATCHANCE * Actor.damage / HATSCOUNT;
    }

    public void draw(SpriteBatch batch){
        // The body is built lazily on the first draw, which then returns without drawing; the next
        // draw resizes and renders.
        if (body == null) {
            loadBody(Amygdala.getGameScreen().world);
            return;
        }
        float herow = 0.3f;
        // Scales the hat to the hero: with baseWidth 0.5 and a hero width of 0.3, hw =
        // 0.5/0.3*0.3*0.45 = 0.225, and a tophat's hh is 0.225*0.82, about 0.18.
        float hw = (baseWidth / herow) * Amygdala.getGameScreen().hero.bound.width * SIZESCALE;
        float hh = hw * (baseHeight/baseWidth);
        bound.height = hh;
        bound.width = hw;
        bound.x = body.getPosition().x - bound.width/2;
        bound.y = body.getPosition().y - bound.height/2;
        if (rotateToBody) {
            rotation = (float) Math.toDegrees(body.getAngle());
            // Shifts the hat by half of a vector 0.65 hero heights long, rotated with the body, so
            // the drawn position follows the body's tilt.
            Vector2 v = new Vector2(0,Amygdala.getGameScreen().hero.bound.height*0.65f);
            v.rotate(rotation);
            bound.x -= v.x/2;
            bound.y -= v.y/2;
        }


        super.draw(batch);
    }

    public void loadBody(World world){

        bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        float herow = 0.3f;
        // Uses bound.width, which on the first draw call is still the base width, so a 0.5-wide
        // hat gives hw = 0.5/0.3*0.5*0.45 = 0.375.
        float hw = (baseWidth / herow) * bound.width * SIZESCALE;
        float hh = hw * (baseHeight/baseWidth);
        // This can make hh negative for small hats, e.g. tophat: 0.375*0.82 - 0.325 is about
        // -0.017.
        hh -= .325f;
        // BODY
        bodyDef.position.set(new Vector2((bound.x+hw/2),bound.y+hh/2));
        // Math.max keeps each side of the body box at least 0.1, so a negative hh from above still
        // yields a 0.1-high box.
        Rectangle r = new Rectangle((bound.x + (hw / 2f)), bound.y + (hh / 2f), Math.max(hw*0.8f, 0.1f), Math.max(hh*.8f, 0.1f));

        // A fresh map means only the two fixture definitions added below are built into this body.
        FixtureDefs = new HashMap<FixtureDef, Object>();
        fix = new FixtureDef();
        fix = setBodyFixtureDef(r, isSensor);
        fix.filter.categoryBits = filter;
        fix.filter.maskBits = mask;
        fix.restitution = 0.1f;
        fix.density = 0.25f;
        fix.friction   = 1;
        addFixture(fix, "BODYFIXTURE");

        // 2nd FIXTURE FOR BODY USED TO CHECK ENTITY TOUCHING STUFF
        FixtureDef footfixture = new FixtureDef();
        footfixture.isSensor = true;
        PolygonShape footBox = new PolygonShape();

        // Centred on the body, the sensor has half-extents of bound.width plus twice getGrabzone()
        // and bound.height plus getGrabzone(), so it reaches beyond the hat in both directions.
        footBox.setAsBox(bound.width+getGrabzone()*2,bound.height+getGrabzone(), new Vector2(0,0), 0);
        footfixture.shape = footBox;
        footfixture.filter.categoryBits = filter;
        footfixture.filter.maskBits = mask;
        addFixture(footfixture, "bodyTouch");

        this.world = world;
        if (world != null) {
            if (bodyDef != null) {

                body = world.createBody(bodyDef);
                for (FixtureDef def : FixtureDefs.keySet()) {
                    // When the hat is a sensor, every fixture becomes one, including the body
                    // fixture.
                    if (isSensor) {
                        def.isSensor = true;
                    }
                    Fixture bodyFixture = body.createFixture(def);
                    bodyFixture.setFilterData(def.filter);
                    // Each fixture's user data is the value stored with its definition in
                    // FixtureDefs, which is how the body fixture and bodyTouch are told apart.
                    bodyFixture.setUserData(FixtureDefs.get(def));
                }

                // Recomputes mass from the fixtures' densities now that all are attached.
                body.resetMassData();
                body.setUserData(BodyDataDef);
                body.setGravityScale(gravityScale);

                bodyData().put("ENTITY", this);
            }
            else System.out.println("ERROR: NO BODYDEF TO BUILD BODY");
        }
        else System.out.println("ERROR: NO WORLD TO BUILD BODY");

    }

}

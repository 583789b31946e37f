/*
 * Describes one level element as a rectangle (x, y, width, height), an integer type code and
 * optional float, int and boolean modifiers, and turns that description into a game entity on
 * demand through generatePiece. Every constructor copies its arguments, reads the current biome
 * from Biome, and calls setSpriteLocs, which rewrites the static sprite paths. Because biome,
 * spriteLoc and fallingPlatform are static, generatePiece on any instance uses the values set by
 * whichever GenPiece was constructed most recently, not necessarily the biome current when this
 * piece was made. The exit and used flags and the exit pointer are held for callers to read and
 * set; generatePiece does not look at them.
 */
package Level;

import Model.Door;
import Model.Entity;
import Model.FallingPlatform;
import Model.IcePlatform;
import Model.LanternPlatform;
import Model.LauncherPlatform;
import Model.MovingPlatform;
import Model.Platform;
import Model.PlatformGroup;
import Model.RotatingLauncher;
import Model.RotatingPlatform;
import Model.SpikeBall;
import Model.SpikeBallPlatform;
import Model.SpikePlatform;
import Model.Trigger;
import Model.Particles.BranchSpawner;
import Model.Particles.Coin;
import Model.Particles.Ladder;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import net.telrerex.amygdala.Amygdala;

/**
 * Holds mutable geometry, so a piece can be moved or resized and then built again; each call to
 * generatePiece creates a fresh entity from the values held at that moment.
 */
public class GenPiece {
    /**
     * Geometry of the piece in world units; generatePiece copies these into a new Rectangle, so
     * changing them later does not move an entity that was already generated.
     */
    private float genx, geny, genWidth, genHeight;
    /**
     * Selects the branch in generatePiece; codes 0 to 68 each build something, and any other code
     * builds nothing.
     */
    private int type;
    public boolean valid;
    /**
     * Source of the game reference that every generated entity is built with.
     */
    public LevelGenerator LG;
    private Amygdala game;
    /**
     * Holds the Platform built by the most recent platform-type branch; each such branch
     * overwrites it, so it only points at the last piece produced.
     */
    private Platform wiz;
    /**
     * The meaning of the boolean, int and float modifiers depends on the type code; for example,
     * type 36 uses boolMod to choose between the "boulderL" and "boulderR" objects.
     */
    private boolean boolMod;
    private int intMod;
    /**
     * Defaults to 0, so constructors without a mod argument pass 0 to every branch that reads it.
     */
    private float modifier = 0;
    /**
     * Shared by all instances and reassigned by every constructor; generatePiece reads these, so
     * the last piece constructed decides the biome and sprite sheets for all pieces built after
     * it.
     */
    public static String biome, spriteLoc, fallingPlatform;
    private boolean exit = false;
    private boolean used = false;
    /**
     * Stays null until setExit(DirectionPointer) is called.
     */
    private DirectionPointer exitP;

    /**
     * Basic form with no modifiers; modifier and modifierTwo keep 0, intMod 0 and boolMod false,
     * which is what any branch reading them will receive.
     */
    public GenPiece(LevelGenerator lg, float x, float y, float width, float height, int t) {
        LG = lg;
        game = LG.game;
        genx = x; geny = y;
        biome = Biome.getBiome();
        genWidth = width; genHeight = height; type = t;
        setSpriteLocs();
    }
    
    /**
     * Adds the float modifier used by the hazard, launcher, trigger and spike-ball branches.
     */
    public GenPiece(LevelGenerator lg, float x, float y, float width, float height, int t, float mod) {
        LG = lg;
        game = LG.game;
        genx = x; geny = y;
        modifier = mod;
        biome = Biome.getBiome();
        genWidth = width; genHeight = height; type = t;
        setSpriteLocs();
    }
    /**
     * Second float modifier; read only by the branches that copy modifierTwo or pass it on (types
     * 38, 40, 44, 63, 65, 67 and 68).
     */
    private float modifierTwo = 0;
    /**
     * Supplies both float modifiers, for types such as 38 or 63 that copy modifierTwo onto the
     * platform.
     */
    public GenPiece(LevelGenerator lg, float x, float y, float width, float height, int t, float mod, float modTwo) {
        LG = lg;
        game = LG.game;
        genx = x; geny = y;
        modifier = mod;
        modifierTwo = modTwo;
        biome = Biome.getBiome();
        genWidth = width; genHeight = height; type = t;
        setSpriteLocs();
    }
    
    /**
     * Float plus int modifier; intMod feeds types such as 41, 47, 54 and 57.
     */
    public GenPiece(LevelGenerator lg, float x, float y, float width, float height, int t, float mod, int intmod) {
        LG = lg;
        game = LG.game;
        genx = x; geny = y;
        modifier = mod;
        intMod = intmod;
        biome = Biome.getBiome();
        genWidth = width; genHeight = height; type = t;
        setSpriteLocs();
    }
    
    /**
     * Float plus boolean modifier; boolMod decides direction or variant in types such as 20, 36
     * and 65.
     */
    public GenPiece(LevelGenerator lg, float x, float y, float width, float height, int t, float mod, boolean boolMod) {
        LG = lg;
        game = LG.game;
        genx = x; geny = y;
        modifier = mod;
        biome = Biome.getBiome();
        genWidth = width; genHeight = height; type = t;
        this.boolMod = boolMod;
        setSpriteLocs();
    }
    
    /**
     * Float, boolean and int modifiers together, matching the argument set that types 40 and 47
     * consume.
     */
    public GenPiece(LevelGenerator lg, float x, float y, float width, float height, int t, float mod, boolean boolMod, int intmod) {
        LG = lg;
        game = LG.game;
        genx = x; geny = y;
        modifier = mod;
        biome = Biome.getBiome();
        intMod = intmod;
        genWidth = width; genHeight = height; type = t;
        this.boolMod = boolMod;
        setSpriteLocs();
    }
    
    /**
     * Sets every modifier at once; needed by type 44, whose MovingPlatform takes modifier,
     * boolMod, intMod and modifierTwo.
     */
    public GenPiece(LevelGenerator lg, float x, float y, float width, float height, int t, float mod, float modtwo, boolean boolMod, int intmod) {
        LG = lg;
        game = LG.game;
        genx = x; geny = y;
        modifier = mod;
        modifierTwo = modtwo;
        biome = Biome.getBiome();
        intMod = intmod;
        genWidth = width; genHeight = height; type = t;
        this.boolMod = boolMod;
        setSpriteLocs();
    }
    
    
    /**
     * Int modifier only; the explicit zeroing of both floats matches their defaults, so branches
     * reading them still get 0.
     */
    public GenPiece(LevelGenerator lg, float x, float y, float width, float height, int t, int intmod) {
        LG = lg;
        game = LG.game;
        genx = x; geny = y;
        modifier = 0;
        modifierTwo = 0;
        biome = Biome.getBiome();
        intMod = intmod;
        genWidth = width; genHeight = height; type = t;
        setSpriteLocs();
    }
    
    /**
     * Marks the piece as an exit at construction without setting a DirectionPointer, so getExit
     * still returns null.
     */
    public GenPiece(LevelGenerator lg, float x, float y, float width, float height, int t, boolean b) {
        LG = lg;
        game = LG.game;
        genx = x; geny = y;
        biome = Biome.getBiome();
        genWidth = width; genHeight = height; type = t; exit = b;
        setSpriteLocs();
    }

    /**
     * Sets both the exit and used flags up front.
     */
    public GenPiece(LevelGenerator lg, float x, float y, float width, float height, int t, boolean b, boolean c) {
        LG = lg;
        game = LG.game;
        genx = x; geny = y;
        biome = Biome.getBiome();
        genWidth = width; genHeight = height; type = t; exit = b; used = c;
        setSpriteLocs();
    }

    /**
     * Picks a solid-block sheet and a matching cracked-block sheet for falling platforms, based on
     * Biome.check. For example, "desert" maps to the Fireswamp sheets, and any biome not listed
     * falls back to the grass sheets. The checks run in order and the first match wins.
     */
    private void setSpriteLocs() {
        if (Biome.check("grass")) {
            spriteLoc = "data/GrassDirtBlockSheet1.6.png";
        fallingPlatform = "data/CrackedGrassDirtBlockSheet1.1.png";
        }else if (Biome.check("desert")) {
            spriteLoc = "data/FireswampBlockSheet1.5.png";
        fallingPlatform = "data/CrackedFireswampBlockSheet1.5.png";
        }else if (Biome.check("cave")) {
            spriteLoc = "data/CaveDirtBlockSheet1.3.png";
        fallingPlatform = "data/CrackedCaveDirtBlockSheet1.1.png";
        }else if (Biome.check("rural")) {
            spriteLoc = "data/RuralBlockSheet1.1.png";
        fallingPlatform = "data/CrackedRuralBlockSheet1.4.png";
        }else if (Biome.check("forest")) {
            spriteLoc = "data/ForestBlockSheet.1.2.png";
        fallingPlatform = "data/CrackedForestBlockSheet.1.1.png";
        }else if (Biome.check("fallout")) {
            spriteLoc = "data/FalloutBlockSheet.1.2.png";
        fallingPlatform = "data/CrackedFalloutBlockSheet.1.1.png";
        }else {
            spriteLoc = "data/GrassDirtBlockSheet1.6.png";
        fallingPlatform = "data/CrackedGrassDirtBlockSheet1.1.png";
        }
    }
    
    
        
    /**
     * Returns null unless setExit(DirectionPointer) has been called.
     */
    public DirectionPointer getExit() {
        return exitP;
    }
    /**
     * Sets the exit flag before storing the pointer, so a piece that has a pointer reports isExit
     * true unless setExit(false) is called afterwards.
     */
    public void setExit(DirectionPointer exitP) {
        this.setExit(true);
        this.exitP = exitP;
    }

    public float getX() {
        return genx;
    }

    /**
     * Position and size setters take effect on the next generatePiece or getBound call only.
     */
    public void setX(float genx) {
        this.genx = genx;
    }

    public float getY() {
        return geny;
    }

    public void setY(float geny) {
        this.geny = geny;
    }

    public float getWidth() {
        return genWidth;
    }

    public void setWidth(float genWidth) {
        this.genWidth = genWidth;
    }

    public float getHeight() {
        return genHeight;
    }

    public void setHeight(float genHeight) {
        this.genHeight = genHeight;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing the type switches the branch generatePiece takes; the modifiers already stored are
     * reused as they are, so they must suit the new type.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds a new entity each call by switching on type. Most branches construct a Platform from
     * the stored rectangle with the shared spriteLoc and biome, set its origin to (genx, geny),
     * then adjust the hazard, decorated, spawnable and animate flags and attach an object string
     * that names the feature placed on it. Flags a branch does not set keep whatever the entity's
     * constructor gives them. Other branches build specialised entities that take only a position
     * and modifiers and ignore width and height.
     */
    public Entity generatePiece() {
        switch (type) {
            case 0:
                // Plain block: only the origin is set, and every flag keeps its default.
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                return wiz;
            case 1:
                // Falling block using the cracked sheet; its Trigger sits at the top edge (geny +
                // genHeight). For a block at y 3 with height 1, the trigger is at y 4.
                return new FallingPlatform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        fallingPlatform, new Trigger(LG.game, genx, geny + genHeight, 1, 0), 1);
            case 2:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                // Type 2 differs from type 4 only by the wizard flag.
                wiz.setWizard(true);
                wiz.setHazard(false);
                wiz.setDecorated(true);
                return wiz;
            case 3:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                // Decorated but neither spawnable nor animated, with no object string set.
                wiz.setSpawnable(false);
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                return wiz;
            case 4:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                return wiz;
            case 5:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.setSpawnable(false);
                // Passes the float modifier on to the platform, which interprets it according to
                // the object string.
                wiz.modifier = this.modifier;
                wiz.setObject("spikes");
                return wiz;
            case 6:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setSpawnable(false);
                wiz.setHazard(true);
                // Sand hazard with no modifier copied, so the platform's own default applies.
                wiz.setObject("sand");
                return wiz;
            case 7:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = modifier;
                wiz.setObject("fireball");
                return wiz;
            case 8:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = modifier;
                wiz.setObject("sidefireball");
                return wiz;
            case 9:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setSpawnable(false);
                wiz.setHazard(true);
                wiz.modifier = this.modifier;
                // Same flag set as type 5 but with the combined "fireballsand" object.
                wiz.setObject("fireballsand");
                return wiz;
            case 10:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(false);
                wiz.setSpawnable(false);
                wiz.setAnimate(false);
                // Undecorated, harmless and non-spawnable, with the "nothing" object; used as bare
                // terrain.
                wiz.setObject("nothing");
                return wiz;
            case 11:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setSpawnable(false);
                // The chest branch never calls setHazard, so the platform's default hazard flag
                // applies.
                wiz.setObject("chest");
                return wiz;
            case 12:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = this.modifier;
                wiz.setObject("fire");
                return wiz;
            case 13:
                // Falling block whose Trigger is offset by a fixed 0.2 in x and 1.6 in y, whatever
                // the block's height; its trigger kind and final argument differ from type 1 (0
                // and 2 instead of 1 and 1).
                return new FallingPlatform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        fallingPlatform, new Trigger(LG.game, genx + 0.2f, geny + 1.6f, 0, 0), 2);
            case 14:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = modifier;
                wiz.setObject("firesand");
                return wiz;
            case 15:
                // Ladder built from the full rectangle and biome only, with no sprite sheet
                // passed.
                return new Ladder(game, new Rectangle(genx, geny, genWidth, genHeight), biome);
            case 16:
                //rotating platform

                RotatingPlatform r = new RotatingPlatform(game, new Rectangle(genx, geny, genWidth, genHeight), Math.random() < 0.5, 0, 0);
                // Set active as soon as it is built.
                r.active = true;
                return r;
            case 17:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = modifier;
                wiz.setObject("spikeballY");
                return wiz;
            case 18:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                wiz.setSpawnable(false);
                wiz.setObject("gem");
                return wiz;
            case 19:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = modifier;
                wiz.setObject("spikeballX");
                return wiz;
            case 20:
                //platform with bullet
                MovingPlatform p = new MovingPlatform(game, genx, geny, biome, 1, modifier, boolMod);
                p.setDecorated(false);
                p.setHazard(true);
                p.setAnimate(false);
                return p;
            case 21:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.setObject("spikesandballs");
                return wiz;
            case 22:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                wiz.setSpawnable(false);
                wiz.setAnimate(false);
                return wiz;
            case 23:
                //launch pad
                LauncherPlatform l = new LauncherPlatform(game, genx, geny, modifier);
                l.setHazard(false);
                l.setDecorated(false);
                l.setSpawnable(false);
                return l;
            case 24:
                //direct movement trigger
                Trigger tr4 = new Trigger(game, genx, geny, 4, modifier);
                return tr4;
            case 25:
                //movement trigger
                Trigger tr2 = new Trigger(game, genx, geny, 2, modifier);
                return tr2;
            case 26:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = modifier;
                wiz.setObject("sidefire");
                return wiz;
            case 27:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = modifier;
                // Same settings as type 5 except that spawnable is left at its default.
                wiz.setObject("spikes");
                return wiz;
            case 28:
                //physics spike ball
                SpikeBall s1 = new SpikeBall(game, genx, geny, 0, modifier);
                return s1;
            case 29:
                //physics spike ball
                SpikeBall s2 = new SpikeBall(game, genx, geny, 1, modifier);
                return s2;
            case 30:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setSpawnable(false);
                wiz.setObject("jackpotchest");
                return wiz;
            case 31:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                // Ignores the stored modifier and always passes 180.
                wiz.modifier = 180;
                wiz.setObject("underfire");
                return wiz;
            case 32:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setSpawnable(false);
                wiz.setHazard(true);
                wiz.setObject("spikecover");
                return wiz;
            case 33:
                //black bullet
                MovingPlatform p1 = new MovingPlatform(game, genx, geny, biome, 0, modifier, boolMod);
                p1.setDecorated(false);
                p1.setHazard(true);
                p1.setAnimate(false);
                return p1;
            case 34:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                wiz.setSpawnable(false);
                wiz.setObject("crate");
                return wiz;
            case 35:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                wiz.setSpawnable(false);
                wiz.setObject("wizSpikes");
                return wiz;
            case 36:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                wiz.setSpawnable(false);
                wiz.modifier = modifier;
                // boolMod true gives "boulderL", false gives "boulderR".
                if (boolMod) {
                    wiz.setObject("boulderL");
                } else {
                    wiz.setObject("boulderR");
                }
                return wiz;
            case 37: 
                // Built from position alone; geometry and modifiers are not used.
                BranchSpawner b = new BranchSpawner(game, genx, geny);
                return b;
            case 38:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                wiz.setSpawnable(false);
                wiz.modifier = modifier;
                // Both float modifiers are copied, so a pad needs the two-float constructor to get
                // a non-zero modifierTwo.
                wiz.modifierTwo = modifierTwo;
                wiz.setObject("pad");
                return wiz;
            case 39:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = modifier;
                wiz.setObject("underfirepad");
                return wiz;
                
            case 40:
                //platform with bullet
                MovingPlatform pr = new MovingPlatform(game, genx, geny, biome, (int)modifierTwo, modifier, boolMod, intMod, 1.4f);
                pr.setDecorated(false);
                pr.setHazard(true);
                pr.setAnimate(false);
                return pr;
            case 41:
                //rotating platform

                RotatingPlatform ra = new RotatingPlatform(game, new Rectangle(genx, geny, genWidth, genHeight), Math.random() < 0.5, 1, intMod);
                ra.active = true;
                ra.setSpawnable(false);
                return ra;
                
            case 42:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                wiz.setSpawnable(false);
                wiz.modifier = modifier;
                wiz.setSpawnable(false);
                // Door object on a platform with the float modifier copied; type 47 builds a
                // separate Door entity instead.
                wiz.setObject("door");
                return wiz;
            case 43:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = modifier;
                wiz.setObject("firepad");
                return wiz;
            case 44:
                // MovingPlatform kind 3, with modifierTwo passed as a float rather than cast as in
                // type 40.
                MovingPlatform po = new MovingPlatform(game, genx, geny, biome, 3, modifier, boolMod, intMod, modifierTwo);
                po.setDecorated(false);
                po.setHazard(true);
                po.setAnimate(false);
                return po;
            case 45:
                // Only decorated and spawnable are cleared; the hazard flag keeps its constructor
                // value.
                SpikeBallPlatform sp = new SpikeBallPlatform(game,genx,geny);
                sp.setDecorated(false);
                sp.setSpawnable(false);
                return sp;
            case 46:
                // Coin built at the piece's position with the constructor flag true.
                Coin c = new Coin(game,genx,geny,true);
                return c;
            case 47:
                // Door entity taking boolMod, modifier and intMod directly.
                Door d = new Door(game,genx,geny,boolMod,modifier,intMod);
                return d;
            case 48:
                // Types 48, 51, 54 and 55 use different RotatingLauncher constructors: boolMod
                // alone, a fixed false with flags cleared, intMod alone, and boolMod with
                // modifier.
                RotatingLauncher q = new RotatingLauncher(game,genx,geny,boolMod);
                return q;
            case 49:
                IcePlatform i = new IcePlatform(game,genx,geny);
                // Ice block placed by position only, with origin set the same way as plain
                // platforms.
                i.setOrigin(new Vector2(genx, geny));
                return i;
            case 50:
                IcePlatform ii = new IcePlatform(game,genx,geny);
                ii.setOrigin(new Vector2(genx, geny));
                ii.setDecorated(true);
                ii.setHazard(true);
                // Ice block carrying a hazardous "trapspike" object.
                ii.setObject("trapspike");
                return ii;
            case 51:
                RotatingLauncher rr = new RotatingLauncher(game,genx,geny,false);
                rr.setDecorated(false);
                rr.setHazard(false);
                rr.setSpawnable(false);
                return rr;
            case 52:
                // SpikePlatform takes modifier and boolMod; the remaining arguments are fixed at
                // false, false and 0.
                SpikePlatform ssp = new SpikePlatform(game,genx,geny,modifier,boolMod,false,false,0);
                return ssp;
            case 53:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                wiz.setSpawnable(false);
                wiz.modifier = modifier;
                wiz.setObject("wheel");
                return wiz;
            case 54:
                RotatingLauncher q2 = new RotatingLauncher(game,genx,geny,intMod);
                return q2;
            case 55:
                RotatingLauncher rrr = new RotatingLauncher(game,genx,geny,boolMod,modifier);
                rrr.setDecorated(false);
                rrr.setHazard(false);
                rrr.setSpawnable(false);
                return rrr;
            case 56:
                LanternPlatform lan = new LanternPlatform(game,genx,geny);
                lan.setDecorated(false);
                lan.setHazard(false);
                lan.setSpawnable(false);
                // Lantern platform with every flag cleared and the "nothing" object.
                lan.setObject("nothing");
                return lan;
            case 57:
                // PlatformGroup is stored in the Platform-typed wiz field and receives intMod as
                // an extra argument; only hazard and decorated are set.
                wiz = new PlatformGroup(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome,intMod);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                return wiz;
            case 58:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setSpawnable(false);
                // Key object; the hazard flag is left at its default.
                wiz.setObject("key");
                return wiz;
            case 59:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setSpawnable(false);
                wiz.setHazard(true);
                // Lava hazard with no modifier copied.
                wiz.setObject("lava");
                return wiz;
            case 60:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                wiz.setSpawnable(false);
                // Types 60 and 61 differ only in the object string, "crates" or "redcrates"; both
                // copy modifier.
                wiz.setObject("crates");
                wiz.modifier = modifier;
                return wiz;
            case 61:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                wiz.setSpawnable(false);
                wiz.setObject("redcrates");
                wiz.modifier = modifier;
                return wiz;
            case 62:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                wiz.setSpawnable(false);
                wiz.setObject("arcrod");
                wiz.modifier = modifier;
                return wiz;
            case 63:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                wiz.setSpawnable(false);
                wiz.setObject("arctimed");
                wiz.modifier = modifier;
                // "arctimed" also copies modifierTwo, while "arcrod" copies only modifier.
                wiz.modifierTwo = modifierTwo;
                return wiz;
                case 64:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = modifier;
                wiz.setObject("firepadtwo");
                return wiz;
            case 65:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = modifier;
                wiz.modifierTwo = modifierTwo;
                // boolMod picks the left or right lava spawner; type 65 also copies modifierTwo.
                if (boolMod) {
                    wiz.setObject("lavaspawnerL");
                } else {
                    wiz.setObject("lavaspawnerR");
                }
                return wiz;
            case 66:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = modifier;
                // Same as type 65 without copying modifierTwo, so the platform keeps its own
                // default for it.
                if (boolMod) {
                    wiz.setObject("lavaspawnerL");
                } else {
                    wiz.setObject("lavaspawnerR");
                }
                return wiz;
                case 67:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setDecorated(true);
                wiz.setAnimate(false);
                wiz.setHazard(true);
                wiz.modifier = modifier;
                wiz.modifierTwo = modifierTwo;
                // Direction-free lava spawner that copies both float modifiers.
                wiz.setObject("lavaspawner");
                return wiz;
                case 68:
                wiz = new Platform(game, new Rectangle(genx, geny, genWidth, genHeight),
                        spriteLoc, biome);
                wiz.setOrigin(new Vector2(genx, geny));
                wiz.setHazard(false);
                wiz.setDecorated(true);
                wiz.setSpawnable(false);
                // Side rod with both float modifiers copied, like "arctimed".
                wiz.setObject("siderod");
                wiz.modifier = modifier;
                wiz.modifierTwo = modifierTwo;
                return wiz;
        }

        // Reached for any type outside 0 to 68; callers receive null and must check for it.
        return null;
    }
    public Rectangle getBound() {
        // Builds a new Rectangle on every call, so changing the returned value does not move the
        // piece.
        return new Rectangle(getX(), getY(), getWidth(), getHeight());
    }
    public boolean isExit() {
        return exit;
    }
    /**
     * Does not clear exitP, so getExit can still return an old pointer after the flag is set to
     * false.
     */
    public void setExit(boolean exit) {
        this.exit = exit;
    }
    public boolean isUsed() {
        return used;
    }
    /**
     * Only stores the flag; nothing in generatePiece checks it.
     */
    public void setUsed(boolean used) {
        this.used = used;
    }
}

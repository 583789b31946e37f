/*
 * Builds level geometry as lists of GenPiece objects, one public gen* method per structure, each
 * placing pieces at offsets from a start point and returning them to the caller. All builders
 * share a cursor in LevelLib (xgen, ygen) and read the orientation flags LevelLib.left and
 * LevelLib.up. Most builders reset the cursor to their arguments, walk it in horizontal steps of 8
 * mirrored by left, and leave it wherever the last step put it. The small helpers near the end
 * (genGrass, genLadder and the like) also write that cursor, so call order matters. Pieces given a
 * DirectionPointer through setExit mark attachment points, and the first one is normally flagged
 * with setUsed(true). getStructureList sorts the names from LevelLib.weights into rarity and
 * branch lists once, on first call.
 */
package Level;

import static Level.LevelLib.*;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

public class StructureLib {

    /**
     * Passed as the first argument of every GenPiece built here and dereferenced directly by the
     * helpers (platformCount, wizHomes, wizardLoc), so setLG has to run before any builder.
     */
    public static LevelGenerator LG;

    /**
     * Stores the shared LG reference; each later builder call reads this static field, so
     * replacing it mid-generation affects every piece created afterwards.
     */
    public static void setLG(LevelGenerator l) {
        LG = l;
    }

    // Master list of structures
    public static ArrayList<String> structureList;

    // Settings for how common level pieces should be
    public static ArrayList<String> uncommon;
    /**
     * These lists stay null until getStructureList runs for the first time, so read them only
     * after that call.
     */
    public static ArrayList<String> common;
    public static ArrayList<String> rare;
    /**
     * Each weight entry is added to exactly one of branch or corridor, chosen by its isBranch
     * flag.
     */
    public static ArrayList<String> branch;
    public static ArrayList<String> corridor;
    /**
     * Maps every rarity-3 name to false when first seen; the containsKey check makes the map a
     * guard, so a repeated rarity-3 name reaches rare only once.
     */
    public static HashMap<String, Boolean> unique;

    // Grabs the master list of structures and shuffles them
    public static ArrayList<String> getStructureList() {
        // Initialisation runs only while structureList is null, so the lists are filled and the
        // master list shuffled once; every later call returns the same list object in the same
        // shuffled order.
        if(structureList == null) {
            structureList = new ArrayList<>();
            uncommon = new ArrayList<>();
            common = new ArrayList<>();
            rare = new ArrayList<>();
            branch = new ArrayList<>();
            corridor = new ArrayList<>();
            unique = new HashMap<>();

            // A name listed twice in LevelLib.weights is added twice to structureList, to its
            // rarity list and to branch or corridor; only rarity 3 is deduplicated.
            for (weightInfo w : LevelLib.weights) {
                structureList.add(w.getName());

                // 0 = common, 1 = uncommon, 2 = rare, 3 = unique (also listed as rare)
                switch (w.getRarity()) {
                    case 0:
                        common.add(w.getName());
                        break;
                    case 1:
                        uncommon.add(w.getName());
                        break;
                    case 2:
                        rare.add(w.getName());
                        break;
                    case 3:
                        // Rarity-3 names go into rare as well, so picking from rare can return
                        // them; the map records them separately for callers that track unique
                        // structures.
                        if (!unique.containsKey(w.getName())) {
                            unique.put(w.getName(), false);
                            rare.add(w.getName());
                        }
                        break;
                    // Rarities outside 0 to 3 reach no rarity list but still go into structureList
                    // and into branch or corridor below.
                    default:
                        break;
                }

                // This check sits outside the switch, so it runs for every entry whatever its
                // rarity.
                if (w.isBranch()) {
                    branch.add(w.getName());
                } else {
                    corridor.add(w.getName());
                }
            }

            // Only the master list is shuffled; the rarity, branch and corridor lists keep the
            // order of LevelLib.weights.
            Collections.shuffle(structureList);
            return structureList;
        }
        return structureList;
    }

    /**
     * Builds a spawn area mirrored around (xmod, ymod): the first half walks in the HG direction,
     * then the cursor returns to the centre and the second half repeats every offset with -HG and
     * !left exits. Each side ends in a column holding a lower and an upper exit 18 apart. Example
     * with left false from (0,0): spawn grass at (8,0), gem grass at (16,6) and (16,-6), lower
     * exit at (24,-9) and upper exit at (24,9); the mirrored side uses x -8, -16 and -24.
     */
    public static ArrayList<GenPiece> genSpawnOne(float xmod, float ymod) {
        // The helpers called below also write xgen/ygen, but only with the values already there,
        // so this walk is not disturbed by them.
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        // HG is -8 when heading left and +8 otherwise, so every step below flips with direction.
        float HG = LevelLib.left ? -8.0f : 8.0f;

        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 22);
        temp.add(g);
        LevelLib.xgen += HG;

        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        // Going 6 up then 12 down places the two gem pieces symmetrically above and below the
        // spawn point's height.
        LevelLib.ygen += 6f;
        LevelLib.xgen += HG;

        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 12f;
        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 3f;

        LevelLib.xgen += HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);
        LevelLib.ygen += 18;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        // Returning to the centre is what makes the second half a mirror of the first; without it
        // the second side would start from the far exit.
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        LevelLib.xgen -= HG;

        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen += 6f;
        LevelLib.xgen -= HG;

        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 12f;
        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 3f;

        LevelLib.xgen -= HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
        temp.add(g);
        LevelLib.ygen += 18;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
        temp.add(g);

        // genCount rises once per structure, and hazard is left false for whatever reads it next.
        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;
    }
    /**
     * Mirrored spawn area whose sides each drop to a spawn point 14 below the start and rise
     * through a column of seven 2x2 type-15 pieces 4 apart, ending in an upper exit with a lower
     * exit 24 beneath it. Example with left false from (0,0): gem grass at (8,-2), spawn at
     * (16,-14), cubes at x 16 from y -11.5 to 12.5, upper exit at (24,12.5) and lower exit at
     * (24,-11.5); the mirrored side repeats this at negative x.
     */
    public static ArrayList<GenPiece> genSpawnTwo(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8.0f : 8.0f;

        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 22);
        temp.add(g);

        LevelLib.xgen += HG;
        LevelLib.ygen -= 2f;
        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 12f;
        LevelLib.xgen += HG;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        // Starting 1.5 below the spawn piece means the first +4 puts the lowest cube 2.5 above it,
        // and the seventh lands 26.5 above it.
        LevelLib.ygen -= 1.5f;

        // The loop leaves ygen at the top cube's height, which is where the upper exit is placed
        // next.
        for(int i = 1; i <= 7; i++) {
            LevelLib.ygen += 4f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2f, 2.0f, 15));
        }

        LevelLib.xgen += HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        // 24 below the top cube puts the lower exit 1.5 above the spawn point's level.
        LevelLib.ygen -= 24f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);

        // Reset to the centre so the second side uses the same heights as the first.
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        LevelLib.xgen -= HG;
        LevelLib.ygen -= 2f;
        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 12f;
        LevelLib.xgen -= HG;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 1.5f;

        for(int i = 1; i <= 7; i++) {
            LevelLib.ygen += 4f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2f, 2.0f, 15));
        }

        LevelLib.xgen -= HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
        temp.add(g);

        LevelLib.ygen -= 24f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
        temp.add(g);

        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;
    }
    /**
     * Mirrored spawn area with three spawn points per side stepping down 6 and then 4, a type-10
     * piece with a type-23 piece 1 above it in the third column, and an exit pair 24 apart in the
     * fourth. Example with left false from (0,0): spawns at (8,0), (16,-6) and (24,-10); type-10
     * at (24,0) and type-23 at (24,1); lower exit at (32,-10) and upper exit at (32,14).
     */
    public static ArrayList<GenPiece> genSpawnThree(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8.0f : 8.0f;

        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 22);
        temp.add(g);

        LevelLib.xgen += HG;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 6f;

        LevelLib.xgen += HG;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 4f;

        LevelLib.xgen += HG;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen += 10f;

        // The +10 just before brings the cursor back to the start height, so this type-10 piece
        // sits level with the centre piece.
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 10);
        temp.add(g);
        LevelLib.ygen += 1f;

        // The -11 after this restores the height of the lowest spawn point, so the lower exit is
        // level with it and the upper exit 24 higher.
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 23, 0));
        LevelLib.ygen -= 11f;
        LevelLib.xgen += HG;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);

        LevelLib.ygen += 24f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        // Second half starts from the centre again and repeats every offset with -HG and reversed
        // exits.
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        LevelLib.xgen -= HG;

        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 6f;

        LevelLib.xgen -= HG;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 4f;

        LevelLib.xgen -= HG;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen += 10f;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 10);
        temp.add(g);
        LevelLib.ygen += 1f;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 23, 0));
        LevelLib.ygen -= 11f;
        LevelLib.xgen -= HG;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
        temp.add(g);

        LevelLib.ygen += 24f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
        temp.add(g);

        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;
    }
    /**
     * Mirrored spawn area with spawn points 20 below and 14 above the centre, descending and
     * rising columns of 2x2 type-15 pieces, and exits on each far side. Example with left false
     * from (0,0): spawns at (0,-20), (0,14), (8,12), (8,-21.5), (16,-1) and (16,-23.5); the first
     * side's exits are at (24,-1) upper-flagged and (24,-25.5) lower-flagged. The mirrored side
     * adds a third exit 18.5 above its first, whose vertical flag follows LevelLib.up.
     */
    public static ArrayList<GenPiece> genSpawnFour(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8.0f : 8.0f;

        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 22);
        temp.add(g);

        // The -20 and +20 pair places one spawn point under the centre piece and returns to the
        // centre height before the next step.
        LevelLib.ygen -= 20f;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen += 20f;

        LevelLib.ygen += 14f;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 2f;

        LevelLib.xgen += HG;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        // Eight down from the spawn at y 12 puts the cursor at 4, so the six cubes below sit at 0,
        // -4, ..., -20.
        LevelLib.ygen -= 8f;

        // Each cube is placed after its -4 step, so the column grows downward from just under the
        // previous spawn point.
        for(int i = 1; i <= 6; i++) {
            LevelLib.ygen -= 4f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2f, 2.0f, 15));
        }
        // The extra -1.5 lands the spawn point at -21.5, 1.5 below the lowest cube.
        LevelLib.ygen -= 1.5f;

        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        // +20.5 returns to y -1 for the next column's upper spawn point.
        LevelLib.ygen += 20f;
        LevelLib.ygen += 0.5f;
        LevelLib.xgen += HG;

        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 22f;
        LevelLib.ygen -= 0.5f;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen += 22f;
        LevelLib.ygen += 0.5f;
        LevelLib.ygen -= 1.5f;

        // Four cubes rise from y -2.5, ending at 13.5, as a column up from the lowest spawn point
        // on this side.
        for(int i = 1; i <= 4; i++) {
            LevelLib.ygen += 4f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2f, 2.0f, 15));
        }

        // Net -14.5 from the top cube returns to y -1, the height of the first-side upper exit.
        LevelLib.ygen -= 16f;
        LevelLib.ygen += 1.5f;
        LevelLib.xgen += HG;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        LevelLib.ygen -= 24f;
        LevelLib.ygen -= 0.5f;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);

        LevelLib.ygen += 22f;
        LevelLib.ygen += 6f;

        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        // The mirrored half starts 12 above the centre, the same height at which the first half
        // placed its spawn point one step out, so both sides line up.
        LevelLib.ygen += 12f;
        LevelLib.xgen -= HG;

        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 8f;

        for(int i = 1; i <= 6; i++) {
            LevelLib.ygen -= 4f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2f, 2.0f, 15));
        }
        LevelLib.ygen -= 1.5f;

        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen += 20f;
        LevelLib.ygen += 0.5f;
        LevelLib.xgen -= HG;

        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 22f;
        LevelLib.ygen -= 0.5f;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen += 22f;
        LevelLib.ygen += 0.5f;
        LevelLib.ygen -= 1.5f;

        for(int i = 1; i <= 4; i++) {
            LevelLib.ygen += 4f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2f, 2.0f, 15));
        }

        LevelLib.ygen -= 16f;
        LevelLib.ygen += 1.5f;
        LevelLib.xgen -= HG;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
        temp.add(g);

        // This extra exit uses LevelLib.up for its vertical flag, while the exits around it are
        // fixed to true or false.
        LevelLib.ygen += 20f;
        LevelLib.ygen -= 1.5f;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
        temp.add(g);

        LevelLib.ygen -= 20f;
        LevelLib.ygen += 1.5f;


        // Starting from y -1, the -24.5 puts this last lower exit at -25.5, level with the first
        // side's lower exit.
        LevelLib.ygen -= 24f;
        LevelLib.ygen -= 0.5f;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
        temp.add(g);

        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;
    }

    /**
     * Builds a hall spanning from four steps behind the start to four steps ahead: back exits at
     * the far-back column (lower at the start height, upper 12 above), seven ground columns each
     * with a second piece overhead at heights 20, 26, 29, 31, 29, 26 and 20, ladders of five in
     * the outer ground columns, and front exits at the far-front column. Example with left false
     * from (0,0): back exits at x -32, ground columns from -24 to 24, front exits at x 32.
     * genCount is not changed here.
     */
    public static ArrayList<GenPiece> genSpawnFive(float x, float y) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8.0f : 8.0f;

        // Starting four steps behind the given point centres the nine columns on it.
        LevelLib.xgen -= HG *4f;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
        temp.add(g);

        LevelLib.ygen += 12f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
        temp.add(g);

        LevelLib.ygen -= 12f;
        LevelLib.xgen += HG;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 22);
        temp.add(g);

        // genLadder resets the cursor to the point it was given, so the ground column stays at the
        // start height afterwards.
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));

        LevelLib.ygen += 20f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 18);
        temp.add(g);

        LevelLib.ygen -= 20f;
        LevelLib.xgen += HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 22);
        temp.add(g);

        // Each overhead height is undone right after the piece, so every ground piece in the hall
        // sits at the start height.
        LevelLib.ygen += 26f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 18);
        temp.add(g);

        LevelLib.ygen -= 26f;
        LevelLib.xgen += HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 22);
        temp.add(g);

        LevelLib.ygen += 29f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 22);
        temp.add(g);

        LevelLib.ygen -= 29f;
        LevelLib.xgen += HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 22);
        temp.add(g);

        LevelLib.ygen += 31f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 18);
        temp.add(g);

        LevelLib.ygen -= 31f;
        LevelLib.xgen += HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 22);
        temp.add(g);

        LevelLib.ygen += 29f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 22);
        temp.add(g);

        LevelLib.ygen -= 29f;
        LevelLib.xgen += HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 22);
        temp.add(g);

        LevelLib.ygen += 26f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 22);
        temp.add(g);

        LevelLib.ygen -= 26f;
        LevelLib.xgen += HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 22);
        temp.add(g);

        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));

        LevelLib.ygen += 20f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 18);
        temp.add(g);

        LevelLib.ygen -= 20f;
        LevelLib.xgen += HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 18);
        // The front exits face LevelLib.left while the back ones face !LevelLib.left, so the hall
        // can be joined from either end.
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);

        LevelLib.ygen += 12f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        // hazard is left false; the shared counter is not incremented by this builder.
        LevelLib.hazard = false;
        return temp;
    }


	
	/**
	 * Builds a symmetric arch centred on (xmod, ymod): the start exit sits 3 steps back and 6
	 * down, five pieces rise 2 per step to a type-22 piece exactly at the centre and fall back,
	 * and the far exit sits 3 steps ahead at the start exit's height. Gem grass fills the four
	 * sloped columns. Both exits carry the current LevelLib.up flag. hazard is left true here,
	 * unlike the other spawn builders.
	 */
	public static ArrayList<GenPiece> genSpawnSix(float xmod, float ymod) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8 : 8;
		
		// HG * 3 is ±24, so with left false from (0,0) the back exit is at (-24,-6) and the front
		// exit at (24,-6).
		LevelLib.xgen -= HG * 3;
		LevelLib.ygen -= 6;
		
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
		temp.add(g);
		
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		// After three +2 steps from y -6 the cursor is back at the centre height, which is why
		// this middle piece sits on the given point.
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		temp.add(g);
		
		LevelLib.genCount++;
		// This builder leaves hazard true while the other spawn builders leave it false.
		LevelLib.hazard = true;
		return temp;
	}
	
	/**
	 * Builds a valley from 7 steps behind to 7 ahead of the given point: an exit pair (at ymod+10
	 * and 24 higher) at each end, a six-piece ladder beside each end, and a floor that drops 2 per
	 * column from ymod+10 to ymod across three middle columns and then climbs back. Gem grass
	 * alternates with type-22 pieces on the slopes. Example with left false from (0,0): exits at x
	 * -56 and 56, ladders at x -48 and 48, flat floor from x -8 to 8 at y 0.
	 */
	public static ArrayList<GenPiece> genSpawnSeven(float xmod, float ymod) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8 : 8;
		
		// HG * 7 is ±56, so the valley is centred on the given x.
		LevelLib.xgen -= HG * 7;
		LevelLib.ygen += 10;
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
		temp.add(g);
		LevelLib.ygen += 24;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
		temp.add(g);
		LevelLib.ygen -= 24;
		
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		// genLadder restores the cursor afterwards, so the floor walk continues from this column's
		// height.
		temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 6, true));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		// Three flat pieces follow at the same height, at one step behind, on, and one step ahead
		// of the given point.
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		// The second ladder mirrors the first, so both valley ends can be climbed.
		temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 6, true));
		LevelLib.xgen += HG;
		
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		LevelLib.ygen += 24;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		temp.add(g);
		
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	
	/**
	 * Lays n pieces in a straight row 8 apart in the direction of LevelLib.left. The hazard
	 * parameter picks the piece: true gives genGrass, or genSpikeCovered when Amygdala.Hardcore is
	 * set; false gives genHazardlessGrass. The cursor ends one step past the last piece, and n of
	 * zero or less returns an empty list but still raises genCount. The parameter is separate from
	 * LevelLib.hazard, which is always set false at the end.
	 */
	public static ArrayList<GenPiece> genNgrass(float xmod, float ymod, int n, boolean hazard) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		// The left and right branches differ only in the sign of the step, so the row extends the
		// way generation is heading.
		if(hazard) {
			if(LevelLib.left) {
				for(float i = 0; i < n; i++) {
					// The Hardcore check is repeated for every piece, so the whole row follows one
					// setting unless it changes mid-loop.
					if(!Amygdala.Hardcore) temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
					else temp.add(genSpikeCovered(LevelLib.xgen, LevelLib.ygen));
					LevelLib.xgen -= 8;
				}
			}
			else {
				for(float i = 0; i < n; i++) {
					if(!Amygdala.Hardcore) temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
					else temp.add(genSpikeCovered(LevelLib.xgen, LevelLib.ygen));
					LevelLib.xgen += 8;
				}
			}
		}
		else {
			if(LevelLib.left) {
				for(float i = 0; i < n; i++) {
					temp.add(genHazardlessGrass(LevelLib.xgen, LevelLib.ygen));
					LevelLib.xgen -= 8;
				}
			}
			else {
				for(float i = 0; i < n; i++) {
					temp.add(genHazardlessGrass(LevelLib.xgen, LevelLib.ygen));
					LevelLib.xgen += 8;
				}
			}
		}
		// genDipGrass also raises genCount after calling this, so a dip adds two to it.
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	
	/**
	 * Builds n stacked crossings: each iteration places two exit pieces 16 apart at the current
	 * height with a middle piece 7 above or below (by LevelLib.up) between them, then moves 14 in
	 * that direction back over the first column. The last iteration adds another exit pair at the
	 * final height. Example with left false, up true, n = 1 from (0,0): exit (0,0) flagged used,
	 * middle at (8,7), exit (16,0), then exits at (0,14) and (16,14).
	 */
	public static ArrayList<GenPiece> genNXGrass(float xmod, float ymod, int n) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		LevelLib.hazard = false;
		float HG = LevelLib.left ? -8 : 8;
		// HGH is +1 or -1, so the 7 and 14 offsets below climb when up is true and descend
		// otherwise.
		float HGH = LevelLib.up ? 1 : -1;
		GenPiece g;
		
		for(int i = 0; i < n; i++) {
			// Only the very first piece is flagged used; later starting pieces get an exit facing
			// back instead.
			if(i == 0) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				g.setUsed(true);
				temp.add(g);
			}
			else {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
				temp.add(g);
			}
			
			LevelLib.xgen += HG;
			LevelLib.ygen += 7 * HGH;
			
			// About one middle piece in four is type 18; the rest are type 0.
			if(Math.random() < 0.25) temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18));
			else temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0));
			
			LevelLib.xgen += HG;
			LevelLib.ygen -= 7 * HGH;
			
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			temp.add(g);
			
			// Moving back two steps and 14 in the up/down direction lines the next crossing up
			// over the first column of this one.
			LevelLib.xgen -= HG * 2;
			LevelLib.ygen += 14 * HGH;
			
			// The final exit pair is only added on the last iteration, so n of 0 produces an empty
			// list.
			if(i == n - 1) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen += HG * 2;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
			}
		}
		LevelLib.genCount++;
		return temp;
	}
	
	/**
	 * Two-step branch: the entry column has the used entry piece and a second exit 16 above (up)
	 * or below (down) facing back; the middle column has two grass pieces 8 apart, and the far
	 * column a lower exit and an upper exit 16 above it. Example with left false and up true from
	 * (0,0): back exit at (0,16), grass at (8,8) and (8,0), exits at (16,0) and (16,16). With up
	 * false the same layout sits 16 lower on the far side: grass at (8,-8) and (8,-16), exits at
	 * (16,-16) and (16,0).
	 */
	public static ArrayList<GenPiece> genBranchingOne(float xmod, float ymod) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8 : 8;
		GenPiece g;
		
		// Both branches end with the cursor 8 into the gap between the two entry-column pieces,
		// which the middle column's grass then fills from.
		if(LevelLib.up) {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen += 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
			temp.add(g);
			LevelLib.ygen -= 8;
		}
		else {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen -= 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);
			LevelLib.ygen += 8;
		}
		
		// From here on the layout is the same for both directions; only the starting height
		// differs.
		LevelLib.xgen += HG;
		
		temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.ygen -= 8;
		temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		
		// The far lower exit is fixed to up false and the upper one to true, whichever way
		// generation is going.
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		LevelLib.ygen += 16;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		temp.add(g);
		
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	
	/**
	 * Same layout as genBranchingOne, except that one random draw decides which optional exits are
	 * built, so the branch can open on either side.
	 */
	public static ArrayList<GenPiece> genBranchingTwo(float xmod, float ymod) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8 : 8;
		GenPiece g;
		
		// True with chance 0.51. In the up case exactly one of the entry-side upper exit and the
		// far-side upper exit is built; in the down case the entry-side lower exit is always built
		// and the far upper exit only when this is false.
		boolean extraBranch = Math.random() < 0.51;
		
		if(LevelLib.up) {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen += 16;
			// Only this piece depends on the draw in the up case; the -8 below runs either way so
			// the middle column keeps its height.
			if(extraBranch) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
				temp.add(g);
			}
			LevelLib.ygen -= 8;
		}
		else {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen -= 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);
			LevelLib.ygen += 8;
		}
		
		LevelLib.xgen += HG;
		
		temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.ygen -= 8;
		temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		// Skipped when extraBranch is true, so in the up case the structure never gets both upper
		// exits.
		if(!extraBranch) {
			LevelLib.ygen += 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
			temp.add(g);
		}
		
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	
	/**
	 * Branch with the same entry and far columns as genBranchingOne, but the middle column holds a
	 * type-10 piece with a launcher 1 above it instead of two grass pieces. With up true the
	 * type-10 piece sits at the start height and the far exits at 0 and 16; with up false the
	 * type-10 piece and the far lower exit sit 16 below the start.
	 */
	public static ArrayList<GenPiece> genBranchingBounce(float xmod, float ymod) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8 : 8;
		GenPiece g;
		
		if(LevelLib.up) {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen += 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
			temp.add(g);
			LevelLib.ygen -= 8;
		}
		else {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen -= 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);
			LevelLib.ygen += 8;
		}
		
		LevelLib.xgen += HG;
		
		// From the midpoint 8 between the entry-column pieces, -8 drops to the level of the lower
		// one, so the launcher base is flush with it.
		LevelLib.ygen -= 8;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 10));
			
		// genLauncherPlatform writes the cursor to its arguments; the -1 afterwards restores the
		// base height for the far column.
		LevelLib.ygen += 1;
		temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen, 0));
		LevelLib.ygen -= 1;
		
		LevelLib.xgen += HG;
		
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		LevelLib.ygen += 16;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		temp.add(g);
		
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	
	/**
	 * Branch like genBranchingOne whose middle column holds a type-16 piece at the midpoint height
	 * with a grass piece 8 below it. Example with left false and up true from (0,0): back exit
	 * (0,16), type-16 at (8,8), grass at (8,0), far exits at (16,0) and (16,16).
	 */
	public static ArrayList<GenPiece> genBranchingRotate(float xmod, float ymod) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8 : 8;
		GenPiece g;
		
		if(LevelLib.up) {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen += 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
			temp.add(g);
			LevelLib.ygen -= 8;
		}
		else {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen -= 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);
			LevelLib.ygen += 8;
		}
		
		LevelLib.xgen += HG;
		
		// The type-16 piece takes the extra 0.0f argument, placed at the midpoint 8 between the
		// entry-column pieces.
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 16, 0.0f));
		LevelLib.ygen -= 8;
		temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));

		LevelLib.xgen += HG;
		
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		LevelLib.ygen += 16;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		temp.add(g);
		
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	

	
	/**
	 * Branch with entry exits 40 apart and a chest above two launcher stacks. Heights relative to
	 * ymod: column 1 has a type-4 piece at 1 and a type-10 piece at 17 with a launcher at 18;
	 * column 2 a type-10 piece at 1 with a launcher at 2 and a chest at 33; column 3 repeats
	 * column 1; column 4 has exits at 0 and 40. The far lower exit takes LevelLib.up.
	 */
	public static ArrayList<GenPiece> genBounceChest(float xmod,float ymod)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		
		float HG;
		GenPiece g;
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}
		
		//start branch
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,4);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		g.setUsed(true);
		temp.add(g);
		// The -40 a few lines on returns to the entry height before the first column is built.
		LevelLib.ygen+=40.0f;
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,4);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,true,true));
		temp.add(g);
		
		LevelLib.ygen-=40.0f;
		
		//first
		LevelLib.xgen+=HG;
		// The +1 lifts the first column one unit above the entry; it stays lifted until the far
		// column's -1.
		LevelLib.ygen+=1.0f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,4));
		LevelLib.ygen+=16.0f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,10));
		LevelLib.ygen+=1.0f;
		temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0.0f));
		LevelLib.ygen-=1.0f;
		LevelLib.ygen-=16.0f;
		
		//second
		LevelLib.xgen+=HG;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,10));
		LevelLib.ygen+=1.0f;
		temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0.0f));
		LevelLib.ygen-=1.0f;

		//con
		LevelLib.ygen+=32.0f;
		// genChestGrass with false builds a type-11 piece carrying an exit, 32 above the second
		// column's base.
		temp.add(genChestGrass(LevelLib.xgen,LevelLib.ygen,false));
		LevelLib.ygen-=32.0f;

		//first at other level
		LevelLib.xgen+=HG;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,4));
		LevelLib.ygen+=16.0f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,10));
		LevelLib.ygen+=1.0f;
		temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0.0f));
		LevelLib.ygen-=1.0f;
		LevelLib.ygen-=16.0f;
		
		//second at other level
		LevelLib.xgen+=HG;
		// Dropping 1 here cancels the +1 from the first column, so the far lower exit is level
		// with the entry.
		LevelLib.ygen-=1.0f;
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,4);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		temp.add(g);
		LevelLib.ygen+=40.0f;
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,4);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
		temp.add(g);
		
		LevelLib.ygen-=40.0f;

		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
	
	/**
	 * Branch with entry exits 24 apart, ground pieces flanking a moving type-20 piece, and far
	 * exits 24 apart. Heights relative to ymod: column 1 has pieces at 1 and 9, column 2 a piece
	 * at 2 and the type-20 piece at 16.6, column 3 pieces at 1 and 9, column 4 exits at 0 and 24.
	 */
	public static ArrayList<GenPiece> genMovingBranch(float xmod,float ymod)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		
		float DG;
		GenPiece g;
		
		if(LevelLib.left)
		{
			DG=-8.0f;
		}
		else
		{
			DG=8.0f;
		}
	
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		g.setUsed(true);
		temp.add(g);
		// The back exit 24 above faces !left with up true, giving a second way into the branch.
		LevelLib.ygen+=24.0f;
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,true,true));
		temp.add(g);

		LevelLib.ygen-=24.0f;
		LevelLib.xgen+=DG;
		
		// The +1, +8, -7 sequence leaves ygen at 2 above the entry, the height of column 2's
		// ground piece.
		LevelLib.ygen+=1.0f; 
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0));
		LevelLib.ygen+=8.0f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0));
		LevelLib.ygen-=7.0f;

		LevelLib.xgen+=DG;
		
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0));
		// 14.6 above the column-2 base puts the type-20 piece at 16.6, between the upper pieces of
		// the neighbouring columns.
		LevelLib.ygen+=14.6f;
		// The trailing boolean is a coin flip, so its value differs between runs.
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,20,12.0f,Math.random()<.5));
		LevelLib.ygen-=15.6f;
		
		LevelLib.xgen+=DG;

		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0));
		LevelLib.ygen+=8.0f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0));
		LevelLib.ygen-=9.0f;
		
		LevelLib.xgen+=DG;

		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
		temp.add(g);
		LevelLib.ygen+=24.0f; 
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
		temp.add(g);

		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
	
	/**
	 * Climbs (up) or descends n steps of 6 on moving type-20 pieces stacked in one column one step
	 * from the entry, with ground exits at both ends. Example with left false, up true, n = 2 from
	 * (0,0): entry (0,0), grass (8,0), lower exit (16,0), platforms at (8,6) and (8,12), then
	 * exits at (0,18) and (16,18). Down mirrors this: the exit pair is at the start height and the
	 * grass row at the bottom. hazard ends true.
	 */
	public static ArrayList<GenPiece> genMovingClimb(float xmod,float ymod,int n)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		GenPiece g;
		LevelLib.hazard=false;
		
		// The starting value is random, but it is flipped before each platform, so consecutive
		// platforms always alternate.
		boolean move=true;
		if(Math.random()<.5){move=false;}
		float HG;
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}
		
		// Both branches end with the cursor back at the entry column, ready for the loop to step
		// once into the shaft.
		if(LevelLib.up)
		{
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
			g.setUsed(true);
			temp.add(g);

			LevelLib.xgen+=HG;
			temp.add(genHazardlessGrass(LevelLib.xgen,LevelLib.ygen));

			LevelLib.xgen+=HG;
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
			temp.add(g);
			
			LevelLib.xgen-=2.0f*HG;
		}
		else
		{
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
			g.setUsed(true);
			temp.add(g);
			
			LevelLib.xgen+=2.0f*HG;
			
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
			temp.add(g);
			
			LevelLib.xgen-=2.0f*HG;
		}

		// With n of 0 the loop never runs, so the closing exits land at the entry height and
		// column.
		for(int i=0;i<n;i++)
		{
			// Only the first iteration moves sideways; every platform shares this one column.
			if(i==0){LevelLib.xgen+=HG;}

			if(LevelLib.up)
			{
				LevelLib.ygen+=6.0f;
			}
			else
			{
				LevelLib.ygen-=6.0f;
			}
			
			// The first platform therefore gets the opposite of the value chosen above.
			if(move){move=false;}
			else{move=true;}
			
			temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,20,12.0f,move));
			
			// After the last platform the cursor steps back one column and one more 6, which is
			// where the closing exits are placed.
			if(i==n-1)
			{
				LevelLib.xgen-=HG;
				
				if(LevelLib.up)
				{
					LevelLib.ygen+=6.0f;
				}
				else
				{
					LevelLib.ygen-=6.0f;
				}
			}
		}
		
		if(LevelLib.up)
		{
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,true,true));
			temp.add(g);
			
			LevelLib.xgen+=2.0f*HG;
			
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
			temp.add(g);
		}
		else
		{
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,false,true));
			temp.add(g);
			
			LevelLib.xgen+=HG;
			temp.add(genHazardlessGrass(LevelLib.xgen,LevelLib.ygen));

			LevelLib.xgen+=HG;
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
			temp.add(g);
		}

		LevelLib.genCount+=1;
		// hazard was set false at the top; the final value here is true.
		LevelLib.hazard=true;
		return temp;
	}
	
	
	/**
	 * Builds a grass staircase that rises when LevelLib.up is true (genRstairGrass) and falls
	 * otherwise (genLstairGrass), with k as the height multiplier. Exit code 2 gives only the last
	 * step an exit, so the first step is plain grass.
	 */
	public static ArrayList<GenPiece> genStairGrass(float xmod, float ymod,int n,int k)
	{
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		
		// The left parameter passed on is LevelLib.left, so both helpers face their exits the way
		// generation is heading.
		if(LevelLib.up)
		{
			temp.addAll(genRstairGrass(xmod,ymod,n,LevelLib.left,k,2));
		}
		else
		{
			temp.addAll(genLstairGrass(xmod,ymod,n,LevelLib.left,k,2));
		}

		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
	
	/**
	 * Two-column trap: a type-10 piece 1 below the entry height with a launcher at the entry
	 * height, a type-27 piece (genSpikeUnderGrass type 0, rotated 180) 14 above the launcher, then
	 * a second type-10 piece one step on at the entry height. The cursor finishes two steps past
	 * the start, which genIceSpikeTrap relies on to move along its row.
	 */
	public static ArrayList<GenPiece> genMicroTrapA(float xmod,float ymod)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		float HG;
		GenPiece g;
		
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}

		// The launcher is placed 1 above this piece's height, at the entry height itself.
		LevelLib.ygen-=1.0f;
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,10);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		g.setUsed(true);
		temp.add(g);

		LevelLib.ygen+=1.0f;
		temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0.0f));
		LevelLib.ygen+=14.0f;
		// Type 0 gives the piece no exit, so it stays a plain obstacle over the launch path.
		temp.add(genSpikeUnderGrass(LevelLib.xgen,LevelLib.ygen,0));
		LevelLib.ygen-=14.0f;

		LevelLib.xgen+=HG;
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,10);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		temp.add(g);
		
		// This extra step leaves the cursor one column past the second type-10 piece.
		LevelLib.xgen+=HG;

		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
	
	/**
	 * Descending launcher run: from the entry, grass steps down 2 per step, a launcher tilted 25
	 * degrees (negative when heading right) sits at two steps over a type-10 piece 2 below it,
	 * more grass follows, and the far column has a lower exit with an upper exit reached from a
	 * grass ledge. Example with left false from (0,0): grass (8,-2), launcher (16,-4) at -25,
	 * type-10 (16,-6), grass (24,-8) and (32,-10), lower exit (40,-12), ledge grass (32,10), upper
	 * exit (40,12).
	 */
	public static ArrayList<GenPiece> genLauncherBranch(float xmod,float ymod)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		GenPiece g;
		float HG;
		
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}

		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		g.setUsed(true);
		temp.add(g);

		LevelLib.ygen-=2.0f;
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
		LevelLib.ygen-=2.0f;
		LevelLib.xgen+=HG;
		// The tilt sign follows direction so the launcher always leans into the direction of
		// travel.
		if(LevelLib.left)
		{
			temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,25.0f));
		}
		else
		{
			temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,-25.0f));
		}
		LevelLib.ygen-=2.0f;

		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,10));
		LevelLib.ygen-=2.0f;
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
		
		LevelLib.ygen-=2.0f;
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));

		LevelLib.xgen+=HG;
		LevelLib.ygen-=2.0f;
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
		temp.add(g);

		// Stepping back one column before rising 22 places the ledge grass over the last ground
		// grass, one step short of the far column.
		LevelLib.xgen-=HG;
		
		LevelLib.ygen+=22.0f;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
		LevelLib.ygen+=2.0f;
	
		LevelLib.xgen+=HG;

		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
		temp.add(g);

		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
	
	/**
	 * Short boulder run: entry at the start height, one grass step, then a type-36 piece 8.8 below
	 * that grass with two more grass pieces and the exit continuing at that lower level. Example
	 * with left false from (0,0): grass (8,0), type-36 at (8,-8.8), grass at (16,-8.8) and
	 * (24,-8.8), exit at (32,-8.8). The cursor ends one step past the exit, and hazard ends true.
	 */
	public static ArrayList<GenPiece> genBoulderRunTwo(float x,float y)
	{
		LevelLib.xgen=x;
		LevelLib.ygen=y;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		GenPiece g;
		
		float HG;
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		g.setUsed(true);
		temp.add(g);

		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));

		// Everything after this sits 8.8 below the entry, so the exit is lower than the entry.
		LevelLib.ygen-=8.8f;
		// The trailing LevelLib.left argument ties this piece to the direction of travel.
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,36,0.0f,LevelLib.left));
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));

		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
		
		LevelLib.xgen+=HG;
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		temp.add(g);

		LevelLib.xgen+=HG;

		LevelLib.genCount+=1;
		LevelLib.hazard=true;
		return temp;
	}
	
	/**
	 * Longer boulder run: the genBoulderRunTwo opening, then n pairs of grass each 4 lower than
	 * the previous pair, then two type-5 pieces a further 8 down and an exit 8 above them. Example
	 * with left false, n = 1 from (0,0): type-36 at (8,-8.8), grass pair at x 32 and 40 on y
	 * -12.8, type-5 at (48,-20.8) and (56,-20.8), exit at (64,-12.8).
	 */
	public static ArrayList<GenPiece> genBoulderRun(float x,float y,int n)
	{
		LevelLib.xgen=x;
		LevelLib.ygen=y;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		GenPiece g;
		
		float HG;
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		g.setUsed(true);
		temp.add(g);
	
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
	
		LevelLib.ygen-=8.8f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,36,0.0f,LevelLib.left));
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
	
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
		
		LevelLib.xgen+=HG;
		LevelLib.ygen-=4.0f;
		
		// Each pass places two grass pieces side by side and then drops 4, so n of 0 skips
		// straight to the type-5 pieces.
		for(int i=0;i<n;i++)
		{
			for(int j=0;j<2;j++)
			{
				temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
				LevelLib.xgen+=HG;
			}
			LevelLib.ygen-=4.0f;
		}
		
		LevelLib.ygen-=4.0f;
		// The 2.0f argument is given to both type-5 pieces, which sit 8 below the last grass pair.
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,5,2.0f));
		LevelLib.xgen+=HG;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,5,2.0f));
		LevelLib.xgen+=HG;
		// +8 puts the exit at the height of the last grass pair.
		LevelLib.ygen+=8.0f;
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		temp.add(g);

		LevelLib.xgen+=HG;

		LevelLib.genCount+=1;
		LevelLib.hazard=true;
		return temp;
	}
	
	/**
	 * Builds a dip: a descending staircase of n steps, a hazard row of 2n-4 pieces 8 above the
	 * start, and a rising staircase of n steps that ends back at the start height. Worked with
	 * left true, n = 4 from (0,0): steps at x 0, -8, -16, -24 on y 0, -2, -4, -6; hazard row at y
	 * 8 from x -16 to -40; rising steps from (-32,-6) to (-56,0), the last one carrying the exit.
	 */
	public static ArrayList<GenPiece> genDipGrass(float xmod,float ymod,int n)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		
		if(LevelLib.left)
		{
			// Exit code 0 matches no branch in genLstairGrass, so every step is plain grass; the
			// staircase walks x by -8 and y by -2 per step.
			temp.addAll(genLstairGrass(LevelLib.xgen,LevelLib.ygen,n,LevelLib.left,1,0));
		
			// After the staircase ygen is ymod - 2(n-1); adding 2n + 6 lands at ymod + 8 whatever
			// n is.
			LevelLib.xgen=xmod-16.0f;
			LevelLib.ygen+=(n+2)*2.0f+2.0f;
			temp.addAll(genNgrass(LevelLib.xgen,LevelLib.ygen,2*n-4,true));

			// genNgrass leaves the cursor one step past its row; adding (n-2)*8 and dropping 2n +
			// 6 gives the start of the rising stairs, (-32,-6) in the n = 4 example. n = 2 leaves
			// the hazard row empty.
			temp.addAll(genRstairGrass(LevelLib.xgen+((n-2)*8.0f),LevelLib.ygen-(n+2)*2.0f-2.0f,n,LevelLib.left,1,2));
		}
		else
		{
			// The descending staircase here is the same call as in the left branch.
			temp.addAll(genLstairGrass(LevelLib.xgen,LevelLib.ygen,n,LevelLib.left,1,0));
		
			LevelLib.xgen=xmod+16.0f;
			LevelLib.ygen+=(n+2)*2.0f+2.0f;
	
			temp.addAll(genNgrass(LevelLib.xgen,LevelLib.ygen,2*n-4,true));

			temp.addAll(genRstairGrass(LevelLib.xgen-((n-2)*8.0f),LevelLib.ygen-(n+2)*2.0f-2.0f,n,LevelLib.left,1,2));
		}
		
		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
	
	/**
	 * Builds a sloped tunnel of 2n+1 columns: each column has a floor piece and a ceiling piece 9
	 * above it, except the middle column, and each column is 2 higher (up) or lower (down) than
	 * the last. Both ends get exits on floor and ceiling, and both entry pieces are flagged used.
	 * Example with n = 1, left false, up true from (0,0): floor at (0,0), (8,2), (16,4); ceilings
	 * at (0,9) and (16,13) only.
	 */
	public static ArrayList<GenPiece> genAngleTunnel(float xmod,float ymod,int n)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		float HG;
		GenPiece g;
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}
		
		// The float counter is compared with int expressions; for n = 2 that is columns 0 to 4.
		for(float i=0;i<2*n+1;i+=1.0f)
		{
			// The first and last floor pieces carry exits using the current left and up flags; the
			// rest are plain grass.
			if(i==0)
			{
				g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
				g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
				g.setUsed(true);
				temp.add(g);
			}
			else if(i==2*n)
			{
				g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
				g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
				temp.add(g);
			}
			else{ temp.add(genGrass(LevelLib.xgen,LevelLib.ygen)); }
			
			// the middle column gets no ceiling piece
			if(i!=(2*n+1)/2)
			{
				// The +9 and -9 pair keeps the slope walk on the floor line while the ceiling is
				// placed.
				LevelLib.ygen+=9.0f;
				if(i==0)
				{
					g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
					g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
					g.setUsed(true);
					temp.add(g);
				}
				else if(i==2*n)
				{
					g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
					g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
					temp.add(g);
				}
				else{ temp.add(genGrass(LevelLib.xgen,LevelLib.ygen)); }
				
				LevelLib.ygen-=9.0f;
			}
			LevelLib.xgen+=HG;
			// The slope step runs after both pieces of a column, so every column's ceiling keeps
			// its 9 gap from its own floor.
			if(LevelLib.up){LevelLib.ygen+=2.0f;}
			else{LevelLib.ygen-=2.0f;}
		}

		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
		


    /**
     * Builds a flat tunnel of 2n+1 columns: a floor piece in each column and a ceiling piece 9
     * above every column but the middle one. The first floor piece is the used entry, the last
     * floor piece an exit, and the ceiling end pieces are upper exits facing back (!left) at the
     * start and forward at the end. Example with n = 2 from (0,0), left false: floors at x 0 to
     * 32, ceilings at y 9 everywhere except x 16.
     */
    public static ArrayList<GenPiece> genTunnel(float xmod, float ymod, int n) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = LevelLib.left ? -8.0f : 8.0f;
        // i is a float, and (2n+1)/2 is integer division, so for n = 2 the middle index is 5/2 =
        // 2, the third column.
        for (float i = 0; i < 2 * n + 1; i++) {
            if (i == 0) {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);
            } else if (i == 2 * n) {

                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));

                temp.add(g);
            } else {

                temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
            }
            // the middle column has no ceiling piece
            if (i != (((2 * n) + 1) / 2)) {
                LevelLib.ygen += 9.0f;
                // The ceiling end pieces always carry up = true, unlike the floor ends, which
                // follow LevelLib.up.
                if (i == 0) {
                    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
                    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
                    temp.add(g);
                } else if (i == 2 * n) {

                    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
                    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
                    temp.add(g);
                } else {
                    temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
                }

                LevelLib.ygen -= 9.0f;
            }
            LevelLib.xgen += HG;
        }
        LevelLib.genCount++;

        LevelLib.hazard = false;
        return temp;
    }

    /**
     * Builds a bend that turns generation around: with up false it steps down 2 per column to a
     * far column with a lower exit 6 below the start and an upper exit 8 above it; with up true it
     * has a back exit 14 above the entry and steps up to an upper exit 6 above the start three
     * columns on. Example, up false, left false, from (0,0): pieces at (8,-2), (16,-4) and (16,6),
     * exits at (24,-6) and (24,8). hazard is not changed here.
     */
    public static ArrayList<GenPiece> genTurnGrass(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<>();
        GenPiece g;

        float HG = LevelLib.left ? -8.0f : 8.0f;
        // Both branches leave the cursor on the last exit piece rather than one step past it.
        if (!LevelLib.up) {
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.xgen += HG;
            LevelLib.ygen -= 2.0f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0));
            LevelLib.xgen += HG;
            LevelLib.ygen -= 2.0f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0));
            LevelLib.ygen += 10.0f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0));
            LevelLib.xgen += HG;
            LevelLib.ygen -= 12.0f;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
            temp.add(g);
            LevelLib.ygen += 14.0f;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
            temp.add(g);

        } else {
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.ygen += 14.0f;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
            temp.add(g);
            LevelLib.xgen += HG;
            LevelLib.ygen -= 12.0f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0));
            LevelLib.ygen += 10.0f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0));
            LevelLib.ygen -= 8.0f;
            LevelLib.xgen += HG;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0));
            LevelLib.xgen += HG;
            LevelLib.ygen += 2.0f;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
            temp.add(g);
        }

        // Unlike most builders here, this one leaves LevelLib.hazard unchanged.
        LevelLib.genCount++;


        return temp;
    }

    /**
     * Builds a small treasure arch: gem grass rises 2 per step to a chest piece (genChestGrass
     * with true, type 30) 6 above the start, then falls back through two more gem pieces to an
     * exit at the start height. Example with left false from (0,0): gems at (8,2), (16,4), (32,4),
     * (40,2), chest at (24,6), exit at (48,0).
     */
    public static ArrayList<GenPiece> genTreasureOne(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<>();
        GenPiece g;

        float HG = LevelLib.left ? -8.0f : 8.0f;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);


        LevelLib.xgen += HG;
        LevelLib.ygen += 2.0f;

        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));

        LevelLib.xgen += HG;
        LevelLib.ygen += 2.0f;

        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));

        LevelLib.xgen += HG;
        LevelLib.ygen += 2.0f;

        // Passing true picks type 30 rather than type 11, and the chest piece carries an exit.
        temp.add(genChestGrass(LevelLib.xgen, LevelLib.ygen, true));

        LevelLib.xgen += HG;
        LevelLib.ygen -= 2.0f;

        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.xgen += HG;
        LevelLib.ygen -= 2.0f;

        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));

        LevelLib.xgen += HG;
        LevelLib.ygen -= 2.0f;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);

        LevelLib.genCount++;

        LevelLib.hazard = false;
        return temp;
    }

    /**
     * Treasure room built from type-18 pieces: entry at (0,0), gem grass one step on, floor pieces
     * 2 below (type 14 in the desert biome, else 5), a chest, two climbable columns of five 2x2
     * type-15 pieces and upper exits at their tops. Example with left false from (0,0): cube
     * column at x 8 from y 2.5 to 18.5 with a back-facing upper exit at (0,18.5); chest at (32,0);
     * far lower exit at (64,0), second cube column at x 56, far upper exit at (64,18.5).
     */
    public static ArrayList<GenPiece> genTreasureTwo(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<>();
        GenPiece g;

        float HG = LevelLib.left ? -8.0f : 8.0f;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);


        LevelLib.xgen += HG;

        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));

        LevelLib.xgen += HG;
        LevelLib.ygen -= 2.0f;

        // Biome.check is called separately for every floor piece, so all four floor pieces use the
        // same type only while the biome stays the same during the call.
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, (Biome.check("desert") ? 14 : 5)));


        // Net -1.5 and one step back puts the cursor under the gem column so the first +4 leaves
        // the lowest cube at 2.5.
        LevelLib.ygen += 2.0f;
        LevelLib.xgen -= HG;
        LevelLib.ygen -= 1.5f;

        // column of five blocks
        for (int i = 1; i <= 5; i++) {
            LevelLib.ygen += 4.0f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 15));
        }

        LevelLib.xgen -= HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
        temp.add(g);

        // HG * 3 moves from the back exit column to the second floor column, and the y adjustments
        // net to -20 from the cube top, back to 0 before the -2 floor drop.
        LevelLib.xgen += HG * 3;
        LevelLib.ygen -= 20.0f;
        LevelLib.ygen += 1.5f;

        LevelLib.ygen -= 2.0f;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, (Biome.check("desert") ? 14 : 5)));

        LevelLib.xgen += HG;
        LevelLib.ygen += 2.0f;

        temp.add(genChestGrass(LevelLib.xgen, LevelLib.ygen, true));

        LevelLib.ygen -= 2.0f;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, (Biome.check("desert") ? 14 : 5)));
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, (Biome.check("desert") ? 14 : 5)));

        LevelLib.ygen += 2.0f;

        LevelLib.xgen += HG;

        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));

        LevelLib.xgen += HG * 1;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);
        LevelLib.xgen -= HG;
        LevelLib.ygen -= 1.5f;

        for (int i = 1; i <= 5; i++) {
            LevelLib.ygen += 4.0f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 15));
        }

        LevelLib.xgen += HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        LevelLib.genCount++;

        LevelLib.hazard = false;
        return temp;
    }

    /**
     * Treasure room whose linked pieces share two random ids: types 53 and 43 take id, types 42
     * and 38 take idB. The entry and far columns use type-53 pieces with type-22 exits 20 above;
     * inside are type-42 pieces beside the ends, type-38 pieces with type-43 pieces 8 above them,
     * gem pairs 9 apart, and a chest at the centre with a type-38 piece 10 above. Eight steps
     * separate entry and far exits.
     */
    public static ArrayList<GenPiece> genTreasureThree(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        // two distinct link ids for the paired pieces
        int id = (int) (Math.random() * 100000) + 1;
        int idB = (int) (Math.random() * 100000) + 1;
        // Re-rolls until the two ids differ, so pieces meant for separate links never share one;
        // both lie in 1 to 100000.
        while (idB == id) {
            idB = (int) (Math.random() * 100000) + 1;
        }

        ArrayList<GenPiece> temp = new ArrayList<>();
        GenPiece g;

        float HG = LevelLib.left ? -8.0f : 8.0f;

        // This constructor takes the id as its last argument; the far type-53 piece uses the same
        // id.
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 53, id);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);

        LevelLib.ygen += 20.0f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
        temp.add(g);
        LevelLib.ygen -= 20.0f;

        LevelLib.xgen += HG;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 42, idB));

        LevelLib.xgen += HG;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 38, idB));

        LevelLib.ygen += 8.0f;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 43, id));

        LevelLib.ygen -= 8.0f;
        LevelLib.xgen += HG;

        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));

        LevelLib.ygen += 9.0f;

        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));

        LevelLib.ygen -= 9.0f;
        LevelLib.xgen += HG;

        temp.add(genChestGrass(LevelLib.xgen, LevelLib.ygen, true));

        LevelLib.ygen += 10.0f;

        // The extra argument 3 is given only to this type-38 piece, above the chest.
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 38, idB, 3));

        LevelLib.ygen -= 10.0f;
        LevelLib.xgen += HG;

        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));

        LevelLib.ygen += 9.0f;

        temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));

        LevelLib.ygen -= 9.0f;
        LevelLib.xgen += HG;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 38, idB));

        LevelLib.ygen += 8.0f;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 43, id));

        LevelLib.ygen -= 8.0f;
        LevelLib.xgen += HG;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 42, idB));

        LevelLib.xgen += HG;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 53, id);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);

        LevelLib.ygen += 20.0f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);
        LevelLib.ygen -= 20.0f;


        LevelLib.genCount++;

        LevelLib.hazard = false;
        return temp;
    }

    /**
     * Treasure room with three exits on each side at 0, 16 and 32: the back ones above the entry
     * face !left, the front ones follow LevelLib.up except the top, which is fixed up. Between
     * them a ground piece with an eight-piece ladder, a chest 1 above the start height with a
     * type-18 piece 24 above it, and a second ground piece with a ladder.
     */
    public static ArrayList<GenPiece> genTreasureFour(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<>();
        GenPiece g;

        float HG = LevelLib.left ? -8.0f : 8.0f;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);

        // The two back exits above the entry face !left with up true.
        LevelLib.ygen += 16.0f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
        temp.add(g);
        LevelLib.ygen += 16.0f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
        temp.add(g);
        LevelLib.ygen -= 32.0f;
        LevelLib.xgen += HG;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0));


        // An eight-piece ladder from the start height tops out at 30.5, just under the upper exits
        // at 32.
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 8, true));
        LevelLib.xgen += HG;

        LevelLib.ygen += 1;

        temp.add(genChestGrass(LevelLib.xgen, LevelLib.ygen, true));

        LevelLib.ygen -= 1;
        LevelLib.ygen += 24.0f;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18));

        LevelLib.ygen -= 24.0f;
        LevelLib.xgen += HG;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0));

        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 8, true));
        LevelLib.xgen += HG;


        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);

        LevelLib.ygen += 16.0f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);
        LevelLib.ygen += 16.0f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);
        LevelLib.ygen -= 32.0f;
        LevelLib.genCount++;

        LevelLib.hazard = false;
        return temp;
    }



    /**
     * Zig-zag jump shaft. Going up: entry, grass, a lower exit two steps on, then n pairs of
     * platforms 6 apart in height alternating between that column and the entry column, and a
     * final pair at the top. Example, left false, up true, n = 1 from (0,0): platforms at (16,6)
     * and (0,12), top pair at (0,20) and (16,20). Going down the shaft mirrors this below the
     * entry and ends in a grass row with two lower exits.
     */
    public static ArrayList<GenPiece> genJump(float xmod, float ymod, int n) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8: 8; //stands for horizontal gain.
        // Only the up branch may change LevelLib.left afterwards; the down branch leaves direction
        // unchanged.
        if (LevelLib.up) {
            GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // piece at the base.
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.xgen += HG;
            temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
            LevelLib.xgen += HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // adds top level platform
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
            temp.add(g);
            LevelLib.ygen += 6f;
            // Each pass places one platform in the far column and one two steps back, 6 higher,
            // then returns to the far column 6 higher still, so each pass climbs 12.
            for(float i = 0; i < n; i++) {
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true)); // adds platform to jump from
                temp.add(g);
                LevelLib.xgen -= HG * 2;
                LevelLib.ygen += 6f;
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // lands
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
                temp.add(g);
                LevelLib.xgen += HG * 2;
                LevelLib.ygen += 6f;
            }
            LevelLib.ygen += 2;

            LevelLib.xgen -= HG * 2;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // falls onto this platform
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            temp.add(g);
            LevelLib.xgen += HG * 2;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // lands on the final platform
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
            temp.add(g);
            // A coin flip can set LevelLib.left to false, never to true, so later structures may
            // head right after this one.
            if (Math.random() < .5) {
                LevelLib.left = false;
            }
            // Still left moves 8 back; otherwise the cursor moves 24 forward, from x 16 to 40 in
            // the example.
            if (LevelLib.left) {
                LevelLib.xgen -= 8;
            } else {
                LevelLib.xgen += 24;
            }
        } else {
            // The down branch starts with an exit pair at the start height and drops 8 before the
            // first shaft platform.
            GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.xgen += HG * 2;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
            temp.add(g);
            LevelLib.ygen -= 8f;
            for (float i = 0; i < n; i++) {
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
                LevelLib.xgen -= HG * 2;
                LevelLib.ygen -= 6f;
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
                temp.add(g);
                LevelLib.xgen += HG * 2;
                LevelLib.ygen -= 6f;
            }
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
            temp.add(g);
            LevelLib.xgen -= HG;
            temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
            LevelLib.xgen -= HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
            temp.add(g);
        }
        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;

    }


    /**
     * Launcher run of n stages. Going up, each stage places a ground piece, then one step on a
     * type-10 piece with a launcher 1 above it, rises 17 and moves a step. Going down, n-1 stages
     * each put a launcher over a type-10 piece and drop 16, then a final launcher 12 lower leads
     * to the exit. Example up with n = 1, left false, from (0,0): ground (8,0), type-10 (16,0),
     * launcher (16,1), exit (24,17).
     */
    public static ArrayList<GenPiece> genLauncherJump(float xmod, float ymod, int n) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8: 8; //stands for horizontal gain.
        if (LevelLib.up) {
            GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // piece at the base.
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.xgen += HG;
            // Each stage raises the cursor by 17 in total, so with n = 2 the exit sits at 34 above
            // the entry.
            for(int i = 0; i < n; i++) {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0));
                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 10));
                LevelLib.ygen += 1;
                temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen,0));
                LevelLib.ygen += 16;
                LevelLib.xgen += HG;
            }
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // lands on the final platform
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            temp.add(g);
            LevelLib.xgen += HG;
        } else {
            GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // piece at the base.
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.xgen += HG;
            // This loop runs n-1 times, so with n = 1 the launcher is placed right after the
            // entry.
            for(int i = 1; i < n; i++) {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0));
                LevelLib.xgen += HG;
                temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen,0));
                LevelLib.ygen -= 1;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 10));
                // The last stage does not drop 16, so the closing launcher comes only 12 below it.
                if(i != n - 1) {
                    LevelLib.ygen -= 16;
                }
                LevelLib.xgen += HG;
            }
            // The final launcher sits above its type-10 piece like the others, and the exit is
            // level with that type-10 piece.
            LevelLib.ygen -= 12;
            temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen,0));
            LevelLib.ygen -= 1;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 10));
            LevelLib.xgen += HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // lands on the final platform
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            temp.add(g);

        }
        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;

    }



    /**
     * Straight row of n+2 pieces 8 apart in the direction of LevelLib.left: a type-4 entry flagged
     * used, n type-13 pieces and a type-4 exit. The cursor ends one step past the exit; genCount
     * is not changed and hazard ends true.
     */
    public static ArrayList<GenPiece> genFallingStraight(float x, float y, int n) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        if (LevelLib.left) {
            for (float i = 1; i <= n + 2; i++) {
                if (i == 1) {
                    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, .5F, 4);
                    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                    g.setUsed(true);
                    temp.add(g);
                }
                if (i > 1 && i < n + 2) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, .5F, 13));
                }
                if (i == n + 2) {
                    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, .5F, 4);
                    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                    temp.add(g);
                }
                LevelLib.xgen -= 8;
            }
        } else {
            for (float i = 1; i <= n + 2; i++) {
                if (i == 1) {
                    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, .5F, 4);
                    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                    g.setUsed(true);
                    temp.add(g);
                }
                if (i > 1 && i < n + 2) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, .5F, 13));
                }
                if (i == n + 2) {
                    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, .5F, 4);
                    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                    temp.add(g);
                }
                LevelLib.xgen += 8;
            }
        }
        LevelLib.hazard = true;
        return temp;
    }



    /**
     * Bounce row of n segments. Each segment has a type-10 piece, a launcher tilted 45 degrees
     * half a step on, and a launcher tilted the other way four steps further, after which the next
     * segment starts. The first segment opens with a used type-4 entry; the last ends with a
     * type-10 piece and a type-4 exit. With n = 1 only the first-segment branch runs, so no
     * closing exit piece is built there.
     */
    public static ArrayList<GenPiece> genBouncyStraight(float x, float y, int n) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8: 8;
        for(float j = 0; j < n; j++) {
            // The else-if means j == 0 always takes this branch even when it is also the last
            // segment.
            if (j == 0) {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, .5F, 4);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);
                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, .5F, 10));
            }
            else if(j == n - 1) {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, .5F, 10));
                LevelLib.xgen += HG;
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, .5F, 4);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
            } else {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, .5F, 10));
            }
            // The half step puts the first launcher between two column positions.
            LevelLib.xgen += HG/2;
            // Only the first and sixth passes place a launcher; the four middle passes just move
            // the cursor, so the launchers end up four steps apart.
            for(float i = 1; i <= 6; i++) {
                if (i == 1) {
                    temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen, LevelLib.left ? 45 : -45));
                }
                if (i > 1 && i < 6) {
                    LevelLib.xgen += HG;
                }
                if (i == 6) {
                    temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen, LevelLib.left ? -45 : 45));
                }
            }
            // The last segment adds one more type-10 piece half a step after the second launcher
            // and then steps back a full step.
            if(j == n- 1) {
                LevelLib.xgen += HG/2;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, .5F, 10));
                LevelLib.xgen -= HG;
            } else {
                LevelLib.xgen += HG/2;
            }
        }
        LevelLib.hazard = true;
        return temp;
    }



    /**
     * Short launcher-and-rotator hop. Going up: a type-10 entry with a launcher 1 above, a type-16
     * piece one step on 16 higher, and a type-22 exit two steps on 22 above the entry. Going down
     * mirrors it: type-22 entry, type-16 piece 6 lower, launcher 22 below the entry and a type-10
     * exit 1 below that. The cursor ends one step past the exit and hazard ends true.
     */
    public static ArrayList<GenPiece> genLauncherRotate(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8: 8;
        if (LevelLib.up) {
            GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, .5F, 10);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.ygen += 1;
            temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen, 0));
            LevelLib.ygen += 16;
            LevelLib.xgen += HG;
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,.5f,16,0));
            LevelLib.xgen += HG;
            LevelLib.ygen += 6;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22); // lands on the final platform
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            temp.add(g);
            LevelLib.xgen += HG;
        } else {
            GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22); // piece at the base.
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.xgen += HG;
            LevelLib.ygen -= 6;
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,.5f,16,0));
            LevelLib.xgen += HG;
            LevelLib.ygen -= 16;
            temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen,0));
            LevelLib.ygen -= 1;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 10); // lands on the final platform
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            temp.add(g);
            LevelLib.xgen += HG;
        }
        LevelLib.genCount++;
        LevelLib.hazard = true;
        return temp;
    }


    /**
     * A type-22 entry, a type-48 piece 1.5 steps on and 2 higher, and a type-22 exit 1.5 steps
     * further and 16 above the entry. With left false from (0,0): type-48 at (12,2), exit at
     * (24,16). The cursor stays on the exit column.
     */
    public static ArrayList<GenPiece> genRotatingLauncher(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8: 8;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22); // piece at the base.
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        // HG * 1.5 is ±12, so the middle piece sits between column positions.
        LevelLib.xgen += HG*1.5f;
        LevelLib.ygen += 2;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 48, 0, true));
        LevelLib.ygen += 14;
        LevelLib.xgen += HG*1.5f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22); // lands on the final platform
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);
        LevelLib.genCount++;
        LevelLib.hazard = true;
        return temp;
    }



    /**
     * Rope climb of n 2x2 type-15 pieces spaced 4 apart in the column one step from the entry.
     * Going up: entry, hazardless grass, lower exit two steps on, then a back-facing upper exit on
     * the entry column and a forward exit two steps on, both at the top cube's height. Going down
     * mirrors it, with the rope hanging below the start. Example up, n = 3, left false from (0,0):
     * cubes at (8,2.5), (8,6.5), (8,10.5), upper exits at (0,10.5) and (16,10.5).
     */
    public static ArrayList<GenPiece> genClimmable(float x, float y, int n) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8: 8; //stands for horizontal gain.
        if (LevelLib.up) {
            // structure:
            // RISE PLATFORM
            // ONE BELOW ROPE
            // ROPE
            // ONE ABOVE ROPE
            // LANDING PLATFORM
            GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // piece at the base.
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.xgen += HG;
            temp.add(genHazardlessGrass(LevelLib.xgen,LevelLib.ygen));
            LevelLib.xgen += HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // lands on the final platform
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
            temp.add(g);
            LevelLib.xgen -= HG;
            LevelLib.ygen -= 1.5f;
            // A single cube (n = 1) is not shifted, so it sits at -1.5 and the top exits are at
            // that height too.
            for(int i = 1; i <= n; i++) {
                // The n check is inside the loop, but its result is the same on every pass.
                if(n != 1) {
                    LevelLib.ygen += 4f;
                }
                temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen, 2,2 ,15));
            }
            LevelLib.xgen -= HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // middle one below rope
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
            temp.add(g);
            LevelLib.xgen += 2*HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // lands on the final platform
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            temp.add(g);
            LevelLib.xgen += HG;
        } else {
            /*
                final platform
                ONE BELOW ROPE
                ROPE
                ONE ABOVE ROPE
                START
            */
            GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // piece at the base.
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.xgen += 2*HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // lands on the final platform
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
            temp.add(g);
            LevelLib.xgen -= HG;
            LevelLib.ygen += 3f;
            for(int i = 1; i <= n; i++) {
                if(n != 1) {
                    LevelLib.ygen -= 4f;
                }
                temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen, 2,2 ,15));
            }

            // 2 below the last cube is where the bottom row is placed.
            LevelLib.ygen -= 2f;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // MIDDLE BELOW ROPE
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
            // In the down branch this middle piece and the last exit are also flagged used, in
            // addition to the entry.
            g.setUsed(true);
            temp.add(g);
            LevelLib.xgen -= HG;
            temp.add(genHazardlessGrass(LevelLib.xgen,LevelLib.ygen));
            LevelLib.xgen += HG*2;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // lands on the final platform
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.xgen += HG;
        }
        LevelLib.hazard = false;
        return temp;
    }
    


    /**
     * Shorter rope climb using the statically imported LevelLib cursor and flags. Going up: the
     * cubes stack in the entry's own column and a single exit sits one step on at the top cube's
     * height. Going down: the cubes start in the next column (the first at the start height when n
     * is more than 1) and the exit sits 2 below the last cube in that same column. All exits
     * follow the current left and up flags.
     */
    public static ArrayList<GenPiece> genSmallClimmable(float x, float y, int n){
        xgen = x;
        ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        GenPiece g;

        // horizontal step, mirrored when heading left
        float HG = (LevelLib.left) ? -8 : 8;

        // up here is LevelLib.up through the static import; no local of that name exists in this
        // method.
        if(up){
            g = new GenPiece(LG, xgen, ygen, 4, .5f, 0);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            g.setUsed(true);
            temp.add(g);

            ygen -= 1.5f;

            for (int i = 1; i <= n; i++){
                if(n != 1){
                    ygen += 4;
                }
                temp.add(new GenPiece(LG, xgen, ygen, 2, 2, 15));
            }
            xgen += HG;

            g = new GenPiece(LG, xgen, ygen, 4, .5f, 0);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));

            temp.add(g);

            xgen += HG;
        }
        else{
            g = new GenPiece(LG, xgen, ygen, 4, .5f, 0);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            g.setUsed(true);
            temp.add(g);
            xgen += HG;
            // +4 then -4 per cube makes the first cube land level with the entry when n is more
            // than 1.
            ygen += 4;
            for(int i = 1; i <= n; i++){
                if(n != 1){
                    ygen -= 4;
                }
                temp.add(new GenPiece(LG, xgen, ygen, 2, 2, 15));
            }
            ygen -= 2;
            g = new GenPiece(LG, xgen, ygen, 4, .5f, 0);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            temp.add(g);
            xgen += HG;
        }

        hazard = false;
        return temp;
    }

    /**
     * Horizontal door corridor of 2n+1 columns between two type-53 pieces sharing a random id.
     * Every column except the middle has a floor piece (gem grass with offset -4 or plain grass,
     * by coin flip) 2 above the start and a type-5 piece 10 above that; the middle column has a
     * type-42 piece with the same id 2 higher instead. Example n = 2, left false from (0,0):
     * columns at x 8 to 40, middle at x 24, closing type-53 exit at (48,0).
     */
    public static ArrayList<GenPiece> genDoorHorizontal(float xmod, float ymod, int n){
        xgen = xmod;
        ygen = ymod;
        // random id shared by the linked pieces of this structure
        int id = (int)(Math.random()*100000)+1;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = (left) ? -8 : 8;

        GenPiece g = new GenPiece(LG, xgen, ygen, 4, .5f, 53, (float) id);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        g.setUsed(true);
        temp.add(g);

        xgen += HG;
        ygen += 2;

        // The float counter is compared against (2n+1)/2, integer division, so for n = 2 the
        // middle index is 2.
        for(float i = 0; i < 2*n+1; i++){

            // The middle column is left without the ceiling piece.
            if(i != (2*n+1)/2){

                if(Math.random() < .5){
                    // The -4.0f goes to the gem piece's offset argument; the alternative is plain
                    // grass with no offset.
                    temp.add(genGemGrass(xgen, ygen, -4.0f));
                }
                else{
                    temp.add(genGrass(xgen, ygen));
                }

                ygen += 10;
                temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 5));
                ygen -= 10;
            }
            else{
                // The middle piece sits 2 above the floor line, 4 above the start.
                ygen += 2;
                temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 42, (float) id));
                ygen -= 2;
            }

            xgen += HG;
        }

        // Undoes the +2 from before the loop so the closing piece is level with the entry.
        ygen -= 2;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 53, (float) id);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        temp.add(g);

        genCount++;

        hazard = false;
        return temp;
    }

    /**
     * A type-22 entry, a type-10 piece one step on with a launcher 1 above it, n type-46 pieces
     * stacked 4 apart above the launcher starting 12 above the start, and a type-22 exit one step
     * further at the start height. Example n = 3 from (0,0), left false: gems at (8,12), (8,16),
     * (8,20); exit at (16,0).
     */
    public static ArrayList<GenPiece> genLauncherGem(float xmod, float ymod, int n){
        xgen = xmod;
        ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = (left) ? -8 : 8;

        GenPiece g = new GenPiece(LG, xgen, ygen, 4, .5f, 22);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        g.setUsed(true);
        temp.add(g);

        xgen += HG;

        temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 10));
        ygen += 1;
        temp.add(genLauncherPlatform(xgen, ygen, 0.0f));

        ygen += 7;

        // The launcher sits at y+1 and the first gem at y+12, 11 above it.
        for(int i = 1; i <= n; i++){
            ygen += 4;
            temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 46));
        }

        // Subtracting 4n + 7 and then 1 undoes every rise since the start, so the exit is level
        // with the entry for any n.
        ygen -= ((n*4) + 7);

        ygen -= 1;

        xgen += HG;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 22);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        temp.add(g);

        genCount++;

        hazard = false;
        return temp;
    }

    /**
     * Vertical door: the entry column holds two type-38 pieces sharing a random id, 16 apart
     * (above the entry when up, below otherwise); the next column a type-22 piece with a type-47
     * piece carrying the same id 9 above; the far column two more type-38 pieces with the id, the
     * lower one flagged up false and the upper up true. In the down case the cursor stays 16 below
     * the start, so the rest of the structure is built 16 lower.
     */
    public static ArrayList<GenPiece> genDoorVertical(float xmod, float ymod){
        xgen = xmod;
        ygen = ymod;
        int id = (int)(Math.random()*100000)+1;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        GenPiece g;

        float HG = (left) ? -8 : 8;

        if(up){
            g = new GenPiece(LG, xgen, ygen, 4, .5f, 38, (float) id);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            g.setUsed(true);
            temp.add(g);

            ygen += 16;

            g = new GenPiece(LG, xgen, ygen, 4, .5f, 38, (float) id);
            g.setExit(new DirectionPointer(xgen, ygen, !left, true, true));
            temp.add(g);

            ygen -= 16;
        }
        else{
            g = new GenPiece(LG, xgen, ygen, 4, .5f, 38, (float) id);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            g.setUsed(true);
            temp.add(g);

            ygen -= 16;

            g = new GenPiece(LG, xgen, ygen, 4, .5f, 38, (float) id);
            g.setExit(new DirectionPointer(xgen, ygen, !left, false, true));
            temp.add(g);
        }

        // In the up branch ygen is back at the start height here; in the down branch it stays 16
        // lower.
        xgen += HG;

        temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 22));

        ygen += 9;

        // The extra arguments are 10, false and the shared id, linking this piece to the type-38
        // pieces.
        temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 47, 10, false, id));

        ygen -= 9;

        xgen += HG;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 38, (float) id);
        g.setExit(new DirectionPointer(xgen, ygen, left, false, true));
        temp.add(g);

        ygen += 16;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 38, (float) id);
        g.setExit(new DirectionPointer(xgen, ygen, left, true, true));
        temp.add(g);

        genCount++;

        hazard = false;
        return temp;
    }

    /**
     * Launcher puzzle: entry and back exit are type-53 pieces 16 apart sharing a random id; the
     * middle column stacks a type-10 piece, a type-23 piece 1 above it and a type-40 piece 14
     * above that, carrying the id; the far column has type-22 exits at the start height and 16
     * above.
     */
    public static ArrayList<GenPiece> genLauncherPuzzle(float xmod, float ymod){
        xgen = xmod;
        ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        GenPiece g;

        int id = (int)(Math.random()*100000)+1;

        // This local up shadows LevelLib.up for the rest of the method; it only feeds the type-40
        // piece, while the exits spell out LevelLib.up where they need the shared flag.
        boolean up = Math.random() < .5;

        float HG = (left) ? -8 : 8;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 53, (float) id);
        // Written as LevelLib.up because the bare name now refers to the random local above.
        g.setExit(new DirectionPointer(xgen, ygen, left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);

        ygen += 16;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 53, (float) id);
        g.setExit(new DirectionPointer(xgen, ygen, !left, LevelLib.up, true));
        temp.add(g);

        xgen += HG;
        ygen -= 16;

        temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 10, 0));
        ygen += 1;
        temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 23, 0));
        ygen += 14;
        // 8 and 4 are passed with the random local up and the shared id.
        temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 40, 8, 4, up, id));
        ygen -= 15;

        xgen += HG;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 22);
        g.setExit(new DirectionPointer(xgen, ygen, left, false, true));
        temp.add(g);

        ygen += 16;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 22);
        g.setExit(new DirectionPointer(xgen, ygen, left, true, true));
        temp.add(g);

        xgen += HG;

        genCount++;

        hazard = false;
        return temp;
    }

    /**
     * Boulder course descending in zig-zag tiers of hazardless grass: tier heights are -8.8,
     * -17.6, -26.4 and -34.4 relative to the start. A type-36 piece starts the first tier, type-55
     * pieces rotated ±90 and a type-52 piece sit at half-step positions where tiers turn, and the
     * exit is 10 above the final grass piece. Example with left false from (0,0): tier 2 runs
     * forward to x 40, tier 3 back to x 0, tier 4 forward again, exit at (56,-24.4).
     */
    public static ArrayList<GenPiece> genBoulderRunLarge(float x, float y){
        xgen = x;
        ygen = y;

        float HG = (left) ? -8 : 8;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        GenPiece g;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 22);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        g.setUsed(true);
        temp.add(g);
        xgen += HG;

        temp.add(genHazardlessGrass(xgen, ygen));

        // From here on every ground piece is below the entry; only the exit comes back up.
        ygen -= 8.8f;

        temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 36, 1, left));
        xgen += HG;

        temp.add(genHazardlessGrass(xgen, ygen));
        xgen += HG;

        temp.add(genHazardlessGrass(xgen, ygen));

        // The second tier starts under the last first-tier grass and continues forward.
        ygen -= 8.8f;
        temp.add(genHazardlessGrass(xgen, ygen));
        xgen += HG;

        temp.add(genHazardlessGrass(xgen, ygen));
        xgen += HG;

        temp.add(genHazardlessGrass(xgen, ygen));

        xgen += HG/2;
        ygen += 4;

        // The angle sign flips with direction, and the half step puts this piece between column
        // positions at the tier's far end.
        temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 55, (left) ? -90 : 90, false));

        ygen -= 4;
        xgen -= HG/2;

        // Four steps back and 8.8 down starts the third tier, which runs in the opposite
        // direction.
        xgen -= HG * 4;
        ygen -= 8.8f;

        temp.add(genHazardlessGrass(xgen, ygen));
        xgen -= HG;

        temp.add(genHazardlessGrass(xgen, ygen));
        xgen -= HG/2;

        ygen += 4;

        temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 55, (left) ? 90 : -90, false));

        ygen -= 4;
        xgen += HG/2;

        // Three steps forward and 8 down begins the last tier, whose drop is 8 rather than 8.8.
        xgen += HG * 3;
        ygen -= 8;
        temp.add(genHazardlessGrass(xgen, ygen));
        xgen += HG;

        temp.add(genHazardlessGrass(xgen, ygen));

        xgen += HG/2;
        ygen+= 4;
        temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 52, (left) ? -90 : 90, false));

        ygen+= 4;
        xgen += HG/2;

        temp.add(genHazardlessGrass(xgen, ygen));
        xgen += HG;

        ygen -= 4;
        temp.add(genHazardlessGrass(xgen, ygen));
        xgen += HG;
        ygen -= 4;
        temp.add(genHazardlessGrass(xgen, ygen));
        // +10 above the last grass piece puts the exit at -24.4 relative to the start.
        ygen += 10;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 22);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));

        temp.add(g);

        xgen += HG;

        genCount++;

        hazard = true;
        return temp;
    }

    /**
     * A climb with a fixed four-cube rope. Going up: type-4 entry, cubes in the entry column from
     * 2.5 to 14.5, a chest (genChestGrass with false) one step on at the top height and a type-22
     * exit one step further. Going down: entry, cubes in the next column from the start height
     * down to -12, hazardless grass 2 below the last cube and a type-11 exit one step on.
     */
    public static ArrayList<GenPiece> genChestStructureOne(float x, float y){
        xgen = x;
        ygen = y;

        // Fixed at 4, so the n != 1 checks below always shift each cube by 4.
        int n = 4;

        GenPiece g;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = (left) ? -8 : 8;

        if(up){
            g = new GenPiece(LG, xgen, ygen, 4, .5f, 4);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            g.setUsed(true);
            temp.add(g);

            ygen -= 1.5f;

            for (int i = 1; i <= n; i++){
                if(n != 1){
                    ygen += 4;
                }
                temp.add(new GenPiece(LG, xgen, ygen, 2, 2, 15));
            }
            xgen += HG;

            temp.add(genChestGrass(xgen, ygen, false));

            xgen += HG;

            g = new GenPiece(LG, xgen, ygen, 4, .5f, 22);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));

            temp.add(g);

            xgen += HG;
        }
        else{
            g = new GenPiece(LG, xgen, ygen, 4, .5f, 4);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            g.setUsed(true);
            temp.add(g);
            xgen += HG;
            ygen += 4;
            for(int i = 1; i <= n; i++){
                if(n != 1){
                    ygen -= 4;
                }
                temp.add(new GenPiece(LG, xgen, ygen, 2, 2, 15));
            }
            ygen -= 2;

            temp.add(genHazardlessGrass(xgen, ygen));
            xgen += HG;

            g = new GenPiece(LG, xgen, ygen, 4, .5f, 11);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));

            temp.add(g);
            xgen += HG;
        }

        genCount++;

        hazard = false;
        return temp;
    }

    /**
     * Three-piece chest bridge: type-4 entry, a type-11 chest piece (genChestGrass with false) one
     * step on and 1 higher, and a type-4 exit one step further at the start height.
     */
    public static ArrayList<GenPiece> genChestStructureTwo(float xmod, float ymod){
        xgen = xmod;
        ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        GenPiece g;

        float HG = (left) ? -8 : 8;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 4);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        g.setUsed(true);
        temp.add(g);

        xgen += HG;

        ygen += 1;
        temp.add(genChestGrass(xgen, ygen, false));

        xgen += HG;
        ygen -= 1;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 4);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));

        temp.add(g);
        xgen += HG;

        genCount++;

        hazard = false;
        return temp;
    }

/*
 * Level structure builders that place pieces around the shared generator position in LevelLib.
 */

    public static ArrayList<GenPiece> genHallOne(float x, float y) {
        // Hall laid out like genSpawnFive but starting at the given point: a used type-4 entry
        // with a type-22 piece 12 above, a ladder column, five columns of type-60 pieces
        // (parameters 2, 3, 4, 3, 2) each with a type-1 piece overhead at 26, 29, 31, 29 and 26, a
        // second ladder column, and exits at the far column at 0 and 12. genCount is not changed
        // here.
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        GenPiece g;

        float HG = LevelLib.left ? -8 : 8;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.ygen += 12;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
        LevelLib.ygen -= 12;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));
        LevelLib.ygen += 20;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
        LevelLib.ygen -= 20;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 60, 2f));
        LevelLib.ygen += 26;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 1));
        LevelLib.ygen -= 26;
        LevelLib.xgen += HG;
        // Amygdala.Hardcore swaps the two parameter-3 columns to type 61; the others stay type 60.
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, Amygdala.Hardcore ? 61 : 60, 3f));
        LevelLib.ygen += 29;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 1));
        LevelLib.ygen -= 29;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 60, 4f));
        LevelLib.ygen += 31;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 1));
        LevelLib.ygen -= 31;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, Amygdala.Hardcore ? 61 : 60, 3f));
        LevelLib.ygen += 29;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 1));
        LevelLib.ygen -= 29;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 60, 2f));
        LevelLib.ygen += 26;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 1));
        LevelLib.ygen -= 26;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));
        LevelLib.ygen += 20;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
        LevelLib.ygen -= 20;
        LevelLib.xgen += HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);
        LevelLib.ygen += 12;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        LevelLib.hazard = false;

        return temp;
    }

    /**
     * Wide zig-zag climb or descent: after the entry and one grass piece, each of n+1 passes
     * places grass and an exit two steps forward at one level, then grass and a back-facing exit
     * two steps back at the next, each level 8 higher (up) or lower. Example with left false, up
     * true, n = 0 from (0,0): grass (8,0), grass (16,8), exit (24,8), grass (8,16), exit (0,16).
     */
    public static ArrayList<GenPiece> genWideJump(float xmod, float ymod, int n)
    {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        GenPiece g;

        float HG = LevelLib.left ? -8 : 8;
        float HGH = LevelLib.up ? 8 : -8;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.xgen += HG;
        temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));

        // i runs from 0 through n inclusive, so n = 0 still builds one pass.
        for(float i = 0; i <= n; i++)
        {
            LevelLib.ygen += HGH;
            LevelLib.xgen += HG;
            temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
            LevelLib.xgen += HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            temp.add(g);
            // Each pass ends back at the column one step from the entry, so every pass reuses the
            // same three columns.
            LevelLib.xgen -= 2 * HG;
            LevelLib.ygen += HGH;

            temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
            LevelLib.xgen -= HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
            temp.add(g);

            LevelLib.xgen += HG;
        }

        LevelLib.genCount += 1;

        LevelLib.hazard = false;

        return temp;
    }

    /**
     * Branch with three exits per side: with up true the back exits are at 22 and 41 above the
     * entry; with up false at 19 and 41 below it and the whole structure shifts 41 lower. Between
     * them three columns carry ground pieces 1 above, 2 above and 1 above the base, each with a
     * ladder and a high piece at 20 or 37. The far column has exits at the base, 22 and 41 above,
     * the lower one also flagged used. Neither genCount nor hazard changes.
     */
    public static ArrayList<GenPiece> genBranchUniqueOne(float x, float y) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        GenPiece g, g1;

        float HG = LevelLib.left ? -8 : 8;

        // Only this branch restores ygen; the down branch leaves it at the lowest back exit, 41
        // below the entry.
        if(LevelLib.up) {
            g1 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g1.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g1.setUsed(true);
            temp.add(g1);
            LevelLib.ygen += 22;
            g1 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g1.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
            temp.add(g1);
            LevelLib.ygen += 19;
            g1 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g1.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
            temp.add(g1);
            LevelLib.ygen -= 19;
            LevelLib.ygen -= 22;
        }
        else {
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.ygen -= 19;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
            temp.add(g);
            LevelLib.ygen -= 22;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
            temp.add(g);
        }
        // The inner columns step +1, +1 and -1 from the base, so their heights are 1, 2 and 1.
        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
        LevelLib.ygen += 20;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));
        LevelLib.ygen -= 20;

        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));
        LevelLib.ygen += 37;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
        LevelLib.ygen -= 37;
        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
        LevelLib.ygen += 20;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));
        LevelLib.ygen -= 20;

        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        // The far lower exit is flagged used as well as the entry, which no other exit here is.
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.ygen += 22;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);
        LevelLib.ygen += 19;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);


        return temp;
    }

    /**
     * Puzzle room: a row of four type-22 pieces with a type-53 piece carrying a random id, a
     * randomly picked puzzle variant centred between two rows, then a second row with another
     * type-53 piece and exits. Example with left false, up true from (0,0): entry (0,0), type-53
     * at (16,2), lower exit (32,0), puzzle centre (16,16), second row entry (0,32.5), type-53
     * (16,38.5), upper exit (32,32.5). With up false the second row is built below the first.
     */
    public static ArrayList<GenPiece> genPuzzleLarge(float x, float y) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        GenPiece g, g1;

        float HG = LevelLib.left ? -8 : 8;

        int id = (int)(Math.random() * 100000) + 1;

        // The row shapes differ by direction: the up row bows 2 upward, the down row has its
        // type-53 piece 7 higher.
        if(LevelLib.up) {
            g1 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g1.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g1.setUsed(true);
            temp.add(g1);
            LevelLib.xgen += HG;
            LevelLib.ygen += 1;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
            LevelLib.xgen += HG;
            LevelLib.ygen += 1;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 53, (float)id));
            LevelLib.xgen += HG;
            LevelLib.ygen -= 1;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
            LevelLib.xgen += HG;
            LevelLib.ygen -= 1;
            g1 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g1.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
            temp.add(g1);
            // Two steps back and 16 up puts the cursor at the middle column, the centre for the
            // puzzle variant.
            LevelLib.xgen -= 2 * HG;
            LevelLib.ygen += 16;
        }
        else {
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.xgen += HG;
            LevelLib.ygen -= 1;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
            LevelLib.xgen += HG;
            LevelLib.ygen += 7;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 53, (float)id));
            LevelLib.xgen += HG;
            LevelLib.ygen -= 7;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
            LevelLib.xgen += HG;
            LevelLib.ygen += 1;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
            temp.add(g);
            LevelLib.xgen -= 2 * HG;
            LevelLib.ygen -= 17;
        }

        // MathUtils.random(0, 3) includes both ends, so values 0 and 2 both build puzzleVarOne, 1
        // builds puzzleVarTwo and 3 builds puzzleVarThree.
        switch(MathUtils.random(0, 3)) {
            case 0:
                temp.addAll(puzzleVarOne(LevelLib.xgen, LevelLib.ygen, id));
                break;
            case 1:
                temp.addAll(puzzleVarTwo(LevelLib.xgen, LevelLib.ygen, id));
                break;
            // This case label is 3, not 2.
            case 3:
                temp.addAll(puzzleVarThree(LevelLib.xgen, LevelLib.ygen, id));
                break;
            // Reached for the value 2, which has no case of its own.
            default:
                temp.addAll(puzzleVarOne(LevelLib.xgen, LevelLib.ygen, id));
                break;
        }

        // The variant lowered ygen by 0.5, so with up true the second row starts at 32.5 above the
        // entry rather than 32.
        if(LevelLib.up) {
            LevelLib.ygen += 17;
            LevelLib.xgen -= 2 * HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
            temp.add(g);
            LevelLib.xgen += HG;
            LevelLib.ygen -= 1;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
            LevelLib.xgen += HG;
            LevelLib.ygen += 7;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 53, (float)id));
            LevelLib.xgen += HG;
            LevelLib.ygen -= 7;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
            LevelLib.xgen += HG;
            LevelLib.ygen += 1;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
            temp.add(g);
        }
        else
        {
            LevelLib.ygen -= 16;
            LevelLib.xgen -= 2 * HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
            temp.add(g);
            LevelLib.xgen += HG;
            LevelLib.ygen += 1;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
            LevelLib.xgen += HG;
            LevelLib.ygen += 1;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 53, (float)id));
            LevelLib.xgen += HG;
            LevelLib.ygen -= 1;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
            LevelLib.xgen += HG;
            LevelLib.ygen -= 1;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
            temp.add(g);
        }


        LevelLib.hazard = false;

        return temp;
    }

    /**
     * Places a type-5 piece 8 right, left, above and below the centre, each with a type-44 piece
     * 0.5 above it tied to id with 1.3, 2 and false. Coordinates come only from x and y; the only
     * cursor change is the -0.5.
     */
    private static ArrayList<GenPiece> puzzleVarOne(float x, float y, int id) {
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        temp.add(new GenPiece(LG, x + 8, y, 4, 0.5f, 5));
        temp.add(new GenPiece(LG, x + 8, y + 0.5f, 4, 0.5f, 44, 1.3f, 2f, false, id));
        temp.add(new GenPiece(LG, x - 8, y, 4, 0.5f, 5));
        temp.add(new GenPiece(LG, x - 8, y + 0.5f, 4, 0.5f, 44, 1.3f, 2f, false, id));
        temp.add(new GenPiece(LG, x, y + 8, 4, 0.5f, 5));
        temp.add(new GenPiece(LG, x, y + 8 + 0.5f, 4, 0.5f, 44, 1.3f, 2f, false, id));
        temp.add(new GenPiece(LG, x, y - 8, 4, 0.5f, 5));
        temp.add(new GenPiece(LG, x, y - 8 + 0.5f, 4, 0.5f, 44, 1.3f, 2f, false, id));

        // Every variant lowers ygen by 0.5, which genPuzzleLarge's closing row inherits.
        LevelLib.ygen -= 0.5f;

        return temp;
    }

    /**
     * Three type-41 pieces tied to id at right, left and above the centre, and a plain type-22
     * piece below it, each 8 away.
     */
    private static ArrayList<GenPiece> puzzleVarTwo(float x, float y, int id) {
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        temp.add(new GenPiece(LG, x + 8, y, 4, 0.5f, 41, id));
        temp.add(new GenPiece(LG, x - 8, y, 4, 0.5f, 41, id));
        temp.add(new GenPiece(LG, x, y + 8, 4, 0.5f, 41, id));
        temp.add(new GenPiece(LG, x, y - 8, 4, 0.5f, 22));

        LevelLib.ygen -= 0.5f;

        return temp;
    }

    /**
     * Four type-64 pieces tied to id, 8 right, left, above and below the centre.
     */
    private static ArrayList<GenPiece> puzzleVarThree(float x, float y, int id) {
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        temp.add(new GenPiece(LG, x + 8, y, 4, 0.5f, 64, (float)id));
        temp.add(new GenPiece(LG, x - 8, y, 4, 0.5f, 64, (float)id));
        temp.add(new GenPiece(LG, x, y + 8, 4, 0.5f, 64, (float)id));
        temp.add(new GenPiece(LG, x, y - 8, 4, 0.5f, 64, (float)id));

        LevelLib.ygen -= 0.5f;

        return temp;
    }

    /**
     * Straight row of n moving type-20 pieces between type-4 end pieces, each platform three steps
     * after the previous one. Example with left false, n = 2 from (0,0): platforms at x 16 and 40,
     * exit at x 56, cursor left at 48. hazard ends true.
     */
    public static ArrayList<GenPiece> genMovingStraight(float xmod, float ymod, int n) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        GenPiece g;

        float HG = LevelLib.left ? -8 : 8;

        // Starting direction of the first moving platform; alternates per platform
        boolean up;

        if(Math.random() < 0.5) up = true; else up = false;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);

        // One step here plus one step before each platform leaves a two-step gap after the entry.
        LevelLib.xgen += HG;

        for(int i = 0; i < n; i++) {
            LevelLib.xgen += HG;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 20, 12f, up));
            up = !up;
            // Together with the step before the platform, the cursor moves three steps per
            // iteration.
            LevelLib.xgen += 2 * HG;
        }

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);

        // This -8 does not follow HG, so when heading left it moves the cursor further on rather
        // than back.
        LevelLib.xgen -= 8;

        LevelLib.genCount += 1;

        LevelLib.hazard = true;

        return temp;
    }



  /**
   * Straight row of n rotating pieces between type-4 end pieces: a half step after the entry,
   * pieces one step apart, and another half step before the exit. Example with left false, n = 2
   * from (0,0): pieces at x 12 and 20, exit at x 32, cursor ends at 40. hazard ends true.
   */
  public static ArrayList<GenPiece> genRotatingStraight(float x, float y, int n) {

    LevelLib.xgen = x;
    LevelLib.ygen = y;
    ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
    float HG = (LevelLib.left) ? -8 : 8;
    for (float i = 1; i <= n + 2; i++) {
      if ( i == 1) {
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        // The half step offsets every middle piece by 4 from the usual column positions.
        LevelLib.xgen += HG/2;
      }
      if (i > 1 && i < n + 2) {
        // Hardcore uses type 52 at a random angle from 0 to 360; otherwise type 16 with a
        // parameter that grows with the column.
        if (Amygdala.Hardcore) {
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 52, (float)(Math.random()*360), true));
        }
        else {
          // i * 0.2 gives 0.4, 0.6 and so on, so each piece in the row gets a different value.
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 16, i * 0.2F));
        }
      }
      if (i == n + 2) {
        LevelLib.xgen += HG/2;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);
      }
      LevelLib.xgen += HG;
    }
    LevelLib.hazard = true;
    return temp;
  }

  /**
   * Like genRotatingStraight, but each piece is 4 higher (up) or lower than the last. Example with
   * left false, up true, n = 2 from (0,0): pieces at (12,4) and (20,8), exit at (32,12).
   */
  public static ArrayList<GenPiece> genRotatingStair(float x, float y, int n) {

    LevelLib.xgen = x;
    LevelLib.ygen = y;
    ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
    float HG = (LevelLib.left) ? -8 : 8;
    for (float i = 1; i <= n + 2; i++) {
      if ( i == 1) {
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.xgen += HG/2;
        // The first rise happens before the first piece, so with n pieces the exit ends 4(n+1)
        // from the start height.
        if (LevelLib.up) {
          LevelLib.ygen += 4;
        }
        else {
          LevelLib.ygen -= 4;
        }
      }
      if (i > 1 && i < n + 2) {
        if (Amygdala.Hardcore) {
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 52, (float)(Math.random()*360), true));
        }
        else {
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 16, i * 0.2F));
        }
        if (LevelLib.up) {
          LevelLib.ygen += 4;
        }
        else {
          LevelLib.ygen -= 4;
        }
      }
      if (i == n + 2) {
        LevelLib.xgen += HG/2;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);
      }
      LevelLib.xgen += HG;
    }
    LevelLib.hazard = true;
    return temp;
  }

  /**
   * Row of n columns, each with a type-33 moving piece and type-32 pieces 10 above and 10 below
   * it, between type-4 end pieces. The exit ends 12 above the entry when up is true (+8 before, +4
   * after) and 12 below otherwise (-4 before, -8 after). hazard ends false.
   */
  public static ArrayList<GenPiece> genMovingSpikeTrap(float x, float y, int n) {
    boolean dir = false;
    LevelLib.xgen = x;
    LevelLib.ygen = y;
    ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
    float HG = (LevelLib.left) ? -8 : 8;
    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 4);
    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
    g.setUsed(true);
    temp.add(g);
    LevelLib.xgen += HG;
    // The different before and after offsets give the same 12 total in either direction.
    if (LevelLib.up) LevelLib.ygen += 8;
    else LevelLib.ygen -= 4;
    for (int i = 0; i < n; i++) {
      LevelLib.ygen += 10;
      temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 32));
      LevelLib.ygen -= 10;
      // The 8 is fixed; dir alternates per column, starting false.
      temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 33, 8, dir));
      LevelLib.ygen -= 10;
      temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 32));
      LevelLib.ygen += 10;
      LevelLib.xgen += HG;
      // Flipping after each column makes neighbouring type-33 pieces get opposite flags.
      dir = !dir;
    }
    if (LevelLib.up) LevelLib.ygen += 4;
    else LevelLib.ygen -= 8;
    g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 4);
    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
    temp.add(g);
    LevelLib.xgen += HG;
    LevelLib.hazard = false;
    return temp;
  }

  /**
   * Pit of n type-5 pieces 2 below type-4 entry and exit pieces, one step apart. The exit is level
   * with the entry, but the cursor is left 1 below it and one step past the exit.
   */
  public static ArrayList<GenPiece> genSpikePit(float x, float y, int n) {

    LevelLib.xgen = x;
    LevelLib.ygen = y;
    ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
    float HG = (LevelLib.left) ? -8 : 8;
    for (float i = 1; i <= n + 2; i++) {
      if ( i == 1) {
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.ygen -= 2;
      }
      if (i > 1 && i < n + 2) {
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 5));
      }
      if (i == n + 2) {
        LevelLib.ygen += 2;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);
        // This final -1 is why the cursor ends 1 below the exit rather than level with it.
        LevelLib.ygen -=1 ;
      }
      LevelLib.xgen += HG;
    }
    LevelLib.hazard = true;
    return temp;
  }
  
  /**
   * Pit of n type-5 pieces between type-34 end pieces, which in both directions sit 1 above the
   * pit row. The two branches differ only in the step sign, so the row follows LevelLib.left;
   * hazard ends true.
   */
  public static ArrayList<GenPiece> genCrateSpikePit(float x, float y, int n) {
    
    LevelLib.xgen = x;
    LevelLib.ygen = y;
    ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
    if (LevelLib.left) {
      for (float i = 1; i <= n + 2; i++) {
        if ( i == 1) {
          GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 34);
          g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
          g.setUsed(true);
          temp.add(g);
          LevelLib.ygen -= 1;
        }
        if (i > 1 && i < n + 2) {
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 5));
        }
        if (i == n + 2) {
          LevelLib.ygen += 1;
          GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 34);
          g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
          temp.add(g);
          LevelLib.ygen -=1 ;
        }
        LevelLib.xgen -= 8;
      }
    }
    else {
      for (float i = 1; i <= n + 2; i++) {
        if ( i == 1) {
          LevelLib.ygen += 1;
          GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 34);
          g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
          g.setUsed(true);
          temp.add(g);
          LevelLib.ygen -= 1;
        }
        if (i > 1 && i < n + 2) {
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 5));
        }
        if (i == n + 2) {
          LevelLib.ygen += 1;
          GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 34);
          g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
          temp.add(g);
          LevelLib.ygen -=1 ;
        }
        LevelLib.xgen += 8;
      }
    }
    LevelLib.hazard = true;
    return temp;
  }

  /**
   * Zig-zag shaft built from spike-under-grass pieces. Going up it mirrors genJump: entry, grass,
   * a lower exit, then n pairs of type-27 platforms 6 apart in height alternating between two
   * columns, and a final pair. Going down it starts with two spike pieces at the start height and
   * ends in a grass row with two lower exits. The up branch may set LevelLib.left to false
   * afterwards.
   */
  public static ArrayList<GenPiece> genSpikesJump(float xmod, float ymod, int n) {
    LevelLib.xgen = xmod;
    LevelLib.ygen = ymod;
    ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
    float HG = (LevelLib.left) ? -8 : 8;
    if (LevelLib.up) {

      GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 4);
      g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true)); 
      g.setUsed(true);
      temp.add(g);
      LevelLib.xgen += HG;
      temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
      LevelLib.xgen += HG;
      g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 4);   
      g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
      temp.add(g);
      LevelLib.ygen += 6;

      for (float i = 0; i < n; i++) {
        // Type 2 gives each spike piece an exit and flags it used, so every shaft platform here is
        // marked used.
        temp.add(genSpikeUnderGrass(LevelLib.xgen, LevelLib.ygen, 2));
        LevelLib.xgen -= HG*2;
        LevelLib.ygen += 6;

        // genSpikeUnderGrass reads LevelLib.left for its exit, so flipping it around the call
        // makes this platform's exit face back; it is flipped straight back so later code sees the
        // original direction.
        LevelLib.left = !LevelLib.left;
        temp.add(genSpikeUnderGrass(LevelLib.xgen, LevelLib.ygen, 2));
        LevelLib.left = !LevelLib.left;

        LevelLib.xgen += HG*2;
        LevelLib.ygen += 6;
      }

      LevelLib.ygen += 2;
      LevelLib.xgen -= HG*2;

      temp.add(genSpikeUnderGrass(LevelLib.xgen, LevelLib.ygen, 2));
      LevelLib.xgen += HG*2;
      temp.add(genSpikeUnderGrass(LevelLib.xgen, LevelLib.ygen, 2));

      // Same coin flip as genJump: it can only switch left to false, and the cursor then moves 8
      // back or 24 forward.
      if (Math.random() < 0.5) {
        LevelLib.left = false;
      }

      if (LevelLib.left) {
        LevelLib.xgen -= 8;
      } else {
        LevelLib.xgen += 24;
      }
    } 
    else {

      // Type 1 gives the first piece an exit without the used flag.
      temp.add(genSpikeUnderGrass(LevelLib.xgen, LevelLib.ygen, 1));
      LevelLib.xgen += HG*2;
      temp.add(genSpikeUnderGrass(LevelLib.xgen, LevelLib.ygen, 2));
      LevelLib.ygen -= 6;

      for (float i = 0; i < n; i++) {

        temp.add(genSpikeUnderGrass(LevelLib.xgen, LevelLib.ygen, 2));
        LevelLib.xgen -= HG*2;
        LevelLib.ygen -= 6;

        LevelLib.left = !LevelLib.left;
        temp.add(genSpikeUnderGrass(LevelLib.xgen, LevelLib.ygen, 2));
        LevelLib.left = !LevelLib.left;

        LevelLib.xgen += HG*2;
        LevelLib.ygen -= 6;
      }

      LevelLib.ygen -= 2;

      GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 4);
      g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
      temp.add(g);
      LevelLib.xgen -= HG;
      temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
      LevelLib.xgen -= HG;
      g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 4);
      g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
      temp.add(g);
    }

    LevelLib.genCount ++;

    LevelLib.hazard = false;
    return temp;
  }

  /**
   * Spike pit puzzle: type-53 end pieces with a shared random id 2 above the start, and n columns
   * each with a type-5 piece and a type-44 piece 0.5 above it tied to the id. Both direction
   * branches build the same layout with opposite step signs; hazard ends true.
   */
  public static ArrayList<GenPiece> genSpikePuzzle(float x, float y, int n) {

    LevelLib.xgen = x;
    LevelLib.ygen = y;
    int id = (int)(Math.random()*100000)+1;
    ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
    if (LevelLib.left) {
      for (float i = 1; i <= n + 2; i++) {
        if ( i == 1) {
          LevelLib.ygen += 2;
          GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 53, (float)id);
          g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
          g.setUsed(true);
          temp.add(g);
          LevelLib.ygen -= 2;
        }
        if (i > 1 && i < n + 2) {
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 5));
          // The 0.5 is added to a float, so the cursor returns exactly to the pit row afterwards.
          LevelLib.ygen += 0.5;
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 44, 1.3F, 2, false, id));
          LevelLib.ygen -= 0.5;
        }
        if (i == n + 2) {
          LevelLib.ygen += 2;
          GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 53, (float)id);
          g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
          temp.add(g);
          LevelLib.ygen -=2 ;
        }
        LevelLib.xgen -= 8;
      }
    }
    else {
      for (float i = 1; i <= n + 2; i++) {
        if ( i == 1) {
          LevelLib.ygen += 2;
          GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 53, (float)id);
          g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
          g.setUsed(true);
          temp.add(g);
          LevelLib.ygen -= 2;
        }
        if (i > 1 && i < n + 2) {
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 5));
          LevelLib.ygen += 0.5;
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 44, 1.3F, 2, false, id));
          LevelLib.ygen -= 0.5;
        }
        if (i == n + 2) {
          LevelLib.ygen += 2;
          GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 53, (float)id);
          g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
          temp.add(g);
          LevelLib.ygen -=2 ;
        }
        LevelLib.xgen += 8;
      }
    }
    LevelLib.hazard = true;
    return temp;
  }

  /**
   * Like genSpikePuzzle but each column is 2 higher (up) or lower than the last. Example with up
   * true, left false, n = 2 from (0,0): entry at (0,2), pit columns at (8,4) and (16,6), exit at
   * (24,10). With up false the exit is placed at the last step without the extra rise.
   */
  public static ArrayList<GenPiece> genSpikeStairPuzzle(float x, float y, int n) {
    LevelLib.xgen = x;
    LevelLib.ygen = y;
    int id = (int)(Math.random()*100000)+1;
    ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
    if (LevelLib.left) {
      for (float i = 1; i <= n + 2; i++) {
        if ( i == 1) {
          LevelLib.ygen += 2;
          GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 53, (float)id);
          g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
          g.setUsed(true);
          temp.add(g);
          if (LevelLib.up) {
            LevelLib.ygen += 2;
          } else {
            LevelLib.ygen -= 2;
          }
        }
        if (i > 1 && i < n + 2) {
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 5));
          LevelLib.ygen += 0.5;
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 44, 1.3F, 2, false, id));
          LevelLib.ygen -= 0.5;
          if (LevelLib.up) {
            LevelLib.ygen += 2;
          } else {
            LevelLib.ygen -= 2;
          }
        }
        if (i == n + 2) {
          // Only the up direction adds this extra 2 before the exit; the -2 after it runs in both.
          if (LevelLib.up) {
            LevelLib.ygen += 2;
          }
          GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 53, (float)id);
          g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
          temp.add(g);
          LevelLib.ygen -=2 ;
        }
        LevelLib.xgen -= 8;
      }
    } else {
      for (float i = 1; i <= n + 2; i++) {
        if ( i == 1) {
          LevelLib.ygen += 2;
          GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 53, (float)id);
          g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
          g.setUsed(true);
          temp.add(g);
          if (LevelLib.up) {
            LevelLib.ygen += 2;
          } else {
            LevelLib.ygen -= 2;
          }
        }
        if (i > 1 && i < n + 2) {
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 5));
          LevelLib.ygen += 0.5;
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 44, 1.3F, 2, false, id));
          LevelLib.ygen -= 0.5;
          if (LevelLib.up) {
            LevelLib.ygen += 2;
          } else {
            LevelLib.ygen -= 2;
          }
        }
        if (i == n + 2) {
          if (LevelLib.up) {
            LevelLib.ygen += 2;
          }
          GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 53, (float)id);
          g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
          temp.add(g);
          LevelLib.ygen -=2 ;
        }
        LevelLib.xgen += 8;
      }
    }
    LevelLib.hazard = true;
    return temp;
  }


    /**
     * A type-4 entry, five launchers one step apart each with a type-10 piece 1 below, 2 under the
     * entry height, a type-20 piece 10 above the third launcher, a row of five type-32 pieces over
     * the launchers, and a type-4 exit at the start height. Example with left false from (0,0):
     * launchers at x 8 to 40 on y -2, type-20 at (24,8), type-32 at x 8 to 40 on y 10, exit at
     * (48,0).
     */
    public static ArrayList<GenPiece> genBouncySpikes(float xmod,float ymod,int n)
    {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left? -8f:8f;

        GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
        g.setUsed(true);
        temp.add(g);
        
        LevelLib.xgen+=HG;
        LevelLib.ygen-=2f;

        // The loop leaves the cursor one step past the last launcher, at x 48 in the example.
        for(int i = 0;i<5;i++)
        {
            temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0));
            LevelLib.ygen-=1f;
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,10));
            LevelLib.ygen+=1f;
            LevelLib.xgen+=HG;
        }

        // Three steps back reaches the middle launcher's column for the type-20 piece.
        LevelLib.xgen-=HG*3;
        LevelLib.ygen+=10f;

        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,20,20f));
        LevelLib.xgen-=HG*2;
        LevelLib.ygen+=2f;

        for(int i = 0;i<5;i++)
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,32,0));
            LevelLib.xgen+=HG;
        }

        LevelLib.ygen-=10f;

        g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
        temp.add(g);

        LevelLib.xgen+=HG;
        LevelLib.genCount++;
        LevelLib.hazard = false;

        return temp;
    }

    /**
     * Branch with back exits 34 apart, three pit columns whose floor piece depends on the biome
     * (type 6 in the desert, 59 in fallout, else 5) 2.25 below the base, ladder columns at both
     * ends of the pits, and far exits at 0 and 34. With up false the structure is built 34 below
     * the entry. The middle pit column may get a type-11 piece 7 above the base. Neither genCount
     * nor hazard changes.
     */
    public static ArrayList<GenPiece> genBranchUniqueTwo(float x, float y)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        
        float HG = LevelLib.left? -8f:8f;
        GenPiece g;

        // Only this branch restores the base height; the down branch keeps the lower back exit's
        // height as the base.
        if(LevelLib.up)
        {
            GenPiece g1 = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22);
            g1.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            g1.setUsed(true);

            temp.add(g1);

            LevelLib.ygen+=34f;

            g1 = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22);
            g1.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,true,true));
    
            temp.add(g1);
            LevelLib.ygen-=34f;
        }
        else
        {
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            g.setUsed(true);

            temp.add(g);
            LevelLib.ygen-=34f;
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,false,true));

            
            temp.add(g);
        }
        
        //add air platforms

        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));

        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 4, true));
        
        
        LevelLib.ygen+=33f;

        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));

        LevelLib.ygen-=33f;

        LevelLib.xgen+=HG;
        LevelLib.ygen-=2.25f;
        
        // Desert is checked before fallout, so if both checks pass the desert piece is used.
        if(Biome.check("desert"))
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,6));
        }
        else if(Biome.check("fallout"))
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,59));
        }
        else
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,5));
        }

        LevelLib.ygen+=2.25f;
        LevelLib.ygen+=14f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));
        LevelLib.ygen+=18f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));
        LevelLib.ygen-=32f;

        LevelLib.xgen+=HG;
        LevelLib.ygen-=2.25f;

        if(Biome.check("desert"))
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,6));
        }
        else if(Biome.check("fallout"))
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,59));
        }
        else
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,5));
        }
        
        LevelLib.ygen+=2.25f;
        LevelLib.ygen+=7f;
        
        // Half the time a type-11 piece is added over the middle pit.
        if(Math.random()<0.5)temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,11));
        
        
        LevelLib.ygen+=7f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));

        
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));

        LevelLib.ygen-=14f;

        LevelLib.xgen+=HG;
        LevelLib.ygen-=2.25f;
        
        if(Biome.check("desert"))
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,6));
        }
        else if(Biome.check("fallout"))
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,59));
        }
        else
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,5));
        }

        LevelLib.ygen+=2.25f;
        LevelLib.ygen+=14f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));
        LevelLib.ygen+=18f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));
        LevelLib.ygen-=32f;

        LevelLib.xgen+=HG;
        
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 4, true));
        LevelLib.ygen+=33f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));
        LevelLib.ygen-=33f;

        LevelLib.xgen+=HG;

        g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
        temp.add(g);
        LevelLib.ygen+=34f;
        g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
        temp.add(g);

        return temp;
    }

    /**
     * Pit jump of ten biome-dependent floor pieces 2.25 below the start between type-4 end pieces,
     * with type-4 stepping pieces 6 above the floor line at the second and ninth pit columns and
     * pieces of the chosen type 10 above at the fourth and seventh. Example with left false from
     * (0,0): pit from x 8 to 80, type-4 at (16,6) and (72,6), chosen pieces at (32,10) and
     * (56,10), exit at (88,0). hazard ends true.
     */
    public static ArrayList<GenPiece> genPitJump(float x, float y, int n, int type)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left? -8f:8f;

        // type is overwritten: 1 becomes 16, and 0 or any other value becomes 4.
        if(type == 0)
        {
            type = 4;
        }
        else if(type == 1)
        {
            type = 16;
        }
        else
        {
            type = 4;
        }

        //0 = default
        //1 = desert
        //2 = fallout
        int biome = 0;

        // Fallout is checked after desert, so if both checks pass fallout's value 2 wins.
        if(Biome.check("desert"))
        {
            biome = 1;
        }
        if(Biome.check("fallout"))
        {
            biome = 2;
        }

        GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
        g.setUsed(true);

        temp.add(g);
        
        
        LevelLib.ygen-=2.25f;
        LevelLib.xgen+=HG;
        // biome 0 gives type 5, 1 gives 6, and 2 gives 59.
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        LevelLib.ygen+=8.25f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4));
        LevelLib.ygen-=8.25f;
        
        //bottom bridge

        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        
        // 12.25 above the pit line puts these pieces 10 above the start height.
        LevelLib.ygen+=12.25f;

        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,type));
        LevelLib.ygen-=12.25f;
        
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        
        LevelLib.ygen+=12.25f;

        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,type));
        
        LevelLib.ygen-=12.25f;
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));

        LevelLib.ygen+=8.25f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4));
        LevelLib.ygen-=8.25f;

        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));

        LevelLib.xgen+=HG;
        LevelLib.ygen+=2.25f;

        g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));

        temp.add(g);
        LevelLib.hazard = true;

        return temp;
    }

    /**
     * Pit of n type-12 pieces 1 below type-4 end pieces, one step apart, with parameter i * 0.5
     * (1.0 for the first, 1.5 for the next, and so on). The two branches differ only in step sign;
     * hazard ends true.
     */
    public static ArrayList<GenPiece> genFirePit(float x,float y,int n)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        if(LevelLib.left)
        {
            for(float i = 1;i<=n+2;i++)
            {
                if(i==1)
                {
                    GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
                    g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                    g.setUsed(true);
                    temp.add(g);
                    LevelLib.ygen-=1f;
                }

                if(i>1&&i<n+2)
                {
                    // i starts at 2 for the first pit piece, so the parameters run 1.0, 1.5, 2.0
                    // and so on.
                    temp.add(new GenPiece(LG,LevelLib.xgen, LevelLib.ygen,4f,0.5f,12,i*0.5f));
                }
                if(i==n+2)
                {
                    LevelLib.ygen+=1f;
                    GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
                    g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                    temp.add(g);
                }

                LevelLib.xgen-=8f;
            }
        }
        else
        {
            for(float i = 1;i<=n+2;i++)
            {
                if(i==1)
                {
                    GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
                    g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                    g.setUsed(true);
                    temp.add(g);
                    LevelLib.ygen-=1f;
                }

                if(i>1&&i<n+2)
                {
                    temp.add(new GenPiece(LG,LevelLib.xgen, LevelLib.ygen,4f,0.5f,12,i*0.5f));
                }
                if(i==n+2)
                {
                    LevelLib.ygen+=1f;
                    GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
                    g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                    temp.add(g);
                }

                LevelLib.xgen+=8f;
            }
        }
        LevelLib.hazard = true;

        return temp;
    }

    /**
     * Fire corridor: a type-26 entry rotated 90 (or -90 heading right), three grass pieces 1
     * below, and a type-26 exit with the opposite rotation at the start height. With left false
     * from (0,0): grass at x 8 to 24, exit at (32,0). hazard ends false.
     */
    public static ArrayList<GenPiece> genSideFirePit(float x,float y)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left? -8f:8f;
        GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,26,LevelLib.left?90f:-90f);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
        g.setUsed(true);
        temp.add(g);

        LevelLib.ygen-=1f;
        LevelLib.xgen+=HG;
        temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
        LevelLib.xgen+=HG;
        temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
        LevelLib.xgen+=HG;
        temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
        LevelLib.xgen+=HG;
        LevelLib.ygen+=1f;

        g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,26,LevelLib.left?-90f:90f);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
        temp.add(g);
        LevelLib.hazard = false;


        return temp;
    }

    //zig-zag shaft of side fire pieces, going up or down
    public static ArrayList<GenPiece> genFireJump(float xmod,float ymod,int n)
    {
        // Same zig-zag shaft as genJump, but the shaft platforms are type-26 pieces rotated ±90,
        // each pair facing opposite ways. Only the up branch can change LevelLib.left afterwards,
        // with the same rule as genJump.
        LevelLib.xgen=xmod;
        LevelLib.ygen=ymod;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left? -8f:8f;

        if(LevelLib.up)
        {
            GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            g.setUsed(true);
            temp.add(g);
    
            LevelLib.xgen += HG;
    
            temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
            
            LevelLib.xgen+=HG;
    
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
            temp.add(g);
            
            LevelLib.ygen+=6f;
            for(float i = 0;i<n;i++)
            {
                g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,26,LevelLib.left?-90f:90f);
                g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                temp.add(g);
                LevelLib.xgen -= HG*2;
                LevelLib.ygen+=6f;
                g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,26,LevelLib.left?90f:-90f);
                g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,LevelLib.up,true));
                temp.add(g);
                LevelLib.xgen += HG*2;
                LevelLib.ygen+=6f;
            }
    
            LevelLib.ygen+=2f;
            LevelLib.xgen-=HG*2;
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            temp.add(g);
            LevelLib.xgen += HG*2;
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,LevelLib.up,true));
            temp.add(g);
            // A coin flip can set left to false, never true; then the cursor moves 8 back if still
            // left, else 24 forward.
            if(Math.random()<0.5)LevelLib.left=false;
            if(LevelLib.left)LevelLib.xgen-=8f;
            else LevelLib.xgen+=24f;
        }

        else
        {
            GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            g.setUsed(true);
            temp.add(g);
    
            LevelLib.xgen += HG*2;
    
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,LevelLib.up,true));
            temp.add(g);
            
            LevelLib.ygen-=6f;
            for(float i = 0;i<n;i++)
            {
                g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,26,LevelLib.left?-90f:90f);
                g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                temp.add(g);
                LevelLib.xgen -= HG*2;
                LevelLib.ygen-=6f;
                g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,26,LevelLib.left?90f:-90f);
                g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,LevelLib.up,true));
                temp.add(g);
                LevelLib.xgen += HG*2;
                LevelLib.ygen-=6f;
            }
    
            LevelLib.ygen-=2f;
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
            temp.add(g);
            LevelLib.xgen-=HG;
            temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
            
            LevelLib.xgen-=HG;
    
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,false,true));
            temp.add(g);
        }

        LevelLib.genCount++;
        LevelLib.hazard = false;

        return temp;
    }


// Builds generated level structures such as fire tunnels, fireball pits, jumps and quicksand pits.

    //structures
    public static ArrayList<GenPiece> genFireTunnel(float xmod, float ymod, int n) {
        // Flat tunnel like genTunnel, with type-4 floor ends and type-31 ceiling pieces 9 above
        // every column but the middle. Both floor ends and both ceiling ends carry exits with the
        // current left and up flags, and the entry floor and ceiling pieces are both flagged used.
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8 : 8;
        for(float i = 0; i < 2*n + 1; i++) {
            if(i == 0) {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);
            } else if(i == 2*n) {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
            } else {
                temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
            }
            // For n = 2 this skips the ceiling on column index 2, the middle of five.
            if(i != (2* n + 1)/2) {
                LevelLib.ygen += 9;
                if(i == 0) {
                    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 31);
                    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                    g.setUsed(true);
                    temp.add(g);
                } else if(i == 2*n) {
                    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 31);
                    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                    temp.add(g);
                } else {
                    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 31);
                    temp.add(g);
                }
                LevelLib.ygen -= 9;
            }
            LevelLib.xgen += HG;
        }
        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;
    }

    /**
     * Pit of n type-7 pieces 1 below type-4 end pieces, with parameter i * 0.5. The two direction
     * branches differ only in step sign; hazard ends true.
     */
    public static ArrayList<GenPiece> genFireballPit(float x, float y, int n) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        if(LevelLib.left) {
            for (float i = 1; i <= n + 2; i++) {
                if (i == 1) {
                    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
                    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                    g.setUsed(true);
                    temp.add(g);
                    LevelLib.ygen -= 1f;
                }
                if (i > 1 && i < n + 2) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 7, i * 0.5f));
                }
                if (i == n + 2) {
                    LevelLib.ygen += 1;
                    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
                    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                    temp.add(g);
                }
                LevelLib.xgen -= 8;
            }
        } else {
            for (float i = 1; i <= n + 2; i++) {
                if (i == 1) {
                    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
                    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                    g.setUsed(true);
                    temp.add(g);
                    LevelLib.ygen -= 1;
                }
                if (i > 1 && i < n + 2) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 7, i * 0.5f));
                }
                if (i == n + 2) {
                    LevelLib.ygen += 1;
                    GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
                    g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                    temp.add(g);
                }
                LevelLib.xgen += 8;
            }
        }
        LevelLib.hazard = true;
        return temp;
    }

    /**
     * Same zig-zag shaft as genJump, with type-8 platforms rotated ±90 in opposite directions in
     * each pair. As in genJump, only the up branch ends with the coin flip that may set
     * LevelLib.left to false.
     */
    public static ArrayList<GenPiece> genFireballJump(float xmod, float ymod, int n) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8 : 8;
        if(LevelLib.up) {
            //upward fireball bounce
            GenPiece g = new GenPiece(LG, LevelLib.xgen,LevelLib.ygen, 4, 0.5f, 4);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.xgen += HG;
            temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
            LevelLib.xgen += HG;
            g = new GenPiece(LG, LevelLib.xgen,LevelLib.ygen, 4, 0.5f, 4);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
            temp.add(g);
            LevelLib.ygen += 6;
            for(float i = 0; i < n; i++) {
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 8, LevelLib.left ? -90f : 90f);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
                LevelLib.xgen -= HG*2;
                LevelLib.ygen += 6;
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 8, LevelLib.left ? 90f : -90f);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
                temp.add(g);
                LevelLib.xgen += HG*2;
                LevelLib.ygen += 6;
            }
            LevelLib.ygen += 2;
            LevelLib.xgen -= HG*2;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            temp.add(g);
            LevelLib.xgen += HG*2;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
            temp.add(g);
            // The flip can only turn left off; afterwards the cursor moves 8 back if still left,
            // otherwise 24 forward.
            if(Math.random() < 0.5) {
                LevelLib.left = false;
            }
            if(LevelLib.left) {
                LevelLib.xgen -= 8;
            } else {
                LevelLib.xgen += 24;
            }
        } else {
            //Downward fireball bounce
            GenPiece g = new GenPiece(LG, LevelLib.xgen,LevelLib.ygen, 4, 0.5f, 4);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.xgen += HG*2;
            g = new GenPiece(LG, LevelLib.xgen,LevelLib.ygen, 4, 0.5f, 4);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
            temp.add(g);
            LevelLib.ygen -= 6;
            for(float i = 0; i < n; i++) {
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 8, LevelLib.left ? -90f : 90f);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
                LevelLib.xgen -= HG*2;
                LevelLib.ygen -= 6;
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 8, LevelLib.left ? 90f : -90f);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
                temp.add(g);
                LevelLib.xgen += HG*2;
                LevelLib.ygen -= 6;
            }
            LevelLib.ygen -= 2;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
            temp.add(g);
            LevelLib.xgen -= HG;
            temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
            LevelLib.xgen -= HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
            temp.add(g);
        }
        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;
    }

    /**
     * Pit of n type-9 pieces 2.1 below type-4 end pieces, with parameter i * 0.5; the exit is back
     * at the start height.
     */
    public static ArrayList<GenPiece> genFireballQuicksandPit(float x, float y, int n) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8 : 8;
        for(float i = 1; i <= n + 2; i++) {
            if(i == 1) {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);
                LevelLib.ygen -= 2.1f;
            }
            if(i > 1 && i < n+2) {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 9, i*0.5f));
            }
            if(i == n+2) {
                LevelLib.ygen += 2.1f;
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
            }
            LevelLib.xgen += HG;
        }
        LevelLib.hazard = true;
        return temp;
    }

    /**
     * Triggered fire tunnel: type-38 pieces sharing a random id open and close it, with type-4
     * exits 8 above the entry and 9 above the far end. Each of the 2n+1 inner columns has a floor
     * piece (gem grass with offset -4 or grass, by coin flip) and a type-39 piece with the id 9
     * above, except the middle column, which has a type-38 piece with the id instead. The cursor
     * ends one step past the far column.
     */
    public static ArrayList<GenPiece> genTriggeredFireTunnel(float xmod, float ymod, int n) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        int id = (int)(Math.random()*100000)+1;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8 : 8;
        //entrance
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 38, id);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.ygen += 8;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
        temp.add(g);
        LevelLib.ygen -= 8;
        LevelLib.xgen += HG;
        for(float i = 0; i < 2*n + 1; i++) {
            // (2n+1)/2 is integer division; for n = 1 the middle is index 1 of 0 to 2.
            if(i != (2* n + 1)/2) {
                if(Math.random() < 0.5) {
                    temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen, -4f));
                } else {
                    temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
                }
                LevelLib.ygen += 9;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 39, id));
                LevelLib.ygen -= 9;
            } else {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 38, id));
            }
            LevelLib.xgen += HG;
        }
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 38, id);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);
        LevelLib.ygen += 9;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);
        LevelLib.ygen -= 9;
        LevelLib.xgen += HG;
        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;
    }

    /**
     * Pit of n type-6 pieces 2.25 below type-4 end pieces, one step apart, with the exit back at
     * the start height.
     */
    public static ArrayList<GenPiece> genQuicksandPit(float x, float y, int n) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8 : 8;
        for(float i = 1; i <= n + 2; i++) {
            if(i == 1) {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);
                LevelLib.ygen -= 2.25f;
            }
            if(i > 1 && i < n+2) {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 6));
            }
            if(i == n+2) {
                LevelLib.ygen += 2.25f;
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
            }
            LevelLib.xgen += HG;
        }
        LevelLib.hazard = true;
        return temp;
    }

    /**
     * Pit of n type-14 pieces 2.1 below type-4 end pieces, with parameter i * 0.5.
     */
    public static ArrayList<GenPiece> genFireQuicksandPit(float x, float y, int n) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8 : 8;
        for(float i = 1; i <= n + 2; i++) {
            if(i == 1) {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);
                LevelLib.ygen -= 2.1f;
            }
            if(i > 1 && i < n+2) {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 14, i*0.5f));
            }
            if(i == n+2) {
                LevelLib.ygen += 2.1f;
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
            }
            LevelLib.xgen += HG;
        }
        LevelLib.hazard = true;
        return temp;
    }

    /**
     * Quicksand room with a chest: a type-4 entry with a type-8 back exit 12 above, a type-4
     * column holding a type-8 piece at 6 and a type-46 piece at 8, two type-6 pieces 2.1 below, a
     * type-11 chest at the start height, two more type-6 pieces, a mirrored type-4 column with its
     * own type-8 and type-46 pieces, and far exits (type 8 at 12, type 4 at 0). The type-8 pieces
     * on the two sides get opposite rotations.
     */
    public static ArrayList<GenPiece> genQuicksandFireBallUnique(float x, float y) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8 : 8;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.ygen += 12;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 8, LevelLib.left ? 90f : -90f);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
        temp.add(g);
        LevelLib.ygen -= 12;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4));
        LevelLib.ygen += 6;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 8, LevelLib.left ? 90f : -90f));
        LevelLib.ygen += 2;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 46));
        LevelLib.ygen -= 2;
        LevelLib.ygen -= 6;
        LevelLib.ygen -= 2.1f;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 6));
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 6));
        LevelLib.xgen += HG;
        LevelLib.ygen += 2.1f;
        temp.add(genChestGrass(LevelLib.xgen, LevelLib.ygen, false));
        LevelLib.ygen -= 2.1f;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 6));
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 6));
        LevelLib.xgen += HG;
        LevelLib.ygen += 2.1f;
        // Two identical type-4 pieces are added at this same point.
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4));
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4));
        LevelLib.ygen += 6;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 8, LevelLib.left ? -90f : 90f));
        LevelLib.ygen += 2;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 46));
        LevelLib.ygen -= 2;
        LevelLib.ygen -= 6;
        LevelLib.xgen += HG;
        LevelLib.ygen += 12;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 8, LevelLib.left ? -90f : 90f);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);
        LevelLib.ygen -= 12;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);
        LevelLib.xgen += HG;
        LevelLib.hazard = true;
        return temp;
    }



    /**
     * Quicksand stretch: after the entry, each of the n middle passes adds two type-6 pieces with
     * a type-4 stepping piece 6 above the start height over the first, and the exit follows at the
     * start height. Example with n = 1, left false from (0,0): type-6 at x 8, 16 and 24 on y
     * -2.25, stepping piece at (16,6), exit at (32,0).
     */
    public static ArrayList<GenPiece> genQuicksandJump(float x, float y, int n)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = (LevelLib.left) ? -8: 8;
        for(float i = 1; i <= n+2; i++)
        {
            if(i == 1)
            {
                
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,4);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);
                LevelLib.ygen -= 2.25f;
                LevelLib.xgen+= HG;
                
                temp.add((new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,6)));
            }
            if(i > 1 && i < n+2)
            {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,6));
                LevelLib.ygen += 8.25f;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,4));
                LevelLib.ygen -= 8.25f;
                LevelLib.xgen+= HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,6));
            }
            if(i == n+2)
            {
                LevelLib.ygen += 2.25f;
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,4);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
            }
            LevelLib.xgen+= HG;
        }
        LevelLib.hazard = true;
        return temp;

    }


    /**
     * Row of n type-49 pieces 8 apart; the first is the used entry and the last an exit. With n =
     * 1 only the entry is built, so that row has no separate exit.
     */
    public static ArrayList<GenPiece> genNIce(float x, float y, int n )
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = (LevelLib.left) ? -8: 8;
        for(float i = 0; i < n; i++)
        {
            if(i == 0)
            {
                
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);
                
            }
            else if(i == n-1)
            {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
            }
            else
            {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49));
            }
            LevelLib.xgen+= HG;
            
        }
        LevelLib.genCount++;
        LevelLib.hazard = true;
        return temp;

    }

    /**
     * Type-49 entry, then n alternating pieces starting with type 50 at even positions and type 49
     * at odd ones, then a type-49 exit built with the extra true, false arguments. Example n = 3:
     * 50, 49, 50 between the two ends.
     */
    public static ArrayList<GenPiece> genIceSpikes(float x, float y, int n )
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = (LevelLib.left) ? -8: 8;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.xgen+= HG;
        for(float i = 0; i < n; i++)
        {
            
            // i == 0 is already covered by i % 2 == 0, so even positions, including the first, get
            // type 50.
            if(i == 0 || i%2 == 0)
            {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,50));
                LevelLib.xgen+= HG;
            }
            else
            {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49));
                LevelLib.xgen+= HG;
            }
           
            
        }
        // This closing piece uses the constructor with two boolean arguments, unlike the entry.
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49, true, false);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);
        LevelLib.xgen+= HG;
        LevelLib.genCount++;
        LevelLib.hazard = true;
        return temp;

    }

    /**
     * Type-49 entry, then n alternating sections: even positions call genMicroTrapA, which builds
     * its own two columns and moves the cursor two steps; odd positions add one type-49 piece. The
     * type-49 exit is placed at the cursor with no trailing step. genMicroTrapA leaves hazard
     * false, and so does this method.
     */
    public static ArrayList<GenPiece> genIceSpikeTrap(float x, float y, int n )
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = (LevelLib.left) ? -8: 8;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.xgen+= HG;
        for(float i = 0; i < n; i++)
        {
            
            if(i == 0 || i%2 == 0)
            {
               // The cursor advance here comes entirely from genMicroTrapA's last two steps.
               temp.addAll(StructureLib.genMicroTrapA(LevelLib.xgen, LevelLib.ygen));
                
            }
            else
            {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49));
                LevelLib.xgen+= HG;
            }
           
            
        }
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);
        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;

    }

    /**
     * Ice row with two type-52 pieces rotated ±90 at half-step positions, 4 and then 8 above the
     * ice, between type-49 pieces. Example with left false from (0,0): ice at x 0, 8, 16 and 24,
     * type-52 at (12,4) and (20,4), exit at (32,0).
     */
    public static ArrayList<GenPiece> genIceSpikeTwo(float x, float y)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = (LevelLib.left) ? -8: 8;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.xgen+= HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49));
        LevelLib.xgen+= (HG/2);
        LevelLib.ygen+= 4;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,52, (LevelLib.left) ? -90:90, false));
        LevelLib.ygen+= 4;
        LevelLib.xgen+= (HG/2);
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49));
        LevelLib.xgen+= (HG/2);
        LevelLib.ygen-= 4;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,52, (LevelLib.left) ?90:-90, false));
        LevelLib.ygen-= 4;
        LevelLib.xgen+= (HG/2);
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49));
        LevelLib.xgen+= HG;
        
                
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);

        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;

    }

    /**
     * Same zig-zag as genWideJump, built from type-49 pieces instead of grass: n+1 passes, each
     * adding two levels 8 apart in the up/down direction between the entry column and two steps
     * out.
     */
    public static ArrayList<GenPiece> genWideIceJump(float xmod, float ymod, int n)
    {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = (LevelLib.left) ? -8: 8;
        float HGH = (LevelLib.up) ? 8: -8;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.xgen+= HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49));
        for(float i = 0; i <= n; i++)
        {
            LevelLib.ygen+= HGH;
            LevelLib.xgen+= HG;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49));
            LevelLib.xgen+= HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            temp.add(g);
            LevelLib.xgen-= 2*HG;
            LevelLib.ygen+= HGH;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49));
            LevelLib.xgen-= HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
            temp.add(g);
            LevelLib.xgen+= HG;
        }
        
        
        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;

    }

    /**
     * Ice version of genWideJump with type-52 pieces 4 above and half a step outward from each ice
     * piece in the zig-zag, rotated opposite ways on the two sides. After the n+1 passes one more
     * ice piece and a type-0 exit close it, HGH further on.
     */
    public static ArrayList<GenPiece> genIceJumpSpike(float xmod, float ymod, int n)
    {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = (LevelLib.left) ? -8: 8;
        float HGH = (LevelLib.up) ? 8: -8;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.xgen+= HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49));
        for(float i = 0; i <= n; i++)
        {
            LevelLib.ygen+= HGH;
            LevelLib.xgen+= HG;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49));
            LevelLib.ygen+= 4;
            LevelLib.xgen+= (HG/2);
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,52, (LevelLib.left) ? -90:90, false));
            LevelLib.xgen-= (HG/2);
            LevelLib.ygen-= 4;
            LevelLib.xgen+= HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            temp.add(g);
            LevelLib.xgen-= 2*HG;
            LevelLib.ygen+= HGH;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49));
            LevelLib.ygen+= 4;
            LevelLib.xgen-= (HG/2);
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,52, (LevelLib.left) ?90:-90, false));
            LevelLib.xgen+= (HG/2);
            LevelLib.ygen-= 4;
            LevelLib.xgen-= HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
            temp.add(g);
            LevelLib.xgen+= HG;
        }
        LevelLib.xgen+= HG;
        LevelLib.ygen+= HGH;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49));
        LevelLib.xgen+= HG;
        
                
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);

        
        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;

    }

    /**
     * Row of n columns between type-4 ends, each column with a type-37 piece 20 above it and
     * possibly a floor piece. The floor choice uses two separate draws: chance 0.4 of hazardless
     * grass, else chance 0.7 of grass, so about 0.42 grass and 0.18 no floor at all. The cursor
     * ends one step past the exit.
     */
    public static ArrayList<GenPiece> genFallingBranch(float xmod, float ymod, int n)
    {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = (LevelLib.left) ? -8: 8;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.xgen+= HG;

        for(int i = 0; i < n; i++)
        {
            // The second Math.random() is a new draw, not the same value as the first.
            if(Math.random() < 0.4f)
            {
                temp.add((genHazardlessGrass(LevelLib.xgen,LevelLib.ygen)));
                
            }
            else if(Math.random() > 0.3f)
            {
                temp.add((genGrass(LevelLib.xgen,LevelLib.ygen)));
            }    
            LevelLib.ygen+= 20;   
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,37));
            
            LevelLib.ygen-= 20;
            LevelLib.xgen+= HG;
        }
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);
        LevelLib.xgen+= HG;
        LevelLib.hazard = false;
        return temp;
        
    }

    /**
     * Row of n bounce segments. Each segment has a type-10 piece, a launcher tilted 45 degrees
     * half a step on, two type-37 pieces 21.6 above at 1.5 and 3.5 steps, and an opposite launcher
     * at 4.5 steps; the next segment starts 5 steps on. The last segment ends with a type-10 exit
     * at 5 steps, and the cursor ends one step past it.
     */
    public static ArrayList<GenPiece> genBouncyBranch(float x, float y, int n)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        float HG = (LevelLib.left) ? -8: 8;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float i;
        float j;
        for(j = 0; j < n; j++)
        {
            if(j == 0)
            {
                
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,10);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);
               
            }
            else
            {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,10));
            }
            LevelLib.xgen+= (HG/2);
            for(i = 1; i <= 3; i++)
            {
                if(i == 1)
                {
                    temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen, (LevelLib.left) ? 45:-45));
                    
                }
                if(i == 2)
                {
                    LevelLib.xgen+= HG;
                    // A double value added to a float field is narrowed back to float by the
                    // compound assignment.
                    LevelLib.ygen+= 21.6;
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,37));
                    LevelLib.xgen+= 2*HG;
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,37));
                    LevelLib.ygen-= 21.6f;
                    LevelLib.xgen+= HG;
                    
                }
                if(i == 3)
                {
                    temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen, (LevelLib.left) ? -45:45));
                    
                
                }
            }
            // Only the last segment gets an exit piece; the others just advance half a step.
            if(j == n-1)
            {
                LevelLib.xgen+= HG/2;
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,10);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
                LevelLib.xgen+= HG;
            }
            else
            {
                LevelLib.xgen+= HG/2;
            }
            
            
        }

        LevelLib.hazard = false;
        return temp;
        
    }

    /**
     * Branch like genBranchingOne whose middle column holds grass at the midpoint with a type-37
     * piece 20 above it and a second grass piece 8 below. It also sets LevelLib.boundMod to 0.5.
     */
    public static ArrayList<GenPiece> genBranchFall(float xmod, float ymod)
    {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = (LevelLib.left) ? -8: 8;
        if(LevelLib.up)
        {
            GenPiece g1 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,0);
            g1.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g1.setUsed(true);
            temp.add(g1);

            LevelLib.ygen+= 16;
            g1 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,0);
            g1.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
            temp.add(g1);

            LevelLib.ygen-= 8;
            
        }
        else
        {
            GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);

            LevelLib.ygen-= 16;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
            temp.add(g);

            LevelLib.ygen+= 8;
        }
        

        LevelLib.xgen+= HG;
        temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen+= 20;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,37));
        LevelLib.ygen-= 20;

        LevelLib.ygen-= 8;
        temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.xgen+= HG;
        
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);

        LevelLib.ygen+= 16;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        LevelLib.genCount++;
        LevelLib.hazard = false;
        // This builder is the only one here that writes boundMod.
        LevelLib.boundMod = 0.5f;
        return temp;
        
    }


	// Structures Begin Here

	public static ArrayList<GenPiece> genBounceClimbFall(float x, float y) {
	// Bounce climb. Going up: a type-22 entry, three ground pieces and a lower exit four steps on,
	// then type-55 pieces tilted ±25 alternating between the entry column and the far column at 8
	// and 20 above, and at 32 above an upper exit on the far column, a type-37 piece in between
	// and a back-facing upper exit over the entry. Going down mirrors this below the start.
	// Neither genCount nor hazard beyond the final false changes.
	LevelLib.xgen = x;
	LevelLib.ygen = y;
	GenPiece g;  // easy temp variable for loading new genpiece into below
	ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
	float HG = LevelLib.left ? -8f : 8f;

	if (LevelLib.up) {
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		g.setUsed(true);

		temp.add(g);
		LevelLib.xgen += HG;

		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22));
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22));

		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22));

		LevelLib.xgen += HG;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);

		// Four steps back to the entry column; the rising pieces alternate between it and the far
		// column.
		LevelLib.xgen -= HG * 4f;
		LevelLib.ygen += 8;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? 25 : -25, false));

		LevelLib.xgen += HG * 4f;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? -25 : 25, false));

		LevelLib.xgen -= HG * 4f;
		LevelLib.ygen += 12;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? +25 : -25, false));

		LevelLib.xgen += HG * 4f;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? -25 : 25, false));
		LevelLib.ygen += 12;


		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));

		temp.add(g);
		LevelLib.xgen -= HG * 2f;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 37));
		LevelLib.xgen -= HG * 2f;

		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
		temp.add(g);




	}
	else {
		// The down entry carries up true rather than LevelLib.up.
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		g.setUsed(true);
		temp.add(g);
		LevelLib.xgen += HG * 2f;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 37));
		LevelLib.xgen += HG * 2f;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		temp.add(g);
		LevelLib.ygen -= 12;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? -25 : 25, false));
		LevelLib.xgen -= HG * 4f;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? 25 : -25, false));

		LevelLib.xgen += HG * 4f;
		LevelLib.ygen -= 12;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? -25 : 25, false));
		LevelLib.xgen -= HG * 4f;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? 25 : -25, false));
		LevelLib.ygen -= 8;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22));
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22));
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22));
		LevelLib.xgen += HG;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);




	}

	LevelLib.hazard = false;
	return temp;
}

	/**
	 * Straight row of n type-17 pieces between type-4 end pieces, one step apart, with parameter i
	 * * 0.3 (0.6 for the first, then 0.9, and so on). hazard ends true.
	 */
	public static ArrayList<GenPiece> genSpikeBallStraight(float x, float y,
			int n) {
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		GenPiece g;  // easy temp variable for loading new genpiece into below
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8f;
		for (float i = 1.0f; i <= n + 2; i += 1.0f) {
			if (i == 1.0f) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				g.setUsed(true);
				temp.add(g);

			}

			if (i > 1.0f && i < n + 2) {
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 17, i * .3f));
			}

			if (i == n + 2) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
			}

			LevelLib.xgen += HG;
		}

		LevelLib.hazard = true;
		return temp;
	}

	/**
	 * Zig-zag shaft like genJump with a type-28 piece (8f) half way between each pair of
	 * platforms. Unlike genJump there is no direction coin flip at the end.
	 */
	public static ArrayList<GenPiece> genSpikeballJump(float xmod, float ymod,
			int n) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		GenPiece g;  // easy temp variable for loading new genpiece into below
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8f;
		if (LevelLib.up) {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.xgen += HG;

			temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));

			LevelLib.xgen += HG;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));

			temp.add(g);
			LevelLib.ygen += 6;
			for (float i = 0; i < n; i++) {

				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen -= HG;
				LevelLib.ygen += 3f;
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 28, 8f));
				LevelLib.ygen += 3f;
				LevelLib.xgen -= HG;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen += HG * 2f;
				LevelLib.ygen += 6;
			}

			LevelLib.ygen += 2;
			LevelLib.xgen -= HG * 2f;

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			temp.add(g);
			LevelLib.xgen += HG * 2f;

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
			temp.add(g);

		}
		else {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.xgen += HG * 2f;

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
			temp.add(g);
			LevelLib.ygen -= 8;
			LevelLib.xgen -= HG * 2f;
			for (float i = 0; i < n; i++) {

				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen += HG;
				LevelLib.ygen -= 3f;
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 28, 8f));
				LevelLib.ygen -= 3f;
				LevelLib.xgen += HG;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen -= HG * 2f;
				LevelLib.ygen -= 6;
			}

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
			temp.add(g);
			LevelLib.xgen -= HG;
			temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
			LevelLib.xgen -= HG;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);

		}

		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}

	/**
	 * Bounce row: n launchers 2 below type-4 end pieces, one step apart, with four type-29 pieces
	 * stacked 3 apart one step ahead of the middle launcher. Example with n = 4: (n+2)/2 is 3, so
	 * the launcher at i = 3 gets the stack, each piece with parameter 16.
	 */
	public static ArrayList<GenPiece> genSpikeBallBounce(float x, float y,
			int n) {
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		GenPiece g;  // easy temp variable for loading new genpiece into below
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8f;
		for (float i = 1.0f; i <= n + 2; i += 1.0f) {
			if (i == 1.0f) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				g.setUsed(true);
				temp.add(g);
				LevelLib.ygen -= 2;

			}

			if (i > 1.0f && i < n + 2) {
				temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen, 0.0f));
				// (n + 2) / 2 is integer division before Math.round, so for odd n the stack goes
				// to the lower middle column.
				if (i == Math.round((n + 2) / 2)) // add spike balls in the middle
				{
					temp.add(new GenPiece(LG, LevelLib.xgen + HG, LevelLib.ygen + 3, 4, .5f, 29,
							n * 4f));
					temp.add(new GenPiece(LG, LevelLib.xgen + HG, LevelLib.ygen + 6, 4, .5f, 29,
							n * 4f));
					temp.add(new GenPiece(LG, LevelLib.xgen + HG, LevelLib.ygen + 9, 4, .5f, 29,
							n * 4f));
					temp.add(new GenPiece(LG, LevelLib.xgen + HG, LevelLib.ygen + 12, 4, .5f, 29,
							n * 4f));
				}
			}

			if (i == n + 2) {
				LevelLib.ygen += 2;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
			}

			LevelLib.xgen += HG;
		}

		LevelLib.hazard = true;
		return temp;
	}

	/**
	 * genClimmable with a type-29 piece (8f) placed half way along the rope. The rope offset uses
	 * integer division: with n = 5 the piece sits 8 below the top cube, on the middle cube; with n
	 * = 4 also 8 below, on the second cube.
	 */
	public static ArrayList<GenPiece> genSpikeBallClimmable(float x, float y,
			int n) {
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		GenPiece g;  // easy temp variable for loading new genpiece into below
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8f;
		if (LevelLib.up) {

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.xgen += HG;
			temp.add(genHazardlessGrass(LevelLib.xgen, LevelLib.ygen));
			LevelLib.xgen += HG;

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
			temp.add(g);
			LevelLib.xgen -= HG;
			LevelLib.ygen -= 1.5f;
			for (int i = 1; i <= n; i++) {
				if (n != 1) {
					LevelLib.ygen += 4;
				}
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 15));

			}
			// (n / 2) * 4 is computed in int, so odd n rounds down.
			LevelLib.ygen -= ((n / 2) * 4);
			temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 29, 8f));
			LevelLib.ygen += ((n / 2) * 4);
			LevelLib.xgen -= HG;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
			temp.add(g);
			LevelLib.xgen += (HG * 2f);
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			temp.add(g);
			LevelLib.xgen += HG;

		}
		else {

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.xgen += (HG * 2f);

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
			temp.add(g);
			LevelLib.xgen -= HG;
			LevelLib.ygen += 3f;
			for (int i = 1; i <= n; i++) {
				if (n != 1) {
					LevelLib.ygen -= 4;
				}
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 15));

			}
			LevelLib.ygen += ((n / 2) * 4);
			temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 29, 8f));
			LevelLib.ygen -= ((n / 2) * 4);

			LevelLib.ygen -= 2f;
			temp.add(genHazardlessGrass(LevelLib.xgen, LevelLib.ygen));
			LevelLib.xgen -= HG;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);
			LevelLib.xgen += (HG * 2f);
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
			temp.add(g);
			LevelLib.xgen += HG;

		}

		LevelLib.hazard = false;
		return temp;
	}

	/**
	 * Pit where each of the n middle passes spans three columns: type-4 pieces on either side of a
	 * type-19 piece (12f), 2 below the start. Example with n = 1, left false from (0,0): pieces at
	 * x 8, 16 and 24 on y -2, exit at (32,0).
	 */
	public static ArrayList<GenPiece> genSpikeBallPit(float x, float y, int n) {
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		GenPiece g;  // easy temp variable for loading new genpiece into below
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8f;
		for (float i = 1.0f; i <= n + 2; i += 1.0f) {
			if (i == 1.0f) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				g.setUsed(true);
				temp.add(g);
				LevelLib.ygen -= 2;

			}

			if (i > 1.0f && i < n + 2) {
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4));
				LevelLib.xgen += HG;
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 19, 12f));

				LevelLib.xgen += HG;
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4));
			}

			if (i == n + 2) {
				LevelLib.ygen += 2;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
			}

			LevelLib.xgen += HG;
		}

		LevelLib.hazard = true;
		return temp;
	}



// Builders that lay out spike traps, spike ball chains, lantern sets and lava pit sections,
// each returning its pieces as a list.

    public static ArrayList<GenPiece> genSpikeMovingPlatformTrap(float xmod, float ymod, int n){
        // Pit of n pieces alternating type 21 and type 5 (starting with 21) between type-4 end
        // pieces 3 above the pit row. At the middle column a type-20 piece with parameter n * 4 is
        // added one column ahead and 4 up. Example with n = 3: (n+2)/2 is 2, so the first pit
        // column gets the moving piece. hazard ends true.
        xgen = xmod;
        ygen = ymod;
        // This local shadows the static unique map; here it only alternates the pit piece type.
        boolean unique = true;
        ArrayList<GenPiece> temp = new ArrayList<>();
        if(left){
            for(float i = 1; i <=  (n+2); i++){
                if(i == 1){
                    ygen += 3;
                    GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                    g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                    g1.setUsed(true);
                    temp.add(g1);
                    ygen -= 3;
                }
                if(i > 1 && i < n+2) {
                    // (n+2)/2 is integer division before Math.round, so for n = 4 the moving piece
                    // goes to column 3.
                    if(i == Math.round((n+2)/2)) {
                        if (unique) {
                            temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 21));
                            unique = false;
                        }
                        else{
                            temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 5));
                            unique = true;
                        }
                        ygen += 4;
                        // Heading left the cursor moves by -8, so xgen - 8 is one column ahead,
                        // matching the +8 in the right branch.
                        xgen -= 8;
                        temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 20, n*4f));
                        xgen += 8;
                        ygen -= 4;
                    }
                    else if (unique) {
                        temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 21));
                        unique = false;
                    }
                    else{
                        temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 5));
                        unique = true;
                    }
                }
                if(i == n+2){
                    ygen += 3;
                    GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                    g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                    temp.add(g1);
                    ygen -= 3;
                }
                xgen -= 8;
            }
        }
        else{
            for(float i = 1; i <=  (n+2); i++){
                if(i == 1){
                    ygen += 3;
                    GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                    g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                    g1.setUsed(true);
                    temp.add(g1);
                    ygen -= 3;
                }
                if(i > 1 && i < n+2) {
                    if(i == Math.round((n+2)/2)) {
                        if (unique) {
                            temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 21));
                            unique = false;
                        }
                        else{
                            temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 5));
                            unique = true;
                        }
                        ygen += 4;
                        xgen += 8;
                        temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 20, n*4f));
                        xgen -= 8;
                        ygen -= 4;
                    }
                    else if(unique) {
                        temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 21));
                        unique = false;
                    }
                    else{
                        temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 5));
                        unique = true;
                    }
                }
                if(i == n+2){
                    ygen += 3;
                    GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                    g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                    temp.add(g1);
                    ygen -= 3;
                }
                xgen += 8;
            }
        }
        hazard = true;
        return temp;
    }

    /**
     * Row of n type-45 pieces between type-4 ends; the cursor takes two steps per piece, so pieces
     * are 16 apart. Example with left false, n = 2 from (0,0): pieces at x 16 and 32, exit at
     * (48,0).
     */
    public static ArrayList<GenPiece> genSpikeBallChainStraight(float xmod, float ymod, int n){
        xgen = xmod;
        ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = 8f;
        if(left){HG = -8f;}
        for(float i = 1; i <=  (n+2); i++){
            if(i == 1){
                GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                g1.setUsed(true);
                temp.add(g1);
                xgen += HG;
            }
            if(i > 1 && i < n+2) {
                temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 45));
                xgen += HG;
            }
            if(i == n+2){
                GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                temp.add(g1);
            }
            xgen += HG;
        }
        hazard = true;
        return temp;
    }
    /**
     * Same as genSpikeBallChainStraight, but every piece and the exit are 8 higher (up) or lower
     * than the last. hazard ends false here.
     */
    public static ArrayList<GenPiece> genSpikeBallChainStair(float xmod, float ymod, int n){
        xgen = xmod;
        ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = 8f;
        if(left){HG = -8f;}
        for(float i = 1; i <= (n+2); i++){
            if(i == 1){
                GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                g1.setUsed(true);
                temp.add(g1);
                xgen += HG;
                if(up){ygen += 8;}
                else{ygen -= 8;}
            }
            if(i > 1 && i < n+2) {
                temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 45));
                xgen += HG;
                if(up){ygen += 8;}
                else{ygen -= 8;}
            }
            if(i == n+2){
                GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                g1.setExit(new DirectionPointer(xgen, ygen, left, up,  true));
                temp.add(g1);
            }
            xgen += HG;
        }
        hazard = false;
        return temp;
    }
    /**
     * Small dip: type-4 entry, pieces 3 and 6 below at the next two steps, a type-45 piece 10
     * above the lowest, then pieces at -3 and 0 and an exit 3 above the start. Example with left
     * false from (0,0): type-45 at (16,4), exit at (40,3).
     */
    public static ArrayList<GenPiece> genSpikeBallChainDip(float xmod, float ymod){
        xgen = xmod;
        ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = 8f;
        if(left){HG = -8f;}
        GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
        g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        g1.setUsed(true);
        temp.add(g1);
        xgen += HG;
        ygen -= 3;
        temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 4));
        xgen += HG;
        ygen -= 3;
        temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 4));
        ygen += 10;
        temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 45));
        ygen -= 7;
        xgen += HG;
        temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 4));
        xgen += HG;
        ygen += 3;
        temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 4));
        xgen += HG;
        ygen += 3;
        g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
        g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        temp.add(g1);
        xgen += HG;
        hazard = true;
        return temp;
    }

    /**
     * Type-22 entry with a type-56 piece 9 above it, and the next column holding a lower exit at
     * the start height and an upper exit 15 above it.
     */
    public static ArrayList<GenPiece> genLanternOne(float xmod, float ymod){
        xgen = xmod;
        ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = 8f;
        if(left){HG = -8f;}
        GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 22);
        g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        g1.setUsed(true);
        temp.add(g1);
        ygen += 9;
        temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 56));
        ygen -= 9;
        xgen += HG;
        g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 22);
        g1.setExit(new DirectionPointer(xgen, ygen, left, false, true));
        temp.add(g1);
        ygen += 15;
        g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 22);
        g1.setExit(new DirectionPointer(xgen, ygen, left, true, true));
        temp.add(g1);
        xgen += HG;
        genCount++;
        hazard = false;
        return temp;
    }

    /**
     * Row of n columns: the first n-1 hold type-22 grass (genSpawnlessGrass), the last a lower
     * exit, and each column gets a type-56 piece 8 times its index above. Example n = 3: pieces at
     * 8, 16 and 24 above; the upper exit then sits 6(n+1) = 24 above, one step past the last
     * column.
     */
    public static ArrayList<GenPiece> genLanternTwo(float xmod, float ymod, int n){
        xgen = xmod;
        ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = 8f;
        if(left){HG = -8f;}
        GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 22);
        g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        g1.setUsed(true);
        temp.add(g1);
        xgen += HG;
        for(int i = 1; i <=  n; i++){
            if(i == n){
                g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 22);
                g1.setExit(new DirectionPointer(xgen, ygen, left, false, true));
                temp.add(g1);
            }
            else {temp.add(genSpawnlessGrass(xgen, ygen));}
            // The height grows with i, so the type-56 pieces form a rising line across the row.
            ygen += (8*i);
            temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 56));
            ygen -= (8*i);
            xgen += HG;
        }
        // The upper exit's height grows by 6 per column while the type-56 line grows by 8.
        ygen += (6*(n+1));
        g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 22);
        g1.setExit(new DirectionPointer(xgen, ygen, left, true, true));
        temp.add(g1);
        xgen += HG;
        genCount++;
        hazard = false;
        return temp;
    }

    /**
     * Type-22 entry, n type-56 pieces 2 above the start from two steps on, 1.5 steps apart, and a
     * type-22 exit half a step after the loop ends. Example with left false, n = 2 from (0,0):
     * pieces at (16,2) and (28,2), exit at (44,0).
     */
    public static ArrayList<GenPiece> genLanternThree(float xmod, float ymod, int n){
        xgen = xmod;
        ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = 8f;
        if(left){HG = -8f;}
        GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 22);
        g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        g1.setUsed(true);
        temp.add(g1);
        xgen += (HG*2);
        ygen += 2;
        for(int i = 1; i <=  n; i++){
            temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 56));
            xgen += (HG*1.5f);
        }
        ygen -= 2;
        xgen += (HG/2);
        g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 22);
        g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        temp.add(g1);
        xgen += HG;
        genCount++;
        hazard = false;
        return temp;
    }

    /**
     * Going up: type-4 entry, a type-10 piece with a launcher 1 above one step on, a type-56 piece
     * over the entry column 13 above, and a type-4 exit one step on 21 above. Going down mirrors
     * it, ending 21 below the start.
     */
    public static ArrayList<GenPiece> genLanternFour(float xmod, float ymod){
        xgen = xmod;
        ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = 8f;
        if(left){HG = -8f;}
        GenPiece g1;
        if(up) {
            g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
            g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            g1.setUsed(true);
            temp.add(g1);
            xgen += HG;
            temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 10));
            ygen += 1;
            temp.add(genLauncherPlatform(xgen, ygen, 0));
            ygen += 12;
            xgen -= HG;
            temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 56));
            ygen += 8;
            xgen += HG;
            g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
            g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            temp.add(g1);
            xgen += HG;
        }
        else{
            g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
            g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            g1.setUsed(true);
            temp.add(g1);
            xgen += HG;
            ygen -= 8;
            temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 56));
            ygen -= 12;
            xgen -= HG;
            temp.add(genLauncherPlatform(xgen, ygen, 0));
            ygen -= 1;
            temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 10));
            xgen += HG;
            g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
            g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            temp.add(g1);
            xgen += HG;
        }
        genCount++;
        hazard = false;
        return temp;
    }

    /**
     * Pit of n type-59 pieces 2.25 below type-4 end pieces, one step apart, with the exit back at
     * the start height.
     */
    public static ArrayList<GenPiece> genLavaPit(float xmod, float ymod, int n){
        xgen = xmod;
        ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = 8f;
        if(left){HG = -8f;}
        for(float i = 1; i <=  (n+2); i++){
            if(i == 1){
                GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                g1.setUsed(true);
                temp.add(g1);
                ygen -= 2.25f;
            }
            if(i > 1 && i < n+2) {
                temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 59));
            }
            if(i == n+2){
                ygen += 2.25f;
                GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                temp.add(g1);
            }
            xgen += HG;
        }
        hazard = true;
        return temp;
    }

    /**
     * Lava stretch like genQuicksandJump: each of the n middle passes adds two type-59 pieces with
     * a type-4 stepping piece 4 above the start height over the first. hazard ends true.
     */
    public static ArrayList<GenPiece> genLavaPitJump(float xmod, float ymod, int n){
        xgen = xmod;
        ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = 8f;
        if(left){HG = -8f;}
        for(float i = 1; i <=  (n+2); i++){
            if(i == 1){
                GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                g1.setUsed(true);
                temp.add(g1);
                ygen -= 2.25f;
                xgen += HG;
                temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 59));
            }
            if(i > 1 && i < n+2) {
                temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 59));
                ygen += 6.25f;
                temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 4));
                ygen -= 6.25f;
                xgen += HG;
                temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 59));
            }
            if(i == n+2){
                ygen += 2.25f;
                GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                temp.add(g1);
            }
            xgen += HG;
        }
        hazard = true;
        return temp;
    }

    /**
     * Lava stretch where each of the n middle passes covers three columns of type-59 pieces with a
     * type-20 moving piece 2 above the start height over the middle one; its trailing flag is a
     * coin flip.
     */
    public static ArrayList<GenPiece> genLavaPitMove(float xmod, float ymod, int n){
        xgen = xmod;
        ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = 8f;
        if(left){HG = -8f;}
        for(float i = 1; i <=  (n+2); i++){
            if(i == 1){
                GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                g1.setUsed(true);
                temp.add(g1);
                ygen -= 2.25f;
            }
            if(i > 1 && i < n+2) {
                temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 59));
                xgen += HG;
                temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 59));
                ygen += 4.25f;
                temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 20, 12f, (Math.random() < 0.5)));
                ygen -= 4.25f;
                xgen += HG;
                temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 59));
            }
            if(i == n+2){
                ygen += 2.25f;
                GenPiece g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 4);
                g1.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                temp.add(g1);
            }
            xgen += HG;
        }
        hazard = true;
        return temp;
    }


    /**
     * Lava puzzle: type-53 ends tied to a random id, and n passes each with two type-59 pieces,
     * the first with a type-44 piece 0.5 above tied to the id with 3 and -3. The pit row starts
     * 0.25 below the start.
     */
    public static ArrayList<GenPiece> genLavaPuzzleOne(float x, float y, int n) {
        xgen = x;
        ygen = y;
        int id = (int) (Math.random() * 100000) + 1;
        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = (left ? -8 : 8);
        for(float i = 1; i <= n + 2; i++) {

            if(i == 1) {
            	ygen+=2;
                GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 53, id);
                g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                g.setUsed(true);
                temp.add(g);
                ygen-=(2.25);
                xgen+=HG;
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 59));
            }

            if(i > 1 && i < n + 2) {
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 59));
                ygen+=.5f;
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 44, 3f, -3f, false, id));
                ygen-=.5f;
                xgen+=HG;
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 59));
            }

            if(i == n + 2) {
                ygen+=2;
                GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 53, id);
                g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                temp.add(g);
                ygen-=(2.25);
            }

            xgen += HG;

        }
        hazard = true;
        return temp;

    }

    /**
     * Arc pit: n middle passes each place a type-63 piece and a type-0 piece one step on, 2.25
     * below type-22 ends. The type-63 sign for middle pieces is left-dependent and flips for
     * positions from (n+2)/2 on; the closing type-63 piece uses the later sign. Example n = 4:
     * (n+2)/2 is 3, so only the piece at i = 2 gets the first sign.
     */
    public static ArrayList<GenPiece> genArcPit(float x, float y, int n) {

        xgen = x;
        ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = (left ? -8 : 8);
        int id = (int) (Math.random() * 100000) + 1;;

        for(float i = 1; i <= n + 2; i++) {

            if(i == 1) {
                GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 22);
                g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                g.setUsed(true);
                temp.add(g);
                ygen-=(2.25);
            }

            if(i > 1 && i < n + 2) {
                // (n + 2)/2 is integer division, then compared with the float i.
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 63, (i < (n + 2)/2 ? (left ? 1f : -1f) : (left ? -1f : 1f)), 3f));
                xgen += HG;
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 0));
            }

            if(i == n + 2) {
                // i is n+2 here, which is always greater than (n+2)/2 for n of zero or more, so
                // this piece always gets the left ? 1 : -1 sign.
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 63, (i > (n + 2)/2 ? (left ? 1f : -1f) : (left ? -1f : 1f)), 3f));
                xgen += HG;
                ygen+=(2.25);
                GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 22);
                g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                temp.add(g);
            }

            xgen += HG;

        }
        hazard = true;
        return temp;
    }

    /**
     * Row of n columns, each with two type-63 pieces (0f, 3f): one 2.25 below the start and one 8
     * above it, between type-22 end pieces.
     */
    public static ArrayList<GenPiece> genArcTimedTest(float x, float y, int n) {

        xgen = x;
        ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = (left ? -8 : 8);
        int id = (int) (Math.random() * 100000) + 1;;

        for(float i = 1; i <= n + 2; i++) {

            if(i == 1) {
                GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 22);
                g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                g.setUsed(true);
                temp.add(g);
                ygen-=(2.25);
            }

            if(i > 1 && i < n + 2) {
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 63, 0f, 3f));
                ygen += 10.25f;
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 63, 0f, 3f));
                ygen -= 10.25f;
            }

            if(i == n + 2) {
                ygen+=(2.25);
                GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 22);
                g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                temp.add(g);
            }

            xgen += HG;

        }
        hazard = true;
        return temp;

    }

    /**
     * Like genArcPit, with type-62 pieces tied to a random id and type-53 ends sharing that id.
     */
    public static ArrayList<GenPiece> genArcTest(float x, float y, int n) {

        xgen = x;
        ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = (left ? -8 : 8);
        int id = (int) (Math.random() * 100000) + 1;

        for(float i = 1; i <= n + 2; i++) {

            if(i == 1) {
                GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 53, id);
                g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                g.setUsed(true);
                temp.add(g);
                ygen-=(2.25);
            }

            if(i > 1 && i < n + 2) {
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 62, id));
                xgen += HG;
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 0));
            }

            if(i == n + 2) {
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 62, id));
                xgen += HG;
                ygen+=(2.25);
                GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 53, id);
                g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                temp.add(g);
            }

            xgen += HG;

        }
        hazard = true;
        return temp;

    }

    /**
     * Like genArcTimedTest, with type-62 pieces tied to a random id and type-38 ends sharing it.
     */
    public static ArrayList<GenPiece> genArcTestTwo(float x, float y, int n) {

        xgen = x;
        ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = (left ? -8 : 8);
        int id = (int) (Math.random() * 100000) + 1;

        for(float i = 1; i <= n + 2; i++) {

            if(i == 1) {
                GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 38, id);
                g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                g.setUsed(true);
                temp.add(g);
                ygen-=(2.25);
            }

            if(i > 1 && i < n + 2) {
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 62, id));
                ygen += 10.25f;
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 62, id));
                ygen -= 10.25f;
            }

            if(i == n + 2) {
                ygen+=(2.25);
                GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 38, id);
                g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
                temp.add(g);
            }
            xgen += HG;
        }
        hazard = true;
        return temp;

    }

    /**
     * Type-53 entry pair 12 apart tied to a random id (above the entry when up, below otherwise),
     * type-62 pairs 12 apart in the first and third columns, a type-22 piece with a four-piece
     * ladder between them, and a type-53 exit pair 12 apart at the far column, both with the
     * current left and up flags. With up false the structure sits 12 lower.
     */
    public static ArrayList<GenPiece> genArcTestThree(float x, float y) {
        xgen = x;
        ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = (left ? -8 : 8);
        int id = (int) (Math.random() * 100000) + 1;

        if(up) {

            GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 53, id);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            g.setUsed(true);
            temp.add(g);
            ygen+=12;
            g = new GenPiece(LG, xgen, ygen, 4f, .5f, 53, id);
            g.setExit(new DirectionPointer(xgen, ygen, !left, true, true));
            temp.add(g);
            ygen-=12;

        } else {

            GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 53, id);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            g.setUsed(true);
            temp.add(g);
            ygen-=12;
            g = new GenPiece(LG, xgen, ygen, 4f, .5f, 53, id);
            g.setExit(new DirectionPointer(xgen, ygen, !left, false, true));
            temp.add(g);

        }

        xgen += HG;
        temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 62, id));
        ygen += 12;
        temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 62, id));
        ygen -= 12;
        xgen += HG;

        temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 22));
        temp.addAll(genLadder(xgen, ygen, 4, true));

        xgen += HG;
        temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 62, id));
        ygen += 12;
        temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 62, id));
        ygen -= 12;
        xgen += HG;

        GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 53, id);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        temp.add(g);
        ygen+=12;
        g = new GenPiece(LG, xgen, ygen, 4f, .5f, 53, id);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        temp.add(g);

        hazard = true;
        return temp;
    }

    /**
     * Lava spawner: two paths join at type-38 pieces sharing a random id. With up true, a lower
     * row steps up 1 per column for four steps and a second row starts 12 above the entry,
     * stepping down 1 per column with a type-66 piece (id, 0f, left, 0) and a type-22 piece. With
     * up false the rows swap places.
     */
    public static ArrayList<GenPiece> genLavaSpawnerOne(float x, float y) {

        xgen = x;
        ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = (left ? -8 : 8);
        int id = (int) (Math.random() * 100000) + 1;;

        if(up) {

            GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 38, id);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            g.setUsed(true);
            temp.add(g);
            xgen+=HG;
            ygen+=1;
            temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 22));
            xgen+=HG;
            ygen+=1;
            temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 22));
            xgen+=HG;
            ygen+=1;
            temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 22));
            xgen+=HG;
            ygen+=1;
            g = new GenPiece(LG, xgen, ygen, 4f, .5f, 38, id);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            temp.add(g);

            xgen = x;
            // The second row restarts from the given point rather than the cursor, so its height
            // depends only on y.
            ygen = y+12;
            g = new GenPiece(LG, xgen, ygen, 4f, .5f, 38, id);
            g.setExit(new DirectionPointer(xgen, ygen, !left, up, true));
            temp.add(g);
            xgen+=HG;
            ygen-=1;
            temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 66, id, 0f, left, 0));
            xgen+=HG;
            ygen-=1;
            temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 22));

        } else {

            GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 38, id);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            g.setUsed(true);
            temp.add(g);
            xgen+=HG;
            ygen-=1;
            temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 66, id, 0f, left, 0));
            xgen+=HG;
            ygen-=1;
            temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 22));

            xgen = x;
            ygen = y-12;
            g = new GenPiece(LG, xgen, ygen, 4f, .5f, 38, id);
            g.setExit(new DirectionPointer(xgen, ygen, !left, false, true));
            temp.add(g);
            xgen+=HG;
            ygen+=1;
            temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 22));
            xgen+=HG;
            ygen+=1;
            temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 22));
            xgen+=HG;
            ygen+=1;
            temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 22));
            xgen+=HG;
            ygen+=1;

            g = new GenPiece(LG, xgen, ygen, 4f, .5f, 38, id);
            g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
            temp.add(g);

        }

        hazard = false;
        return temp;

    }

    /**
     * A type-22 entry, pieces at -4 and -1, a type-67 piece 12 above the second, then pieces at -4
     * and 0 ending in a type-22 exit at the start height four steps on.
     */
    public static ArrayList<GenPiece> genLavaSpawnerTwo(float x, float y) {
        xgen = x;
        ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = (left ? -8 : 8);

        GenPiece g = new GenPiece(LG, xgen, ygen, 4f, .5f, 22);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        g.setUsed(true);
        temp.add(g);
        xgen+=HG;
        ygen-=4;
        temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 22));
        xgen+=HG;
        ygen+=3;
        temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 22));

        ygen+=12;
        temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 67, 0f, 2f, left, 0));
        ygen-=12;

        xgen+=HG;
        ygen-=3;
        temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 22));
        xgen+=HG;
        ygen+=4;

        g = new GenPiece(LG, xgen, ygen, 4f, .5f, 22);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        temp.add(g);

        hazard = true;
        return temp;
    }



	//uses current orientation
	public static ArrayList<GenPiece> genLavaSpawnerBranch(float x, float y){
		// Lava room with a chest: type-4 entry with a type-65 back exit 12 above, a type-4 column
		// with a type-65 piece at 6 and a type-46 piece at 8, two type-4 pieces 1 below, a type-11
		// chest at the start height, two more pieces, a mirrored column, and far exits (type 65 at
		// 12, type 4 at 0). The type-65 pieces on the far side take !left.
		LevelLib.xgen = x;
		LevelLib.ygen = y;

		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8;
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		g.setUsed(true);
		temp.add(g);
		LevelLib.ygen+=12f;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 65, 0f, 2f, LevelLib.left, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
		temp.add(g);
		LevelLib.ygen-=12;

		LevelLib.xgen+= HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		LevelLib.ygen+=6;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 65, 0f, 2f, LevelLib.left, 0));
		LevelLib.ygen+=2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 46));
		LevelLib.ygen-=2;
		LevelLib.ygen-=6;
		LevelLib.ygen-=1;
		LevelLib.xgen+= HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		LevelLib.xgen+= HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		LevelLib.xgen+= HG;
		LevelLib.ygen+=1;
		temp.add(genChestGrass(LevelLib.xgen, LevelLib.ygen, false));
		LevelLib.ygen-=1;
		LevelLib.xgen+= HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		LevelLib.xgen+= HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		LevelLib.xgen+= HG;
		LevelLib.ygen+=1;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		LevelLib.ygen+=6;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 65, 0f, 2f, !LevelLib.left, 0));
		LevelLib.ygen+=2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 46));
		LevelLib.ygen-=2;
		LevelLib.ygen-=6;
		LevelLib.xgen+= HG;
		LevelLib.ygen+=12;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 65, 0f, 2f, !LevelLib.left, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		temp.add(g);
		LevelLib.ygen-=12;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		LevelLib.xgen+= HG;

		LevelLib.hazard = true;
		return temp;
	}
	
	//uses current orientation
	public static ArrayList<GenPiece> genArcJump(float xmod, float ymod, int n){
		// Zig-zag shaft like genJump with type-68 platforms, each pair given opposite signs (1 or
		// -1 by direction) and 3f. Only the up branch ends with the coin flip that may set
		// LevelLib.left to false and moves the cursor 8 back or 24 forward.
		LevelLib.xgen= xmod;
		LevelLib.ygen= ymod;
		ArrayList<GenPiece> temp = new ArrayList<>();
		float HG = LevelLib.left ? -8f : 8; 
		if(LevelLib.up){
			GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.xgen += HG;
			temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
			LevelLib.xgen += HG;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
			temp.add(g);
			
			LevelLib.ygen +=6;
			for(float i = 0; i<n; i++){
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 68, LevelLib.left ? 1f : -1f, 3f);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen -= HG*2;
				LevelLib.ygen +=6;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 68, LevelLib.left ? -1f : 1f, 3f);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen +=  HG*2;
				LevelLib.ygen +=6;
			}
			
			LevelLib.ygen +=2;
			LevelLib.xgen -= HG*2;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			temp.add(g);
			LevelLib.xgen += HG*2;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
			temp.add(g);	
			
			//randomness
			if(Math.random() < 0.5)
				LevelLib.left = false;
			if(LevelLib.left)
				LevelLib.xgen -=8;
			else
				LevelLib.xgen +=24;
		} else {
			GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.xgen += HG*2;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
			temp.add(g);	
			LevelLib.ygen -=8;
			
			for(float i = 0; i<n; i++){
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 68, LevelLib.left ? 1f : -1f, 3f);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen -= HG*2;
				LevelLib.ygen -=6;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 68, LevelLib.left ? -1f : 1f, 3f);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen +=  HG*2;
				LevelLib.ygen -=6;
			}
			
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
			temp.add(g);
			LevelLib.xgen -=HG;
			temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
			LevelLib.xgen -=HG;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);	
		}
		
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	
	//uses current orientation
	public static ArrayList<GenPiece> genLavaRotate(float x, float y){
		// Row of type-0 pieces with two type-55 pieces 12 above (random tilts between 20 and 25
		// degrees, signs set by direction and opposite to each other) and a type-67 piece 16 above
		// the middle column. Example with left false from (0,0): type-55 at (16,12) and (32,12),
		// type-67 at (24,16), exit at (48,0).
		LevelLib.xgen = x;
		LevelLib.ygen = y;

		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8;
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		g.setUsed(true);
		temp.add(g);
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0));
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0));
		LevelLib.ygen += 12;
		// MathUtils.random(a, b) returns a float in that range, so each run gets a slightly
		// different tilt.
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 55, LevelLib.left ?  MathUtils.random(-25f, -20f) : MathUtils.random(20f, 25f), false));
		
		LevelLib.ygen -= 12;
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0));
		
		LevelLib.ygen += 16; 
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 67, 0f, 2f, LevelLib.left, 0));
		LevelLib.ygen -= 16; 
		
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0));
		
		LevelLib.ygen += 12;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 55, LevelLib.left ?  MathUtils.random(20f, 25f) : MathUtils.random(-25f, -20f), false));
		LevelLib.ygen -= 12;
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0));
		LevelLib.xgen += HG;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		temp.add(g);
		LevelLib.hazard = false;
		return temp;
	}
	
	//uses current orientation
	public static ArrayList<GenPiece> genNFalling(float x, float y, int n){
		// Row of n type-1 pieces 8 apart following LevelLib.left, with no exits. genCount rises
		// and hazard ends true.
		LevelLib.xgen = x;
		LevelLib.ygen = y;

		ArrayList<GenPiece> temp = new ArrayList<>();
		if(LevelLib.left){
			for(float i = 0; i<n; i++){
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 1));
				LevelLib.xgen -= 8;
			}
			
		} else {
			for(float i = 0; i<n; i++){
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 1));
				LevelLib.xgen += 8;
			}
		}
		
		LevelLib.genCount++;
		LevelLib.hazard = true;
		return temp;
		
	}
	
	/**
	 * Builds one type-0 piece with no exit; it sets the cursor to (x, y) and raises
	 * LG.platformCount, as all the single-piece helpers below do.
	 */
	public static GenPiece genGrass(float x, float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
				
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		return g;
	}
	
	/**
	 * Same piece as genGrass but with an exit; these left and up parameters shadow the LevelLib
	 * flags only inside this method.
	 */
	public static GenPiece genGrass(float x, float y, boolean left, boolean up){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(x,y, left, up, true));
		return g;
	}
	
	/**
	 * Every type builds the same type-27 piece rotated 180. Type 1 adds an exit using
	 * LevelLib.left and LevelLib.up, type 2 also flags it used, and 0 or any other value gives no
	 * exit. Because the exit reads LevelLib.left, callers such as genSpikesJump flip that flag
	 * around the call.
	 */
	public static GenPiece genSpikeUnderGrass(float x, float y, int type){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		GenPiece g;
		
		LG.platformCount++;
		switch(type){
		case 0: 
			g = new GenPiece(LG, x, y, 4, 0.5f, 27, 180f);
			break;
		case 1:
			g = new GenPiece(LG, x, y, 4, 0.5f, 27, 180f);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			break;
		case 2:
			g = new GenPiece(LG, x, y, 4, 0.5f, 27, 180f);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			break;
		default:
			g = new GenPiece(LG, x, y, 4, 0.5f, 27, 180f);
		}

		return g;
	}
	
	/**
	 * A type-32 piece with no exit; genNgrass uses it for its hazard row in Hardcore.
	 */
	public static GenPiece genSpikeCovered(float x, float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 32);
		return g;
	}
	
	/**
	 * jp false builds a type-11 piece, true a type-30 piece; both get an exit using the current
	 * left and up flags.
	 */
	public static GenPiece genChestGrass(float x, float y, boolean jp){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
	
		LG.platformCount++;
		if(!jp){
			GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 11);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			return g;
		}
		else {
			GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 30);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			return g;
		}
		
	}	

	/**
	 * Builds a ladder of n 2x2 type-15 pieces in one column, 4 apart, going up from 1.5 below y or
	 * down from 1.5 above it. Example up with n = 5 from y = 0: pieces at 2.5, 6.5, 10.5, 14.5 and
	 * 18.5. n = 1 gives one piece at -1.5. Each piece raises LG.platformCount.
	 */
	public static ArrayList<GenPiece> genLadder(float x, float y, int n, boolean up ){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

		// This up parameter shadows LevelLib.up; X is +2 or -2, and X * 2 gives the ±4 step.
		float X = up ? 2 : -2;
		if(X > 0)
			LevelLib.ygen -= 1.5f;
		else 
			LevelLib.ygen += 1.5f;
		
		// n of zero or less builds nothing, but the cursor is still reset below.
		for(int i = 1; i<=n; i++){
			if(n!=1)
				LevelLib.ygen+= X*2;
			temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 15));
			LG.platformCount++;
		}
		
		// Resetting the cursor lets callers keep building from the ladder's base as if it were not
		// there.
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		return temp;
	}
	
	/**
	 * Type-4 piece with no exit.
	 */
	public static GenPiece genHazardlessGrass(float x,float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		return new GenPiece(LG, x, y, 4, 0.5f, 4);
	}
	
	/**
	 * Type-22 piece with no exit; identical in what it builds to genSpawnPointGrass.
	 */
	public static GenPiece genSpawnlessGrass(float x, float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 22);
		return g;
	}
	
	/**
	 * Type-22 piece with no exit, used for spawn points in the spawn builders.
	 */
	public static GenPiece genSpawnPointGrass(float x, float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 22);
		return g;
	}	

	/**
	 * Type-18 piece with no exit.
	 */
	public static GenPiece genGemGrass(float x, float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 18);
		return g;
	}	
	
	/**
	 * Type-18 piece that also gets an exit from the given flags, which shadow LevelLib.left and up
	 * here.
	 */
	public static GenPiece genGemGrass(float x, float y, boolean left, boolean up){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 18);
		g.setExit(true);
		g.setExit(new DirectionPointer(x, y, left, up, true));
		return g;
	}	
	
	/**
	 * Type-18 piece built with the offset argument; callers pass -4 for the floor of door and fire
	 * tunnels.
	 */
	public static GenPiece genGemGrass(float x, float y, float offset){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 18, offset);
		return g;
	}	
	
	/**
	 * Builds the type-23 launcher at (x, y) with the given rotation; callers tilt it 25, 35 or 45
	 * degrees or leave it at 0.
	 */
	public static GenPiece genLauncherPlatform(float x, float y, float rotation){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 23, rotation);
		return g;
	}	
	
	/**
	 * Builds a type-38 piece tied to id; unlike most helpers it leaves the cursor unchanged.
	 */
	public static GenPiece genPressurePad(float x, float y, int id){
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 38, (float) id);
		return g;
	}	
	
	/**
	 * Builds a type-54 piece tied to id; it leaves the cursor unchanged. The two-argument
	 * genRotatingLauncher above is a separate structure builder.
	 */
	public static GenPiece genRotatingLauncher(float x, float y, int id){
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 54, id);
		return g;
	}	
	
	/**
	 * Small row with a type-4 entry, three spawn points, a type-56 piece 8 above the middle one,
	 * and a type-4 exit four steps on.
	 */
	public static ArrayList<GenPiece> genTestStructure(float xmod, float ymod){
		LevelLib.xgen= xmod;
		LevelLib.ygen= ymod;
		ArrayList<GenPiece> temp = new ArrayList<>();
		float HG = LevelLib.left ? -8f : 8; 
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		g.setUsed(true);
		temp.add(g);
		LevelLib.xgen+= HG;
		temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen+= HG;
		LevelLib.ygen+= 8;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 56));
		LevelLib.ygen-= 8;
		temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen+= HG;
		temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen+= HG;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		temp.add(g);

		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
		
	}
	
	/**
	 * Builds a rising staircase of n steps, each 2k higher and one HG step on. Exit codes: 1 gives
	 * the first step an exit and flags it used; 3 does that and also gives the last step an exit;
	 * 4 gives the first step an exit facing !left; 2 gives only the last step an exit; other
	 * values give plain grass throughout.
	 */
	public static ArrayList<GenPiece> genRstairGrass(float xmod, float ymod, int n, boolean left,  int k, int exit){
		LevelLib.xgen= xmod;
		LevelLib.ygen= ymod;
		// k below 1 is raised to 1, so every staircase rises at least 2 per step.
		if(k<1)
			k =1;
		// The step direction comes from LevelLib.left while the exits use the left parameter, so
		// the two can disagree if a caller passes something else.
		float HG = LevelLib.left ? -8f : 8;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		for(float i = 1; i<=n; i++){
			// With n = 1 and exit 3 only this branch runs, because the first match in the chain
			// wins.
			if(i == 1 && (exit == 1 || exit == 3)){
				GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, left, LevelLib.up, true));
				g.setUsed(true);
				temp.add(g);
			}
			else if(i == 1 && exit == 4){
				GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !left, LevelLib.up, true));
				temp.add(g);
			}
			else if(i == n && (exit == 2 || exit == 3)){
				GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, left, LevelLib.up, true));
				temp.add(g);
			}
			else
				temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
			// The last step only moves sideways, so the cursor ends one step past the top at the
			// top's height.
			if(i != n){
				LevelLib.xgen += HG;
				LevelLib.ygen += 2*k;
			}
			else
				LevelLib.xgen += HG;
			
		}
		
		return temp;
	}
	


    /**
     * A single crossing: a used entry and a back-facing exit 14 above (or below) it, a type-18
     * piece one step on at the halfway height, and a far column with a lower exit and an upper
     * exit 14 apart. Example with left false, up true from (0,0): type-18 at (8,7), exits at
     * (16,0) and (16,14).
     */
    public static ArrayList<GenPiece> genXGrass(float xmod, float ymod) {

        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        // Left or not
        float HG = LevelLib.left ? -8 : 8;
        // Highest or lowest
        float HGH = LevelLib.up ? 1 : -1;

        // 1st Level
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.ygen += 14 * HGH;

        // 2nd Level
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
        temp.add(g);

        LevelLib.xgen += HG;
        // TRANSITION
        LevelLib.ygen -= 7 * HGH;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18));
        LevelLib.xgen += HG;
        LevelLib.ygen -= 7 * HGH;

        // 3rd Level
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);

        LevelLib.ygen += 14 * HGH;
        // 4th Level
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        LevelLib.genCount++;

        return temp;
    }

    /**
     * This irregular staircase will be made of grass, unlike the regular ones.
     */
    public static ArrayList<GenPiece> genLstairGrass(float xmod, float ymod, int n, boolean left, int k, int exit) {

        // Exit codes follow genRstairGrass: 1 and 3 put a used exit on the first step, 4 a
        // back-facing exit on it, 2 and 3 an exit on the last step. Each step moves x by -8 and y
        // by -2k whatever the direction flag, with k below 1 raised to 1.
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        if (k < 1)
            k = 1;

        float HG = LevelLib.left ? -8 : 8;

        for (float i = 1; i <= n; i++) {

            if (i == 1 && (exit == 1 || exit == 3)) {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);
            } else if (i == 1 && exit == 4) {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !left, LevelLib.up, true));
                temp.add(g);
            } else if (i == n && (exit == 2 || exit == 3)) {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, left, LevelLib.up, true));
                temp.add(g);
            } else {
                temp.add(StructureLib.genGrass(LevelLib.xgen, LevelLib.ygen));
            }

            // The last step only moves sideways, so the cursor ends one step past the bottom at
            // the bottom's height.
            if (i != n) {
                LevelLib.xgen -= 8;
                LevelLib.ygen -= 2 * k;
            } else {
                LevelLib.xgen -= 8;
            }

        }

        return temp;
    }

    /**
     * Wizard arena of 17 columns, symmetric around the centre: a launcher and a type-5 piece lead
     * down from the entry, four columns of type-22 pieces at -4, 12 and 28 on each side, a type-2
     * piece at the centre with a type-10 piece and launcher above it, and the same launcher path
     * up to the exit, 16 steps from the entry and level with it. It adds five points to
     * LG.wizHomes and replaces LG.wizardLoc.
     */
    public static ArrayList<GenPiece> genWizardPlatformTwo(float x, float y) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        // Left or not
        float HG = LevelLib.left ? -8 : 8;

        for (float i = 1; i <= 11; i++) {

            if (i == 1) {

                // First piece in the loop
                // Starting platform with up pointer
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);
                LevelLib.ygen -= 4;

                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 10));
                LevelLib.ygen += 2;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 23, LevelLib.left ? 35.0f : -35.0f));
                LevelLib.ygen -= 2;
                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen -= 2;
                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 5, 22.0f));
                LevelLib.ygen += 2;

            }
            // i = 2 - 5
            if (i > 1 && i < 6) {

                // Down and up
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen += 16;
                if (i == 2) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                    // The home points sit 4 above the top of the piece, only for the columns at i
                    // = 2 and i = 10.
                    LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));
                } else {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                }
                LevelLib.ygen += 16;
                if (i == 2) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                    LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));
                } else {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                }
                LevelLib.ygen -= 32;

            } else if (i == 6){// Wizard
                // Replaces LG.wizardLoc, so when several wizard builders run, the last one's
                // centre wins.
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 2));
                LG.wizardLoc = null;
                LG.wizardLoc = new DirectionPointer(LevelLib.xgen, LevelLib.ygen, false, false, false);
                LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));

                LevelLib.ygen += 16;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 10));
                LevelLib.ygen += 1;
                temp.add(StructureLib.genLauncherPlatform(LevelLib.xgen, LevelLib.ygen, 0.0f));
                LevelLib.ygen -= 1;

                LevelLib.ygen -= 16;

            } else if (i > 6 && i < 11) {

                // Down and up
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen += 16;

                if (i == 10) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                    LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));
                } else {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                }
                LevelLib.ygen += 16;
                if (i == 10) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                    LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));
                } else {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                }
                LevelLib.ygen -= 32;

            }

            // i = 11
            if (i == 11) {

                // Up and down
                LevelLib.ygen -= 2;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 5, 3.0f));
                LevelLib.ygen += 2;

                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 10));
                LevelLib.ygen += 2;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 23, LevelLib.left ? -35.0f : 35.0f));
                LevelLib.ygen -= 2;
                LevelLib.xgen += HG;

                LevelLib.ygen += 4;
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
            }

            // New x position
            LevelLib.xgen += HG;
        }

        return temp;
    }

    /**
     * Wizard arena of 15 columns: entry column with back exits at 24 and 36, a six-cube stair with
     * a piece at 34, a column of four type-22 pieces 8 apart, then type-22 pieces at -2 and 16
     * across the middle with a type-2 piece at the centre, and the same stair and exits mirrored
     * at the far end. It adds three homes at the centre and one step either side of it, and
     * replaces LG.wizardLoc.
     */
    public static ArrayList<GenPiece> genWizardOpenPlatform(float x, float y) {

        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        // Left or not
        float HG = LevelLib.left ? -8 : 8;

        for (float i = 1; i <= 11; i++) {

            if (i == 1) {

                // First piece in the loop
                // Starting platform with up pointer
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);

                // UPWARDS PART OF THE WIZ PLATFORM
                LevelLib.ygen += 24;
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
                temp.add(g);
                LevelLib.ygen += 12;
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
                temp.add(g);
                // FINISHED UPWARDS PART
                LevelLib.ygen -= 36;
                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));

                // STAIR ////////////////////////
                LevelLib.ygen += 2;
                // Cubes from 2 to 22, 4 apart, with one more type-22 piece 12 above the top.
                for (int j = 1; j <= 6; j++) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 15));
                    if (j != 6) {
                        LevelLib.ygen += 4;
                    } else {
                        // SPACE BETWEEN STAIRCASE AND PLATFORM
                        LevelLib.ygen += 12;
                        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                        LevelLib.ygen -= 12;
                    }
                }
                LevelLib.ygen -= 22;

                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));

                for (int k = 1; k <= 3; k++) {
                    LevelLib.ygen += 8;
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                }

                LevelLib.ygen -= 24;
                LevelLib.ygen -= 2;
            }
            // i = 2 - 5
            if (i > 1 && i < 6) {

                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen += 18;
                if (i == 3) {
                    // Mirrors the home at i = 9 on the other side
                    LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));
                }

                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen -= 18;

            } else if (i == 6) {// Wizard
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 2));
                LG.wizardLoc = null;
                LG.wizardLoc = new DirectionPointer(LevelLib.xgen, LevelLib.ygen, false, false, false);
                LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));


            } else if (i > 6 && i < 11) {

                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen += 18;

                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));

                if (i == 9) {
                    // Mirrors the home at i = 3 on the other side
                    LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));
                }

                LevelLib.ygen -= 18;

            }

            // i = 11
            if (i == 11) {

                // STAIR ////////////////////////
                LevelLib.ygen += 2;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));

                for (int k = 1; k <= 3; k++) {
                    LevelLib.ygen += 8;
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                }

                LevelLib.ygen -= 24;

                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen += 2;

                for (int j = 1; j <= 6; j++) {

                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 15));

                    if (j != 6) {
                        LevelLib.ygen += 4;
                    } else {
                        // SPACE BETWEEN STAIRCASE AND PLATFORM
                        LevelLib.ygen += 12;
                        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                        LevelLib.ygen -= 12;
                    }

                }

                LevelLib.ygen -= 22;

                // EXIT POINTER
                LevelLib.xgen += HG;
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
                temp.add(g);

                // UPWARDS PART OF THE WIZ PLATFORM
                LevelLib.ygen += 24;
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
                LevelLib.ygen += 12;
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
                temp.add(g);
                // FINISHED UPWARDS PART
                LevelLib.ygen -= 36;

            }

            // New x position
            LevelLib.xgen += HG;
        }

        return temp;
    }

	/**
	 * Wizard arena of 17 columns using the statically imported cursor. The first five columns step
	 * the floor down from 0 to -12 with pieces at 16 above; then type-3 pieces, cube stairs and a
	 * type-2 piece at the centre 16 below the entry; the far end climbs back to exits at 0 and 16.
	 * Example with left false from (0,0): wizard at (64,-16), exits at (128,0) and (128,16). Homes
	 * are added 3 above their pieces.
	 */
	public static ArrayList<GenPiece> genWizardPlatformThree(float x, float y)
	{
		xgen = x;
		ygen = y;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		// horizontal step between columns, mirrored when generating leftwards
		float HG = (left? -8 : 8);
		for (float i = 1; i <= 7; i++)
		{
			if (i == 1)
			{
				GenPiece g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
				g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
				g.setUsed(true);
				temp.add(g);
				ygen += 16;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				ygen -= 16;
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				ygen += 16;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				ygen -= 20;
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				ygen += 20;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				// This is the only home added in the opening section.
				LG.wizHomes.add(new Vector2(xgen, ygen + 3));
				ygen -= 24;
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				ygen += 24;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				ygen -= 28;
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				ygen += 12;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				ygen += 16;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				ygen -= 32;
				xgen += HG;
			}
			if (i == 2 || i == 6) {
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen += 16;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				LG.wizHomes.add(new Vector2(xgen, ygen + 3));
				ygen += 2;
				for (int j = 1; j <= 5; j++) {
					temp.add(new GenPiece(LG, xgen, ygen, 2, 2, 15));
					ygen += 4;
				}
				ygen -= 22;
				ygen -= 16;
				xgen += HG;
			}
			if (i == 3 || i == 5) {
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen += 16;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen -= 16;
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen += 16;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen -= 16;
				xgen += HG;
			}
			
			// The same home point is added twice here.
			if (i == 4) {
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 2));
				LG.wizardLoc = null;
				LG.wizardLoc = new DirectionPointer(xgen, ygen, false, false, false);
				LG.wizHomes.add(new Vector2(xgen, ygen + 3));
				LG.wizHomes.add(new Vector2(xgen, ygen + 3));
				ygen += 2;
				for (int j = 1; j <= 5; j++) {
					temp.add(new GenPiece(LG, xgen, ygen, 2, 2, 15));
					ygen += 4;
				}
				ygen -= 22;
				xgen += HG;

			}
			if (i == 7) {
				ygen += 4;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen += 12;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				ygen += 16;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen -= 24;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				xgen += HG;
				ygen += 4;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				ygen += 20;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				LG.wizHomes.add(new Vector2(xgen, ygen + 3));
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen -= 16;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				xgen += HG;
				GenPiece g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
				g.setExit(new DirectionPointer(xgen, ygen, left, false, true));
				temp.add(g);
				ygen += 16;
				g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
				g.setExit(new DirectionPointer(xgen, ygen, left, true, true));
				temp.add(g);
			}
		}
		return temp;
	}
	/**
	 * Wizard arena of 5 x 3 = 15 columns, one step per inner pass. Column 1 has the used entry and
	 * back exits at 16 and 32; a ladder of eight and pieces at 32 follow; middle columns hold
	 * pieces at 18, 34 and 42 around 2 below the start; the type-2 piece sits at column 8, 2 below
	 * the start, with a piece 42 above; the far column has exits at 0, 16 and 32. Homes are added
	 * 3 above their pieces.
	 */
	public static ArrayList<GenPiece> genWizardPlatformFour(float x, float y)
	{
		xgen = x;
		ygen = y;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = (left ? -8 : 8);

		for (int i = 1; i <= 5; i++)
		{
			for (int j = 1; j <= 3; j++) {
				if (i == 1) {
					if (j == 1)
					{
						GenPiece g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
						g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
						g.setUsed(true);
						temp.add(g);
						ygen += 16;
						g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
						g.setExit(new DirectionPointer(xgen, ygen, !left, up, true));
						temp.add(g);
						ygen += 16;
						g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
						g.setExit(new DirectionPointer(xgen, ygen, !left, true, true));
						temp.add(g);
						ygen -= 32;
					}
					if (j == 2) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						temp.addAll(genLadder(xgen, ygen, 8, true));
						ygen += 32;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 32;

					}
					if (j == 3) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 16;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 16;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						LG.wizHomes.add(new Vector2(xgen, ygen + 3));
						ygen -= 32;

					}
				} else if (i == 2) {
					if (j == 1) {
						ygen -= 2;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 18;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 16;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 34;

					}
					if (j == 2) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 18;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						LG.wizHomes.add(new Vector2(xgen, ygen + 3));
						ygen += 16;					
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 8;						
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 42;
					}
					if (j == 3) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 18;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						temp.addAll(genLadder(xgen, ygen, 6, true));
						ygen += 24;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 24;
						ygen -= 18;
					}
				} else if (i == 3) {
					if (j == 1||j == 3) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 42;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 42;
					}
					if (j == 2) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 2));
						LG.wizardLoc = null;
						LG.wizardLoc = new DirectionPointer(xgen, ygen, false, false, false);
						LG.wizHomes.add(new Vector2(xgen, ygen + 3));
						ygen += 42;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						LG.wizHomes.add(new Vector2(xgen, ygen + 3));
						ygen -= 42;
					}
				} else if (i == 4) {
					if (j == 1) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 18;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						temp.addAll(genLadder(xgen, ygen, 6, true));
						ygen += 24;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 24;
						ygen -= 18;
					}
					if (j == 2) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 18;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						LG.wizHomes.add(new Vector2(xgen, ygen + 3));
						ygen += 16;					
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 8;						
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 42;
					}
					if (j == 3) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 18;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
						ygen += 16;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 34;
						ygen += 2;
					}
				} else if (i == 5) {
					if (j == 3)
					{
						GenPiece g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
						g.setExit(new DirectionPointer(xgen, ygen, left, false, true));
						temp.add(g);
						ygen += 16;
						
						g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
						g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
						temp.add(g);
						ygen += 16;	
						
						g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
						g.setExit(new DirectionPointer(xgen, ygen, left, true, true));
						temp.add(g);
						
						LG.wizHomes.add(new Vector2(xgen, ygen + 3));
						ygen -= 32;
					}
					if (j == 2) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						temp.addAll(genLadder(xgen, ygen, 8, true));
						ygen += 32;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 32;
					}
					if (j == 1) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 16;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 16;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 32;
					}
				}
				// Every inner pass moves one column, so the outer counter only chooses the layout.
				xgen += HG;
				
			}
		}
		return temp;
	}


    public static ArrayList<GenPiece> genWizardPlatformFive(float x, float y)
    {
        // Wizard arena of 15 columns: three entry columns with type-3 pieces above and type-22
        // pieces below, a cube column of nine at the second section, seven centre columns with
        // type-3 pieces at 24, type-22 pieces at -24 and 0, and a type-2 piece at -24 in the
        // fourth, then the mirror image. Example with left false from (0,0): wizard at (56,-24),
        // exit at (112,0).
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8 : 8;

        // section 3 spans seven steps, sections 2 and 4 one step, the others three
        for(int i = 1; i <= 5; i++)
            for(int j = 1; j <= ((i == 3) ? 7 : ((i==2) ? 1 : ((i==4) ? 1 : 3))); j++)
            {
                if(i == 1)
                {
                    // ground
                    if(j == 1)
                    {
                        GenPiece g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                        g.setUsed(true);
                        temp.add(g);
                    }

                    if(j == 2)
                    {
                        LevelLib.ygen += 6;
                        temp.add((new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3)));
                        LevelLib.ygen -= 12;
                        temp.add((new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22)));
                        LevelLib.ygen += 6;
                    }

                    if(j == 3)
                    {
                        LevelLib.ygen += 12;
                        temp.add((new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3)));
                        LevelLib.ygen -= 24;
                        temp.add((new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22)));
                        LevelLib.ygen += 12;
                    }

                }
                else if(i == 2 || i == 4)
                {
                    // floor pieces with a column of small cubes above them

                    if(j == 1)
                    {
                        // Starting 18 below, this column adds pieces at -18 and -23, nine cubes
                        // from -16.5 up to 15.5, and a type-3 piece at 18, then returns to the
                        // start height.
                        LevelLib.ygen -= 18;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));

                        LevelLib.ygen -= 5;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LevelLib.ygen += 5;

                        LevelLib.ygen += 1.5f;
                        for(int k = 1; k <= 9; k++)
                        {
                            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,2,2,15));
                            LevelLib.ygen += 4;
                        }
                        LevelLib.ygen -= 1.5f;

                        LevelLib.ygen -= 36;

                        LevelLib.ygen += 36;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3));

                        LevelLib.ygen -= 18;
                    }



                }
                else if( i== 3)
                {


                    if(j == 1 || j == 7)
                    {
                        LevelLib.ygen += 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3));
                        LevelLib.ygen -= 48;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LevelLib.ygen += 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));

                    }

                    if(j == 2 || j == 3 || j == 5 || j == 6)
                    {
                        LevelLib.ygen += 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3));
                        LevelLib.ygen -= 48;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LevelLib.ygen += 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3));
                    }

                    if(j == 4)
                    {
                        // The home above the top piece and the one over the wizard are both added
                        // in this column.
                        LevelLib.ygen += 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
                        LevelLib.ygen -= 48;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,2));
                        // sets wizard loc to this piece
                        LG.wizardLoc = null;
                        LG.wizardLoc = new DirectionPointer(LevelLib.xgen,LevelLib.ygen,false,false,false);
                        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
                        LevelLib.ygen += 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
                    }

                }
                else if(i== 5)
                {
                    if(j == 1)
                    {
                        LevelLib.ygen += 12;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3));
                        LevelLib.ygen -= 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LevelLib.ygen += 12;
                    }
                    if(j == 2)
                    {
                        LevelLib.ygen += 6;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3));
                        LevelLib.ygen -= 12;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LevelLib.ygen += 6;
                    }
                    if(j == 3)
                    {
                        GenPiece g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                        temp.add(g);
                    }

                }
                LevelLib.xgen += HG;
            }
        return temp;


    }

    public static ArrayList<GenPiece> genWizardPlatformSix(float x, float y)
    {
        // Wizard arena of 13 columns. With up true the entry column has a type-10 piece with a
        // launcher and a back exit 32 above; with up false the back exit is 32 below and the
        // structure is built 32 lower. Inside: type-55 pieces tilted ±23 16 up near both ends,
        // ladders of eight, type-22 pieces at 0, 16 and 32 with the floor 2 below the entry, and
        // the type-2 piece 15 above the floor at the middle column. Four homes are added besides
        // the one at the wizard.
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8 : 8;

        GenPiece g;

        // entry column with a launcher at the lower end
        if(LevelLib.up)
        {
            g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,10));
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.ygen += 1;
            temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0));
            LevelLib.ygen -= 1;
            LevelLib.ygen += 32;
            g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,true,true));
            temp.add(g);
            LevelLib.ygen -= 32;
        }
        else
        {
            g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.ygen -= 32;
            g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,10));
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,false,true));
            temp.add(g);
            LevelLib.ygen += 1;
            temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0));
            LevelLib.ygen -= 1;
        }

        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,55,LevelLib.left ? 23 : -23,false));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 32;

        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 16;

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 8, true));

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 32;

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 17;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 15;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen -= 32;

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 17;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,2));
        // sets wizard loc to this piece
        LG.wizardLoc = null;
        LG.wizardLoc = new DirectionPointer(LevelLib.xgen,LevelLib.ygen,false,false,false);
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));

        LevelLib.ygen += 15;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 32;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 17;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 15;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen -= 32;

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 32;

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 8, true));

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 16;

        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,55,LevelLib.left ? -23 : 23,false));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 32;

        // exit column with a launcher at the lower end
        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,10));
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
        temp.add(g);
        LevelLib.ygen += 1;
        temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0));
        LevelLib.ygen -= 1;
        LevelLib.ygen += 32;
        g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
        temp.add(g);

        return temp;
    }




    public static ArrayList<GenPiece> genWizardPlatformSeven(float x, float y)
    {
        // Wizard arena of 15 columns with stacked ledges up to 58 above the floor, ladders of 3 to
        // 7, five homes and a type-2 piece at the middle column 18 above the floor. With up true
        // the entry column has a type-10 piece with exits at 24 and 48 above; with up false it
        // starts from a type-22 entry with the rest built 48 lower. The far column holds three
        // exits at 0, 24 and 48.
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8 : 8;

        GenPiece g;
        GenPiece g1;

        //Platform One
        if (LevelLib.up)
        {
            g1 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 10);
            g1.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g1.setUsed(true);
            temp.add(g1);
            LevelLib.ygen += 8;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
            LevelLib.ygen += 16;

            g1 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
            g1.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
            temp.add(g1);

            LevelLib.ygen += 24;

            g1 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
            g1.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
            temp.add(g1);
            LevelLib.ygen -= 48;
        }
        else //Down
        {
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.ygen -= 24;

            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 10);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
            temp.add(g);

            LevelLib.ygen -= 16;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

            LevelLib.ygen -= 8;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 10);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
            temp.add(g);
        }

        //Platform Two
        LevelLib.ygen -= 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 3, true));

        LevelLib.ygen += 24;
        //Top of Ladder, Platform Three
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 6, true));
        LevelLib.ygen += 24;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 48;

        //Platform Four
        LevelLib.ygen -= 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 11;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 14;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));

        //for the wizard here

        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.ygen += 8;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.ygen -= 49;

        //Platform Five
        LevelLib.ygen -= 1;
        LevelLib.xgen += HG;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 26;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 58;

        //Platform Six
        LevelLib.ygen -= 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 7, true));

        LevelLib.ygen += 28;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 44;

        //Platform Seven
        LevelLib.ygen -= 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.ygen += 18;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.ygen += 27;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 45;

        //Platform Eight
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.ygen += 18;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 27;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 45;

        //Platform Nine
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));

        //for the wizard here
        LevelLib.ygen += 18;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 2));
        LG.wizardLoc = null;
        LG.wizardLoc = new DirectionPointer(LevelLib.xgen, LevelLib.ygen, false, false, false);

        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));

        LevelLib.ygen += 16;

        //Platform Ten
        LevelLib.ygen += 11;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));

        //for the wizard here

        LevelLib.ygen -= 45;

        //Platform Eleven
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 18;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 27;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 45;

        //Platform Twelve
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 18;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 27;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 45;

        //Platform Thirteen
        LevelLib.ygen += 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 7, true));
        LevelLib.ygen += 28;

        //Platform Fourteen
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 44;
        LevelLib.ygen += 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 26;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 58;

        //Platform Fifteen
        LevelLib.ygen += 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 11;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 14;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        //for the wizard here

        LevelLib.ygen += 16;

        //Platform Sixteen
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 8;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 49;

        //End of this platform, on the low beginning bit again

        LevelLib.ygen += 1;
        LevelLib.xgen += HG;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 3, true));

        LevelLib.ygen += 24;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 6, true));
        LevelLib.ygen += 24;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 48;
        GenPiece g2;

        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        g2 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 10);
        g2.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g2);

        LevelLib.ygen += 8;
        g2 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
        temp.add(g2);

        LevelLib.ygen += 16;

        g2 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22);
        g2.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g2);

        LevelLib.ygen += 24;

        g2 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
        g2.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g2);

        return temp;
    }

    public static ArrayList<GenPiece> genWizardPlatformEight(float x, float y)
    {
        // Wizard arena of 19 columns: the floor steps down 1 per column from the entry to -6,
        // stays flat through the middle and climbs back to the start height. Each column has a
        // type-22 piece 12 to 16 above; the type-2 piece sits 16 above the floor at column 7,
        // ladders at columns 2, 9 and 16. Three homes are added besides the one at the wizard; the
        // only far exit is flagged up.
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8 : 8;

        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);

        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        //Platform One End

        //Platform Two
        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));
        LevelLib.ygen += 20;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 20;

        //Platform Two End

        //Platform Three
        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 12;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 12;

        //Platform Three End

        //Platform Four
        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 13;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 13;

        //Platform Four End

        //Platform Five
        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 15;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 15;

        //Platform Five End

        //Platform Six
        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 16;

        //Platform Six End

        //Platform Seven
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen += 16;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 2));

        LG.wizardLoc = null;
        LG.wizardLoc = new DirectionPointer(LevelLib.xgen, LevelLib.ygen, false, false, false);

        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen -= 16;

        //Platform Seven End

        //Platform Eight
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 16;

        //Platform Eight End

        //Platform Nine
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 4, true));

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 16;

        //Platform Nine End

        //Platform Ten
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen += 16;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen -= 16;

        //Platform Ten End

        //Platform Eleven
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 16;

        //Platform Eleven End

        //Platform Twelve
        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 15;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 15;

        //Platform Twelve End

        //Platform Thirteen
        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 14;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 14;

        //Platform Thirteen End

        //Platform Fourteen
        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 13;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 13;

        //Platform Fourteen End

        //Platform Fifteen
        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));
        LevelLib.ygen += 20;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 20;

        //Platform Fifteen End

        //Platform Sixteen
        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.xgen += HG;
        LevelLib.ygen += 1;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        return temp;

    }

    /**
     * Builds one type-57 piece spanning length grid steps: it is centred 4(length-1) from x in the
     * direction of travel, and its exit lies another 4(length-1) on, at the far end. Example with
     * left false, length 3 from x = 0: piece centred at 8, exit at 16.
     */
    public static ArrayList<GenPiece> genGroup(float x, float y, int length)
    {
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        LG.platformCount++;

        // With length 1 both offsets are 0, so the piece and its exit sit at x.
        if (LevelLib.left)
            LevelLib.xgen -= 4.0f * (length - 1);
        else
            LevelLib.xgen += 4.0f * (length - 1);

        // The width and the extra argument both scale with length; LG.platformCount is raised only
        // once, whatever the length.
        GenPiece p = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4 * length * 1.0f, .5f, 57, length);

        // The cursor stays at the centre; only the exit pointer is moved to the far end.
        if (LevelLib.left)
        {
            p.setExit(new DirectionPointer(LevelLib.xgen - 4.0f * (length - 1), LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        } else
        {
            p.setExit(new DirectionPointer(LevelLib.xgen + 4.0f * (length - 1), LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        }

        temp.add(p);

        return temp;
    }
}

package Level;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

/*
 * Level structure builders that place pieces around the shared generator position in LevelLib.
 */
public class StructureLib {

    public static LevelGenerator LG;

    public static ArrayList<GenPiece> genHallOne(float x, float y) {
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

        for(float i = 0; i <= n; i++)
        {
            LevelLib.ygen += HGH;
            LevelLib.xgen += HG;
            temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
            LevelLib.xgen += HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            temp.add(g);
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

    public static ArrayList<GenPiece> genBranchUniqueOne(float x, float y) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        GenPiece g, g1;

        float HG = LevelLib.left ? -8 : 8;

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

    public static ArrayList<GenPiece> genPuzzleLarge(float x, float y) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        GenPiece g, g1;

        float HG = LevelLib.left ? -8 : 8;

        int id = (int)(Math.random() * 100000) + 1;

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

        switch(MathUtils.random(0, 3)) {
            case 0:
                temp.addAll(puzzleVarOne(LevelLib.xgen, LevelLib.ygen, id));
                break;
            case 1:
                temp.addAll(puzzleVarTwo(LevelLib.xgen, LevelLib.ygen, id));
                break;
            case 3:
                temp.addAll(puzzleVarThree(LevelLib.xgen, LevelLib.ygen, id));
                break;
            default:
                temp.addAll(puzzleVarOne(LevelLib.xgen, LevelLib.ygen, id));
                break;
        }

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

        LevelLib.ygen -= 0.5f;

        return temp;
    }

    private static ArrayList<GenPiece> puzzleVarTwo(float x, float y, int id) {
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        temp.add(new GenPiece(LG, x + 8, y, 4, 0.5f, 41, id));
        temp.add(new GenPiece(LG, x - 8, y, 4, 0.5f, 41, id));
        temp.add(new GenPiece(LG, x, y + 8, 4, 0.5f, 41, id));
        temp.add(new GenPiece(LG, x, y - 8, 4, 0.5f, 22));

        LevelLib.ygen -= 0.5f;

        return temp;
    }

    private static ArrayList<GenPiece> puzzleVarThree(float x, float y, int id) {
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        temp.add(new GenPiece(LG, x + 8, y, 4, 0.5f, 64, (float)id));
        temp.add(new GenPiece(LG, x - 8, y, 4, 0.5f, 64, (float)id));
        temp.add(new GenPiece(LG, x, y + 8, 4, 0.5f, 64, (float)id));
        temp.add(new GenPiece(LG, x, y - 8, 4, 0.5f, 64, (float)id));

        LevelLib.ygen -= 0.5f;

        return temp;
    }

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

        LevelLib.xgen += HG;

        for(int i = 0; i < n; i++) {
            LevelLib.xgen += HG;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 20, 12f, up));
            up = !up;
            LevelLib.xgen += 2 * HG;
        }

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);

        LevelLib.xgen -= 8;

        LevelLib.genCount += 1;

        LevelLib.hazard = true;

        return temp;
    }

}

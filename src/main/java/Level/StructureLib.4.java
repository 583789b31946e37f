package Level;

import java.util.ArrayList;

public class StructureLib {
    public static LevelGenerator LG;

    public static ArrayList<GenPiece> genTunnel(float xmod, float ymod, int n) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<>();
        float HG = LevelLib.left ? -8.0f : 8.0f;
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

    public static ArrayList<GenPiece> genTurnGrass(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<>();
        GenPiece g;

        float HG = LevelLib.left ? -8.0f : 8.0f;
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

        LevelLib.genCount++;


        return temp;
    }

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

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, (Biome.check("desert") ? 14 : 5)));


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

    public static ArrayList<GenPiece> genTreasureThree(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        // two distinct link ids for the paired pieces
        int id = (int) (Math.random() * 100000) + 1;
        int idB = (int) (Math.random() * 100000) + 1;
        while (idB == id) {
            idB = (int) (Math.random() * 100000) + 1;
        }

        ArrayList<GenPiece> temp = new ArrayList<>();
        GenPiece g;

        float HG = LevelLib.left ? -8.0f : 8.0f;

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
}

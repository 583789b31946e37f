package Level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class StructureLib {

    public static LevelGenerator LG;

    public static void setLG(LevelGenerator l) {
        LG = l;
    }

    // Master list of structures
    public static ArrayList<String> structureList;

    // Settings for how common level pieces should be
    public static ArrayList<String> uncommon;
    public static ArrayList<String> common;
    public static ArrayList<String> rare;
    public static ArrayList<String> branch;
    public static ArrayList<String> corridor;
    public static HashMap<String, Boolean> unique;

    // Grabs the master list of structures and shuffles them
    public static ArrayList<String> getStructureList() {
        if(structureList == null) {
            structureList = new ArrayList<>();
            uncommon = new ArrayList<>();
            common = new ArrayList<>();
            rare = new ArrayList<>();
            branch = new ArrayList<>();
            corridor = new ArrayList<>();
            unique = new HashMap<>();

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
                        if (!unique.containsKey(w.getName())) {
                            unique.put(w.getName(), false);
                            rare.add(w.getName());
                        }
                        break;
                    default:
                        break;
                }

                if (w.isBranch()) {
                    branch.add(w.getName());
                } else {
                    corridor.add(w.getName());
                }
            }

            Collections.shuffle(structureList);
            return structureList;
        }
        return structureList;
    }

    public static ArrayList<GenPiece> genSpawnOne(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8.0f : 8.0f;

        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 22);
        temp.add(g);
        LevelLib.xgen += HG;

        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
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

        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;
    }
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
        LevelLib.ygen -= 1.5f;

        for(int i = 1; i <= 7; i++) {
            LevelLib.ygen += 4f;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2f, 2.0f, 15));
        }

        LevelLib.xgen += HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        LevelLib.ygen -= 24f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);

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

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 10);
        temp.add(g);
        LevelLib.ygen += 1f;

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
    public static ArrayList<GenPiece> genSpawnFour(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8.0f : 8.0f;

        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 22);
        temp.add(g);

        LevelLib.ygen -= 20f;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen += 20f;

        LevelLib.ygen += 14f;
        temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
        LevelLib.ygen -= 2f;

        LevelLib.xgen += HG;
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
        LevelLib.xgen += HG;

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

        LevelLib.ygen += 20f;
        LevelLib.ygen -= 1.5f;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
        temp.add(g);

        LevelLib.ygen -= 20f;
        LevelLib.ygen += 1.5f;


        LevelLib.ygen -= 24f;
        LevelLib.ygen -= 0.5f;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4.0f, 0.5f, 18);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
        temp.add(g);

        LevelLib.genCount++;
        LevelLib.hazard = false;
        return temp;
    }

    public static ArrayList<GenPiece> genSpawnFive(float x, float y) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8.0f : 8.0f;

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

        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));

        LevelLib.ygen += 20f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 18);
        temp.add(g);

        LevelLib.ygen -= 20f;
        LevelLib.xgen += HG;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 22);
        temp.add(g);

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
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);

        LevelLib.ygen += 12f;
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4f, 0.5f, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        LevelLib.hazard = false;
        return temp;
    }

}

package Level;

import java.util.ArrayList;

import static Level.LevelLib.*;

public class StructureLib {
    public static LevelGenerator LG;

    public static ArrayList<GenPiece> genSmallClimmable(float x, float y, int n){
        xgen = x;
        ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        GenPiece g;

        // horizontal step, mirrored when heading left
        float HG = (LevelLib.left) ? -8 : 8;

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

        for(float i = 0; i < 2*n+1; i++){

            if(i != (2*n+1)/2){

                if(Math.random() < .5){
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
                ygen += 2;
                temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 42, (float) id));
                ygen -= 2;
            }

            xgen += HG;
        }

        ygen -= 2;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 53, (float) id);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
        temp.add(g);

        genCount++;

        hazard = false;
        return temp;
    }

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

        for(int i = 1; i <= n; i++){
            ygen += 4;
            temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 46));
        }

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

        xgen += HG;

        temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 22));

        ygen += 9;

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

    public static ArrayList<GenPiece> genLauncherPuzzle(float xmod, float ymod){
        xgen = xmod;
        ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        GenPiece g;

        int id = (int)(Math.random()*100000)+1;

        boolean up = Math.random() < .5;

        float HG = (left) ? -8 : 8;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 53, (float) id);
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

        ygen -= 8.8f;

        temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 36, 1, left));
        xgen += HG;

        temp.add(genHazardlessGrass(xgen, ygen));
        xgen += HG;

        temp.add(genHazardlessGrass(xgen, ygen));

        ygen -= 8.8f;
        temp.add(genHazardlessGrass(xgen, ygen));
        xgen += HG;

        temp.add(genHazardlessGrass(xgen, ygen));
        xgen += HG;

        temp.add(genHazardlessGrass(xgen, ygen));

        xgen += HG/2;
        ygen += 4;

        temp.add(new GenPiece(LG, xgen, ygen, 4, .5f, 55, (left) ? -90 : 90, false));

        ygen -= 4;
        xgen -= HG/2;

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
        ygen += 10;

        g = new GenPiece(LG, xgen, ygen, 4, .5f, 22);
        g.setExit(new DirectionPointer(xgen, ygen, left, up, true));

        temp.add(g);

        xgen += HG;

        genCount++;

        hazard = true;
        return temp;
    }

    public static ArrayList<GenPiece> genChestStructureOne(float x, float y){
        xgen = x;
        ygen = y;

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
}

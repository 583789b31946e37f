package Level;

import static Level.LevelLib.hazard;
import static Level.LevelLib.left;
import static Level.LevelLib.up;
import static Level.LevelLib.xgen;
import static Level.LevelLib.ygen;

import java.util.ArrayList;


public class StructureLib {
	
	public static LevelGenerator LG;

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
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 63, (i < (n + 2)/2 ? (left ? 1f : -1f) : (left ? -1f : 1f)), 3f));
                xgen += HG;
                temp.add(new GenPiece(LG, xgen, ygen, 4f, .5f, 0));
            }

            if(i == n + 2) {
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

}

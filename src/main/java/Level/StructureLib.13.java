package Level;

import static Level.LevelLib.genCount;
import static Level.LevelLib.hazard;
import static Level.LevelLib.left;
import static Level.LevelLib.up;
import static Level.LevelLib.xgen;
import static Level.LevelLib.ygen;

import java.util.ArrayList;

// Builders that lay out spike traps, spike ball chains, lantern sets and lava pit sections,
// each returning its pieces as a list.
public class StructureLib {
    public static LevelGenerator LG;

    public static ArrayList<GenPiece> genSpikeMovingPlatformTrap(float xmod, float ymod, int n){
        xgen = xmod;
        ygen = ymod;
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
            ygen += (8*i);
            temp.add(new GenPiece(LG, xgen, ygen,4f,.5f, 56));
            ygen -= (8*i);
            xgen += HG;
        }
        ygen += (6*(n+1));
        g1 = new GenPiece(LG, xgen, ygen,4f,.5f, 22);
        g1.setExit(new DirectionPointer(xgen, ygen, left, true, true));
        temp.add(g1);
        xgen += HG;
        genCount++;
        hazard = false;
        return temp;
    }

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
}

package Level;

import java.util.ArrayList;

public class StructureLib {

    public static LevelGenerator LG;


    public static ArrayList<GenPiece> genJump(float xmod, float ymod, int n) {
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
            temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
            LevelLib.xgen += HG;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // adds top level platform
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
            temp.add(g);
            LevelLib.ygen += 6f;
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
            if (Math.random() < .5) {
                LevelLib.left = false;
            }
            if (LevelLib.left) {
                LevelLib.xgen -= 8;
            } else {
                LevelLib.xgen += 24;
            }
        } else {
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
            for(int i = 1; i < n; i++) {
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0));
                LevelLib.xgen += HG;
                temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen,0));
                LevelLib.ygen -= 1;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 10));
                if(i != n - 1) {
                    LevelLib.ygen -= 16;
                }
                LevelLib.xgen += HG;
            }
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



    public static ArrayList<GenPiece> genBouncyStraight(float x, float y, int n) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8: 8;
        for(float j = 0; j < n; j++) {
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
            LevelLib.xgen += HG/2;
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


    public static ArrayList<GenPiece> genRotatingLauncher(float xmod, float ymod) {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left ? -8: 8;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22); // piece at the base.
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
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
            for(int i = 1; i <= n; i++) {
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

            LevelLib.ygen -= 2f;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0); // MIDDLE BELOW ROPE
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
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
    
}

package Level;

import java.util.ArrayList;

// Builds generated level structures such as fire tunnels, fireball pits, jumps and quicksand pits.
public class StructureLib {
    public static LevelGenerator LG;

    //structures
    public static ArrayList<GenPiece> genFireTunnel(float xmod, float ymod, int n) {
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

}

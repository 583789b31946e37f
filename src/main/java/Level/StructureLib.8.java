package Level;

import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

public class StructureLib {

  public static LevelGenerator LG;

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
        LevelLib.xgen += HG/2;
      }
      if (i > 1 && i < n + 2) {
        if (Amygdala.Hardcore) {
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 52, (float)(Math.random()*360), true));
        }
        else {
          temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 16, i * 0.2F));
        }
      }
      if (i == n + 2) {
        LevelLib.xgen += HG/2;
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 4);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);
      }
      LevelLib.xgen += 8;
    }
    LevelLib.hazard = true;
    return temp;
  }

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
    if (LevelLib.up) LevelLib.ygen += 8;
    else LevelLib.ygen -= 4;
    for (int i = 0; i < n; i++) {
      LevelLib.ygen += 10;
      temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 32));
      LevelLib.ygen -= 10;
      temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 33, 8, dir));
      LevelLib.ygen -= 10;
      temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5F, 32));
      LevelLib.ygen += 10;
      LevelLib.xgen += HG;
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
        LevelLib.ygen -=1 ;
      }
      LevelLib.xgen += HG;
    }
    LevelLib.hazard = true;
    return temp;
  }
  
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
        temp.add(genSpikeUnderGrass(LevelLib.xgen, LevelLib.ygen, 2));
        LevelLib.xgen -= HG*2;
        LevelLib.ygen += 6;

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
}

package Level;

import java.util.ArrayList;

public class StructureLib
{
    public static LevelGenerator LG;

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
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,49, true, false);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g);
        LevelLib.xgen+= HG;
        LevelLib.genCount++;
        LevelLib.hazard = true;
        return temp;

    }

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
                    LevelLib.ygen+= 21.6;
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,37));
                    LevelLib.xgen+= 16;
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f,37));
                    LevelLib.ygen-= 21.6f;
                    LevelLib.xgen+= HG;
                    
                }
                if(i == 3)
                {
                    temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen, (LevelLib.left) ? -45:45));
                    
                
                }
            }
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
        LevelLib.boundMod = 0.5f;
        return temp;
        
    }
}

package Level;

import java.util.ArrayList;

public class StructureLib
{
    public static LevelGenerator LG;

    public static ArrayList<GenPiece> genBouncySpikes(float xmod,float ymod,int n)
    {
        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left? -8f:8f;

        GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
        g.setUsed(true);
        temp.add(g);
        
        LevelLib.xgen+=HG;
        LevelLib.ygen-=2f;

        for(int i = 0;i<5;i++)
        {
            temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0));
            LevelLib.ygen-=1f;
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,10));
            LevelLib.ygen+=1f;
            LevelLib.xgen+=HG;
        }

        LevelLib.xgen-=HG*3;
        LevelLib.ygen+=10f;

        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,20,20f));
        LevelLib.xgen-=HG*2;
        LevelLib.ygen+=2f;

        for(int i = 0;i<5;i++)
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,32,0));
            LevelLib.xgen+=HG;
        }

        LevelLib.ygen-=10f;

        g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
        temp.add(g);

        LevelLib.xgen+=HG;
        LevelLib.genCount++;
        LevelLib.hazard = false;

        return temp;
    }

    public static ArrayList<GenPiece> genBranchUniqueTwo(float x, float y)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        
        float HG = LevelLib.left? -8f:8f;
        GenPiece g;

        if(LevelLib.up)
        {
            GenPiece g1 = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22);
            g1.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            g1.setUsed(true);

            temp.add(g1);

            LevelLib.ygen+=34f;

            g1 = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22);
            g1.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,true,true));
    
            temp.add(g1);
            LevelLib.ygen-=34f;
        }
        else
        {
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            g.setUsed(true);

            temp.add(g);
            LevelLib.ygen-=34f;
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,false,true));

            
            temp.add(g);
        }
        
        //add air platforms

        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));

        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 4, true));
        
        
        LevelLib.ygen+=33f;

        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));

        LevelLib.ygen-=33f;

        LevelLib.xgen+=HG;
        LevelLib.ygen-=2.25f;
        
        if(Biome.check("desert"))
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,6));
        }
        else if(Biome.check("fallout"))
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,59));
        }
        else
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,5));
        }

        LevelLib.ygen+=2.25f;
        LevelLib.ygen+=14f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));
        LevelLib.ygen+=18f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));
        LevelLib.ygen-=32f;

        LevelLib.xgen+=HG;
        LevelLib.ygen-=2.25f;

        if(Biome.check("desert"))
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,6));
        }
        else if(Biome.check("fallout"))
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,59));
        }
        else
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,5));
        }
        
        LevelLib.ygen+=2.25f;
        LevelLib.ygen+=7f;
        
        if(Math.random()<0.5)temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,11));
        
        
        LevelLib.ygen+=7f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));

        
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));

        LevelLib.ygen-=14f;

        LevelLib.xgen+=HG;
        LevelLib.ygen-=2.25f;
        
        if(Biome.check("desert"))
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,6));
        }
        else if(Biome.check("fallout"))
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,59));
        }
        else
        {
            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,5));
        }

        LevelLib.ygen+=2.25f;
        LevelLib.ygen+=14f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));
        LevelLib.ygen+=18f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));
        LevelLib.ygen-=32f;

        LevelLib.xgen+=HG;
        
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 4, true));
        LevelLib.ygen+=33f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22));
        LevelLib.ygen-=33f;

        LevelLib.xgen+=HG;

        g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
        temp.add(g);
        LevelLib.ygen+=34f;
        g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,22);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
        temp.add(g);

        return temp;
    }

    public static ArrayList<GenPiece> genPitJump(float x, float y, int n, int type)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left? -8f:8f;

        if(type == 0)
        {
            type = 4;
        }
        else if(type == 1)
        {
            type = 16;
        }
        else
        {
            type = 4;
        }

        //0 = default
        //1 = desert
        //2 = fallout
        int biome = 0;

        if(Biome.check("desert"))
        {
            biome = 1;
        }
        if(Biome.check("fallout"))
        {
            biome = 2;
        }

        GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
        g.setUsed(true);

        temp.add(g);
        
        
        LevelLib.ygen-=2.25f;
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        LevelLib.ygen+=8.25f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4));
        LevelLib.ygen-=8.25f;
        
        //bottom bridge

        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        
        LevelLib.ygen+=12.25f;

        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,type));
        LevelLib.ygen-=12.25f;
        
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        
        LevelLib.ygen+=12.25f;

        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,type));
        
        LevelLib.ygen-=12.25f;
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));
        
        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));

        LevelLib.ygen+=8.25f;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4));
        LevelLib.ygen-=8.25f;

        LevelLib.xgen+=HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,biome==0?5:biome==1?6:59));

        LevelLib.xgen+=HG;
        LevelLib.ygen+=2.25f;

        g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));

        temp.add(g);
        LevelLib.hazard = true;

        return temp;
    }

    public static ArrayList<GenPiece> genFirePit(float x,float y,int n)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        if(LevelLib.left)
        {
            for(float i = 1;i<=n+2;i++)
            {
                if(i==1)
                {
                    GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
                    g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                    g.setUsed(true);
                    temp.add(g);
                    LevelLib.ygen-=1f;
                }

                if(i>1&&i<n+2)
                {
                    temp.add(new GenPiece(LG,LevelLib.xgen, LevelLib.ygen,4f,0.5f,12,i*0.5f));
                }
                if(i==n+2)
                {
                    LevelLib.ygen+=1f;
                    GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
                    g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                    temp.add(g);
                }

                LevelLib.xgen-=8f;
            }
        }
        else
        {
            for(float i = 1;i<=n+2;i++)
            {
                if(i==1)
                {
                    GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
                    g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                    g.setUsed(true);
                    temp.add(g);
                    LevelLib.ygen-=1f;
                }

                if(i>1&&i<n+2)
                {
                    temp.add(new GenPiece(LG,LevelLib.xgen, LevelLib.ygen,4f,0.5f,12,i*0.5f));
                }
                if(i==n+2)
                {
                    LevelLib.ygen+=1f;
                    GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
                    g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                    temp.add(g);
                }

                LevelLib.xgen+=8f;
            }
        }
        LevelLib.hazard = true;

        return temp;
    }

    public static ArrayList<GenPiece> genSideFirePit(float x,float y)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left? -8f:8f;
        GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,26,LevelLib.left?90f:-90f);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
        g.setUsed(true);
        temp.add(g);

        LevelLib.ygen-=1f;
        LevelLib.xgen+=HG;
        temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
        LevelLib.xgen+=HG;
        temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
        LevelLib.xgen+=HG;
        temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
        LevelLib.xgen+=HG;
        LevelLib.ygen+=1f;

        g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,26,LevelLib.left?-90f:90f);
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
        temp.add(g);
        LevelLib.hazard = false;


        return temp;
    }

    //zig-zag shaft of side fire pieces, going up or down
    public static ArrayList<GenPiece> genFireJump(float xmod,float ymod,int n)
    {
        LevelLib.xgen=xmod;
        LevelLib.ygen=ymod;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        float HG = LevelLib.left? -8f:8f;

        if(LevelLib.up)
        {
            GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            g.setUsed(true);
            temp.add(g);
    
            LevelLib.xgen += HG;
    
            temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
            
            LevelLib.xgen+=HG;
    
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
            temp.add(g);
            
            LevelLib.ygen+=6f;
            for(float i = 0;i<n;i++)
            {
                g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,26,LevelLib.left?-90f:90f);
                g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                temp.add(g);
                LevelLib.xgen -= HG*2;
                LevelLib.ygen+=6f;
                g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,26,LevelLib.left?90f:-90f);
                g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,LevelLib.up,true));
                temp.add(g);
                LevelLib.xgen += HG*2;
                LevelLib.ygen+=6f;
            }
    
            LevelLib.ygen+=2f;
            LevelLib.xgen-=HG*2;
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            temp.add(g);
            LevelLib.xgen += HG*2;
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,LevelLib.up,true));
            temp.add(g);
            if(Math.random()<0.5)LevelLib.left=false;
            if(LevelLib.left)LevelLib.xgen-=8f;
            else LevelLib.xgen+=24f;
        }

        else
        {
            GenPiece g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            g.setUsed(true);
            temp.add(g);
    
            LevelLib.xgen += HG*2;
    
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,LevelLib.up,true));
            temp.add(g);
            
            LevelLib.ygen-=6f;
            for(float i = 0;i<n;i++)
            {
                g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,26,LevelLib.left?-90f:90f);
                g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                temp.add(g);
                LevelLib.xgen -= HG*2;
                LevelLib.ygen-=6f;
                g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,26,LevelLib.left?90f:-90f);
                g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,LevelLib.up,true));
                temp.add(g);
                LevelLib.xgen += HG*2;
                LevelLib.ygen-=6f;
            }
    
            LevelLib.ygen-=2f;
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
            temp.add(g);
            LevelLib.xgen-=HG;
            temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
            
            LevelLib.xgen-=HG;
    
            g = new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4f,0.5f,4);
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,false,true));
            temp.add(g);
        }

        LevelLib.genCount++;
        LevelLib.hazard = false;

        return temp;
    }

}

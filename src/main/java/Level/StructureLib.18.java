package Level;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class StructureLib
{
    public static LevelGenerator LG;

    public static ArrayList<GenPiece> genWizardPlatformFive(float x, float y)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8 : 8;

        // section 3 spans seven steps, sections 2 and 4 one step, the others three
        for(int i = 1; i <= 5; i++)
            for(int j = 1; j <= ((i == 3) ? 7 : ((i==2) ? 1 : ((i==4) ? 1 : 3))); j++)
            {
                if(i == 1)
                {
                    // ground
                    if(j == 1)
                    {
                        GenPiece g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                        g.setUsed(true);
                        temp.add(g);
                    }

                    if(j == 2)
                    {
                        LevelLib.ygen += 6;
                        temp.add((new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3)));
                        LevelLib.ygen -= 12;
                        temp.add((new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22)));
                        LevelLib.ygen += 6;
                    }

                    if(j == 3)
                    {
                        LevelLib.ygen += 12;
                        temp.add((new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3)));
                        LevelLib.ygen -= 24;
                        temp.add((new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22)));
                        LevelLib.ygen += 12;
                    }

                }
                else if(i == 2 || i == 4)
                {
                    // floor pieces with a column of small cubes above them

                    if(j == 1)
                    {
                        LevelLib.ygen -= 18;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));

                        LevelLib.ygen -= 5;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LevelLib.ygen += 5;

                        LevelLib.ygen += 1.5f;
                        for(int k = 1; k <= 9; k++)
                        {
                            temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,2,2,15));
                            LevelLib.ygen += 4;
                        }
                        LevelLib.ygen -= 1.5f;

                        LevelLib.ygen -= 36;

                        LevelLib.ygen += 36;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3));

                        LevelLib.ygen -= 18;
                    }



                }
                else if( i== 3)
                {


                    if(j == 1 || j == 7)
                    {
                        LevelLib.ygen += 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3));
                        LevelLib.ygen -= 48;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LevelLib.ygen += 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));

                    }

                    if(j == 2 || j == 3 || j == 5 || j == 6)
                    {
                        LevelLib.ygen += 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3));
                        LevelLib.ygen -= 48;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LevelLib.ygen += 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3));
                    }

                    if(j == 4)
                    {
                        LevelLib.ygen += 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
                        LevelLib.ygen -= 48;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,2));
                        // sets wizard loc to this piece
                        LG.wizardLoc = null;
                        LG.wizardLoc = new DirectionPointer(LevelLib.xgen,LevelLib.ygen,false,false,false);
                        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
                        LevelLib.ygen += 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
                    }

                }
                else if(i== 5)
                {
                    if(j == 1)
                    {
                        LevelLib.ygen += 12;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3));
                        LevelLib.ygen -= 24;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LevelLib.ygen += 12;
                    }
                    if(j == 2)
                    {
                        LevelLib.ygen += 6;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,3));
                        LevelLib.ygen -= 12;
                        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        LevelLib.ygen += 6;
                    }
                    if(j == 3)
                    {
                        GenPiece g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
                        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
                        temp.add(g);
                    }

                }
                LevelLib.xgen += HG;
            }
        return temp;


    }

    public static ArrayList<GenPiece> genWizardPlatformSix(float x, float y)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8 : 8;

        GenPiece g;

        // entry column with a launcher at the lower end
        if(LevelLib.up)
        {
            g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,10));
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.ygen += 1;
            temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0));
            LevelLib.ygen -= 1;
            LevelLib.ygen += 32;
            g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,true,true));
            temp.add(g);
            LevelLib.ygen -= 32;
        }
        else
        {
            g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.ygen -= 32;
            g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,10));
            g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,false,true));
            temp.add(g);
            LevelLib.ygen += 1;
            temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0));
            LevelLib.ygen -= 1;
        }

        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,55,LevelLib.left ? 23 : -23,false));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 32;

        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 16;

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 8, true));

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 32;

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 17;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 15;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen -= 32;

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 17;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,2));
        // sets wizard loc to this piece
        LG.wizardLoc = null;
        LG.wizardLoc = new DirectionPointer(LevelLib.xgen,LevelLib.ygen,false,false,false);
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));

        LevelLib.ygen += 15;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 32;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 17;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 15;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen -= 32;

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 32;

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 8, true));

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 16;

        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,55,LevelLib.left ? -23 : 23,false));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        LevelLib.ygen -= 32;

        // exit column with a launcher at the lower end
        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,10));
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
        temp.add(g);
        LevelLib.ygen += 1;
        temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0));
        LevelLib.ygen -= 1;
        LevelLib.ygen += 32;
        g = (new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4,0.5f,22));
        g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
        temp.add(g);

        return temp;
    }


}

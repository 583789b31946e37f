package Level;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class StructureLib {

    public static LevelGenerator LG;

    public static ArrayList<GenPiece> genWizardPlatformSeven(float x, float y)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8 : 8;

        GenPiece g;
        GenPiece g1;

        //Platform One
        if (LevelLib.up)
        {
            g1 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 10);
            g1.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g1.setUsed(true);
            temp.add(g1);
            LevelLib.ygen += 8;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
            LevelLib.ygen += 16;

            g1 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
            g1.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
            temp.add(g1);

            LevelLib.ygen += 24;

            g1 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
            g1.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
            temp.add(g1);
            LevelLib.ygen -= 48;
        }
        else //Down
        {
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
            g.setUsed(true);
            temp.add(g);
            LevelLib.ygen -= 24;

            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 10);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
            temp.add(g);

            LevelLib.ygen -= 16;
            temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

            LevelLib.ygen -= 8;
            g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 10);
            g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
            temp.add(g);
        }

        //Platform Two
        LevelLib.ygen -= 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 3, true));

        LevelLib.ygen += 24;
        //Top of Ladder, Platform Three
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 6, true));
        LevelLib.ygen += 24;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 48;

        //Platform Four
        LevelLib.ygen -= 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 11;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 14;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));

        //for the wizard here

        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.ygen += 8;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.ygen -= 49;

        //Platform Five
        LevelLib.ygen -= 1;
        LevelLib.xgen += HG;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 26;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 58;

        //Platform Six
        LevelLib.ygen -= 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 7, true));

        LevelLib.ygen += 28;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 44;

        //Platform Seven
        LevelLib.ygen -= 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.ygen += 18;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.ygen += 27;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 45;

        //Platform Eight
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.ygen += 18;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 27;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 45;

        //Platform Nine
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));

        //for the wizard here
        LevelLib.ygen += 18;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 2));
        LG.wizardLoc = null;
        LG.wizardLoc = new DirectionPointer(LevelLib.xgen, LevelLib.ygen, false, false, false);

        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));

        LevelLib.ygen += 16;

        //Platform Ten
        LevelLib.ygen += 11;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));

        //for the wizard here

        LevelLib.ygen -= 45;

        //Platform Eleven
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 18;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 27;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 45;

        //Platform Twelve
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 18;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 27;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 45;

        //Platform Thirteen
        LevelLib.ygen += 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 7, true));
        LevelLib.ygen += 28;

        //Platform Fourteen
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 44;
        LevelLib.ygen += 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 26;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 58;

        //Platform Fifteen
        LevelLib.ygen += 1;
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 11;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 14;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        //for the wizard here

        LevelLib.ygen += 16;

        //Platform Sixteen
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 8;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 49;

        //End of this platform, on the low beginning bit again

        LevelLib.ygen += 1;
        LevelLib.xgen += HG;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 3, true));

        LevelLib.ygen += 24;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 6, true));
        LevelLib.ygen += 24;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 48;
        GenPiece g2;

        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        g2 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 10);
        g2.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g2);

        LevelLib.ygen += 8;
        g2 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
        temp.add(g2);

        LevelLib.ygen += 16;

        g2 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22);
        g2.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        temp.add(g2);

        LevelLib.ygen += 24;

        g2 = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
        g2.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g2);

        return temp;
    }

    public static ArrayList<GenPiece> genWizardPlatformEight(float x, float y)
    {
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

        float HG = LevelLib.left ? -8 : 8;

        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);

        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        //Platform One End

        //Platform Two
        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));
        LevelLib.ygen += 20;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 20;

        //Platform Two End

        //Platform Three
        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 12;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 12;

        //Platform Three End

        //Platform Four
        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 13;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 13;

        //Platform Four End

        //Platform Five
        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 15;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 15;

        //Platform Five End

        //Platform Six
        LevelLib.xgen += HG;
        LevelLib.ygen -= 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 16;

        //Platform Six End

        //Platform Seven
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen += 16;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 2));

        LG.wizardLoc = null;
        LG.wizardLoc = new DirectionPointer(LevelLib.xgen, LevelLib.ygen, false, false, false);

        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen -= 16;

        //Platform Seven End

        //Platform Eight
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 16;

        //Platform Eight End

        //Platform Nine
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 4, true));

        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 16;

        //Platform Nine End

        //Platform Ten
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen += 16;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LG.wizHomes.add(new Vector2(LevelLib.xgen,LevelLib.ygen + 3));
        LevelLib.ygen -= 16;

        //Platform Ten End

        //Platform Eleven
        LevelLib.xgen += HG;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 16;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 16;

        //Platform Eleven End

        //Platform Twelve
        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 15;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 15;

        //Platform Twelve End

        //Platform Thirteen
        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 14;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 14;

        //Platform Thirteen End

        //Platform Fourteen
        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen += 13;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 13;

        //Platform Fourteen End

        //Platform Fifteen
        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 5, true));
        LevelLib.ygen += 20;

        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));
        LevelLib.ygen -= 20;

        //Platform Fifteen End

        //Platform Sixteen
        LevelLib.xgen += HG;
        LevelLib.ygen += 1;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22));

        LevelLib.xgen += HG;
        LevelLib.ygen += 1;

        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4,.5f, 22);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        return temp;

    }

    public static ArrayList<GenPiece> genGroup(float x, float y, int length)
    {
        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        LevelLib.xgen = x;
        LevelLib.ygen = y;
        LG.platformCount++;

        if (LevelLib.left)
            LevelLib.xgen -= 4.0f * (length - 1);
        else
            LevelLib.xgen += 4.0f * (length - 1);

        GenPiece p = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4 * length * 1.0f, .5f, 57, length);

        if (LevelLib.left)
        {
            p.setExit(new DirectionPointer(LevelLib.xgen - 4.0f * (length - 1), LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        } else
        {
            p.setExit(new DirectionPointer(LevelLib.xgen + 4.0f * (length - 1), LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        }

        temp.add(p);

        return temp;
    }
}

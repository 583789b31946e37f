package Level;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class StructureLib {

    public static LevelGenerator LG;

    public static ArrayList<GenPiece> genXGrass(float xmod, float ymod) {

        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        // Left or not
        float HG = LevelLib.left ? -8 : 8;
        // Highest or lowest
        float HGH = LevelLib.up ? 1 : -1;

        // 1st Level
        GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
        g.setUsed(true);
        temp.add(g);
        LevelLib.ygen += 14 * HGH;

        // 2nd Level
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
        temp.add(g);

        LevelLib.xgen += HG;
        // TRANSITION
        LevelLib.ygen -= 7 * HGH;
        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18));
        LevelLib.xgen += HG;
        LevelLib.ygen -= 7 * HGH;

        // 3rd Level
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
        temp.add(g);

        LevelLib.ygen += 14 * HGH;
        // 4th Level
        g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
        g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
        temp.add(g);

        LevelLib.genCount++;

        return temp;
    }

    /**
     * This irregular staircase will be made of grass, unlike the regular ones.
     */
    public static ArrayList<GenPiece> genLstairGrass(float xmod, float ymod, int n, boolean left, int k, int exit) {

        LevelLib.xgen = xmod;
        LevelLib.ygen = ymod;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        if (k < 1)
            k = 1;

        float HG = LevelLib.left ? -8 : 8;

        for (float i = 1; i <= n; i++) {

            if (i == 1 && (exit == 1 || exit == 3)) {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);
            } else if (i == 1 && exit == 4) {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !left, LevelLib.up, true));
                temp.add(g);
            } else if (i == n && (exit == 2 || exit == 3)) {
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, left, LevelLib.up, true));
                temp.add(g);
            } else {
                temp.add(StructureLib.genGrass(LevelLib.xgen, LevelLib.ygen));
            }

            if (i != n) {
                LevelLib.xgen -= 8;
                LevelLib.ygen -= 2 * k;
            } else {
                LevelLib.xgen -= 8;
            }

        }

        return temp;
    }

    public static ArrayList<GenPiece> genWizardPlatformTwo(float x, float y) {
        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        // Left or not
        float HG = LevelLib.left ? -8 : 8;

        for (float i = 1; i <= 11; i++) {

            if (i == 1) {

                // First piece in the loop
                // Starting platform with up pointer
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);
                LevelLib.ygen -= 4;

                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 10));
                LevelLib.ygen += 2;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 23, LevelLib.left ? 35.0f : -35.0f));
                LevelLib.ygen -= 2;
                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen -= 2;
                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 5, 22.0f));
                LevelLib.ygen += 2;

            }
            // i = 2 - 5
            if (i > 1 && i < 6) {

                // Down and up
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen += 16;
                if (i == 2) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                    LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));
                } else {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                }
                LevelLib.ygen += 16;
                if (i == 2) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                    LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));
                } else {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                }
                LevelLib.ygen -= 32;

            } else if (i == 6){// Wizard
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 2));
                LG.wizardLoc = null;
                LG.wizardLoc = new DirectionPointer(LevelLib.xgen, LevelLib.ygen, false, false, false);
                LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));

                LevelLib.ygen += 16;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 10));
                LevelLib.ygen += 1;
                temp.add(StructureLib.genLauncherPlatform(LevelLib.xgen, LevelLib.ygen, 0.0f));
                LevelLib.ygen -= 1;

                LevelLib.ygen -= 16;

            } else if (i > 6 && i < 11) {

                // Down and up
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen += 16;

                if (i == 10) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                    LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));
                } else {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                }
                LevelLib.ygen += 16;
                if (i == 10) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                    LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));
                } else {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                }
                LevelLib.ygen -= 32;

            }

            // i = 11
            if (i == 11) {

                // Up and down
                LevelLib.ygen -= 2;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 5, 3.0f));
                LevelLib.ygen += 2;

                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 10));
                LevelLib.ygen += 2;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 23, LevelLib.left ? -35.0f : 35.0f));
                LevelLib.ygen -= 2;
                LevelLib.xgen += HG;

                LevelLib.ygen += 4;
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
            }

            // New x position
            LevelLib.xgen += HG;
        }

        return temp;
    }

    public static ArrayList<GenPiece> genWizardOpenPlatform(float x, float y) {

        LevelLib.xgen = x;
        LevelLib.ygen = y;

        ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
        // Left or not
        float HG = LevelLib.left ? -8 : 8;

        for (float i = 1; i <= 11; i++) {

            if (i == 1) {

                // First piece in the loop
                // Starting platform with up pointer
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                g.setUsed(true);
                temp.add(g);

                // UPWARDS PART OF THE WIZ PLATFORM
                LevelLib.ygen += 24;
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
                temp.add(g);
                LevelLib.ygen += 12;
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
                temp.add(g);
                // FINISHED UPWARDS PART
                LevelLib.ygen -= 36;
                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));

                // STAIR ////////////////////////
                LevelLib.ygen += 2;
                for (int j = 1; j <= 6; j++) {
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 15));
                    if (j != 6) {
                        LevelLib.ygen += 4;
                    } else {
                        // SPACE BETWEEN STAIRCASE AND PLATFORM
                        LevelLib.ygen += 12;
                        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                        LevelLib.ygen -= 12;
                    }
                }
                LevelLib.ygen -= 22;

                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));

                for (int k = 1; k <= 3; k++) {
                    LevelLib.ygen += 8;
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                }

                LevelLib.ygen -= 24;
                LevelLib.ygen -= 2;
            }
            // i = 2 - 5
            if (i > 1 && i < 6) {

                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen += 18;
                if (i == 3) {
                    // Mirrors the home at i = 9 on the other side
                    LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));
                }

                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen -= 18;

            } else if (i == 6) {// Wizard
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 2));
                LG.wizardLoc = null;
                LG.wizardLoc = new DirectionPointer(LevelLib.xgen, LevelLib.ygen, false, false, false);
                LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));


            } else if (i > 6 && i < 11) {

                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen += 18;

                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));

                if (i == 9) {
                    // Mirrors the home at i = 3 on the other side
                    LG.wizHomes.add(new Vector2(LevelLib.xgen, LevelLib.ygen + 4));
                }

                LevelLib.ygen -= 18;

            }

            // i = 11
            if (i == 11) {

                // STAIR ////////////////////////
                LevelLib.ygen += 2;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));

                for (int k = 1; k <= 3; k++) {
                    LevelLib.ygen += 8;
                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                }

                LevelLib.ygen -= 24;

                LevelLib.xgen += HG;
                temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                LevelLib.ygen += 2;

                for (int j = 1; j <= 6; j++) {

                    temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 15));

                    if (j != 6) {
                        LevelLib.ygen += 4;
                    } else {
                        // SPACE BETWEEN STAIRCASE AND PLATFORM
                        LevelLib.ygen += 12;
                        temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
                        LevelLib.ygen -= 12;
                    }

                }

                LevelLib.ygen -= 22;

                // EXIT POINTER
                LevelLib.xgen += HG;
                GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
                temp.add(g);

                // UPWARDS PART OF THE WIZ PLATFORM
                LevelLib.ygen += 24;
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
                temp.add(g);
                LevelLib.ygen += 12;
                g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22);
                g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
                temp.add(g);
                // FINISHED UPWARDS PART
                LevelLib.ygen -= 36;

            }

            // New x position
            LevelLib.xgen += HG;
        }

        return temp;
    }
}

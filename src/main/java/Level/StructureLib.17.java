package Level;
import static Level.LevelLib.left;
import static Level.LevelLib.up;
import static Level.LevelLib.xgen;
import static Level.LevelLib.ygen;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class StructureLib
{
	public static LevelGenerator LG;
	public static ArrayList<GenPiece> genWizardPlatformThree(float x, float y)
	{
		xgen = x;
		ygen = y;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		// horizontal step between columns, mirrored when generating leftwards
		float HG = (left? -8 : 8);
		for (float i = 1; i <= 7; i++)
		{
			if (i == 1)
			{
				GenPiece g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
				g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
				g.setUsed(true);
				temp.add(g);
				ygen += 16;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				ygen -= 16;
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				ygen += 16;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				ygen -= 20;
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				ygen += 20;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				LG.wizHomes.add(new Vector2(xgen, ygen + 3));
				ygen -= 24;
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				ygen += 24;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				ygen -= 28;
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				ygen += 12;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				ygen += 16;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				ygen -= 32;
				xgen += HG;
			}
			if (i == 2 || i == 6) {
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen += 16;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				LG.wizHomes.add(new Vector2(xgen, ygen + 3));
				ygen += 2;
				for (int j = 1; j <= 5; j++) {
					temp.add(new GenPiece(LG, xgen, ygen, 2, 2, 15));
					ygen += 4;
				}
				ygen -= 22;
				ygen -= 16;
				xgen += HG;
			}
			if (i == 3 || i == 5) {
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen += 16;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen -= 16;
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen += 16;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen -= 16;
				xgen += HG;
			}
			
			if (i == 4) {
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 2));
				LG.wizardLoc = null;
				LG.wizardLoc = new DirectionPointer(xgen, ygen, false, false, false);
				LG.wizHomes.add(new Vector2(xgen, ygen + 3));
				LG.wizHomes.add(new Vector2(xgen, ygen + 3));
				ygen += 2;
				for (int j = 1; j <= 5; j++) {
					temp.add(new GenPiece(LG, xgen, ygen, 2, 2, 15));
					ygen += 4;
				}
				ygen -= 22;
				xgen += HG;

			}
			if (i == 7) {
				ygen += 4;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen += 12;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				ygen += 16;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen -= 24;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				xgen += HG;
				ygen += 4;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				ygen += 20;
				temp.add(new GenPiece(LG, xgen,ygen, 4, 0.5f, 22));
				LG.wizHomes.add(new Vector2(xgen, ygen + 3));
				xgen += HG;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
				ygen -= 16;
				temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
				xgen += HG;
				GenPiece g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
				g.setExit(new DirectionPointer(xgen, ygen, left, false, true));
				temp.add(g);
				ygen += 16;
				g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
				g.setExit(new DirectionPointer(xgen, ygen, left, true, true));
				temp.add(g);
			}
		}
		return temp;
	}
	public static ArrayList<GenPiece> genWizardPlatformFour(float x, float y)
	{
		xgen = x;
		ygen = y;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = (left ? -8 : 8);

		for (int i = 1; i <= 5; i++)
		{
			for (int j = 1; j <= 3; j++) {
				if (i == 1) {
					if (j == 1)
					{
						GenPiece g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
						g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
						g.setUsed(true);
						temp.add(g);
						ygen += 16;
						g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
						g.setExit(new DirectionPointer(xgen, ygen, !left, up, true));
						temp.add(g);
						ygen += 16;
						g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
						g.setExit(new DirectionPointer(xgen, ygen, !left, true, true));
						temp.add(g);
						ygen -= 32;
					}
					if (j == 2) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						temp.addAll(genLadder(xgen, ygen, 8, true));
						ygen += 32;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 32;

					}
					if (j == 3) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 16;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 16;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						LG.wizHomes.add(new Vector2(xgen, ygen + 3));
						ygen -= 32;

					}
				} else if (i == 2) {
					if (j == 1) {
						ygen -= 2;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 18;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 16;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 34;

					}
					if (j == 2) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 18;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						LG.wizHomes.add(new Vector2(xgen, ygen + 3));
						ygen += 16;					
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 8;						
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 42;
					}
					if (j == 3) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 18;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						temp.addAll(genLadder(xgen, ygen, 6, true));
						ygen += 24;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 24;
						ygen -= 18;
					}
				} else if (i == 3) {
					if (j == 1||j == 3) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 42;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 42;
					}
					if (j == 2) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 2));
						LG.wizardLoc = null;
						LG.wizardLoc = new DirectionPointer(xgen, ygen, false, false, false);
						LG.wizHomes.add(new Vector2(xgen, ygen + 3));
						ygen += 42;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						LG.wizHomes.add(new Vector2(xgen, ygen + 3));
						ygen -= 42;
					}
				} else if (i == 4) {
					if (j == 1) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 18;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						temp.addAll(genLadder(xgen, ygen, 6, true));
						ygen += 24;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 24;
						ygen -= 18;
					}
					if (j == 2) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 18;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						LG.wizHomes.add(new Vector2(xgen, ygen + 3));
						ygen += 16;					
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 8;						
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 42;
					}
					if (j == 3) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 18;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 3));
						ygen += 16;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 34;
						ygen += 2;
					}
				} else if (i == 5) {
					if (j == 3)
					{
						GenPiece g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
						g.setExit(new DirectionPointer(xgen, ygen, left, false, true));
						temp.add(g);
						ygen += 16;
						
						g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
						g.setExit(new DirectionPointer(xgen, ygen, left, up, true));
						temp.add(g);
						ygen += 16;	
						
						g = new GenPiece(LG, xgen, ygen, 4, 0.5f, 22);
						g.setExit(new DirectionPointer(xgen, ygen, left, true, true));
						temp.add(g);
						
						LG.wizHomes.add(new Vector2(xgen, ygen + 3));
						ygen -= 32;
					}
					if (j == 2) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						temp.addAll(genLadder(xgen, ygen, 8, true));
						ygen += 32;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 32;
					}
					if (j == 1) {
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 16;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen += 16;
						temp.add(new GenPiece(LG, xgen, ygen, 4, 0.5f, 22));
						ygen -= 32;
					}
				}
				xgen += HG;
				
			}
		}
		return temp;
	}
}

package Level;

import java.util.ArrayList;

public class StructureLib {

	public static LevelGenerator LG;

	// Structures Begin Here

	public static ArrayList<GenPiece> genBounceClimbFall(float x, float y) {
	LevelLib.xgen = x;
	LevelLib.ygen = y;
	GenPiece g;  // easy temp variable for loading new genpiece into below
	ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
	float HG = LevelLib.left ? -8f : 8f;

	if (LevelLib.up) {
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		g.setUsed(true);

		temp.add(g);
		LevelLib.xgen += HG;

		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22));
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22));

		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22));

		LevelLib.xgen += HG;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);

		LevelLib.xgen -= HG * 4f;
		LevelLib.ygen += 8;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? 25 : -25, false));

		LevelLib.xgen += HG * 4f;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? -25 : 25, false));

		LevelLib.xgen -= HG * 4f;
		LevelLib.ygen += 12;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? +25 : -25, false));

		LevelLib.xgen += HG * 4f;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? -25 : 25, false));
		LevelLib.ygen += 12;


		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));

		temp.add(g);
		LevelLib.xgen -= HG * 2f;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 37));
		LevelLib.xgen -= HG * 2f;

		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
		temp.add(g);




	}
	else {
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		g.setUsed(true);
		temp.add(g);
		LevelLib.xgen += HG * 2f;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 37));
		LevelLib.xgen += HG * 2f;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		temp.add(g);
		LevelLib.ygen -= 12;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? -25 : 25, false));
		LevelLib.xgen -= HG * 4f;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? 25 : -25, false));

		LevelLib.xgen += HG * 4f;
		LevelLib.ygen -= 12;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? -25 : 25, false));
		LevelLib.xgen -= HG * 4f;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 55, LevelLib.left ? 25 : -25, false));
		LevelLib.ygen -= 8;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22));
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22));
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22));
		LevelLib.xgen += HG;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 22);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);




	}

	LevelLib.hazard = false;
	return temp;
}

	public static ArrayList<GenPiece> genSpikeBallStraight(float x, float y,
			int n) {
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		GenPiece g;  // easy temp variable for loading new genpiece into below
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8f;
		for (float i = 1.0f; i <= n + 2; i += 1.0f) {
			if (i == 1.0f) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				g.setUsed(true);
				temp.add(g);

			}

			if (i > 1.0f && i < n + 2) {
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 17, i * .3f));
			}

			if (i == n + 2) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
			}

			LevelLib.xgen += HG;
		}

		LevelLib.hazard = true;
		return temp;
	}

	public static ArrayList<GenPiece> genSpikeballJump(float xmod, float ymod,
			int n) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		GenPiece g;  // easy temp variable for loading new genpiece into below
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8f;
		if (LevelLib.up) {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.xgen += HG;

			temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));

			LevelLib.xgen += HG;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));

			temp.add(g);
			LevelLib.ygen += 6;
			for (float i = 0; i < n; i++) {

				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen += 8f;
				LevelLib.ygen += 3f;
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 28, 8f));
				LevelLib.ygen += 3f;
				LevelLib.xgen += 8f;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen += HG * 2f;
				LevelLib.ygen += 6;
			}

			LevelLib.ygen += 2;
			LevelLib.xgen -= HG * 2f;

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			temp.add(g);
			LevelLib.xgen += HG * 2f;

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
			temp.add(g);

		}
		else {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.xgen += HG * 2f;

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
			temp.add(g);
			LevelLib.ygen -= 8;
			LevelLib.xgen -= HG * 2f;
			for (float i = 0; i < n; i++) {

				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen += HG;
				LevelLib.ygen -= 3f;
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 28, 8f));
				LevelLib.ygen -= 3f;
				LevelLib.xgen += HG;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen -= HG * 2f;
				LevelLib.ygen -= 6;
			}

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
			temp.add(g);
			LevelLib.xgen -= HG;
			temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
			LevelLib.xgen -= HG;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);

		}

		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}

	public static ArrayList<GenPiece> genSpikeBallBounce(float x, float y,
			int n) {
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		GenPiece g;  // easy temp variable for loading new genpiece into below
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8f;
		for (float i = 1.0f; i <= n + 2; i += 1.0f) {
			if (i == 1.0f) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				g.setUsed(true);
				temp.add(g);
				LevelLib.ygen -= 2;

			}

			if (i > 1.0f && i < n + 2) {
				temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen, 0.0f));
				if (i == Math.round((n + 2) / 2)) // add spike balls in the middle
				{
					temp.add(new GenPiece(LG, LevelLib.xgen + HG, LevelLib.ygen + 3, 4, .5f, 29,
							n * 4f));
					temp.add(new GenPiece(LG, LevelLib.xgen + HG, LevelLib.ygen + 6, 4, .5f, 29,
							n * 4f));
					temp.add(new GenPiece(LG, LevelLib.xgen + HG, LevelLib.ygen + 9, 4, .5f, 29,
							n * 4f));
					temp.add(new GenPiece(LG, LevelLib.xgen + HG, LevelLib.ygen + 12, 4, .5f, 29,
							n * 4f));
				}
			}

			if (i == n + 2) {
				LevelLib.ygen += 2;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
			}

			LevelLib.xgen += HG;
		}

		LevelLib.hazard = true;
		return temp;
	}

	public static ArrayList<GenPiece> genSpikeBallClimmable(float x, float y,
			int n) {
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		GenPiece g;  // easy temp variable for loading new genpiece into below
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8f;
		if (LevelLib.up) {

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.xgen += HG;
			temp.add(genHazardlessGrass(LevelLib.xgen, LevelLib.ygen));
			LevelLib.xgen += HG;

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
			temp.add(g);
			LevelLib.xgen -= HG;
			LevelLib.ygen -= 1.5f;
			for (int i = 1; i <= n; i++) {
				if (n != 1) {
					LevelLib.ygen += 4;
				}
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 15));

			}
			LevelLib.ygen -= ((n / 2) * 4);
			temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 29, 8f));
			LevelLib.ygen += ((n / 2) * 4);
			LevelLib.xgen -= HG;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
			temp.add(g);
			LevelLib.xgen += (HG * 2f);
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			temp.add(g);
			LevelLib.xgen += HG;

		}
		else {

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.xgen += (HG * 2f);

			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
			temp.add(g);
			LevelLib.xgen -= HG;
			LevelLib.ygen += 3f;
			for (int i = 1; i <= n; i++) {
				if (n != 1) {
					LevelLib.ygen -= 4;
				}
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 15));

			}
			LevelLib.ygen += ((n / 2) * 4);
			temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 29, 8f));
			LevelLib.ygen -= ((n / 2) * 4);

			LevelLib.ygen -= 2f;
			temp.add(genHazardlessGrass(LevelLib.xgen, LevelLib.ygen));
			LevelLib.xgen -= HG;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);
			LevelLib.xgen += (HG * 2f);
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
			temp.add(g);
			LevelLib.xgen += HG;

		}

		LevelLib.hazard = false;
		return temp;
	}

	public static ArrayList<GenPiece> genSpikeBallPit(float x, float y, int n) {
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		GenPiece g;  // easy temp variable for loading new genpiece into below
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8f;
		for (float i = 1.0f; i <= n + 2; i += 1.0f) {
			if (i == 1.0f) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				g.setUsed(true);
				temp.add(g);
				LevelLib.ygen -= 2;

			}

			if (i > 1.0f && i < n + 2) {
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4));
				LevelLib.xgen -= 8f;
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 19, 12f));

				LevelLib.xgen -= 8f;
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4));
			}

			if (i == n + 2) {
				LevelLib.ygen += 2;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, .5f, 4);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
			}

			LevelLib.xgen += HG;
		}

		LevelLib.hazard = true;
		return temp;
	}


}

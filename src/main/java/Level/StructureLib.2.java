package Level;

import java.util.ArrayList;

import net.telrerex.amygdala.Amygdala;

public class StructureLib {
	
	public static LevelGenerator LG;
	
	public static ArrayList<GenPiece> genSpawnSix(float xmod, float ymod) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8 : 8;
		
		LevelLib.xgen -= HG * 3;
		LevelLib.ygen -= 6;
		
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
		temp.add(g);
		
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		temp.add(g);
		
		LevelLib.genCount++;
		LevelLib.hazard = true;
		return temp;
	}
	
	public static ArrayList<GenPiece> genSpawnSeven(float xmod, float ymod) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8 : 8;
		
		LevelLib.xgen -= HG * 7;
		LevelLib.ygen += 10;
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
		temp.add(g);
		LevelLib.ygen += 24;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
		temp.add(g);
		LevelLib.ygen -= 24;
		
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 6, true));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen -= 2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(genGemGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		LevelLib.xgen += HG;
		LevelLib.ygen += 2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 22));
		temp.addAll(genLadder(LevelLib.xgen, LevelLib.ygen, 6, true));
		LevelLib.xgen += HG;
		
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		LevelLib.ygen += 24;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		temp.add(g);
		
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	
	public static ArrayList<GenPiece> genNgrass(float xmod, float ymod, int n, boolean hazard) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		if(hazard) {
			if(LevelLib.left) {
				for(float i = 0; i < n; i++) {
					if(!Amygdala.Hardcore) temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
					else temp.add(genSpikeCovered(LevelLib.xgen, LevelLib.ygen));
					LevelLib.xgen -= 8;
				}
			}
			else {
				for(float i = 0; i < n; i++) {
					if(!Amygdala.Hardcore) temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
					else temp.add(genSpikeCovered(LevelLib.xgen, LevelLib.ygen));
					LevelLib.xgen += 8;
				}
			}
		}
		else {
			if(LevelLib.left) {
				for(float i = 0; i < n; i++) {
					temp.add(genHazardlessGrass(LevelLib.xgen, LevelLib.ygen));
					LevelLib.xgen -= 8;
				}
			}
			else {
				for(float i = 0; i < n; i++) {
					temp.add(genHazardlessGrass(LevelLib.xgen, LevelLib.ygen));
					LevelLib.xgen += 8;
				}
			}
		}
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	
	public static ArrayList<GenPiece> genNXGrass(float xmod, float ymod, int n) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		LevelLib.hazard = false;
		float HG = LevelLib.left ? -8 : 8;
		float HGH = LevelLib.up ? 1 : -1;
		GenPiece g;
		
		for(int i = 0; i < n; i++) {
			if(i == 0) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				g.setUsed(true);
				temp.add(g);
			}
			else {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
				temp.add(g);
			}
			
			LevelLib.xgen += HG;
			LevelLib.ygen += 7 * HGH;
			
			if(Math.random() < 0.25) temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 18));
			else temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0));
			
			LevelLib.xgen += HG;
			LevelLib.ygen -= 7 * HGH;
			
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			temp.add(g);
			
			LevelLib.xgen -= HG * 2;
			LevelLib.ygen += 14 * HGH;
			
			if(i == n - 1) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen += HG * 2;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
			}
		}
		LevelLib.genCount++;
		return temp;
	}
	
	public static ArrayList<GenPiece> genBranchingOne(float xmod, float ymod) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8 : 8;
		GenPiece g;
		
		if(LevelLib.up) {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen += 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
			temp.add(g);
			LevelLib.ygen -= 8;
		}
		else {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen -= 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);
			LevelLib.ygen += 8;
		}
		
		LevelLib.xgen += HG;
		
		temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.ygen -= 8;
		temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		LevelLib.ygen += 16;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		temp.add(g);
		
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	
	public static ArrayList<GenPiece> genBranchingTwo(float xmod, float ymod) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8 : 8;
		GenPiece g;
		
		boolean extraBranch = Math.random() < 0.51;
		
		if(LevelLib.up) {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen += 16;
			if(extraBranch) {
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
				temp.add(g);
			}
			LevelLib.ygen -= 8;
		}
		else {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen -= 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);
			LevelLib.ygen += 8;
		}
		
		LevelLib.xgen += HG;
		
		temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.ygen -= 8;
		temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen += HG;
		
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		if(!extraBranch) {
			LevelLib.ygen += 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
			temp.add(g);
		}
		
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	
	public static ArrayList<GenPiece> genBranchingBounce(float xmod, float ymod) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8 : 8;
		GenPiece g;
		
		if(LevelLib.up) {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen += 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
			temp.add(g);
			LevelLib.ygen -= 8;
		}
		else {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen -= 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);
			LevelLib.ygen += 8;
		}
		
		LevelLib.xgen += HG;
		
		LevelLib.ygen -= 8;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 10));
			
		LevelLib.ygen += 1;
		temp.add(genLauncherPlatform(LevelLib.xgen, LevelLib.ygen, 0));
		LevelLib.ygen -= 1;
		
		LevelLib.xgen += HG;
		
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		LevelLib.ygen += 16;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		temp.add(g);
		
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	
	public static ArrayList<GenPiece> genBranchingRotate(float xmod, float ymod) {
		LevelLib.xgen = xmod;
		LevelLib.ygen = ymod;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8 : 8;
		GenPiece g;
		
		if(LevelLib.up) {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen += 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
			temp.add(g);
			LevelLib.ygen -= 8;
		}
		else {
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.ygen -= 16;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);
			LevelLib.ygen += 8;
		}
		
		LevelLib.xgen += HG;
		
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 16, 0.0f));
		LevelLib.ygen -= 8;
		temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));

		LevelLib.xgen += HG;
		
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		LevelLib.ygen += 16;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		temp.add(g);
		
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	
}

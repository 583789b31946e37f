package Level;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

public class StructureLib {
	public static LevelGenerator LG;

	//uses current orientation
	public static ArrayList<GenPiece> genLavaSpawnerBranch(float x, float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;

		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8;
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		g.setUsed(true);
		temp.add(g);
		LevelLib.ygen+=12f;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 65, 0f, 2f, LevelLib.left, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, true, true));
		temp.add(g);
		LevelLib.ygen-=12;

		LevelLib.xgen+= HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		LevelLib.ygen+=6;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 65, 0f, 2f, LevelLib.left, 0));
		LevelLib.ygen+=2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 46));
		LevelLib.ygen-=2;
		LevelLib.ygen-=6;
		LevelLib.ygen-=1;
		LevelLib.xgen+= HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		LevelLib.xgen+= HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		LevelLib.xgen+= HG;
		LevelLib.ygen+=1;
		temp.add(genChestGrass(LevelLib.xgen, LevelLib.ygen, false));
		LevelLib.ygen-=1;
		LevelLib.xgen+= HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		LevelLib.xgen+= HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		LevelLib.xgen+= HG;
		LevelLib.ygen+=1;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4));
		LevelLib.ygen+=6;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 65, 0f, 2f, !LevelLib.left, 0));
		LevelLib.ygen+=2;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 46));
		LevelLib.ygen-=2;
		LevelLib.ygen-=6;
		LevelLib.xgen+= HG;
		LevelLib.ygen+=12;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 65, 0f, 2f, !LevelLib.left, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, true, true));
		temp.add(g);
		LevelLib.ygen-=12;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
		temp.add(g);
		LevelLib.xgen+= HG;

		LevelLib.hazard = true;
		return temp;
	}
	
	//uses current orientation
	public static ArrayList<GenPiece> genArcJump(float xmod, float ymod, int n){
		LevelLib.xgen= xmod;
		LevelLib.ygen= ymod;
		ArrayList<GenPiece> temp = new ArrayList<>();
		float HG = LevelLib.left ? -8f : 8; 
		if(LevelLib.up){
			GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.xgen += HG;
			temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
			LevelLib.xgen += HG;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
			temp.add(g);
			
			LevelLib.ygen +=6;
			for(float i = 0; i<n; i++){
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 68, LevelLib.left ? 1f : -1f, 3f);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen -= HG*2;
				LevelLib.ygen +=6;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 68, LevelLib.left ? -1f : 1f, 3f);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen +=  HG*2;
				LevelLib.ygen +=6;
			}
			
			LevelLib.ygen +=2;
			LevelLib.xgen -= HG*2;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			temp.add(g);
			LevelLib.xgen += HG*2;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
			temp.add(g);	
			
			//randomness
			if(Math.random() < 0.5)
				LevelLib.left = false;
			if(LevelLib.left)
				LevelLib.xgen -=8;
			else
				LevelLib.xgen +=24;
		} else {
			GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			temp.add(g);
			LevelLib.xgen += HG*2;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
			temp.add(g);	
			LevelLib.ygen -=8;
			
			for(float i = 0; i<n; i++){
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 68, LevelLib.left ? 1f : -1f, 3f);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen -= HG*2;
				LevelLib.ygen -=6;
				g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 68, LevelLib.left ? -1f : 1f, 3f);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, LevelLib.up, true));
				temp.add(g);
				LevelLib.xgen +=  HG*2;
				LevelLib.ygen -=6;
			}
			
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, false, true));
			temp.add(g);
			LevelLib.xgen -=HG;
			temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
			LevelLib.xgen -=HG;
			g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 4);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !LevelLib.left, false, true));
			temp.add(g);	
		}
		
		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
	}
	
	//uses current orientation
	public static ArrayList<GenPiece> genLavaRotate(float x, float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;

		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		float HG = LevelLib.left ? -8f : 8;
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		g.setUsed(true);
		temp.add(g);
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0));
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0));
		LevelLib.ygen += 12;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 55, LevelLib.left ?  MathUtils.random(-25f, -20f) : MathUtils.random(20f, 25f), false));
		
		LevelLib.ygen -= 12;
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0));
		
		LevelLib.ygen += 16; 
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 67, 0f, 2f, LevelLib.left, 0));
		LevelLib.ygen -= 16; 
		
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0));
		
		LevelLib.ygen += 12;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 55, LevelLib.left ?  MathUtils.random(20f, 25f) : MathUtils.random(-25f, -20f), false));
		LevelLib.ygen -= 12;
		LevelLib.xgen += HG;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0));
		LevelLib.xgen += HG;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen,  4, 0.5f, 0);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		temp.add(g);
		LevelLib.hazard = false;
		return temp;
	}
	
	//uses current orientation
	public static ArrayList<GenPiece> genNFalling(float x, float y, int n){
		LevelLib.xgen = x;
		LevelLib.ygen = y;

		ArrayList<GenPiece> temp = new ArrayList<>();
		if(LevelLib.left){
			for(float i = 0; i<n; i++){
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 1));
				LevelLib.xgen -= 8;
			}
			
		} else {
			for(float i = 0; i<n; i++){
				temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 1));
				LevelLib.xgen += 8;
			}
		}
		
		LevelLib.genCount++;
		LevelLib.hazard = true;
		return temp;
		
	}
	
	public static GenPiece genGrass(float x, float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
				
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
		return g;
	}
	
	public static GenPiece genGrass(float x, float y, boolean left, boolean up){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 0);
		g.setExit(new DirectionPointer(x,y, left, up, true));
		return g;
	}
	
	public static GenPiece genSpikeUnderGrass(float x, float y, int type){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		GenPiece g;
		
		LG.platformCount++;
		switch(type){
		case 0: 
			g = new GenPiece(LG, x, y, 4, 0.5f, 27, 180f);
			break;
		case 1:
			g = new GenPiece(LG, x, y, 4, 0.5f, 27, 180f);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			break;
		case 2:
			g = new GenPiece(LG, x, y, 4, 0.5f, 27, 180f);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			g.setUsed(true);
			break;
		default:
			g = new GenPiece(LG, x, y, 4, 0.5f, 27, 180f);
		}

		return g;
	}
	
	public static GenPiece genSpikeCovered(float x, float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 32);
		return g;
	}
	
	public static GenPiece genChestGrass(float x, float y, boolean jp){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
	
		LG.platformCount++;
		if(!jp){
			GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 11);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			return g;
		}
		else {
			GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 30);
			g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
			return g;
		}
		
	}	

	public static ArrayList<GenPiece> genLadder(float x, float y, int n, boolean up ){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();

		float X = up ? 2 : -2;
		if(X > 0)
			LevelLib.ygen -= 1.5f;
		else 
			LevelLib.ygen += 1.5f;
		
		for(int i = 1; i<=n; i++){
			if(n!=1)
				LevelLib.ygen+= X*2;
			temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 2, 2, 15));
			LG.platformCount++;
		}
		
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		return temp;
	}
	
	public static GenPiece genHazardlessGrass(float x,float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		return new GenPiece(LG, x, y, 4, 0.5f, 4);
	}
	
	public static GenPiece genSpawnlessGrass(float x, float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 22);
		return g;
	}
	
	public static GenPiece genSpawnPointGrass(float x, float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 22);
		return g;
	}	

	public static GenPiece genGemGrass(float x, float y){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 18);
		return g;
	}	
	
	public static GenPiece genGemGrass(float x, float y, boolean left, boolean up){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 18);
		g.setExit(true);
		g.setExit(new DirectionPointer(x, y, left, up, true));
		return g;
	}	
	
	public static GenPiece genGemGrass(float x, float y, float offset){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 18, offset);
		return g;
	}	
	
	public static GenPiece genLauncherPlatform(float x, float y, float rotation){
		LevelLib.xgen = x;
		LevelLib.ygen = y;
		
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 23, rotation);
		return g;
	}	
	
	public static GenPiece genPressurePad(float x, float y, int id){
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 38, (float) id);
		return g;
	}	
	
	public static GenPiece genRotatingLauncher(float x, float y, int id){
		LG.platformCount++;
		GenPiece g = new GenPiece(LG, x, y, 4, 0.5f, 54, id);
		return g;
	}	
	
	public static ArrayList<GenPiece> genTestStructure(float xmod, float ymod){
		LevelLib.xgen= xmod;
		LevelLib.ygen= ymod;
		ArrayList<GenPiece> temp = new ArrayList<>();
		float HG = LevelLib.left ? -8f : 8; 
		GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		g.setUsed(true);
		temp.add(g);
		LevelLib.xgen+= HG;
		temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen+= HG;
		LevelLib.ygen+= 8;
		temp.add(new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 56));
		LevelLib.ygen-= 8;
		temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen+= HG;
		temp.add(genSpawnPointGrass(LevelLib.xgen, LevelLib.ygen));
		LevelLib.xgen+= HG;
		g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 4);
		g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, LevelLib.left, LevelLib.up, true));
		temp.add(g);

		LevelLib.genCount++;
		LevelLib.hazard = false;
		return temp;
		
	}
	
	public static ArrayList<GenPiece> genRstairGrass(float xmod, float ymod, int n, boolean left,  int k, int exit){
		LevelLib.xgen= xmod;
		LevelLib.ygen= ymod;
		if(k<1)
			k =1;
		float HG = LevelLib.left ? -8f : 8;
		ArrayList<GenPiece> temp = new ArrayList<GenPiece>();
		for(float i = 1; i<=n; i++){
			if(i == 1 && (exit == 1 || exit == 3)){
				GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, left, LevelLib.up, true));
				g.setUsed(true);
				temp.add(g);
			}
			else if(i == 1 && exit == 4){
				GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, !left, LevelLib.up, true));
				temp.add(g);
			}
			else if(i == n && (exit == 2 || exit == 3)){
				GenPiece g = new GenPiece(LG, LevelLib.xgen, LevelLib.ygen, 4, 0.5f, 0);
				g.setExit(new DirectionPointer(LevelLib.xgen, LevelLib.ygen, left, LevelLib.up, true));
				temp.add(g);
			}
			else
				temp.add(genGrass(LevelLib.xgen, LevelLib.ygen));
			if(i != n){
				LevelLib.xgen += HG;
				LevelLib.ygen += 2*k;
			}
			else
				LevelLib.xgen += HG;
			
		}
		
		return temp;
	}
	
}

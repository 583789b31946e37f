package Level;

import java.util.ArrayList;

public class StructureLib
{
	public static LevelGenerator LG;	
	
	public static ArrayList<GenPiece> genBounceChest(float xmod,float ymod)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		
		float HG;
		GenPiece g;
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}
		
		//start branch
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,4);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		g.setUsed(true);
		temp.add(g);
		LevelLib.ygen+=40.0f;
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,4);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,true,true));
		temp.add(g);
		
		LevelLib.ygen-=40.0f;
		
		//first
		LevelLib.xgen+=HG;
		LevelLib.ygen+=1.0f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,4));
		LevelLib.ygen+=16.0f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,10));
		LevelLib.ygen+=1.0f;
		temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0.0f));
		LevelLib.ygen-=1.0f;
		LevelLib.ygen-=16.0f;
		
		//second
		LevelLib.xgen+=HG;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,10));
		LevelLib.ygen+=1.0f;
		temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0.0f));
		LevelLib.ygen-=1.0f;

		//con
		LevelLib.ygen+=32.0f;
		temp.add(genChestGrass(LevelLib.xgen,LevelLib.ygen,false));
		LevelLib.ygen-=32.0f;

		//first at other level
		LevelLib.xgen+=HG;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,4));
		LevelLib.ygen+=16.0f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,10));
		LevelLib.ygen+=1.0f;
		temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0.0f));
		LevelLib.ygen-=1.0f;
		LevelLib.ygen-=16.0f;
		
		//second at other level
		LevelLib.xgen+=HG;
		LevelLib.ygen-=1.0f;
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,4);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		temp.add(g);
		LevelLib.ygen+=40.0f;
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,4);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
		temp.add(g);
		
		LevelLib.ygen-=40.0f;

		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
	
	public static ArrayList<GenPiece> genMovingBranch(float xmod,float ymod)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		
		float DG;
		GenPiece g;
		
		if(LevelLib.left)
		{
			DG=-8.0f;
		}
		else
		{
			DG=8.0f;
		}
	
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		g.setUsed(true);
		temp.add(g);
		LevelLib.ygen+=24.0f;
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,true,true));
		temp.add(g);

		LevelLib.ygen-=24.0f;
		LevelLib.xgen+=DG;
		
		LevelLib.ygen+=1.0f; 
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0));
		LevelLib.ygen+=8.0f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0));
		LevelLib.ygen-=7.0f;

		LevelLib.xgen+=DG;
		
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0));
		LevelLib.ygen+=14.6f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,20,12.0f,Math.random()<.5));
		LevelLib.ygen-=15.6f;
		
		LevelLib.xgen+=DG;

		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0));
		LevelLib.ygen+=8.0f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0));
		LevelLib.ygen-=9.0f;
		
		LevelLib.xgen+=DG;

		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
		temp.add(g);
		LevelLib.ygen+=24.0f; 
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
		temp.add(g);

		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
	
	public static ArrayList<GenPiece> genMovingClimb(float xmod,float ymod,int n)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		GenPiece g;
		LevelLib.hazard=false;
		
		boolean move=true;
		if(Math.random()<.5){move=false;}
		float HG;
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}
		
		if(LevelLib.up)
		{
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
			g.setUsed(true);
			temp.add(g);

			LevelLib.xgen+=HG;
			temp.add(genHazardlessGrass(LevelLib.xgen,LevelLib.ygen));

			LevelLib.xgen+=HG;
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
			temp.add(g);
			
			LevelLib.xgen-=2.0f*HG;
		}
		else
		{
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
			g.setUsed(true);
			temp.add(g);
			
			LevelLib.xgen+=2.0f*HG;
			
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
			temp.add(g);
			
			LevelLib.xgen-=2.0f*HG;
		}

		for(int i=0;i<n;i++)
		{
			if(i==0){LevelLib.xgen+=HG;}

			if(LevelLib.up)
			{
				LevelLib.ygen+=6.0f;
			}
			else
			{
				LevelLib.ygen-=6.0f;
			}
			
			if(move){move=false;}
			else{move=true;}
			
			temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,20,12.0f,move));
			
			if(i==n-1)
			{
				LevelLib.xgen-=HG;
				
				if(LevelLib.up)
				{
					LevelLib.ygen+=6.0f;
				}
				else
				{
					LevelLib.ygen-=6.0f;
				}
			}
		}
		
		if(LevelLib.up)
		{
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,true,true));
			temp.add(g);
			
			LevelLib.xgen+=2.0f*HG;
			
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
			temp.add(g);
		}
		else
		{
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,!LevelLib.left,false,true));
			temp.add(g);
			
			LevelLib.xgen+=HG;
			temp.add(genHazardlessGrass(LevelLib.xgen,LevelLib.ygen));

			LevelLib.xgen+=HG;
			g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
			g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
			temp.add(g);
		}

		LevelLib.genCount+=1;
		LevelLib.hazard=true;
		return temp;
	}
	
	
	public static ArrayList<GenPiece> genStairGrass(float xmod, float ymod,int n,int k)
	{
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		
		if(LevelLib.up)
		{
			temp.addAll(genRstairGrass(xmod,ymod,n,LevelLib.left,k,2));
		}
		else
		{
			temp.addAll(genLstairGrass(xmod,ymod,n,LevelLib.left,k,2));
		}

		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
	
	public static ArrayList<GenPiece> genMicroTrapA(float xmod,float ymod)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		float HG;
		GenPiece g;
		
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}

		LevelLib.ygen-=1.0f;
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,10);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		g.setUsed(true);
		temp.add(g);

		LevelLib.ygen+=1.0f;
		temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,0.0f));
		LevelLib.ygen+=14.0f;
		temp.add(genSpikeUnderGrass(LevelLib.xgen,LevelLib.ygen,0));
		LevelLib.ygen-=14.0f;

		LevelLib.xgen+=HG;
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,10);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		temp.add(g);
		
		LevelLib.xgen+=HG;

		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
	
	public static ArrayList<GenPiece> genLauncherBranch(float xmod,float ymod)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		GenPiece g;
		float HG;
		
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}

		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		g.setUsed(true);
		temp.add(g);

		LevelLib.ygen-=2.0f;
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
		LevelLib.ygen-=2.0f;
		LevelLib.xgen+=HG;
		if(LevelLib.left)
		{
			temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,25.0f));
		}
		else
		{
			temp.add(genLauncherPlatform(LevelLib.xgen,LevelLib.ygen,-25.0f));
		}
		LevelLib.ygen-=2.0f;

		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,10));
		LevelLib.ygen-=2.0f;
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
		
		LevelLib.ygen-=2.0f;
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));

		LevelLib.xgen+=HG;
		LevelLib.ygen-=2.0f;
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,false,true));
		temp.add(g);

		LevelLib.xgen-=HG;
		
		LevelLib.ygen+=22.0f;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
		LevelLib.ygen+=2.0f;
	
		LevelLib.xgen+=HG;

		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,true,true));
		temp.add(g);

		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
	
	public static ArrayList<GenPiece> genBoulderRunTwo(float x,float y)
	{
		LevelLib.xgen=x;
		LevelLib.ygen=y;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		GenPiece g;
		
		float HG;
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		g.setUsed(true);
		temp.add(g);

		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));

		LevelLib.ygen-=8.8f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,36,0.0f,LevelLib.left));
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));

		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
		
		LevelLib.xgen+=HG;
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		temp.add(g);

		LevelLib.xgen+=HG;

		LevelLib.genCount+=1;
		LevelLib.hazard=true;
		return temp;
	}
	
	public static ArrayList<GenPiece> genBoulderRun(float x,float y,int n)
	{
		LevelLib.xgen=x;
		LevelLib.ygen=y;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		GenPiece g;
		
		float HG;
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		g.setUsed(true);
		temp.add(g);
	
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
	
		LevelLib.ygen-=8.8f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,36,0.0f,LevelLib.left));
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
	
		LevelLib.xgen+=HG;
		temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
		
		LevelLib.xgen+=HG;
		LevelLib.ygen-=4.0f;
		
		for(int i=0;i<n;i++)
		{
			for(int j=0;j<2;j++)
			{
				temp.add(genGrass(LevelLib.xgen,LevelLib.ygen));
				LevelLib.xgen+=HG;
			}
			LevelLib.ygen-=4.0f;
		}
		
		LevelLib.ygen-=4.0f;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,5,2.0f));
		LevelLib.xgen+=HG;
		temp.add(new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,5,2.0f));
		LevelLib.xgen+=HG;
		LevelLib.ygen+=8.0f;
		
		g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
		g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
		temp.add(g);

		LevelLib.xgen+=HG;

		LevelLib.genCount+=1;
		LevelLib.hazard=true;
		return temp;
	}
	
	public static ArrayList<GenPiece> genDipGrass(float xmod,float ymod,int n)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		
		if(LevelLib.left)
		{
			temp.addAll(genLstairGrass(LevelLib.xgen,LevelLib.ygen,n,LevelLib.left,1,0));
		
			LevelLib.xgen=xmod-16.0f;
			LevelLib.ygen+=(n+2)*2.0f+2.0f;
			temp.addAll(genNgrass(LevelLib.xgen,LevelLib.ygen,2*n-4,true));

			temp.addAll(genRstairGrass(LevelLib.xgen+((n-2)*8.0f),LevelLib.ygen-(n+2)*2.0f-2.0f,n,LevelLib.left,1,2));
		}
		else
		{
			temp.addAll(genLstairGrass(LevelLib.xgen,LevelLib.ygen,n,LevelLib.left,1,0));
		
			LevelLib.xgen=xmod+16.0f;
			LevelLib.ygen+=(n+2)*2.0f+2.0f;
	
			temp.addAll(genNgrass(LevelLib.xgen,LevelLib.ygen,2*n-4,true));

			temp.addAll(genRstairGrass(LevelLib.xgen-((n-2)*8.0f),LevelLib.ygen-(n+2)*2.0f-2.0f,n,LevelLib.left,1,2));
		}
		
		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
	
	public static ArrayList<GenPiece> genAngleTunnel(float xmod,float ymod,int n)
	{
		LevelLib.xgen=xmod;
		LevelLib.ygen=ymod;
		ArrayList<GenPiece> temp=new ArrayList<GenPiece>();
		float HG;
		GenPiece g;
		if(LevelLib.left){HG=-8.0f;}
		else{HG=8.0f;}
		
		for(float i=0;i<2*n+1;i+=1.0f)
		{
			if(i==0)
			{
				g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
				g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
				g.setUsed(true);
				temp.add(g);
			}
			else if(i==2*n)
			{
				g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
				g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
				temp.add(g);
			}
			else{ temp.add(genGrass(LevelLib.xgen,LevelLib.ygen)); }
			
			// the middle column gets no ceiling piece
			if(i!=(2*n+1)/2)
			{
				LevelLib.ygen+=9.0f;
				if(i==0)
				{
					g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
					g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
					g.setUsed(true);
					temp.add(g);
				}
				else if(i==2*n)
				{
					g=new GenPiece(LG,LevelLib.xgen,LevelLib.ygen,4.0f,.5f,0);
					g.setExit(new DirectionPointer(LevelLib.xgen,LevelLib.ygen,LevelLib.left,LevelLib.up,true));
					temp.add(g);
				}
				else{ temp.add(genGrass(LevelLib.xgen,LevelLib.ygen)); }
				
				LevelLib.ygen-=9.0f;
			}
			LevelLib.xgen+=HG;
			if(LevelLib.up){LevelLib.ygen+=2.0f;}
			else{LevelLib.ygen-=2.0f;}
		}

		LevelLib.genCount+=1;
		LevelLib.hazard=false;
		return temp;
	}
		
}

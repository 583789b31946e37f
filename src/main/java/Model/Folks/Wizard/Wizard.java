package Model.Folks.Wizard;

import Controller.CloudController;

import Model.Actor;
import Model.Debris;
import Model.Entity;
import Model.Folks.Hero;
import Model.Particles.Boulder;
import Model.Particles.Deathbolt;
import Model.Particles.Fire;
import Model.Particles.Fireball;
import Model.Particles.Meat;
import Model.Particles.MindBullets;
import Model.Particles.Portal;
import Model.Particles.Rocket;
import Model.Particles.Shieldbolt;
import Model.Particles.Smokepuff;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Wizard extends Actor {

	public static final int MEATS_PER_WIZARD = 2;
	//WIZARD TYPES
	public static final int DEFAULT = 0;
	public static final int FISH = 1;
	public static final int ROCKET = 2;
	public static final int DRAGON = 3;
	public static final int SQUID = 4;
	public static final int NINJA = 5;
	
	// If we want the wizard to be forced to be a certain one enter that here
	public static Integer FORCE_WIZARD = null;
	
	// Current wizard type the player will fight
	public static int which = 0;
	
	// Tracks which wizard fight stage we are on.
	public static int lastSeenStage = 0;
	
	private boolean succeeded;
	private int lives;


	public float tinySize;
	Vector2 fullBleed;

	public static boolean portalexists = false;
	public static Vector2 lastSeen = new Vector2(0,0);
	public boolean stray = false;
	protected float strayDist = 20f;
	protected Vector2 home;

	public static final float wizHealth = 20;
	protected int stages = 1;
	public float initHealth;

	protected ArrayList<Vector2> wizHomes;
	
	float width, height;
	float homeCount = 0;
	protected float homeShift = 10;

	// Sensor states saved while the wizard is straying
	protected boolean holdsensor = false;
	protected boolean holdfixsensor = false;

	private int currentStages;

	public Wizard(Amygdala game, String spriteLoc, int Xframes, int Yframes, float bleedx, float bleedy,float x, float y, float width, float height){

		// Collision category and mask bits
		super(game,spriteLoc, Xframes, Yframes, bleedx, bleedy,x, y, width, height, (short) 2, (short) 791);
		portalexists = false;
		this.game = game;
		this.lives = lives;
		this.succeeded = false;

		dmgMod=2;
		tinySize = 1;
		gemEnergy =3;

		this.width = width;
		this.height = height;
		z = 5f;
		
		fullBleed = new Vector2(bleedx, bleedy);
		lastSeen.x = x;
		lastSeen.y = y;
		
		wizHomes = new ArrayList<Vector2>();
		home = new Vector2(x+(width/2),(1+y+(height/2)));
		// MathUtils.random(int,int) includes both ends, so homes shift every 15 to 18 seconds.
		homeShift = 10+MathUtils.random(5,8);
		
		//---------------------------------------------
		ArrayList<String> all = new ArrayList<String>(Arrays.asList(
				"data/Entities/wizard2.png",
				"data/Meat.1.1.png",
				"data/PortalSpriteSheet.1.2.png", 
				"data/Entities/DragonWizardSpriteSheet.1.2.png", 
				"data/Entities/RocketWizardSpriteSheet.1.1.png", 
				"data/Entities/FishWizardSpriteSheet.1.1.png"
				));
		
		for (String n: all) 
			if (!game.manager.isLoaded(textureLocation)) {
				game.manager.load(textureLocation, Texture.class);
				game.manager.finishLoading();
			}
		//---------------------------------------------

		health = wizHealth * (Amygdala.diffScale * (((float)Amygdala.wizardKills/2.5f)) + Amygdala.baseDiffScale);  // Based on how many you've killed

		initHealth = health;
	}

	public static Wizard randomWizard(Amygdala game, int lives, float x, float y) {
		int w = which;
		// Draws again until the type differs from the previous one, over the six types 0..5.
		while (which == w)
			which = new Random().nextInt(6);
		return returnWizard(game,lives,x,y);
	}
	// Lets us return a new wizard of a specified type useful for testing purposes
	public static Wizard returnWizard(Amygdala game, int lives, float x, float y)  {
		// FORCE_WIZARD overrides the random pick, and DEMO overrides both; any value outside 0..5
		// returns null.
		which = FORCE_WIZARD == null ? which : FORCE_WIZARD;
		which = Amygdala.DEMO ? DEFAULT : which;

		switch (which) {
		case DEFAULT:return new DefaultWizard(game,x,y);
		case FISH:return new FishWizard(game,x,y);
		case ROCKET:return new RocketWizard(game,x,y);
		case DRAGON:return new DragonWizard(game,x,y);
		case SQUID:return new SquidWizard(game,x,y);
		case NINJA:return new NinjaWizard(game,x,y);
		}
		return null;
	}
	
	protected boolean switchHome(float delta) {
		homeCount += delta;
		if (homeCount >= homeShift) {
			if (wizHomes.size() > 1) {
				Vector2 temp = wizHomes.get(MathUtils.random(0, wizHomes.size()-1));
				// This compares references, and the first home is a fresh vector not in the list,
				// so the first switch always takes. Retrying with the same delta keeps homeCount
				// at or above homeShift until a different home comes up.
				if (temp != home) {
					home =  temp;
					homeCount = 0;
					return true;
				}
				else return switchHome(delta);
			}
			else
				homeCount = 0;
		}
		return false;
	}

	@Override
	public void die() {
	}

	public void update(GameScreen screen, float delta) {
		
		// Homes are copied from the screen on the first update, shifted by half the width and by
		// the height plus 3. If the screen has none, this is tried again every frame.
		if (wizHomes.isEmpty()) {
			wizHomes.addAll(screen.wizHomes);
			for (int i = 0; i < wizHomes.size(); i++)
				wizHomes.set(i, new Vector2(wizHomes.get(i).cpy().x+width/2, 3 + wizHomes.get(i).cpy().y + height));
		}
		
		switchHome(delta);
		
		// Healing raises the baseline that fightStage measures progression against.
		initHealth = Math.max(initHealth, health);
		
		if (this.body == null){
			// The body is created on the first update, and the rest of that frame is skipped.
			loadBody(Amygdala.getGameScreen().getWorld());
			return;
		}
		
		checkStray(screen,5f);

		if (screen.hero != null && screen.hero.body != null &&screen.hero.body.getPosition().dst(home) <= 80) {
			GameScreen.wizardFight = true;
		}
		if (portalexists == true) {
			GameScreen.wizardFight = false;
		}
		// Always keeping lastSeen up to date
		lastSeen.x = this.body.getPosition().x;
		lastSeen.y = this.body.getPosition().y;
		
		if(Portal.getCurrent() != null){
			Portal portal = Portal.getCurrent();

			// If this happens we have hit the portal so we quickly dissolve with a satisfying smokepuff
			if (new Vector2(bound.x, bound.y).dst(new Vector2(portal.bound.x,portal.bound.y)) < 2 && tinySize == 1) {
				Smokepuff puff = new Smokepuff(game,new Rectangle(portal.body.getPosition().x,portal.body.getPosition().y,4,4));
				puff.loadBody(world);
				screen.spawn(puff);
				super.die(screen);
			}
			portalexists = true;
			this.faceLeft = this.bound.x < portal.bound.x;
			
			// If we are still full size then fly quickly at the portal, otherwise kill your velocity and hide behind the portal as if you are really dead
			if (tinySize == 1) {
				this.accelerateToSpeed(screen, new Vector2(this.bound.x,this.bound.y).sub(new Vector2(portal.bound.x,portal.bound.y)).scl(-1.2f), new Vector2(0.5f,0.5f));
			} else {
				this.body.setLinearVelocity(0,0);
			}
		}
		if (tinySize < 1.0f) { 
			// Growing from 0 to 1 takes two seconds; after dying, going from 1 to 1.5 takes one
			// more second before the blackspot.
			tinySize += delta/2;
		} else if (tinySize > 1.0f && health > 0) {
			tinySize = 1.0f;
		}
		bleed = fullBleed.cpy().scl(tinySize);
		super.update(screen, delta);

		// This means we are about to die so we need to shrink before getting our blackspot!
		if (health <= 0) { 
			tinySize += delta/2;
			// Eventually we get too small and we turn into a blackspot
			if (tinySize >= 1.5f) {
				theBlackSpot = true;
			}
		} 

		// This happens once we have reached blackspot and we replace ourselves with a new wizard
		if (theBlackSpot  && !succeeded) {
			GameScreen.wizardFight = false;
			Debris.spawn(screen, new Rectangle(this.bound.x, this.bound.y, this.bound.width / 4, this.bound.height / 4), textureLocation, new Vector2(this.cols * 4, this.rows * 4), 12);
			for(int i = 0; i < MEATS_PER_WIZARD; i++){
				Meat meatchunk = new Meat(game, new Vector2(bound.x + (bound.width /2),bound.y + bound.height));
				meatchunk.loadBody(world);
				meatchunk.body.applyForceToCenter(new Vector2(new Random().nextFloat()*150,1000),true);
				meatchunk.body.applyAngularImpulse(new Random().nextFloat()*150, true);
				screen.spawn(meatchunk);
			}
			dropGem(this, screen);
			Portal portal = new Portal(game,home.x,home.y,home,home);
			portal.loadBody(world);
			screen.spawn(portal);
			Wizard newWizard = Wizard.randomWizard(game,(lives-1), this.body.getPosition().x, this.body.getPosition().y);
			// The replacement starts as a sensor at size 0 and grows in; its position must be set
			// before loadBody.
			newWizard.isSensor = true;
			newWizard.tinySize = 0;
			newWizard.bodyDef.position.x = this.body.getPosition().x;
			newWizard.bodyDef.position.y = this.body.getPosition().y;
			// The constructor of newWizard just reset portalexists to false, so it must be set
			// again here.
			portalexists = true;
			newWizard.loadBody(screen.world);
			newWizard.theBlackSpot = false;
			screen.spawn(newWizard);
			succeeded = true;
			Hero.score += 75;
			die(screen);
			if (game.prefs.getBoolean("TUTORIALSHOW", true) && !Amygdala.ScrollsNarration) {
				Amygdala.current.MM.sfxPlay("data/Sounds/AMGDL_INTRO_MP3/AMGDL_SCROLLS_01.mp3", 1.5f);
				Amygdala.ScrollsNarration = true;
			}
		}
	}

	public void die(GameScreen screen) {
		Amygdala.wizardKills ++;
		GameScreen.wizardFight = false;
		Actor.damage = (Amygdala.diffScale/2 * ((float)Amygdala.wizardKills)) + Amygdala.baseDiffScale;
		super.die(screen);
		CloudController.Achieve("myfirstwizard", 1f, 1f);
		CloudController.Achieve("eternalvengeance", 1f, 20f);
	}
	
	@Override
	public void takeDamage(float damage, Entity culprit) {
		// While a portal exists the wizard takes no damage. Deathbolt, Shieldbolt, Boulder, and
		// Fire from a Wizard, Rocket or Fireball are ignored. All other damage except MindBullets
		// is halved.
		if (!portalexists)
			if (culprit instanceof Fire && ((((Fire) culprit).parent instanceof Wizard)||(((Fire) culprit).parent instanceof Rocket) || (((Fire) culprit).parent instanceof Fireball)));
			else if (culprit instanceof Deathbolt)
				;
			else if  (culprit instanceof Shieldbolt) ;
			else if (culprit instanceof Boulder) ;
			else {
				if (!(culprit instanceof MindBullets))
					damage /= 2;
				else heroDamaged= true;
				
				if (Amygdala.gamescreen != null && Amygdala.gamescreen.hero != null  && Amygdala.gamescreen.hero.body != null && !stray) 
					if (Math.abs(this.body.getPosition().dst(Amygdala.gamescreen.hero.body.getPosition())) < 10) {
						// Setting homeCount to homeShift forces an immediate move when the hero is
						// within 10 units.
						homeCount = homeShift;
						switchHome(0.016f);
					}
					
			// Caps one hit to initHealth/(currentStages+1), plus damageResistance. currentStages
			// is only set by fightStage(), so until that runs the cap is the full initHealth.
			// Example: initHealth 40 and currentStages 3 give a cap of 10.
			if (damage > initHealth/(currentStages+1) )  {
				System.out.println("WIZARD DAMAGE CAPPED FROM:" + Float.toString(damage));
				damage = Math.min(damage, initHealth/(currentStages+1) + damageResistance);
				System.out.println("WIZARD DAMAGE CAPPED TO:" + Float.toString(damage));
			}
				super.takeDamage(damage, culprit);

			}
	}

	/**
	 * Triangular number 0+1+...+n, e.g. longSum(4) = 10; any negative n gives 0.
	 */
	public int longSum(int n) {
		int sum = 0;
		for (int i = 0; i <= n; i++)
			sum +=  i;
		return sum;

	}

	// What stage of the wizard fight the player is on
	public int fightStage() {
		// Difficulty of orb fight
		int numberoffights = 5;
		float currentFight = ((float) Amygdala.wizardKills) / ((float) numberoffights) ;
		// Calculate the total number of stages seen so far in the game
		currentStages = (((int) (((float) stages * currentFight))) +1);
		// Calculate our current progression
		float currentProgression = 1 - this.health / this.initHealth;
		// Start the current stage at the lowest value
		int currentStage = 1;
		// The stages split the fight by triangular numbers, so later stages cover more health.
		// Example: 7 kills gives currentFight 1.4 and currentStages 2, so total is 3. Progression
		// 0.5 gives 1.5, which passes longSum(1)=1 but not 3, so the result is stage 1. Zero
		// progression gives stage 0.
		int total = longSum(currentStages);
		// Go until we find the current stage in the total number of stages that weve passed
		while (currentProgression * total > longSum(currentStage)) currentStage ++;
		// Remove the last one so that we end up the correct stage
		currentStage--;
		// Remember the stage we found
		lastSeenStage = currentStage;
		return currentStage;
	}

	// Once too far from home the wizard becomes a sensor and is pulled back home.
	protected void checkStray(GameScreen screen,  float returnAccel) {
		// Leaving 20 units from home turns the wizard into a sensor. It returns to normal only
		// inside 1.5 units, and the gap stops it from toggling every frame.
		if (new Vector2(bound.x+bound.width/2,bound.y+bound.height/2).dst(home) > strayDist && !stray) {
			stray = true;
			holdsensor = this.isSensor;
			// The sensor flags are saved so they can be restored exactly when the wizard gets
			// home.
			holdfixsensor  = fix.isSensor;
			isSensor = true;
			fix.isSensor = true;
			this.rebuild(screen.world);		
		}
		if (new Vector2(bound.x+bound.width/2,bound.y+bound.height/2).dst(home) < 1.5 && stray) {
			stray = false;
			isSensor = holdsensor;
			fix.isSensor=holdfixsensor;
			this.rebuild(screen.world);
		}	
		if (!portalexists && stray) {
			this.accelerateToSpeed(screen, new Vector2(bound.x+bound.width/2,bound.y+bound.height/2).sub(new Vector2(home.x, home.y)).scl(-1f), new Vector2(returnAccel,returnAccel));
		}	

		
	}
	
}

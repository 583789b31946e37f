/*
 * A collectible gem built as a dynamic Box2D body with an energy-scaled circle fixture, a wider
 * sensor circle, an optional orange point light that follows the body, and a four-frame spin
 * animation. When a Hero that is not marked for removal touches it, its energy is added once to
 * the hero's static totals and score, and update then removes it through die. The light is created
 * in loadBody and removed by storeBody, die and dispose, so a stored gem gets a new light when it
 * is loaded again.
 */
package Model.Particles;

import Controller.CloudController;

import Level.Biome;

import Model.Entity;
import Model.Folks.Hero;
import Model.SpriteBody;

import Screens.GameScreen;

import box2dLight.PointLight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import net.telrerex.amygdala.Amygdala;

//GEM PICKUP
public class Coin extends SpriteBody {

	final float weight = 27;
	private float spinTime;
	/**
	 * Length of one spin cycle in seconds (0.5); update splits it into four equal frame slots.
	 */
	private float goesAround = 1 /2f;
	private PointLight glow;
	private boolean collected = false;
	public float energy = 1;
	/**
	 * Static, so the tutorial lines in collidedWith show for the first gem collected while the
	 * class is loaded, not once per gem.
	 */
	public static boolean explained = false;
	
	/**
	 * Default gem with energy 1 and gravity scale 0.
	 */
	public Coin(Amygdala game, float x, float y, boolean isSensor) {
		super( game, BodyDef.BodyType.DynamicBody, "data/Entities/GemSpinSpriteSheet3.1.png", new Rectangle(x, y, 1 * .5f, 1 * .5f),
				new Vector2(2, 3), new Vector2(4, 1.0f), isSensor, (short) 64, (short) 1087);
		Initiate(1, 0);
		z = 2.1f;
	}

	public Coin(Amygdala game, float x, float y, boolean isSensor, float energy, float gravityScale) {
		super( game, BodyDef.BodyType.DynamicBody, "data/Entities/GemSpinSpriteSheet3.1.png", new Rectangle(x, y, energy * .5f, energy * .5f),
				new Vector2(2, 3), new Vector2(4, 1.0f), isSensor, (short) 64, (short) 1087);
		Initiate(energy, gravityScale);
	}
	@Override
	public float getWeight(String biome){
		// Returns 27 whenever Biome.check reports any of the six listed biome names, and 0
		// otherwise; the result comes from Biome.check, not from the argument.
		if(Biome.check("grass"))
			return weight;
		else if(Biome.check("cave"))
			return weight;
		else if(Biome.check("rural"))
			return weight;
		else if(Biome.check("desert"))
			return weight;
		else if(Biome.check("forest"))
			return weight;
		else if(Biome.check("fallout"))
			return weight;
		return 0;
	}
	
	private void Initiate(float energy, float gravityScale) {
		z = 2.1f;
		this.energy = energy;
		this.gravityScale = gravityScale;
		fix.density = .01f;
		FixtureDef footfixture = new FixtureDef();
		footfixture.isSensor = true;
		footfixture.filter.maskBits = (short) 1087;
		footfixture.filter.categoryBits = (short) 64;
		CircleShape heroBox = new CircleShape();
		// The pickup sensor radius is three times the energy, so an energy-1 gem has a sensor
		// radius of 1.5 against 0.75 for the solid circle from setBodyFixtureDef.
		heroBox.setRadius(this.energy * 1.5f);
		heroBox.setPosition(new Vector2(0, 0));
		footfixture.shape = heroBox;
		footfixture.density = .001f;
		addFixture( footfixture, "bodyTouch" );
	}
	

	/**Create a circular physics fixture scaled by the gem's energy*/
	@Override
	protected FixtureDef setBodyFixtureDef(Rectangle collisionBox, boolean isSensor) {

		FixtureDef boxFix = new FixtureDef();
		CircleShape heroBox = new CircleShape();
		// Radius is box width × 1.5 × energy; with the energy-scaled box (width 0.5 × energy), an
		// energy-2 gem gets 1 × 1.5 × 2 = 3.
		heroBox.setRadius(collisionBox.getWidth() * 1.5f * energy);
		heroBox.setPosition(new Vector2(0, 0));
		boxFix.shape = heroBox;
		boxFix.density = 12f;
		boxFix.restitution = 0.3f;
		boxFix.isSensor = isSensor;
		return boxFix;
	}
	@Override
	public void loadBody(World world) {
		super.loadBody(world);
		if(gameScreen == null)gameScreen = (GameScreen) game.getScreen();
		// The null check stops a reload from adding a second light; no light is made when lighting
		// is off or the screen has no ray handler.
		if (glow == null && Amygdala.lighting && gameScreen.rayHandler != null){
			glow = new PointLight(gameScreen.rayHandler, 16, new Color(1f, .5f, .25f, .5f),
					20 * energy, bound.x + bound.width / 2, bound.y + bound.height / 2);
            glow.attachToBody(body,0,0);
		}
	}
	
	@Override
	public void storeBody() {
		killGlow();
		super.storeBody();
	}
	
	@Override
	public void collidedWith(Entity theOtherEntity) {
		// Only a Hero that is not itself marked for removal collects the gem; any other entity
		// goes to the default handling.
		if ((theOtherEntity instanceof Hero) && !theOtherEntity.theBlackSpot) {
			theBlackSpot = true;
			game.MM.sfxPlay("data/Sounds/Gem Pickup.mp3", energy, (1 - energy/2));
			// The collected flag stops a second contact before removal from counting the energy
			// again, though the sound still plays on each such contact.
			if (!collected) {
				Hero.energy += energy;
				Hero.energyCollected += energy;
				// Score grows by energy × 5, rounded: energy 1 gives 5 and energy 0.3 gives 2.
				Hero.score += Math.round(energy * 5);
				game.stat.gemCollected(energy);
				collected = true;
				CloudController.AchieveSet("madeye", Hero.energy, 50);
				CloudController.AchieveSet("crazyeye", Hero.energy, 100);
				if(!explained){
					explained = true;
					gameScreen.tutorialLine("Your Eye looks toward the Wizard you seek");
					gameScreen.tutorialLine("It's size shows your gem energy");
					gameScreen.tutorialLine("Energy shields you from harm");
				}
			}
		} else {
			super.collidedWith(theOtherEntity);
		}
	}
	
	private void killGlow(){
		if (glow != null) {
			glow.remove();
			glow = null;
		}
	}
	
	@Override
	public void die(GameScreen game) {
		killGlow();
		super.die(game);
	}
	@Override
	public void dispose() {
		killGlow();
		super.dispose();
	}
	
	@Override
	public void update(GameScreen game, float delta) {
		this.gameScreen = game;

		spinTime += delta;
		// Wrapping keeps spinTime in [0, 0.5); for example, 0.3 falls in the third quarter
		// (0.25–0.375) and shows frame 2.
		spinTime %= goesAround;
		
		//CHANGE TEXTURE
		if (spinTime < goesAround * .25) {
			frameX = 0;
		} else if (spinTime < goesAround * .5){
			frameX = (1);
		} else if (spinTime < goesAround * .75){
			frameX = (2);
		} else if (spinTime < goesAround){
			frameX = (3);
		}
		
		if (collected)
			theBlackSpot = true;
		// Any marked gem, including a collected one, is removed through die on its next update,
		// which also clears the light.
		if (theBlackSpot)
			die(game);
		// Top hats pull nearby gems toward the hero
		if(Hero.hatCount("tophat")>0 && body!= null && game.hero != null && game.hero.body != null){ 
			Vector2 sub = body.getPosition().sub(game.hero.body.getPosition());
			// Pull reach grows with the number of top hats: with two top hats, gems within 20
			// units are pulled.
			if(sub.len() < 10 * Hero.hatCount("tophat")){
				// sub points from hero to gem, so the negative scale turns the normalized vector
				// toward the hero; its length is gravity × hats × 0.25, which is half of gravity
				// with two hats.
				accelerateToSpeed(game, sub.nor().scl(game.world.getGravity().len()*Hero.hatCount("tophat")*-.25f), new Vector2(5,5));
			}
		}
	}
}

/*
 * A platform that spawns its linked trigger, waits for that trigger's flag in
 * GameScreen.triggerFlags to equal 1, then sinks, turns into a dynamic falling body and finally
 * dies. Once the flag is seen, fall stays set, so the timed sequence runs to the end even if the
 * flag changes. Type 1 sinks at once, type 2 after a delay; other type values only spawn the
 * trigger.
 */
package Model;

import Screens.GameScreen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

public class FallingPlatform extends ActorPlatform {
	/**
	 * This field hides Entity.weight, and getWeight reads this one.
	 */
	final float weight = 50f;
	public Trigger trigger;
	private boolean extractedTrigger = false;
	private boolean fall = false;
	private boolean fallen = false;
	private boolean initiated = false;
	private boolean dropped = false;
	private float deltaCount = 0f;
	private float y;
	private float type = 1;
	private float cWidth, cCol;
	//Constructor
	/**
	 * 
	 * @param game
	 * @param collisionBox
	 * @param textureloc
	 * @param linked
	 * @param type 1 starts sinking as soon as triggered, 2 starts sinking after a delay
	 */
	public FallingPlatform(Amygdala game, Rectangle collisionBox, String textureloc, Trigger linked, float type){
		//Game, position, texture, boundOffset, dType, density, category, mask
		super(game, collisionBox, textureloc, new Vector2(6f, 1f), BodyDef.BodyType.KinematicBody, new Vector2(1.2f, 20f), CATEGORY_OBJECT_CLIP, MASK_OBJECT);
		this.trigger = linked;
		this.type = type;
		this.z = 0;
		this.setDecorated(false);
		this.frameX = MathUtils.random(0, 5);
	}
	@Override
	public float getWeight(String biome){
		// Scales with kills, e.g. 6 wizard kills give 50 * 6/3 = 100, and zero kills give 0.
		return weight * (Amygdala.wizardKills/3f);
	}	
	@Override
	public void update(GameScreen game, float delta){
		// The trigger is handed to the game on the first update only, so it is spawned once.
		if(this.extractedTrigger == false){
			game.spawn(this.trigger);
			this.extractedTrigger = true;
		}
		if(this.initiated == false && this.body!=null){
			// Rest height is taken from the body on the first update where a body exists.
			this.y = this.body.getPosition().y;
			this.initiated = true;
		}
		if(type == 1){
			if(GameScreen.triggerFlags.containsKey(this.trigger.identifier)){
				if(GameScreen.triggerFlags.get(this.trigger.identifier)==1){
					this.fall = true;
					if(this.body!=null && this.dropped==false){
						// Sinks at 15 units per second until half a unit below the rest height,
						// then holds still.
						if(this.body.getPosition().y >= this.y - 0.5f)
							this.body.setLinearVelocity(0, -15);
						else
							this.body.setLinearVelocity(0, 0);
					}
				}
				
			}
			if(this.fall){
				deltaCount += delta;
				if(deltaCount >= 1.7f && this.body != null){
					// From 1.7 s after the flag, the trigger is marked with theBlackSpot on every
					// frame.
					this.trigger.theBlackSpot = true;
					//set the body type to dynamic so that it falls and can be interacted with
					if(this.body!=null && game.hero != null && game.hero.body != null && this.dropped==false){
						this.bodyDef.type = BodyDef.BodyType.DynamicBody;
						// dropped makes the conversion happen once; before rebuilding, this
						// platform's fixtures are removed from the hero's UNDERFOOT list.
						this.dropped = true;
						((ArrayList<Fixture>)((HashMap<String,Object>)game.hero.body.getUserData()).get("UNDERFOOT")).removeAll(Arrays.asList(body.getFixtureList().toArray(Fixture.class)));
						//rebuild the body with the new type
						this.rebuild(game.world);
					}
					// Death happens once, 3.5 s after the flag, guarded by fallen.
					if(deltaCount >= 3.5f && !this.fallen){
						this.fallen = true;
						this.die(game);
						if(this.body!=null && game.hero.body != null)
							((ArrayList<Fixture>)((HashMap<String,Object>)game.hero.body.getUserData()).get("UNDERFOOT")).removeAll(Arrays.asList(body.getFixtureList().toArray(Fixture.class)));
					}
				}
			}
		}
		else if(this.type == 2){
			if(GameScreen.triggerFlags.containsKey(this.trigger.identifier)){
				if(GameScreen.triggerFlags.get(this.trigger.identifier)==1){
					this.fall = true;
				}
			}
			if(this.fall){
				deltaCount += delta;
				// Type 2 waits 1.2 s before sinking; reaching half a unit below rest sets dropped,
				// which allows the conversion at 2.3 s and death at 3.7 s.
				if(deltaCount >= 1.2f && this.body != null){
					if(this.body!=null && this.dropped==false){
						if(this.body.getPosition().y >= this.y - 0.5f)
							this.body.setLinearVelocity(0, -15);
						else{
							this.dropped = true;
							this.body.setLinearVelocity(0, 0);
						}
					}
					if(this.dropped && deltaCount >= 2.3f){
						this.trigger.theBlackSpot = true;
						//set the body type to dynamic so that it falls and can be interacted with
						if(this.body!=null && game.hero.body != null && this.bodyDef.type != BodyDef.BodyType.DynamicBody){
							this.bodyDef.type = BodyDef.BodyType.DynamicBody;
							((ArrayList<Fixture>)((HashMap<String,Object>)game.hero.body.getUserData()).get("UNDERFOOT")).removeAll(Arrays.asList(body.getFixtureList().toArray(Fixture.class)));
							//rebuild the body with the new type
							this.rebuild(game.world);
						}
						if(deltaCount >= 3.7f && !this.fallen){
							this.fallen = true;
							this.die(game);
							if(this.body!=null && game.hero.body != null)
								((ArrayList<Fixture>)((HashMap<String,Object>)game.hero.body.getUserData()).get("UNDERFOOT")).removeAll(Arrays.asList(body.getFixtureList().toArray(Fixture.class)));
						}
					}
				}
			}
		}
	}
}

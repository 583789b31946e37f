/*
 * Defines a spike hazard whose sprite is picked from the biome name and which damages any actor
 * except the wizard on contact. Each constructor builds a sensor box with category 16 and mask
 * 855. The variants add a stored strength, a chosen body type with gravity off, or an angle that
 * sets both the body's rotation and which contact directions hurt. The biome must not be null,
 * since every constructor calls equalsIgnoreCase on it.
 */
package Model;

import Model.Folks.Wizard.Wizard;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class Spikes extends SpriteBody
{
	private float weight = 45;
	/**
	 * damage and fallSpeed are static, so changing either one affects every Spikes instance at
	 * once.
	 */
	public static float damage = 2;
	public static float fallSpeed = 0;
	private float lastTime = 0;
	public float strength = 1;
	private float angle = 0;
	
	public Spikes(Amygdala game, float x, float y, String biome)
	{
		// Any biome other than the four named ones, compared ignoring case, falls back to the
		// grass sprite. The box passed on is 2 wide and 0.62 high.
		super(game,	BodyDef.BodyType.KinematicBody,
						(biome.equalsIgnoreCase("fallout")?"data/Entities/CrystalSpikeSprite.1.1.png":
						biome.equalsIgnoreCase("cave")?"data/Entities/StalagmiteSprite1.1.png":
						biome.equalsIgnoreCase("grass")?"data/Entities/StickSpikesSprite1.1.png":
						biome.equalsIgnoreCase("rural")?"data/Entities/SpikesSprite1.1.png":"data/Entities/StickSpikesSprite1.1.png"), 
						new Rectangle(x, y, 2, 3.1f/5), 
						new Vector2(1.1f, 38.0f/20), new Vector2(1, 1), true, (short) 16, (short) 855);
		this.z = 1;
	}
	public Spikes(Amygdala game, float x, float y, String biome, float angle)
	{
		super(game,	BodyDef.BodyType.KinematicBody,
						(biome.equalsIgnoreCase("fallout")?"data/Entities/CrystalSpikeSprite.1.1.png":
						biome.equalsIgnoreCase("cave")?"data/Entities/StalagmiteSprite1.1.png":
						biome.equalsIgnoreCase("grass")?"data/Entities/StickSpikesSprite1.1.png":
						biome.equalsIgnoreCase("rural")?"data/Entities/SpikesSprite1.1.png":"data/Entities/StickSpikesSprite1.1.png"), 
						new Rectangle(x, y, 2, 3.1f/5), 
						new Vector2(1.1f, 38.0f/20), new Vector2(1, 1), true, (short) 16, (short) 855);
		// The angle field keeps degrees, and collidedWith compares that raw value.
		this.bodyDef.angle = (float)(Math.toRadians(angle));
		this.z = 1;
		this.angle = angle;
	}
	public Spikes(Amygdala game, float x, float y, float str, String biome)
	{
		super(game,	BodyDef.BodyType.KinematicBody,
						(biome.equalsIgnoreCase("fallout")?"data/Entities/CrystalSpikeSprite.1.1.png":
						biome.equalsIgnoreCase("cave")?"data/Entities/StalagmiteSprite1.1.png":
						biome.equalsIgnoreCase("grass")?"data/Entities/StickSpikesSprite1.1.png":
						biome.equalsIgnoreCase("rural")?"data/Entities/SpikesSprite1.1.png":"data/Entities/StickSpikesSprite1.1.png"), 
						new Rectangle(x, y, 2, 3.1f/5), 
						new Vector2(1.1f, 38.0f/20), new Vector2(1, 1), true, (short) 16, (short) 855);
		this.z = 1;
		this.strength = str;
	}
	public Spikes(Amygdala game, float x, float y, float str, String biome, BodyDef.BodyType bodyT)
	{
		super(game,	bodyT,
						(biome.equalsIgnoreCase("fallout")?"data/Entities/CrystalSpikeSprite.1.1.png":
						biome.equalsIgnoreCase("cave")?"data/Entities/StalagmiteSprite1.1.png":
						biome.equalsIgnoreCase("grass")?"data/Entities/StickSpikesSprite1.1.png":
						biome.equalsIgnoreCase("rural")?"data/Entities/SpikesSprite1.1.png":"data/Entities/StickSpikesSprite1.1.png"), 
						new Rectangle(x, y, 2, 3.1f/5), 
						new Vector2(1.1f, 38.0f/20), new Vector2(1, 1), true, (short) 16, (short) 855);
		this.z = 1;
		this.gravityScale = 0;
		this.strength = str;
	}
	public Spikes(Amygdala game, float x, float y, float str, String biome, BodyDef.BodyType bodyT, float angle)
	{
		super(game,	bodyT,
						(biome.equalsIgnoreCase("fallout")?"data/Entities/CrystalSpikeSprite.1.1.png":
						biome.equalsIgnoreCase("cave")?"data/Entities/StalagmiteSprite1.1.png":
						biome.equalsIgnoreCase("grass")?"data/Entities/StickSpikesSprite1.1.png":
						biome.equalsIgnoreCase("rural")?"data/Entities/SpikesSprite1.1.png":"data/Entities/StickSpikesSprite1.1.png"), 
						new Rectangle(x, y, 2, 3.1f/5), 
						new Vector2(1.1f, 38.0f/20), new Vector2(1, 1), true, (short) 16, (short) 855);
		this.z = 1;
		this.gravityScale = 0;
		this.strength = str;
		this.bodyDef.angle = (float)(Math.toRadians(angle));
		this.angle = angle;
	}
	/**
	 * At angle 0 the spike points up and hurts only an actor whose vertical speed is at most
	 * fallSpeed (0 by default) and whose bound is at or above the spike's. At 180 the test is
	 * mirrored for actors rising from below. Any other angle, such as 90, hurts on every contact.
	 * The comparison is exact, so 179.9 counts as sideways.
	 */
	@ Override
	public void collidedWith(Entity theOtherEntity)
	{
		super.collidedWith(theOtherEntity);
		// Both bodies must exist because the checks read the actor's velocity.
		if(theOtherEntity instanceof Actor && !(theOtherEntity instanceof Wizard) 
			&& body != null && ((Actor)(theOtherEntity)).body != null)
		{
			if(angle == 0)
			{
				if(((Actor)(theOtherEntity)).body.getLinearVelocity().y <= fallSpeed && 
					(theOtherEntity.bound.y >= bound.y))
				{
					((Actor)(theOtherEntity)).takeDamage(damage, this);
				}
			}
			else if(angle == 180)
			{
				if(((Actor)(theOtherEntity)).body.getLinearVelocity().y >= fallSpeed && 
					(theOtherEntity.bound.y <= bound.y))
				{
					((Actor)(theOtherEntity)).takeDamage(damage, this);
				}
			}
			else if(angle != 0 && angle != 180)
			{
				((Actor)(theOtherEntity)).takeDamage(damage, this);
			}
		}
	}
	/**
	 * Returns 45 times Amygdala.wizardKills, halved, in the grass, cave and rural biomes: for
	 * example 90 after 4 kills, or 0 with no kills. Every other biome returns 0.
	 */
	@ Override
	public float getWeight(String biome)
	{
		if(biome.equalsIgnoreCase("grass")) return weight*Amygdala.wizardKills/2;
		else if(biome.equalsIgnoreCase("cave")) return weight*Amygdala.wizardKills/2;
		else if(biome.equalsIgnoreCase("rural")) return weight*Amygdala.wizardKills/2;
		else if(biome.equalsIgnoreCase("desert")) return 0;
		else return 0;
	}
}

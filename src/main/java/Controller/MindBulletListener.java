/*
 * Translates Box2D contacts into game events for the bodies involved. When at least one fixture is
 * a sensor and both bodies carry a HashMap with an ENTITY key, each Entity is told about the other
 * and its collidingWith collection is updated, so the pairing is kept symmetric. A separate path
 * maintains a per-body UNDERFOOT list for fixtures tagged FOOTFLAG: beginContact adds the touched
 * fixture and endContact removes it, so the list holds what the foot currently rests on.
 */
package Controller;

import Model.Entity;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.ArrayList;
import java.util.HashMap;

public class MindBulletListener implements ContactListener
{

	public MindBulletListener()
	{
		
	}
	
	@Override
	public void beginContact(Contact contact)
	{
		
		// The sensor test means two solid fixtures never raise entity notifications; a sensor
		// touching anything with an entity on both bodies does.
		if(contact.getFixtureA().isSensor()  || contact.getFixtureB().isSensor())
		{
			//only process the collision if both a and b have userdata
			if(contact.getFixtureA().getBody().getUserData() != null && contact.getFixtureB().getBody().getUserData() != null)
			{
				// Non-null body user data is assumed to be a HashMap; any other type throws
				// ClassCastException here.
				HashMap userDataA = (HashMap)contact.getFixtureA().getBody().getUserData();
				HashMap userDataB = (HashMap)contact.getFixtureB().getBody().getUserData();
				boolean userAHasEntity = userDataA.containsKey("ENTITY");
				boolean userBHasEntity = userDataB.containsKey("ENTITY");
				// Both sides need an entity, so a body whose map lacks ENTITY is ignored even if
				// the other side has one.
				if(userAHasEntity && userBHasEntity)
				{
					//contacts go both ways
					((Entity)userDataA.get("ENTITY")).collidedWith((Entity)userDataB.get("ENTITY"));
					((Entity)userDataA.get("ENTITY")).collidingWith.add((Entity)userDataB.get("ENTITY"));
					((Entity)userDataB.get("ENTITY")).collidedWith((Entity)userDataA.get("ENTITY"));
					((Entity)userDataB.get("ENTITY")).collidingWith.add((Entity)userDataA.get("ENTITY"));
				}
			}
		}
		
		//check if the character is stepping on bodies
		if(contact.getFixtureA().getUserData() instanceof String &&
				(String)contact.getFixtureA().getUserData() == "FOOTFLAG" &&
				!contact.getFixtureB().isSensor())
		{
			//add fixture B to character A's feet contacts
			HashMap userdata = (HashMap)contact.getFixtureA().getBody().getUserData();
			// A foot-tagged fixture's body must carry a HashMap; when it has no UNDERFOOT entry,
			// tracking is skipped. The put stores the same list object back.
			ArrayList<Fixture> underfoot = (ArrayList<Fixture>)userdata.get("UNDERFOOT");
			if(underfoot!=null)
			{
				// Only non-sensor fixtures are recorded, so standing across two solid platforms
				// gives a list of two, while overlapping a trigger sensor adds nothing.
				underfoot.add(contact.getFixtureB());
				userdata.put("UNDERFOOT", underfoot);
			}
		}
		if(contact.getFixtureB().getUserData() instanceof String &&
				(String)contact.getFixtureB().getUserData() == "FOOTFLAG" &&
				!contact.getFixtureA().isSensor())
		{
			//add fixture A to character B's feet contacts
			HashMap userdata = (HashMap)contact.getFixtureB().getBody().getUserData();
			// Same as the A side with the roles swapped, since Box2D does not fix which fixture of
			// a pair is A.
			ArrayList<Fixture> underfoot = (ArrayList<Fixture>)userdata.get("UNDERFOOT");
			if(underfoot!=null)
			{
				underfoot.add(contact.getFixtureA());
				userdata.put("UNDERFOOT", underfoot);
			}
		}
	}

	/**
	 * Mirrors beginContact, so every add and collidedWith call there is undone here when the
	 * fixtures separate.
	 */
	@Override
	public void endContact(Contact contact)
	{
		//notify both bodies that they're done colliding
		if(contact.getFixtureA().isSensor() || contact.getFixtureB().isSensor())
		{
			//only process the collision if both a and b have userdata
			if(contact.getFixtureA().getBody().getUserData() != null && contact.getFixtureB().getBody().getUserData() != null)
			{
				HashMap userDataA = (HashMap)contact.getFixtureA().getBody().getUserData();
				HashMap userDataB = (HashMap)contact.getFixtureB().getBody().getUserData();
				boolean userAHasEntity = userDataA.containsKey("ENTITY");
				boolean userBHasEntity = userDataB.containsKey("ENTITY");
				if(userAHasEntity && userBHasEntity)
				{
					//contacts go both ways
					((Entity)userDataA.get("ENTITY")).endCollision((Entity)userDataB.get("ENTITY"));
					((Entity)userDataA.get("ENTITY")).collidingWith.remove((Entity)userDataB.get("ENTITY"));
					((Entity)userDataB.get("ENTITY")).endCollision((Entity)userDataA.get("ENTITY"));
					((Entity)userDataB.get("ENTITY")).collidingWith.remove((Entity)userDataA.get("ENTITY"));
				}
			}
		}
		
		//check if the character is stepping on bodies
		if(contact.getFixtureA().getUserData() instanceof String &&
				(String)contact.getFixtureA().getUserData() == "FOOTFLAG")
		{
			//remove fixture B from character A's feet contacts
			HashMap userdata = (HashMap)contact.getFixtureA().getBody().getUserData();
			ArrayList<Fixture> underfoot = (ArrayList<Fixture>)userdata.get("UNDERFOOT");
			if(underfoot!=null)
			{
				// No sensor test here: a sensor fixture was never added, and ArrayList.remove of
				// an absent element returns false and changes nothing.
				underfoot.remove(contact.getFixtureB());
				userdata.put("UNDERFOOT", underfoot);
			}
			
		}
		if(contact.getFixtureB().getUserData() instanceof String &&
				(String)contact.getFixtureB().getUserData() == "FOOTFLAG")
		{
			//remove fixture A from character B's feet contacts
			HashMap userdata = (HashMap)contact.getFixtureB().getBody().getUserData();
			ArrayList<Fixture> underfoot = (ArrayList<Fixture>)userdata.get("UNDERFOOT");
			if(underfoot!=null)
			{
				underfoot.remove(contact.getFixtureA());
				userdata.put("UNDERFOOT", underfoot);
			}
		}
	}

	/**
	 * Left empty, so Box2D resolves every contact normally with no per-step adjustments.
	 */
	@Override
	public void preSolve(Contact contact, Manifold oldManifold)
	{
		
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse)
	{
	}
}

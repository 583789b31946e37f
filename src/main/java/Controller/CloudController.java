/*
 * Connects the game to its online services: Steam stats, leaderboard and achievements through
 * lazily created steamworks4j objects, the GPGS calls of the action resolver, and a score server
 * reached by HTTP GET. Achievement progress builds up in a static map. When an entry reaches its
 * requirement, the achievement is unlocked on each service that applies and the entry turns
 * negative. Every HTTP request gets its own CloudController, and its RequestType decides what
 * handleHttpResponse does with the reply: a time offset, a score result, an achievement
 * announcement, or the list of achievements the server already holds. Signed requests hash a
 * prefix, a server-adjusted Unix time and the payload with MD5, which relies on timeSync having
 * stored TIMEOFFSET.
 */
package Controller;

import Model.Folks.Hero;

import Screens.DefeatScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.codedisaster.steamworks.SteamAPI;
import com.codedisaster.steamworks.SteamException;
import com.codedisaster.steamworks.SteamFriends;
import com.codedisaster.steamworks.SteamLeaderboardHandle;
import com.codedisaster.steamworks.SteamUser;
import com.codedisaster.steamworks.SteamUserStats;
import com.codedisaster.steamworks.SteamUtils;

import java.math.BigInteger;
import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

public class CloudController implements Net.HttpResponseListener {
	// Progress per achievement; a negative value marks an already unlocked achievement
	private static HashMap<String,Float> Achieves = new HashMap<String, Float>();
	/**
	 * Maps each internal achievement id to its name on each service: the GPGS id, the Steam API
	 * name, the TelreRex name sent to the score server, and the text shown in game. AchieveSet
	 * reads these without null checks, so every id passed to Achieve must be a key here.
	 */
	private static HashMap<String,HashMap<String, String>> Fullnames = new HashMap<String,HashMap<String,String>>(){{
		put("myfirstwizard",new HashMap<String,String>(){{
			put("GPGS","CgkIg8yiyPwYEAIQAg");
			put("Steam","myfirstwizard"); put("TelreRex","myfirstwizard"); put("Display","My First Wizard");
		}});
		put("eternalvengeance",new HashMap<String,String>(){{
			put("GPGS","CgkIg8yiyPwYEAIQBA");
			put("Steam","eternalvengeance"); put("TelreRex","eternalvengeance"); put("Display","Eternal Vengeance");
		}});
		put("precisedemolitions",new HashMap<String,String>(){{
			put("GPGS","CgkIg8yiyPwYEAIQBg");
			put("Steam","precisedemolitions"); put("TelreRex","precisedemolitions"); put("Display","Precisely Aimed Demolitions");
		}});


		put("victory",new HashMap<String,String>(){{
			put("GPGS","CgkIg8yiyPwYEAIQAw");
			put("Steam","victory"); put("TelreRex","victory"); put("Display","Victory!");
		}});

		put("wickerman",new HashMap<String,String>(){{
			put("GPGS","CgkIg8yiyPwYEAIQBQ");
			put("Steam","wickerman"); put("TelreRex","wickerman"); put("Display","Wickerman");
		}});
		put("braindrain",new HashMap<String,String>(){{
			put("GPGS","CgkIg8yiyPwYEAIQCA");
			put("Steam","braindrain"); put("TelreRex","braindrain"); put("Display","Brain Drain");
		}});

		put("madeye",new HashMap<String,String>(){{
			put("GPGS","CgkIg8yiyPwYEAIQCg");
			put("Steam","madeye"); put("TelreRex","madeye"); put("Display","Mad Eye");
		}});

		put("crazyeye",new HashMap<String,String>(){{
			put("GPGS","CgkIg8yiyPwYEAIQCQ");
			put("Steam","crazyeye"); put("TelreRex","crazyeye"); put("Display","Crazy Eye");
		}});

		put("pacifist",new HashMap<String,String>(){{
			put("GPGS","CgkIg8yiyPwYEAIQCw");
			put("Steam","pacifist"); put("TelreRex","pacifist"); put("Display","Pacifist");
		}});

		put("whatawaste",new HashMap<String,String>(){{
			put("GPGS","CgkIg8yiyPwYEAIQDA");
			put("Steam","whatawaste"); put("TelreRex","whatawaste"); put("Display","What A Waste");
		}});

	}};

	/**
	 * Set only by SteamAPI.init succeeding; the method of the same name reads and sets it.
	 */
	public static boolean SteamInit = false;
	private static SteamUser SteamUser;
	private static SteamUtils SteamUtils;
	private static SteamFriends SteamFriends;
	private static SteamUserStats SteamStats;
	private static SteamStatsCallbackHandler SteamStatsCBH;
	/**
	 * Not assigned in this class; submitScore passes it to the upload as it stands.
	 */
	public static SteamLeaderboardHandle SteamHighscoreBoard;

    // Steam functions :::::::::::::
	public static boolean SteamInit(){
		if(!Amygdala.steam)return false;
		if(!SteamInit){
			// If loading or init throws, the exception is printed and the flag stays false.
			try {
				SteamAPI.loadLibraries();
				SteamInit = SteamAPI.init();
			} catch (SteamException e) {
				e.printStackTrace();
			}
			SteamStats().requestCurrentStats();
		}
		return SteamInit;
	}
	public static void SteamQuit(){ if(!SteamInit())return; SteamAPI.shutdown(); }
	public static SteamUser SteamUser(){ if(!Amygdala.steam)return null; if(!SteamInit())return null;
		if(SteamUser == null) SteamUser = new SteamUser(null);
		return SteamUser;
	}
	/**
	 * Created once and shared, because the stats object below is bound to it at construction.
	 */
	public static SteamStatsCallbackHandler SteamStatsCBH(){ if(!Amygdala.steam)return null; if(!SteamInit())return null;
		if(SteamStatsCBH == null){
			System.out.println("CREATING STATS CALLBACK HANDLER"); SteamStatsCBH = new SteamStatsCallbackHandler();
		}
		return SteamStatsCBH;
	}
	public static SteamUserStats SteamStats(){ if(!Amygdala.steam)return null; if(!SteamInit())return null;
		// On first creation the stats object is tied to the shared callback handler and the
		// AmygdalaScore leaderboard is requested; that result comes back through the handler when
		// ping() runs callbacks.
		if(SteamStats==null){ SteamStats = new SteamUserStats(SteamStatsCBH());
            System.out.println("REQUESTING LEADERBOARD");
            // The field is already set at this point, so this nested call returns the new object
            // without starting a second lookup.
            SteamStats().findLeaderboard("AmygdalaScore");
		}
		return SteamStats;
	}
	/**
	 * Clears every achievement by index, then storeStats commits all the clears at once.
	 */
	public static void SteamClearAchieves(){
		for(int i=0;i<SteamStats().getNumAchievements();i++)
			SteamStats().clearAchievement(SteamStats().getAchievementName(i));
		SteamStats().storeStats();
	}
	public static SteamUtils SteamUtils(){ if(!Amygdala.steam)return null; if(!SteamInit())return null; if(SteamUtils==null) SteamUtils = new SteamUtils(null);  return SteamUtils; }
	public static SteamFriends SteamFriends(){ if(!Amygdala.steam)return null; if(!SteamInit())return null; if(SteamFriends==null)SteamFriends = new SteamFriends(null);  return SteamFriends; }
	/**
	 * Resets the flag and the user, utils and friends handles so the next accessor call starts
	 * over; the stats object and callback handler are kept.
	 */
	public static void flushSteam(){ if(!Amygdala.steam)return; SteamInit = false; SteamUser = null; SteamUtils = null; SteamFriends = null; }

	// Events :::::::::::::::::::
	public static Integer forceevent = null;
	/**
	 * Calendar months are zero-based: 9 is October, 10 November, 11 December. For example, 31
	 * October in UTC gives MONTH 9 and day 31, which returns 1. The DEMO check comes before
	 * forceevent, so demo builds get 0 even when an event is forced.
	 */
	public static int currentEvent(){ // 0 = no event, 1 = around Halloween, 2 = December 22-27
		java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
		if(Amygdala.DEMO) return 0;
		if(forceevent!=null){ return forceevent; }
		if(( (calendar.get(java.util.Calendar.MONTH)==9 && (calendar.get(java.util.Calendar.DAY_OF_MONTH)==30 || calendar.get(java.util.Calendar.DAY_OF_MONTH)==31)) || (calendar.get(java.util.Calendar.MONTH)==10&&calendar.get(java.util.Calendar.DAY_OF_MONTH)==1)))
			return 1; // halloween
		if((calendar.get(java.util.Calendar.MONTH)==11&&calendar.get(java.util.Calendar.DAY_OF_MONTH)>=22&&calendar.get(java.util.Calendar.DAY_OF_MONTH)<=27))
			return 2;
		else return 0;
	}

	// Achievements : :::::::::::::::::
	public static void Achieve(String achid, float happened, float required){
		// Adds the increment to the stored progress, e.g. stored 2 plus happened 1 calls
		// AchieveSet with 3. For an unlocked entry of -3, the call passes -2, but AchieveSet keeps
		// -3, so nothing fires.
		if (Achieves.containsKey(achid)){ AchieveSet(achid, Achieves.get(achid) + happened,required); } else{ AchieveSet(achid, happened,required);}
	}

	public static void AchieveSet(String achievementId, float happened, float required) {
		// Off Steam, nothing is recorded when noSend is set or the player name is Anon or
		// anonymous in any case, including the default "Anon".
		if (!Amygdala.steam && (Amygdala.noSend || Amygdala.current().prefs.getString("PLAYERNAME", "Anon").toLowerCase().equals("anon") || Amygdala.current().prefs.getString("PLAYERNAME", "Anon").toLowerCase().equals("anonymous"))) {
			return;
		}
		// A new id takes the value as given. An existing non-negative entry is replaced and
		// clamped at 0. A negative, already unlocked entry is left unchanged.
		if (!Achieves.containsKey(achievementId)) { Achieves.put(achievementId, happened); }
		else if( Achieves.get(achievementId) >= 0 ){ Achieves.put(achievementId, Math.max(0, happened)); }

		if (Achieves.get(achievementId) >= required) {
			// The GPGS unlock is requested on every platform; the action resolver receives it
			// regardless.
			Amygdala.current().actionResolver.unlockAchievementGPGS(Fullnames.get(achievementId).get("GPGS"));
			if(Amygdala.steam){ SteamStats().setAchievement(Fullnames.get(achievementId).get("Steam")); SteamStats().storeStats();}
			// Outside Android the unlock is announced in game, the earned list is reloaded from
			// the server, and a signed report is sent.
			if (!Amygdala.android) {
				Amygdala.current().debugText = "Achievement: "+Fullnames.get(achievementId).get("Display");
				Amygdala.current().Supertext = 3;
				achieveSync(Amygdala.current());

				java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
				// Local Unix seconds plus the server offset from timeSync, e.g. local 1000 with
				// offset 5 gives 1005.
				int stamp = (int) (calendar.getTimeInMillis() / 1000)+Amygdala.current().prefs.getInteger("TIMEOFFSET", 0);
				String key = "SALT_PLACEHOLDER" + stamp + Fullnames.get(achievementId).get("TelreRex");
				// If MD5 is unavailable, the key stays as the plain concatenated string.
				try { key = md5(key); } catch (java.security.NoSuchAlgorithmException e) { e.printStackTrace(); }
				String urlParameters = "username=" + java.net.URLEncoder.encode(Amygdala.current().prefs.getString("PLAYERNAME", "Anon")) +
				"&achieve=" + java.net.URLEncoder.encode(Fullnames.get(achievementId).get("TelreRex")) +
				"&key=" + java.net.URLEncoder.encode(key);
				String request = server();
				String total = request + "?" + urlParameters;
				System.out.println(total);
				// Type 3: the reply handler shows the announcement only if the reply contains
				// "success".
				URLGet(total,3,"Achievement: "+Fullnames.get(achievementId).get("Display")+"!");
			}
			// Marks the entry unlocked by making it negative, e.g. 5 becomes -5. Taking abs first
			// keeps an already negative value negative.
			Achieves.put(achievementId, Math.abs(Achieves.get(achievementId)) * -1);
		}
	}
	/**
	 * Drops all local progress, then, unless noSend is set, reloads the server's earned list with
	 * a type 4 request.
	 */
	public static void Dunce(){ System.out.println("DUNCING"); Achieves = new HashMap<String, Float>(); if(!Amygdala.noSend) achieveSync(Amygdala.current()); }

	// Highscores :::::::::::::::::::::::::
	public static void submitScore() throws Exception {
		// The cast applies to the whole sum: meats 7 and energy 42.6 give 7042.6, which becomes
		// 7042. KeepBest leaves a higher earlier score in place.
		if(Amygdala.steam) SteamStats().uploadLeaderboardScore(SteamHighscoreBoard, SteamUserStats.LeaderboardUploadScoreMethod.KeepBest, (int)(1000*Integer.valueOf(Amygdala.current().meats)+Hero.energyCollected), new int[0]);
		Amygdala game = Amygdala.current();
		// GPGS scores are sent only on Android with a signed-in player.
		if(Amygdala.android && game.actionResolver.getSignedInGPGS() ){ game.actionResolver.submitScoreGPGS((int)(1000*Integer.valueOf(game.meats)+Hero.energyCollected)); }

		java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
		int stamp = (int) (calendar.getTimeInMillis() / 1000)+game.prefs.getInteger("TIMEOFFSET", 0);
		// The hash uses the same string forms sent as parameters below, e.g. "7" and "42.6", so
		// the hashed values and the sent values match.
		String key = "SALT_PLACEHOLDER" + stamp + Integer.valueOf(game.meats).toString()+ Float.valueOf(Hero.energyCollected).toString();
		key = md5(key);
		String urlParameters = "username=" + java.net.URLEncoder.encode(game.prefs.getString("PLAYERNAME", "Anon")) +
				"&meats=" + java.net.URLEncoder.encode(Integer.valueOf(game.meats).toString()) +
				"&energy=" + java.net.URLEncoder.encode(Float.valueOf(Hero.energyCollected).toString()) +
				"&key=" + java.net.URLEncoder.encode(key);
		String request = server();
		String total = request + "?" + urlParameters;
		System.out.println(total);
		URLGet(total,2);
	}


	// NETWORKING ::::::::::::::
	// The score server's address; the system property amygdala.server points the game at another one
	public static String server(){ return System.getProperty("amygdala.server", "http://leaderboard.example/amygdalarank.php"); }

    public static void URLGet(String url,int RequestType ){ URLGet(url,RequestType,""); }
	/**
	 * Each request gets a fresh listener holding its own type and announce text, because
	 * handleHttpResponse reads both from the instance. A shared listener would mix up replies that
	 * arrive out of order.
	 */
	public static void URLGet(String url,int RequestType, String announce ){
		System.out.println("FETCH("+(Integer.toString(RequestType))+"): "+url);
		Net.HttpRequest r = new Net.HttpRequest("GET");
		r.setUrl(url);
		CloudController cc = new CloudController();
		cc.RequestType = RequestType;
		cc.announcetext = announce;
		Gdx.net.sendHttpRequest(r,cc);
	}
	/**
	 * A type 1 reply must be a plain integer of Unix seconds.
	 */
	public static void timeSync(Amygdala game) { URLGet(server()+"?time=ping",1); }
	/**
	 * A type 4 reply is parsed as a JSON array of objects with an "achieve" field.
	 */
	public static void achieveSync(Amygdala game) { URLGet(server()+"?myrecord="+java.net.URLEncoder.encode(game.prefs.getString("PLAYERNAME", "Anon")),4); }
	public int RequestType = 0;
	public String announcetext;
	/**
	 * Returns null for null input. Hex is left-padded to 32 characters, since BigInteger drops
	 * leading zeros: a digest starting with byte 0x0f first yields 31 characters. getBytes uses
	 * the platform default charset.
	 */
	public static String md5(String input) throws java.security.NoSuchAlgorithmException {
	  String result = input;
	  if (input != null) {
	    java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
	    md.update(input.getBytes());
	    BigInteger hash = new BigInteger(1, md.digest());
	    result = hash.toString(16);
	    while (result.length() < 32) { result = "0" + result;  }
	  }
	  return result;
	}

	@Override
	public void handleHttpResponse(final Net.HttpResponse httpResponse) {
		final String result = httpResponse.getResultAsString();
		System.out.println(result);
		switch(RequestType){
			case 0:
				System.out.println(result); break;
			case 1: // TIME SYNC
				// A non-numeric body throws NumberFormatException out of this method. Server 1005
				// and local 1000 store an offset of 5 for later stamps.
				int serverTimestamp = Integer.parseInt(result);
				java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
				int localTimestamp = (int) (calendar.getTimeInMillis() / 1000);
				Amygdala.current().prefs.putInteger("TIMEOFFSET", serverTimestamp - localTimestamp);
				Amygdala.current().prefs.flush();
				System.out.println("TIMESSYNC server:"+serverTimestamp+" local:"+localTimestamp+" offset:"+Amygdala.current().prefs.getInteger("TIMEOFFSET", 0));
				break;
			case 2:
				String response = result;
				// Any reply without "success" triggers a fresh timeSync for later signed requests.
				if(!response.toLowerCase().contains("success")) timeSync(Amygdala.current());
				System.out.println(response);
				// The run's counters reset whether or not the score was logged.
				Hero.energyCollected = 0;
				Hero.score = 0;
                Gdx.app.postRunnable(new Runnable(){ @Override public void run(){ // on the render thread, once the Defeat screen has built its label
                // The player may have left the Defeat screen by the time this runs, so the label
                // is set only if it is still showing.
                if(Amygdala.current().getScreen() instanceof  DefeatScreen)
                    ((DefeatScreen)Amygdala.current().getScreen()).ScoreResponse.setText(response.toLowerCase().contains("success") ? "Score Logged" : "Score Logging Failed");
                }});
				break;
			case 3:
				if(result.toLowerCase().contains("success")) Amygdala.current().debugText = announcetext;
				break;
			case 4:
				// Steam builds ignore the server list and track their unlocks through Steam.
				if(Amygdala.steam) break;
				JsonReader jsonReader = new JsonReader();
				JsonValue root = jsonReader.parse(result);
				for(int i = 0; i < root.size(); i++) {
					JsonValue c = root.get(i);
					// NEGATIVE_INFINITY marks the achievement unlocked. AchieveSet never
					// overwrites a negative entry, and Achieve adding to it stays at minus
					// infinity, so it never reaches a requirement.
					Achieves.put(c.getString("achieve"), Float.NEGATIVE_INFINITY );
				}
				break;
		}
	}
	/**
	 * Failures and cancellations do nothing: there is no retry, and a lost time sync leaves the
	 * previous TIMEOFFSET in use.
	 */
	@Override public void failed(Throwable t) { }
	@Override public void cancelled() {}


	/**
	 * Pending Steam callbacks, such as stats and leaderboard results, reach the handler only
	 * through this call, and only after init succeeded.
	 */
	public static void ping() {
		if(!Amygdala.steam)return;
		if(SteamInit)SteamAPI.runCallbacks();
	}

}

package Controller;

import Level.Biome;

import Screens.GameScreen;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.AudioDevice;
import com.badlogic.gdx.audio.AudioRecorder;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

/**
 * The Audio factory methods below return null. Playback goes through game.manager and
 * game.assetGet instead.
 */
public class MusicManager implements Audio{
	Music music;
	Music bossFight;
	Amygdala game;
	public boolean paused = false;
	public static float VOLUME = 0.4f;
	/**
	 * Multiplies both the theme and the boss track on every update.
	 */
	public static float DULLING = 1.0f;//used to temporarily reduce music volumes
public static float SFX = 0.4f;
public static String CURRENTTHEME = "data/Sounds/Amygdala_Demo_01.mp3";

/**
 * One-shot requests keyed by asset path, each with a distance value. It is static, so any caller
 * can queue into it, and it is drained and cleared every update.
 */
public static HashMap<String,Float> worldsounds;
/**
 * Looping sounds keyed by asset path. Each value map holds "sound", "volume", "pan", "pitch",
 * "reset" and "id".
 */
HashMap<String,HashMap<String,Object>> worldloops;
	
	public float bossRatio = 0.0f;
	private ArrayList<Sound> effects = new ArrayList<Sound>();
	private float lastDelta = 1.0f;
	public MusicManager(Amygdala game){
		this.game=game;
		// Saved preferences override the static defaults. The fields are static, so every instance
		// shares them.
		VOLUME = game.prefs.getFloat("MUSICVOLUME",.35f);
		SFX = game.prefs.getFloat("SFXVOLUME",.5f);
		worldsounds = new HashMap<>();
		worldloops = new HashMap<>();
		// If an asset is not loaded yet, it is loaded synchronously but the field stays null.
		// update() fetches it again while the field is null.
		loadMusic();
		loadBossFight();
	}
	/**
	 * Stops every instance of each Sound appended by the sfx methods.
	 */
	public void StopEffects() {
		for(Sound s: effects)
		{
			s.stop();
		}
	}
	
	private void loadBossFight(){
		if (game.manager.isLoaded("data/Sounds/Amygdala_Boss_Fight_02.mp3")){
			bossFight = (Music)game.manager.get("data/Sounds/Amygdala_Boss_Fight_02.mp3");
			bossFight.setLooping(true);
			bossFight.setVolume(VOLUME);
		}
		else{
			game.manager.load("data/Sounds/Amygdala_Boss_Fight_02.mp3", Music.class);
			game.manager.finishLoading();
		}
	}
	private void loadMusic(){
		if(game.manager.isLoaded(CURRENTTHEME))
		{
			music = (Music)game.manager.get(CURRENTTHEME);
			music.setLooping(true);
			music.setVolume(VOLUME*(1.0f-bossRatio));
		}else
		{
			//setup our game music player
			game.manager.load(CURRENTTHEME, Music.class);
			game.manager.finishLoading();
		}
	}
	
public void update(Amygdala game,float delta)
{
	lastDelta=delta;
	if(music != null)
		music.setVolume((VOLUME*(1.0f-bossRatio)*.6f)*DULLING);
	if(bossFight != null)
		bossFight.setVolume(Math.min(1.0f,VOLUME*bossRatio)*DULLING);

	if(music != null && bossFight != null){
		// The boss track starts above 0.1 and stops below 0.05. The gap keeps it from toggling
		// every frame when the ratio hovers near a threshold.
		if (music.isPlaying() && !bossFight.isPlaying() && bossRatio > .1f)
		{
			// play boss music
			try{
			bossFight.play();}
			catch (GdxRuntimeException e){
				//restart boss fight
				System.out.println("bossfight music error: " + e);
				loadBossFight();
			}
		}
		if (bossRatio < .05f){
			bossFight.stop();
		}	
	}
	else{
		if (music == null){
			loadMusic();
		}
		if (bossFight == null){
			loadBossFight();
		}
	}

	
		//play world noises
		for(String sound:MusicManager.worldsounds.keySet()){
			//play a sound that was requested to be played in the world
			sfxPlay(sound, (MusicManager.SFX*(1-Math.max(0, Math.min(1, MusicManager.worldsounds.get(sound)/GameScreen.getCameraScale())))));
		}
		// Cleared so each request plays once.
		MusicManager.worldsounds.clear();

		if(!paused)
		{
			// Removals are applied after the loop, because removing keys while iterating keySet
			// would throw ConcurrentModificationException.
			ArrayList<String> removeme = new ArrayList<>();
			for(String loc:worldloops.keySet()){
				HashMap<String,Object> sounddata = worldloops.get(loc);
				//if the sound isnt stored as an object, load it, this prevents loading the same sound over and over
				if(!(sounddata.containsKey("sound") && sounddata.get("sound")!=null))sounddata.put("sound",this.game.assetGet(loc,Music.class));
				Music sound = (Music)sounddata.get("sound");

				if(!(sounddata.containsKey("volume") && sounddata.get("volume")!=null))sounddata.put("volume",0.0f);
				if(!(sounddata.containsKey("pan") && sounddata.get("pan")!=null))sounddata.put("pan",0.0f);
				if(!(sounddata.containsKey("pitch") && sounddata.get("pitch")!=null))sounddata.put("pitch",1.0f);
				
				//remove zero volume sounds
				if((float)sounddata.get("volume") <=0f){
					sound.stop();
					sound.dispose();
					sounddata.put("id",null);
					removeme.add(loc);
				}
				else{
					sound.setLooping(true);
					sound.setVolume((float)sounddata.get("volume"));
					sounddata.put("sound",sound);
					try{
						if(!sound.isPlaying())sound.play();
					}catch(GdxRuntimeException audiobuffers)
					{
						System.err.println("UNABLE TO ALOCATE AUDIO BUFFERS");
						System.out.println("UNABLE TO ALOCATE AUDIO BUFFERS");
					}
					// Volume drops by delta every frame, so a loop that nobody refreshes fades
					// out. At 0.3 volume and delta 0.016 it lasts about 19 frames.
					sounddata.put("volume",(float)sounddata.get("volume")-delta);
					// The next playLoop sees reset and restarts from zero. While a loop is
					// refreshed, its volume therefore equals that frame's summed requests instead
					// of growing.
					sounddata.put("reset", true);//reset volume, wait for new volume to be set, this way a repatedly playing sound has consistent volume
					worldloops.put(loc,sounddata);
				}
				
			}
			for (String s: removeme){
				worldloops.remove(s);
			}
		}
	
	
}

/**
 * On Android the demo theme is always used. Elsewhere the theme is chosen by biome, and unknown
 * biomes fall back to the demo.
 */
public void play() {
		if (Amygdala.android) {
			CURRENTTHEME = "data/Sounds/Amygdala_Demo_01.mp3";
		}
		else {
		    // get music theme based on biome
			CURRENTTHEME = Biome.getBiome() == "forest" ? "data/Sounds/AMGDL_Forest_01.mp3"
					: Biome.getBiome() == "desert" ? "data/Sounds/AMGDL_FireSwamp_01.mp3"
					: Biome.getBiome() == "rural" ? "data/Sounds/AMGDL_Alpine_01.mp3"
        			: Biome.getBiome() == "cave" ? "data/Sounds/AMGDL_Cave_01.mp3"
        			: Biome.getBiome() == "fallout" ? "data/Sounds/AMGDL_Volcanic_Mono_01.mp3"
        			: "data/Sounds/Amygdala_Demo_01.mp3";
		}

		if(game.manager.isLoaded(CURRENTTHEME)){
			music = game.manager.get(CURRENTTHEME,Music.class);
			music.setLooping(true);
			music.setVolume(VOLUME*(1.0f-bossRatio));
			if(!music.isPlaying()){
				
				music.play();
			}
		}else
		{
			//setup our game music player
			game.manager.load(CURRENTTHEME, Music.class);
			game.manager.finishLoading();
			music = (Music)game.manager.get(CURRENTTHEME);
			music.setLooping(true);
			music.setVolume(VOLUME*(1.0f-bossRatio));
			if(!music.isPlaying()){
				music.play();
			}
		}
		
		// The boss track is assigned only if it is already loaded. Otherwise it is loaded now and
		// assigned on a later update through loadBossFight.
		if (game.manager.isLoaded("data/Sounds/Amygdala_Boss_Fight_02.mp3")){
			bossFight = (Music)game.manager.get("data/Sounds/Amygdala_Boss_Fight_02.mp3");
			bossFight.setLooping(true);
			bossFight.setVolume(VOLUME);
		}
		else{

			game.manager.load("data/Sounds/Amygdala_Boss_Fight_02.mp3", Music.class);
			game.manager.finishLoading();
		}
		}
 

public void ding(){
	if(!game.manager.isLoaded("data/Sounds/pickup.wav")){
	game.manager.load("data/Sounds/pickup.wav", Sound.class);
	game.manager.finishLoading();
	}
		  /*play pick up ding*/
	Sound ding = (Sound)game.manager.get("data/Sounds/pickup.wav");
		  // Played at the music volume, not SFX.
		  ding.play(MusicManager.VOLUME);	
}

	public boolean isPlaying()
	{
		if(music!=null){
			if(music.isPlaying()){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}

	}
	public void dispose(){
		if(music!= null)
		{
			music.stop();
			music.dispose();
			music=null;
		}
		if(bossFight!=null)
		{
			bossFight.stop();
			bossFight.dispose();
			bossFight=null;
		}
		if(!worldloops.isEmpty()){
			for(String loc:worldloops.keySet()){
				HashMap<String,Object> sounddata = worldloops.get(loc);
				if((sounddata.containsKey("sound") || sounddata.get("sound")!=null))
				{
					Music s = (Music)sounddata.get("sound");
					s.dispose();
					s=null;
				}
			}

			worldloops.clear();
		}
	}

	/**
	 * Stops and disposes world loops only. The theme and boss track keep playing.
	 */
	public void clearWorldSounds(){
		if(!worldloops.isEmpty()){
			for(String loc:worldloops.keySet()){
				HashMap<String,Object> sounddata = worldloops.get(loc);
				if((sounddata.containsKey("sound") || sounddata.get("sound")!=null))
				{
					Music s = (Music)sounddata.get("sound");
					s.stop();
					s.dispose();
					s=null;
				}
			}
			worldloops.clear();
		}
	}

	public void stop()
	{
		if(music!= null)
		{
			music.stop();
		}
		if(bossFight!=null)
		{
			bossFight.stop();
		}
	}
	
/**
 * Loops are silenced and the map is cleared. update() skips the loop section while paused is true.
 */
public void pause()
{
	if(music!= null)
	{
		music.pause();
	}
	for(String loc:worldloops.keySet()){
		HashMap<String,Object> sounddata = worldloops.get(loc);
		if(!(sounddata.containsKey("sound") && sounddata.get("sound")!=null))sounddata.put("sound",game.assetGet(loc,Music.class));
		Music sound = (Music)sounddata.get("sound");
		if(!(sounddata.containsKey("volume") && sounddata.get("volume")!=null))sounddata.put("volume",0.0f);
		sound.setLooping(false);
		sound.setVolume(0.0f);
		sounddata.put("sound",sound);
		sounddata.put("volume",0.0f);
		worldloops.put(loc,sounddata);
	}
	worldloops.clear();
	paused = true;
	if(bossFight!=null)
	{
		bossFight.pause();
	}
}
	@Override
	public AudioDevice newAudioDevice(int samplingRate, boolean isMono) {
		return null;
	}
	@Override
	public AudioRecorder newAudioRecorder(int samplingRate, boolean isMono) {
		return null;
	}
	@Override
	public Sound newSound(FileHandle fileHandle) {
		return null;
	}
	@Override
	public Music newMusic(FileHandle file) {
		return null;
	}
	
	/**
	 * Play a sound effect, without positional location.
	 * @return a sound object which is already playing.
	 */
	public Sound sfxPlay(String loc){
		return sfxPlay(loc,1.0f,1.0f,1.0f);
	}
	/**
	 * Play a sound effect, without positional location.
	 * @param volMod Multiplied by the global sound volume
	 * @return a sound object which is already playing.
	 */
	public Sound sfxPlay(String loc,float volMod){
		return sfxPlay(loc,volMod,1.0f,1.0f);
	}
	/**
	 * Play a sound effect, without positional location.
	 * @param volMod Multiplied by the global sound volume
	 * @param pitch is the pitch of the sound effect.
	 * @return a sound object which is already playing.
	 */
	public Sound sfxPlay(String loc,float volMod,float pitch){
		return sfxPlay(loc,volMod,pitch,1.0f);
	}
	/**
	 * Play a sound effect, without positional location.
	 * @param volMod Multiplied by the global sound volume
	 * @param pitch is the pitch of the sound effect.
	 * @param pan stereo panning of the sound effect
	 * @return a sound object which is already playing.
	 */
	public Sound sfxPlay(String loc, float volMod,float pitch,float pan)
	{
		Sound poopsound = (Sound)game.assetGet(loc,Sound.class);
        poopsound.play(MusicManager.SFX*volMod,pitch,pan);
        // Every played Sound is appended, including repeats of the same asset, so StopEffects can
        // reach it.
        effects.add(poopsound);
        return poopsound;
	}

	
	/**
	 * Play a sound effect, ignoring other effects.
	 * @param volMod maximum volume of this sound effect, ignoring global volume.
	 * @param pitch is the pitch of the sound effect.
	 * @return a sound object which is already playing.
	 */
	public Sound sfxForcePlay(String loc, float volMod,float pitch)
	{
		
		Sound poopsound = (Sound)game.assetGet(loc,Sound.class);
        // Ignores SFX and plays centred.
        poopsound.play(volMod,pitch,0.0f);
        effects.add(poopsound);
        return poopsound;
	}
	
	/**
	 * Play a sound effect, positionally.
	 * @param source Box2D body object to use as a position to play effect.
	 * @return a sound object which is already playing.
	 */
	public Sound sfxPlayDist(String loc, float pitch, Body source){
	    return sfxPlayDist(loc,pitch,1.0f,source);
	}
	
	
	/**
	 * Play a sound effect, with a location that is relative/compared to the active_hero
	 * @param volumod adjusts the volume of the given effect, multiplied by global volume
	 * @param source Box2D body object to use as a position to play effect.
	 * @return A sound object that is now playing.
	 */
	public Sound sfxPlayDist(String loc, float pitch,float volumod, Body source){
		if (SFX <= 0){
			return null;
		}
		// Returns null when there is no hero body or no source, so callers must handle null.
		if(Amygdala.getGameScreen() == null || Amygdala.getGameScreen().hero == null || Amygdala.getGameScreen().hero.body == null || source == null)
		{
			return null;
		}
		else{
			//reduce our volume based on how far away the sound is, only if it has a source

			 Body hero = Amygdala.getGameScreen().hero.body;
			 
			 float distance = source.getPosition().dst(hero.getPosition());
			 // Fades to silence at three camera scales. With distance 6 and scale 4, the volume is
			 // volumod*SFX*0.5.
			 float volMod = volumod*(SFX*((1-Math.max(0, Math.min(1, distance/GameScreen.getCameraScale()/3)))));
			 if (volMod <= 0){//out of range
				 return null;
			 }
			 else{
				 //volume is in hearing range
				 float pan;
				 // Pan reaches full at two camera scales, and negative pans left. With distance 4
				 // and scale 4, pan is ±0.5.
				 if (source.getPosition().x < hero.getPosition().x)
					 pan = (Math.max(0, Math.min(1, distance/GameScreen.getCameraScale()/2))) * -1;
				 else
					 pan = (Math.max(0, Math.min(1, distance/GameScreen.getCameraScale()/2))); 
				 
					Sound poopsound = (Sound)game.assetGet(loc,Sound.class);
					poopsound.play(volMod,pitch,pan);
					effects.add(poopsound);
					return poopsound;
				 
			 }
		}
	    
	}
	
	/**
	 * Allow the effect to loop. Call once each update, the loop will stop and reset if there is not one script
	 * update per cycle of this effect playing.
	 * @param sound Sound effect to loop
	 * @param volumod volume of loop, this decreases in real time 
	 * @param source Box2D body the loop plays from ( higher distance from the hero = lower volume )
	 */
	public void playLoop(String sound, float volumod, Body source){

		if(SFX<=0)return;
		// Without a hero body the request is dropped.
		if(Amygdala.getGameScreen() != null && Amygdala.getGameScreen().hero != null && Amygdala.getGameScreen().hero.body != null){
			
			Body hero = Amygdala.getGameScreen().hero.body;
			
			float distance = source.getPosition().dst(hero.getPosition());
			
			float volMod = volumod*(SFX*((1-Math.max(0, Math.min(1, distance/GameScreen.getCameraScale()/3)))));
			
			HashMap<String,Object> sounddata = new HashMap<>();
			//check if we have a volume for a previous one of this effect
			if(worldloops.containsKey(sound)){
				sounddata = worldloops.get(sound);
			}
			// Volume restarts from zero once update() has set reset. Requests made within one
			// frame then add up, but they do not build up across frames.
			if(!(sounddata.containsKey("volume")) || !sounddata.containsKey("reset") || (boolean)sounddata.get("reset"))sounddata.put("volume",0.0f);
			
			//increase the current volume based on the given volmod and time, no need to wait a frame for this. on a small enough scale it will trend to the correct amount
			sounddata.put("volume",((float)sounddata.get("volume")+volMod));
			sounddata.put("reset",false);
			worldloops.put(sound,sounddata);
			
		}
	}
	
	/**
	 * Allow the effect to loop. Call once each update, the loop will stop and reset if there is not one script
	 * update per cycle of this effect playing.
	 * @param sound Sound effect to loop
	 * @param volMod volume of loop, this decreases in real time 
	 */
	public void playLoopForce(String sound, float volMod){
		if(SFX<=0)return;

			HashMap<String,Object> sounddata = new HashMap<>();
			//check if we have a volume for a previous one of this effect
			if(worldloops.containsKey(sound)){
				sounddata = worldloops.get(sound);
			}
			// Same accumulation as playLoop, but with no distance falloff.
			if(!(sounddata.containsKey("volume")) || !sounddata.containsKey("reset") || (boolean)sounddata.get("reset"))sounddata.put("volume",0.0f);
			
			//increase the current volume based on the given volmod and time, no need to wait a frame for this. on a small enough scale it will trend to the correct amount
			sounddata.put("volume",((float)sounddata.get("volume")+volMod));
			sounddata.put("reset",false);
			worldloops.put(sound,sounddata);
	}
}

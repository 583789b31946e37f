package Controller;

import Screens.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

/**
 * Each constant loads its clip when the enum class is first initialised, so Gdx.audio must already
 * exist.
 */
public enum SoundEffectManager {
	
	PICKUP("data/Sounds/pickup.wav");

	private Sound clip;     //  For playing the sound
	public static Volume volume = Volume.LOW;
	/**
	 * The actual gain. The Volume enum only gates muting.
	 */
	public static float VOLUME = .5f;
	/** Nested class to specify volume */
	public static enum Volume {
		MUTE, LOW, MEDIUM, HIGH
	}
	
	
	/** Constructor to construct each element of the enum with its own sound file. */
	SoundEffectManager(String soundFileName) {
		clip = Gdx.audio.newSound(Gdx.files.internal(soundFileName));    // Pre-load the sound
	}
	
	/** Play the sound effect. */
	public void play() {
		if (volume != Volume.MUTE) {
			clip.play(VOLUME,1.0f,0.0f);
		}
	}
	
	/** Play the sound effect, given a pitch and pan*/
	public void play(float pitch, float pan) {
		if (volume != Volume.MUTE) {
			clip.play(VOLUME,pitch,pan);
		}
	}
	
	/** Optional static method to pre-load all the sound clips. */
	public static void init() 
	{
		// Calling values() forces class initialisation, so every clip loads up front.
		values();
	}
	
	/** Increase volume by 0.2 everytime it's called, up to 1*/
	public static void increaseVolume(){
		// Resets the control flag.
		GameScreen.controlFlags.put("INCVOLUME", 0f);
		if(VOLUME < 1f){
			// Steps up by 0.2 and caps at 1, so 0.9 becomes 1.0.
			VOLUME = Math.min(1f, VOLUME + .2f);
		}
		else if (VOLUME >= 1f){
			VOLUME = 1f;
		}
		else
			VOLUME = 1f;
	}
	
	/** Decrease volume by 0.2 everytime it's called, down to 0*/
	public static void decreaseVolume(){
		GameScreen.controlFlags.put("DECVOLUME", 0f);
		if(VOLUME > 0.0f){
			VOLUME = Math.max(0.0f, VOLUME - .2f);
		}
		else if (VOLUME <= 0){
			VOLUME = 0.0f;
		}
		else
			VOLUME = 0.0f;
	}
	
	/**
	 *  Toggle Mute.
	 */
	public static void toggleMute() {
		// Unmuting always returns to LOW. Playback gain comes only from VOLUME.
		if (volume == Volume.MUTE)    
			volume = Volume.LOW;
		else
			volume = Volume.MUTE;
	}
	
	public static void values(String biome) {
		if (biome.equalsIgnoreCase("grass") || (biome.equalsIgnoreCase("desert")) || (biome.equalsIgnoreCase("cave")) || (biome.equalsIgnoreCase("rural"))){
		
		}
		
	}
}

/*
 * Plugs level creation into libGDX's AssetManager. The asynchronous step builds a LevelGenerator
 * from the game, and the synchronous step hands that same object back as the loaded asset. The
 * file name, file handle and parameter are not used.
 */
package Controller;

import Level.LevelGenerator;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

import net.telrerex.amygdala.Amygdala;

public class LevelLoader extends AsynchronousAssetLoader<LevelGenerator, LevelLoader.LevelGeneratorParameter> {

	private Amygdala game;
	
    public LevelLoader(FileHandleResolver resolver, Amygdala game) {
            super(resolver);
            this.game = game;
    }

    public static class LevelGeneratorParameter extends AssetLoaderParameters<LevelGenerator> {
            // No parameters.
    }
    
    /**
     * Carries the generator from loadAsync to loadSync, so each load must finish before the next
     * one starts.
     */
    LevelGenerator LG;
    
    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, LevelGeneratorParameter parameter) {
    	// Build the level here; it is returned in loadSync()
    	LG = new LevelGenerator(game);
    }

    @Override
    public LevelGenerator loadSync(AssetManager manager, String fileName, FileHandle file, LevelGeneratorParameter parameter) {
    	// Return the final level
    	return LG;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, LevelGeneratorParameter parameter) {
            // A null result tells AssetManager the level has no dependencies to load first.
            return null;
    }
}

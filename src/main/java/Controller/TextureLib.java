/*
 * Caches textures by path, loading each through the game's manager on first request and setting
 * nearest-neighbour filtering.
 */
package Controller;

import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

public class TextureLib {

    private HashMap<String, Texture> textures = new HashMap<String, Texture>();
    private Amygdala game;

    public TextureLib(Amygdala game){
        this.game = game;
    }

    public Texture getTexture(String s ){
        if(textures.containsKey(s)){
            return textures.get(s);
        }else if(s!=null&&!s.equalsIgnoreCase("")){
            // Queues the path only if the manager lacks it, then blocks until loading finishes so
            // the get below can return it at once.
            if(!game.manager.isLoaded(s)){
                game.manager.load(s, Texture.class);
                game.manager.finishLoading();
            }
            Texture t = (Texture) game.manager.get(s);
            t.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
            textures.put(s,t);
            return textures.get(s);
        }else return null;
    }

    /**
     * Disposes every cached texture and empties the cache, so later requests reload through the
     * manager.
     */
    public void dispose(){
        for(HashMap.Entry<String, Texture> t : textures.entrySet()){
            t.getValue().dispose();
        }
        textures.clear();
    }

    public void applyFilterAll(Texture.TextureFilter t){
        for(HashMap.Entry<String, Texture> e : textures.entrySet()){
            e.getValue().setFilter(t,t);
        }
    }
}

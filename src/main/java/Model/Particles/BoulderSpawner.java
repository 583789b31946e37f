package Model.Particles;

import Level.Biome;

import Model.SpriteBody;
import Model.Trigger;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

// Puzzle structure to spawn boulders
public class BoulderSpawner extends SpriteBody {
    // If the linked trigger has been spawned
    public boolean extractedTrigger = false;

    // Linked trigger
    public Trigger linked;

    // Direction boulder goes
    private boolean left;

    // 0 - boulder spawned above the spawner, 1 - boulder grows out of the spawner
    protected int type = 0;

    // If a boulder has been spawned
    protected boolean boulderExists = false;

    public BoulderSpawner(Amygdala game, Rectangle collisionBox, Trigger link, boolean left) {
        super(game, BodyDef.BodyType.StaticBody, "data/Blank.png", collisionBox, new Vector2(1.0f, 1.0f), new Vector2(1.0f, 1.0f), true, (short)8,(short)0);

        linked = link;
        this.left = left;
        z = 1.0f;
    }

    public BoulderSpawner(Amygdala game, Rectangle collisionBox, Trigger link, boolean left, int type) {
        super(game, BodyDef.BodyType.StaticBody, type == 0?"data/Blank.png":type == 1?(Biome.check("forest")?"data/Entities/StickBoulder.1.1.png":"data/Entities/DirtBoulder.1.1.png"):"data/Blank.png", collisionBox, new Vector2(1.0f, 1.0f), new Vector2(1.0f, 1.0f), true, (short)8,(short)0);

        linked = link;
        this.left = left;
        this.type = type;
        z = 1.0f;
    }

    @Override
    public void update(GameScreen game, float delta) {
        // The linked trigger is spawned into the game once, on the first update.
        if(linked != null && !extractedTrigger){
            game.spawn(linked);
            extractedTrigger = true;
        }

        if(type == 0){
            // Spawn a boulder above the spawner if none exists
            if(!boulderExists && body != null) {
                Boulder.tumble(game, left, bound.x + bound.width / 2f, bound.y + 4.2f, linked, this, type);
                boulderExists = true;
            }
        }else{
            if(type == 1) {
                // Spawn boulder if none exist
                if(body != null && !boulderExists) {
                    // A type 1 boulder appears at the spawner and grows. The boulder clears
                    // boulderExists when it breaks, so a new one follows.
                    Boulder.tumble(game, left, body.getPosition().x, body.getPosition().y, linked, this, type);
                    boulderExists = true;
                }
            }
        }
    }
}

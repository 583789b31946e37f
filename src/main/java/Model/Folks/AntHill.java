/*
 * Represents a static ant nest that spawns FireAnts tagged with its own id at a random rate, up to
 * a cap set by damage, and plays a sound on each spawn. Fire never hurts it, but a Hero or Block
 * landing on it deals damage. Once marked dead it only shows its wrecked frame.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Block;
import Model.Entity;
import Model.Particles.Fire;
import Model.SpriteBody;

import Screens.GameScreen;

import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class AntHill extends Actor {

    private static final float ANTS_PER_SECOND = 0.1f;
    /**
     * Shared counter: each new hill takes the current value as its thisId, so hills get ids 0, 1,
     * 2 in creation order.
     */
    public static int hillId = 0;
    public int thisId;
    /**
     * Ants spawned so far; it is never lowered here, so the cap limits total spawns.
     */
    public int ants = 0;

    public AntHill(Amygdala game, float x, float y) {
        super(game,"data/Entities/AntHillSpriteSheet.1.2.png", 2,1, 1.1f, 1.1f, x, y, 1.2f, 1f, (short) 16, (short) 855);
        this.isSensor =true;
        this.thisId = hillId;
        hillId ++;
        bodyDef.type = BodyDef.BodyType.StaticBody;
        gemEnergy = 0.5f;
        z = 1.5f;
        weight = 30f;
        health = 5f;
    }


    @Override
    public float getWeight(String biome) {
        if(Biome.check("desert")){return weight;}
        if(Biome.check("cave")){return weight - 25f;}
        if(Biome.check("grass")){return weight - 25f;}
        return 0;
    }

    @Override
    public void update(GameScreen game, float delta) {
        super.update(game, delta);
        // Unlike some actors, the update carries on in the same frame after loading the body.
        if (body == null) {loadBody(game.world); }
        if (this.theBlackSpot) {
            // frameX is still 0 only on the first dead update, so the destroyed sound plays once.
            if (this.frameX == 0)
                this.game.MM.sfxPlay("data/Sounds/AntHill Destroyed.mp3",0.5f);
            this.frameX = 1;
            return; }

        // Dividing the roll by delta gives a per-frame chance of about ANTS_PER_SECOND * damage *
        // delta. With damage 1 at 60 fps that is 0.1/60, about one ant per ten seconds, until 4 *
        // damage ants exist.
        if(game.startgame && new Random().nextFloat()/delta < ANTS_PER_SECOND * damage && ants < 4f*damage) {
            FireAnt ant = new FireAnt(this.game, this.body.getPosition().x, this.body.getPosition().y, thisId);
            game.spawn(ant);
            ants++;
            // The sfxPlayDist overload depends on whether the hero and its body exist.
            if(gameScreen.heroSpawned && body != null && gameScreen.hero.body != null)
                this.game.MM.sfxPlayDist("data/Sounds/Dugmantle Poop.mp3", 1f, this.body);
            else this.game.MM.sfxPlayDist("data/Sounds/Dugmantle Poop.mp3", 1f,1f, this.body);
        }
    }

    @Override
    public void takeDamage(float damage, Entity culprit) {
        if(!(culprit instanceof Fire))
            super.takeDamage(damage, culprit);
    }

    @Override
    public void collidedWith(Entity theOtherEntity) {

        // Only a Hero or Block with vertical velocity below -0.5 deals the 10 damage.
        if ((theOtherEntity instanceof Hero || theOtherEntity instanceof Block) && ((SpriteBody)theOtherEntity).body.getLinearVelocity().y < -0.5) {
            takeDamage(10, theOtherEntity);
        }
    }

}

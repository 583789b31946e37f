/*
 * A static sensor beehive that spawns Beez at a random rate until a cap is reached, and shows a
 * broken frame once destroyed. Each hive takes a distinct number from the static hiveId counter
 * and hands it to every bee it spawns. Bees cannot damage it.
 */
package Model.Folks;

import Level.Biome;

import Model.Actor;
import Model.Entity;

import Screens.GameScreen;

import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.Random;

import net.telrerex.amygdala.Amygdala;

public class Hive extends Actor {
    /**
     * The mean spawn rate per unit of damage: with damage 1, about one bee every 5 s.
     */
    private static final float ANTS_PER_SECOND = 0.2f;

    /**
     * A shared counter, incremented for each hive built, so thisId values differ between hives.
     */
    public static int hiveId = 0;
    public int thisId;
    /**
     * Counts every bee this hive has spawned; nothing here lowers it.
     */
    public int beez = 0;

    public Hive(Amygdala game, float x, float y) {
        super(game, "data/Entities/BeezHiveSpriteSheet.1.1.png", 2, 1, 1.1f, 1.1f, x, y + 1, 1.2f, 1.8f, (short) 0b10000, (short) 0b1101010111);
        isSensor = true;
        thisId = hiveId;
        hiveId++;
        bodyDef.type = BodyDef.BodyType.StaticBody;
        gemEnergy = 0.5f;
        z = 1.5f;
        weight = 30;
        health = 5;
    }

    @Override
    public float getWeight(String biome) {
        if (Biome.check("rural"))
            return weight;
        if (Biome.check("desert"))
            return weight - 10;
        if (Biome.check("forest"))
            return weight - 8;
        return 0;
    }

    @Override
    public void update(GameScreen game, float delta) {
        super.update(game, delta);
        if (body == null) {
            loadBody(game.world);
        }
        if (theBlackSpot) {
            // The destroyed sound plays only on the frame the hive switches from frame 0 to frame
            // 1.
            if (frameX == 0) {
                this.game.MM.sfxPlayDist("data/Sounds/BeezHive Destroyed.mp3", 1f, 1f, body);
            }
            frameX = 1;
            return;
        }
        // nextFloat() / delta < rate is the same as nextFloat() < rate × delta, a per-frame chance
        // that averages out to the rate; at 60 frames/s and damage 1 it is about 0.0033. Spawning
        // also waits for firstframed and stops once beez reaches 5 × damage.
        if (game.firstframed && new Random().nextFloat() / delta < ANTS_PER_SECOND * damage && beez < 5 * damage) {
            // The bee starts at the hive's position and carries this hive's thisId.
            Beez b = new Beez(this.game, body.getPosition().x, body.getPosition().y, thisId);
            game.spawn(b);
            beez++;
            if (gameScreen.heroSpawned && body != null && gameScreen.hero.body != null) {
                this.game.MM.sfxPlayDist("data/Sounds/Dugmantle Poop.mp3", 1f, body);
            } else {
                this.game.MM.sfxPlayDist("data/Sounds/Dugmantle Poop.mp3", 1f, 1f, body);
            }
        }
    }

    @Override
    public void takeDamage(float damage, Entity culprit) {
        if (culprit instanceof Beez) ;
        else {
            super.takeDamage(damage, culprit);
        }
    }
}

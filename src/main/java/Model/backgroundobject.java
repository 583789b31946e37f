/*
 * Draws a parallax background sprite whose size, depth and camera-follow factor come from its
 * distance and the current biome. Each update places it at a fraction of the camera position plus
 * its own offset, and can drift it with the wind and spin it. When it leaves the background's
 * range past either edge, the offset is shifted so it reappears on the other side. Cloud sprites
 * in the grass, desert and fallout biomes are sized differently from other objects.
 */
package Model;

import Level.Background;
import Level.Biome;

import Screens.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.TimeUtils;

import net.telrerex.amygdala.Amygdala;

public class backgroundobject extends Entity{
    /**
     * Fraction of the camera position the sprite follows; nearer 1 means it moves with the camera
     * and looks farther away.
     */
    private float lerpX, lerpY;
    public float offsetX, offsetY;
    /**
     * Parallax depth; larger values give smaller sprites, lower z and, outside caves, a lerp
     * nearer 1.
     */
    public float dist;
    public boolean moving = false;

    private Float timediff, lasttime;
    public float width, height;
    public boolean rotating = false;
    /**
     * Per-frame spin in degrees, fixed at a random value from -0.5 to 0.5 for each object.
     */
    private float ROT_SPD = MathUtils.random(-0.5f, 0.5f);
    /**
     * Zero means not yet computed; update derives it from the wind on the first moving frame.
     */
    public float MOV_SPD = (0);

    public backgroundobject(Amygdala game, String spriteloc, float width, float height,
                            float distance, float offsetX, float offsetY) {
        super(game,spriteloc);
        dist = distance;
        this.width = width;
        this.height = height;

        // Cave sizes are divided by distance minus 3, so they stay positive only for distances
        // above 3, and cave objects always follow 80% of the camera.
        if(Biome.check("cave")){
            bound = new Rectangle(offsetX, offsetY, width *2.5f, height*2.5f);
            z = -50f;
            bound.width /= (distance - 3f);
            bound.height /= (distance - 3f);
            lerpX = 0.8f;
            lerpY = 0.8f;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
        else if (Biome.check("forest")) {
            bound = new Rectangle(offsetX, offsetY, width *2.5f, height*2.5f);
            bound.width /= (distance - 2f);
            bound.height /= (distance - 2f);
            // 1 - 1/distance * 2 is 1 - 2/distance: distance 4 gives lerp 0.5, half of the 2.5x
            // size and z -400.
            lerpX = 1f - 1f / distance * 2f;
            lerpY = 1f - 1f / distance * 2f;
            z = -100f * distance;
            this.offsetY = offsetY;
            this.offsetX = offsetX;
        }
        else if(Biome.check("rural")){
            bound = new Rectangle(offsetX, offsetY, width * 2.25f, height * 2.25f);
            // Rural sprites scale by 4/distance: distance 8 halves the 2.25x size and gives lerp 1
            // - 1/8 = 0.875.
            bound.width /= (distance / 4f);
            bound.height /=(distance / 4f);
            lerpX = 1f - 1f / distance ;
            lerpY = 1f - 1f / distance ;
            z = -100f * distance;
            this.offsetY = offsetY;
            this.offsetX = offsetX;
        }
        else if(Biome.check("grass")) {
            bound = new Rectangle(offsetX, offsetY, width * 2.5f, height*2.5f);
            // Clouds divide by distance/2 rather than distance - 2: at distance 6 a cloud is a
            // third of its 2.5x size, while other sprites are a quarter.
            if(spriteloc.contains("Cloud")){
                bound.width /= (distance / 2f);
                bound.height /= (distance / 2f);
                lerpX = 1f - 1f / distance * 2f;
                lerpY = 1f - 1f / distance * 2f;
                z = -100f * distance;
                this.offsetY = offsetY;
            }
            else{
                bound.width /= (distance - 2f);
                bound.height /= (distance - 2f);
                lerpX = 1f - 1f / distance * 2f;
                lerpY = 1f - 1f / distance * 2f;
                z = -100f * distance;
                this.offsetY = offsetY;
            }
            this.offsetX = offsetX;
        }
        else if(Biome.check("desert")) {
            bound = new Rectangle(offsetX, offsetY, width *2f, height*2f);
            if(spriteloc.contains("Cloud")){
                // Clouds here divide by distance/3 and start from a 2x base size.
                bound.width /= (distance / 3f);
                bound.height /= (distance / 3f);
                lerpX = 1f - 1f / distance * 2f;
                lerpY = 1f - 1f / distance * 2f;
                z = -100f * distance;
                this.offsetY = offsetY;
            }
            else{
                bound.width /= (distance - 2f);
                bound.height /= (distance - 2f);
                lerpX = 1f - 1f / distance * 2f;
                lerpY = 1f - 1f / distance * 2f;
                z = -100f * distance;
                this.offsetY = offsetY;
            }
            this.offsetX = offsetX;
        }
        else if(Biome.check("fallout")) {
            // Sizing matches the desert branch.
            bound = new Rectangle(offsetX, offsetY, width *2f, height*2f);
            if(spriteloc.contains("Cloud")){
                bound.width /= (distance / 3f);
                bound.height /= (distance / 3f);
                lerpX = 1f - 1f / distance * 2f;
                lerpY = 1f - 1f / distance * 2f;
                z = -100f * distance;
                this.offsetY = offsetY;
            }
            else{
                bound.width /= (distance - 2f);
                bound.height /= (distance - 2f);
                lerpX = 1f - 1f / distance * 2f;
                lerpY = 1f - 1f / distance * 2f;
                z = -100f * distance;
                this.offsetY = offsetY;
            }
            this.offsetX = offsetX;
        }
    }

    @Override
    public void update(GameScreen game, float delta) {
        super.update(game, delta);
        // The (1 - delta) factor trims the camera share slightly: lerp 0.5, delta 0.016 and camera
        // x 100 give 49.2 plus offsetX.
        bound.x = (game.camPos.x * lerpX * (1 - delta)) + offsetX;
        bound.y = (game.camPos.y * lerpY * (1 - delta)) + offsetY;

        if(moving){
            // Taken from the current wind, but recomputed every frame while the result stays zero.
            if(MOV_SPD == 0){
                MOV_SPD = (GameScreen.wind) * (6 / this.dist);
            }
            // Distance divides twice, here and in MOV_SPD, so far objects drift much slower: wind
            // 2 at distance 4 moves 3/160 units per frame.
            this.offsetX += (MOV_SPD) / (dist * 40);
        }
        if(rotating){
            // Resetting before adding keeps rotation within about one turn.
            if(Math.abs(rotation) >=360)
                rotation = 0;
            rotation += ROT_SPD;
        }
        // Passing the right edge moves the offset by twice Background.getXmin() less twice the
        // width, and passing the left edge by twice Background.getXmax() plus the width, to bring
        // the sprite back in from the other side.
        if(bound.x > game.camera.position.x + Background.getXmax() + bound.width)
            offsetX += (Background.getXmin() * 2) - (bound.width * 2);
        if(bound.x + bound.width < game.camera.position.x + Background.getXmin())
            offsetX += (Background.getXmax() * 2) + (bound.width);
    }
    private void timeCheck(){
        if(lasttime == null)
            lasttime = (float) (TimeUtils.nanoTime());
        timediff = (float) ((TimeUtils.nanoTime() - lasttime) * Math.pow(10, -9));
        if(timediff > 0.5f)
            this.offsetX += (GameScreen.wind) / (this.dist * 30) * timediff;
    }
    @Override
    public void draw(SpriteBatch batch) {
        batch.draw(game.tex.getTexture(textureLocation), bound.x, bound.y,bound.getWidth()/2, bound.getHeight()/2, bound.width, bound.height, bleed.x, bleed.y,rotation,
                (int) (frameX * frames.width),(int) ( frameY *  frames.height),(int)frames.width,(int) frames.height, faceLeft, upsideDown);
    }


}

/*
 * Kinematic portal that grows into view, then loops a four-frame spin and a drone sound at its
 * body; update scales the full bleed by the growth factor and steps the animation before handing
 * over to Particle.update.
 */
package Model.Particles;

import Model.Entity;
import Model.Particle;

import Screens.GameScreen;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import net.telrerex.amygdala.Amygdala;

public class StartPortal extends Particle {

	private float tinySize = 0, spintime = 0;
	private Vector2 fullBleed;
	private boolean open = false;
	
	public StartPortal(Amygdala game, float x, float y) {
        super(game, BodyDef.BodyType.KinematicBody, "data/PortalSpriteSheet.1.2.png",
                new Vector2(4,1), new Rectangle(x, y, 2, 4),
                new Vector2(1.2f, 1.2f), 5, (short) 16, (short) 855);
       fullBleed = new Vector2 (1.2f, 1.2f);
    }
	
	public boolean isOpen() {
		return open;
	}

    @Override
    public void collidedWith(Entity theOtherEntity) {
       
    }

    @Override
    public void update(GameScreen game, float delta) {
        // The size grows at 2 per second, so the portal is full size after about half a second;
        // the clamp to 1 and the open flag only take effect on the update after it passes 1.
        if(tinySize < 1){
            tinySize += delta * 2;
        } else if (tinySize >= 1 && open == false) {
        	tinySize = 1;
        	open = true;
        }
        
        bleed = fullBleed.cpy().scl(tinySize);
        deathTime = 5;
        spintime += delta;
        // Resetting to 0 rather than subtracting means each frame shows for at least 0.25 s.
        if(spintime > 0.25f) {
        	spintime = 0;
        	frameX = (frameX+1)%4;
        }
        super.update(game, delta);
        this.game.MM.playLoop("data/Sounds/Gameplay/AMGDL_InGame_Portal_Drone_loop.mp3", 1f, this.body);
    }

}

/*
 * Links tween type ALPHA to the alpha channel of the sprite's colour, one float per step;
 * getValues reports 0 values for any other type and setValues ignores them.
 */
package Tweens;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

// Tweens a sprite's alpha, for the screens' fades
public class SpriteTween implements TweenAccessor<Sprite> {
	public static final int ALPHA = 1;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case ALPHA:
				returnValues[0] = target.getColor().a;
				// The return value is how many floats were written.
				return 1;
			default:
				return 0;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case ALPHA:
				target.setAlpha(newValues[0]);
				break;
			default:
				break;
		}
	}
}

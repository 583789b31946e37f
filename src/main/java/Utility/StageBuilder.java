/*
 * getSkin builds one Skin on its first call and caches it statically, so every later caller shares
 * the same styles, which load their textures through the current game's assetGet. Styles are
 * registered by name and type, so "default" holds a separate label, button, checkbox and text
 * field style.
 */
package Utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox.CheckBoxStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;

import net.telrerex.amygdala.Amygdala;

// Builds the menus' skin in code and sizes cutscene slides
public class StageBuilder {
	private static Skin skin;

	// The size that fills the screen while keeping the image's aspect
	public static Vector2 getScaleFactorToFill(Vector2 size, Vector2 screen) {
		// For a 100x50 image on a 200x200 screen, fill scales by max(2, 4) = 4 to give 400x200.
		// cpy detaches the result from the vector Scaling reuses.
		return Scaling.fill.apply(size.x, size.y, screen.x, screen.y).cpy();
	}

	public static Skin getSkin() {
		if (skin != null) {
			return skin;
		}
		skin = new Skin();
		// All three fonts load the same font files and differ only in scale: 1, 2 and 3.5.
		BitmapFont font = font(1f);
		BitmapFont titleFont = font(2f);
		BitmapFont bigTitleFont = font(3.5f);

		Drawable buttonOff = drawable("data/Menus/ButtonOff.1.1.png");
		Drawable buttonOn = drawable("data/Menus/ButtonOn.1.1.png");
		// The hover look is the off texture tinted light gray; it also serves as the text field's
		// selection.
		Drawable buttonOver = ((TextureRegionDrawable) buttonOff).tint(Color.LIGHT_GRAY);

		skin.add("default", new LabelStyle(font, Color.WHITE));
		skin.add("title", new LabelStyle(titleFont, Color.WHITE));
		skin.add("bigtitle", new LabelStyle(bigTitleFont, Color.WHITE));

		skin.add("default", buttonStyle(font, buttonOff, buttonOn, buttonOver));
		skin.add("bigbutton", buttonStyle(titleFont, buttonOff, buttonOn, buttonOver));

		CheckBoxStyle checkBox = new CheckBoxStyle(drawable("data/Menus/CheckboxOff.1.5.png"), drawable("data/Menus/CheckboxOn.1.5.png"), font, Color.WHITE);
		checkBox.overFontColor = Color.YELLOW;
		skin.add("default", checkBox);

		skin.add("default-horizontal", new SliderStyle(drawable("data/Menus/Slider.1.8.png"), drawable("data/Menus/Toggle.1.5.png")));

		TextFieldStyle textField = new TextFieldStyle(font, Color.WHITE, drawable("data/textcursor.png"), buttonOver, buttonOff);
		skin.add("default", textField);
		return skin;
	}

	private static TextButtonStyle buttonStyle(BitmapFont font, Drawable up, Drawable checked, Drawable over) {
		// Both the pressed and the checked states use the on texture.
		TextButtonStyle style = new TextButtonStyle(up, checked, checked, font);
		style.over = over;
		style.fontColor = Color.WHITE;
		style.overFontColor = Color.YELLOW;
		style.checkedFontColor = Color.YELLOW;
		return style;
	}

	private static BitmapFont font(float scale) {
		Texture page = Amygdala.current().assetGet("data/Toscuchet_0.tga", Texture.class);
		// Linear filtering keeps the scaled-up fonts smooth instead of blocky.
		page.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		BitmapFont font = new BitmapFont(Gdx.files.internal("data/Toscuchet.fnt"), new TextureRegion(page), false);
		font.getData().setScale(scale);
		return font;
	}

	private static Drawable drawable(String loc) {
		return new TextureRegionDrawable(Amygdala.current().assetGet(loc, Texture.class));
	}
}

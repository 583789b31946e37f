/*
 * Keeps one or more lines of text in Texts, split from a newline-separated string or copied from a
 * list, and draws them with a BitmapFont. The camera draw shows one line at a time from Text,
 * centered across the view below its middle. When fade is on, that draw steps Alpha down and up to
 * cycle Text through Texts, and sets GameScreen.showTute to false once every line has been used.
 * The other draw stacks every line downward from x, y. Either draw can put the optional frame
 * texture behind the text, sized from GlyphLayout measurements taken with the same font.
 */
package Model;

import Screens.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class Text {
    public String Text;
    public ArrayList<String> Texts;
    /**
     * Fade level for the camera draw; starting at 1 with in true means the first fade step ends
     * the fade-in at once and begins fading out.
     */
    private float Alpha = 1;
    private boolean in = true;
    public boolean fade = false;
    /**
     * Next position in Texts to load after a fade-out; it starts at 0, so the first line is loaded
     * again after the first fade-out.
     */
    private int index = 0;
    public float scalex = 1;
    public float scaley = 1;
    private BitmapFont font;
    public BitmapFont.BitmapFontData data;
    public Pixmap pix;
    public Texture currentText;
    public boolean end = false;
    /**
     * twidth and theight are set only by the list constructor.
     */
    public float twidth;
    public float theight;
    public float x;
    public float y;

    //Holds a frame for the text to be drawn over.
    public Texture frame;

    //used to calculate widths of strings.
    private GlyphLayout GlyphLayout;

    public Text(String fileImage, String fileLoc, boolean fade, String text, float posx, float posy) {
        font = new BitmapFont(Gdx.files.internal(fileImage), Gdx.files.internal(fileLoc), false);
        // Only this constructor creates GlyphLayout up front; both draw methods create it on
        // demand for the other constructors.
        if (GlyphLayout == null) {
            GlyphLayout = new GlyphLayout();
            GlyphLayout.setText(font, "I");
        }
        font.setColor(1, 1, 1, Alpha);
        font.setFixedWidthGlyphs("abcdefghijklmnopqrstuvwxyz 1234567890");
        // Sets the scale to .44 for now; the setScale(0.018f) at the end of the constructor
        // replaces it.
        setScale(scalex, scaley);
        this.fade = fade;
        data = font.getData();
        // Loads the font's first page image into a Pixmap; only this constructor fills pix.
        pix = new Pixmap(Gdx.files.internal(data.getImagePath(0)));
        x = posx;
        y = posy;
        Texts = new ArrayList<String>();
        // split drops trailing empty strings, so text made only of newlines gives an empty array
        // and Texts.get(0) below throws; an empty string gives one empty line.
        String[] temp = text.split("\n");
        for (String s : temp) {
            Texts.add(s);
        }
        Text = Texts.get(0);
        font.setColor(1, 1, 1, 1);
        font.setUseIntegerPositions(false);

        font.getData().setScale(0.018f);
    }

    public Text(String fileImage, String fileLoc, String text, float posx, float posy) {
        font = new BitmapFont(Gdx.files.internal(fileImage), Gdx.files.internal(fileLoc), false);
        font.setColor(1, .9f, .9f, Alpha);
        font.setFixedWidthGlyphs("abcdefghijklmnopqrstuvwxyz 1234567890");
        setScale(scalex, scaley);
        fade = false;
        x = posx;
        y = posy;
        data = font.getData();
        Texts = new ArrayList<String>();
        String[] temp = text.split("\n");
        for (String s : temp) {
            Texts.add(s);
        }
        Text = Texts.get(0);
        font.setColor(1, 1, 1, 1);
        font.setUseIntegerPositions(false);
        font.getData().setScale(0.018f);
    }

    /**
     * The given font object is used directly, so the color and scale changes made here apply to
     * that same BitmapFont wherever else it is used.
     */
    public Text(BitmapFont bit, String text, float posx, float posy) {
        font = bit;
        font.setColor(1, .9f, .9f, Alpha);
        font.setFixedWidthGlyphs("abcdefghijklmnopqrstuvwxyz 1234567890");
        setScale(scalex, scaley);
        fade = false;
        x = posx;
        y = posy;
        data = bit.getData();
        Texts = new ArrayList<String>();
        String[] temp = text.split("\n");
        for (String s : temp) {
            Texts.add(s);
        }
        Text = Texts.get(0);
        font.setColor(1, 1, 1, 1);
        font.setUseIntegerPositions(false);
        font.getData().setScale(0.018f);
    }
    /**
     * Copies the given list; an empty list makes Texts.get(0) throw. Unlike the other
     * constructors, this one does not set fixed-width glyphs or call setScale.
     */
    public Text(BitmapFont bit, ArrayList<String> texts, float posx, float posy, float width, float height) {
        font = bit;
        font.setColor(1, .9f, .9f, Alpha);
        twidth = width;
        theight = height;
        fade = false;
        x = posx;
        y = posy;
        data = bit.getData();
        Texts = new ArrayList<String>();
        Texts.addAll(texts);
        Text = Texts.get(0);
        font.setColor(1, 1, 1, 1);
        font.setUseIntegerPositions(false);
        font.getData().setScale(0.018f);
    }

    public void addText(String text) {
        Texts.add(text);
    }

    public void clear() {
        Texts.clear();
    }

    public void updatePosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Both branches set .44, so the result depends neither on Text nor on the x and y arguments.
     */
    public void setScale(float x, float y) {
        if (Text != null) {
            font.getData().setScale(.44f);
        } else {
            font.getData().setScale(.44f);
        }
    }

    public void draw(SpriteBatch batch, float delta, Camera camera, float scale) {
        // Each call takes one step. Alpha rises by delta/1.5 until it reaches 1, then falls at the
        // same rate. Once Alpha is at or below 0, Texts[index] is loaded and the line fades in
        // again. With a delta of 0.5, a fade from 0 to 1 takes three calls.
        if (fade) {
            if (Alpha < 1 && in) {
                Alpha = Alpha + delta / 1.5f;
            } else if (in) {
                Alpha = 1;
                in = false;
            } else if (!in && Alpha > 0) {
                Alpha = Alpha - delta / 1.5f;
            } else if (index < Texts.size()) {
                Alpha = 0;
                Text = Texts.get(index);
                in = true;
                index++;
            } else {
                // Reached only after every entry in Texts has been loaded and faded out; it runs
                // again on each later draw.
                GameScreen.showTute = false;
            }
        }

        if (frame != null) {
            if (GlyphLayout == null) {
                GlyphLayout = new GlyphLayout();
                GlyphLayout.setText(font, "I");
            }
            GlyphLayout.setText(font, Text);
            float w = GlyphLayout.width * 1.1f;
            float h = GlyphLayout.height * 1.65f;

            // The frame's bottom sits 0.65 of the frame height below the text's y, which is 30% of
            // the viewport height below the camera center.
            batch.draw(frame, camera.position.x - (w / 2), camera.position.y - (camera.viewportHeight * .3f) - (h * .65f), w, h);
        }

        // Lays the line out across the full viewport width from its left edge with halign 1
        // (center), so the text is centered on the camera x and does not wrap.
        font.draw(batch, Text, camera.position.x - camera.viewportWidth / 2, camera.position.y - (camera.viewportHeight * .3f), camera.viewportWidth, 1, false);
    }

    public void draw(SpriteBatch batch, float delta) {
        if (GlyphLayout == null) {
            GlyphLayout = new GlyphLayout();
            GlyphLayout.setText(font, "I");
        }
        float w, h;
        // Each line is measured separately, so the frame size and the line step follow that line's
        // own width and height.
        for (int i = 0; i < Texts.size(); i++) {
            GlyphLayout.setText(font, Texts.get(i));
            w = GlyphLayout.width*0.8f;
            h = GlyphLayout.height*1.25f;

            if (frame != null) {
                // The frame's y does not depend on i, so every line's frame is placed around y
                // itself.
                batch.draw(frame, x - (w / 2), y - (h * 0.5f), w, h);
            }

            // The text starts half its width left of x, so it is centered on x, and line i is
            // drawn i times h below y.
            font.draw(batch, Texts.get(i), x - (GlyphLayout.width / 2), y - (i * h), GlyphLayout.height * 0.2f, Align.left, false);
        }
    }
}

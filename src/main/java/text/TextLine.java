/*
 * Keeps one reusable GlyphLayout: setText lays the text out, and getX and draw use that layout's
 * width to centre on x. measure builds a separate layout for sizing text before it is set.
 */
package text;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

/**
 * One line of text in a BitmapFont, centred on x, with y at the top of the glyphs.
 */
public class TextLine {

    public final BitmapFont sprite;
    public final GlyphLayout layout = new GlyphLayout();
    public float x;
    public float y;

    public TextLine(BitmapFont font) {
        this(font, 0f, 0f);
    }

    public TextLine(BitmapFont font, float x, float y) {
        this.sprite = font;
        this.x = x;
        this.y = y;
    }

    public static GlyphLayout measure(BitmapFont font, String text) {
        return new GlyphLayout(font, text);
    }

    public void setText(String text) {
        // Must be called again after the font scale changes, since the stored width comes from the
        // last layout.
        layout.setText(sprite, text);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The left edge of the text as it is drawn now.
     */
    public float getX() {
        // Before any setText the width is 0, so this returns x. With x 200 and a width of 80 it
        // gives 160.
        return x - layout.width / 2f;
    }

    public GlyphLayout getBounds() {
        return layout;
    }

    public void draw(Batch batch) {
        sprite.draw(batch, layout, getX(), y);
    }
}

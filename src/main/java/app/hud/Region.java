/*
 * Wraps a bounds Rectangle, keeping the caller's instance rather than a copy.
 */
package app.hud;

import com.badlogic.gdx.math.Rectangle;

public class Region {
    public final Rectangle rect;

    public Region(Rectangle rect) {
        this.rect = rect;
    }

    public Rectangle getRect() {
        return rect;
    }
}

package app.hud;

import geometry.Rectangle;

/**
 * Keeps the given rectangle by reference, so later changes to it show through.
 */
public class Region {
    public final Rectangle rect;

    public Region(Rectangle rect) {
        this.rect = rect;
    }

    public Rectangle getRect() {
        return rect;
    }
}

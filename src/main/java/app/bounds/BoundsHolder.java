package app.bounds;

import geom.Rectangle;

/**
 * Keeps the rectangle passed in; the reference can't be reassigned.
 */
public class BoundsHolder {
    public final Rectangle bounds;

    public BoundsHolder(Rectangle bounds) {
        this.bounds = bounds;
    }

    public Rectangle getBounds() {
        return bounds;
    }
}

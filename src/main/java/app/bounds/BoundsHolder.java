/*
 * Holds one Rectangle in a final field, readable directly or by getter.
 */
package app.bounds;

import com.badlogic.gdx.math.Rectangle;

public class BoundsHolder {
    public final Rectangle bounds;

    public BoundsHolder(Rectangle bounds) {
        this.bounds = bounds;
    }

    public Rectangle getBounds() {
        return bounds;
    }
}

/*
 * Holds the square bounds of a progress bar and the point where its number label is drawn.
 */
package app.progress;

import com.badlogic.gdx.math.Rectangle;

public class Placement {
    public final Rectangle bounds;
    public final Vec2 position;

    public Placement(Rectangle bounds, Vec2 position) {
        this.bounds = bounds;
        this.position = position;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public Vec2 getPosition() {
        return position;
    }
}

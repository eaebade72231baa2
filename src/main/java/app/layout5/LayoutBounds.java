package app.layout5;

import com.badlogic.gdx.math.Rectangle;

/**
 * Four corner rectangles and a radius. The fields are final, but the rectangles are stored as
 * passed, so changes made elsewhere show through.
 */
public class LayoutBounds {
    public final Rectangle pivotImageRect, topRight, bottomLeft, bottomRight;
    public final float radius;

    public LayoutBounds(Rectangle topLeft, Rectangle topRight, Rectangle bottomLeft, Rectangle bottomRight, float radius) {
        this.pivotImageRect = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.radius = radius;
    }

    public Rectangle getTopLeft() {
        return pivotImageRect;
    }

    public Rectangle getTopRight() {
        return topRight;
    }

    public Rectangle getBottomLeft() {
        return bottomLeft;
    }

    public Rectangle getBottomRight() {
        return bottomRight;
    }

    public float getRadius() {
        return radius;
    }
}

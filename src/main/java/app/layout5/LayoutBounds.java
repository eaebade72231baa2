package app.layout5;

import a2.i_2;

/**
 * Four corner rectangles and a radius. The fields are final, but the rectangles are stored as
 * passed, so changes made elsewhere show through.
 */
public class LayoutBounds {
    public final i_2 topLeft, topRight, bottomLeft, bottomRight;
    public final float radius;

    public LayoutBounds(i_2 topLeft, i_2 topRight, i_2 bottomLeft, i_2 bottomRight, float radius) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.radius = radius;
    }

    public i_2 getTopLeft() {
        return topLeft;
    }

    public i_2 getTopRight() {
        return topRight;
    }

    public i_2 getBottomLeft() {
        return bottomLeft;
    }

    public i_2 getBottomRight() {
        return bottomRight;
    }

    public float getRadius() {
        return radius;
    }
}

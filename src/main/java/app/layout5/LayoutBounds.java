package app.layout5;

import com.badlogic.gdx.math.Rectangle;

/**
 * The grid picker's rectangles: the middle image, its copies half off the right and left edges,
 * and the text; and a factor (0.4 or 0.6) that nothing reads. The fields are final, but the
 * rectangles are stored as passed, so changes made elsewhere show through.
 */
public class LayoutBounds {
    public final Rectangle centerImage, rightImage, leftImage, textRect;
    public final float radius;

    public LayoutBounds(Rectangle centerImage, Rectangle rightImage, Rectangle leftImage, Rectangle textRect, float radius) {
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.leftImage = leftImage;
        this.textRect = textRect;
        this.radius = radius;
    }

    public Rectangle getCenterImage() {
        return centerImage;
    }

    public Rectangle getRightImage() {
        return rightImage;
    }

    public Rectangle getLeftImage() {
        return leftImage;
    }

    public Rectangle getTextRect() {
        return textRect;
    }

    public float getRadius() {
        return radius;
    }
}

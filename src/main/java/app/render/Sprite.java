/*
 * A rectangle extended with rotation, pivot, scale and alpha, which SpriteDrawer reads to draw a
 * transformed nine-patch. All fields are public, and the setters assign them without any checks.
 */
package app.render;

import com.badlogic.gdx.math.Rectangle;

public class Sprite extends Rectangle {

    public float rotation;
    public float pivotX;
    public float pivotY;
    public float scaleX;
    public float scaleY;
    public float alpha;

    public Sprite(Rectangle bounds) {
        super(bounds);

        // The pivot starts at the center and is measured from x and y, so bounds of 100 by 40 give
        // a pivot of 50, 20. It is not moved if width or height change later.
        this.pivotX = this.width / 2;
        this.pivotY = this.height / 2;

        this.scaleX = 1;
        this.scaleY = 1;

        this.alpha = 1;

    }

    public void setPivot(float pivotX, float pivotY) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRotation() {
        return rotation;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}

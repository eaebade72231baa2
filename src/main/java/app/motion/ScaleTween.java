/*
 * Plain holder of a tween's start and end values for position, alpha and scale, plus one rotation.
 * Several accessor pairs share a field: getX and getStartX, setAlpha and setStartAlpha, and
 * getScale and getStartScale all use the start value. A value written through one name can
 * therefore be read back through the other.
 */
package app.motion;

/**
 * Start and end values of one animated thing: position, alpha, scale and rotation. The tweens read
 * the start values to place a sprite before they run and the end values as their targets.
 * getAlpha/getScale are the start values, getAlphaTarget/getScaleTarget the end values.
 */
public class ScaleTween {
    /**
     * The start position, which setPosition, setStartPosition, setX and setY all write.
     */
    private float x;
    private float y;
    private float endX;
    private float endY;
    /**
     * All fields default to zero, so an alpha or scale range that was never set reads as 0 at both
     * ends.
     */
    private float startAlpha;
    private float endAlpha;
    private float startScale;
    private float endScale;
    /**
     * A single value, with no start and end pair.
     */
    private float rotation;

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setStartPosition(float x, float y) {
        setPosition(x, y);
    }

    public void setEndPosition(float x, float y) {
        this.endX = x;
        this.endY = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getStartX() {
        return x;
    }

    public float getStartY() {
        return y;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setAlphaRange(float start, float end) {
        this.startAlpha = start;
        this.endAlpha = end;
    }

    /**
     * Same as setStartAlpha; the end value is left alone.
     */
    public void setAlpha(float alpha) {
        this.startAlpha = alpha;
    }

    public void setStartAlpha(float alpha) {
        this.startAlpha = alpha;
    }

    public void setAlphaTarget(float alpha) {
        this.endAlpha = alpha;
    }

    public void setEndAlpha(float alpha) {
        this.endAlpha = alpha;
    }

    public float getAlpha() {
        return startAlpha;
    }

    public float getStartAlpha() {
        return startAlpha;
    }

    public float getAlphaTarget() {
        return endAlpha;
    }

    public float getEndAlpha() {
        return endAlpha;
    }

    public void setScaleRange(float start, float end) {
        this.startScale = start;
        this.endScale = end;
    }

    /**
     * Sets only the start scale. There is no end-only scale setter, so setScaleRange is the only
     * way to set the end.
     */
    public void setScale(float scale) {
        this.startScale = scale;
    }

    public float getScale() {
        return startScale;
    }

    public float getStartScale() {
        return startScale;
    }

    public float getScaleTarget() {
        return endScale;
    }

    public float getEndScale() {
        return endScale;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }
}

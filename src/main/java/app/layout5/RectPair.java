/*
 * Holds two rectangles as passed, without copying, so later changes to them show through either
 * getter.
 */
package app.layout5;

import com.badlogic.gdx.math.Rectangle;

public class RectPair {
    public final Rectangle first, second;

    public RectPair(Rectangle first, Rectangle second) {
        this.first = first;
        this.second = second;
    }

    public Rectangle getFirst() {
        return first;
    }

    public Rectangle getSecond() {
        return second;
    }

}

/*
 * Holds the four splash layout rectangles for the left and right cells, the friends text and the
 * pink background. The references are final, but the getters return the same Rectangle objects, so
 * a change made through one caller is seen by all the others.
 */
package app.splash2;

import com.badlogic.gdx.math.Rectangle;

public class CellRects {

    public final Rectangle leftRect;
    public final Rectangle rightRect;
    public final Rectangle friendsRect;
    public final Rectangle pinkRect;

    public CellRects(Rectangle leftRect, Rectangle rightRect, Rectangle friendsRect,
                     Rectangle pinkRect) {
        this.leftRect = leftRect;
        this.rightRect = rightRect;
        this.friendsRect = friendsRect;
        this.pinkRect = pinkRect;
    }

    public Rectangle getPinkRect() {
        return pinkRect;
    }

    public Rectangle getLeftRect() {
        return leftRect;
    }

    public Rectangle getRightRect() {
        return rightRect;
    }

    public Rectangle getFriendsRect() {
        return friendsRect;
    }
}

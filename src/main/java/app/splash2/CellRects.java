package app.splash2;

import a2.i_2;

/**
 * Holds four layout rectangles. The constructor stores the given objects without copying, so any
 * change to them shows through every getter.
 */
public class CellRects {

    public final i_2 leftRect;
    public final i_2 rightRect;
    public final i_2 friendsRect;
    public final i_2 pinkRect;

    public CellRects(i_2 leftRect, i_2 rightRect, i_2 friendsRect,
                     i_2 pinkRect) {
        this.leftRect = leftRect;
        this.rightRect = rightRect;
        this.friendsRect = friendsRect;
        this.pinkRect = pinkRect;
    }

    public i_2 getPinkRect() {
        return pinkRect;
    }

    public i_2 getLeftRect() {
        return leftRect;
    }

    public i_2 getRightRect() {
        return rightRect;
    }

    public i_2 getFriendsRect() {
        return friendsRect;
    }
}

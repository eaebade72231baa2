package app.layout5;

import a2.i_2;

/**
 * Holds two rectangles, stored as passed and not copied.
 */
public class RectPair {
    public final i_2 first, second;

    public RectPair(i_2 first, i_2 second) {
        this.first = first;
        this.second = second;
    }

    public i_2 getFirst() {
        return first;
    }

    public i_2 getSecond() {
        return second;
    }

}

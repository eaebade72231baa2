/*
 * Immutable pair of ints, used as the queue entry in Matcher's flood fill.
 */
package matching;

/**
 * A board slot as Board.findCellAt gives it: x is the first index of Board.cells (the row), y the
 * second (the column).
 */
public class Position {
    public final int x;
    public final int y;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

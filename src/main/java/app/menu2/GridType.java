/*
 * Enumerates the two board sizes, each with a numeric id, a side length and a seconds value. The
 * id is exposed under three accessor names.
 */
package app.menu2;

/**
 * The two board sizes of the grid picker. The id (0 = 4x4, 1 = 3x3) keys the leaderboards, the
 * score tables and the moves budget; the size is the board side; seconds names the league history
 * of the grid type in the stored preferences.
 */
public enum GridType {
    /**
     * The accessors return the ids, not the declaration order, so GRID_3X3 has id 1 even though it
     * is declared second.
     */
    GRID_4X4(0, 4, 60),
    GRID_3X3(1, 3, 45);

    public final int id;
    public final int size;
    public final int seconds;

    GridType(int id, int size, int seconds) {
        this.id = id;
        this.size = size;
        this.seconds = seconds;
    }

    public int getId() {
        return id;
    }

    /**
     * Same as getId, under the name the score tables use.
     */
    public int index() {
        return id;
    }

    /**
     * Same as getId, under the name the moves budget uses.
     */
    public int getValue() {
        return id;
    }

    /**
     * Cells per board side: 4 or 3.
     */
    public int getSize() {
        return size;
    }

    public int getSeconds() {
        return seconds;
    }
}

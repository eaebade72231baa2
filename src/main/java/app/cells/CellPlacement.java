/*
 * Immutable destination record for a cell: slot indices plus corner coordinates, all fixed at
 * construction. The fields are public and final, and the getters return them unchanged.
 */
package app.cells;

import game2.Cell;

/**
 * Says that cell goes to board slot [i][j], whose corner is at (x, y).
 */
public class CellPlacement {
    public final Cell cell;
    public final int i;
    public final int j;
    public final float x;
    public final float y;

    public CellPlacement(Cell cell, int i, int j, float x, float y) {
        this.cell = cell;
        this.i = i;
        this.j = j;
        this.x = x;
        this.y = y;
    }

    public Cell getCell() {
        return cell;
    }

    public int getI() {
        return i;
    }

    public int getJ() {
        return j;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

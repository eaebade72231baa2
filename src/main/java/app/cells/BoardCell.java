/*
 * Mutable record of one board slot during a transition: the cell it holds, fixed coordinates, and
 * flags plus a placement that the transition logic sets as it decides where cells go. The cell and
 * coordinates are final. Only the flags and placement change. The flags start false and placement
 * null until set.
 */
package app.cells;

import game2.Cell;

/**
 * One board slot [i][j] during a board transition: the cell standing there now, and what happens
 * to the slot and to that cell (another cell moves in, a new cell appears, the cell falls away).
 */
public class BoardCell {
    public final Cell cell;
    public final int i;
    public final int j;
    /**
     * Has only a setter. It is read through the public field.
     */
    public boolean matched;
    public boolean moving;
    public boolean isNew;
    public boolean falling;
    public CellPlacement placement;

    public BoardCell(Cell cell, int i, int j) {
        this.cell = cell;
        this.i = i;
        this.j = j;
    }

    /**
     * The colour index of the cell standing here, or -1 for an empty slot.
     */
    public int getValue() {
        // A null cell maps to -1, so callers can compare values without a null check. A cell with
        // index 2 gives 2.
        return cell == null ? -1 : cell.index;
    }

    public boolean isEmpty() {
        return cell == null;
    }

    public Cell getCell() {
        return cell;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isFalling() {
        return falling;
    }

    public void setFalling(boolean falling) {
        this.falling = falling;
    }

    public CellPlacement getPlacement() {
        return placement;
    }

    public void setPlacement(CellPlacement placement) {
        this.placement = placement;
    }
}

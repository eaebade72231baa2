/*
 * Immutable description of a board layout that combines the cell count, the cell geometry and the
 * panel rectangle.
 */
package app.bounds;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * A board's layout: cells per side, the cell geometry and the square panel rectangle (game units).
 */
public class GridParams {
    public final int gridSize;
    public final int numCols;
    public final CellParams cellParams;
    public final Rectangle rect;

    public GridParams(int gridSize, int numCols, CellParams cellParams, Rectangle rect) {
        this.gridSize = gridSize;
        this.numCols = numCols;
        this.cellParams = cellParams;
        this.rect = rect;
    }

    public int getGridSize() {
        return gridSize;
    }

    public int getCellSize() {
        // Truncates the float cell side toward zero, so 47.9 becomes 47.
        return (int) cellParams.getCellSize();
    }

    public CellParams getCellParams() {
        return cellParams;
    }

    public Vector2 getOrigin() {
        // Builds a fresh Vector2 on every call, so changing it never moves the panel. getRect, by
        // contrast, returns the stored Rectangle itself.
        return new Vector2(rect.x, rect.y);
    }

    public Rectangle getRect() {
        return rect;
    }
}

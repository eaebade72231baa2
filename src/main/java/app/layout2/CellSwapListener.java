/*
 * Callbacks for the start of a swap and its end, with both cells' coordinates.
 */
package app.layout2;

/**
 * Told when two cells start to swap and when they have traded places.
 */
public interface CellSwapListener {
    void onSwapStarted();

    void onCellsSwapped(int fromX, int fromY, int toX, int toY);
}

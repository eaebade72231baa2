/*
 * SwipeAdapter calls enableInput at each pointer-0 touch and asks canSwap once a drag passes its
 * threshold. Only when canSwap is true does it call one direction method.
 */
package swipe;

/**
 * Receives swipes on a board cell, given as the cell's [row][col] position in Board.cells.
 */
public interface SwipeListener {
    void onSwipeUp(int row, int col);

    void onSwipeDown(int row, int col);

    void onSwipeLeft(int row, int col);

    void onSwipeRight(int row, int col);

    /**
     * Swipes are passed on only while this is true.
     */
    boolean canSwap();

    /**
     * Called at every new touch, so one touch makes at most one swap.
     */
    void enableInput();
}

/*
 * Callbacks for the start and the end of an animated swap between two cells.
 */
package app.board2;

public interface SwapListener {
    public void onSwapStarted(int x1, int y1, int x2, int y2);
    public void onSwapFinished(int x1, int y1, int x2, int y2);
}

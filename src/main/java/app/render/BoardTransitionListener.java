/*
 * Receives the single notification that BoardTransition.finish sends once the faces are updated.
 */
package app.render;

/**
 * Told when a board transition has finished and the board holds the new puzzle.
 */
public interface BoardTransitionListener {
    void onTransitionFinished();
}

/*
 * Owns one BoardTransition for its whole life and passes play, callback, reset and per-frame
 * update calls to it. playTransition first builds a BoardCell grid with a new BoardLayout, then
 * gives that grid to the transition.
 */
package app.board;

import app.cells.BoardCell;
import app.league.PuzzleLevel;
import app.render.BoardTransition;
import app.render.BoardTransitionListener;
import game2.Board;

public class BoardController {

    public BoardTransition transition;

    public BoardController() {
        transition = new BoardTransition();
    }

    public void playTransition(Board board, PuzzleLevel level, float delay) {
        BoardLayout layout = new BoardLayout();
        BoardCell[][] grid = layout.computeLayout(board, level);
        transition.play(grid, board, level, delay);
    }

    public void setCallback(BoardTransitionListener callback) {
        transition.setCallback(callback);
    }

    public void reset() {
        transition.reset();
    }

    public void update(float delta) {
        transition.update(delta);
    }
}

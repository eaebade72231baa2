package app.board;

import app.cells.BoardCell;
import app.league.PuzzleLevel;
import app.render.BoardRenderer;
import app.render.RenderCallback;
import game2.Board;

public class BoardController {

    public BoardRenderer renderer;

    public BoardController() {
        renderer = new BoardRenderer();
    }

    /**
     * Each call builds a new BoardLayout and recomputes the whole layout before rendering. Nothing
     * from the previous call is reused.
     */
    public void draw(Board board, PuzzleLevel level, float elapsed) {
        BoardLayout layout = new BoardLayout();
        BoardCell[][] grid = layout.computeLayout(board, level);
        renderer.render(grid, board, level, elapsed);
    }

    public void setCallback(RenderCallback callback) {
        renderer.setCallback(callback);
    }

    public void reset() {
        renderer.reset();
    }

    public void update(float elapsed) {
        renderer.update(elapsed);
    }
}

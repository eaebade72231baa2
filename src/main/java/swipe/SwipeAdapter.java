/*
 * Follows one touch on pointer 0. startCell is set only while a touch that began on a cell has
 * neither swiped nor lifted, and setGrid must run before any touch counts.
 */
package swipe;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;

import game2.Board;
import logging.Logger;
import matching.Position;

/**
 * Turns a drag that starts on a board cell into a swipe of that cell: once the finger has moved
 * 3 % of the game width, the longer axis gives the direction.
 */
public class SwipeAdapter extends InputAdapter {

    public final Camera camera;
    public final SwipeListener listener;
    public final float dragThreshold;
    public final Vector3 touchPoint = new Vector3();
    public final Logger logger = new Logger(this);
    public Board grid;
    public Position startCell;
    public float startX;
    public float startY;

    public SwipeAdapter(Camera camera, SwipeListener listener, float gameWidth) {
        this.camera = camera;
        this.listener = listener;
        // With a game width of 720 the threshold is 21.6 world units along either axis.
        this.dragThreshold = gameWidth * 0.03f;
    }

    public void setGrid(Board grid) {
        this.grid = grid;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // Returning false lets other input processors take other fingers, and any touch made
        // before setGrid.
        if (pointer != 0 || grid == null) {
            return false;
        }
        // Runs before the hit test, so even a touch off the board re-enables input.
        listener.enableInput();
        unproject(x, y);
        // The world point is cut to ints. findCellAt gives null off the board, and the following
        // drag is then ignored.
        startCell = grid.findCellAt((int) touchPoint.x, (int) touchPoint.y);
        startX = touchPoint.x;
        startY = touchPoint.y;
        return startCell != null;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        if (pointer != 0 || startCell == null) {
            return false;
        }
        unproject(x, y);
        float dx = touchPoint.x - startX;
        float dy = touchPoint.y - startY;
        // Waits only while both axes are under the threshold. With a threshold of 21.6, dx 10 and
        // dy -25 already fire, as a down swipe.
        if (Math.abs(dx) < dragThreshold && Math.abs(dy) < dragThreshold) {
            return true;
        }
        Position cell = startCell;
        // Cleared before canSwap is asked, so a drag makes at most one swipe whether or not the
        // swap is allowed.
        startCell = null;
        if (!listener.canSwap()) {
            return true;
        }
        // World y grows upwards, while row 0 is the top row of the board.
        if (Math.abs(dx) >= Math.abs(dy)) {
            // Equal sizes count as horizontal, so dx 30 with dy -30 is a right swipe.
            if (dx > 0) {
                listener.onSwipeRight(cell.x, cell.y);
            } else {
                listener.onSwipeLeft(cell.x, cell.y);
            }
        } else if (dy > 0) {
            listener.onSwipeUp(cell.x, cell.y);
        } else {
            listener.onSwipeDown(cell.x, cell.y);
        }
        return true;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        if (pointer != 0) {
            return false;
        }
        // True only for a touch that began on a cell and never turned into a swipe.
        boolean handled = startCell != null;
        startCell = null;
        return handled;
    }

    /**
     * Writes the world point, with y flipped from screen pixels, into the shared touchPoint, which
     * callers read right after.
     */
    private void unproject(int x, int y) {
        touchPoint.set(x, y, 0f);
        camera.unproject(touchPoint);
    }
}

/*
 * Opens a TIME game on the 3x3 grid and tries swaps on the board itself to find a neighbouring
 * pair whose swap forms no match. It then swipes that pair back and forth until the stuck hint is
 * drawn. Cells are numbered row * 3 + col, and onScreen turns one into a touch point through the
 * game camera. The tutorial flag is read through a second GameStartStorage built on the app's
 * version.
 */
package tutorial4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import classic.ClassicGameScreen;
import game.screen.GameScreen;
import game2.Board;
import game2.Cell;
import host.GameHost;
import storage.GameStartStorage;

@RunWith(RobolectricTestRunner.class)
public class TutorialControllerTest {

    /**
     * A TIME game that gets stuck shows the restart tutorial; pressing the restart button then
     * restarts the level and marks the tutorial shown for this app version.
     */
    @Test
    public void stuckGameShowsTheRestartTutorialUntilRestartIsPressed() {
        GameHost host = GameHost.start();
        host.frames(1);
        app.game4.GameApp game = (app.game4.GameApp) Gdx.app.getApplicationListener();
        ClassicGameScreen screen = (ClassicGameScreen) host.openGame(1);
        GameScreen objects = screen.getSecondsObjects();
        host.frames(120);
        GameStartStorage version = new GameStartStorage(game.getServices().getAppVersion());
        assertFalse(version.isResetTutorialShown());

        // Swapping one pair back and forth uses moves without solving the puzzle.
        int[] pair = unsolvingPair(objects.grid);
        // At most four swipes, alternating direction with i % 2 so that the pair is back in place
        // after every second swipe; the loop stops as soon as textStuck is drawn.
        for (int i = 0; i < 4 && !host.drawn("textStuck"); i++) {
            Vector3 a = onScreen(objects, pair[i % 2]);
            Vector3 b = onScreen(objects, pair[1 - i % 2]);
            host.swipe(a.x, a.y, b.x, b.y);
            host.frames(40);
        }
        assertTrue(host.drawn("textStuck"));
        assertTrue(host.drawn("arrowBottom"));
        for (String quad : host.dump()) {
            String[] w = quad.split(" ");
            if (w[0].equals("textStuck") || w[0].equals("arrowBottom")) {
                // The hint and the arrow must both be centred within 2 pixels of 360, half of the
                // screen width.
                assertEquals(quad, GameHost.WIDTH / 2f, Float.parseFloat(w[1]) + Float.parseFloat(w[3]) / 2, 2f);
            }
        }

        // After the hint round the restart button takes the press.
        host.frames(120);
        Rectangle restart = objects.restartFunctionality.getRestartView().getLayout().getRect();
        // The rect's centre y is flipped against the screen height, because tap takes y from the
        // top.
        host.tap(restart.x + restart.width / 2, Gdx.graphics.getHeight() - (restart.y + restart.height / 2));
        host.frames(60);
        assertTrue(version.isResetTutorialShown());
    }

    /** Two neighbouring cells (numbered row * 3 + col) whose swap leaves the puzzle unsolved. */
    private static int[] unsolvingPair(Board grid) {
        Cell[][] cells = grid.getCells();
        for (int a = 0; a < 9; a++) {
            // The right neighbour exists only outside the last column (a % 3 < 2), and the lower
            // one only when there is a row below; -1 marks a missing one. a = 5 gives {-1, 8}, and
            // a = 8 gives {-1, -1}.
            for (int b : new int[]{a % 3 < 2 ? a + 1 : -1, a + 3 < 9 ? a + 3 : -1}) {
                if (b < 0) continue;
                // Swaps in place and finds groups, then swaps back and finds them again, so the
                // board and its matcher are left as they were found.
                swap(cells, a, b);
                grid.matcher.findGroups(cells);
                boolean solved = grid.hasMatches();
                swap(cells, a, b);
                grid.matcher.findGroups(cells);
                if (!solved) return new int[]{a, b};
            }
        }
        throw new AssertionError("every swap solves the puzzle");
    }

    private static void swap(Cell[][] cells, int a, int b) {
        // Cell a sits at row a / 3, column a % 3, so 7 is row 2, column 1.
        Cell cell = cells[a / 3][a % 3];
        cells[a / 3][a % 3] = cells[b / 3][b % 3];
        cells[b / 3][b % 3] = cell;
    }

    private static Vector3 onScreen(GameScreen objects, int cell) {
        Vector2 centre = objects.grid.getCells()[cell / 3][cell % 3].getCenter();
        Vector3 p = objects.gameCamera.project(new Vector3(centre.x, centre.y, 0));
        // project returns y up from the bottom, while touches count from the top.
        p.y = Gdx.graphics.getHeight() - p.y;
        return p;
    }
}

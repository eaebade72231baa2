/*
 * Drives the TIME mode through its screen with GameHost. It opens the game with openGame(1), lets
 * the countdown run and solves the board. It then gets stuck on the next board until the restart
 * tutorial holds, presses restart, waits for time-out and leaves with BACK. solve finds the
 * shortest list of swaps by breadth-first search over board strings, with solved as the goal test
 * and swapped building each next board. colours reads the live board as such a string, and
 * onScreen turns a cell number into the point host.swipe expects.
 */
package classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import game.screen.GameScreen;
import host.GameHost;
import screens.ScreenSwitchTask;

/**
 * The TIME mode through its screen: the countdown, a solved puzzle scores and gives time
 * back, swiping works on the next puzzle, time-out ends in the overlay, BACK leaves for the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeModeTest {

    /** The swaps (pairs of cell numbers row * 3 + col) that solve a 3x3 board, breadth first. */
    private static int[][] solve(String board) {
        // from maps every board reached to the swaps that reached it, two digits per swap. Its
        // keys also keep a board from being visited twice.
        Map<String, String> from = new HashMap<>();
        ArrayDeque<String> queue = new ArrayDeque<>();
        from.put(board, "");
        queue.add(board);
        while (!queue.isEmpty()) {
            String state = queue.poll();
            if (solved(state)) {
                String path = from.get(state);
                // Each cell number 0..8 is one character, so the path "0134" becomes the swaps
                // {0,1} and {3,4}.
                int[][] swaps = new int[path.length() / 2][];
                for (int i = 0; i < swaps.length; i++) {
                    swaps[i] = new int[]{path.charAt(2 * i) - '0', path.charAt(2 * i + 1) - '0'};
                }
                return swaps;
            }
            for (int a = 0; a < 9; a++) {
                // Only the right and lower neighbours are tried, since left and up are the same
                // swaps seen from the other cell. Right is skipped in the last column and down
                // below the last row: cell 2 only tries 5.
                for (int b : new int[]{a % 3 < 2 ? a + 1 : -1, a + 3 < 9 ? a + 3 : -1}) {
                    if (b < 0) continue;
                    String n = swapped(state, a, b);
                    // putIfAbsent returns null only for a new board, so each board is queued once
                    // and keeps the first path to it, which is a shortest one.
                    if (from.putIfAbsent(n, from.get(state) + a + b) == null) queue.add(n);
                }
            }
        }
        // Reached only when no order of the colours forms single groups.
        throw new AssertionError("unsolvable " + board);
    }

    /** Every colour forms one group of side-by-side cells. */
    private static boolean solved(String state) {
        boolean[] seen = new boolean[9];
        // Indexed by the colour character itself; 128 covers the ASCII digits the board uses.
        boolean[] colourDone = new boolean[128];
        for (int start = 0; start < 9; start++) {
            if (seen[start]) continue;
            // Meeting a second group of a colour already seen means that colour is split, so the
            // board is not solved.
            if (colourDone[state.charAt(start)]) return false;
            colourDone[state.charAt(start)] = true;
            ArrayDeque<Integer> group = new ArrayDeque<>();
            group.add(start);
            seen[start] = true;
            while (!group.isEmpty()) {
                int c = group.poll();
                // Left is skipped in column 0 and right in column 2 so no neighbour wraps onto the
                // next row; up and down off the board are dropped by the bounds check below.
                for (int n : new int[]{c % 3 > 0 ? c - 1 : -1, c % 3 < 2 ? c + 1 : -1, c - 3, c + 3}) {
                    if (n >= 0 && n < 9 && !seen[n] && state.charAt(n) == state.charAt(c)) {
                        seen[n] = true;
                        group.add(n);
                    }
                }
            }
        }
        return true;
    }

    private static String swapped(String state, int a, int b) {
        char[] next = state.toCharArray();
        next[a] = state.charAt(b);
        next[b] = state.charAt(a);
        return new String(next);
    }

    /** The board's colour digits, row by row. */
    private static String colours(GameScreen objects) {
        StringBuilder colours = new StringBuilder();
        // Cell n sits at row n / 3, column n % 3, so cell 5 is row 1, column 2.
        for (int cell = 0; cell < 9; cell++) colours.append(objects.grid.getCells()[cell / 3][cell % 3].index);
        return colours.toString();
    }

    private static Vector3 onScreen(GameScreen objects, int cell) {
        Vector2 centre = objects.grid.getCells()[cell / 3][cell % 3].getCenter();
        // project gives window coordinates with y counted from the bottom, so y is flipped to
        // count from the top, as host.swipe takes it.
        Vector3 p = objects.gameCamera.project(new Vector3(centre.x, centre.y, 0));
        p.y = Gdx.graphics.getHeight() - p.y;
        return p;
    }

    @Test
    public void solvesRefillTheCountdownUntilItRunsOutAndBackLeavesForTheMenu() {
        GameHost host = GameHost.start();
        host.frames(1);
        ClassicGameScreen screen = (ClassicGameScreen) host.openGame(1);
        GameScreen objects = screen.getSecondsObjects();

        // 120 frames are two seconds of countdown, as the later check shows 60 frames taking one
        // second off timeLeft.
        host.frames(120);
        assertTrue(host.drawn("timerCenter"));
        float left = objects.timerView.gameLogic.timeLeft;
        assertTrue("the countdown runs: " + left, left < 29f && left > 25f);
        assertNull(objects.gameFinishedOverlayWrapper.shownOverlay);

        int[][] swaps = solve(colours(objects));
        float before = 0;
        for (int[] swap : swaps) {
            Vector3 a = onScreen(objects, swap[0]);
            Vector3 b = onScreen(objects, swap[1]);
            // before keeps the time just ahead of the last swipe, so the check after the loop
            // compares with the moment before the solving swap.
            before = objects.timerView.gameLogic.timeLeft;
            host.swipe(a.x, a.y, b.x, b.y);
            // 25 frames let each swap finish before the next swipe.
            host.frames(25);
        }
        assertTrue("a solved puzzle scores", objects.scoreView.getScore() > 0);
        assertTrue("and gives time back", objects.timerView.gameLogic.timeLeft > before);
        // 90 frames let the next puzzle come in.
        host.frames(90);
        assertTrue("swipes work on the next puzzle", objects.gameSwipeHandler.getSwipeEnabled());

        // Stuck on the next puzzle (as many moves as its minimum, unsolved), the restart tutorial
        // shows the restart button; pressing it puts the board back, then play goes on.
        app.hud.RestartView restart = objects.restartFunctionality.getRestartView();
        for (int i = 0; i < 20 && !restart.holding; i++) {
            // Swaps cell 0 with cell 1, or with cell 3 if that swap would solve the board, so each
            // swipe spends a move without solving. It tries up to 20 times, until the restart
            // tutorial holds.
            int b = solved(swapped(colours(objects), 0, 1)) ? 3 : 1;
            Vector3 from = onScreen(objects, 0);
            Vector3 to = onScreen(objects, b);
            host.swipe(from.x, from.y, to.x, to.y);
            host.frames(25);
        }
        assertTrue("the restart tutorial shows the button", restart.holding);
        InputMultiplexer input = (InputMultiplexer) Gdx.input.getInputProcessor();
        // While the restart tutorial holds, the swipe adapter is off the input multiplexer, so
        // swipes do nothing.
        assertFalse(input.getProcessors().contains(objects.swipeAdapter, true));
        host.frames(180);
        com.badlogic.gdx.math.Rectangle button = restart.layout.rect;
        // The button rectangle counts y from the bottom, so its centre is flipped against HEIGHT
        // for the tap.
        host.tap(button.x + button.width / 2, GameHost.HEIGHT - button.y - button.height / 2);
        host.frames(180);
        assertTrue("swipes work after the restart", objects.gameSwipeHandler.getSwipeEnabled()
                && input.getProcessors().contains(objects.swipeAdapter, true));
        left = objects.timerView.gameLogic.timeLeft;
        host.frames(60);
        // 60 frames take exactly one second off, so the countdown runs again after the restart.
        assertEquals("the countdown goes on", left - 1f, objects.timerView.gameLogic.timeLeft, 0.01f);

        // Waits in 60-frame steps, up to 40 seconds, for time-out to show the overlay.
        for (int i = 0; i < 40 && objects.gameFinishedOverlayWrapper.shownOverlay == null; i++) host.frames(60);
        assertNotNull("time-out shows the end-of-game overlay", objects.gameFinishedOverlayWrapper.shownOverlay);
        assertEquals(0f, objects.timerView.gameLogic.timeLeft, 0f);
        assertFalse("and locks the swipes", objects.gameSwipeHandler.getSwipeEnabled());
        assertTrue("little time left shows the warning face", host.drawn("timerLeft"));

        host.back();
        // Up to 120 frames for BACK to reach the ScreenSwitchTask; if it fails, the message lists
        // host.screens().
        for (int i = 0; i < 120 && !(host.screen() instanceof ScreenSwitchTask); i++) host.frames(1);
        assertTrue(host.screens().toString(), host.screen() instanceof ScreenSwitchTask);
    }
}

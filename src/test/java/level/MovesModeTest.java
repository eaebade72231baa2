/*
 * Plays the MOVES mode end to end through GameHost. It opens game mode 2 and swipes between
 * neighbouring cells found in the drawn quads, watching the moves counter on the screen's
 * LevelScreen objects. Once the end-of-game overlay shows, it presses BACK. neighbours parses each
 * dump line as texture name, x, y, width and height, and keeps the cell bodies. It returns the
 * first same-row pair whose gap from the first cell's right edge is under 30 pixels.
 */
package level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.level.LevelScreen;
import host.GameHost;
import screens.ScreenSwitchTask;

/** The MOVES mode through its screen: swipes spend moves until they run out, BACK. */
@RunWith(RobolectricTestRunner.class)
public class MovesModeTest {
    private static final List<String> BODIES =
            Arrays.asList("red", "green", "blue", "yellow", "green2", "orange", "blue2", "black");

    /** Two horizontally neighbouring cells of the board as drawn: {x1, y, x2}. */
    private static float[] neighbours(GameHost host) {
        List<String[]> bodies = new ArrayList<>();
        for (String quad : host.dump()) {
            String[] w = quad.split(" ");
            if (BODIES.contains(w[0])) bodies.add(w);
        }
        for (String[] a : bodies) {
            for (String[] b : bodies) {
                float ax = Float.parseFloat(a[1]), aw = Float.parseFloat(a[3]);
                if (a[2].equals(b[2]) && Math.abs(Float.parseFloat(b[1]) - ax - aw) < 30) {
                    float y = Float.parseFloat(a[2]) + Float.parseFloat(a[4]) / 2;
                    // Returns the two cell centres on that row: the first x, the shared y, and the
                    // second x, centred with the first cell's width.
                    return new float[]{ax + aw / 2, y, Float.parseFloat(b[1]) + aw / 2};
                }
            }
        }
        throw new AssertionError("no board drawn: " + host.dump());
    }

    @Test
    public void swipesSpendMovesUntilTheGameEndsAndBackLeavesForTheMenu() throws InterruptedException {
        GameHost host = GameHost.start();
        host.frames(1);
        LevelGameScreen screen = (LevelGameScreen) host.openGame(2);
        LevelScreen objects = screen.getMovesObjects();

        host.frames(60);
        // Sixty frames let the board appear; a 3x3 game starts with 30 moves.
        assertEquals("3x3 gives 30 moves", 30, objects.movesLeftView.value);
        float[] cells = neighbours(host);
        host.swipe(cells[0], cells[1], cells[2], cells[1]);
        // Twenty-five frames let the swap finish, after which one swipe has spent one move, 30
        // down to 29.
        host.frames(25);
        assertEquals(29, objects.movesLeftView.value);

        // Back and forth over two cells until the moves are spent (solves give some back).
        for (int i = 0; i < 200 && objects.gameFinishedOverlayWrapper.shownOverlay == null; i++) {
            // The cells are read again from the dump each round, because the swap changed the
            // colours drawn.
            cells = neighbours(host);
            host.swipe(cells[0], cells[1], cells[2], cells[1]);
            host.frames(25);
            // Moves given back by a solve are added half a second (real time) later.
            while (objects.movesLeftView.pendingValue.get() > 0) {
                Thread.sleep(20);
                host.frames(1);
            }
        }
        assertNotNull("no moves left shows the end-of-game overlay", objects.gameFinishedOverlayWrapper.shownOverlay);
        assertEquals(0, objects.movesLeftView.value);

        host.back();
        // Waits up to 120 frames for the screen-switch task that leads back to the menu.
        for (int i = 0; i < 120 && !(host.screen() instanceof ScreenSwitchTask); i++) host.frames(1);
        assertTrue(host.screens().toString(), host.screen() instanceof ScreenSwitchTask);
    }
}

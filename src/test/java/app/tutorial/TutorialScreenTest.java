/*
 * Plays the first-run tutorial from start to end through GameHost. After a tap past the splash it
 * waits for MenuScreen. It reaches the tutorial board by reflection through the private fields
 * world and tutorialObjects, and takes the app's viewport to turn cell bounds into screen points.
 * swipe drags from one cell centre to another, then lets 40 frames run. Each row of samples holds
 * the two hinted swipes of one sample as row, column to row, column.
 */
package app.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.game4.ScreenScaler;
import game2.Board;
import game2.Cell;
import host.GameHost;
import level.LevelScreen;

@RunWith(RobolectricTestRunner.class)
public class TutorialScreenTest {
    private GameHost host;
    private Board grid;
    private ScreenScaler viewport;

    /**
     * The three samples are solved by their hinted swipes; a swipe that is not hinted does not
     * swap; at the end the menu opens and the tutorial counts as shown.
     */
    @Test
    public void hintedSwipesSolveTheThreeSamplesThenTheMenuOpens() {
        host = GameHost.start();
        host.frames(10);
        host.tap(GameHost.WIDTH / 2f, GameHost.HEIGHT / 2f);
        // The splash waits for the preloaded assets, which load in the background.
        for (int i = 0; i < 6000 && !(host.screen() instanceof game.menu.MenuScreen); i++) host.frames(1);
        assertTrue(host.screen() instanceof game.menu.MenuScreen);
        // The fields are read by name, so renaming world or tutorialObjects breaks this test only
        // when it runs, not when it compiles.
        Object world = ReflectionHelpers.getField(host.screen(), "world");
        LevelScreen objects = ReflectionHelpers.getField(world, "tutorialObjects");
        grid = objects.getGrid();
        viewport = ((app.game4.GameApp) Gdx.app.getApplicationListener()).viewport;
        // 60 frames let the tutorial board settle before the first swipe.
        host.frames(60);

        // The Cell object at 0,0 is kept so that identity shows whether the swipe that is not
        // hinted moved it.
        Cell top = grid.cells[0][0];
        swipe(0, 0, 0, 1);
        assertSame("a swipe that is not hinted does not swap", top, grid.cells[0][0]);

        // For example, the first sample is solved by swiping 1,0 to 1,1 and then 1,1 to 1,2.
        int[][][] samples = {
                {{1, 0, 1, 1}, {1, 1, 1, 2}},
                {{1, 0, 2, 0}, {2, 0, 2, 1}},
                {{1, 1, 1, 2}, {0, 1, 1, 1}},
        };
        for (int[][] sample : samples) {
            int[] first = sample[0];
            Cell moved = grid.cells[first[0]][first[1]];
            swipe(first[0], first[1], first[2], first[3]);
            // The cell taken from the start position must now be the one at the target position.
            assertSame("a hinted swipe swaps", moved, grid.cells[first[2]][first[3]]);
            // The second swipe solves the sample; the board then changes to the next one.
            swipe(sample[1][0], sample[1][1], sample[1][2], sample[1][3]);
            // 120 frames let the next sample load before its swipes.
            host.frames(120);
        }
        // 300 more frames let the tutorial close and the screen switch begin.
        host.frames(300);

        assertEquals("screens.ScreenSwitchTask", host.screen().getClass().getName());
        // The lookup defaults to false, so true means the tutorial itself stored the flag.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("gamesettingsV1", Context.MODE_PRIVATE)
                .getBoolean("tutorialShownBasedOnAppVersion", false));
    }

    private void swipe(int row1, int col1, int row2, int col2) {
        host.swipe(x(grid.cells[row1][col1].getBounds()), y(grid.cells[row1][col1].getBounds()),
                x(grid.cells[row2][col2].getBounds()), y(grid.cells[row2][col2].getBounds()));
        host.frames(40);
    }

    private float x(Rectangle cell) {
        // Cell bounds are in world units, and scaling the centre by the width factor gives screen
        // pixels.
        return (cell.x + cell.width / 2) * viewport.getWidthScaleFactor();
    }

    private float y(Rectangle cell) {
        // World y counts up from the bottom while the host's y counts down from the top, so the
        // scaled centre is taken from HEIGHT. With a factor of 2, a cell at y 100 and height 50
        // has its centre at 125, which scales to 250 and is swiped at HEIGHT - 250.
        return GameHost.HEIGHT - (cell.y + cell.height / 2) * viewport.getHeightScaleFactor();
    }
}

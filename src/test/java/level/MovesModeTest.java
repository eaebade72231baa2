package level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.level.LevelScreen;
import display.ScreenTransition;
import host.GameHost;
import screens.ScreenSwitchTask;

/** The MOVES mode (job 10) as a player meets it: Play, swipes spend moves, moves run out, BACK. */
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
                    return new float[]{ax + aw / 2, y, Float.parseFloat(b[1]) + aw / 2};
                }
            }
        }
        throw new AssertionError("no board drawn: " + host.dump());
    }

    @Test
    public void swipesSpendMovesUntilTheGameEndsAndBackLeavesForTheMenu() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("gamesettingsV1", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("tutorialShownBasedOnAppVersion", true)
                .putInt("PLAY_SERVICES_SIGN_IN_DIALOG_SHOWN", 1).commit();
        GameHost host = GameHost.start();
        for (int i = 0; i < 1200 && !(host.screen() instanceof ScreenSwitchTask); i++) host.frames(1);
        host.frames(90);
        for (String quad : host.dump()) {
            String[] w = quad.split(" ");
            if (w[0].equals("playButton")) {
                host.tap(Float.parseFloat(w[1]) + Float.parseFloat(w[3]) / 2,
                        Float.parseFloat(w[2]) + Float.parseFloat(w[4]) / 2);
            }
        }
        for (int i = 0; i < 600 && !(host.screen() instanceof ScreenTransition); i++) host.frames(1);
        LevelGameScreen screen = (LevelGameScreen) ((ScreenTransition) host.screen()).next;
        LevelScreen objects = screen.getMovesObjects();
        host.frames(60);
        assertEquals("3x3 gives 30 moves", 30, objects.movesLeftView.value);

        float[] cells = neighbours(host);
        host.swipe(cells[0], cells[1], cells[2], cells[1]);
        host.frames(25);
        assertEquals(29, objects.movesLeftView.value);

        // Back and forth over the same two cells until the moves are spent (solves give some back).
        for (int i = 0; i < 200 && objects.gameFinishedOverlayWrapper.target == null; i++) {
            cells = neighbours(host);
            host.swipe(cells[0], cells[1], cells[2], cells[1]);
            host.frames(25);
        }
        assertNotNull("no moves left shows the end-of-game overlay", objects.gameFinishedOverlayWrapper.target);
        assertEquals(0, objects.movesLeftView.value);

        host.back();
        for (int i = 0; i < 120 && !(host.screen() instanceof ScreenSwitchTask); i++) host.frames(1);
        assertTrue(host.screens().toString(), host.screen() instanceof ScreenSwitchTask);
    }
}

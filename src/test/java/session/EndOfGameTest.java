/*
 * Plays whole MOVES games on the 3x3 grid through GameHost and checks which overlay the session
 * shows, the stored best score and the league history. The best score is seeded before start, so
 * the first game, pinned to 15, must end on game over, and the second, pinned to 25, on the
 * high-score overlay. spendMovesWithScore and neighbours both read the host's last drawn frame:
 * neighbours picks two adjacent cells from the dump lines, and each swipe spends one move while
 * the score view is held at the target. The leaderboard and home buttons are then driven through
 * activity results and frames.
 */
package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.level.LevelScreen;
import host.GameHost;
import level.LevelGameScreen;
import screens.ScreenSwitchTask;

/**
 * The end of a MOVES 3x3 game: a score below the best stored before the start ends on the
 * game-over overlay with that best and is recorded in the league history; new game starts the same mode and grid, whose better score
 * ends on the high-score overlay and is stored; leaderboard signs in (9003) and opens the board,
 * the buttons work again once it is closed, and home goes back to the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class EndOfGameTest {
    /**
     * Region names of the cell bodies; dump lines with any other name are skipped when looking for
     * cells.
     */
    private static final List<String> BODIES =
            Arrays.asList("red", "green", "blue", "yellow", "green2", "orange", "blue2", "black");

    private GameHost host;
    /**
     * The MOVES screen's objects, which the helpers read for moves left, score and the session
     * wrapper.
     */
    private LevelScreen objects;

    @Test
    public void bestScoreOverlaysAndButtons() throws Exception {
        // Written before GameHost.start so that the 20 is already stored when the game begins.
        RuntimeEnvironment.getApplication().getSharedPreferences("gamescoresV1", Context.MODE_PRIVATE)
                .edit().putLong("BEST_SCORE_MOVES_GRID_3X3", 20).commit();
        host = GameHost.start();
        host.frames(1);
        // openGame(2) opens MOVES on 3x3 directly, without the menu; 60 frames let the board be
        // drawn before the first swipe.
        LevelGameScreen screen = (LevelGameScreen) host.openGame(2);
        objects = screen.getMovesObjects();
        host.frames(60);

        GameSession session = objects.gameFinishedOverlayWrapper;
        spendMovesWithScore(15);
        // assertSame compares overlay objects, so this checks which of the two overlays is shown,
        // not merely that one is.
        assertSame("15 is below the stored 20", session.gameOverOverlay, session.shownOverlay);
        host.frames(300);
        assertTrue(host.drawn("textGameOver"));
        // The best line shows the stored 20, not the 15 just played.
        assertEquals("BEST: 20", GameSessionTest.text(session.gameOverOverlay, "gameOverBottomPanelTextLine"));
        // The default is an empty string, so a length of 1 means this one game left one character
        // under the key.
        assertEquals("the league records the game", 1, RuntimeEnvironment.getApplication()
                .getSharedPreferences("levelSettingsStorage", Context.MODE_PRIVATE)
                .getString("GAME_HISTORY_45_SECONDS", "").length());

        host.tap("finishedRestartButton");
        // Waits up to 300 frames for moves left to leave 0, the sign that the new game began; 30
        // is the full count of moves here.
        for (int i = 0; i < 300 && objects.movesLeftView.value == 0; i++) host.frames(1);
        assertSame("new game stays in MOVES", screen, host.screen());
        assertEquals(30, objects.movesLeftView.value);
        spendMovesWithScore(25);
        assertSame("25 beats 20", session.highScoreOverlay, session.shownOverlay);
        host.frames(300);
        assertTrue(host.drawn("highScoreTextTitle"));
        assertTrue(host.drawn("crown"));
        // The 25 replaced the 20 under the same key; the default of -1 makes a missing key fail.
        assertEquals(25, RuntimeEnvironment.getApplication().getSharedPreferences("gamescoresV1",
                Context.MODE_PRIVATE).getLong("BEST_SCORE_MOVES_GRID_3X3", -1));

        ShadowActivity activity = Shadows.shadowOf(host.activity);
        host.tap("finishedLeaderboardsButton");
        // The first leaderboard tap asks for sign-in with request 9003 rather than opening the
        // board.
        assertEquals("not signed in: sign-in first", 9003,
                activity.getNextStartedActivityForResult().requestCode);
        host.result(9003, Activity.RESULT_OK);
        host.frames(120);
        // After OK for 9003 and 120 frames, the board itself is started with request 100.
        assertEquals("then the board", 100, activity.getNextStartedActivityForResult().requestCode);

        // Back from the board, the HUD takes its buttons again (after half a second).
        host.result(100, Activity.RESULT_CANCELED);
        // 700 ms of real time, not host frames, covers the half-second wait with a margin; the 5
        // frames that follow let the HUD act on it.
        Thread.sleep(700);
        host.frames(5);
        host.tap("finihsedHomeButton");
        // Home is proved by ScreenSwitchTask appearing within 240 frames.
        for (int i = 0; i < 240 && !(host.screen() instanceof ScreenSwitchTask); i++) host.frames(1);
        assertTrue(host.screens().toString(), host.screen() instanceof ScreenSwitchTask);
    }

    /**
     * Swipes two neighbours until the moves run out, the score set to score. Neighbours of one
     * colour are taken where the board has them, so that no swipe solves the puzzle and scores.
     */
    private void spendMovesWithScore(long score) {
        // At most 200 swipes, stopping once moves reach 0. The score view is set again before
        // every swipe because a swipe may change it, so the value in force when the last move is
        // spent is the given score.
        for (int i = 0; i < 200 && objects.movesLeftView.value > 0; i++) {
            objects.scoreView.score = score;
            float[] cells = neighbours();
            host.swipe(cells[0], cells[1], cells[2], cells[3]);
            host.frames(25);
        }
        // The overlay's panels fade in; the batch keeps its own alpha for what is drawn after them.
        SpriteBatch batch = ((app.game4.GameApp) Gdx.app.getApplicationListener()).resources.getBatch();
        // For 30 frames after the last move the batch colour's alpha must stay exactly 1, so the
        // overlay's fade never leaves the batch translucent.
        for (int i = 0; i < 30; i++) {
            host.frames(1);
            assertEquals(1f, batch.getColor().a, 0f);
        }
        assertNotNull("no moves left ends the game", objects.gameFinishedOverlayWrapper.shownOverlay);
    }

    /** The centres {x1, y1, x2, y2} of two neighbouring cells of the board as drawn. */
    private float[] neighbours() {
        List<String[]> bodies = new ArrayList<>();
        for (String quad : host.dump()) {
            String[] w = quad.split(" ");
            if (BODIES.contains(w[0])) bodies.add(w);
        }
        float[] any = null;
        for (String[] a : bodies) {
            for (String[] b : bodies) {
                float ax = Float.parseFloat(a[1]), ay = Float.parseFloat(a[2]);
                float dx = Float.parseFloat(b[1]) - ax, dy = Float.parseFloat(b[2]) - ay;
                float size = Float.parseFloat(a[3]);
                // b lies to the right of a when their tops agree within 1 pixel and the gap
                // between left edges is within 30 of a's width: a at x 100, width 200, and b at x
                // 305 give dx 205, 5 off, so right. below works the same on y, which in dump grows
                // downward.
                boolean right = Math.abs(dy) < 1 && Math.abs(dx - size) < 30;
                boolean below = Math.abs(dx) < 1 && Math.abs(dy - size) < 30;
                if (!right && !below) continue;
                float[] pair = {ax + size / 2, ay + size / 2, ax + dx + size / 2, ay + dy + size / 2};
                // A same-colour pair is returned at once; otherwise the first adjacent pair found
                // is kept as the fallback.
                if (a[0].equals(b[0])) return pair;
                if (any == null) any = pair;
            }
        }
        // No adjacent pair at all means no cell bodies were found in the frame.
        if (any == null) throw new AssertionError("no board drawn: " + host.dump());
        return any;
    }
}

/*
 * Starts the whole game under Robolectric with seeded preferences, taps the play button and checks
 * the first puzzle on the game screen. The game settings mark the tutorial as shown and set the
 * sign-in dialog key. The level store holds league 10 with history "111". Pressing play makes the
 * league logic read that history, promote and clear it, and the game screen's first puzzle then
 * comes from league 11's set.
 */
package app.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import display.ScreenTransition;
import host.GameHost;
import level.LevelGameScreen;
import levels.LevelRepository;
import levels.ColorBucket;
import screens.ScreenSwitchTask;

/** Play builds the puzzle provider by the league the stored history earns. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleSupplyGameTest {

    @Test
    public void playPlacesThePlayerAndStartsFromThatLeaguesLevelData() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes at once, so the values are in place before GameHost.start reads them.
        context.getSharedPreferences("gamesettingsV1", Context.MODE_PRIVATE).edit()
                .putBoolean("tutorialShownBasedOnAppVersion", true)
                .putInt("PLAY_SERVICES_SIGN_IN_DIALOG_SHOWN", 1).commit();
        // Three wins in a row in league 10 of the 3x3 grid earn league 11.
        SharedPreferences leagues = context.getSharedPreferences("levelSettingsStorage", Context.MODE_PRIVATE);
        leagues.edit().putInt("LEAGUE_PLACEMENT_45_SECONDS", 10).putString("GAME_HISTORY_45_SECONDS", "111").commit();

        GameHost host = GameHost.start();
        // Waits up to 1200 frames for the splash to hand over to a ScreenSwitchTask, then gives
        // the menu 90 more frames to settle.
        for (int i = 0; i < 1200 && !(host.screen() instanceof ScreenSwitchTask); i++) host.frames(1);
        host.frames(90);
        for (String quad : host.dump()) {
            // Each dump line is a region name followed by x, y, width and height, so the play
            // button is tapped at its centre.
            String[] w = quad.split(" ");
            if (w[0].equals("playButton")) {
                host.tap(Float.parseFloat(w[1]) + Float.parseFloat(w[3]) / 2, Float.parseFloat(w[2]) + Float.parseFloat(w[4]) / 2);
            }
        }
        // Waits up to 600 frames for a ScreenTransition, whose next screen is the game screen; it
        // is read before the transition ends.
        for (int i = 0; i < 600 && !(host.screen() instanceof ScreenTransition); i++) host.frames(1);
        LevelGameScreen screen = (LevelGameScreen) ((ScreenTransition) host.screen()).next;
        PuzzleLevel first = screen.getMovesObjects().getGrid().getLevel();

        // By the time the first puzzle is chosen, the placement has been rewritten to 11 and the
        // history emptied.
        assertEquals(11, leagues.getInt("LEAGUE_PLACEMENT_45_SECONDS", 0));
        assertEquals("", leagues.getString("GAME_HISTORY_45_SECONDS", null));
        // League 11's set opens with two colours, two moves, three tiles of the second colour.
        assertEquals(2, first.getMinNumOfMoves());
        assertEquals(3, first.getGrid().replace("0", "").length());
        ColorBucket twoColours = LevelRepository.INSTANCE.getLevels3x3().get(2);
        // The board string is the failure message, so a mismatch shows which board came first.
        assertTrue(first.getGrid(), twoColours.getSameColorPuzzles().contains(first));
    }
}

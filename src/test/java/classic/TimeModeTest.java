package classic;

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

import display.ScreenTransition;
import game.screen.GameScreen;
import host.GameHost;
import screens.ScreenSwitchTask;

/** The TIME mode (job 9) as a player meets it: Play in TIME, the countdown, time-out, BACK. */
@RunWith(RobolectricTestRunner.class)
public class TimeModeTest {

    private static float[] centre(GameHost host, String region) {
        for (String quad : host.dump()) {
            String[] w = quad.split(" ");
            if (w[0].equals(region)) {
                return new float[]{Float.parseFloat(w[1]) + Float.parseFloat(w[3]) / 2,
                        Float.parseFloat(w[2]) + Float.parseFloat(w[4]) / 2};
            }
        }
        throw new AssertionError(region + " not drawn: " + host.dump());
    }

    private static boolean drawn(GameHost host, String region) {
        return host.dump().stream().anyMatch(q -> q.startsWith(region + " "));
    }

    @Test
    public void countdownRunsOutIntoTheOverlayAndBackLeavesForTheMenu() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("gamesettingsV1", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("tutorialShownBasedOnAppVersion", true)
                .putInt("PLAY_SERVICES_SIGN_IN_DIALOG_SHOWN", 1).commit();
        GameHost host = GameHost.start();
        for (int i = 0; i < 1200 && !(host.screen() instanceof ScreenSwitchTask); i++) host.frames(1);
        host.frames(90);
        float[] mode = centre(host, "modeMoves");
        host.swipe(mode[0], mode[1], mode[0] + 200, mode[1]);
        host.frames(30);
        float[] play = centre(host, "playButton");
        host.tap(play[0], play[1]);
        for (int i = 0; i < 600 && !(host.screen() instanceof ScreenTransition); i++) host.frames(1);
        ClassicGameScreen screen = (ClassicGameScreen) ((ScreenTransition) host.screen()).next;
        GameScreen objects = screen.getSecondsObjects();

        host.frames(120);
        assertTrue(drawn(host, "timerCenter"));
        float left = objects.timerView.gameLogic.timeLeft;
        assertTrue("the countdown runs: " + left, left < 29f && left > 25f);
        assertNull(objects.gameFinishedOverlayWrapper.target);

        for (int i = 0; i < 40 && objects.gameFinishedOverlayWrapper.target == null; i++) host.frames(60);
        assertNotNull("time-out shows the end-of-game overlay", objects.gameFinishedOverlayWrapper.target);
        assertEquals(0f, objects.timerView.gameLogic.timeLeft, 0f);
        assertTrue(drawn(host, "timerLeft"));

        host.back();
        for (int i = 0; i < 120 && !(host.screen() instanceof ScreenSwitchTask); i++) host.frames(1);
        assertTrue(host.screens().toString(), host.screen() instanceof ScreenSwitchTask);
    }
}

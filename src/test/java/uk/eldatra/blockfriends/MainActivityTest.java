/*
 * Starts MainActivity through GameHost and checks the effects of launch through the log, the audio
 * players and the sign-in manager. The log is read as Robolectric's "TAG: message" lines. The
 * bests reported to LeaderboardsClient are kept in the static bestScores map, which is cleared
 * before the sign-in test so that earlier tests leave nothing in it.
 */
package uk.eldatra.blockfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.game4.GameApp;
import app.game5.GameMode;
import app.menu2.GridType;
import app.session3.SignInListener;
import audio.MusicPlayer;
import audio.SoundPlayer;
import host.GameHost;
import storage.ScoreTracker;

/** Launch, the pause frame, analytics and sign-in with leaderboards. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchAppliesTheStoredSoundFlagAndOpensTheSplash() {
        // Stored as false before start, so both players must come up disabled at launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("gamesettingsV1", Context.MODE_PRIVATE)
                .edit().putBoolean("audio_enabled", false).commit();
        GameHost host = GameHost.start();
        host.frames(2);

        // The Screen shown after two frames is the splash.
        assertEquals(app.splash.SplashScreen.class, host.screen().getClass());
        assertFalse(SoundPlayer.getInstance().enabled);
        assertFalse(MusicPlayer.getInstance().enabled);
        assertTrue(host.log().contains("Analytics: start: MainActivity"));
    }

    @Test
    public void pauseLogsMinimisedAndDrawsTheFrameThatPausesTheGame() throws InterruptedException {
        GameHost host = GameHost.start();
        host.frames(2);
        host.pause();
        // AndroidGraphics logs "paused" once a frame handles the pause, so the test polls in real
        // time, up to 40 times 50 ms.
        for (int i = 0; i < 40 && !host.log().contains("AndroidGraphics: paused"); i++) {
            Thread.sleep(50);
        }

        assertTrue(host.log().contains("Analytics: APP_MINIMISED"));
        assertTrue(host.log().contains("AndroidGraphics: paused"));
        // libGDX logs "took too long" when pausing waits for a frame that does not come, so its
        // absence shows that the frame was drawn in time.
        assertFalse(host.log().toString().contains("took too long"));
    }

    @Test
    public void manualSignInLetsTheResumeSignInAndSubmitsScores() {
        LeaderboardsClient.bestScores.clear();
        GameHost host = GameHost.start();
        host.frames(1);
        // The status is compared as raw numbers: 4 at start, and 99999 once a result of OK and a
        // pause and resume have passed.
        assertEquals(4, host.activity.signInManager.getSignInStatus());

        List<String> calls = new ArrayList<>();
        host.activity.signInManager.signIn(new SignInListener() {
            @Override
            public void onSignedIn() {
                calls.add("signedIn");
            }

            @Override
            public void onSignInFailed() {
                calls.add("failed");
            }
        });
        // OK for request 9002 completes the sign-in started above, and onSignedIn is called
        // exactly once.
        host.result(9002, Activity.RESULT_OK);
        assertEquals(List.of("signedIn"), calls);
        host.pause();
        host.resume();
        assertEquals(99999, host.activity.signInManager.getSignInStatus());

        ScoreTracker scores = ((GameApp) Gdx.app.getApplicationListener()).getServices().getLeaderBoardHandler();
        // TIME on 3x3 is reported under leaderboard_time_3x3; the later, lower 200 leaves 300 both
        // there and in the local score.
        scores.updateScore(300L, GridType.GRID_3X3, new GameMode(1));
        scores.updateScore(200L, GridType.GRID_3X3, new GameMode(1));
        assertEquals(Long.valueOf(300), LeaderboardsClient.bestScores.get("leaderboard_time_3x3"));
        assertEquals(300L, scores.getScore(GridType.GRID_3X3, new GameMode(1)));
    }
}

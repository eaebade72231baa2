/*
 * Drives GamesSignInManager inside a Robolectric activity through connect, manual sign-in,
 * leaderboard display and sign-out, feeding activity results by hand. Every test starts with
 * cleared best scores and a fresh, initialised manager. Its event callback logs each event name
 * into events, with the map appended when one is given. Listener callbacks record into calls.
 * nextRequest runs pending main-looper work and returns the request code of the next activity
 * started for result, or -1 when none was started.
 */
package games.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.game5.GameMode;
import app.menu2.GridType;
import app.session3.SignInListener;

/** Sign-in and leaderboards against the local-player and leaderboard stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class GamesSignInManagerTest {
    private final List<String> events = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private GamesSignInManager manager;

    @Before
    public void setUp() {
        // bestScores is static, so it must be cleared to keep the tests independent of each other.
        LeaderboardsClient.bestScores.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = new GamesSignInManager(activity, (name, map) -> events.add(map == null ? name : name + map));
        manager.initialize();
    }

    private int nextRequest() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        return started == null ? -1 : started.requestCode;
    }

    @Test
    public void silentSignInNeedsAManualSignInFirst() {
        manager.connect();
        shadowOf(Looper.getMainLooper()).idle();
        // A connect before any manual sign-in settles on status 4; after a successful manual
        // sign-in, the same call reaches 99999.
        assertEquals(4, manager.getSignInStatus());

        SignInListener listener = new SignInListener() {
            @Override
            public void onSignedIn() {
                calls.add("signedIn");
            }

            @Override
            public void onSignInFailed() {
                calls.add("failed");
            }
        };
        manager.signIn(listener);
        // signIn starts its activity under request code 9002; the cancelled result reports failure
        // and the OK result reports success, in that order.
        assertEquals(9002, nextRequest());
        manager.handleActivityResult(9002, Activity.RESULT_CANCELED, null);
        manager.signIn(listener);
        manager.handleActivityResult(9002, Activity.RESULT_OK, new Intent());
        assertEquals(List.of("failed", "signedIn"), calls);

        manager.connect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(99999, manager.getSignInStatus());
        // Of two scores for the MOVES mode on 3x3, the leaderboard keeps the higher one, 120.
        manager.submitScore(GridType.GRID_3X3, new GameMode(2), 120L);
        manager.submitScore(GridType.GRID_3X3, new GameMode(2), 90L);
        assertEquals(Long.valueOf(120), LeaderboardsClient.bestScores.get("leaderboard_moves_3x3"));
        assertTrue(events.contains("MANUAL_SIGN_IN_SUCCESS{success=true}"));
    }

    @Test
    public void oneLeaderboardSignsInAndReplaysThePendingScore() {
        // While signed out, showing one leaderboard first starts sign-in under 9003. On success,
        // the pending 500 is submitted to leaderboard_time_4x4 and that leaderboard is then
        // opened.
        manager.showLeaderboard(GridType.GRID_4X4, new GameMode(1), 500L, () -> calls.add("finished"));
        assertEquals(9003, nextRequest());
        manager.handleActivityResult(9003, Activity.RESULT_OK, new Intent());

        assertEquals(Long.valueOf(500), LeaderboardsClient.bestScores.get("leaderboard_time_4x4"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent board = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("leaderboard_time_4x4", board.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
        assertTrue(calls.isEmpty());
        // finished is called only when the leaderboard activity returns under request code 100.
        manager.handleActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(List.of("finished"), calls);
    }

    @Test
    public void allLeaderboardsAfterSignInAndReconnectSignsOut() {
        manager.showAllLeaderboards(() -> calls.add("finished"));
        // 9001 requests sign-in before all leaderboards; once it succeeds, the leaderboards open
        // under 100.
        assertEquals(9001, nextRequest());
        manager.handleActivityResult(9001, Activity.RESULT_OK, new Intent());
        assertEquals(100, nextRequest());

        // Result code 10001 from the leaderboard screen still calls finished and leaves the
        // manager signed out.
        manager.handleActivityResult(100, 10001, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("finished"), calls);
        assertFalse(manager.isSignedIn());
    }
}

/*
 * Runs InterstitialAdManager on a Robolectric activity and records each event name it reports and
 * each result that show passes to its callback. idle drains the main looper after each step, so
 * posted callbacks have run before the lists are checked.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import uk.eldatra.blockfriends.MainActivity;

/** Interstitial ads against the AdMob stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private final List<String> events = new ArrayList<>();
    private final List<Boolean> closed = new ArrayList<>();
    private InterstitialAdManager ads;

    @Before
    public void setUp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // The lambda keeps the event name and drops the map.
        ads = new InterstitialAdManager(activity, (name, map) -> events.add(name));
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsOnlyPastTheThresholdsAndOncePerTick() {
        // Each of these calls differs from the loading call (3, 5f, 10, 8) in one argument, 1, 4f
        // or 9, and none of them loads.
        ads.loadIfDue(1, 5f, 10, 8);
        ads.loadIfDue(3, 4f, 10, 8);
        ads.loadIfDue(3, 5f, 10, 9);
        idle();
        assertEquals(List.of(), events);

        ads.loadIfDue(3, 5f, 10, 8);
        // The repeat within the same step adds no second load. Only after allowNextLoad does the
        // same call load again.
        ads.loadIfDue(3, 5f, 10, 8);
        idle();
        assertEquals(List.of("AD_LOADED_SUCCESS"), events);
        ads.allowNextLoad();
        ads.loadIfDue(3, 5f, 10, 8);
        idle();
        assertEquals(List.of("AD_LOADED_SUCCESS", "AD_LOADED_SUCCESS"), events);
    }

    @Test
    public void aShownAdReportsItsCloseAndIsNotShownTwice() {
        ads.loadIfDue(3, 5f, 10, 8);
        idle();
        ads.show(closed::add);
        idle();
        assertEquals(List.of(true), closed);
        assertEquals(List.of("AD_LOADED_SUCCESS", "AD_OPENED", "AD_IMPRESSION", "AD_DISMISSED"), events);

        // Shown again without a new load, the callback gets false.
        ads.show(closed::add);
        idle();
        assertEquals(List.of(true, false), closed);
    }
}

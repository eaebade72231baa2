/*
 * Collects each event as its name, a space and the map's toString, so the assertions can check
 * names and map contents as text.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.game5.GameMode;
import app.menu2.GridType;

/** The per-game analytics events: names tagged with the game type, result buckets. */
public class GameEventTrackerTest {
    private final List<String> events = new ArrayList<>();
    private final GameEventTracker tracker = new GameEventTracker(GridType.GRID_3X3, new GameMode(1),
            (name, map) -> events.add(name + " " + map));

    @Test
    public void resultEventsCarryTheGameTypeAndTheLevelRange() {
        // The pairs straddle bucket edges: 4 and 5 split 0-4 from 5-10, 10 and 11 split 5-10 from
        // 11-20, and 35 and 36 split 21-35 from >35.
        for (long levels : new long[] {4, 5, 10, 11, 35, 36}) {
            tracker.logResult(1200, levels, 2f);
        }
        tracker.logReturnToMenu();

        assertEquals(7, events.size());
        String[] ranges = {"0-4", "5-10", "5-10", "11-20", "21-35", ">35"};
        for (int i = 0; i < ranges.length; i++) {
            // GameMode(1) with GRID_3X3 gives the game type TIME_GRID_3X3 in every result name.
            assertTrue(events.get(i).startsWith("RESULT_TIME_GRID_3X3 "));
            assertTrue(events.get(i).contains("levelRange1=" + ranges[i]));
        }
        assertEquals("RETURN_TO_MENU_FROM_GAME_FINISHED {gameType=TIME_GRID_3X3}", events.get(6));
    }
}

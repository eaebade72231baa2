/*
 * Wraps an AnalyticsSink and sends fixed event names through trackEvent. The sign-in event carries
 * null parameters, while the play event carries a string map.
 */
package data;

import app.callbacks.AnalyticsSink;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the main-menu events (leaderboard/sign-in button, Play) to analytics.
 */
public class DataStore {
    public final AnalyticsSink analytics;

    public DataStore(AnalyticsSink analytics) {
        this.analytics = analytics;
    }

    public void logSignIn() {
        analytics.trackEvent("MENU_LEADERBOARD_PRESSED", null);
    }

    /**
     * One event per Play press, with the chosen grid and mode ids and the number of games played
     * so far (this one included).
     */
    public void logGame(int gridId, int modeId, int playCount) {
        // Values pass through String.valueOf because the sink takes strings. For example, grid 3,
        // mode 1 and game 7 give "3", "1" and "7".
        Map<String, String> map = new HashMap<>();
        map.put("gridType", String.valueOf(gridId));
        map.put("modeType", String.valueOf(modeId));
        map.put("playCount", String.valueOf(playCount));
        analytics.trackEvent("MENU_PLAY_PRESSED", map);
    }
}

/*
 * Turns sign-in, leaderboard and score events into named analytics events on the given
 * AnalyticsSink. Events with details get a fresh map on each call; the others pass null rather
 * than an empty map.
 */
package games.leaderboard;

import app.callbacks.AnalyticsSink;

import java.util.HashMap;
import java.util.Map;

public class GamesEventLogger {
    public final AnalyticsSink analytics;

    public GamesEventLogger(AnalyticsSink analytics) {
        this.analytics = analytics;
    }

    /**
     * The id is sent as given, including the empty string when no leaderboard matched.
     */
    public void logLeaderboardLoadError(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        this.analytics.trackEvent("ERROR_IN_LOADING_LEADER_BOARD", map);
    }

    public void logManualSignInStart() {
        this.analytics.trackEvent("MANUAL_SIGN_IN_START", null);
    }

    /**
     * Both outcomes use the MANUAL_SIGN_IN_SUCCESS event, with success set to the string true or
     * false.
     */
    public void logManualSignInResult(boolean success) {
        Map<String, String> map = new HashMap<>();
        map.put("success", String.valueOf(success));
        this.analytics.trackEvent("MANUAL_SIGN_IN_SUCCESS", map);
    }

    public void logSilentSignInSuccess() {
        this.analytics.trackEvent("SILENT_SIGN_IN_SUCCESS", null);
    }

    public void logSubmitScoreError() {
        this.analytics.trackEvent("SUBMIT_SCORE_ERROR", null);
    }

    public void logSubmitScoreSuccess() {
        this.analytics.trackEvent("SUBMIT_SCORE_SUCCESS", null);
    }
}

package games.leaderboard;

import app.callbacks.StringMapCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards events to the sink; events without details pass a null map.
 */
public class GamesEventLogger {
    public final StringMapCallback logger;

    public GamesEventLogger(StringMapCallback logger) {
        this.logger = logger;
    }

    public void logLeaderboardLoadError(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        this.logger.onResult("ERROR_IN_LOADING_LEADER_BOARD", map);
    }

    public void logManualSignInStart() {
        this.logger.onResult("MANUAL_SIGN_IN_START", null);
    }

    /**
     * Both outcomes use the MANUAL_SIGN_IN_SUCCESS event, and the "success" entry, "true" or
     * "false", tells them apart.
     */
    public void logManualSignInResult(boolean success) {
        Map<String, String> map = new HashMap<>();
        map.put("success", String.valueOf(success));
        this.logger.onResult("MANUAL_SIGN_IN_SUCCESS", map);
    }

    public void logSilentSignInSuccess() {
        this.logger.onResult("SILENT_SIGN_IN_SUCCESS", null);
    }

    public void logSubmitScoreError() {
        this.logger.onResult("SUBMIT_SCORE_ERROR", null);
    }

    public void logSubmitScoreSuccess() {
        this.logger.onResult("SUBMIT_SCORE_SUCCESS", null);
    }
}

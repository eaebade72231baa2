// Stand-in for Play Games (v1) com.google.android.gms.games.LeaderboardsClient: submitted scores
// are kept per leaderboard id (the best one); the leaderboard intents name the board.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    /** Best submitted score per leaderboard id, for the whole process. */
    public static final Map<String, Long> bestScores = new HashMap<>();

    LeaderboardsClient() {
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return intent(new Intent(ACTION_SHOW_LEADERBOARDS));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return intent(new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }

    public void submitScore(String leaderboardId, long score) {
        synchronized (bestScores) {
            Long best = bestScores.get(leaderboardId);
            // A higher score always wins here, while Play Games follows each leaderboard's own
            // score order and sends the score to its servers.
            if (best == null || score > best) {
                bestScores.put(leaderboardId, score);
            }
        }
    }

    private static Task<Intent> intent(Intent intent) {
        TaskCompletionSource<Intent> source = new TaskCompletionSource<>();
        source.setResult(intent);
        return source.getTask();
    }
}

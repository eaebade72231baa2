// Stand-in for Play Games (v1) com.google.android.gms.games.Games: hands out the leaderboards
// client of the local player.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    private Games() {
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        // The account is ignored here, unlike Play Games.
        return new LeaderboardsClient();
    }
}

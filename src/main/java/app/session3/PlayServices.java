/*
 * Declares the leaderboard and sign-in operations the game asks of the platform. Scores are keyed
 * by grid type and game mode, and outcomes come back through SignInCallback or SignInListener.
 */
package app.session3;

import app.game5.GameMode;

import app.menu2.GridType;

public interface PlayServices {
    /**
     * Here score is a primitive long, while submitScore takes a Long that may be null.
     */
    void showLeaderboard(final GridType type, final GameMode mode, final long score, final SignInCallback callback);

    void submitScore(final GridType type, final GameMode mode, Long score);

    void signIn(final SignInListener listener);

    void showAllLeaderboards(final SignInCallback callback);

    boolean isSignedIn();

    int getSignInStatus();
}

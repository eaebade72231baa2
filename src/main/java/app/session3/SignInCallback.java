/*
 * Declares the single completion hook that PlayServices leaderboard calls take.
 */
package app.session3;

/**
 * Told when a leaderboard request (or the sign-in it needed) is over, whatever its outcome.
 */
public interface SignInCallback {
    void onFinished();
}

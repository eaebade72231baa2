/*
 * All four calls carry no data, and the implementer decides what each event leads to.
 */
package session;

/**
 * Receives what happens on the end-of-game overlay: the show animation ended (time for the
 * interstitial), and the home, new-game and leaderboard buttons.
 */
public interface SessionListener {
    void onAdRequested();

    void onMenuRequested();

    void onNewGameRequested();

    void onScoreSubmitRequested();
}

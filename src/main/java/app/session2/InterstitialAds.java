/*
 * Lets the game drive interstitials without knowing the platform: it feeds play counters to the
 * load check and waits for AdCallback after showing an ad.
 */
package app.session2;

/**
 * The interstitial ad: loadIfDue decides each frame whether to load one, from the levels solved,
 * the seconds played and the games started in all and when an ad was last shown.
 */
public interface InterstitialAds {
    void allowNextLoad();
    void show(AdCallback callback);
    void loadIfDue(long levelCount, float elapsedSeconds, int gamesStarted, int gamesStartedAtLastAd);
}

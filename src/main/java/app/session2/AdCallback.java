/*
 * Declares the one callback through which a show request on InterstitialAds reports back.
 */
package app.session2;

/**
 * Told when an interstitial that was asked for is over: shown is true when an ad was shown and
 * closed, false when none could be shown.
 */
public interface AdCallback {
    void onAdClosed(boolean shown);
}

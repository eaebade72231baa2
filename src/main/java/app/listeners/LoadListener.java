package app.listeners;

import ads.LoadedAd;

public interface LoadListener {
    /**
     * Called on success with the ad type and the loaded ad.
     */
    void onAdLoaded(String type, LoadedAd interstitialAd);

    /**
     * Called with an error message.
     */
    void onAdError(String error);
}

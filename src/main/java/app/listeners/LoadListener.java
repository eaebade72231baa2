/*
 * Receives a loaded interstitial ad with a type string, or an error string.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public interface LoadListener {
    void onAdLoaded(String type, InterstitialAd interstitialAd);

    void onAdError(String error);
}

package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.callbacks.AnalyticsSink;
import app.session2.AdCallback;
import app.session2.InterstitialAds;

import uk.eldatra.blockfriends.MainActivity;
import uk.eldatra.blockfriends.R;

/**
 * Shows a full screen interstitial ad.
 */

public class InterstitialAdManager implements InterstitialAds {
    public final String tag = "AndroidInterstitial";
    public final AdEventReporter reporter;
    public final MainActivity activity;
    /**
     * Set when a load starts and cleared only by allowNextLoad. This allows at most one load request
     * between ticks, whether it succeeds or fails.
     */
    public boolean loadRequested = false;
    public InterstitialAd interstitialAd;
    public AdCallback listener;

    public InterstitialAdManager(MainActivity main, AnalyticsSink analytics) {
        activity = main;
        reporter = new AdEventReporter(analytics);
    }

    @Override
    public void show(final AdCallback callback) {
        // Each call replaces the stored listener. The ad's full-screen callbacks report the
        // outcome to whichever listener was stored last.
        listener = callback;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no loaded ad, the caller learns at once that nothing was shown.
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                } else {
                    callback.onAdClosed(false);
                }
            }
        });
    }

    @Override
    public void loadIfDue(long levelCount, float elapsedSeconds, int gamesStarted, int gamesStartedAtLastAd) {
        // A load starts only when at least 2 games were started since the last ad, at least 2
        // levels were solved and at least 5 seconds played. For example, 10 games started, 8 at
        // the last ad, 3 levels and 5 seconds start a load.
        if (loadRequested) return;
        int difference = gamesStarted - gamesStartedAtLastAd;
        if (difference < 2) return;
        if (levelCount < 2) return;
        if (elapsedSeconds < 5) return;
        loadAd();
    }

    @Override
    public void allowNextLoad() {
        loadRequested = false;
    }

    public final void loadAd() {
        // Set before the asynchronous load so frames arriving meanwhile do not start another.
        loadRequested = true;

        final AdRequest request = new AdRequest.Builder().build();

        Log.v("MOBILE_ADS_INTERSTITIAL", "request.isTestDevice() : " + request.isTestDevice(activity));

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v("MOBILE_ADS_INTERSTITIAL", "loadInterstitial ->  loadInterstitial : PROD");

                String adUnitId = activity.getResources().getString(R.string.admob_interstitial_unit_id);
                InterstitialAd.load(activity, adUnitId, request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        String message = loadAdError.getMessage();
                        Log.v("MOBILE_ADS_INTERSTITIAL", "onAdFailedToLoad : code: " + loadAdError.getCode() + " message: " + message);
                        reporter.onAdLoadFailed(loadAdError.getCode());
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        reporter.onAdLoaded();
                        // Callbacks attach before the ad is stored, so any ad that show can
                        // show already reports its events.
                        setFullScreenCallbacks(ad);
                        interstitialAd = ad;
                    }


                });
            }
        });
    }

    public final void setFullScreenCallbacks(InterstitialAd ad) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                reporter.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                if (listener != null) {
                    listener.onAdClosed(true);
                }
                // Cleared after either outcome so a shown ad is never shown twice. Showing again
                // needs another load.
                interstitialAd = null;
                reporter.onAdDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                if (listener != null) {
                    listener.onAdClosed(false);
                }
                interstitialAd = null;
                Log.v("MOBILE_ADS_INTERSTITIAL", "onAdFailedToShowFullScreenContent : code: " + adError.getCode() + " message: " + adError.getMessage());
                reporter.onAdFailedToOpen(adError.getCode());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                reporter.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                reporter.onAdOpened();
            }
        });
    }
}

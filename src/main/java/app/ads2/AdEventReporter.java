/*
 * Turns ad lifecycle callbacks into named analytics events on the AnalyticsSink given at
 * construction. The two failure methods send the error code as a string under the key errorCode,
 * and every other method sends its event with null data.
 */
package app.ads2;

import java.util.HashMap;

import app.callbacks.AnalyticsSink;

public class AdEventReporter {
    public final AnalyticsSink analytics;

    public AdEventReporter(AnalyticsSink analytics) {
        this.analytics = analytics;
    }

    /**
     * Calling toString on errorCode throws a NullPointerException if a null Integer is passed, and
     * the same holds for onAdLoadFailed.
     */
    public void onAdFailedToOpen(Integer errorCode) {
        HashMap<String, String> data = new HashMap<>();
        data.put("errorCode", errorCode.toString());
        this.analytics.trackEvent("AD_FAILED_TO_OPEN", data);
    }

    public void onAdLoadFailed(Integer errorCode) {
        HashMap<String, String> data = new HashMap<>();
        data.put("errorCode", errorCode.toString());
        analytics.trackEvent("AD_LOADED_FAILURE", data);
    }

    public void onAdDismissed() {
        analytics.trackEvent("AD_DISMISSED", null);
    }

    public void onAdImpression() {
        analytics.trackEvent("AD_IMPRESSION", null);
    }

    public void onAdClicked() {
        analytics.trackEvent("AD_CLICKED", null);
    }

    public void onAdLoaded() {
        this.analytics.trackEvent("AD_LOADED_SUCCESS", null);
    }

    public void onAdOpened() {
        analytics.trackEvent("AD_OPENED", null);
    }

}

package app.ads2;

import java.util.HashMap;

import app.callbacks.StringMapCallback;

/**
 * Turns ad lifecycle events into event names for the callback. A string map goes with each name,
 * or null where the event carries no data.
 */
public class AdEventReporter {
    public final StringMapCallback callback;

    public AdEventReporter(StringMapCallback callback) {
        this.callback = callback;
    }

    /**
     * A null errorCode throws on toString before the callback runs. The same holds in
     * onAdLoadFailed.
     */
    public void onAdFailedToOpen(Integer errorCode) {
        HashMap<String, String> data = new HashMap<>();
        data.put("errorCode", errorCode.toString());
        this.callback.onResult("AD_FAILED_TO_OPEN", data);
    }

    public void onAdLoadFailed(Integer errorCode) {
        HashMap<String, String> data = new HashMap<>();
        data.put("errorCode", errorCode.toString());
        callback.onResult("AD_LOADED_FAILURE", data);
    }

    public void onAdDismissed() {
        callback.onResult("AD_DISMISSED", null);
    }

    public void onAdImpression() {
        callback.onResult("AD_IMPRESSION", null);
    }

    public void onAdClicked() {
        callback.onResult("AD_CLICKED", null);
    }

    public void onAdLoaded() {
        this.callback.onResult("AD_LOADED_SUCCESS", null);
    }

    public void onAdOpened() {
        callback.onResult("AD_OPENED", null);
    }

}

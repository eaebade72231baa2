package app.ads;

import android.content.Context;

import ads.core.CrashReporter;
import ads.core.InterstitialLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Runnable that performs the ad load on an executor thread.
 */
public final class AdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final InterstitialAdLoadCallback callback;

    public AdLoadTask(Context context, String adUnitId,
               AdRequest request,
               InterstitialAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // IllegalStateException is reported to CrashReporter instead of escaping onto the executor
        // thread. Other exceptions still propagate.
        try {
            new InterstitialLoader(this.context, this.adUnitId).load(
                    this.request.getInternalRequest(), this.callback);
        } catch (IllegalStateException e) {
            CrashReporter.getInstance(context).report(e, "InterstitialAd.load");
        }
    }
}

package app.ads;

import android.content.Context;

import ads.core.d70;
import ads.core.rz;

import l2.f_2;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Runnable that performs the ad load on an executor thread.
 */
public final class AdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final f_2 request;
    public final InterstitialAdLoadCallback callback;

    public AdLoadTask(Context context, String adUnitId,
               f_2 request,
               InterstitialAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // IllegalStateException is reported through d70 instead of escaping onto the executor
        // thread. Other exceptions still propagate.
        try {
            new rz(this.context, this.adUnitId).f(
                    this.request.b(), this.callback);
        } catch (IllegalStateException e) {
            d70.c(context).a(e, "InterstitialAd.load");
        }
    }
}

/*
 * Loads an interstitial ad into the given callback. load rejects null arguments and calls made off
 * the main thread, initializes AdFlags, then either hands an AdLoadTask to the background executor
 * or calls InterstitialLoader directly on the calling thread. The abstract methods leave immersive
 * mode, showing in an activity, the listener and the video controller to subclasses.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import ads.client.ClientConfig;
import ads.core.AdExecutors;
import ads.core.AdFlags;
import ads.core.ClientFlag;
import ads.core.InterstitialLoader;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;

public abstract class AdLoader {
    public static void load(
            Context context,
            String adUnitId,
            AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {

        // Each null argument throws here, before the thread check, flag initialization or any load
        // work.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
        Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
        // The thread check comes before AdFlags.initialize and the load itself.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // Runs before the flag checks below, which read AdFlags.BACKGROUND_LOAD.
        AdFlags.initialize(context);
        // When both flags are set, the load goes to AdExecutors.BACKGROUND; otherwise it runs on the
        // calling thread.
        if (((Boolean) ClientFlag.BACKGROUND_LOAD.get()).booleanValue() && ((Boolean) ClientConfig.getFlags().get(AdFlags.BACKGROUND_LOAD)).booleanValue()) {
            // On this path an IllegalStateException from the load is reported by AdLoadTask
            // instead of being thrown to the caller.
            AdExecutors.BACKGROUND.execute(new AdLoadTask(context, adUnitId, adRequest, loadCallback));
        } else {
            // This direct load has no catch, so any exception it throws reaches the caller of load
            // on the main thread.
            new InterstitialLoader(context, adUnitId).load(adRequest.getInternalRequest(), loadCallback);
        }
    }

    public abstract void setImmersiveMode(boolean immersiveModeEnabled);

    public abstract void show(Activity activity);

    public abstract void setAdListener(AdListener listener);

    public abstract VideoController getVideoController();
}

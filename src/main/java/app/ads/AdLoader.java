package app.ads;

import android.app.Activity;
import android.content.Context;

import ads.core.hd0;
import ads.core.hs;
import ads.core.oq;
import ads.core.rz;

import l2.f_2;
import l2.k_2;
import l2.u_2;

import t2.y_2;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;

public abstract class AdLoader {
    public static void load(
            Context context,
            String adUnitId,
            f_2 adRequest,
            InterstitialAdLoadCallback loadCallback) {

        // All arguments are checked before any work starts, each with its own message.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
        Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
        // The thread check comes before oq.a and the load itself.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // Runs before the flag checks below, which read oq.G9.
        oq.a(context);
        // When both flags are set, the load goes to the hd0.b executor; otherwise it runs on the
        // calling thread.
        if (((Boolean) hs.i.e()).booleanValue() && ((Boolean) y_2.c().b(oq.G9)).booleanValue()) {
            hd0.b.execute(new AdLoadTask(context, adUnitId, adRequest, loadCallback));
        } else {
            new rz(context, adUnitId).f(adRequest.b(), loadCallback);
        }
    }

    public abstract void setImmersiveMode(boolean immersiveModeEnabled);

    public abstract void show(Activity activity);

    public abstract void setAdListener(k_2 listener);

    public abstract u_2 getVideoController();
}

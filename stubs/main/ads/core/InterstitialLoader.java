// Stand-in for an ad-SDK internal type that app/ads names (play-services-ads is not served):
// the interstitial loader. load() goes through the AdMob InterstitialAd stand-in, so a load
// delivers an ad.
package ads.core;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoader {
    private final Context context;
    private final String adUnitId;

    public InterstitialLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void load(Object request, InterstitialAdLoadCallback callback) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), callback);
    }
}

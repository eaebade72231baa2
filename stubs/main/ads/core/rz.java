// Stand-in for an obfuscated ad-SDK internal (play-services-ads is not served) that app/ads names:
// the interstitial loader. f() loads through the AdMob InterstitialAd stand-in, so a load delivers an ad.
package ads.core;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class rz {
    private final Context context;
    private final String adUnitId;

    public rz(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void f(Object request, InterstitialAdLoadCallback callback) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), callback);
    }
}

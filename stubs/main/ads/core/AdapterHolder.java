// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import com.google.android.gms.ads.internal.client.zzq;

public class AdapterHolder {
    public AdWebView createWebView(zzq adSize, AppInfo info, Object transaction) {
        return null;
    }
}

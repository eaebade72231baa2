// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import com.google.android.gms.ads.internal.client.zzfl;

public class AdWebViewClient {
    public zzfl clientOptions;

    public void setClientOptions(zzfl options) {
        this.clientOptions = options;
    }
}

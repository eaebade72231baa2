// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import android.content.Context;
import com.google.android.gms.ads.internal.client.zzq;

public class AdSizeUtils {
    public static zzq createAdSize(Context context, Object adSizes) {
        return new zzq();
    }

    public static Object toSizeSpec(zzq adSize) {
        return adSize;
    }
}

// Stand-in for an ad-SDK internal type that ads/core and app/ads name (play-services-ads is not
// served): the flag registry. initialize(Context) loads the flags; the fields are flag keys, read
// through ClientConfig.getFlags(). Only the members called.
package ads.core;

import android.content.Context;

public class AdFlags {
    public static final Object CUSTOM_LAYOUT = new Object();
    public static final Object BACKGROUND_LOAD = new Object();

    public static void initialize(Context context) {
    }
}

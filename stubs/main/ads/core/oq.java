// Stand-in for an obfuscated ad-SDK internal (play-services-ads is not served) that app/ads names:
// the flag registry: a(Context) loads the flags, G9 is one flag key. Only the members called.
package ads.core;

import android.content.Context;

public class oq {
    public static final Object G9 = new Object();

    public static void a(Context context) {
    }
}

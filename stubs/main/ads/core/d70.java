// Stand-in for an obfuscated ad-SDK internal (play-services-ads is not served) that app/ads names:
// the crash reporter; a reported throwable is printed. Only the members called.
package ads.core;

import android.content.Context;

public class d70 {
    private static final d70 INSTANCE = new d70();

    public static d70 c(Context context) {
        return INSTANCE;
    }

    public void a(Throwable throwable, String where) {
        System.err.println(where + ": " + throwable);
    }
}

// Stand-in for an ad-SDK internal type that app/ads names (play-services-ads is not served):
// the crash reporter; a reported throwable is printed. Only the members called.
package ads.core;

import android.content.Context;

public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance(Context context) {
        return INSTANCE;
    }

    public void report(Throwable throwable, String where) {
        System.err.println(where + ": " + throwable);
    }
}

// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

public class OverlayManager {
    private static final OverlayLogger LOGGER = new OverlayLogger();
    public final OverlayConnection connection = new OverlayConnection();
    public String callerPackage;

    public static String getCallerPackage(OverlayManager manager) {
        return manager.callerPackage;
    }

    public static OverlayLogger getLogger() {
        return LOGGER;
    }
}

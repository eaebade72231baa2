// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

public class OverlayLogger {
    public void error(Throwable throwable, String format, Object... args) {
        System.err.println(String.format(format, args) + ": " + throwable);
    }
}

// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.services;

public class CoreServices {
    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }

    public static class Logger {
        public void logError(Throwable throwable, String where) {
            System.err.println(where + ": " + throwable);
        }
    }
}

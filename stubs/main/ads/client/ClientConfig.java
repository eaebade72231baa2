// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.client;

public class ClientConfig {
    /** Every flag reads false. */
    public static FlagMap getFlags() {
        return new FlagMap();
    }

    public static class FlagMap {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }
}

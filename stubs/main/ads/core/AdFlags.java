// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

public class AdFlags {
    public static final Object CUSTOM_LAYOUT = new Object();
}

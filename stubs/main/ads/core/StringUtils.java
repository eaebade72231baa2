// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

public class StringUtils {
    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

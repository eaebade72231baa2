// Stand-in for an obfuscated ad-SDK internal (play-services-ads is not served) that app/ads names:
// a holder of client flags; i reads false. Only the members called.
package ads.core;

public class hs {
    public static final hs i = new hs();

    public Object e() {
        return Boolean.FALSE;
    }
}

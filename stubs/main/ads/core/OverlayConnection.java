// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

public class OverlayConnection {
    public Object getService() {
        return null;
    }
}

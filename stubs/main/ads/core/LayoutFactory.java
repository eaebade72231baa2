// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import ads.overlay.LayoutOptions;

public class LayoutFactory {
    public Object createOptions(AppInfo info) {
        return new LayoutOptions();
    }
}

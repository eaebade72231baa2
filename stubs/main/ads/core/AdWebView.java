// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import android.content.Context;

public interface AdWebView {
    void setRequestedSize(Object size);

    AdWebViewClient getAdWebViewClient();

    void notifyLoaded();

    void finishLoading();

    AdOverlay getOverlay();

    Context getContext();
}

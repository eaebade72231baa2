// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import ads.overlay.LayoutOptions;

public class AdFrameLayout extends FrameLayout {
    public AdFrameLayout(Context context, View view, LayoutOptions options) {
        super(context);
        addView(view);
    }
}

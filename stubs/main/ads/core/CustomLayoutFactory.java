// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CustomLayoutFactory {
    public static FrameLayout createLayout(Context context, View view, AppInfo info) {
        FrameLayout layout = new FrameLayout(context);
        layout.addView(view);
        return layout;
    }
}

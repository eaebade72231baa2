// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import android.content.Context;
import java.io.IOException;

public class PersonalizationSettings {
    private static final PersonalizationSettings INSTANCE = new PersonalizationSettings();
    public boolean paidV2Enabled;

    public static PersonalizationSettings getInstance(Context context) {
        return INSTANCE;
    }

    public void setPaidV2Enabled(boolean enabled) throws IOException {
        this.paidV2Enabled = enabled;
    }
}

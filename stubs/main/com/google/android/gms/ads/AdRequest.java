// Stand-in for AdMob's com.google.android.gms.ads.AdRequest: an empty request; no device is a test
// device.
package com.google.android.gms.ads;

import android.content.Context;

public class AdRequest {
    AdRequest() {
    }

    public boolean isTestDevice(Context context) {
        // Always false, unlike AdMob, which checks the test device IDs that were configured.
        return false;
    }

    /** The request as the ad loader takes it. */
    public Object getInternalRequest() {
        return this;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

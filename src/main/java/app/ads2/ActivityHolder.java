/*
 * Holds one Activity in a public field so it can serve as an ActivityProvider.
 */
package app.ads2;

import android.app.Activity;

import app.session2.ActivityProvider;

public class ActivityHolder implements ActivityProvider {

    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }


}

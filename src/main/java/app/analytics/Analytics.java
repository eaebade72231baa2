/*
 * Logs analytics events to the Android log under one tag. start logs the simple class name of the
 * activity this sink was built with. trackEvent logs each event's name, followed by its parameters
 * when the map has any.
 */
package app.analytics;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

import app.callbacks.AnalyticsSink;

/**
 * The analytics sink of the app: every event the helpers report is logged with its parameters
 * (a null map means an event without parameters). Events reported before start() are logged too.
 */
public class Analytics implements AnalyticsSink {
    public static final String TAG = "Analytics";
    public final Activity activity;

    public Analytics(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        Log.i(TAG, "start: " + activity.getClass().getSimpleName());
    }

    @Override
    public void trackEvent(String name, Map<String, String> params) {
        // A null or empty map logs only the name. Otherwise the map's own toString follows a
        // space, so an event named level with one entry gives "level {moves=3}".
        Log.i(TAG, params == null || params.isEmpty() ? name : name + " " + params);
    }
}

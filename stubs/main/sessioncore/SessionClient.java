// Stand-in for sessioncore.SessionClient, the measurement-SDK client behind app.session.SessionHandle
// (no library serves it). Only the members SessionHandle calls; it records nothing and answers
// with empty values.
package sessioncore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.session.SessionHandle;

public class SessionClient {
    private static SessionClient instance;

    public static synchronized SessionClient getInstance(Context context, String id, String entry, String region, Bundle options) {
        if (instance == null) {
            instance = new SessionClient();
        }
        return instance;
    }

    public SessionHandle getHandle() {
        return new SessionHandle(this);
    }

    public void logEvent(String event) {
    }

    public void logEventWith(String event, String key, Bundle options) {
    }

    public void clearEvent(String event) {
    }

    public long getCount() {
        return 0L;
    }

    public String getToken() {
        return null;
    }

    public String getRegion() {
        return null;
    }

    public List<Bundle> queryRecords(String id, String key) {
        return Collections.emptyList();
    }

    public String getLabel() {
        return null;
    }

    public String getValue() {
        return null;
    }

    public String getSource() {
        return null;
    }

    public int countItems(String id) {
        return 0;
    }

    public Map<String, Object> loadSettings(String id, String key, boolean notify) {
        return Collections.emptyMap();
    }

    public void storeRecord(String id, String key, Bundle options) {
    }

    public Bundle save(Bundle options, boolean returnResult) {
        return returnResult ? new Bundle() : null;
    }

    public void restore(Bundle options) {
    }

    public void sync(Bundle options) {
    }

    public void attach(Activity activity, String id, String region) {
    }

    public void putValue(String key, String value, Object param, boolean notify) {
    }
}

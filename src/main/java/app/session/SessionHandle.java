/*
 * Wraps a SessionClient and forwards each instance call to it, so callers hold a SessionHandle
 * instead of the client. create gets the client from SessionClient.getInstance and returns that
 * client's own getHandle result rather than building a new handle, while the public constructor
 * wraps whatever client it is given. Most methods pass arguments and results through unchanged;
 * save, saveAndGet and putValue add a fixed boolean argument.
 */
package app.session;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import sessioncore.SessionClient;

public class SessionHandle {

    /**
     * Every instance method delegates to this client. It is set once in the constructor and never
     * replaced.
     */
    public final SessionClient session;

    public static SessionHandle create(Context context, String id, String entry, String region, Bundle options) {
        return SessionClient.getInstance(context, id, entry, region, options).getHandle();
    }

    public SessionHandle(SessionClient session) {
        this.session = session;
    }

    public void logEvent(String event) {
        session.logEvent(event);
    }

    public void logEventWith(String event, String key, Bundle options) {
        session.logEventWith(event, key, options);
    }

    public void clearEvent(String event) {
        session.clearEvent(event);
    }

    public long getCount() {
        return session.getCount();
    }

    public String getToken() {
        return session.getToken();
    }

    public String getRegion() {
        return session.getRegion();
    }

    public List<Bundle> queryRecords(String id, String key) {
        return session.queryRecords(id, key);
    }

    public String getLabel() {
        return session.getLabel();
    }

    public String getValue() {
        return session.getValue();
    }

    public String getSource() {
        return session.getSource();
    }

    public int countItems(String id) {
        return session.countItems(id);
    }

    public Map<String, Object> loadSettings(String id, String key, boolean notify) {
        return session.loadSettings(id, key, notify);
    }

    public void storeRecord(String id, String key, Bundle options) {
        session.storeRecord(id, key, options);
    }

    /**
     * save and saveAndGet call the same client method and differ only in the flag: false here with
     * the result dropped, true in saveAndGet where the returned Bundle is passed back.
     */
    public void save(Bundle options) {
        session.save(options, false);
    }

    public Bundle saveAndGet(Bundle options) {
        return session.save(options, true);
    }

    public void restore(Bundle options) {
        session.restore(options);
    }

    public void sync(Bundle options) {
        session.sync(options);
    }

    public void attach(Activity activity, String id, String region) {
        session.attach(activity, id, region);
    }

    /**
     * Always passes true as the fourth argument, so callers cannot choose another value through
     * this handle.
     */
    public void putValue(String key, String value, Object param) {
        session.putValue(key, value, param, true);
    }

}

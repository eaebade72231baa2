package app.callbacks;

import java.util.Map;

/**
 * Receives a result as a key plus a map of string pairs.
 */
public interface StringMapCallback {
    void onResult(String key, Map<String, String> map);
}

/*
 * Single-method sink for a named event with string parameters.
 */
package app.callbacks;

import java.util.Map;

/**
 * Receives an analytics event: its name plus a map of string parameters.
 */
public interface AnalyticsSink {
    void trackEvent(String name, Map<String, String> params);
}

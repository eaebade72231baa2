package app.throttle;

public interface ThrottleListener {
    /**
     * Called from Throttle.update with the new count, only while enabled.
     */
    void onUpdate(int value);
}

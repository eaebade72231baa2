/*
 * Receives, synchronously, each value that an enabled AnimatedCounter accepts.
 */
package app.throttle;

public interface AnimatedCounterListener {
    /**
     * Called from AnimatedCounter.update with the new count, only while enabled.
     */
    void onUpdate(int value);
}

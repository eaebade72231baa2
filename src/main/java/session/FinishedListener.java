/*
 * One no-argument method, so a lambda or a method reference can serve as the listener.
 */
package session;

/**
 * Told when an end-of-game overlay has finished its show animation.
 */
public interface FinishedListener {
    void onFinished();
}

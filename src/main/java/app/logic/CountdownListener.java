package app.logic;

/**
 * Listener of the countdown in GameLogic.
 */
public interface CountdownListener {
    /** The whole seconds left changed. */
    void onTick(int seconds);

    /** The countdown reached zero. */
    void onTimeUp();

    /** The seconds left were raised to a new full length (start, refill or restored time). */
    void onReset(int seconds);
}

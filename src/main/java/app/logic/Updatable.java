package app.logic;

/**
 * Listener of the countdown in GameLogic.
 */
public interface Updatable {
    /** The whole seconds left changed. */
    void onTick(int seconds);

    /** The countdown reached zero. */
    void release();

    /** The seconds left were raised to a new full length (start, refill or restored time). */
    void setStartTime(int seconds);
}

/*
 * Runs the TIME-mode countdown from frame deltas and reports whole-second changes, the end of time
 * and resets to a CountdownListener.
 */
package app.logic;

/**
 * The countdown of the TIME mode. It runs only while switched on (setRunning(true)), tells its
 * listener each whole second that is left and, once, when the time has run out. Solved puzzles
 * give time back, up to the longest countdown.
 */
public class GameLogic {
    public final CountdownListener listener;
    public int startTime;
    public int maxTime;
    public float timeLeft;
    public boolean running;
    /**
     * The last whole-second value sent through onTick. update compares against it so that it ticks
     * only on change.
     */
    public int shownSeconds;

    public GameLogic(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the start and the longest countdown. The countdown starts full and stopped.
     */
    public void setTimes(int startTime, int maxTime) {
        this.startTime = startTime;
        this.maxTime = maxTime;
        this.timeLeft = startTime;
        this.shownSeconds = startTime;
        this.running = false;
    }

    /**
     * True runs the countdown, false stops it.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Counts the frame's time down while running. At zero the countdown stops and the listener is
     * told the time is up.
     */
    public void update(float delta) {
        if (!running) return;
        timeLeft -= delta;
        // Clamped to zero and stopped, so later updates return early until setRunning(true).
        if (timeLeft <= 0f) {
            timeLeft = 0f;
            running = false;
            showSeconds();
            listener.onTimeUp();
            return;
        }
        // Rounded up, so 59.2 seconds left shows 60, and the tick to 59 comes only once 59.0 or
        // less remains.
        int seconds = (int) Math.ceil(timeLeft);
        if (seconds != shownSeconds) {
            showSeconds();
        }
    }

    /**
     * Gives seconds back, up to the longest countdown.
     */
    public void addTime(float seconds) {
        // No tick is sent here; the next running update sends one if the rounded seconds changed.
        // With maxTime 90, 80 plus 15 gives 90.
        timeLeft = Math.min(timeLeft + seconds, maxTime);
    }

    /**
     * Shows the seconds left now.
     */
    public void showTimeLeft() {
        showSeconds();
    }

    /**
     * Puts the countdown back to its start time.
     */
    public void reset() {
        // Leaves running and shownSeconds as they were.
        timeLeft = startTime;
        listener.onReset(startTime);
    }

    /**
     * False once less than a fifth of the longest countdown is left.
     */
    public boolean isPlaying() {
        // With maxTime 90, this turns false once less than 18 seconds are left.
        return !(timeLeft < 0.2f * maxTime);
    }

    private void showSeconds() {
        shownSeconds = (int) Math.ceil(timeLeft);
        listener.onTick(shownSeconds);
    }
}

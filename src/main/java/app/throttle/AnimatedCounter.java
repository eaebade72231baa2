/*
 * Holds a count that callers push through update and passes each accepted value on to its
 * listener. setEnabled(false) freezes both the stored count and the notifications until the
 * counter is enabled again or reset.
 */
package app.throttle;

public class AnimatedCounter {
    public long count;
    public boolean enabled;
    public AnimatedCounterListener listener;

    public AnimatedCounter(AnimatedCounterListener listener) {
        this.listener = listener;
        // Starts enabled with a zero count.
        reset();
    }

    public void reset() {
        // Also re-enables, so a frozen counter starts taking values again.
        count = 0L;
        enabled = true;
    }

    /**
     * Ignored while disabled; otherwise stores the value, then notifies the listener on the
     * calling thread.
     */
    public void update(final int count) {
        if (enabled) {
            this.count = count;
            this.listener.onUpdate(count);
        }

    }

    public long getCount() {
        return count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

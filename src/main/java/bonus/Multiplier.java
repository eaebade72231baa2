/*
 * Tracks an index into FACTORS. register moves it up one on a max-score result and down one
 * otherwise, clamped at both ends of the array. Only a real change, never a clamped one, is
 * reported to the listener with its direction.
 */
package bonus;

/**
 * The score multiplier: x1 at the start, one step up after every max-score puzzle, one step down
 * after any other, between x1 and x3.
 */
public class Multiplier {

    public static final float[] FACTORS = {1f, 1.5f, 2f, 2.5f, 3f};

    public int step;
    public MultiplierListener listener;

    public void setListener(MultiplierListener listener) {
        this.listener = listener;
    }

    public void reset() {
        step = 0;
    }

    public float getFactor() {
        return FACTORS[step];
    }

    public void register(boolean maxScore) {
        if (maxScore && step < FACTORS.length - 1) {
            step++;
            notifyChange(true);
        } else if (!maxScore && step > 0) {
            step--;
            notifyChange(false);
        }
    }

    private void notifyChange(boolean up) {
        if (listener != null) {
            listener.onMultiplierChanged(up);
        }
    }
}

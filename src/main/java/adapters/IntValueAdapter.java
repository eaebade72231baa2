package adapters;

import b1.e_2;

import app.throttle.Throttle;

/**
 * Exposes the throttle count as a single value under type 1.
 */
public class IntValueAdapter implements e_2<Throttle> {
    @Override
    public int a(Throttle target, int type, float[] values) {
        switch (type) {
            case 1: // digit
                values[0] = target.getCount();
                return 1;
        }
        return -1;
    }

    @Override
    public void b(Throttle target, int type, float[] values) {
        switch (type) {
            case 1: // digit
                // The cast truncates toward zero, so 3.9 becomes 3.
                target.update((int) values[0]);
                break;
        }
    }
}

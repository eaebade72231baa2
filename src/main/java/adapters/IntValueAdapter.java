/*
 * Lets a tween engine drive an AnimatedCounter's count as one float: getValues reads it, and
 * setValues casts the tweened float back to int for update.
 */
package adapters;

import aurelienribon.tweenengine.TweenAccessor;

import app.throttle.AnimatedCounter;

/**
 * Exposes the animated counter's count as a single value under type 1.
 */
public class IntValueAdapter implements TweenAccessor<AnimatedCounter> {
    @Override
    public int getValues(AnimatedCounter target, int type, float[] values) {
        switch (type) {
            case 1: // digit
                values[0] = target.getCount();
                return 1;
        }
        return -1;
    }

    @Override
    public void setValues(AnimatedCounter target, int type, float[] values) {
        switch (type) {
            case 1: // digit
                // The cast truncates toward zero, so a tweened 7.9 becomes 7.
                target.update((int) values[0]);
                break;
        }
    }
}

package app.compat2;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

/**
 * Helper object which tracks the scroll axes for a {@link NestedScrollParent}.
 */
public class NestedScrollAccumulator {
    /**
     * Axes are kept apart per input type and reported as their union.
     */
    public int touchAxes;
    public int nonTouchAxes;

    /**
     * Stores the scroll axes for the given input type.
     *
     * @param child View which is a direct child of this ViewGroup containing the target view
     * @param target View that initiated the nested scroll
     * @param axes Flags consisting of a combination of {@link View#SCROLL_AXIS_HORIZONTAL}
     *             and/or {@link View#SCROLL_AXIS_VERTICAL}.
     * @param type the input type; 1 stores the non-touch axes, any other value the touch axes
     */
    public void setAxes(final View child, final View target, final int axes, final int type) {

        // Only type 1 selects nonTouchAxes; type 0 and any other value write touchAxes.
        if (ViewCompat.TYPE_NON_TOUCH == type) {

            nonTouchAxes = axes;
        } else {

            touchAxes = axes;
        }
    }

    /**
     * Return the current axes of scrolling for this accumulator.
     *
     * @return axes of scrolling for this accumulator
     */
    public int getAxes() {

        // E.g. horizontal from touchAxes and vertical from nonTouchAxes report both axes.
        return touchAxes | nonTouchAxes;
    }

    /**
     * Clears the scroll axes for the given input type.
     *
     * @param target View that initiated the nested scroll
     * @param type the input type; 1 clears the non-touch axes, any other value the touch axes
     */
    public void resetAxes(final View target, final int type) {

        // Resetting one type leaves the other type's axes in getAxes.
        if (ViewCompat.TYPE_NON_TOUCH == type) {

            nonTouchAxes = 0;
        } else {

            touchAxes = 0;
        }
    }

    /**
     * The group argument is not used.
     */
    public NestedScrollAccumulator(final ViewGroup group) {
    }
}

package app.compat2;

import android.view.View;

/**
 * Nested scrolling parent that also reports the consumed scroll distance.
 */

public interface NestedScrollParent3 extends NestedScrollParent {
	
	/**
	 * Called when a child has scrolled.
	 *
	 * @param cooperativeView the child view scrolling
	 * @param dxConsumed the amount of horizontal pixels consumed by the view
	 * @param dyConsumed the amount of vertical pixels consumed by the view
	 * @param dxUnconsumed the amount of horizontal pixels remaining
	 * @param dyUnconsumed the amount of vertical pixels remaining
	 * @param type the type of input which cause this scroll
	 *             (e.g. touch, non-touch or programmatic).
	 * @param consumed an output parameter (can be null if scroll is happen without consumer) of length 2 where index 0
	 *            corresponds to the horizontal scroll distance consumed, and index 1 the vertical
	 *            scroll distance consumed, each in pixels
	 */
	void onNestedScrollDeep(final View cooperativeView, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int type, final int[] consumed);
}

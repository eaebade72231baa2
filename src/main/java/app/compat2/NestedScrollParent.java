package app.compat2;

import android.view.View;

import androidx.core.view.NestedScrollingParent;

/**
 * Parent view that takes part in nested scrolling, with an input type for each call.
 */

public interface NestedScrollParent extends NestedScrollingParent {
	
	/**
     * Called after this parent accepted a nested scroll started by the cooperative view
     * through {@link NestedScrollParent#onStartNestedScroll(View, View, int, int)}.
     *
     * @param child the direct child of this view that contains the cooperative view
     * @param cooperativeView the View that initiated the nested scroll
     * @param axes Flags consisting of a combination of {@link View#SCROLL_AXIS_HORIZONTAL}
     *             and/or {@link View#SCROLL_AXIS_VERTICAL}.
     * @param type the type of input which cause this scroll
     *             (e.g. touch, non-touch or programmatic).
     */
	void onNestedScrollAccepted(final View child, final View cooperativeView, final int axes, final int type);

	/**
     * This method is called on scroll stop when at the end of a nested scrolling.
     *
     * @param cooperativeView the view which caused this scroll
     * @param type the type of input which cause this scroll
     *             (e.g. touch, non-touch or programmatic).
     */
	void onStopNestedScroll(final View cooperativeView, final int type);

	/**
     * Called when a nested scrolling child view is about to scroll.
     *
     * @param cooperativeView the view which caused this scroll
     * @param dx the amount of pixels to pre-scroll on the X axis
     * @param dy the amount of pixels to pre-scroll on the Y axis
     * @param consumed an output parameter (can be null if scroll is happen without consumer) of length 2 where index 0
     *            corresponds to the horizontal scroll distance consumed, and index 1 the vertical
     *            scroll distance consumed, each in pixels
     * @param type the type of input which cause this scroll
     *             (e.g. touch, non-touch or programmatic).
     */
	void onNestedPreScroll(final View cooperativeView, final int dx, final int dy, final int[] consumed, final int type);

	/**
     * Called when a nested scrolling child initiate scrolling inside a view with the given
     * child view and axes.
     *
     * @param child the direct child of this view that contains the cooperative view
     * @param cooperativeView the view initiated the scroll
     * @param axes Flags consisting of a combination of {@link View#SCROLL_AXIS_HORIZONTAL}
     *             and/or {@link View#SCROLL_AXIS_VERTICAL}.
     * @param type the type of input which cause to trigger an event
     *             (e.g. touch, non-touch or programmatic).
     * @return true to accept the scroll and false otherwise
     */
	boolean onStartNestedScroll(final View child, final View cooperativeView, final int axes, final int type);

	/**
     * Called when a nested scrolling child view has scrolled.
     *
     * @param cooperativeView the child view scrolling
     * @param dxConsumed the amount of horizontal pixels consumed by the view
     * @param dyConsumed the amount of vertical pixels consumed by the view
     * @param dxUnconsumed the amount of horizontal pixels remaining
     * @param dyUnconsumed the amount of vertical pixels remaining
     * @param type the type of input which cause this scroll
     *             (e.g. touch, non-touch or programmatic).
     */
	void onNestedScroll(final View cooperativeView, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int type);
}

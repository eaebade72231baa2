package app.compat2;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewParentCompat;

/**
 * Helper that dispatches nested scrolling calls from a child view to its nested scrolling
 * parents, keeping one parent for each input type.
 */
public class NestedScrollHelper {

    /**
     * One stored parent per input type: type 0 uses touchParent and type 1 nonTouchParent. Any other
     * type has no slot.
     */
    public final View view;
    public boolean nestedScrollEnabled;
    public ViewParent touchParent;
    public ViewParent nonTouchParent;
    /**
     * Scratch array made on first need and reused by every call that gets a null consumed array.
     */
    public int[] tempConsumed;

    /**
     * Creates the helper for the given child view.
     *
     * @param view The child view that will act upon this delegate
     */
    public NestedScrollHelper(final View view) {

        // Nested scrolling starts disabled, so every dispatch returns false until
        // setNestedScrollingEnabled(true).
        this.view = view;
    }

    /**
     * Dispatch a fling to a nested scrolling parent. This method should
     * be called by the view's method of the same signature.
     *
     * @param velocityX The approximate fling velocity in the X axis
     * @param velocityY The approximate fling velocity in the Y axis
     * @param consumed true if the child consumed the fling, false otherwise
     * @return true if the nested scrolling parent consumed the fling
     */
    public boolean dispatchNestedFling(final float velocityX, final float velocityY, final boolean consumed) {

        boolean result = false;

        if (isNestedScrollingEnabled()) {

            // Flings always go to the parent stored for type 0, whatever type started the scroll.
            final ViewParent parent = getParentForType(ViewCompat.TYPE_TOUCH);

            if (null != parent) {

                result = ViewParentCompat.onNestedFling(parent, view, velocityX, velocityY, consumed);
            }
        }

        return result;
    }

    /**
     * Dispatch a fling to a nested scrolling parent before it is processed by the view allowing
     * the parent to pre-consume the fling event. This method should be called by the view's
     * method of the same signature.
     *
     * @param velocityX The approximate fling velocity in the X axis
     * @param velocityY The approximate fling velocity in the Y axis
     * @return true if the nested scrolling parent pre-consumed the fling
     */
    public boolean dispatchNestedPreFling(final float velocityX, final float velocityY) {

        boolean result = false;

        if (isNestedScrollingEnabled()) {

            final ViewParent parent = getParentForType(ViewCompat.TYPE_TOUCH);

            if (null != parent) {

                result = ViewParentCompat.onNestedPreFling(parent, view, velocityX, velocityY);
            }
        }

        return result;
    }

    /**
     * Dispatch one step of a nested scroll in progress before the child is processed.
     * <p>
     * Nested pre-scroll events are dispatched to the nested scrolling parent stored for the given type.
     *
     * @param dx Horizontal scroll distance in pixels
     * @param dy Vertical scroll distance in pixels
     * @param consumed an output parameter (can be null if scroll is happen without consumer) of length 2 where index 0
     *            corresponds to the horizontal scroll distance consumed, and index 1 the vertical
     *            scroll distance consumed, each in pixels
     * @param offsetInWindow an optional output parameter of length 2 where index 0 corresponds to
     *            the horizontal offset and index 1 to the vertical offset of the child that
     *            moved as a result of this call, in pixels
     * @param type the type of input which cause to trigger an event
     * @return true if a parent consumed some or all of the scroll delta
     */
    public boolean dispatchNestedPreScroll(final int dx, final int dy, final int[] consumed, final int[] offsetInWindow, final int type) {

        boolean result = false;

        if (isNestedScrollingEnabled()) {

            final ViewParent parent = getParentForType(type);

            if (null != parent) {

                // A zero delta skips the parent; a given offset array is still zeroed.
                if (0 != dx || 0 != dy) {

                    int startX = 0;
                    int startY = 0;

                    if (null != offsetInWindow) {

                        // The window position is read before and after the parent call; the
                        // difference is how far the parent moved this view, e.g. y 300 then 280
                        // gives -20.
                        view.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }

                    int[] myConsumed = consumed;

                    // A null consumed array is replaced by the shared scratch array, so the parent
                    // always has an array to write to.
                    if (null == consumed) {

                        myConsumed = getTempConsumed();
                    }

                    // Cleared so the result reflects only this call, including stale values in a
                    // reused array.
                    myConsumed[0] = 0;
                    myConsumed[1] = 0;
                    ViewParentCompat.onNestedPreScroll(parent, view, dx, dy, myConsumed, type);

                    if (null != offsetInWindow) {

                        view.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] -= startX;
                        offsetInWindow[1] -= startY;
                    }

                    // True only if the parent reported a non-zero consumed amount on either axis.
                    result = 0 != myConsumed[0] || 0 != myConsumed[1];
                }
                else if (null != offsetInWindow) {

                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            }
        }

        return result;
    }

    /**
     * Dispatch one step of a nested scroll in progress.
     *
     * <p>If there is no nested scrolling parent for the given type or nested scrolling is not
     * {@link #isNestedScrollingEnabled() enabled for this view}, this method does nothing.
     *
     * @param dxConsumed Horizontal distance in pixels consumed by this view during this scroll step
     * @param dyConsumed Vertical distance in pixels consumed by this view during this scroll step
     * @param dxUnconsumed Horizontal scroll distance in pixels not consumed by this view
     * @param dyUnconsumed Vertical scroll distance in pixels not consumed by this view
     * @param offsetInWindow Optional. If not null, on return this will contain the offset
     *                       in local view coordinates of this view from before this operation
     *                       to after it completes. View implementations may use this to adjust
     *                       expected input coordinate tracking.
     * @param type the type of input which cause to trigger an event
     * @param consumed an output parameter (can be null if scroll is happen without consumer) of length 2 where index 0
     *            corresponds to the horizontal scroll distance consumed, and index 1 the vertical
     *            scroll distance consumed, each in pixels
     * @return true if the event was dispatched to a parent
     */
    public final boolean dispatchNestedScrollInternal(final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int[] offsetInWindow, final int type, final int[] consumed) {

        boolean result = false;

        if (isNestedScrollingEnabled()) {

            final ViewParent parent = getParentForType(type);

            if (null != parent) {

                // With all four values zero nothing is dispatched and false is returned.
                if (0 == dxConsumed && 0 == dyConsumed && 0 == dxUnconsumed && 0 == dyUnconsumed) {

                    if (null != offsetInWindow) {

                        offsetInWindow[0] = 0;
                        offsetInWindow[1] = 0;
                    }
                }
                else {

                    int startX = 0;
                    int startY = 0;

                    if (null != offsetInWindow) {

                        view.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }

                    int[] myConsumed = consumed;

                    // Only the scratch array is cleared here; a caller's consumed array goes to
                    // the parent as given, unlike in pre-scroll.
                    if (null == consumed) {

                        myConsumed = getTempConsumed();
                        myConsumed[0] = 0;
                        myConsumed[1] = 0;
                    }

                    ViewParentCompat.onNestedScroll(parent, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, myConsumed);

                    if (null != offsetInWindow) {

                        view.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] -= startX;
                        offsetInWindow[1] -= startY;
                    }

                    // True whenever the parent was called, whether or not it consumed anything.
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Dispatch one step of a nested scroll in progress with type 0.
     *
     * <p>If there is no nested scrolling parent for type 0, this method does nothing.
     *
     * @param dxConsumed Horizontal distance in pixels consumed by this view during this scroll step
     * @param dyConsumed Vertical distance in pixels consumed by this view during this scroll step
     * @param dxUnconsumed Horizontal scroll distance in pixels not consumed by this view
     * @param dyUnconsumed Vertical scroll distance in pixels not consumed by this view
     * @param offsetInWindow Optional. If not null, on return this will contain the offset
     *                       in local view coordinates of this view from before this operation
     *                       to after it completes. View implementations may use this to adjust
     *                       expected input coordinate tracking.
     * @return {@code true} if the event was dispatched to a parent, {@code false} otherwise
     */
    public boolean dispatchNestedScroll(final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int[] offsetInWindow) {

        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, ViewCompat.TYPE_TOUCH, null);
    }

    public void dispatchNestedScrollWithType(final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed,
                                      final int[] offsetInWindow, final int type, final int[] consumed) {

        // Same dispatch as above; the result is discarded.
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    /**
     * Return whether this view has a nested scrolling parent for the given type.
     *
     * <p>The parent is the one obtained and stored via {@link #startNestedScroll(int, int)}
     * for that type.
     *
     * @param type the type of input which cause to trigger an event
     *
     * @return whether this view has a nested scrolling parent
     */
    public boolean hasNestedScrollingParent(final int type) {

        return null != getParentForType(type);
    }

    /**
     * Return whether nested scrolling on this view is enabled. Nested scrolling is enabled by
     * using {@link #setNestedScrollingEnabled(boolean)}.
     *
     * @return true if nested scrolling is enabled
     */
    public boolean isNestedScrollingEnabled() {

        return nestedScrollEnabled;
    }

    /**
     * Enable or disable nested scrolling for this view.
     *
     * <p>
     * If nested scrolling is currently enabled, the nested scroll of this view is stopped first.
     * </p>
     *
     * @param enabled true to enable nested scrolling, false to disable
     */
    public void setNestedScrollingEnabled(final boolean enabled) {

        // A scroll in progress is stopped through the view whenever nesting was on, even if it
        // stays on.
        if (nestedScrollEnabled) {

            ViewCompat.stopNestedScroll(view);
        }

        nestedScrollEnabled = enabled;
    }

    /**
     * Start a nested scroll for the given axes and type.
     * It does ascending search with return the nearest cooperative parent
     *
     * @return true if a nested scrolling parent for the type is already stored or a cooperative
     * parent was found.
     *
     * @param axes Flags consisting of a combination of {@link android.view.View#SCROLL_AXIS_HORIZONTAL}
     *             and/or {@link android.view.View#SCROLL_AXIS_VERTICAL}.
     * @param type the type of input which cause to trigger an event
     * (e.g. touch, non-touch or programmatic).
     */
    public boolean startNestedScroll(final int axes, final int type) {

        // A parent already stored for the type returns true at once, with no new search, even if
        // nesting has since been disabled.
        boolean result = hasNestedScrollingParent(type);

        if (!result) {

            if (isNestedScrollingEnabled()) {

                ViewParent parent = this.view.getParent();
                // One-element array holding the direct child of the current parent; it only
                // advances when the parent is itself a View.
                View[] child = new View[] {this.view};

                while (null != parent) {

                    // The nearest accepting ancestor wins; it is stored before being told the
                    // scroll was accepted.
                    if (ViewParentCompat.onStartNestedScroll(parent, child[0], view, axes, type)) {

                        setParentForType(type, parent);
                        ViewParentCompat.onNestedScrollAccepted(parent, child[0], this.view, axes, type);
                        result = true;

                        break;
                    }

                    if (parent instanceof View) {

                        child[0] = (View)parent;
                    }

                    // If no ancestor accepts, the loop ends at the root and false is returned.
                    parent = parent.getParent();
                }
            }
        }

        return result;
    }

    /**
     * Stop a nested scroll in progress.
     *
     * <p>Calling this method when a nested scroll is not currently in progress is harmless.</p>
     *
     * @param type the type of input which cause to trigger an event
     * (e.g. touch, non-touch or programmatic).
     */
    public void stopNestedScroll(final int type) {

        // Works even when nesting is disabled; the parent is told to stop and the slot cleared, so
        // a second call does nothing.
        final ViewParent parent = getParentForType(type);

        if (null != parent) {

            ViewParentCompat.onStopNestedScroll(parent, view, type);
            setParentForType(type, null);
        }
    }

    /**
     * Types other than 0 and 1 always give null, so dispatches with them do nothing.
     */
    public final ViewParent getParentForType(final int type) {

        ViewParent parent = null;

        switch (type) {
            case ViewCompat.TYPE_TOUCH:
                parent = touchParent;
                break;
            case ViewCompat.TYPE_NON_TOUCH:
                parent = nonTouchParent;
                break;
        }

        return parent;
    }

    public final void setParentForType(final int type, final ViewParent parent) {

        // Types other than 0 and 1 are ignored.
        switch (type) {
            case ViewCompat.TYPE_TOUCH:
                touchParent = parent;
                break;
            case ViewCompat.TYPE_NON_TOUCH:
                nonTouchParent = parent;
                break;
        }
    }

    public final int[] getTempConsumed() {

        if (null == tempConsumed) {

            tempConsumed = new int[2];
        }

        return tempConsumed;
    }
}

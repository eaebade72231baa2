package app.input2;

/**
 * A view that DragController can hand horizontal drags to.
 */
public interface SwipeTarget {

    /**
     * Whether a drag starting at (x, y) belongs to this view.
     */
    boolean contains(float x, float y);

    /**
     * True while the view cannot take a drag (for example while it animates).
     */
    boolean isLocked();

    /**
     * 2 for a drag to the right, 1 for a drag to the left.
     */
    void onSwipe(int direction);
}

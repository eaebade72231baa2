package app.menu2;

/**
 * Told when one of the grid picker's arrows is released: onShow for the right arrow (show the
 * next grid type), onHide for the left arrow (the previous one).
 */
public interface GridTypeListener {

    void onShow();

    void onHide();
}

/*
 * Two no-argument callbacks, one for each arrow of the grid picker.
 */
package app.menu2;

/**
 * Told when one of the grid picker's arrows is released: onRightArrow shows the next grid type,
 * onLeftArrow the previous one.
 */
public interface GridTypeListener {

    void onRightArrow();

    void onLeftArrow();
}

/*
 * Two callbacks, one per arrow, with no position or mode passed.
 */
package app.game5;

/**
 * Told when one of the mode picker's arrows is released.
 */
public interface ModeChangeListener {

    void onLeftArrow();

    void onRightArrow();
}

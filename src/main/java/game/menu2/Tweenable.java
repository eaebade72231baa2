/*
 * Callback contract for the animated overlay, invoked at two points of its animation.
 */
package game.menu2;

/**
 * The overlay that MenuScene animates: told when the counted score is shown and when the buttons
 * have come in.
 */
public interface Tweenable {
    void onButtonsShown();

    void onScoreShown();
}

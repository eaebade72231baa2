/*
 * Callbacks DoubleBackHandler uses to show a quit hint and quit.
 */
package app.input2;

public interface QuitListener {
    void quit();
    void showQuitHint();
}

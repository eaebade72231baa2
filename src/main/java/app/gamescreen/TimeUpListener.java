/*
 * Callback through which the timer view reports that its countdown ended.
 */
package app.gamescreen;

/**
 * Told by the timer view when the countdown has run out.
 */
public interface TimeUpListener {
    void onTimeUp();
}

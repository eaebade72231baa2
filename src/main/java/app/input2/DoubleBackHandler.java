/*
 * Turns back or escape presses into a two-press quit. The first press of a sequence asks the
 * listener to show a hint, and a later press within 1200 ms of that first press calls quit.
 */
package app.input2;

import logging.Logger;

import com.badlogic.gdx.Input;

public class DoubleBackHandler
{
    public Logger logger;
    public QuitListener listener;
    public long lastPressTime;
    public long now;

    public short pressCount;

    public DoubleBackHandler(QuitListener listener) {
        lastPressTime = 0;
        now = 0;
        pressCount = 0;
        logger = new Logger(this);
        this.listener = listener;
    }

    public boolean handleKey(int keycode)
    {
        if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE) return false;

        now = System.currentTimeMillis();
        // Measured from the sequence's first press, because lastPressTime is only set when
        // pressCount is 0. For example, presses at 0 and 900 ms quit, a second press at 1500 ms
        // does not, and a press 2400 ms or more after the first starts a new sequence.
        double diff = now - lastPressTime;

        logger.debug("Time Difference: " + diff);
        // A press long after the first one starts a new sequence
        if(diff >= 2400) {
            pressCount = 0;
        }
        if(pressCount == 0) {
            lastPressTime = System.currentTimeMillis();
            logger.debug("Press back again to quit");
            listener.showQuitHint();
        }
        pressCount++;
        // Quit on a second press shortly after the first one
        if(diff < 1200) {
            if (pressCount >= 2)
                listener.quit();
        }
        return true;
    }
}

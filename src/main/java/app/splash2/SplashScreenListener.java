/*
 * Lets the splash's owner move on once the last fade is complete.
 */
package app.splash2;

/**
 * Told by the splash view when its final veil fade has ended.
 */
public interface SplashScreenListener {
    void onSplashFinished();
}

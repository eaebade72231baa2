/*
 * Declares the pop-up lifecycle hooks that a transition animator reports to.
 */
package app.transition2;

/**
 * Told by TransitionAnimator when a pop-up has begun to appear and when it has finished.
 */
public interface Presenter {

    void onPopupStarted();

    void onPopupFinished();
}

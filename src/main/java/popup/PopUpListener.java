/*
 * One-method callback, fired once the pop-up burst animation ends.
 */
package popup;

/**
 * Told when ButtonPopUpAnimator's burst animation has finished.
 */
public interface PopUpListener {
    void onPopUpFinished();
}

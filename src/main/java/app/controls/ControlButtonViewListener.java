/*
 * Callback set for the four main-menu buttons, one method per button.
 */
package app.controls;

/**
 * Told which of the main-menu buttons was released.
 */
public interface ControlButtonViewListener {

    void onPlayClicked();

    void onLeaderBoardClicked();

    void onSoundClicked();

    void onPrivacyPolicyClicked();
}

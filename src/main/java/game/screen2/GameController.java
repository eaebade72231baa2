/*
 * Drives the menu views that bind copies out of a MenuScreen. It switches input on and off, shows
 * and hides the loading veil, runs the intro fade, applies and toggles the stored sound setting,
 * advances the views each frame and forwards mode and grid selection. bind has to run first, since
 * every other method dereferences the fields it fills.
 */
package game.screen2;

import audio.AudioReset;
import audio.MusicPlayer;
import audio.SoundPlayer;

import app.controls.ControlButtons;

import app.menu2.GridType;
import app.menu2.GridTypeListener;
import app.menu2.GridTypeView;

import app.input2.ButtonInputProcessor;
import app.input2.DragController;

import loading.GameLoadingView;
import loading.LoadingListener;

import logging.Logger;

import app.menu.MenuScreen;

import app.game5.ModeChangeListener;
import app.game5.GameMode;

import storage.SettingsStorage;

import app.transition2.AnimationListener;

import veil.VeilView;

public class GameController {
    public GridTypeView gridTypeView;
    public app.game5.ModeTypeView modeTypeView;
    public VeilView lightVeil;
    public ButtonInputProcessor buttonInput;
    public ControlButtons controlButtons;
    public DragController dragController;
    public GameLoadingView loadingView;
    public SettingsStorage settings;

    /**
     * Taps and drags are switched together, so the two input paths stay in step.
     */
    public void setInputEnabled(boolean enabled) {
        buttonInput.setInputEnabled(enabled);
        dragController.setEnabled(enabled);
    }

    // reset the loading view, the buttons and the input targets
    public void onShown() {
        // Hides the loading view that show or hide left visible.
        loadingView.setVisible(false);
        controlButtons.getLeaderboardButton().enabled = true;
        controlButtons.startPulse();
        // Both registries are cleared before adding, so after any number of onShown calls each
        // view is registered only once.
        buttonInput.clearButtons();
        buttonInput.addButton(controlButtons);
        buttonInput.addButton(gridTypeView);
        buttonInput.addButton(modeTypeView);
        dragController.clearItems();
        dragController.addItem(modeTypeView);
        dragController.addItem(gridTypeView);
    }

    // animation launch
    public void show(LoadingListener listener) {
        // The listener is set before the veil starts, so it is already in place for the veil's
        // events.
        loadingView.setListener(listener);
        loadingView.openVeil();
        loadingView.setVisible(true);
    }

    public void hide(LoadingListener listener) {
        loadingView.setListener(listener);
        // Both show and hide leave the loading view visible. Only onShown hides it again.
        loadingView.closeVeil();
        loadingView.setVisible(true);
        // Stops the pulse that onShown starts.
        controlButtons.stopPulse();
    }

    public void showIntro(AnimationListener listener) {
        lightVeil.setVisible(true);
        lightVeil.setListener(listener);
        lightVeil.fade(1.0f, 0.0f, 1.0f);
    }

    // assign controllers
    public void bind(MenuScreen menu) {
        controlButtons = menu.getControlButtonView();
        lightVeil = menu.getLightVeil();
        modeTypeView = menu.getModeTypeView();
        gridTypeView = menu.getGridTypeView();
        buttonInput = menu.getMenuInputProcessor();
        dragController = menu.getMenuSwipeAdapter();
        loadingView = menu.getGameLoadingView();
        settings = menu.getSettingsStorage();
    }

    // apply the stored sound setting to the sound button
    public void refreshSound() {
        boolean isEnabled = settings.isAudioEnabled();
        // Logs the stored value before it is applied to the sound button.
        logger.log("soundEnabled: " + isEnabled);
        controlButtons.updateSoundButtonState(isEnabled);
    }

    // toggle the stored sound setting
    public void toggleSound() {
        // The stored value is flipped first, and that same boolean then goes to the button, the
        // music player and the sound player. For example, a stored true becomes false, and both
        // players are disabled.
        boolean isEnabled = !settings.isAudioEnabled();
        settings.setAudioEnabled(isEnabled);
        controlButtons.updateSoundButtonState(isEnabled);
        MusicPlayer.getInstance().setEnabled(isEnabled);
        SoundPlayer.getInstance().setEnabled(isEnabled);
        if (isEnabled) {
            // The audio reset runs only when sound is switched on, never when it is switched off.
            AudioReset.reset();
        }
    }

    /**
     * Advances the animations of all five views; called every frame.
     */
    public void update(float delta) {
        modeTypeView.advanceCarousel(delta);
        gridTypeView.update(delta);
        controlButtons.update(delta);
        lightVeil.update(delta);
        loadingView.update(delta);
    }

    public GridType getGridType() {
        return gridTypeView.getGridType();
    }

    public GameMode getGameMode() {
        return modeTypeView.getCarousel().getSelectedMode();
    }

    public void moveMode(int direction) {
        modeTypeView.onSwipe(direction);
    }

    public void moveGridType(int direction) {
        gridTypeView.setSelected(direction);
    }

    public void addGridTypeListener(GridTypeListener listener) {
        gridTypeView.addListener(listener);

    }

    public void setModeChangeListener(ModeChangeListener listener) {
        modeTypeView.setListener(listener);
    }

    /**
     * A field initializer created with this instance, so the logger is ready before bind runs.
     */
    public Logger logger = new Logger(this);
}

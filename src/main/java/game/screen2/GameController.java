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

/**
 * All views come from bind; every method assumes bind has already run.
 */
public class GameController {
    public GridTypeView levelManager;
    public app.game5.MenuScreen ballController;
    public VeilView playerAnim;
    public ButtonInputProcessor soundPlayer;
    public ControlButtons hud;
    public DragController musicPlayer;
    public GameLoadingView effects;
    public SettingsStorage settings;

    /**
     * The flag is passed straight through: true enables both button input and dragging.
     */
    public void setInputEnabled(boolean enabled) {
        soundPlayer.setInputEnabled(enabled);
        musicPlayer.setEnabled(enabled);
    }

    // reset the loading view, the buttons and the input targets
    public void onShown() {
        // Both lists are cleared before adding, so repeated resets never register a view twice.
        // The add order is the registration order.
        effects.setVisible(false);
        hud.getGoogleButton().enabled = true;
        hud.startPulse();
        soundPlayer.clearButtons();
        soundPlayer.addButton(hud);
        soundPlayer.addButton(levelManager);
        soundPlayer.addButton(ballController);
        musicPlayer.clearItems();
        musicPlayer.addItem(ballController);
        musicPlayer.addItem(levelManager);
    }

    // animation launch
    public void show(LoadingListener listener) {
        effects.setListener(listener);
        effects.openVeil();
        effects.setVisible(true);
    }

    public void hide(LoadingListener listener) {
        effects.setListener(listener);
        effects.closeVeil();
        effects.setVisible(true);
        // Stops the pulse that onShown starts.
        hud.stopPulse();
    }

    public void showIntro(AnimationListener listener) {
        playerAnim.setVisible(true);
        // The veil is made visible and its listener set before fade is called.
        playerAnim.setListener(listener);
        playerAnim.fade(1.0f, 0.0f, 1.0f);
    }

    // assign controllers
    public void bind(MenuScreen instance) {
        hud = instance.getControlButtonView();
        playerAnim = instance.getLightVeil();
        ballController = instance.getModeTypeView();
        levelManager = instance.getGridTypeView();
        soundPlayer = instance.getMenuInputProcessor();
        musicPlayer = instance.getMenuSwipeAdapter();
        effects = instance.getGameLoadingView();
        settings = instance.getSettingsStorage();
    }

    // apply the stored sound setting to the sound button
    public void refreshSound() {
        // Updates only the button; the audio players are changed in toggleSound.
        boolean isEnabled = settings.isAudioEnabled();
        logger.log("soundEnabled: " + isEnabled);
        hud.updateSoundButtonState(isEnabled);
    }

    // toggle the stored sound setting
    public void toggleSound() {
        // Flips the stored value, saves it, and then applies it to the button and both players.
        // AudioReset runs only when sound is switched on.
        boolean isEnabled = !settings.isAudioEnabled();
        settings.setAudioEnabled(isEnabled);
        hud.updateSoundButtonState(isEnabled);
        MusicPlayer.getInstance().setEnabled(isEnabled);
        SoundPlayer.getInstance().setEnabled(isEnabled);
        if (isEnabled) {
            AudioReset.reset();
        }
    }

    /**
     * Advances the animations of all five views; called every frame.
     */
    public void update(float delta) {
        ballController.advanceCarousel(delta);
        levelManager.update(delta);
        hud.update(delta);
        playerAnim.update(delta);
        effects.update(delta);
    }

    public GridType getGridType() {
        return levelManager.getGridType();
    }

    public GameMode getGameMode() {
        return ballController.getCarousel().getSelectedMode();
    }

    public void setScore(int level) {
        ballController.onSwipe(level);
    }

    public void setLevel(int level) {
        levelManager.setSelected(level);
    }

    public void addListener(GridTypeListener listener) {
        levelManager.addListener(listener);

    }

    public void setBallListener(ModeChangeListener listener) {
        ballController.setListener(listener);
    }

    /**
     * Created with the instance and used by refreshSound.
     */
    public Logger logger = new Logger(this);
}

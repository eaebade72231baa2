package game.screen2;

import audio.AudioReset;
import audio.MusicPlayer;
import audio.SoundPlayer;

import app.controls.ControlButtons;

import app.menu2.GridType;
import grid.GridTypeListener;
import grid.GridTypeView;

import app.input2.ButtonInputProcessor;
import app.input2.DragController;

import loading.GameLoadingView;
import loading.LoadingListener;

import logging.Logger;

import menu.MenuScreen;

import mode.BallListener;
import app.game5.GameMode;
import mode.ModeTypeView;

import storage.SettingsStorage;

import app.transition2.AnimationListener;

import veil.VeilView;

/**
 * All views come from bind; every method assumes bind has already run.
 */
public class GameController {
    public GridTypeView levelManager;
    public ModeTypeView ballController;
    public VeilView playerAnim;
    public ButtonInputProcessor soundPlayer;
    public ControlButtons hud;
    public DragController musicPlayer;
    public GameLoadingView effects;
    public SettingsStorage settings;

    /**
     * The flag is passed straight through: true enables both button input and dragging.
     */
    public void setMuted(boolean enabled) {
        soundPlayer.setInputEnabled(enabled);
        musicPlayer.setEnabled(enabled);
    }

    // reset the loading view, the buttons and the input targets
    public void resetGame() {
        // Both lists are cleared before adding, so repeated resets never register a view twice.
        // The add order is the registration order.
        effects.setVisible(false);
        hud.getGoogleButton().setEnabled(true);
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
    public void showIntro(LoadingListener listener) {
        effects.setListener(listener);
        effects.startIntro();
        effects.setVisible(true);
    }

    public void showGameOver(LoadingListener listener) {
        effects.setListener(listener);
        effects.startGameOver();
        effects.setVisible(true);
        // Stops the pulse that resetGame starts.
        hud.stopPulse();
    }

    public void flash(AnimationListener listener) {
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
        boolean isEnabled = settings.isSoundEnabled();
        logger.log("soundEnabled: " + isEnabled);
        hud.setSoundEnabled(isEnabled);
    }

    // toggle the stored sound setting
    public void toggleSound() {
        // Flips the stored value, saves it, and then applies it to the button and both players.
        // AudioReset runs only when sound is switched on.
        boolean isEnabled = !settings.isSoundEnabled();
        settings.setSoundEnabled(isEnabled);
        hud.setSoundEnabled(isEnabled);
        MusicPlayer.getInstance().setEnabled(isEnabled);
        SoundPlayer.getInstance().setEnabled(isEnabled);
        if (isEnabled) {
            AudioReset.reset();
        }
    }

    /**
     * One factor is applied to all five views so they stay in proportion.
     */
    public void setScale(float scaleX) {
        ballController.setScale(scaleX);
        levelManager.setScale(scaleX);
        hud.setScale(scaleX);
        playerAnim.setScale(scaleX);
        effects.setScale(scaleX);
    }

    public GridType getLevelData() {
        return levelManager.getGridType();
    }

    public GameMode getBallRenderer() {
        return ballController.getCarousel().getCurrentMode();
    }

    public void setScore(int level) {
        ballController.setSelected(level);
    }

    public void setLevel(int level) {
        levelManager.setSelected(level);
    }

    public void addListener(GridTypeListener listener) {
        levelManager.addListener(listener);

    }

    public void setBallListener(BallListener listener) {
        ballController.setListener(listener);
    }

    /**
     * Created with the instance and used by refreshSound.
     */
    public Logger logger = new Logger(this);
}

package screens;

import app.league.LevelProvider;

import com.badlogic.gdx.Screen;

import display.ScreenTransition;

import app.menu2.GridType;

import loading.LoadingListener;

import app.game5.GameMode;

/**
 * Switches screen once two things have happened: the menu hide has completed and the board has
 * been built.
 */
public class ResultHandler implements LoadingListener {

    public final SignInScreen screen;
    public boolean ready;
    public LevelProvider result;

    public ResultHandler(SignInScreen signInScreen) {
        this.screen = signInScreen;
        ready = false;
    }

    @Override
    public void onComplete() {
        ready = true;
        tryApply();
    }

    @Override
    public void onStart() {
        result = null;
        ready = false;
        // Both flags are cleared first so a previous board cannot be reused. The board is then
        // built off the application thread.
        new Thread(new LoadRunnable(this)).start();
    }

    // Changes screen only once the board is built and onComplete has been received
    public final void tryApply() {
        // Whichever of onComplete and ApplyRunnable arrives second triggers the change.
        if (result == null || !ready) return;
        GridType gridType = screen.view.getGridType();
        GameMode mode = screen.view.getGameMode();
        ScreenFactory screenFactory = new ScreenFactory(screen.game, mode, gridType);
        Screen nextScreen = screenFactory.create(result);
        ScreenTransition screenTransition = new ScreenTransition(nextScreen);
        screen.game.setScreen(screenTransition);
    }
}

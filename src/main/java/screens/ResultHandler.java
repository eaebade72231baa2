/*
 * Coordinates leaving the menu for a game: onStart clears old state and starts a LoadRunnable
 * thread that builds the level provider, while onComplete marks the hide animation finished. Both
 * paths call tryApply, which swaps screens only once both have happened, in either order.
 */
package screens;

import app.league.LevelProvider;

import com.badlogic.gdx.Screen;

import display.ScreenTransition;

import app.menu2.GridType;

import loading.LoadingListener;

import app.game5.GameMode;

public class ResultHandler implements LoadingListener {

    public final SignInScreen menu;
    public boolean menuHidden;
    public LevelProvider levelProvider;

    public ResultHandler(SignInScreen menu) {
        this.menu = menu;
        menuHidden = false;
    }

    @Override
    public void onComplete() {
        menuHidden = true;
        tryApply();
    }

    @Override
    public void onStart() {
        levelProvider = null;
        menuHidden = false;
        new Thread(new LoadRunnable(this)).start();
    }

    // Changes screen only once the board is built and onComplete has been received
    public final void tryApply() {
        // A missing condition means the other event has not arrived yet; its later call to
        // tryApply does the switch.
        if (levelProvider == null || !menuHidden) return;
        GridType gridType = menu.view.getGridType();
        GameMode mode = menu.view.getGameMode();
        ScreenFactory screenFactory = new ScreenFactory(menu.game, mode, gridType);
        Screen nextScreen = screenFactory.create(levelProvider);
        ScreenTransition screenTransition = new ScreenTransition(nextScreen);
        menu.game.setScreen(screenTransition);
    }
}

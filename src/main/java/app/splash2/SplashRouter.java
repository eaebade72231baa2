package app.splash2;

import app.assets.LoadListener;
import app.game4.GameApp;
import app.input.InputListener;
import screens.ScreenSwitchTask;
import app.splash.SplashPresenter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import game.menu.MenuScreen;

/**
 * Routes away from the splash to the menu or to level select, depending on the navigator.
 */
public class SplashRouter implements InputListener {

    public final AssetLoader assetLoader;
    public final GameApp game;
    public final SplashScreen2 screen;
    public final InputMultiplexer stage;
    public final SplashPresenter navigator;

    public SplashRouter(GameApp game, SplashScreen2 screen,
                        AssetLoader assetLoader, SplashPresenter navigator,
                        InputMultiplexer stage) {

        this.stage = stage;
        this.screen = screen;
        this.game = game;
        this.navigator = navigator;
        this.assetLoader = assetLoader;

        initialize();
    }

    public final void initialize() {
        // Field initializers run before the constructor body, so splashListener and assetsListener
        // already exist when they are handed out here.
        this.screen.getSplashView().setListener(splashListener);

        screen.effects.setListener(this);
        stage.addProcessor(screen.effects);

        Gdx.input.setInputProcessor(stage);
    }

    //region --- Public methods --- //
    public void load() {
        // Loading starts before the splash view is hidden.
        assetLoader.loadAssets(assetsListener);
        navigator.hideSplashView();
    }
    //endregion

    public LoadListener assetsListener = new LoadListener() {
        @Override
        public void onLoaded() {
            navigator.setTimeoutElapsed(true);
            navigateNext();
        }
    };

    public SplashScreenListener splashListener = new SplashScreenListener() {
        @Override
        public void onSplashFinished() {
            navigator.setAssetsLoaded(true);
            navigateNext();
        }
    };

    /**
     * Both the load callback and the splash-finished callback end up here. The screen changes only
     * when the navigator reports ready, so either callback may arrive first.
     */
    public final void navigateNext() {
        if (navigator.isReadyToProceed()) {
            if (navigator.shouldShowSplash()) {
                MenuScreen menu = new MenuScreen(game);
                game.setScreen(menu);
            } else {
                ScreenSwitchTask levels = new ScreenSwitchTask(game, 0);
                game.setScreen(levels);
            }
        }
    }

    //region --- InputListener --- //
    @Override
    public void onInput() {
        navigator.showSplashView();
    }
    //endregion
}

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
 * Routes away from the splash to the first-run tutorial or to the menu, depending on the presenter.
 */
public class SplashRouter implements InputListener {

    public final AssetLoader assetLoader;
    public final GameApp game;
    public final SplashContainer container;
    public final InputMultiplexer inputMultiplexer;
    public final SplashPresenter presenter;

    public SplashRouter(GameApp game, SplashContainer container,
                        AssetLoader assetLoader, SplashPresenter presenter,
                        InputMultiplexer inputMultiplexer) {

        this.inputMultiplexer = inputMultiplexer;
        this.container = container;
        this.game = game;
        this.presenter = presenter;
        this.assetLoader = assetLoader;

        initialize();
    }

    public final void initialize() {
        // Field initializers run before the constructor body, so splashListener and assetsListener
        // already exist when they are handed out here.
        this.container.getSplashView().setListener(splashListener);

        container.backKeyInput.setListener(this);
        inputMultiplexer.addProcessor(container.backKeyInput);

        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    //region --- Public methods --- //
    public void load() {
        // Loading starts before the splash animation is played.
        assetLoader.loadAssets(assetsListener);
        presenter.playSplash();
    }
    //endregion

    public LoadListener assetsListener = new LoadListener() {
        @Override
        public void onLoaded() {
            presenter.setAssetsLoaded(true);
            navigateNext();
        }
    };

    public SplashScreenListener splashListener = new SplashScreenListener() {
        @Override
        public void onSplashFinished() {
            presenter.setSplashFinished(true);
            navigateNext();
        }
    };

    /**
     * Both the load callback and the splash-finished callback end up here. The screen changes only
     * when the presenter reports ready, so either callback may arrive first.
     */
    public final void navigateNext() {
        if (presenter.isReadyToProceed()) {
            if (presenter.shouldShowTutorial()) {
                MenuScreen tutorial = new MenuScreen(game);
                game.setScreen(tutorial);
            } else {
                ScreenSwitchTask menu = new ScreenSwitchTask(game, 0);
                game.setScreen(menu);
            }
        }
    }

    //region --- InputListener --- //
    @Override
    public void onInput() {
        presenter.fadeOutSplash();
    }
    //endregion
}

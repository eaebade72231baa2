/*
 * Runs once, when the game is created, and ends by setting the splash screen on the game. The
 * atlas and the four sounds are queued and fully loaded before the SplashContainer is built, so
 * they are ready when the splash first draws.
 */
package screens;

import app.assets.AssetManager;
import app.game4.GameApp;
import app.splash.SplashScreen;
import app.splash2.SplashContainer;

/**
 * Opens the first screen once the game is created: loads what the splash itself shows and plays
 * (its atlas and voice cues) at once, builds the splash container and sets the splash screen. The
 * rest of the assets are preloaded by the splash.
 */
public class ScreenInit implements Runnable {
    private final GameApp game;

    public ScreenInit(GameApp game) {
        this.game = game;
    }

    @Override
    public void run() {
        AssetManager assets = game.resources.getAssets();
        assets.loadAtlas("splash.atlas");
        assets.loadSound("blockVoice1.ogg");
        assets.loadSound("blockVoice2.ogg");
        assets.loadSound("blockVoice3.ogg");
        assets.loadSound("blockIntroPop.ogg");
        // Blocks this thread until everything queued so far has loaded, whoever queued it.
        assets.assets.finishLoading();

        SplashContainer container = new SplashContainer(game);
        container.initialize();
        // initialize has already run, so SplashScreen receives a container that is set up.
        game.setScreen(new SplashScreen(game, container));
    }
}

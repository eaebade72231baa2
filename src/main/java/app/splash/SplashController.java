package app.splash;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;

import app.game4.GameApp;

import logging.Logger;

import app.splash2.AssetLoader;
import app.splash2.SplashRouter;
import app.splash2.SplashContainer;

public class SplashController {
  public final SplashContainer container;
  /**
   * Used as the logger tag for this controller.
   */
  public static final String TAG = "d";
  //The game whose resources are used by this controller
  public final GameApp game;
  //routing object built from the game and the splash components
  public SplashRouter router;
  //The drawer component for this controller
  public SplashDrawer drawer;
  public SplashPresenter presenter;
  public AssetLoader loader;
  //logging utility
  public Logger log;
  public InputMultiplexer inputMultiplexer;

  public SplashController(GameApp game, SplashContainer container) {
    this.game = game;
    this.container = container;
    this.log = new Logger(TAG);
    setUp();
  }

  /**
   * Order matters: the presenter and loader are created before the router that takes them, and the
   * router loads last.
   */
  public void setUp() {
    inputMultiplexer = new InputMultiplexer();

    presenter = new SplashPresenter();
    presenter.bind(container);
    //instantiates the drawer object with the game's sprite batch
    drawer = new SplashDrawer(game.resources.getBatch());
    // Gives the drawer its view and camera; draw fails if this is skipped.
    drawer.load(container);
    //Container asset initialization
    loader = new AssetLoader(game.resources.getAssets());
    //Creates the routing object and loads it
    router = new SplashRouter(game, container, loader, presenter, inputMultiplexer);
    router.load();
  }

  /**
   * @function draw
   * <p>
   * Clears the screen and draws the splash view
   */
  public void draw() {
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    Gdx.gl.glClearColor(0, 0, 0, 1f);

    // Drawer calls must fall between begin and end of the shared batch.
    game.resources.getBatch().begin();
    drawer.draw();
    game.resources.getBatch().end();

  }

  /**
   * @function update
   * <p>
   * Updates the asset loader and the splash progress
   */
  public void update(float delta) {

    loader.update();
    presenter.updateSplash(delta);
  }

}

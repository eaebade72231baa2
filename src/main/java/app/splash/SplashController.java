package app.splash;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;

import app.game4.GameApp;

import logging.Logger;

import app.splash2.AssetLoader;
import app.splash2.SplashRouter;
import app.splash2.SplashScreen2;

public class SplashController {
  public final SplashScreen2 config;
  /**
   * Used as the logger tag for this controller.
   */
  public static final String TAG = "d";
  //The game whose resources are used by this controller
  public final GameApp game;
  //routing object built from the game and the splash components
  public SplashRouter stage;
  //The drawer component for this controller
  public SplashDrawer drawer;
  public SplashPresenter timeline;
  public AssetLoader loader;
  //logging utility
  public Logger log;
  public InputMultiplexer screen;

  public SplashController(GameApp game, SplashScreen2 config) {
    this.game = game;
    this.config = config;
    this.log = new Logger(TAG);
    setUp();
  }

  /**
   * Order matters: the presenter and loader are created before the router that takes them, and the
   * router loads last.
   */
  public void setUp() {
    screen = new InputMultiplexer();

    timeline = new SplashPresenter();
    timeline.bind(config);
    //instantiates the drawer object with the game's sprite batch
    drawer = new SplashDrawer(game.resources.getBatch());
    // Gives the drawer its view and camera; draw fails if this is skipped.
    drawer.load(config);
    //Container asset initialization
    loader = new AssetLoader(game.resources.getTextures());
    //Creates the routing object and loads it
    stage = new SplashRouter(game, config, loader, timeline, screen);
    stage.load();
  }

  /**
   * @function draw
   * <p>
   * Clears the screen and draws the splash view
   */
  public void draw() {
    // 16384 is the color buffer bit
    Gdx.gl.glClear(16384);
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

    loader.dispose();
    timeline.setSplashProgress(delta);
  }

}

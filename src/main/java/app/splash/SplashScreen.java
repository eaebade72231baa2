/*
 * Screen for the splash phase that hands each frame to a controller built at construction time;
 * only render and dispose do work, and the other lifecycle calls are empty.
 */
package app.splash;

import com.badlogic.gdx.Screen;

import app.game4.GameApp;

import logging.Logger;

import app.splash2.SplashContainer;

public class SplashScreen implements Screen {

  public Logger log;
  public SplashController controller;

  public SplashScreen(GameApp game, SplashContainer container){
    this.log = new Logger(this);
    this.controller = new SplashController(game,container);
  }

  @Override
  public void show() {

  }

  @Override
  public void render(float delta) {
    // Updating before drawing means each frame shows the state reached after this delta.
    controller.update(delta);
    controller.draw();
  }

  @Override
  public void dispose() {
    log.info("Disposing Splash LoaderScreen");

  }

  @Override
  public void hide() {

  }

  @Override
  public void pause() {

  }

  @Override
  public void resize(int width, int height) {

  }

  @Override
  public void resume() {

  }

}

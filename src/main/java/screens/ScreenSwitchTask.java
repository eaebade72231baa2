/*
 * On show, builds one MenuScreen presenter and binds both a GameController and a
 * game.screen2.GameScreen to it, so updating and drawing work on the same views. view and renderer
 * are set only in show, so render must not run before it. The other Screen callbacks are empty, so
 * this screen releases nothing when hidden or disposed.
 */
package screens;

import app.game4.GameApp;
import app.menu.MenuScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.screen2.GameController;

/**
 * The main-menu screen. It builds the menu views (MenuScreen), their controller (GameController)
 * and renderer (game.screen2.GameScreen), and hands them to SignInScreen, which handles the
 * buttons and plays the appear animation: animationType 0 is the intro veil (after the splash or
 * the tutorial), 1 the loading view opening (back from a game).
 */
public class ScreenSwitchTask implements Screen {
    private final GameApp game;
    private final int animationType;
    private GameController view;
    private game.screen2.GameScreen renderer;

    public ScreenSwitchTask(GameApp game, int animationType) {
        this.game = game;
        this.animationType = animationType;
    }

    @Override
    public void show() {
        MenuScreen presenter = new MenuScreen(game);
        presenter.initViews();
        presenter.setUpViews();
        view = new GameController();
        view.bind(presenter);
        renderer = new game.screen2.GameScreen(game.resources.getBatch());
        renderer.bind(presenter);
        // SignInScreen receives the animation choice as given, together with a new
        // InputMultiplexer of its own.
        new SignInScreen(game, view, presenter, animationType, new InputMultiplexer()).start();
    }

    @Override
    public void render(float delta) {
        // Clears to opaque white every frame, so nothing from an earlier frame shows through.
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        view.update(delta);
        SpriteBatch batch = game.resources.getBatch();
        // The renderer draws between begin and end on the game's shared batch, and a SpriteBatch
        // throws if begin is called while it is already drawing.
        batch.begin();
        renderer.draw();
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}

/*
 * Holds the menu's camera and views, copied from a MenuScreen by bind, and each draw call renders
 * them in a fixed order onto the batch given to the constructor.
 */
package game.screen2;

import menu.blocky.BlockyMenu;

import com.badlogic.gdx.graphics.Camera;

import app.controls.ControlButtons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.menu2.GridTypeView;

import loading.GameLoadingView;

import app.menu.MenuScreen;

import app.menu4.TopArcStars;

import veil.VeilView;

/**
 * Draws the menu views onto one SpriteBatch. Every field except batch is null until bind runs, so
 * refresh must follow bind.
 */
public class GameScreen {
    public SpriteBatch batch;

    public BlockyMenu bottomBlocky;
    public TopArcStars topArc;

    public VeilView lightVeil;
    public app.game5.ModeTypeView modeTypeView;
    public ControlButtons controlButtons;
    public GameLoadingView loadingView;
    public GridTypeView gridTypeView;
    public Camera camera;

    public GameScreen(SpriteBatch batch) {
        this.batch = batch;
    }

    // draw sequence
    public void draw() {
        // The camera's combined matrix is applied first, so every view below is drawn in the
        // camera's coordinates.
        batch.setProjectionMatrix(camera.combined);
        // Views are drawn back to front. The loading view comes last and covers everything, and
        // the light veil covers all views but the loading view.
        bottomBlocky.render(batch);
        topArc.draw(batch);
        controlButtons.render(batch);
        modeTypeView.draw(batch);
        gridTypeView.draw(batch);
        lightVeil.draw(batch);
        loadingView.draw(batch);
    }

    // assign controllers
    public void bind(MenuScreen menu) {
        this.camera = menu.getMenuCamera();
        controlButtons = menu.getControlButtonView();
        lightVeil = menu.getLightVeil();
        modeTypeView = menu.getModeTypeView();
        gridTypeView = menu.getGridTypeView();
        loadingView = menu.getGameLoadingView();
        bottomBlocky = menu.bottomBlocky;
        topArc = menu.topArc;
    }
}

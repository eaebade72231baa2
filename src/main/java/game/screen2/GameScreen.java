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
 * Draws the menu views onto one DrawBatch. Every field except stage is null until bind runs, so
 * refresh must follow bind.
 */
public class GameScreen {
    public SpriteBatch stage;

    public BlockyMenu obstacles;
    public TopArcStars particles;

    public VeilView playerAnim;
    public app.game5.MenuScreen ballController;
    public ControlButtons scoreboard;
    public GameLoadingView effects;
    public GridTypeView levelManager;
    public Camera state;

    public GameScreen(SpriteBatch stage) {
        this.stage = stage;
    }

    // draw sequence
    public void refresh() {
        // The camera matrix is set before any draw so that every view uses it. The calls below fix
        // the draw order, with effects drawn last.
        stage.setProjectionMatrix(state.combined);
        obstacles.render(stage);
        particles.draw(stage);
        scoreboard.render(stage);
        ballController.draw(stage);
        levelManager.draw(stage);
        playerAnim.draw(stage);
        effects.draw(stage);
    }

    // assign controllers
    public void bind(MenuScreen instance) {
        this.state = instance.getMenuCamera();
        scoreboard = instance.getControlButtonView();
        playerAnim = instance.getLightVeil();
        ballController = instance.getModeTypeView();
        levelManager = instance.getGridTypeView();
        effects = instance.getGameLoadingView();
        obstacles = instance.bottomBlocky;
        particles = instance.topArc;
    }
}

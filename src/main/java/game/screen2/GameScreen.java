package game.screen2;

import menu.blocky.BlockyMenu;

import camera.ViewCamera;

import app.controls.ControlButtons;

import graphics.DrawBatch;

import grid.GridTypeView;

import loading.GameLoadingView;

import menu.MenuScreen;

import mode.ModeTypeView;

import app.menu4.TopArcStars;

import veil.VeilView;

/**
 * Draws the menu views onto one DrawBatch. Every field except stage is null until bind runs, so
 * refresh must follow bind.
 */
public class GameScreen {
    public DrawBatch stage;

    public BlockyMenu obstacles;
    public TopArcStars particles;

    public VeilView playerAnim;
    public ModeTypeView ballController;
    public ControlButtons scoreboard;
    public GameLoadingView effects;
    public GridTypeView levelManager;
    public ViewCamera state;

    public GameScreen(DrawBatch stage) {
        this.stage = stage;
    }

    // draw sequence
    public void refresh() {
        // The camera matrix is set before any draw so that every view uses it. The calls below fix
        // the draw order, with effects drawn last.
        stage.setMatrix(state.matrix);
        obstacles.draw(stage);
        particles.draw(stage);
        scoreboard.draw(stage);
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

/*
 * Passes arrow callbacks on to GameController.moveMode with a fixed direction code for each arrow.
 * attach stores the controller and registers this listener with it; menuView stays null until
 * attach runs.
 */
package mode;

import app.game5.ModeChangeListener;

import game.screen2.GameController;

/**
 * Turns the mode picker's arrows into carousel moves: the left arrow brings the mode on the left
 * to the middle (the items move right, 2), the right arrow the mode on the right (1).
 */
public class ModeScreenListener implements ModeChangeListener {
    private GameController menuView;

    /**
     * Must be called before an arrow is released. It also registers this listener.
     */
    public void attach(GameController menuView) {
        this.menuView = menuView;
        menuView.setModeChangeListener(this);
    }

    @Override
    public void onLeftArrow() {
        menuView.moveMode(2);
    }

    @Override
    public void onRightArrow() {
        menuView.moveMode(1);
    }
}

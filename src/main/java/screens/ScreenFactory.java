/*
 * Builds the game screen for the chosen mode and grid. create picks a builder by gameMode's
 * number; each builder makes an inner screen, initializes it, then wraps it with the level
 * provider in an outer screen.
 */
package screens;

import app.league.LevelProvider;

import classic.ClassicGameScreen;


import com.badlogic.gdx.Screen;

import game.screen.GameScreen;

import app.menu2.GridType;

import level.LevelGameScreen;

import app.level.LevelScreen;

import app.game5.GameMode;

public class ScreenFactory {
    public final app.game4.GameApp game;
    public final GameMode gameMode;
    public final GridType gridType;

    public ScreenFactory(app.game4.GameApp game, GameMode gameMode, GridType gridType) {
        this.game = game;
        this.gameMode = gameMode;
        this.gridType = gridType;
    }

    public Screen create(LevelProvider levelProvider) {
        int mode = gameMode.getMode();
        // Mode 1 gives the time screen, mode 2 the moves screen, and any other number falls back
        // to the time screen.
        switch (mode) {
            case 1: {
                return createTimeScreen(levelProvider);
            }
            case 2: {
                return createMovesScreen(levelProvider);
            }
        }
        return createTimeScreen(levelProvider);
    }

    public final Screen createMovesScreen(LevelProvider levelProvider) {
        LevelScreen screen = new LevelScreen(game, gridType, gameMode);
        // initialize runs before wrapping, so LevelGameScreen receives a prepared screen.
        screen.initialize();
        return new LevelGameScreen(game, levelProvider, screen);
    }

    public final Screen createTimeScreen(LevelProvider levelProvider) {
        GameScreen screen = new GameScreen(game, gridType, gameMode);
        screen.initGame();
        return new ClassicGameScreen(game, levelProvider, screen);
    }
}

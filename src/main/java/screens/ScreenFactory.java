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
    public final GameMode modeProvider;
    public final GridType config;

    public ScreenFactory(app.game4.GameApp game, GameMode modeProvider, GridType config) {
        this.game = game;
        this.modeProvider = modeProvider;
        this.config = config;
    }

    public Screen create(LevelProvider listener) {
        int mode = modeProvider.getMode();
        // Mode 1 builds the classic screen and 2 builds the level screen. Any other mode falls
        // back to classic.
        switch (mode) {
            case 1: {
                return createSecondaryScreen(listener);
            }
            case 2: {
                return createPrimaryScreen(listener);
            }
        }
        return createSecondaryScreen(listener);
    }

    public final Screen createPrimaryScreen(LevelProvider listener) {
        LevelScreen screen = new LevelScreen(game, config, modeProvider);
        // Each inner screen is initialized before it is wrapped. The two kinds use different init
        // calls.
        screen.initialize();
        return new LevelGameScreen(game, listener, screen);
    }

    public final Screen createSecondaryScreen(LevelProvider callback) {
        GameScreen screen = new GameScreen(game, config, modeProvider);
        screen.initGame();
        return new ClassicGameScreen(game, callback, screen);
    }
}

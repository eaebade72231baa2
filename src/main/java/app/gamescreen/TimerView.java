/*
 * Draws and drives the TIME-mode countdown screen. It owns a GameLogic countdown and a TimerBar,
 * and it is the countdown's own listener. Callers pass frame time through update, which runs
 * GameLogic.update. GameLogic then calls back onTick, onTimeUp or onReset here; these refresh both
 * text panels and the bar, or pass the end on to the registered TimeUpListener. draw asks
 * GameLogic.isPlaying which background and panel to show. Without setTimes both times are zero, so
 * the first running update ends the countdown at once.
 */
package app.gamescreen;

import com.badlogic.gdx.math.Rectangle;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import app.logic.GameLogic;
import app.logic.CountdownListener;
import logging.Logger;
import text.TextLine;
import app.constants.GameConstants;
import app.progress.Vec2;
import app.progress.Placement;
import app.moves.MovesLeftViewFont;

/**
 * Screen that draws one of two background layers, the timer border and one of two text panels, and
 * forwards ticks and settings to its GameLogic.
 */
public class TimerView implements CountdownListener {
    public Sprite mainLayer, altLayer;
    public final app.game4.GameApp game;
    public final Placement viewport;
    public final MovesLeftViewFont assets;
    public TimerBar timer;
    public TextLine topPanel, bottomPanel;
    public GameLogic gameLogic;
    public Logger hud;
    public TimeUpListener listener;

    public TimerView(app.game4.GameApp game, Placement viewport, MovesLeftViewFont assets) {
        this.game = game;
        this.viewport = viewport;
        this.assets = assets;
        // Built before init, because init loads the atlas regions into it.
        timer = new TimerBar(viewport);
        init();
    }

    @Override
    public void onTick(final int time) {
        // Both panels always carry the same number, and draw picks which one is visible.
        topPanel.setText(String.valueOf(time));
        bottomPanel.setText(String.valueOf(time));
        timer.updateSegments(time);
    }

    public final void init() {
        final TextureAtlas level = game.resources.getAssets().getAtlas("gamescreen.atlas");
        timer.loadAtlas(level);
        final Rectangle bounds = viewport.getBounds();

        mainLayer = level.createSprite(GameConstants.INSTANCE.getCenterRegionName());
        mainLayer.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        altLayer = level.createSprite(GameConstants.INSTANCE.getLeftRegionName());
        altLayer.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);

        // The panels share text and position but differ in font: plain while playing, attention
        // when little time is left.
        topPanel = new TextLine(assets.getPlainMovesFont());
        bottomPanel = new TextLine(assets.getAttentionMovesFont());

        // Calling init again replaces the countdown with a fresh GameLogic whose times stay zero
        // until setTimes runs.
        gameLogic = new GameLogic(this);
        final Vec2 size = viewport.getPosition();
        topPanel.setPosition(size.x, size.y);
        bottomPanel.setPosition(size.x, size.y);

        hud = new Logger(this);
    }

    public void setTimes(int width, int height) {
        // start() must run before updateSegments(), since it sets the total time and step size
        // the update reads.
        timer.start(width);
        timer.updateSegments(width);
        // width is the start countdown and height the longest one. For example, setTimes(60, 90)
        // shows 60, and solved puzzles can refill the countdown to at most 90.
        gameLogic.setTimes(width, height);
        topPanel.setText(String.valueOf(width));
        bottomPanel.setText(String.valueOf(width));
    }

    /**
     * Drawn in order background, timer, then text, so the text sits on top of the border.
     */
    public void draw(SpriteBatch batch) {
        // With a longest countdown of 90, the main layer and plain panel show while at least 18
        // seconds are left; below 18 the alt layer and attention panel show.
        if (gameLogic.isPlaying()) {
            mainLayer.draw(batch);
        } else {
            altLayer.draw(batch);
        }
        timer.draw(batch);
        if (gameLogic.isPlaying()) {
            topPanel.draw(batch);
        } else {
            bottomPanel.draw(batch);
        }
    }

    @Override
    public void onTimeUp() {
        // setListener must be called before the time is up, or this throws a NullPointerException.
        listener.onTimeUp();
    }

    @Override
    public void onReset(int startCountdown) {
        // Only the bar restarts here; the panels change on the next onTick.
        timer.start(startCountdown);
    }

    public void addTime(float seconds) {
        gameLogic.addTime(seconds);
    }

    public void showTimeLeft() {
        gameLogic.showTimeLeft();
    }

    public void disposeAssets() {
        assets.dispose();
    }

    public void update(float delta) {
        gameLogic.update(delta);
    }

    /**
     * False stops the countdown where it is; true resumes it.
     */
    public void setRunning(boolean running) {
        gameLogic.setRunning(running);
    }

    public Placement getViewport() {
        return viewport;
    }

    public void reset() {
        gameLogic.reset();
    }

    public void setListener(TimeUpListener listener) {
        this.listener = listener;
    }
}

/*
 * play builds the board's next cell grid and one parallel timeline in a single pass over the
 * layout items. The timeline is started on the class's own TweenManager, so it advances only
 * through update. When every tween in it has completed, finish runs, and the listener is told
 * last. reset kills the running tweens and clears the board's extras itself.
 */
package app.render;

import com.badlogic.gdx.graphics.g2d.Sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.cells.BoardCell;
import app.cells.CellPlacement;
import app.league.PuzzleLevel;
import game2.Board;
import game2.Cell;
import logging.Logger;

/**
 * Plays a board transition worked out by BoardLayout: cells that are not needed fall away, the
 * others slide to their new slots, new cells grow in their slots. The board holds the new cells
 * and level from the start; faces are updated and the callback told at the end.
 */
public class BoardTransition {

    public static final float FALL_TIME = 0.3f;
    public static final float MOVE_TIME = 0.3f;
    public static final float GROW_TIME = 0.3f;

    public final TweenManager tweens = new TweenManager();
    public final Logger logger = new Logger(this);
    public BoardTransitionListener callback;
    public Board board;

    public void play(BoardCell[][] grid, final Board board, PuzzleLevel level, float delay) {
        this.board = board;
        // Rows get the same lengths as the layout grid; any slot that no placement fills stays
        // null.
        Cell[][] next = new Cell[grid.length][];
        for (int i = 0; i < grid.length; i++) {
            next[i] = new Cell[grid[i].length];
        }
        Timeline all = Timeline.createParallel();
        for (BoardCell[] row : grid) {
            for (BoardCell item : row) {
                // The loop goes on after a falling item, so any placement that item carries is
                // still applied below.
                if (item.isFalling()) {
                    Cell falling = item.getCell();
                    Sprite sprite = falling.getSprite();
                    // The falling cell never goes into next, so it is queued as an extra; finish
                    // and reset clear the extras.
                    board.queueExtra(falling);
                    // Drops the sprite by twice its height over FALL_TIME, starting after the
                    // given delay.
                    all.push(Tween.to(sprite, 1, FALL_TIME)
                            .target(sprite.getX(), sprite.getY() - sprite.getHeight() * 2f)
                            .delay(delay));
                    all.push(Tween.to(sprite, 5, FALL_TIME).target(0f).delay(delay));
                }
                CellPlacement placement = item.getPlacement();
                if (placement == null) {
                    continue;
                }
                Cell cell = placement.getCell();
                next[placement.getI()][placement.getJ()] = cell;
                Sprite sprite = cell.getSprite();
                if (item.isNew()) {
                    // Scale is zeroed at once, before the delay, so the new cell draws at zero
                    // size until its grow tween starts after the fall.
                    sprite.setScale(0f);
                    all.push(Tween.to(sprite, 3, GROW_TIME).target(1f, 1f)
                            .delay(delay + FALL_TIME));
                } else {
                    // Moves start halfway through the fall. With the defaults they run from delay
                    // + 0.15 to delay + 0.45, while growth runs from delay + 0.3 to delay + 0.6.
                    all.push(Tween.to(sprite, 1, MOVE_TIME)
                            .target(placement.getX(), placement.getY())
                            .delay(delay + FALL_TIME / 2f));
                }
            }
        }
        // Assigned before any tween runs, so the board already holds the new layout and level
        // while the sprites are still moving.
        board.cells = next;
        board.setLevel(level);
        all.setCallbackTriggers(TweenCallback.COMPLETE)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        finish();
                    }
                })
                .start(tweens);
    }

    /**
     * Needs board to have been set by play; the callback is optional.
     */
    public void finish() {
        board.clearExtra();
        board.updateFaces();
        logger.debug("board transition finished");
        if (callback != null) {
            callback.onTransitionFinished();
        }
    }

    public void setCallback(BoardTransitionListener callback) {
        this.callback = callback;
    }

    /**
     * Drops a running transition; cells keep wherever their tweens left them.
     */
    public void reset() {
        tweens.killAll();
        if (board != null) {
            board.clearExtra();
        }
    }

    /**
     * Must be called each frame with the elapsed seconds; nothing else advances the timeline.
     */
    public void update(float delta) {
        tweens.update(delta);
    }
}

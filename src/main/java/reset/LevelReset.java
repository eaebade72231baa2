/*
 * Plays the reset sound and runs a BoardTransition towards the layout that BoardLayout computes
 * for the board's own level. The owner must call update every frame. Without it the transition
 * never moves and the listeners are never told; stop cancels it with no callback.
 */
package reset;

import java.util.ArrayList;

import app.board.BoardLayout;
import app.render.BoardTransition;
import app.render.BoardTransitionListener;
import audio.SoundPlayer;
import game2.Board;
import gamestart.GameStartListener;

/**
 * Puts a board back to the start layout of its puzzle: the cells slide back to where the puzzle
 * had them, then the listeners are told play can start again.
 */
public class LevelReset implements BoardTransitionListener {

    public final BoardTransition transition = new BoardTransition();
    public final ArrayList<GameStartListener> listeners = new ArrayList<>();

    public LevelReset() {
        // Registered at construction, so the end of the transition reaches onTransitionFinished on
        // this object.
        transition.setCallback(this);
    }

    public void start(Board board) {
        SoundPlayer.getInstance().play("levelReset.ogg");
        transition.play(new BoardLayout().computeLayout(board, board.getLevel()), board,
                board.getLevel(), 0f);
    }

    /**
     * Drops a reset that is still running; the listeners are not told.
     */
    public void stop() {
        transition.reset();
    }

    public void update(float delta) {
        transition.update(delta);
    }

    public void addListener(GameStartListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onTransitionFinished() {
        // Loops over a copy, so a listener may add or remove listeners inside onGameStart without
        // a ConcurrentModificationException.
        for (GameStartListener listener : new ArrayList<>(listeners)) {
            listener.onGameStart();
        }
    }
}

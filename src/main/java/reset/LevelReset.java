package reset;

import java.util.ArrayList;

import app.board.BoardLayout;
import app.render.BoardRenderer;
import app.render.RenderCallback;
import audio.SoundPlayer;
import game2.Board;
import gamestart.GameStartListener;

/**
 * Puts a board back to the start layout of its puzzle: the cells slide back to where the puzzle
 * had them, then the listeners are told play can start again.
 */
public class LevelReset implements RenderCallback {

    public final BoardRenderer renderer = new BoardRenderer();
    public final ArrayList<GameStartListener> listeners = new ArrayList<>();

    public LevelReset() {
        renderer.setCallback(this);
    }

    public void start(Board board) {
        SoundPlayer.getInstance().play("levelReset.ogg");
        renderer.render(new BoardLayout().computeLayout(board, board.getLevel()), board,
                board.getLevel(), 0f);
    }

    /**
     * Drops a reset that is still running; the listeners are not told.
     */
    public void stop() {
        renderer.reset();
    }

    public void update(float delta) {
        renderer.update(delta);
    }

    public void addListener(GameStartListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onResume() {
        for (GameStartListener listener : new ArrayList<>(listeners)) {
            listener.onGameStart();
        }
    }
}

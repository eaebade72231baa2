/*
 * Animates two board cells trading places and reports the start and the end to a SwapListener.
 * playSwap plays a sound, tells the listener, then starts a tween timeline on this animator's own
 * manager. Nothing moves until update is called with elapsed time, and clearEffects drops every
 * running timeline. The cells are not exchanged here: only their sprites move, and the listener
 * gets the board coordinates.
 */
package app.board2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import game2.Board;
import game2.Cell;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.utils.Array;
import logging.Logger;
import com.badlogic.gdx.graphics.g2d.Sprite;
import audio.SoundPlayer;

public class SwapAnimator {

    /**
     * Holds every swap timeline, which advances only through update.
     */
    public TweenManager tweens;
    public Logger logger;
    public SwapListener listener;
    public SwapSoundPicker soundPicker;

    public SwapAnimator(SwapListener listener) {
        this.listener = listener;
        logger = new Logger(this);

        tweens = new TweenManager();
        soundPicker = new SwapSoundPicker();
    }

    /**
     * x1,y1 and x2,y2 index board.getCells() as [x][y], and the start callback fires before any
     * sprite is read.
     */
    public void playSwap(final Board board, final int x1, final int y1, final int x2, final int y2) {
        SoundPlayer.getInstance().play(soundPicker.nextSound());

        listener.onSwapStarted(x1, y1, x2, y2);
        Cell cellA = board.getCells()[x1][y1];
        Cell cellB = board.getCells()[x2][y2];

        final Sprite spriteA = cellA.getSprite();
        final Sprite spriteB = cellB.getSprite();
        // Both positions are captured before the timeline starts, so B is sent to where A began,
        // not to where A is when B's turn comes.
        final float spriteAX = spriteA.getX();
        final float spriteAY = spriteA.getY();
        final float spriteBX = spriteB.getX();
        final float spriteBY = spriteB.getY();

        // In a sequence, A moves for 0.25 and only then does B, so the swap takes 0.5 in the units
        // given to update. The callback reports the original coordinates.
        Timeline.createSequence()
                .push(Tween.to(cellA.getSprite(), 1, 0.25f)
                        .target(spriteBX, spriteBY)
                        .ease(Linear.INOUT))
                .push(Tween.to(cellB.getSprite(), 1, 0.25f)
                        .target(spriteAX, spriteAY)
                        .ease(Linear.INOUT))
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int i, BaseTween<?> baseTween) {
                        listener.onSwapFinished(x1, y1, x2, y2);
                    }
                })
                .start(tweens);
    }

    /**
     * Kills every timeline started by playSwap that the manager still holds.
     */
    public void clearEffects() {
        tweens.killAll();
    }

    public void update(float delta) {
        tweens.update(delta);
    }

    public static class SwapSoundPicker {
        public Array<String> sounds;
        public String lastSound;

        public SwapSoundPicker() {
            sounds = new Array<>();
            sounds.add("swap1.ogg");
            sounds.add("swap2.ogg");
            sounds.add("swap3.ogg");
        }

        /**
         * Draws at random until the pick differs from the previous one, so no sound plays twice in
         * a row; on the first call lastSound is null, so any of the three names is accepted.
         */
        public String nextSound() {
            String next;
            do {
                next = sounds.random();
            } while (next.equals(lastSound));
            lastSound = next;
            return lastSound;
        }
    }
}

/*
 * Animates a counter toward its new score one increment at a time. addScore starts a tween when
 * nothing is running and otherwise queues the amount. Each tween's COMPLETE callback notifies the
 * listener, clears the animating flag and feeds the oldest queued amount back into addScore, so
 * increments play in the order they were added. Tweens advance only through update.
 */
package app.score2;

import com.badlogic.gdx.utils.Array;

import logging.Logger;

import app.throttle.AnimatedCounter;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

public class ScoreAnimator {

    public Logger logger = new Logger(this);
    public TweenManager animator;
    public Array<Long> pendingScores;
    public boolean animating;
    public CompletionListener listener;

    public ScoreAnimator() {
        this.animator = new TweenManager();
        this.pendingScores = new Array<>();
    }

    public void reset() {
        this.animator.killAll();
        this.pendingScores.clear();
        this.animating = false;
    }

    public void addScore(final AnimatedCounter counter, final long amount) {

        logger.log("Score to add: " + amount + " gameScoresToAdd: " + pendingScores.size);

        if (animating) {
            pendingScores.add(amount);
            return;
        }

        animating = true;

        // Duration grows with the amount up to a cap: 25 gives 0.2 and anything from 100 up gives
        // 0.8.
        float step = amount >= 100 ?
                0.8f :
                (amount * 0.8f / 100f);

        // The target is read when this increment starts, so a queued amount builds on the value
        // the previous tween reached.
        Tween anim = Tween.to(counter, 1, step).
                target(counter.getCount() + amount);

        anim.setCallbackTriggers(TweenCallback.COMPLETE);
        anim.setCallback(new TweenCallback() {

            @Override
            public void onEvent(int type, BaseTween<?> source) {

                if (listener != null) {
                    listener.onComplete();
                }
                // Cleared before the recursive call so that addScore starts the next tween instead
                // of queueing it again.
                animating = false;

                // Continue with the next pending score, if any
                if (pendingScores.size > 0) {
                    addScore(counter, pendingScores.removeIndex(0));
                }
            }
        });

        anim.start(animator);
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    /**
     * Kills the tweens but leaves the queue and the animating flag as they are; reset clears all
     * three.
     */
    public void stopAnimations() {
        animator.killAll();
    }

    public void clearPending() {
        pendingScores.clear();
    }

    public void update(float delta) {
        animator.update(delta);
    }

    public interface CompletionListener {
        void onComplete();
    }
}

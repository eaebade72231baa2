/*
 * Plays two-stage transitions between a back and a front sprite on a private TweenManager. It
 * calls the listener's onStart when a transition begins and onComplete when that transition's
 * timeline ends. playEnter runs buildShrinkOut on the front sprite, then a tween on the back one.
 * playExit runs a back tween, then buildPopIn on the front. Every transition shares one manager,
 * which advances only through update, so two transitions started close together run side by side.
 */
package app.anim;

import com.badlogic.gdx.graphics.g2d.Sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

/**
 * Runs enter and exit transitions on its own TweenManager. Tweens advance only when update
 * passes a time step to the manager.
 */
public class SpriteAnimator {

    public final TransitionListener listener;
    public TweenManager tweenManager;

    public SpriteAnimator(TransitionListener listener) {
        this.tweenManager = new TweenManager();
        this.listener = listener;
    }

    /**
     * Two tweens of 0.5 each on the actor. fadeOut is pushed before shrink.
     */
    public final Timeline buildShrinkOut(Sprite actor) {

        // Parallel, so both tweens start together and the timeline ends when both have ended,
        // after 0.5. Push order does not change the timing.
        Timeline action = Timeline.createParallel();

        // Tween type 3 takes two target values and type 5 takes one.
        Tween shrink = Tween.to(actor, 3, 0.5f).target(0, 0);
        Tween fadeOut = Tween.to(actor, 5, 0.5f).target(0f);

        action.push(fadeOut);
        action.push(shrink);

        return action;
    }

    public Timeline buildPopIn(Sprite actor) {

        Timeline action = Timeline.createParallel();


            Tween fadeAnim = Tween.to(actor, 5, 0.3f).target(1f);
            // repeatYoyo(2, 0) plays the 0.5 span three times with no gap, alternating direction.
            // This tween therefore lasts 1.5, and so does the whole parallel timeline, even though
            // the 0.3 tween finishes early.
            Tween scalePop = Tween.to(actor, 3, 0.5f).target(2f, 2f).repeatYoyo(2, 0);

            action.push(fadeAnim);
            action.push(scalePop);


        return action;
    }

    /**
     * onStart fires at once. onComplete fires when the whole timeline ends, through the COMPLETE
     * callback trigger.
     */
    public void playEnter(Sprite back, Sprite front) {

        // Sequence: the 0.5 shrink-out timeline runs first and the 1.2 back tween follows, so
        // onComplete fires once updates have added up to 1.7.
        Timeline action = Timeline.createSequence();

        // Called directly, so the listener must be non-null before any transition is played.
        listener.onStart();

        Tween backFade = Tween.to(back, 5, 1.2f).target(0);

        action.push(buildShrinkOut(front));
        action.push(backFade);

        action.setCallback(new TweenCallback() {

            @Override
            public void onEvent(int type, BaseTween<?> source) {
                getListener(SpriteAnimator.this).onComplete();
            }
        });

        // With COMPLETE as the only trigger, the callback runs exactly once per transition.
        action.setCallbackTriggers(TweenCallback.COMPLETE);
        action.start(tweenManager);
    }

    public void playExit(Sprite back, Sprite front) {

        listener.onStart();

        // Sequence of the 0.6 back tween followed by the 1.5 pop-in timeline, so onComplete comes
        // 2.1 after start.
        Timeline action = Timeline.createSequence();

        Tween backFade = Tween.to(back, 5, 0.6f).target(1f);
        Timeline popIn = buildPopIn(front);

        action.push(backFade);
        action.push(popIn);

        // setCallbackTriggers and setCallback both return the timeline, which lets start be
        // chained on the same object.
        action.setCallbackTriggers(TweenCallback.COMPLETE).setCallback(new TweenCallback() {

                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    getListener(SpriteAnimator.this).onComplete();
                }
            }
        ).start(tweenManager);
    }

    /**
     * Static accessor that the anonymous callbacks use to reach the listener of the enclosing
     * animator.
     */
    public static TransitionListener getListener(SpriteAnimator spriteAnimator) {
        return spriteAnimator.listener;
    }

    public void update(float delta) {
        tweenManager.update(delta);
    }
}

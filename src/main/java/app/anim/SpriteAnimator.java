package app.anim;

import com.badlogic.gdx.graphics.g2d.Sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

/**
 * Runs enter and exit transitions on its own TweenManager. Tweens advance only when setSpeed
 * passes a time step to update.
 */
public class SpriteAnimator {

    public final TransitionListener listener;
    public TweenManager animator;

    public SpriteAnimator(TransitionListener listener) {
        this.animator = new TweenManager();
        this.listener = listener;
    }

    /**
     * Two tweens of 0.5 each on the actor. fadeIn is pushed before shape.
     */
    public final Timeline buildIdleAction(Sprite actor) {

        Timeline action = Timeline.createParallel();

        Tween shape = Tween.to(actor, 3, 0.5f).target(0, 0);
        Tween fadeIn = Tween.to(actor, 5, 0.5f).target(0f);

        action.push(fadeIn);
        action.push(shape);

        return action;
    }

    /**
     * A 0.3 tween is pushed before a 0.5 tween on the actor.
     */
    public Timeline buildWinAction(Sprite actor) {

        Timeline action = Timeline.createParallel();


            Tween fadeAnim = Tween.to(actor, 5, 0.3f).target(1f);
            Tween explodingAnim = Tween.to(actor, 3, 0.5f).target(2f, 2f).repeatYoyo(2, 0);

            action.push(fadeAnim);
            action.push(explodingAnim);


        return action;
    }

    /**
     * onStart fires at once. onComplete fires when the whole timeline ends, through callback
     * trigger 8.
     */
    public void playEnter(Sprite back, Sprite front) {

        Timeline action = Timeline.createSequence();

        listener.onStart();

        Tween explodingAnim = Tween.to(back, 5, 1.2f).target(0);

        action.push(buildIdleAction(front));
        action.push(explodingAnim);

        action.setCallback(new TweenCallback() {

            @Override
            public void onEvent(int type, BaseTween<?> source) {
                getListener(SpriteAnimator.this).onComplete();
            }
        });

        // 8: fire the callback on completion
        action.setCallbackTriggers(8);
        action.start(animator);
    }

    /**
     * Same listener contract as playEnter. Here onStart is called before the timeline is built.
     */
    public void playExit(Sprite back, Sprite front) {

        listener.onStart();

        Timeline action = Timeline.createSequence();

        Tween explodingAnim = Tween.to(back, 5, 0.6f).target(1f);
        Timeline winAction = buildWinAction(front);

        action.push(explodingAnim);
        action.push(winAction);

        action.setCallbackTriggers(8).setCallback(new TweenCallback() {

                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    getListener(SpriteAnimator.this).onComplete();
                }
            }
        ).start(animator);
    }

    public static TransitionListener getListener(SpriteAnimator spriteAnimator) {
        return spriteAnimator.listener;
    }

    public void setSpeed(float speed) {
        animator.update(speed);
    }
}

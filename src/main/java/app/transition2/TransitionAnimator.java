/*
 * Plays popup fades on libGDX sprites with the Universal Tween Engine and reports progress to a
 * Presenter. showPopup builds a timeline and starts it on this animator's own TweenManager.
 * Nothing moves until update is called, so it must run each frame. Both presenter callbacks fire
 * from inside update.
 */
package app.transition2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class TransitionAnimator {

    public Presenter listener;

    public TweenManager tweenManager;

    public TransitionAnimator(Presenter listener) {


        this.listener = listener;
        // Only this instance's update advances popups started here.
        tweenManager = new TweenManager();

    }


    /**
     * Runs in parallel: the actor's alpha tweens toward alpha over duration seconds, while
     * onPopupStarted fires 0.1s after start.
     */
    public void showPopup(Sprite actor, float duration, float alpha) {
        Timeline popup = Timeline.createParallel();
        Tween appearTween = Tween.to(actor, 5, duration).target(alpha);
        Tween delayTween = Tween.call(new TweenCallback() {

            @Override
            public void onEvent(int type, final BaseTween<?> source) {

                // listener is called without a null check, so the constructor argument must be
                // non-null.
                listener.onPopupStarted();
            }
        });

        // The pause gives this branch a length of 0.1s. With duration 0.05, the popup still
        // completes only at 0.1s, after onPopupStarted.
        Timeline delaySeq = Timeline.createSequence().pushPause(0.1f).push(delayTween);

        popup.push(appearTween);
        popup.push(delaySeq);
        popup.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                listener.onPopupFinished();
            }
        });
        // COMPLETE fires onPopupFinished once after both branches finish.
        popup.setCallbackTriggers(TweenCallback.COMPLETE);
        popup.start(tweenManager);
    }

    public void update(float delta) {
        tweenManager.update(delta);
    }


}

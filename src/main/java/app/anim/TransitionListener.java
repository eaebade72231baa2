/*
 * Callback pair fired at the two ends of a sprite transition.
 */
package app.anim;

/**
 * Told when a SpriteAnimator transition starts and when it completes.
 */
public interface TransitionListener {
    void onStart();

    void onComplete();
}

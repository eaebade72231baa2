/*
 * Its tweens move only through update, which the owner must call every frame.
 */
package tutorial

import aurelienribon.tweenengine.TweenManager

/**
 * Runs the tutorial's praise animations on their own tween manager. The praise pictures
 * themselves are shown by the header view.
 */
class TutorialManager {
    private val animations = TweenManager()

    fun update(delta: Float) {
        animations.update(delta)
    }
}

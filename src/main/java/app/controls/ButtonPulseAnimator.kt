/*
 * Runs an endless yoyo tween on a sprite through its own TweenManager; the owner must call update
 * every frame to advance it and clear to stop it.
 */
package app.controls

import app.sprite.Sprite
import aurelienribon.tweenengine.Tween
import aurelienribon.tweenengine.TweenManager

class ButtonPulseAnimator  {

    private val tweenManager = TweenManager()

    fun pulse(button: Sprite) {
        Tween.to(button, 2, 0.2f)
            .target(1.015f, 0.985f)
            .repeatYoyo(Tween.INFINITY, 0.5f)
            .start(tweenManager)
    }

    fun update(delta: Float) {
        if (tweenManager.size() > 0) {
            tweenManager.update(delta)
        }
    }

    fun clear() {
        tweenManager.killAll()
    }
}

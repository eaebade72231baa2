/*
 * Animates sprite scale and alpha through one tween manager, which advances only when update is
 * called. Transitions swap an outgoing sprite for an incoming one, and bounces animate a single
 * sprite.
 */
package app.transition

import aurelienribon.tweenengine.Timeline
import aurelienribon.tweenengine.Tween
import aurelienribon.tweenengine.TweenCallback
import aurelienribon.tweenengine.TweenManager

import aurelienribon.tweenengine.equations.Bounce
import aurelienribon.tweenengine.equations.Quart

import com.badlogic.gdx.graphics.g2d.Sprite

// Tween types used below: 3 scales a sprite, 5 changes its alpha.
class SpriteTransitions {

    /**
     * Shared by every method, so animations started by separate calls run side by side.
     */
    private val tweenManager = TweenManager()

    /**
     * The sequence lasts 1.0: out is a 0.2 shrink to 0.7 plus a 0.3 pause, and its callback fires
     * when it ends at 0.5. The incoming sprite then waits another 0.3 at scale 0.7 before growing
     * to 1 over 0.2.
     */
    fun transitionSmall(fromSprite: Sprite, toSprite: Sprite, transitionCallBack: TweenCallback) {
        val startScale = 0.7f
        toSprite.setAlpha(1f)
        toSprite.setScale(startScale, startScale)

        fromSprite.setAlpha(1f)

        val duration = 0.2f
        val overlap = 0.3f

        val scaleOut = Tween.to(fromSprite, 3, duration).target(startScale, startScale)
        val out = Timeline.createSequence().push(scaleOut).pushPause(overlap).setCallback(transitionCallBack)

        val show = Tween.to(toSprite, 3, duration).target(1f, 1f)
        val scaleIn = Timeline.createSequence().pushPause(overlap).push(show)

        Timeline.createSequence().push(out).push(scaleIn).start(tweenManager)
    }

    /**
     * Resets the sprite to full size and opacity, then over 1 shrinks it to 0.3 while fading it to
     * 0.
     */
    fun bounceSmall(nextMultiplier: Sprite) {
        val startScale = 1f
        nextMultiplier.setScale(startScale, startScale)
        nextMultiplier.setAlpha(1f)

        val scaleDownSize = 0.3f
        val scaleDuration = 1f

        val scaleDown = Tween.to(nextMultiplier, 3, scaleDuration).target(scaleDownSize, scaleDownSize).ease(Quart.OUT)
        val alpha = Tween.to(nextMultiplier, 5, scaleDuration).target(0f).ease(Quart.OUT)
        Timeline.createParallel().push(scaleDown).push(alpha).start(tweenManager)
    }

    /**
     * Has the same timing as transitionSmall, but the outgoing sprite grows to 1.3 and the
     * incoming one shrinks from 1.2 to 1.
     */
    fun transitionLarge(fromSprite: Sprite, toSprite: Sprite, transitionCallBack: TweenCallback) {
        val startScale = 1.2f
        toSprite.setAlpha(1f)
        toSprite.setScale(startScale, startScale)

        fromSprite.setAlpha(1f)

        val duration = 0.2f
        val overlap = 0.3f

        val scaleOut = Tween.to(fromSprite, 3, duration).target(1.3f, 1.3f)
        val out = Timeline.createSequence().push(scaleOut).pushPause(overlap).setCallback(transitionCallBack)

        val show = Tween.to(toSprite, 3, duration).target(1f, 1f)
        val scaleIn = Timeline.createSequence().pushPause(overlap).push(show)

        Timeline.createSequence().push(out).push(scaleIn).start(tweenManager)
    }

    /**
     * Starts the sprite at double size and 0.1 alpha, then over 0.6 bounces it to scale 1 and full
     * opacity.
     */
    fun bounceLarge(nextMultiplier: Sprite) {
        val startScale = 2f
        nextMultiplier.setScale(startScale, startScale)
        nextMultiplier.setAlpha(0.1f)

        val scaleDownSize = 1f
        val scaleDuration = 0.6f

        val scaleDown = Tween.to(nextMultiplier, 3, scaleDuration).target(scaleDownSize, scaleDownSize).ease(Bounce.OUT)
        val alpha = Tween.to(nextMultiplier, 5, scaleDuration).target(1f).ease(Bounce.OUT)
        Timeline.createParallel().push(scaleDown).push(alpha).start(tweenManager)
    }

    /**
     * The delta must be in the same time units as the durations above.
     */
    fun update(delta: Float) = tweenManager.update(delta)
}

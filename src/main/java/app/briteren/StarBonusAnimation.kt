/*
 * Runs a squash-and-recover scale tween on star sprites. Every animation is advanced from one
 * TweenManager that the owner must tick each frame.
 */
package app.briteren

import aurelienribon.tweenengine.Timeline
import aurelienribon.tweenengine.Tween
import aurelienribon.tweenengine.TweenManager

import aurelienribon.tweenengine.equations.Back
import aurelienribon.tweenengine.equations.Bounce

import com.badlogic.gdx.graphics.g2d.Sprite

class StarBonusAnimation {

    /**
     * Shared by every call, so animations on several sprites run side by side.
     */
    private val tweenManager = TweenManager()

    private val duration = 0.4f

    // tween type 3 scales the sprite
    fun playStarAnimation(starSprite: Sprite) {
        // Two 0.4 s steps: scale to (1.6, 0.4) with one easing, then back to (1, 1) with another.
        val starSteps = Timeline.createSequence()
        val stepOne = Tween.to(starSprite, 3, duration).target(1.6f,0.4f).ease(Bounce.INOUT)
        val stepTwo = Tween.to(starSprite, 3, duration).target(1f,1f).ease(Back.INOUT)
        starSteps.push(stepOne)
        starSteps.push(stepTwo)

        // The single sequence sits in a parallel timeline, which is wrapped in another sequence.
        // With one child each, the timing is that of the two steps, 0.8 s in total.
        val timeline = Timeline.createParallel()
        timeline.push(starSteps)
        Timeline.createSequence().push(timeline).start(tweenManager)
    }

    /**
     * Nothing moves unless this is called each frame. Delta is in the same unit as the 0.4 s
     * duration.
     */
    fun update(delta: Float) = tweenManager.update(delta)
}

/*
 * Drives the reset tutorial's animations: a hint that shows the reset text, then the arrow and the
 * restart view, and a quick fade-out of the text and arrow. setUp must run first, because it fills
 * the lateinit sprites and sets their starting state. The play methods start timelines on a
 * private TweenManager that only advances through updateAnimations. Timeline events become
 * TutorialCallback calls: the fade-out's end calls onRestartStart, the restart sequence's begin
 * calls onRestartShown, and the hint's end calls onRestartEnd.
 */
package app.tutorial.anim

import app.sprite.Sprite
import app.tutorial.rects.ResetArrowRects
import com.badlogic.gdx.graphics.g2d.Sprite as GdxSprite
import aurelienribon.tweenengine.BaseTween
import aurelienribon.tweenengine.Timeline
import aurelienribon.tweenengine.Tween
import aurelienribon.tweenengine.TweenCallback
import aurelienribon.tweenengine.TweenManager
import aurelienribon.tweenengine.equations.Expo

class TutorialAnimator(
    private val tutorialParams: ResetArrowRects,
    private val listener: TutorialCallback
) {

    /**
     * Every timeline here shares this manager; playFadeOut and stopAnimations empty it, while
     * playHintAnimation only adds to it.
     */
    private val animations = TweenManager()
    private lateinit var resetTextSprite: GdxSprite
    private lateinit var arrowSprite: GdxSprite
    private lateinit var restartView: Sprite

    fun updateAnimations(delta: Float) {
        animations.update(delta)
    }

    fun setUp(resetTextSprite: GdxSprite, arrowSprite: GdxSprite, restartView: Sprite) {
        this.restartView = restartView
        this.resetTextSprite = resetTextSprite
        this.arrowSprite = arrowSprite
        resetAnimationState()
    }

    fun playFadeOut() {
        // Stops any running hint timeline first, so it no longer drives the same sprites during
        // the 0.2 s fade.
        animations.killAll()

        val tl = Timeline.createParallel()
        val arrowFadeOutTween = Tween.to(arrowSprite, 5, 0.2f)
            .target(0f)
            .ease(Expo.OUT)
        val textFadeOutTween = Tween.to(resetTextSprite, 5, 0.2f)
            .target(0f)
            .ease(Expo.OUT)

        tl.push(arrowFadeOutTween)
        tl.push(textFadeOutTween)
        tl.setCallback(::onFadeOutEnd)
        tl.start(animations)
    }

    /**
     * Unlike playFadeOut, this does not call animations.killAll() first.
     */
    fun playHintAnimation() {
        // The reset text group takes 0.7 s, then a 0.5 s pause, then a 1 s parallel group, so the
        // hint completes 2.2 s after it starts.
        val tl = Timeline.createSequence()
        tl.push(buildResetTextSequence(resetTextSprite))

        val seq = Timeline.createParallel()
        seq.push(buildArrowSequence(arrowSprite))

        val restartAppearing = Timeline.createSequence()
            .setCallbackTriggers(TweenCallback.BEGIN)
            .setCallback(::onRestartAppearing)
            .pushPause(0.5f)

        seq.push(restartAppearing.push(buildRestartFade(restartView)))
        tl.pushPause(0.5f)
        tl.push(seq)
        // The hint timeline's end is reported through onHintEnd as listener.onRestartEnd.
        tl.setCallback(::onHintEnd)
        tl.start(animations)
    }

    fun stopAnimations() {
        animations.killAll()
    }

    private fun resetAnimationState() {

        // These are the starting values the hint tweens move from; setUp calls this, so every
        // setUp rewinds the sprites.
        resetTextSprite.setScale(0.95f, 0.95f)
        resetTextSprite.setAlpha(0f)

        arrowSprite.setAlpha(0f)
        // The origin is taken from the bounds before setScale(0.8f), so it uses the sprite's size
        // at whatever scale it has at that moment.
        val spriteBounds = arrowSprite.boundingRectangle
        arrowSprite.setOrigin(spriteBounds.width / 2, spriteBounds.height)
        arrowSprite.setScale(0.8f)
        // The value is taken from both rects, e.g. resetTextRect.y 400 and arrowRect.height 100
        // give 300.
        arrowSprite.setY(tutorialParams.resetTextRect.y - tutorialParams.arrowRect.height)

        restartView.setAlpha(0f)
    }

    /**
     * Both tweens start together and last 0.7 s; the second passes through 1.05 on its way to 1.
     */
    private fun buildResetTextSequence(resetTextSprite: GdxSprite): Timeline {
        val resetTextSequence = Timeline.createParallel()

        val appearanceTween = Tween
            .to(resetTextSprite, 5, 0.7f)
            .target(1f)
            .ease(Expo.OUT)

        val scaleDown = Tween.to(
            resetTextSprite,
            3, 0.7f
        ).waypoint(1.05f, 1.05f)
            .target(1f, 1f)

        resetTextSequence.push(appearanceTween)
        resetTextSequence.push(scaleDown)

        return resetTextSequence
    }

    private fun buildArrowSequence(arrowSprite: GdxSprite): Timeline {
        val arrowRect = tutorialParams.arrowRect
        val arrowSequence = Timeline.createParallel()
        val arrowAppearanceTween = Tween
            .to(arrowSprite, 5, 1f)
            .target(1f)
            .ease(Expo.OUT)
        // This tween's target values are arrowRect.x and arrowRect.y.
        val arrowMoveTween = Tween
            .to(arrowSprite, 1, 1f)
            .target(arrowRect.x, arrowRect.y)
            .ease(Expo.OUT)
        // This tween takes half the time of its siblings (1f / 2 = 0.5 s), so the parallel group
        // still ends at 1 s.
        val arrowScaleTween = Tween
            .to(arrowSprite, 3, 1f / 2)
            .target(1f, 1f)
            .ease(Expo.OUT)
        arrowSequence.push(arrowAppearanceTween)
        arrowSequence.push(arrowMoveTween)
        arrowSequence.push(arrowScaleTween)
        return arrowSequence
    }

    /**
     * Runs as the last step of the restart sequence, after its 0.5 s pause.
     */
    private fun buildRestartFade(restartView: Sprite): Tween {
        return Tween
            .to(restartView, 3, 0.5f)
            .target(1f)
    }

    /**
     * The type and source arguments are unused. The signature only has to fit TweenCallback.
     */
    private fun onFadeOutEnd(type: Int, source: BaseTween<*>) {
        listener.onRestartStart()
    }

    private fun onRestartAppearing(type: Int, source: BaseTween<*>) {
        listener.onRestartShown()
    }

    private fun onHintEnd(type: Int, source: BaseTween<*>) {
        listener.onRestartEnd()
    }
}

package app.tutorial.anim

import app.sprite.Sprite
import app.tutorial.rects.ResetArrowRects
import scene.Actor

class TutorialAnimator(
    private val tutorialParams: ResetArrowRects,
    private val listener: TutorialCallback
) {

    private val animations = b1.h_2()
    /**
     * Set by setUp. Both play methods throw UninitializedPropertyAccessException if called before
     * it.
     */
    private lateinit var resetTextSprite: Actor
    private lateinit var arrowSprite: Actor
    private lateinit var restartView: Sprite

    fun updateAnimations(delta: Float) {
        animations.h(delta)
    }

    fun setUp(resetTextSprite: Actor, arrowSprite: Actor, restartView: Sprite) {
        this.restartView = restartView
        this.resetTextSprite = resetTextSprite
        this.arrowSprite = arrowSprite
        // Must follow the assignments, since it reads all three fields.
        resetAnimationState()
    }

    fun playShowAnimation() {
        // This is the same call stopAnimations makes, done before the show tweens are added.
        animations.f()

        val tl = b1.c_2.F()
        val arrowFadeInTween = b1.d_2.S(arrowSprite, 5, 0.2f)
            .O(0f)
            .F(c1.e_2.b)
        val textFadeInTween = b1.d_2.S(resetTextSprite, 5, 0.2f)
            .O(0f)
            .F(c1.e_2.b)

        tl.K(arrowFadeInTween)
        tl.K(textFadeInTween)
        tl.u(::onShowAnimationEnd)
        tl.x(animations)
    }

    /**
     * Unlike playShowAnimation, this does not call animations.f() first.
     */
    fun playHintAnimation() {
        val tl = b1.c_2.G()
        tl.J(buildResetTextSequence(resetTextSprite))

        val seq = b1.c_2.F()
        seq.J(buildArrowSequence(arrowSprite))

        val restartClicked = b1.c_2.G()
            .v(1)
            .u(::onRestartClicked)
            .L(0.5f)

        seq.J(restartClicked.K(buildRestartFade(restartView)))
        tl.L(0.5f)
        tl.J(seq)
        // The hint timeline's end is reported through listener.onHideAnimationEnd.
        tl.u(::onHideAnimationEnd)
        tl.x(animations)
    }

    fun stopAnimations() {
        animations.f()
    }

    private fun resetAnimationState() {

        resetTextSprite.I(0.95f, 0.95f)
        resetTextSprite.A(0f)

        arrowSprite.A(0f)
        val spriteBounds = arrowSprite.l()
        arrowSprite.E(spriteBounds.h / 2, spriteBounds.i)
        arrowSprite.H(0.8f)
        // The value is taken from both rects, e.g. resetTextRect.g 400 and arrowRect.i 100 give
        // 300.
        arrowSprite.L(tutorialParams.resetTextRect.g - tutorialParams.arrowRect.i)

        // Starts at alpha 0 each time setUp runs.
        restartView.setAlpha(0f)
    }

    private fun buildResetTextSequence(resetTextSprite: Actor): b1.c_2 {
        val resetTextSequence = b1.c_2.F()

        val appearanceTween = b1.d_2
            .S(resetTextSprite, 5, 0.7f)
            .O(1f)
            .F(c1.e_2.b)

        val scaleDown = b1.d_2.S(
            resetTextSprite,
            3, 0.7f
        ).U(1.05f, 1.05f)
            .P(1f, 1f)

        resetTextSequence.K(appearanceTween)
        resetTextSequence.K(scaleDown)

        return resetTextSequence
    }

    private fun buildArrowSequence(arrowSprite: Actor): b1.c_2 {
        val arrowRect = tutorialParams.arrowRect
        val arrowSequence = b1.c_2.F()
        val arrowAppearanceTween = b1.d_2
            .S(arrowSprite, 5, 1f)
            .O(1f)
            .F(c1.e_2.b)
        // This tween's target values are arrowRect.f and arrowRect.g.
        val arrowMoveTween = b1.d_2
            .S(arrowSprite, 1, 1f)
            .P(arrowRect.f, arrowRect.g)
            .F(c1.e_2.b)
        val arrowScaleTween = b1.d_2
            .S(arrowSprite, 3, 1f / 2)
            .P(1f, 1f)
            .F(c1.e_2.b)
        arrowSequence.K(arrowAppearanceTween)
        arrowSequence.K(arrowMoveTween)
        arrowSequence.K(arrowScaleTween)
        return arrowSequence
    }

    private fun buildRestartFade(restartView: Sprite): b1.d_2 {
        return b1.d_2
            .S(restartView, 3, 0.5f)
            .O(1f)
    }

    /**
     * The type and source arguments are unused. The signature only has to fit the u callback.
     */
    private fun onShowAnimationEnd(type: Int, source: b1.a_2<*>) {
        listener.onShowAnimationEnd()
    }

    private fun onRestartClicked(type: Int, source: b1.a_2<*>) {
        listener.onRestartClicked()
    }

    private fun onHideAnimationEnd(type: Int, source: b1.a_2<*>) {
        listener.onHideAnimationEnd()
    }
}

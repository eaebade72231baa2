package app.transition

import b1.Timeline
import b1.Tween
import b1.TweenCallback
import b1.TweenManager

import c1.b_2
import c1.h_2

import n1.Sprite

// Tween types used below: 3 scales a sprite, 5 changes its alpha.
class SpriteTransitions {

    private val tweenManager = TweenManager()

    /**
     * Outgoing sprite scales down to 0.7 while the incoming one starts at 0.7 and grows to 1, so
     * both meet at the same size. The callback is attached to the outgoing timeline only.
     */
    fun transitionSmall(fromSprite: Sprite, toSprite: Sprite, transitionCallBack: TweenCallback) {
        val startScale = 0.7f
        toSprite.A(1f)
        toSprite.I(startScale, startScale)

        fromSprite.A(1f)

        val duration = 0.2f
        val overlap = 0.3f

        // Ends at startScale, the same size the incoming sprite is set to above.
        val scaleOut = Tween.S(fromSprite, 3, duration).P(startScale, startScale)
        val out = Timeline.G().K(scaleOut).L(overlap).u(transitionCallBack)

        val show = Tween.S(toSprite, 3, duration).P(1f, 1f)
        val scaleIn = Timeline.G().L(overlap).K(show)

        Timeline.G().J(out).J(scaleIn).x(tweenManager)
    }

    /**
     * Shrinks from 1 to 0.3 and fades alpha to 0, both over 1 s with the same easing.
     */
    fun bounceSmall(nextMultiplier: Sprite) {
        val startScale = 1f
        nextMultiplier.I(startScale, startScale)
        nextMultiplier.A(1f)

        val scaleDownSize = 0.3f
        val scaleDuration = 1f

        val scaleDown = Tween.S(nextMultiplier, 3, scaleDuration).P(scaleDownSize, scaleDownSize).F(h_2.b)
        val alpha = Tween.S(nextMultiplier, 5, scaleDuration).O(0f).F(h_2.b)
        Timeline.F().K(scaleDown).K(alpha).x(tweenManager)
    }

    /**
     * Outgoing sprite grows to 1.3 while the incoming one shrinks from 1.2 to 1; the two sizes
     * differ, unlike transitionSmall.
     */
    fun transitionLarge(fromSprite: Sprite, toSprite: Sprite, transitionCallBack: TweenCallback) {
        val startScale = 1.2f
        toSprite.A(1f)
        toSprite.I(startScale, startScale)

        fromSprite.A(1f)

        val duration = 0.2f
        val overlap = 0.3f

        val scaleOut = Tween.S(fromSprite, 3, duration).P(1.3f, 1.3f)
        val out = Timeline.G().K(scaleOut).L(overlap).u(transitionCallBack)

        val show = Tween.S(toSprite, 3, duration).P(1f, 1f)
        val scaleIn = Timeline.G().L(overlap).K(show)

        Timeline.G().J(out).J(scaleIn).x(tweenManager)
    }

    /**
     * Reverse of bounceSmall: shrinks from 2 to 1 and brings alpha to 1 over 0.6 s.
     */
    fun bounceLarge(nextMultiplier: Sprite) {
        val startScale = 2f
        nextMultiplier.I(startScale, startScale)
        nextMultiplier.A(0.1f)

        val scaleDownSize = 1f
        val scaleDuration = 0.6f

        val scaleDown = Tween.S(nextMultiplier, 3, scaleDuration).P(scaleDownSize, scaleDownSize).F(b_2.b)
        val alpha = Tween.S(nextMultiplier, 5, scaleDuration).O(1f).F(b_2.b)
        Timeline.F().K(scaleDown).K(alpha).x(tweenManager)
    }

    /**
     * The one manager behind every animation in this class; its tweens only advance through this
     * call.
     */
    fun update(delta: Float) = tweenManager.h(delta)
}

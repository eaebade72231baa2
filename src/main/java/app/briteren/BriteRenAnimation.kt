package app.briteren

import b1.Timeline
import b1.Tween
import b1.TweenManager

import c1.a_2
import c1.b_2

import n1.Sprite

class BriteRenAnimation {

    private val tweenManager = TweenManager()

    private val duration = 0.4f

    // tween type 3 scales the sprite
    fun playStarAnimation(starSprite: Sprite) {
        // Two 0.4 s steps: scale to (1.6, 0.4) with one easing, then back to (1, 1) with another.
        val timeline0 = Timeline.G()
        val stepOne = Tween.S(starSprite, 3, duration).P(1.6f,0.4f).F(b_2.c)
        val stepTwo = Tween.S(starSprite, 3, duration).P(1f,1f).F(a_2.c)
        timeline0.K(stepOne)
        timeline0.K(stepTwo)

        val timeline = Timeline.F()
        timeline.J(timeline0)
        Timeline.G().J(timeline).x(tweenManager)
    }

    fun update(delta: Float) = tweenManager.h(delta)
}

/*
 * Plays one pulse over every cell sprite of a Board after a delay and reports its end through
 * callback. The tweens run on a private TweenManager, so they advance only while updateAnimations
 * is called.
 */
package app.grid2

import aurelienribon.tweenengine.BaseTween
import aurelienribon.tweenengine.Timeline
import aurelienribon.tweenengine.Tween
import aurelienribon.tweenengine.TweenManager
import game2.Board

class GridAnimationController {

    var callback: GridAnimationCallback? = null
    private var animations = TweenManager()

    fun updateAnimations(delta: Float) {
        animations.update(delta)
    }

    fun animateGrid(delay: Float, grid: Board) {
        val timeline = Timeline.createSequence()
        timeline
            .pushPause(delay)

        val cellsAnimation = Timeline.createParallel()

        grid.cells.forEach { row ->
            row.forEach { cell ->
                cellsAnimation.push(
                    Tween.to(cell.sprite, 3, 0.3f)
                        .target(1.03f, 1.03f)
                        .repeatYoyo(1, 0f)
                )
            }
        }

        timeline
            .push(cellsAnimation)
            .setCallback(::onGridAnimationEnd)
            .start(animations)
    }

    private fun onGridAnimationEnd(type: Int, source: BaseTween<*>) {
        this.callback!!.onAnimationEnd()
    }
}

/*
 * Keeps a private TweenManager, so start, update and stop touch only this arrow's tweens. start
 * kills any earlier run and puts the arrow back first, so calling it twice does not stack moves.
 */
package tween

import aurelienribon.tweenengine.Tween
import aurelienribon.tweenengine.TweenManager
import com.badlogic.gdx.graphics.g2d.Sprite

/**
 * Moves one hint arrow from where it stands to (endX, endY) over and over, showing the swipe to
 * make. The arrow starts again from its first position on every round.
 */
class ArrowTween(private val arrow: Sprite, private val endX: Float, private val endY: Float) {
    private val manager = TweenManager()
    /**
     * Taken once at construction, so the arrow must already stand at its start when ArrowTween is
     * made.
     */
    private val startX = arrow.x
    private val startY = arrow.y

    /** Starts the endless move after the given delay in seconds. */
    fun start(delay: Float) {
        manager.killAll()
        arrow.setPosition(startX, startY)
        // Type 1 is the x/y pair of the sprite accessor.
        Tween.to(arrow, 1, DURATION)
            .target(endX, endY)
            .delay(delay)
            .repeat(Tween.INFINITY, PAUSE)
            .start(manager)
    }

    fun update(delta: Float) {
        manager.update(delta)
    }

    /** Stops the move and puts the arrow back where it started. */
    fun stop() {
        manager.killAll()
        arrow.setPosition(startX, startY)
    }

    companion object {
        /**
         * Because repeat waits PAUSE between rounds, rounds after the first start every 0.8 + 0.2
         * = 1 second.
         */
        const val DURATION = 0.8f
        const val PAUSE = 0.2f
    }
}

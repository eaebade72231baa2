/*
 * Animates a swap that does not go through. animateSwap plays a sound, tells the listener, works
 * out per-direction targets and starts a parallel timeline in which each sprite moves out a short
 * way and yoyos back to where it started; the listener hears again once that timeline completes.
 * The timeline lives in the private TweenManager, so nothing moves until update is fed frame time.
 * The nested sound picker remembers the last name, so two swaps in a row never play the same
 * sound.
 */
package app.swap

import audio.SoundPlayer
import game2.Board
import game2.Cell
import logging.Logger
import aurelienribon.tweenengine.Timeline
import aurelienribon.tweenengine.Tween
import aurelienribon.tweenengine.TweenCallback
import aurelienribon.tweenengine.TweenManager
import com.badlogic.gdx.utils.Array
import kotlin.math.abs

/**
 * Plays a swap sound and moves two cell sprites part way toward each other. The tweens advance
 * only through update.
 */
class InvalidSwapAnimator(private val halfTweenListener: InvalidSwapListener) {

    private val logger: Logger = Logger(this)

    private val tweenManager: TweenManager = TweenManager()

    fun animateSwap(dir: SwapDirection, grid: Board,
                    col1: Int, row1: Int, col2: Int, row2: Int) {

        // The picker never returns the same sound twice in a row.
        SoundPlayer.getInstance().play(soundPicker.nextSoundName())

        // The listener hears of the swap before any sprite has moved.
        halfTweenListener.onCellsSwapping(col1, row1, col2, row2)

        val cellSize = grid .config.cellParams.cellSize

        // Cells are indexed column first, then row.
        val clickedCell = grid .getCells()[col1][row1]
        val cellToSwap = grid .getCells()[col2][row2]

        val swapPath = computeSwapPath(dir, cellSize, clickedCell, cellToSwap)

        val easing = aurelienribon.tweenengine.equations.Linear.INOUT

        // 1st tween
        val clickedCellTween = Tween.to(clickedCell.sprite, 1,
                0.16f ).target(swapPath.targetX1,
                swapPath.targetY1).repeatYoyo(1, 0f)
        // 2nd tween
        val cellToSwapTween = Tween.to(cellToSwap.sprite,1,
                0.16f).target(swapPath.targetX2,
                swapPath.targetY2).repeatYoyo(1, 0f)

        // The listener is notified once the whole timeline has completed
        Timeline.createParallel().push(clickedCellTween.ease(easing)).push(cellToSwapTween.ease(easing)).
                setCallbackTriggers(TweenCallback.COMPLETE).setCallback { _, _ -> halfTweenListener.onHalfTweenComplete() }.start(tweenManager)

    }

    /**
     * Targets come from the sprites' current positions, so a call made while an earlier swap tween
     * is still running starts from mid-flight positions.
     */
    private fun computeSwapPath(direction: SwapDirection, cellSize: Float, clickedCell: Cell,
                                cellToSwap: Cell) : SwapPath {

        val selectedSpriteX = clickedCell.sprite.x
        val selectedSpriteY = clickedCell.sprite.y

        val otherSpriteX = cellToSwap.sprite.x
        val otherSpriteY = cellToSwap.sprite.y

        // Each sprite shifts by 1/2.1 of the gap, a little under half. Sprites 100 px apart give
        // about 47.6 px, and a zero gap gives no shift.
        val movePixelsX = abs(selectedSpriteX - otherSpriteX) / 2.1f
        val movePixelsY = abs(selectedSpriteY - otherSpriteY) / 2.1f

        return when (direction) {
            // For vertical directions each sprite takes the other's x, which leaves x unchanged
            // when both share a column, and shifts y toward the other. With the clicked sprite at
            // y 0, the other at y 100 and DIR_UP, the targets are 47.6 and 52.4.
            SwapDirection.DIR_UP    -> SwapPath(otherSpriteX, selectedSpriteY + movePixelsY, selectedSpriteX, otherSpriteY - movePixelsY)
            SwapDirection.DIR_DOWN  -> SwapPath(otherSpriteX, selectedSpriteY - movePixelsY, selectedSpriteX, otherSpriteY + movePixelsY)
            // Horizontal directions mirror this on x, each sprite taking the other's y.
            SwapDirection.DIR_LEFT  -> SwapPath(selectedSpriteX - movePixelsX, otherSpriteY, otherSpriteX + movePixelsX, selectedSpriteY)
            SwapDirection.DIR_RIGHT -> SwapPath(selectedSpriteX + movePixelsX, otherSpriteY, otherSpriteX - movePixelsX, selectedSpriteY)
        }
    }

    /**
     * animateSwap passes its timeline to tweenManager, and only this method drives that manager
     * with deltaTime.
     */
    fun update(deltaTime: Float)  {
        tweenManager.update(deltaTime)
    }

    private data class SwapPath(val targetX1: Float,
                                 val targetY1: Float,
                                 val targetX2: Float,
                                 val targetY2: Float)

    /**
     * Property initializers run at construction, so the picker exists before the first swap even
     * though it is declared after animateSwap.
     */
    private val soundPicker: SwapSoundPicker = SwapSoundPicker()

    private class SwapSoundPicker {

        /**
         * A libGDX Array, whose random returns any one of the three names.
         */
        private val swapSoundNames: Array<String> = Array<String>()

        init {
            swapSoundNames.add("swap1.ogg")
            swapSoundNames.add("swap2.ogg")
            swapSoundNames.add("swap3.ogg")
        }

        /**
         * Kept for the lifetime of the animator, across all of its swaps.
         */
        private var lastSoundName: String? = null

        /**
         * Draws again until the name differs from the last one. lastSoundName starts null, so the
         * first draw is always kept. The list needs at least two distinct names, or the loop never
         * ends.
         */
        fun nextSoundName() : String {
            var swapSound: String
            do {
                swapSound  = swapSoundNames.random()
            } while (swapSound == lastSoundName)
            lastSoundName = swapSound
            return swapSound
        }

    }

    /**
     * The direction decides along which axis computeSwapPath shifts the sprites.
     */
    enum class SwapDirection { DIR_UP, DIR_DOWN, DIR_RIGHT, DIR_LEFT }
}

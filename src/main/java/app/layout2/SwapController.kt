/*
 * Turns swipes on board cells into animated swaps between neighbouring cells. A swipe handler
 * calls the onSwipe methods, which ask the SwapAnimator to play a swap only when the target stays
 * inside the board. The animator calls back through SwapListener: onSwapStarted locks input, and
 * onSwapFinished exchanges the cells in the Board and tells cellSwappedListener. canSwap combines
 * three flags, so a swap needs swipes switched on, input enabled and no swap running.
 * cellSwappedListener is lateinit and must be assigned before the first swap starts.
 */
package app.layout2

import app.board2.SwapAnimator
import app.board2.SwapListener
import game2.Board
import logging.Logger
import swipe.SwipeListener

/**
 * Passes itself to the SwapAnimator, so the animator reports back to this object.
 */
class SwapController(val grid: Board) : SwipeListener, SwapListener {
    val logger: Logger = Logger(this)
    val swapAnimator: SwapAnimator = SwapAnimator(this)
    lateinit var cellSwappedListener: CellSwapListener
    @JvmField var inputEnabled: Boolean = true
    var swapping: Boolean = false
    @set:JvmName("assignSwipeEnabled") var swipeEnabled: Boolean = false

    /**
     * Turns swiping off again, so setSwipeEnabled(true) is needed before the next swap.
     */
    fun reset() {
        swapAnimator.clearEffects()
        inputEnabled = true
        swapping = false
        swipeEnabled = false
    }

    /**
     * Down goes to x + 1, with the bound checked against grid.cols; from x = 2 on a 3-column board
     * nothing plays.
     */
    override fun onSwipeDown(x: Int, y: Int) {
        val newX = x + 1
        if (newX < grid.cols) {
            swapAnimator.playSwap(grid, x, y, newX, y)
        }
    }

    override fun onSwipeRight(x: Int, y: Int) {
        val newY = y + 1
        if (newY < grid.rows) {
            swapAnimator.playSwap(grid, x, y, x, newY)
        }
    }

    override fun onSwapStarted(fromX: Int, fromY: Int, toX: Int, toY: Int) {
        // Input stays off after the swap finishes, until enableInput is called.
        grid.cells[fromX][fromY].setActive(true)
        swapping = true
        inputEnabled = false
        cellSwappedListener.onSwapStarted()
    }

    override fun onSwapFinished(fromX: Int, fromY: Int, toX: Int, toY: Int) {
        swapping = false
        grid.cells[fromX][fromY].setActive(false)
        // The Board changes only once the animation ends, so listeners see the cells already
        // swapped.
        grid.swapCells(fromX, fromY, toX, toY)
        cellSwappedListener.onCellsSwapped(fromX, fromY, toX, toY)
    }

    /**
     * For example, with swipes on and input enabled, a second swipe during an animation fails this
     * check because swapping is true.
     */
    override fun canSwap(): Boolean = !swapping && inputEnabled && swipeEnabled

    override fun onSwipeUp(x: Int, y: Int) {
        val newX = x - 1
        if (newX >= 0) {
            swapAnimator.playSwap(grid, x, y, newX, y)
        }
    }

    override fun onSwipeLeft(x: Int, y: Int) {
        val newY = y - 1
        if (newY >= 0) {
            swapAnimator.playSwap(grid, x, y, x, newY)
        }
    }

    override fun enableInput() {
        inputEnabled = true
    }

    fun cancelSwap() {
        swapAnimator.clearEffects()
    }

    /**
     * The controllers switch swiping with this call; the property setter is renamed for the JVM so
     * the two do not clash.
     */
    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    fun update(delta: Float) {
        swapAnimator.update(delta)
    }

}

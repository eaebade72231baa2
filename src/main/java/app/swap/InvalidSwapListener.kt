/*
 * Declares the two hooks that bracket one InvalidSwapAnimator run.
 */
package app.swap

/**
 * Callbacks from InvalidSwapAnimator: the first comes before the swap tween starts, the second once it
 * completes.
 */
interface InvalidSwapListener {
    fun onCellsSwapping(col1: Int, row1: Int, col2: Int, row2: Int)
    fun onHalfTweenComplete()
}

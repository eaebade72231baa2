/*
 * No-argument callback for the end of the board's pulse animation.
 */
package app.grid2

/**
 * Told by GridAnimationController when the level-completed pulse of the board has ended.
 */
interface GridAnimationCallback {
    fun onAnimationEnd()
}

package app.tutorial.anim

/**
 * Told by TutorialAnimator how the restart tutorial's animations go.
 */
interface TutorialCallback {
    /** A hint round has ended; it may be played again. */
    fun onStart()

    /** The hint has reached the restart button, which is shown now. */
    fun onRestartShown()

    /** The stuck text and the arrow have faded out after the restart was pressed. */
    fun onEnd()
}

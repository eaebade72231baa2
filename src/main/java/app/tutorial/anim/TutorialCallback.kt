package app.tutorial.anim

/**
 * Told by TutorialAnimator how the restart tutorial's animations go.
 */
interface TutorialCallback {
    /** The hint has reached the restart button, which is shown now. */
    fun onRestartShown()

    /** A hint round has ended: the restart button can be pressed from now on. */
    fun onRestartEnd()

    /** The stuck text and the arrow have faded out after the restart was pressed. */
    fun onRestartStart()
}

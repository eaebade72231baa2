/*
 * One no-argument callback, so implementers learn only that a board is ready, not which sample.
 */
package controls

/**
 * Told when a tutorial sample's board is in place, so its swipe hints can start.
 */
interface ControlsListener {
    fun onTutorialStarted()
}

/*
 * Callbacks the tutorial grid controller fires as swipes are tried, animated and completed.
 */
package app.tutorial2

interface TutorialCellSwappedListener {
    fun onSwapCompleted()
    fun onMoveAttempted()
    fun onDragStarted()
    fun onPossibleSwipeMade(possibleSwipe: PossibleSwipe)
}

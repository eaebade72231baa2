/*
 * Routes tutorial swipes on a Board. A swipe to a neighbouring cell plays a real swap animation
 * when it matches a registered PossibleSwipe in either direction, and an invalid-swap animation
 * otherwise. The animators call back into this class, which locks input while a swap runs, swaps
 * the board cells when the animation finishes and forwards progress to the listener. update must
 * run every frame to drive both animators, and the listener must be set before any swipe arrives.
 */
package app.tutorial2

import app.board2.SwapAnimator
import app.board2.SwapListener
import app.swap.InvalidSwapAnimator
import app.swap.InvalidSwapAnimator.SwapDirection
import app.swap.InvalidSwapListener
import game2.Board
import swipe.SwipeListener
import logging.Logger

class TutorialGridController(
    private val grid: Board
) :
    SwipeListener, SwapListener, InvalidSwapListener {

    private val logger = Logger(this)
    private val swapAnimator = SwapAnimator(this)
    private val invalidMoveAnimator = InvalidSwapAnimator(this)
    /**
     * The animator callbacks set these flags; canSwap needs input enabled, no swap in progress and
     * tutorialEnabled, which starts false.
     */
    private var inputEnabled = true
    private var swapInProgress = false
    var tutorialEnabled = false
    private lateinit var tutorialCellSwappedListener: TutorialCellSwappedListener
    /**
     * Swipes the tutorial accepts right now. remove drops the first equal entry, since
     * PossibleSwipe compares by value.
     */
    private val possibleSwipes = java.util.ArrayList<PossibleSwipe>()

    fun addPossibleSwipe(possibleSwipe: PossibleSwipe){
        possibleSwipes.add(possibleSwipe)
    }

    fun removePossibleSwipe(possibleSwipe: PossibleSwipe){
        possibleSwipes.remove(possibleSwipe)
    }

    fun setTutorialCellSwappedListener(tutorialCellSwappedListener: TutorialCellSwappedListener) {
        this.tutorialCellSwappedListener = tutorialCellSwappedListener
    }

    // A swipe matches in either direction between its two cells
    private fun findMatchingSwipe(
        possibleSwipes: List<PossibleSwipe>,
        clickedRow: Int,
        clickedCol: Int,
        toRow: Int,
        toCol: Int
    ): PossibleSwipe? {
        for (possibleSwipe in possibleSwipes) {
            if(
                clickedRow == possibleSwipe.row1 &&
                clickedCol == possibleSwipe.col1 &&
                toRow == possibleSwipe.row2 &&
                toCol == possibleSwipe.col2
            ) {
                return possibleSwipe
            } else if (
                clickedRow == possibleSwipe.row2 &&
                clickedCol == possibleSwipe.col2 &&
                toRow == possibleSwipe.row1 &&
                toCol == possibleSwipe.col1
            ){
                return possibleSwipe
            }
        }
        return null
    }

    fun handleMove(
        dir: SwapDirection,
        allowed: List<PossibleSwipe>,
        clickedRow: Int,
        clickedCol: Int,
        otherRow: Int,
        otherCol: Int
    ) {
        // The listener hears every attempt, valid or not, before any animation starts.
        tutorialCellSwappedListener.onMoveAttempted()
        val possibleSwipe = findMatchingSwipe(allowed,
            clickedRow,
            clickedCol,
            otherRow,
            otherCol
        )
        val isValidSwipe = possibleSwipe != null

        if (isValidSwipe) {
            swapAnimator.playSwap(grid, clickedRow, clickedCol, otherRow, otherCol)
        } else {
            invalidMoveAnimator.animateSwap(dir, grid, clickedRow, clickedCol, otherRow, otherCol)
        }
    }

    fun update(delta: Float) {
        swapAnimator.update(delta)
        invalidMoveAnimator.update(delta)
    }

    override fun onSwipeDown(clickedRow: Int, clickedCol: Int) {
        // A downward swipe goes ahead only while clickedRow + 1 is below grid.cols; otherwise it
        // is ignored without any callback.
        if (clickedRow + 1 < grid.cols) {
            handleMove(SwapDirection.DIR_DOWN, possibleSwipes, clickedRow, clickedCol, clickedRow + 1, clickedCol)
        }
    }

    override fun onSwipeRight(clickedRow: Int, clickedCol: Int) {
        if (clickedCol + 1 < grid.rows) {
            handleMove(SwapDirection.DIR_RIGHT, possibleSwipes, clickedRow, clickedCol, clickedRow, clickedCol + 1)
        }
    }

    override fun onSwipeUp(clickedRow: Int, clickedCol: Int) {
        // Up and left swipes from index 0 are dropped without notifying the listener.
        if (clickedRow - 1 >= 0) {
            handleMove(SwapDirection.DIR_UP,possibleSwipes, clickedRow, clickedCol, clickedRow - 1, clickedCol)
        }
    }

    override fun onSwipeLeft(clickedRow: Int, clickedCol: Int) {
        if (clickedCol - 1 >= 0) {
            handleMove(SwapDirection.DIR_LEFT,possibleSwipes, clickedRow, clickedCol, clickedRow, clickedCol - 1)
        }
    }

    override fun canSwap() :Boolean {
        return !swapInProgress && inputEnabled && tutorialEnabled
    }


    /**
     * Only lifts the input lock; swapInProgress is left unchanged.
     */
    override fun enableInput() {
        inputEnabled = true
    }


    override fun onSwapStarted(
        clickedRow: Int,
        clickedCol: Int,
        otherRow: Int,
        otherCol: Int
    ) {
        grid.cells[clickedRow][clickedCol].setActive(true)
        swapInProgress = true
        inputEnabled = false
    }

    override fun onSwapFinished(
        clickedRow: Int,
        clickedCol: Int,
        otherRow: Int,
        otherCol: Int
    ) {
        // The board cells are swapped only once the animation ends, so until then the grid data
        // still holds the old layout.
        swapInProgress = false
        grid.cells[clickedRow][clickedCol].setActive(false)
        grid.swapCells(clickedRow, clickedCol, otherRow, otherCol)

        // The finished swap is reported only if it still matches a registered swipe.
        val possibleSwipe = findMatchingSwipe(possibleSwipes,
            clickedRow,
            clickedCol,
            otherRow,
            otherCol
        )
        if(possibleSwipe != null) {
            tutorialCellSwappedListener.onPossibleSwipeMade(possibleSwipe)
        }
    }

    override fun onCellsSwapping(
        clickedRow: Int,
        clickedCol: Int,
        otherRow: Int,
        otherCol: Int
    ) {
        // Applies the same lock as onSwapStarted, but first tells the listener that a drag began.
        tutorialCellSwappedListener.onDragStarted()
        grid.cells[clickedRow][clickedCol].setActive(true)
        swapInProgress = true
        inputEnabled = false
    }

    override fun onHalfTweenComplete() {
        // Clears the swap flag but leaves input locked, so canSwap stays false until enableInput
        // is called.
        swapInProgress = false
        tutorialCellSwappedListener.onSwapCompleted()
    }
}

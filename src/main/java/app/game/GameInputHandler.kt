/*
 * Reacts to each swap made by a swipe: it records the move, updates the HUD, and then either loads
 * the next puzzle or ends the level. At construction it registers itself with the swipe handler
 * and the level switcher. After a board transition it resumes the HUD timer and unlocks swiping.
 * The multiplexer is touched only to remove the swipe adapter when the level ends.
 */
package app.game

import app.layout2.CellSwapListener
import app.league.LevelProvider
import app.level.LevelScreen
import app.game2.GameController
import app.game2.HudController
import com.badlogic.gdx.InputMultiplexer
import app.render.BoardTransitionListener
import logging.Logger

class GameInputHandler(
    private val inputMultiplexer: InputMultiplexer,
    private val levelProvider: LevelProvider,
    private val gameUpdater: GameController,
    private val hudUpdater: HudController,
    private val movesObjects: LevelScreen
) : CellSwapListener, BoardTransitionListener {
    private val log = Logger(this)

    /**
     * Each call counts as one move. The four values go to onMoveMade, and the HUD then shows the
     * updated move count.
     */
    override fun onCellsSwapped(fromX: Int, fromY: Int, toX: Int, toY: Int) {
        gameUpdater.onMoveMade(fromX, fromY, toX, toY)
        // moveCount is read after onMoveMade, so the HUD gets the count that includes this swap.
        hudUpdater.onMoveMade(gameUpdater.moveCount)
        if (gameUpdater.isSolved()) {
            // Swipes are locked before the result is handled, so no further move lands on the
            // finished grid.
            gameUpdater.lockSwipe()
            // Scored against the current puzzle's minimum before nextPuzzle moves the provider on.
            hudUpdater.handleCombination(gameUpdater.moveCount, levelProvider.currentPuzzle.minNumOfMoves)
            if (hudUpdater.hasMovesLeft()) {
                val nextPuzzle = levelProvider.nextPuzzle()
                // If nextPuzzle returns null, no puzzle is left and the game ends as when the
                // moves run out.
                nextPuzzle?.let { puzzle ->
                    gameUpdater.loadNextPuzzle(puzzle, 0.1f)
                    // Sets the timer and minimum for the new puzzle. Swiping stays locked until
                    // onTransitionFinished unlocks it.
                    hudUpdater.resetTimerAndLevel(puzzle.minNumOfMoves)
                } ?: run {
                    inputMultiplexer.removeProcessor(movesObjects.swipeAdapter)
                    hudUpdater.finishLevel()
                    // The return skips the moves-left check below, so finishLevel is not called
                    // twice.
                    return
                }
            }
        }
        // This check runs whether or not the grid was finished, so running out of moves always
        // ends the level. Removing the swipe adapter stops further moves from arriving.
        if (!hudUpdater.hasMovesLeft()) {
            inputMultiplexer.removeProcessor(movesObjects.swipeAdapter)
            hudUpdater.finishLevel()
        }
    }

    init {
        registerListeners()
    }

    private fun registerListeners() {
        // Assigning replaces any earlier listener, so only this handler hears swaps.
        movesObjects.swipeHandler.cellSwappedListener = this
        movesObjects.nextLevelSwitcher.setCallback(this)
    }

    override fun onTransitionFinished() {
        // The timer resumes before swipes unlock.
        hudUpdater.resumeLevel()
        gameUpdater.unlockSwipe()
    }

    override fun onSwapStarted() {
        // HUD input is dropped when a swap begins. HudController.onMoveMade later reattaches only
        // the restart view.
        hudUpdater.clearHudInput()
    }
}

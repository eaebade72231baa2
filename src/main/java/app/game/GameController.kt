package app.game

import app.layout2.Layoutable
import app.league.LevelProvider
import app.level.LevelScreen
import app.update.GameController2
import app.update.GameScreen2
import com.badlogic.gdx.InputMultiplexer
import lifecycle.Resumable
import logging.Logger

class GameController(
    private val inputMultiplexer: InputMultiplexer,
    private val levelProvider: LevelProvider,
    private val gameUpdater: GameController2,
    private val hudUpdater: GameScreen2,
    private val movesObjects: LevelScreen
) : Layoutable, Resumable {
    private val inputHandler = Logger(this)

    /**
     * Each call counts as one move. The four values go to onMoveMade, and the HUD then shows the
     * updated move count.
     */
    override fun setBounds(xf: Int, yf: Int, wf: Int, hf: Int) {
        gameUpdater.onMoveMade(xf, yf, wf, hf)
        hudUpdater.resetLevelWithMoves(gameUpdater.moveCount)
        if (gameUpdater.isGridFinished) {
            // Swipes are locked before the result is handled, so no further move lands on the
            // finished grid.
            gameUpdater.lockSwipe()
            hudUpdater.handleCombination(gameUpdater.moveCount, levelProvider.progress.minMoves)
            if (hudUpdater.hasMovesLeft()) {
                val nextPuzzle = levelProvider.nextPuzzle()
                // If nextPuzzle returns null, a message is printed and nothing else happens.
                nextPuzzle?.let { puzzle ->
                    gameUpdater.loadNextPuzzle(puzzle, 0.1f)
                    hudUpdater.resetTimerAndLevel(puzzle.minNumOfMoves)
                } ?: println("GAME FINISHED")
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
        movesObjects.swipeHandler.setListener(this)
        movesObjects.nextLevelSwitcher.register(this)
    }

    override fun onResume() {
        hudUpdater.resumeLevel()
        gameUpdater.unlockSwipe()
    }

    override fun onUpdate() {
        hudUpdater.clearHudInput()
    }
}

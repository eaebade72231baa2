package app.game3

import app.layout2.CellSwapListener
import app.league.LevelProvider
import game.GameController
import game.HudController
import game.screen.GameScreen
import com.badlogic.gdx.InputMultiplexer
import app.render.BoardTransitionListener
import logging.Logger

/**
 * Acts as the swipe listener and the next-puzzle transition listener. Both registrations happen in
 * init, after the fields above are set.
 */
class GameInputHandler(private val levelProvider : LevelProvider,
                       private val gameUpdater: GameController,
                       private val hudUpdater: HudController,
                       private val secondsObjects: GameScreen,
                       private val inputMultiplexer : InputMultiplexer) : CellSwapListener, BoardTransitionListener {

    private val logger: Logger = Logger(this)

    private var solvedCount : Int = 0

    init {
        registerListeners()
    }

    fun registerListeners() {
        secondsObjects.gameSwipeHandler.cellSwappedListener = this
        secondsObjects.nextLevelSwitcher.setCallback(this)
    }

    /**
     * Invoked through the swipe handler registered in init. When isSolved reports true, the puzzle
     * is scored and the next one loaded with input disabled. Otherwise the swipe adapter may be
     * detached.
     */
    override fun onCellsSwapped(fromX: Int, fromY: Int, toX: Int, toY: Int) {
        gameUpdater.onMoveMade(fromX, fromY, toX, toY)
        hudUpdater.onMoveMade(gameUpdater.moveCount)
        if (gameUpdater.isSolved()) {
            gameUpdater.disableInput()
            hudUpdater.scorePuzzle(gameUpdater.moveCount, levelProvider.currentPuzzle)
            loadNextPuzzle()
            solvedCount++
        } else {
            refreshInputProcessor()
        }
    }

    /**
     * Detaches the swipe adapter once checkCanPlayMoves fails. It is added back only by a restart
     * click or by the loading tween.
     */
    fun refreshInputProcessor() {
        if (!hudUpdater.checkCanPlayMoves(gameUpdater.moveCount,
                        levelProvider.currentPuzzle.minNumOfMoves)) {
            inputMultiplexer.removeProcessor(secondsObjects.swipeAdapter)
        }
    }

    private fun loadNextPuzzle() {
        val nextPuzzle = levelProvider.nextPuzzle()
        // Null means no puzzle is left, and the game ends as when the time runs out.
        if (nextPuzzle != null) {
            gameUpdater.loadNextPuzzle(nextPuzzle, 0.1f)
            hudUpdater.resetLevelTimer(nextPuzzle.minNumOfMoves)
        } else {
            inputMultiplexer.removeProcessor(secondsObjects.swipeAdapter)
            hudUpdater.finishGame()
        }
    }

    override fun onSwapStarted() {
        hudUpdater.clearHudTouch()
    }

    override fun onTransitionFinished() {
        gameUpdater.enableInput()
        hudUpdater.resumeLevel()
    }
}

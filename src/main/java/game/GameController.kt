/*
 * Runs gameplay for a level by forwarding each frame's delta to the swipe handler, level switcher
 * and level reset, but only in the playing state. bindObjects must run before any other call,
 * since all four collaborators are lateinit and come from the GameScreen. Input is turned on and
 * off through the swipe handler's swipeEnabled flag. moveCount counts moves and goes back to zero
 * on game end, on restart and when the next puzzle loads.
 */
package game

import app.board.BoardController
import app.layout2.SwapController
import app.league.PuzzleLevel
import game.screen.GameScreen
import game2.Board
import logging.Logger
import state.GameState
import reset.LevelReset

class GameController(val gameState: GameState) {

    lateinit var gameSwipeHandler: SwapController
    lateinit var nextLevelSwitcher: BoardController
    lateinit var levelReset: LevelReset
    lateinit var grid: Board
    /**
     * Goes up by one in onMoveMade and back to zero only through resetMoveCount.
     */
    var moveCount: Int = 0
    val log = Logger(this)

    fun pauseInput() {
        gameSwipeHandler.swipeEnabled = false
    }

    fun resumeInput() {
        gameSwipeHandler.swipeEnabled = true
    }

    fun bindObjects(gameObjects: GameScreen) {
        grid = gameObjects.grid
        levelReset = gameObjects.levelReset
        nextLevelSwitcher = gameObjects.nextLevelSwitcher
        gameSwipeHandler = gameObjects.gameSwipeHandler
    }

    fun lockInput() {
        gameSwipeHandler.swipeEnabled = false
    }

    fun enableInput() {
        this.gameSwipeHandler.swipeEnabled = true
    }

    fun enableInputAfterReset() {
        this.gameSwipeHandler.swipeEnabled = true
    }

    fun isSolved(): Boolean {
        return grid.hasMatches()
    }

    fun onMoveMade(sourceRow: Int, sourceCol: Int, targetRow: Int, targetCol: Int) {
        moveCount++
        grid.updateFaces()
    }

    fun disableInput() {
        gameSwipeHandler.swipeEnabled = false
    }

    /**
     * Clears the counter, then the grid's extras, then resets the swipe handler, in that order.
     */
    fun onGameEnded() {
        resetMoveCount()
        grid.resetExtra()
        gameSwipeHandler.reset()
    }

    fun resetMoveCount() {
        moveCount = 0
    }

    fun restartLevel() {
        // Input is switched off before the reset starts, and nothing in this method turns it back
        // on; enableInputAfterReset or resumeInput has to do that.
        gameSwipeHandler.swipeEnabled = false
        levelReset.start(grid)
        resetMoveCount()
    }

    fun loadPuzzle(nextPuzzle: PuzzleLevel) {
        grid.startGame(nextPuzzle)
    }

    fun stopAnimations() {
        nextLevelSwitcher.reset()
        levelReset.stop()
        gameSwipeHandler.cancelSwap()
    }

    fun loadNextPuzzle(nextPuzzle: PuzzleLevel, delay: Float) {
        resetMoveCount()
        nextLevelSwitcher.playTransition(grid, nextPuzzle, delay)
    }

    fun update(delta: Float) {
        // In the tutorial state nothing is advanced, and states other than playing and tutorial
        // match no branch, so they update nothing.
        when (gameState.state) {
            GameState.stateIds.playing -> updatePlaying(delta)
            GameState.stateIds.tutorial -> onIdle(delta)
        }
    }

    fun onIdle(delta: Float) {
        //Do nothing
    }

    fun updatePlaying(delta: Float) {
        gameSwipeHandler.update(delta)
        nextLevelSwitcher.update(delta)
        levelReset.update(delta)
    }
}

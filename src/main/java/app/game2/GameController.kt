/*
 * Drives a level's gameplay objects from a LevelScreen, so bindGameObjects must run before any
 * method that touches the grid, swipe handler, level switcher or reset animator, or a lateinit
 * error is thrown. It keeps a move count that rises once per move and is cleared on start, reset,
 * game end and next-puzzle load. It switches swipe input on and off and forwards each frame's
 * delta time to the three animators.
 */
package app.game2

import app.board.BoardController
import app.layout2.SwapController
import app.league.PuzzleLevel
import app.level.LevelScreen
import logging.Logger
import reset.LevelReset
import state.GameState
import game2.Board

class GameController(private val gameState: GameState) {
  private lateinit var gameSwipeHandler: SwapController
  private lateinit var nextLevelSwitcher: BoardController
  private lateinit var levelReset: LevelReset
  var moveCount = 0
    private set
  private val logger = Logger(this)
  private lateinit var grid: Board

  fun bindGameObjects(levelObjects: LevelScreen) {
    grid = levelObjects.grid
    levelReset = levelObjects.levelReset
    nextLevelSwitcher = levelObjects.nextLevelSwitcher
    gameSwipeHandler = levelObjects.swipeHandler
  }

  fun disableSwipe() {
    gameSwipeHandler.swipeEnabled = false
  }

  fun enableSwipe() {
    gameSwipeHandler.swipeEnabled = true
  }

  /**
   * The level counts as solved when the board's hasMatches returns true, and the debug line calls
   * it a second time.
   */
  fun isSolved(): Boolean {
    logger.debug("grid.isFinished() : " + grid.hasMatches())
    return grid.hasMatches()
  }

  fun startLevel() {
    gameSwipeHandler.swipeEnabled = true
    resetMoveCount()
  }

  fun onMoveMade(sourceRow: Int, sourceCol: Int, targetRow: Int, targetCol: Int) {
    moveCount++
    grid.updateFaces()
  }

  fun lockSwipe() {
    gameSwipeHandler.swipeEnabled = false
  }

  fun onGameEnded() {
    resetMoveCount()
    grid.resetExtra()
    gameSwipeHandler.reset()
  }

  fun resetMoveCount() {
    moveCount = 0
  }

  /**
   * Swipes are switched off before the reset animation starts on the grid, and this method does
   * not turn them back on, so unlockSwipe or enableSwipe must follow.
   */
  fun resetLevel() {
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

  fun unlockSwipe() {
    gameSwipeHandler.swipeEnabled = true
  }

  fun update(deltaTime: Float) {
    updateAnimations(deltaTime)
  }

  fun updateAnimations(deltaTime: Float) {
    gameSwipeHandler.update(deltaTime)
    nextLevelSwitcher.update(deltaTime)
    levelReset.update(deltaTime)
  }
}

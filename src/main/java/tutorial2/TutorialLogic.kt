/*
 * Runs the tutorial board. It loads puzzles into the grid, hands the list of allowed swipes to the
 * hint controller and tells it about each completed swipe. update advances the hint controller,
 * the level switcher and the level-completed animation with the same delta every frame.
 * bindObjects must be called first, because all four collaborators are lateinit.
 */
package tutorial2

import app.board.BoardController
import app.grid2.GridAnimationController
import app.league.PuzzleLevel
import app.tutorial2.PossibleSwipe
import game2.Board
import level.LevelScreen
import tutorial3.TutorialController

class TutorialLogic {

    lateinit var grid: Board
    lateinit var tutorialHintManager: TutorialController
    lateinit var nextLevelSwitcher: BoardController
    lateinit var levelCompletedTween: GridAnimationController

    /**
     * The grid faces are refreshed before the hint controller learns of the swipe.
     */
    fun onPossibleSwipe(possibleSwipe: PossibleSwipe) {
        grid.updateFaces()
        this.tutorialHintManager.onSwipeCompleted(possibleSwipe)
    }

    fun bindObjects(objects: LevelScreen) {
        this.grid = objects.grid
        this.tutorialHintManager = objects.tutorialHintManager
        this.nextLevelSwitcher = objects.nextLevelSwitcher
        this.levelCompletedTween = objects.levelCompletedTween
    }

    fun setPossibleSwipes(possibleSwipes: List<PossibleSwipe>) {
        tutorialHintManager.setSwipes(possibleSwipes)
    }

    fun setHintsEnabled(enabled: Boolean) {
        tutorialHintManager.setInputEnabled(enabled)
    }

    fun loadPuzzle(puzzle: PuzzleLevel) {
        grid.startGame(puzzle)
    }

    /**
     * The solved flag is simply the grid's hasMatches result.
     */
    fun isSolved(): Boolean {
       return grid.hasMatches()
    }

    fun showLevelCompleted(delay: Float) {
        levelCompletedTween.animateGrid(delay, grid)
    }

    fun showHints(delay: Float) {
        this.tutorialHintManager.beginSwipe(delay)
    }

    fun hideHints() {
        this.tutorialHintManager.cancelSwipe()
    }

    fun nextHint() {
        this.tutorialHintManager.advanceSwipe()
    }

    /**
     * The transition runs on the bound grid and starts after the given delay.
     */
    fun switchToLevel(delay: Float, puzzle: PuzzleLevel) {
        nextLevelSwitcher.playTransition(grid, puzzle, delay)
    }

    fun update(delta:Float) {
        tutorialHintManager.update(delta)
        nextLevelSwitcher.update(delta)
        levelCompletedTween.updateAnimations(delta)
    }
}

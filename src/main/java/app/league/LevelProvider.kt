/*
 * Holds one grid type's puzzle list for a game: loadPuzzles picks a set by the player's league and
 * resets the cursor, then nextPuzzle walks the list in order.
 */
package app.league

import app.menu2.GridType
import app.puzzle.PuzzleSetAlpha
import app.puzzle.PuzzleSetBeta
import e7.PuzzlePoolLayout
import e7.PuzzlePoolVariantLayout
import e7.PuzzleSetThreeLayout
import logging.Logger

/**
 * The puzzles of one game on one grid type. loadPuzzles (run off the render thread) places the
 * player in a league and builds that league's puzzle list for the grid; nextPuzzle then hands the
 * puzzles out in order and gives null when the game has none left.
 */
class LevelProvider(private val gridType: GridType) {
    private val logger = Logger("LevelProvider")
    private var puzzles: List<PuzzleLevel> = emptyList()
    private var nextIndex = 0

    /**
     * Reading this before the first successful nextPuzzle throws
     * UninitializedPropertyAccessException. After the list runs out, it keeps the last puzzle.
     */
    lateinit var currentPuzzle: PuzzleLevel
        private set

    fun loadPuzzles(leagueHandler: LeagueHandler) {
        val league = leagueHandler.determineLeague(gridType)
        // 3x3 grids have separate sets for league 10, league 11 and all other leagues. Other grids
        // split at league 10, so league 12 on 4x4 gets PuzzleSetBeta.
        puzzles = if (gridType.size == 3) {
            when (league) {
                10 -> PuzzlePoolLayout().getAllPuzzles()
                11 -> PuzzlePoolVariantLayout().getAllPuzzles()
                else -> PuzzleSetThreeLayout().getAllPuzzles()
            }
        } else {
            if (league >= 10) PuzzleSetBeta().getAllPuzzles() else PuzzleSetAlpha().getAllPuzzles()
        }
        nextIndex = 0
        logger.debug("league $league: ${puzzles.size} puzzles for ${gridType.size}x${gridType.size}")
    }

    fun nextPuzzle(): PuzzleLevel? {
        // Also null before any loadPuzzles, since the list starts empty.
        if (nextIndex >= puzzles.size) return null
        currentPuzzle = puzzles[nextIndex++]
        return currentPuzzle
    }
}

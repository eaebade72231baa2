/*
 * Tests that LevelProvider serves each grid's puzzle set for the league its LeagueHandler reports.
 * loadPuzzles must run before nextPuzzle. allPuzzles drains the provider by calling nextPuzzle
 * until it returns null, and after that the provider has nothing more to give until loadPuzzles
 * runs again.
 */
package app.league

import app.menu2.GridType
import levels.LevelRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test

class LevelProviderTest {

    @Before
    fun gdx() = GdxFakes.install()

    @After
    fun noGdx() = GdxFakes.remove()

    private fun allPuzzles(provider: LevelProvider) = generateSequence { provider.nextPuzzle() }.toList()

    /** Sizes of the full lists the sets ask for (3x3 has no 6-colour 6-move board, so its sets lack those ten). */
    @Test
    fun everyGridAndLeagueGetsItsFullSetWithoutRepeats() {
        // The expected counts for each grid are in league order: 9, 10, 11.
        val sizes = mapOf(GridType.GRID_3X3 to listOf(298, 295, 282), GridType.GRID_4X4 to listOf(240, 237, 237))
        for ((grid, bySize) in sizes) for ((i, league) in (9..11).withIndex()) {
            // The placement is written straight into the store, so no game history is needed to
            // reach leagues 10 and 11.
            val storage = LevelSettingsStorage().apply { setLeaguePlacement(league, grid) }
            val provider = LevelProvider(grid)
            provider.loadPuzzles(LeagueHandler(storage))
            val puzzles = allPuzzles(provider)
            assertEquals("$grid league $league", bySize[i], puzzles.size)
            // The number of distinct board strings equals the number of puzzles, so no board
            // repeats within a set.
            assertEquals(puzzles.size, puzzles.map { it.grid }.distinct().size)
            // A board string has one character per cell: 9 on 3x3, 16 on 4x4.
            assertTrue(puzzles.all { it.numRows == grid.size && it.grid.length == grid.size * grid.size })
        }
    }

    @Test
    fun aGameStartsFromTheLevelDataAndAPromotionChangesTheSet() {
        val grid = GridType.GRID_3X3
        val league = LeagueHandler(LevelSettingsStorage())
        val provider = LevelProvider(grid)
        provider.loadPuzzles(league)
        val first = provider.nextPuzzle()!!
        // nextPuzzle hands out the puzzle and also makes that same object currentPuzzle.
        assertSame(first, provider.currentPuzzle)
        assertTrue(first in LevelRepository.getLevels3x3().values.flatMap { it.sameColorPuzzles })
        // 297 remain because the first of league 9's 298 was already taken.
        assertEquals(297, allPuzzles(provider).size)
        assertNull(provider.nextPuzzle())

        // 12 solves in league 9 earn promotion, and the loadPuzzles that follows picks league 10's
        // set of 295.
        league.gameCompleted(12, grid)
        provider.loadPuzzles(league)
        assertEquals(10, league.getLeaguePlacement(grid))
        assertEquals(295, allPuzzles(provider).size)
    }
}

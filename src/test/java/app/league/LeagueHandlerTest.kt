/*
 * Tests league placement for the 3x3 grid over a fresh in-memory store for each test. play reports
 * finished games through gameCompleted and then calls determineLeague, which reads the stored
 * history and may move the player and clear it. The tests check both the league returned and the
 * history string LevelSettingsStorage keeps.
 */
package app.league

import app.menu2.GridType
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test

class LeagueHandlerTest {

    private lateinit var storage: LevelSettingsStorage
    private lateinit var league: LeagueHandler
    private val grid = GridType.GRID_3X3

    @Before
    fun freshStore() {
        GdxFakes.install()
        storage = LevelSettingsStorage()
        league = LeagueHandler(storage)
        // With no stored history a player starts in league 9.
        assertEquals(9, league.determineLeague(grid))
    }

    @After
    fun noGdx() = GdxFakes.remove()

    /** Ends games with the given numbers of solved puzzles, then places the player as a new game does. */
    private fun play(vararg solved: Int): Int {
        solved.forEach { league.gameCompleted(it, grid) }
        return league.determineLeague(grid)
    }

    @Test
    fun league9HoldsUntilOneWin() {
        assertEquals(9, play(0, 6, 7, 11))
        // In league 9, games with 0 and 6 solves are stored as 0 and games with 7 and 11 as U, so
        // none of them counts as a win.
        assertEquals("00UU", storage.getGameHistory(grid))
        assertEquals(10, play(12))
        // Promotion clears the history, so the new league starts counting from scratch.
        assertEquals("", storage.getGameHistory(grid))
        // Each grid type has its own placement.
        assertEquals(9, league.determineLeague(GridType.GRID_4X4))
    }

    @Test
    fun league10MovesUpOnThreeWinsAndDownOnTwoLosses() {
        play(12)
        // Two wins and one loss keep league 10. The 6 that follows is a second loss and drops the
        // player to 9.
        assertEquals(10, play(12, 12, 6))
        assertEquals(9, play(6))
        play(12)
        // In league 10, 11 solves neither promote nor relegate, and three games of 12 then move
        // the player up to 11.
        assertEquals(10, play(12, 12, 11))
        assertEquals(11, play(12, 12, 12))
    }

    @Test
    fun league11HasNoWayUpAndTwoLossesRelegate() {
        play(12)
        play(12, 12, 12)
        // In league 11, three games of 25 are stored as wins yet do not promote, 15 is stored as U
        // and 9 as a loss.
        assertEquals(11, play(25, 25, 25, 15, 9))
        assertEquals("111U0", storage.getGameHistory(grid))
        // One more loss makes two and relegates to league 10.
        assertEquals(10, play(9))
    }
}

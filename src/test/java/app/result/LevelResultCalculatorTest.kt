/*
 * Tests LevelResultCalculator on a 4x4 grid: its minimum time, the tiers of the moves and time
 * scores, and calculateResult's total, max-score flag and moves to restore. Both scores compare
 * what was used with the minimum, moves against minimum moves and seconds against minimum time.
 * Totals that include bonuses are checked only within ranges.
 */
package app.result

import app.menu2.GridType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LevelResultCalculatorTest {

    private val calculator = LevelResultCalculator(GridType.GRID_4X4)

    @Test
    fun minTimeGrowsWithMinimumAndActualMovesPerGrid() {
        assertEquals(15.8f, calculator.calculateMinTime(5, 10), 0.001f)
        assertEquals(9.3f, LevelResultCalculator(GridType.GRID_3X3).calculateMinTime(3, 3), 0.001f)
    }

    @Test
    fun movesAndTimeScoresFallByTier() {
        // The moves score is 311 at the minimum, then 80% at 14 of 10 (248.8), 60% at 20 (186.6),
        // 50% at 25 (155.5) and 30% at 26 (93.3).
        assertEquals(311f, calculator.calculateMovesScore(10, 10), 0.01f)
        assertEquals(248.8f, calculator.calculateMovesScore(14, 10), 0.01f)
        assertEquals(186.6f, calculator.calculateMovesScore(20, 10), 0.01f)
        assertEquals(155.5f, calculator.calculateMovesScore(25, 10), 0.01f)
        assertEquals(93.3f, calculator.calculateMovesScore(26, 10), 0.01f)
        // The time score is 61 at the minimum time, then 90% at 12 s of 10 (54.9), 80% at 15, 70%
        // at 20, 60% at 22, 50% at 25 and 30% at 26 (18.3).
        assertEquals(61f, calculator.calculateTimeScore(10f, 10f), 0.01f)
        assertEquals(54.9f, calculator.calculateTimeScore(12f, 10f), 0.01f)
        assertEquals(48.8f, calculator.calculateTimeScore(15f, 10f), 0.01f)
        assertEquals(42.7f, calculator.calculateTimeScore(20f, 10f), 0.01f)
        assertEquals(36.6f, calculator.calculateTimeScore(22f, 10f), 0.01f)
        assertEquals(30.5f, calculator.calculateTimeScore(25f, 10f), 0.01f)
        assertEquals(18.3f, calculator.calculateTimeScore(26f, 10f), 0.01f)
    }

    @Test
    fun perfectSolveRestoresAllItsMoves() {
        // minTime for 3 moves on 4x4 is 2 * 2.7 + 0.3 + 4 = 9.7 s.
        val result = calculator.calculateResult(3, 3, 9f)
        // Using the fewest moves and staying under the minimum time reaches both top tiers, which
        // sets maxScoreReached.
        assertTrue(result.maxScoreReached)
        // 311 + 61, then moves bonus 4..15, time bonus 0..3 and extra bonus 8..29.
        assertTrue(result.totalScore in 384..419)
        assertEquals(3, result.movesToRestore)
    }

    @Test
    fun fewestMovesButSlowIsNoMaxScore() {
        val result = calculator.calculateResult(3, 3, 100f)
        assertFalse(result.maxScoreReached)
        // 311 + 18, moves bonus 4..15, no time or extra bonus.
        assertTrue(result.totalScore in 333..344)
        // Without the time tier only one of the three moves comes back.
        assertEquals(1, result.movesToRestore)
    }

    @Test
    fun slowSolveWithExtraMovesRestoresFortyPercent() {
        val result = calculator.calculateResult(14, 10, 100f)
        assertFalse(result.maxScoreReached)
        // 248.8 and 18.3 add to 267.1, but the total is 266, so each score is cut to a whole
        // number before adding, and no bonus applies.
        assertEquals(248 + 18, result.totalScore)
        assertEquals(5, result.movesToRestore)
    }
}

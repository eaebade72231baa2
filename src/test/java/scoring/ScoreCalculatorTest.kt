/*
 * Fixes ScoreCalculator's figures for a 3x3 grid, plus one 4x4 minimum time. The moves and time
 * scores fall in tiers as the result exceeds its minimum. The minimum time depends on minimum
 * moves and colours. The time restored depends on the colour count after a max score, and on the
 * times otherwise. calculateScore adds bonuses only to a perfect solve, so that test checks a
 * range rather than one total.
 */
package scoring

import app.menu2.GridType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ScoreCalculatorTest {

    private val calculator = ScoreCalculator(GridType.GRID_3X3)

    @Test
    fun movesScoreFallsByTierOfTheMinimum() {
        // With a minimum of 4, the full score is 61; 6 moves keep 80%, 8 keep 60%, 10 keep half
        // and 11 keep 30%.
        assertEquals(61f, calculator.movesScore(4, 4), 0.001f)
        assertEquals(48.8f, calculator.movesScore(6, 4), 0.001f)
        assertEquals(36.6f, calculator.movesScore(8, 4), 0.001f)
        assertEquals(30.5f, calculator.movesScore(10, 4), 0.001f)
        assertEquals(18.3f, calculator.movesScore(11, 4), 0.001f)
    }

    @Test
    fun timeScoreFallsByTierOfTheMinimumTime() {
        // With a minimum of 3 s, the full score is 311; the tiers then keep 90%, 80%, 70%, 60%,
        // 50% and finally 30% just past 7.5 s.
        assertEquals(311f, calculator.timeScore(3f, 3f), 0.01f)
        assertEquals(279.9f, calculator.timeScore(3.5f, 3f), 0.01f)
        assertEquals(248.8f, calculator.timeScore(4.5f, 3f), 0.01f)
        assertEquals(217.7f, calculator.timeScore(6f, 3f), 0.01f)
        assertEquals(186.6f, calculator.timeScore(6.5f, 3f), 0.01f)
        assertEquals(155.5f, calculator.timeScore(7.5f, 3f), 0.01f)
        assertEquals(93.3f, calculator.timeScore(7.6f, 3f), 0.01f)
    }

    @Test
    fun minTimeDependsOnGridMinimumMovesAndColours() {
        assertEquals(3.45f, calculator.minTime(4, 4), 0.001f)
        assertEquals(2.7f, ScoreCalculator(GridType.GRID_4X4).minTime(2, 3), 0.001f)
        assertEquals(1.8f, calculator.minTime(7, 2), 0.001f)
    }

    @Test
    fun timeToRestoreDependsOnColoursAtMaxScoreElseOnTime() {
        // At max score only the colour count matters: 2 colours give 0.5, 4 give 0.9 and 6 give 1.
        assertEquals(0.5f, calculator.timeToRestore(2f, 1f, true, 2), 0.001f)
        assertEquals(0.9f, calculator.timeToRestore(2f, 1f, true, 4), 0.001f)
        assertEquals(1f, calculator.timeToRestore(2f, 1f, true, 6), 0.001f)
        assertEquals(3.5f, calculator.timeToRestore(2f, 10f, false, 4), 0.001f)
        assertEquals(1f, calculator.timeToRestore(2f, 2f, false, 4), 0.001f)
    }

    @Test
    fun perfectSolveGetsAllBonusesAndMaxScore() {
        // minTime for 2 moves and 2 colours on 3x3 is 2.2 s.
        val result = calculator.calculateScore(2, 2, 2, 1f)
        assertTrue(result.maxScoreReached)
        // 61 + 311, then moves bonus 0..3, time bonus 7..24 and extra bonus 8..29.
        assertTrue(result.totalScore in 387..428)
        assertEquals(0.5f, result.timeToRestore, 0.001f)
    }

    @Test
    fun slowSolveGetsNoBonusAndRestoresPartOfItsTime() {
        val result = calculator.calculateScore(4, 6, 4, 100f)
        assertFalse(result.maxScoreReached)
        // 6 moves against a minimum of 4 score 48.8, and 100 s falls in the lowest time tier at
        // 93.3. Each is rounded down before adding, which gives 141 with no bonus.
        assertEquals(48 + 93, result.totalScore)
        assertEquals(35f, result.timeToRestore, 0.001f)
    }
}

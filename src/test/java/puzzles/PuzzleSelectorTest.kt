/*
 * Checks PuzzleSelector on a small level map built by hand. takePuzzles hands out puzzles from one
 * exact colours, moves and tiles bucket. drawPuzzles hands out puzzles of any tile count within a
 * moves bucket. Both remove what they return from the colour and moves pools, so no puzzle is
 * given twice. mergeAndMix interleaves lists so that neighbouring puzzles differ in minimum moves.
 * The map is filled through LevelRepository's getOrCreate helpers, in the repository's colours,
 * moves, tiles nesting.
 */
package puzzles

import app.league.PuzzleLevel
import levels.LevelRepository
import levels.ColorBucket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PuzzleSelectorTest {

    /** Two colours: four 1-move puzzles (three with two tiles of colour 1, one with three) and one 2-move puzzle. */
    private val levels: Map<Int, ColorBucket> = LinkedHashMap<Int, ColorBucket>().also { map ->
        for ((grid, moves) in listOf("000000011" to 1, "000000101" to 1, "000001001" to 1, "000000111" to 1, "100000001" to 2)) {
            val puzzle = PuzzleLevel(grid, moves, null, 3, 3)
            // All five puzzles are filed under two colours, with tiles counted as the cells of
            // colour 1.
            val colours = LevelRepository.getOrCreateColorBucket(map, 2)
            colours.sameColorPuzzles.add(puzzle)
            val sameMoves = LevelRepository.getOrCreateMovesBucket(colours.movesMap, moves)
            sameMoves.sameMovesCountPuzzles.add(puzzle)
            LevelRepository.getOrCreateTileBucket(sameMoves.numOfTilesMap, grid.count { it == '1' }).add(puzzle)
        }
    }

    @Test
    fun takeGivesPuzzlesOfTheExactBucketOnceAndStopsShort() {
        val first = PuzzleSelector.takePuzzles(levels, 2, 1, 2, 2)
        assertEquals(2, first.distinct().size)
        assertTrue(first.all { it.grid.count { c -> c == '1' } == 2 && it.minNumOfMoves == 1 })
        assertTrue(levels.getValue(2).sameColorPuzzles.none { it in first })
        // Only one 1-move puzzle with two tiles is left, so asking for two again returns just that
        // one instead of failing.
        val rest = PuzzleSelector.takePuzzles(levels, 2, 1, 2, 2)
        assertEquals(1, rest.size)
        assertTrue(rest.none { it in first })
        // An emptied bucket, or a colour count that has no bucket, gives an empty list.
        assertEquals(emptyList<PuzzleLevel>(), PuzzleSelector.takePuzzles(levels, 2, 1, 2, 1))
        assertEquals(emptyList<PuzzleLevel>(), PuzzleSelector.takePuzzles(levels, 5, 1, 2, 1))
        // Taken puzzles have left the moves pool that draws use.
        assertEquals(listOf("000000111"), PuzzleSelector.drawPuzzles(levels, 2, 1, 1).map { it.grid })
    }

    @Test
    fun drawGivesAnyTilesOfTheMovesBucketOnceAndThrowsWhenShort() {
        // Three of the four 1-move puzzles are drawn across the tile buckets, leaving one behind.
        val drawn = PuzzleSelector.drawPuzzles(levels, 2, 1, 3)
        assertEquals(3, drawn.distinct().size)
        assertTrue(levels.getValue(2).sameColorPuzzles.none { it in drawn })
        assertEquals(1, levels.getValue(2).movesMap.getValue(1).numOfTilesMap.values.sumOf { it.size })
        // There is no 3-move bucket, so that draw is empty, while asking for more puzzles than
        // remain throws instead of stopping short.
        assertEquals(emptyList<PuzzleLevel>(), PuzzleSelector.drawPuzzles(levels, 2, 3, 1))
        try {
            PuzzleSelector.drawPuzzles(levels, 2, 1, 2)
            throw AssertionError("a draw beyond the bucket must fail")
        } catch (expected: IndexOutOfBoundsException) {
        }
    }

    @Test
    fun mergeAndMixKeepsEveryPuzzleAndSeparatesEqualMinimums() {
        // Builds five 1x2 puzzles, two with minimum 1, two with 2 and one with 3; the index in
        // each grid keeps equal minimums distinct.
        val lists = listOf(listOf(1, 1), listOf(2, 2), listOf(3)).map { moves ->
            moves.mapIndexed { i, m -> PuzzleLevel("$m$i", m, null, 1, 2) }
        }
        val mixed = PuzzleSelector.mergeAndMix(*lists.toTypedArray())
        assertEquals(lists.flatten().toSet(), mixed.toSet())
        // Every adjacent pair must differ, as in the order 1 2 1 3 2.
        mixed.zipWithNext { a, b -> assertNotEquals(a.minNumOfMoves, b.minNumOfMoves) }
    }
}

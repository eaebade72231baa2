/*
 * Checks LevelRepository's parsing of puzzle lines and the level data it loads for 3x3 and 4x4.
 * GdxFakes is installed before each test and removed after, so the level files load without a
 * running game. The data nests buckets by colour count, then by minimum moves, then by the number
 * of tiles of the highest colour. minMoves, swaps and solved recompute each puzzle's true minimum
 * on their own by breadth-first search, to compare with the stored one.
 */
package levels

import app.league.GdxFakes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test

class LevelRepositoryTest {

    @Before
    fun files() = GdxFakes.install()

    @After
    fun noGdx() = GdxFakes.remove()

    @Test
    fun puzzleLineGivesGridAndMinimumAndIgnoresLaterFields() {
        // Fields are split on ';': the grid comes first and the minimum moves second. The third
        // field is ignored, and the row count comes from the argument.
        val puzzle = LevelRepository.parsePuzzle("021010321;3;extra".split(";"), 3, 3)
        assertEquals("021010321", puzzle.grid)
        assertEquals(3, puzzle.minNumOfMoves)
        assertEquals(3, puzzle.numRows)
    }

    /** The shipped files: every puzzle sits under its colours, moves and tiles, and the moves are its exact minimum. */
    @Test
    fun levelDataIsFiledByHeaderWithExactMinimumMoves() {
        for ((size, levels) in listOf(3 to LevelRepository.getLevels3x3(), 4 to LevelRepository.getLevels4x4())) {
            assertTrue(levels.isNotEmpty())
            for ((colours, byMoves) in levels) for ((moves, byTiles) in byMoves.movesMap) for ((tiles, puzzles) in byTiles.numOfTilesMap) {
                for (puzzle in puzzles) {
                    val grid = puzzle.grid
                    assertEquals(size * size, grid.length)
                    // The sorted distinct digits must be exactly 0 up to colours - 1, for example
                    // "012" for three colours.
                    assertEquals((0 until colours).joinToString(""), grid.toSortedSet().joinToString(""))
                    // The tile bucket counts the cells holding the highest colour digit.
                    assertEquals(tiles, grid.count { it == grid.max() })
                    assertEquals(moves, puzzle.minNumOfMoves)
                    assertEquals(grid, moves, minMoves(grid, size))
                }
            }
        }
    }

    @Test
    fun eachCallGivesAFreshCopyOfTheBuckets() {
        // Clearing a bucket taken from one call must leave the same bucket from the next call
        // full.
        LevelRepository.getLevels3x3().getValue(2).movesMap.getValue(1).sameMovesCountPuzzles.clear()
        assertTrue(LevelRepository.getLevels3x3().getValue(2).movesMap.getValue(1).sameMovesCountPuzzles.isNotEmpty())
    }

    // Breadth-first search over swaps of neighbours to the nearest board where every colour is one group.
    private fun minMoves(start: String, n: Int): Int {
        if (solved(start, n)) return 0
        val seen = hashSetOf(start)
        var level = listOf(start)
        var moves = 0
        while (true) {
            // Each round widens every board of the previous level by one swap. seen keeps repeated
            // boards out, so the first solved board found sits at the minimum number of moves.
            moves++
            val next = ArrayList<String>()
            for (grid in level) for (swapped in swaps(grid, n)) {
                if (!seen.add(swapped)) continue
                if (solved(swapped, n)) return moves
                next.add(swapped)
            }
            level = next
        }
    }

    /**
     * Each cell pairs with its right neighbour unless it ends a row, and with the cell below
     * unless it is in the last row. Equal colours are skipped because swapping them changes
     * nothing; for n = 3, cell 2 pairs only with 5.
     */
    private fun swaps(grid: String, n: Int) = grid.indices.flatMap { i ->
        listOfNotNull(if (i % n < n - 1) i + 1 else null, if (i + n < grid.length) i + n else null)
            .filter { grid[it] != grid[i] }
            .map { j -> grid.toCharArray().also { it[i] = grid[j]; it[j] = grid[i] }.concatToString() }
    }

    /**
     * Flood-fills each unseen cell's colour group with an explicit stack, keeping seen cells as
     * bits of an Int and finished colours as bits of a mask. Meeting a finished colour again at a
     * new start means that colour is split, so the grid is not solved.
     */
    private fun solved(grid: String, n: Int): Boolean {
        var seen = 0
        var colours = 0
        val stack = IntArray(grid.length)
        for (start in grid.indices) {
            if (seen shr start and 1 == 1) continue
            val colour = 1 shl (grid[start] - '0')
            if (colours and colour != 0) return false
            colours = colours or colour
            var top = 0
            stack[top++] = start
            seen = seen or (1 shl start)
            while (top > 0) {
                val i = stack[--top]
                for (j in intArrayOf(i - 1, i + 1, i - n, i + n)) {
                    // j must share i's row or column, so i - 1 at a row start cannot wrap; for n =
                    // 3, cell 3 rejects 2.
                    val beside = j in grid.indices && (j / n == i / n || j % n == i % n)
                    if (beside && seen shr j and 1 == 0 && grid[j] == grid[i]) {
                        seen = seen or (1 shl j)
                        stack[top++] = j
                    }
                }
            }
        }
        return true
    }
}

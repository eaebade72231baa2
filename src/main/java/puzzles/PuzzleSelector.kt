/*
 * Picks random puzzles out of the color, moves and tile index and orders mixed lists. takePuzzles
 * draws from one tile list and drawPuzzles from one moves list. Both shuffle that list in place
 * and remove the chosen puzzles from the buckets of the map they are given, so later draws on that
 * map skip them. mergeAndMix joins lists, shuffles them, then reorders them so that neighbors
 * differ in minimum move count where a swap allows.
 */
package puzzles

import app.league.PuzzleLevel
import levels.ColorBucket
import java.util.Collections
import java.util.HashMap
import java.util.Random
import java.util.SortedSet
import java.util.TreeSet

object PuzzleSelector {

  /**
   * Counts each character of the grid string, e.g. "aab" gives a=2 and b=1.
   */
  private fun countColors(puzzle: PuzzleLevel): Map<Char, Int> {
    val matrix = puzzle.grid
    val map: MutableMap<Char, Int> = HashMap()
    for (c in matrix.toCharArray()) {
      if (map.containsKey(c)) {
        val count = map.getValue(c) // c is key
        map[c] = count + 1
      } else {
        map[c] = 1
      }
    }
    return map
  }

  /**
   * Returns the count of the greatest character key. An empty grid leaves the set empty, and
   * last() throws.
   */
  private fun countLastColor(colorMap: Map<Char, Int>): Int {
    val sortedMap: SortedSet<Char> =
        TreeSet(colorMap.keys)
    val key = sortedMap.last() // higher color
    return colorMap.getValue(key)
  }

  /**
   * A missing color, move or tile key throws inside the try, is printed, and yields an empty list.
   * A request larger than the tile list is cut down to its size.
   */
  fun takePuzzles(map: Map<Int, ColorBucket>, colorCount: Int, moveCount: Int, tileCount: Int, puzzleCount: Int): List<PuzzleLevel> {
    try {
      val colorBucket = map[colorCount] ?: throw Exception("\"colorCount : is $colorCount, max allowed is ${map.size}\"")
      val movesBucket = colorBucket.movesMap[moveCount] ?: throw Exception("move count is $moveCount,  max allowed is ${colorBucket.movesMap.size}")
      val puzzles = movesBucket.numOfTilesMap[tileCount] ?: throw Exception("tile count is $tileCount, min allowed ${(movesBucket.numOfTilesMap.keys.first())}" +
          "  max allowed is ${movesBucket.numOfTilesMap.size}")
      val maxPuzzleCount = puzzles.size
      var selectedCount = puzzleCount
      if (selectedCount > maxPuzzleCount) {
        System.err.println("puzzleCount  > maxPuzzleCount (" + selectedCount + " > " + maxPuzzleCount + ") !!!!!!!!!!!!!!!")
        selectedCount = maxPuzzleCount
      }
      val rnd = Random(System.currentTimeMillis())
      Collections.shuffle(puzzles, rnd)
      // subList is a view, so it is copied before removeAll shrinks the backing list.
      val selectedPuzzles = puzzles.subList(0, selectedCount).toMutableList()
      puzzles.removeAll(selectedPuzzles)
      colorBucket.sameColorPuzzles.removeAll(selectedPuzzles)
      movesBucket.sameMovesCountPuzzles.removeAll(selectedPuzzles)
      return selectedPuzzles.toList()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return emptyList()
  }

  /**
   * puzzleCount is not clamped here, so asking for more than the moves list holds makes subList
   * throw. Only missing keys return an empty list.
   */
  fun drawPuzzles(map: Map<Int, ColorBucket>, colorCount: Int, moveCount: Int, puzzleCount: Int): List<PuzzleLevel> {
    val colorBucket = map[colorCount]
                      ?: return emptyList()

    val movesBucket = colorBucket.movesMap[moveCount]
                      ?: return emptyList()

    val puzzles = movesBucket.sameMovesCountPuzzles
    val rnd = Random(System.currentTimeMillis())
    Collections.shuffle(puzzles, rnd)
    val freshPuzzles = puzzles.subList(0, puzzleCount).toMutableList()

    puzzles.removeAll(freshPuzzles)
    colorBucket.sameColorPuzzles.removeAll(freshPuzzles)
    // Each puzzle's tile list is found again by the count of its highest grid character. That
    // count must be a key of numOfTilesMap, or getValue throws.
    for (puzzle in freshPuzzles) {
      val colorMap = countColors(puzzle)
      val lastColorCount = countLastColor(colorMap)
      val tilePuzzles = movesBucket.numOfTilesMap.getValue(lastColorCount)
      tilePuzzles.remove(puzzle)
    }

    return freshPuzzles
  }

  fun mergeAndMix(vararg puzzleListVararg: List<PuzzleLevel>): List<PuzzleLevel> {
    val puzzles: MutableList<PuzzleLevel> = ArrayList()
    for (list in puzzleListVararg) {
      puzzles.addAll(list)
    }
    val rnd = Random(System.currentTimeMillis())
    Collections.shuffle(puzzles, rnd)
    return mixLevels(puzzles).toMutableList()
  }

  /**
   * Swaps in place so adjacent puzzles differ in minNumOfMoves where possible. On a repeat it
   * first swaps in a later puzzle with a different value. Failing that, it takes an earlier puzzle
   * whose value and left neighbor both differ. Example [2,2,2,3]: at index 1 the 3 is swapped in,
   * giving [2,3,2,2]; at index 3 no candidate exists, so the last pair stays equal.
   */
  private fun mixLevels(list: MutableList<PuzzleLevel>): List<PuzzleLevel> {
    if (list.size < 2){
      System.err.println("mixLevels: List is empty")
      return list
    }
    var prevMinMoves = list.first().minNumOfMoves
    var currentMinMoves: Int
    for (i in 1 until list.size) {
      currentMinMoves = list[i].minNumOfMoves
      if (prevMinMoves == currentMinMoves) {
        for (j in (i + 1) until list.size) {
          if (list[j].minNumOfMoves != prevMinMoves) {
            swapPuzzles(list, i, j)
            prevMinMoves = list[i].minNumOfMoves
            break
          }
        }
      }
      // 2nd chance if condition not met
      // check prev
      if (prevMinMoves == currentMinMoves) {
        for (j in 1 until i) {
          if ((list[j].minNumOfMoves != prevMinMoves) && (prevMinMoves != list[j - 1].minNumOfMoves)) {
            swapPuzzles(list, i, j)
            break
          }
        }
      }
      prevMinMoves = list[i].minNumOfMoves
    }
    return list
  }



  private fun swapPuzzles(list: MutableList<PuzzleLevel>, i: Int, j: Int) {
    val temp = list[i]
    list[i] = list[j]
    list[j] = temp
  }
}

/*
 * Holds one puzzle's grid string, minimum move count, optional solution and dimensions, with
 * equality and hash over all five fields, so equal puzzles match as keys in hashed collections.
 */
package app.league

import java.util.HashMap

class PuzzleLevel(val grid: String, val minNumOfMoves: Int, val solution: String?, val numRows: Int, val numCols: Int) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PuzzleLevel) return false

    if (grid != other.grid) return false
    if (minNumOfMoves != other.minNumOfMoves) return false
    if (solution != other.solution) return false
    if (numRows != other.numRows) return false
    if (numCols != other.numCols) return false

    return true
  }

  override fun hashCode(): Int {
    var result = grid.hashCode()
    result = 31 * result + minNumOfMoves
    result = 31 * result + (solution?.hashCode() ?: 0)
    result = 31 * result + numRows
    result = 31 * result + numCols
    return result
  }

  override fun toString(): String {
    // The rows and columns print as plain numbers through %s, giving for example "3 x 4 -> grid
    // ::: 5 ".
    return String.format("%s x %s -> %s ::: %d ", numRows, numCols, grid, minNumOfMoves)
  }

  /**
   * Computed on first access by tallying each character of grid in a map and returning the number
   * of keys, so "aab" gives 2.
   */
  val uniqueCharCount: Lazy<Int> = lazy {
    val freq = HashMap<Char, Int>()
    for (c in grid.toCharArray()) {
      if (freq.containsKey(c)) {
        val count = freq.getValue(c)
        freq.put(c, count + 1)
      } else {
        freq.put(c, 1)
      }
    }
    freq.size
  }

  companion object {

  }
}

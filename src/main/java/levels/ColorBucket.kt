/*
 * Holds puzzles sharing one color count, indexed further by move count.
 */
package levels

import app.league.PuzzleLevel

data class ColorBucket(
  val sameColorPuzzles: MutableList<PuzzleLevel> = ArrayList(),
  val movesMap: MutableMap<Int, MovesBucket> = LinkedHashMap()
)

/*
 * Holds puzzles sharing one move count, indexed further by tile count.
 */
package levels

import app.league.PuzzleLevel

data class MovesBucket(
  val sameMovesCountPuzzles: MutableList<PuzzleLevel> = ArrayList(),
  val numOfTilesMap: MutableMap<Int, MutableList<PuzzleLevel>> = LinkedHashMap())

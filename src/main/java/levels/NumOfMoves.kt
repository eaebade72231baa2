package levels

import app.league.PuzzleLevel

/**
 * Holds puzzles sharing one color count; movesMap splits them by move count.
 */
data class NumOfMoves(
  val sameColorPuzzles: MutableList<PuzzleLevel> = ArrayList(),
  val movesMap: MutableMap<Int, NumOfTiles> = LinkedHashMap()
)

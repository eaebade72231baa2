package app.league

/**
 * A puzzlesSolved below levelCountToGetZero records a loss, and one at or above levelCountToGetOne
 * records a win.
 */
data class LeagueRequirement(
  val levelCountToGetZero: Int,
  val levelCountToGetOne: Int,
  val maxLoseCountToStay: Int,
  val minWinCountToMove: Int
)

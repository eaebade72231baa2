/*
 * Holds the immutable result of one scored level: total score, perfect-run flag and moves to
 * restore.
 */
package app.result

data class MovesLevelResult(
  val totalScore: Int,
  val maxScoreReached: Boolean,
  val movesToRestore: Int
)

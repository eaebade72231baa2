/*
 * Holds a level's total score, max-score flag and time to restore.
 */
package app.levels

data class SecondsLevelResult(
    val totalScore: Int,
    val maxScoreReached: Boolean,
    val timeToRestore: Float
)

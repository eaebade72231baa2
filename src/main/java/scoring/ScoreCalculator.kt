/*
 * Turns a finished level's move count and time into a score and a time to restore. calculateScore
 * adds a moves score and a time score, each a tiered percentage of a fixed maximum. It adds a
 * random bonus for each part that reaches its maximum, and an extra one when both do. The time
 * target comes from minTime, which depends on grid type and color count.
 */
package scoring

import app.league.RandomRange
import app.levels.SecondsLevelResult
import app.menu2.GridType
import logging.Logger

class ScoreCalculator(private val gridType: GridType) {
  private val random = RandomRange()
  private val logger = Logger(this)
  fun calculateScore(minMoves: Int, moves: Int, colorCount: Int, time: Float): SecondsLevelResult {
    logger.log("-----------------------------------")
    val minTime = minTime(minMoves,colorCount)
    logger.log("colorCount: $colorCount :::: minMoves: $minMoves ::: moves: $moves ####### " +
        "minTime: $minTime ::: time: $time")
    // Scores are truncated to Int before comparing, so only the full tier matches the maximum: 0.8
    // × 61 = 48.8 becomes 48.
    val movesScore = movesScore(moves, minMoves).toInt()
    val maxScoreInMoves = movesScore == MOVES_MAX_SCORE
    val movesScoreBonus = if (maxScoreInMoves) randomMovesBonus() else 0
    val timeScore = timeScore(time,minTime).toInt()
    val maxScoreInTime = timeScore == TIME_MAX_SCORE
    val timeScoreBonus = if (maxScoreInTime) randomTimeBonus() else 0
    val extraBonus = extraBonus(maxScoreInTime, maxScoreInMoves)
    val restoredTime = timeToRestore(minTime,time,maxScoreInTime,colorCount)
    logger.log("scorePerMoves: $movesScore  scorePerTime: $timeScore ##bonusForMoves: $movesScoreBonus" +
        " bonusForTime: $timeScoreBonus ## extraBonus: $extraBonus  timeToRestore: $restoredTime")
    logger.log("-----------------------------------")
    return SecondsLevelResult(movesScore + timeScore + movesScoreBonus + timeScoreBonus + extraBonus,
      maxScoreReached = maxScoreInTime,
      timeToRestore = restoredTime)
  }

  /**
   * The lower bound is 30% of the upper, truncated: (3 × 0.3).toInt() is 0, and 24 × 0.3 gives 7.
   */
  fun randomMovesBonus(): Int = random.random((3 * 0.3f).toInt(), 3)

  fun randomTimeBonus(): Int = random.random((24 * 0.3f).toInt(), 24)

  /**
   * Tiers are relative to minMoves: with minMoves 4, 6 moves is within 1.5× and scores 0.8 × 61.
   */
  fun movesScore(moves: Int, minMoves: Int): Float {
    val percent =  when {
      moves <= minMoves ->  1f
      moves <= minMoves * 1.5f -> 0.80f
      moves <= minMoves * 2.0f -> 0.60f
      moves <= minMoves * 2.5f -> 0.50f
      else -> 0.3f
    }
    return percent * MOVES_MAX_SCORE
  }

  fun timeScore(time: Float, minLevelTime: Float): Float {
    val percent = when {
      time <= minLevelTime -> 1f
      time <= minLevelTime * 1.3f -> 0.90f
      time <= minLevelTime * 1.5f -> 0.80f
      time <= minLevelTime * 2.0f -> 0.70f
      time <= minLevelTime * 2.3f -> 0.60f
      time <= minLevelTime * 2.5f -> 0.50f
      else -> 0.3f

    }
    return percent * TIME_MAX_SCORE
  }

  /**
   * With a full time score, the value depends only on color count. Otherwise it is 35% of the time
   * with a floor of 1, e.g. 10 gives 3.5 and 2 gives 1.
   */
  fun timeToRestore(minLevelTime: Float, time: Float, maxScoreReached: Boolean,colorCount:Int): Float = if(maxScoreReached){
    when {
      colorCount == 2 ->  0.50f
      colorCount <= 4 -> 0.9f
      else -> 1f // 5,6
    }

  }else{
    Math.max(time * 0.35f, 1f)
  }

  fun extraBonus(maxScoreInTime: Boolean, maxScoreInMoves: Boolean) =
      if (maxScoreInMoves && maxScoreInTime) {
        random.random((SCORE_WITH_EXTRA_BONUS * 0.3f).toInt(), SCORE_WITH_EXTRA_BONUS)
      } else 0

  /**
   * Grid index 1 uses the first table and any other index the second. Move counts outside 2..6
   * fall back to 1.8. E.g. index 1, 3 moves and 3 colors gives 2.7 + 0.1 = 2.8.
   */
  fun minTime(minMoves: Int, colorCount: Int): Float {
    val primary = when (gridType.index()) {
      1 -> when (minMoves) {
        2 -> 2.2f
        3 -> 2.7f
        4 -> 3.3f
        5 -> 4f
        6 -> 4.5f
        else -> 1.8f
      }
      else -> when (minMoves) {
        2 -> 2.6f
        3 -> 3.2f
        4 -> 4.2f
        5 -> 4.5f
        6 -> 5.0f
        else -> 1.8f
      }
    }
    val secondary = when(colorCount){
      3 -> 0.1f
      4,5,6 -> 0.15f
      else -> 0f
    }

    return primary + secondary
  }

  companion object {
    private const val MOVES_MAX_SCORE = 61  // + 0.3 (+18.3) extra
    private const val TIME_MAX_SCORE = 311   // + 0.3 (+93.3) extra
    private const val SCORE_WITH_EXTRA_BONUS = 29   //+ 0.3 (+8.7) extra
  }
}

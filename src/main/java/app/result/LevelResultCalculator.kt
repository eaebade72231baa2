/*
 * Turns a finished level's move count and time into a score. Moves and time are each graded in
 * bands against a target. A full grade adds a bonus from random.random, full grades in both add an
 * extra bonus, and the result also carries the number of moves to restore.
 */
package app.result

import app.league.RandomRange
import app.menu2.GridType
import logging.Logger

class LevelResultCalculator(
  val gridType: GridType
) {

    val log = Logger(this)
  val random = RandomRange()

  fun calculateResult(moves: Int, minMoves: Int, time: Float): MovesLevelResult {
      log.debug("-------------------")
    // Example for grid id 0 with minMoves 10, 12 moves and a time of 20: minTime is 29.5, the
    // moves score is 248 and the time score is 61 plus the time bonus. maxScoreReached is false
    // and movesToRestore is 4.
    val minTime = calculateMinTime(minMoves, moves)

      log.debug("\n\nminMoves: $minMoves ::: moves: $moves ####### minTime: $minTime ::: time: $time")

    val scorePerMoves = calculateMovesScore(moves, minMoves).toInt()

    var bonusForMoves = 0
    var maxScoreInMoves = false
    if (scorePerMoves == MOVES_TOTAL_SCORE) {
      bonusForMoves = calculateMovesBonus()
      maxScoreInMoves = true
    }

    val scorePerTime = calculateTimeScore(time, minTime).toInt()
    var bonusForTime = 0
    var maxScoreInTime = false
    if (scorePerTime == TIME_TOTAL_SCORE) {
      bonusForTime = calculateTimeBonus()
      maxScoreInTime = true
    }

    // This matches a full time score, because only time <= minTime gives exactly 61 after
    // truncation.
    val maxScoreReached = scorePerMoves == MOVES_TOTAL_SCORE && time <= minTime
    val extraBonus = calculateExtraBonus(maxScoreInTime, maxScoreInMoves)
      log.debug("scorePerMoves: $scorePerMoves scorePerTime: $scorePerTime bonusForMoves: $bonusForMoves bonusForTime: $bonusForTime extraBonus: $extraBonus")
    val totalScore = scorePerMoves + scorePerTime + bonusForMoves + bonusForTime + extraBonus

    val movesToRestore = calculateMovesToRestore(moves, maxScoreReached)
      log.debug("maxScoreReached: $maxScoreReached ::: totalScore: $totalScore  ::: movesToRestore: $movesToRestore ")

    return MovesLevelResult(totalScore, maxScoreReached, movesToRestore)
  }


  /**
   * Only grid ids 0 and 1 have formulas, and any other id yields -2. For id 0, 10 minimum moves
   * and 12 moves: 9*2.7 + 1.2 + 4 = 29.5.
   */
  fun calculateMinTime(minMoves: Int, moves: Int): Float {
    val timePerMoves = when (gridType.id) {
      0 -> (minMoves - 1) * 2.7f + moves * 0.1f
      1 -> (minMoves - 1) * 2.6f + moves * 0.1f
      else -> -1f
    }
    val baseTime = when (gridType.id) {
      0 -> 4f
      1 -> 3.8f
      else -> -1f
    }

    return timePerMoves + baseTime
  }

  fun calculateMovesBonus(): Int {
    // The lower bound is 30% of the cap, truncated: 15 gives 4, 3 gives 0 and 29 gives 8.
    val number = (MAX_MOVES_BONUS_SCORE * 0.3f).toInt()
    return random.random(number, MAX_MOVES_BONUS_SCORE)
  }

  fun calculateTimeBonus(): Int {
    val number = (MAX_TIME_BONUS_SCORE * 0.3f).toInt()
    return random.random(number, MAX_TIME_BONUS_SCORE)
  }

  fun calculateMovesToRestore(moves: Int, maxScoreReached: Boolean): Int {
    // A perfect run restores all moves; otherwise 40% is kept, truncated, so 12 moves gives 4.
    return if (maxScoreReached) {
      moves
    } else {
      (moves * 0.4).toInt()
    }
  }

  fun calculateMovesScore(moves: Int, minMoves: Int): Float {
    // The first matching band wins. With minMoves 10, 10 moves gives 311, 15 moves gives 248.8
    // (truncated by the caller to 248) and 26 moves gives 93.3.
    return MOVES_TOTAL_SCORE * when {
      moves <= minMoves ->
        1f

      moves <= 1.5f * minMoves ->
        0.8f

      moves <= 2f * minMoves ->
        0.6f

      moves <= 2.5f * minMoves ->
        0.5f

      else ->
        0.3f
    }
  }

  fun calculateTimeScore(time: Float, minLevelTime: Float): Float {
    // Time uses finer bands. For example, 0.9*61 is 54.9, which the caller truncates to 54.
    return TIME_TOTAL_SCORE * when {
      time <= minLevelTime ->
        1f

      time <= 1.3f * minLevelTime ->
        0.9f

      time <= 1.5f * minLevelTime ->
        0.8f

      time <= 2f * minLevelTime ->
        0.7f

      time <= 2.3f * minLevelTime ->
        0.6f

      time <= 2.5f * minLevelTime ->
        0.5f

      else ->
        0.3f
    }
  }

  fun calculateExtraBonus(maxScoreInTime: Boolean, maxScoreInMoves: Boolean): Int {
    // This bonus applies only when both moves and time earned their full scores.
    return if (maxScoreInMoves && maxScoreInTime) {
      val number = (MAX_EXTRA_BONUS_SCORE * 0.3f).toInt()
      random.random(number, MAX_EXTRA_BONUS_SCORE)
    } else {
      0
    }
  }

  companion object {

    private const val MOVES_TOTAL_SCORE = 311
    private const val TIME_TOTAL_SCORE = 61
    private const val MAX_MOVES_BONUS_SCORE = 15
    private const val MAX_TIME_BONUS_SCORE = 3
    private const val MAX_EXTRA_BONUS_SCORE = 29

  }
}

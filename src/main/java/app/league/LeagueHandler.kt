/*
 * Keeps a league number from 9 to 11 for each grid type, driven by a stored history string.
 * gameCompleted appends one character per game from the solved-puzzle count. determineLeague then
 * reads the league and history and applies calculateLeague's promotion and demotion rules, and
 * when the league changes it stores the new one and clears the history. Errors are caught and
 * printed, and the methods then return 9 or 0.
 */
package app.league

import logging.Logger
import app.menu2.GridType

class LeagueHandler(private val levelSettingsStorage: LevelSettingsStorage) {
  private val logger = Logger("LeagueHandler")
  /**
   * Promotion is checked before demotion. An unmapped placement, such as the stored default 0,
   * makes getValue throw, so the catch stores and returns 9.
   */
  fun calculateLeague(gridType: GridType, fullGameHistory: String, currentLeaguePlacement: Int): Int {
    try {
      val req = leagueRequirements.getValue(currentLeaguePlacement)
      val minWinCountToMove = req.minWinCountToMove

      // Move UP rule
      if (fullGameHistory.length >= minWinCountToMove) {
        var lastGamesHistoryPart = fullGameHistory.substring(fullGameHistory.length - minWinCountToMove, fullGameHistory.length)
        // Wins are counted by deleting every "1" and comparing lengths, so the window "1U1" gives
        // 3 - 1 = 2.
        var winCountInLastGames = lastGamesHistoryPart.length - lastGamesHistoryPart.replace("1", "").length
        logger.debug("winCount: " + winCountInLastGames)
        // The window is exactly minWinCountToMove long, so every game in it must be a win, which
        // in league 10 means the last 3 games.
        if (winCountInLastGames >= minWinCountToMove) {
          return Math.min(currentLeaguePlacement + 1, 11)
        }
      }

      val maxLoseCountToStay = req.maxLoseCountToStay
      // Move DOWN rule
      if (fullGameHistory.length >= maxLoseCountToStay) {
        var lastGamesHistoryPart = fullGameHistory.substring(fullGameHistory.length - maxLoseCountToStay, fullGameHistory.length)
        var loseCountInLastGames = lastGamesHistoryPart.length - lastGamesHistoryPart.replace("0", "").length
        // Demotion likewise needs the whole window to be losses, such as the last 2 games "00" in
        // league 10 or 11, while league 9 would need a history of at least 100000 characters.
        if (loseCountInLastGames >= maxLoseCountToStay) {
          return Math.max(currentLeaguePlacement - 1, 9)
        }
      }

      return currentLeaguePlacement
    } catch (e: Exception) {
      levelSettingsStorage.setLeaguePlacement(9, gridType)
      System.err.println("Error in calculateLeagueBasedOnPreviousGames....")
      e.printStackTrace()
      return 9
    }
  }

  fun determineLeague(gridType: GridType): Int {
    try {
      val curLeague = this.levelSettingsStorage.getLeaguePlacement(gridType)
      val gameHistoryStr = this.levelSettingsStorage.getGameHistory(gridType)
      logger.debug("GAME_HISTORY: $gameHistoryStr")
      val calculateLeagueBasedOnPreviousGames = calculateLeague(gridType, gameHistoryStr, curLeague)
      // Clearing the history on a change means the next decision counts only games played in the
      // new league.
      if (calculateLeagueBasedOnPreviousGames != curLeague) {
        levelSettingsStorage.setGameHistory("", gridType)
        levelSettingsStorage.setLeaguePlacement(calculateLeagueBasedOnPreviousGames, gridType)
      }
      logger.debug("determineLeague: $calculateLeagueBasedOnPreviousGames ")
      return calculateLeagueBasedOnPreviousGames
    } catch (e: Exception) {
      System.err.println("Error in determineLeague....")
      e.printStackTrace()
      return 0
    }
  }

  fun gameCompleted(puzzlesSolved: Int, gridType: GridType) {
    try {
      val curLeague = this.levelSettingsStorage.getLeaguePlacement(gridType)
      val gameHistoryStr = this.levelSettingsStorage.getGameHistory(gridType)
      // Clamping lets an unset placement of 0 still use league 9's thresholds when recording the
      // game.
      val level = clampLeague(curLeague)
      val leagueRequirement = leagueRequirements.getValue(level)
      val levelCountToGet1 = leagueRequirement.levelCountToGetOne

      // Appends "0" (loss), "1" (win) or "U" (neither) to the history
      val result = if (puzzlesSolved < leagueRequirement.levelCountToGetZero) {
        gameHistoryStr + "0"
      } else if (puzzlesSolved >= levelCountToGet1) {
        gameHistoryStr + "1"
      } else {
        gameHistoryStr + "U"
      }
      this.levelSettingsStorage.setGameHistory(result, gridType)
    } catch (e: Exception) {
      System.err.println("Error in gameCompleted....")
      e.printStackTrace()
    }
  }

  private fun clampLeague(curLeague: Int): Int {
    return Math.max(Math.min(curLeague, 11), 9)
  }

  fun getLeaguePlacement(gridType: GridType): Int {
    return this.levelSettingsStorage.getLeaguePlacement(gridType)
  }

  fun getGameHistory(gridType: GridType): String {
    return this.levelSettingsStorage.getGameHistory(gridType)
  }

  companion object {
    private val league9Requirement: LeagueRequirement = LeagueRequirement(7, 12, 100000, 1)
    private val league10Requirement: LeagueRequirement = LeagueRequirement(7, 12, 2, 3)
    private val league11Requirement: LeagueRequirement = LeagueRequirement(10, 20, 2, 100000)

    private val leagueRequirements: Map<Int, LeagueRequirement> = mapOf(9 to league9Requirement, 10 to league10Requirement, 11 to league11Requirement)
  }
}

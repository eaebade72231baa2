/*
 * Persists a game history string and a league placement for each grid type in libGDX Preferences
 * named levelSettingsStorage, flushing after every write. Keys join a fixed name with a suffix
 * built from the grid type's seconds. Read and write errors are printed and swallowed, so reads
 * fall back to an empty string or 0.
 */
package app.league

import logging.Logger
import app.menu2.GridType
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Preferences

class LevelSettingsStorage {
  private val logger = Logger("LevelSettingsStorage")
  private val settings: Preferences = Gdx.app.getPreferences("levelSettingsStorage")

  fun getGameHistory(gridType: GridType): String {
    var result = ""

    try {
      result = settings.getString(buildKey("GAME_HISTORY", getGridSuffix(gridType)), "")
    } catch (e: Exception) {
      e.printStackTrace()
    }

    return result
  }

  fun getLeaguePlacement(gridType: GridType): Int {
    var result = 0

    try {
      result = settings.getInteger(buildKey("LEAGUE_PLACEMENT", getGridSuffix(gridType)), 0)
    } catch (e: Exception) {
      e.printStackTrace()
    }

    return result
  }

  fun setLeaguePlacement(curLeague: Int, gridType: GridType) {
    try {
      settings.putInteger(buildKey("LEAGUE_PLACEMENT", getGridSuffix(gridType)), curLeague)
      settings.flush()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun setGameHistory(leagueHistory: String, gridType: GridType) {
    try {
      settings.putString(buildKey("GAME_HISTORY", getGridSuffix(gridType)), leagueHistory)
      settings.flush()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun buildKey(key: String, suffix: String): String {
    return key + suffix
  }

  private fun getGridSuffix(gridType: GridType): String {
    // For a grid type whose seconds is 60, the history key becomes GAME_HISTORY_60_SECONDS.
    return "_" + gridType.seconds + "_SECONDS"
  }

  companion object {

  }
}

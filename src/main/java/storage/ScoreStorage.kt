/*
 * Keeps one Long per pair of mode and grid in a libGDX Preferences store named by preferencesName.
 * keyOf joins the mode's modeName and the grid type's name.
 */
package storage

import app.game5.GameMode
import app.menu2.GridType
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Preferences

/**
 * Best score per grid type and game mode, kept in the preferences.
 */
class ScoreStorage {
	/**
	 * Opened when the object is built, so Gdx.app must already exist.
	 */
	private val preferences: Preferences = Gdx.app.getPreferences(preferencesName)

	fun fetchScore(gridType: GridType, modeType: GameMode): Long {
		return try {
			// Nothing stored yet reads as 0, and so does a failed read.
			preferences.getLong(keyOf(gridType, modeType), 0L)
		} catch (e: Exception) {
			e.printStackTrace()
			0L
		}
	}

	fun saveScore(gridType: GridType, modeType: GameMode, score: Long) {
		// Overwrites whatever is stored, so keeping only higher scores is the caller's job. flush
		// then writes the value out at once.
		preferences.putLong(keyOf(gridType, modeType), score)
		preferences.flush()
	}

	/**
	 * For example "BEST_SCORE_TIME_GRID_3X3".
	 */
	private fun keyOf(gridType: GridType, modeType: GameMode): String {
		return "BEST_SCORE_${modeType.modeName}_${gridType.name}"
	}

	companion object {
		const val preferencesName = "gamescoresV1"
	}
}

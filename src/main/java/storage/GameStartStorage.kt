/*
 * Keeps game-start and ad counters, plus the app version saved with the restart tutorial, in the
 * gameSettingsStorage preferences. Counter reads fall back to 0 on a missing key or an exception,
 * and each write flushes at once. isResetTutorialShown compares the stored text with the current
 * AppVersion, so a new version reads as false until saveAppVersion runs again.
 */
package storage

import app.session2.AppVersion
import com.badlogic.gdx.Gdx

class GameStartStorage(private val appVersion : AppVersion) {
	private val preferences = Gdx.app.getPreferences(PREFERENCES_FILES)


	fun getAdsShownAtGameStartedCount(): Int {
		return try {
			preferences.getInteger(AD_SHOWN_AT_GAME_STARTED_COUNT,0 )
		} catch (e: Exception) {
			e.printStackTrace()
			0;
		}
	}

	fun getGameStartedCount(): Int {
		return try {
			preferences.getInteger(GAME_STARTED_COUNT,0 )
		} catch (e: Exception) {
			e.printStackTrace()
			0;
		}
	}

	fun addGameStartedCount(addedCount : Int) {
		// Read, add and write back: adding 2 to a stored 5 stores 7, and a failed read counts as
		// 0.
		val newPlayCount = getGameStartedCount() + addedCount
		preferences.putInteger(GAME_STARTED_COUNT, newPlayCount)
		preferences.flush()
	}

	fun setAdsShownAtGameStartedCount(startedCount: Int) {
		preferences.putInteger(AD_SHOWN_AT_GAME_STARTED_COUNT, startedCount);
		preferences.flush();
	}


	fun saveAppVersion() {
		val version = appVersion.text
		preferences.putString(resetTutorialShownKey, version);
		preferences.flush()
	}

	companion object {
		private const val GAME_STARTED_COUNT = "GAME_STARTED_COUNT";
		private const val AD_SHOWN_AT_GAME_STARTED_COUNT = "ADS_SHOWN_AT_GAME_STARTED_COUNT"

		const val resetTutorialShownKey = "RESET_BUTTON_TUTORIAL_SHOWN"

		const val PREFERENCES_FILES = "gameSettingsStorage";
	}


	/**
	 * True once the restart tutorial was shown for this app version (saveAppVersion stored it).
	 */
	fun isResetTutorialShown(): Boolean {
		return preferences.getString(resetTutorialShownKey, "") == appVersion.text
	}
}

/*
 * Reads and writes the play-button count, the sign-in dialog count, a tutorial flag and the audio
 * setting in preferences named gamesettingsV1. Every getter catches exceptions and returns a
 * fallback, and every write flushes at once.
 */
package storage

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Preferences

class SettingsStorage {
	private val preferences: Preferences

	init {
		preferences = Gdx.app.getPreferences(preferencesName)
	}

	fun getPlayButtonPressedCount(): Int {
		return try {
			preferences.getInteger("PLAY_BUTTON_PRESSED_COUNT", 0)
		} catch (e: Exception) {
			e.printStackTrace()
			0
		}
	}

	fun getPlayServicesSignInDialogShown(): Int {
		return try {
			preferences.getInteger("PLAY_SERVICES_SIGN_IN_DIALOG_SHOWN", 0)
		} catch (e: Exception) {
			e.printStackTrace()
			0
		}
	}

	val tutorialShownBasedOnAppVersion: Boolean
		get() {
			println("getTutorialShownBasedOnAppVersion")
			return try {
				preferences.getBoolean("tutorialShownBasedOnAppVersion", false)
			} catch (e: Exception) {
				println("sdasd")
				e.printStackTrace()
				false
			}
		}

	fun incrementPlayButtonPressedCount(addedCount: Int) {
		// A read that throws counts as 0, so adding 3 then stores 3.
		val newPlayCount = getPlayButtonPressedCount() + addedCount
		preferences.putInteger("PLAY_BUTTON_PRESSED_COUNT", newPlayCount)
		preferences.flush()
	}

	fun incrementPlayServicesSignInDialogShown(addedCount: Int) {
		val newShownCount = getPlayServicesSignInDialogShown() + addedCount
		preferences.putInteger("PLAY_SERVICES_SIGN_IN_DIALOG_SHOWN", newShownCount)
		preferences.flush()
	}

	fun setTutorialShownBasedOnAppVersion(shown: Boolean) {
		try {
			preferences.putBoolean("tutorialShownBasedOnAppVersion", shown)
			preferences.flush()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun setAudioEnabled(enabled: Boolean) {
		try {
			preferences.putBoolean("audio_enabled", enabled)
			preferences.flush()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Audio defaults to on when the key is absent, but reads as off if reading throws.
	 */
	val isAudioEnabled: Boolean
		get() {
			return try {
				preferences.getBoolean("audio_enabled", true)
			} catch (e: Exception) {
				e.printStackTrace()
				false
			}
		}

	companion object {
		const val version = "V1"

		/**
		 * Changing version gives a new preferences name, so every setting starts again from its
		 * default.
		 */
		val preferencesName = "gamesettings$version"
	}
}

package storage

import e1.Gdx
import e1.Preferences

class SettingsStorage {
	private val preferences: Preferences

	init {
		// The name includes version, so a new version switches to another preferences name and
		// earlier values are no longer read here.
		preferences = Gdx.app.getPreferences(preferencesName)
	}

	fun getPlayButtonPressedCount(): Int {
		return try {
			// Any exception falls back to 0 instead of reaching the caller.
			preferences.e("PLAY_BUTTON_PRESSED_COUNT", 0)
		} catch (e: Exception) {
			e.printStackTrace()
			0
		}
	}

	fun getPlayServicesSignInDialogShown(): Int {
		return try {
			preferences.e("PLAY_SERVICES_SIGN_IN_DIALOG_SHOWN", 0)
		} catch (e: Exception) {
			e.printStackTrace()
			0
		}
	}

	val tutorialShownBasedOnAppVersion: Boolean
		get() {
			println("getTutorialShownBasedOnAppVersion")
			return try {
				// On failure this reports false, so the tutorial counts as not shown.
				preferences.c("tutorialShownBasedOnAppVersion", false)
			} catch (e: Exception) {
				println("sdasd")
				e.printStackTrace()
				false
			}
		}

	fun incrementPlayButtonPressedCount(addedCount: Int) {
		// A failed read restarts the stored count at addedCount.
		val newPlayCount = getPlayButtonPressedCount() + addedCount
		preferences.d("PLAY_BUTTON_PRESSED_COUNT", newPlayCount)
		preferences.flush()
	}

	fun incrementPlayServicesSignInDialogShown(addedCount: Int) {
		val newPlayCount = getPlayServicesSignInDialogShown() + addedCount
		preferences.d("PLAY_SERVICES_SIGN_IN_DIALOG_SHOWN", newPlayCount)
		preferences.flush()
	}

	fun setTutorialShownBasedOnAppVersion(shown: Boolean) {
		try {
			preferences.h("tutorialShownBasedOnAppVersion", shown)
			preferences.flush()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun setAudioEnabled(enabled: Boolean) {
		try {
			preferences.h("audio_enabled", enabled)
			preferences.flush()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	val isAudioEnabled: Boolean
		get() {
			return try {
				// Unset means enabled, but an exception returns false, so audio counts as off.
				preferences.c("audio_enabled", true)
			} catch (e: Exception) {
				e.printStackTrace()
				false
			}
		}

	companion object {
		const val version = "V1"

		/**
		 * With version "V1" this is "gamesettingsV1".
		 */
		val preferencesName = "gamesettings$version"
	}
}

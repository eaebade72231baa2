/*
 * Coordinates the splash screen. bind copies the view, settings and version from a SplashContainer
 * and must run before any other call, since the view and settings are lateinit. Proceeding waits
 * until callers have set both assetsLoaded and splashFinished to true.
 */
package app.splash

import app.session2.AppVersion
import app.splash2.SplashScreen
import app.splash2.SplashContainer
import storage.SettingsStorage

class SplashPresenter {

  var assetsLoaded = false
  var splashFinished = false

  private lateinit var splashView: SplashScreen
  private lateinit var settingsStorage: SettingsStorage
  private var appVersion: AppVersion? = null

  fun bind(container: SplashContainer) {
    splashView = container.splashView
    settingsStorage = container.settingsStorage
    appVersion = container.appVersion
  }

  fun fadeOutSplash() {
    splashView.playFadeOut()
  }

  /**
   * The tutorial shows only while tutorialShownBasedOnAppVersion is false.
   */
  fun shouldShowTutorial(): Boolean {
    return !settingsStorage.tutorialShownBasedOnAppVersion
  }

  fun playSplash() {
    splashView.playAnimation()
  }

  fun isReadyToProceed(): Boolean {
    return assetsLoaded && splashFinished
  }

  fun updateSplash(delta: Float) {
    splashView.update(delta)
  }

}

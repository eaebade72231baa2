package app.splash

import app.session2.AppVersion
import app.splash2.SplashScreen
import app.splash2.SplashScreen2
import storage.SettingsStorage

class SplashPresenter {

  var timeoutElapsed = false
  var assetsLoaded = false

  /**
   * bind must run before any other method, or the lateinit fields throw.
   */
  private lateinit var splashView: SplashScreen
  private lateinit var settingsStorage: SettingsStorage
  private var appConfig: AppVersion? = null

  fun bind(objects: SplashScreen2) {
    splashView = objects.splashView
    settingsStorage = objects.settingsStorage
    appConfig = objects.viewport
  }

  fun showSplashView() {
    splashView.playIntro()
  }

  /**
   * The splash shows only while tutorialShownBasedOnAppVersion is false.
   */
  fun shouldShowSplash(): Boolean {
    return !settingsStorage.tutorialShownBasedOnAppVersion
  }

  fun hideSplashView() {
    splashView.playOutro()
  }

  /**
   * Both flags are set externally, so this waits for whichever becomes true last.
   */
  fun isReadyToProceed(): Boolean {
    return timeoutElapsed && assetsLoaded
  }

  fun setSplashProgress(progress: Float) {
    splashView.setProgress(progress)
  }

}

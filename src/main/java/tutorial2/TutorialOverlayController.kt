package tutorial2

import app.grid2.GridAnimationController
import app.session2.AppVersion
import app.transition2.AnimationListener
import level.LevelScreen
import header.HeaderTutorialView
import tutorial.TutorialManager
import loading.GameLoadingView
import veil.VeilView
import storage.SettingsStorage

/**
 * All fields are lateinit and must be set by bindObjects.
 */
class TutorialOverlayController {

    lateinit var tutorialManager: TutorialManager
    lateinit var whiteVeilView: VeilView
    lateinit var gameLoadingView: GameLoadingView
    lateinit var levelCompletedTween: GridAnimationController
    lateinit var headerTutorialView: HeaderTutorialView
    lateinit var settingsStorage: SettingsStorage
    lateinit var appVersion: AppVersion

    fun hideVeil() {
        whiteVeilView.setVisible(false)
    }

    fun fadeInVeil(veilViewListener: AnimationListener) {
        // Visibility and listener are set before the fade: alpha 0 to 1 in 1 second, covering the
        // board.
        whiteVeilView.setVisible(true)
        whiteVeilView.setListener(veilViewListener)
        whiteVeilView.fade(0f, 1f, 1f)
    }

    fun fadeOutVeil(veilViewListener: AnimationListener) {
        whiteVeilView.setVisible(true)
        whiteVeilView.setListener(veilViewListener)
        // Alpha 1 to 0 in half a second, uncovering the board.
        whiteVeilView.fade(1f, 0f, 0.5f)
    }

    fun bindObjects(objects: LevelScreen) {
        this.tutorialManager = objects.praiseViewManager
        this.whiteVeilView = objects.whiteVeilView
        this.gameLoadingView = objects.gameLoadingView
        this.levelCompletedTween = objects.levelCompletedTween
        this.headerTutorialView = objects.headerTutorialView
        this.settingsStorage = objects.settingsStorage
        this.appVersion = objects.appVersion
    }

    fun markTutorialSeen() {
        // Only sets the flag. Nothing in this class clears it again.
        settingsStorage.setTutorialShownBasedOnAppVersion(true)
    }

    fun setHeaderText(assetName: String) {
        this.headerTutorialView.setText(assetName)
    }

    fun update(delta:Float) {
        // The same delta reaches all four components every frame, whether or not the veil is
        // visible.
        tutorialManager.update(delta)
        whiteVeilView.update(delta)
        gameLoadingView.update(delta)
        headerTutorialView.update(delta)
    }
}

package tutorial2

import app.grid2.GridAnimationController
import app.session2.TextHolder
import app.transition2.AnimationListener
import level.LevelScreen
import header.HeaderTutorialView
import tutorial.TutorialManager
import loading.GameLoadingView
import veil.VeilView
import storage.SettingsStorage

/**
 * All fields are lateinit and must be set by bindObjects. textHolder is taken from
 * objects.assetLoader.
 */
class TutorialOverlayController {

    lateinit var manager: TutorialManager
    lateinit var whiteVeilView: VeilView
    lateinit var gameLoadingView: GameLoadingView
    lateinit var levelCompletedTween: GridAnimationController
    lateinit var headerTutorialView: HeaderTutorialView
    lateinit var settingsStorage: SettingsStorage
    lateinit var textHolder: TextHolder

    fun hideVeil() {
        whiteVeilView.setVisible(false)
    }

    fun showVeilTeal(veilViewListener: AnimationListener) {
        // Visibility and listener are set before the colour. Components are floats in 0..1: teal
        // is (0, 1, 1).
        whiteVeilView.setVisible(true)
        whiteVeilView.setListener(veilViewListener)
        whiteVeilView.setColor(0f, 1f, 1f)
    }

    fun showVeilRed(veilViewListener: AnimationListener) {
        whiteVeilView.setVisible(true)
        whiteVeilView.setListener(veilViewListener)
        // The "red" veil is (1, 0, 0.5), a red with half blue.
        whiteVeilView.setColor(1f, 0f, 0.5f)
    }

    fun bindObjects(objects: LevelScreen) {
        this.manager = objects.praiseViewManager
        this.whiteVeilView = objects.whiteVeilView
        this.gameLoadingView = objects.gameLoadingView
        this.levelCompletedTween = objects.levelCompletedTween
        this.headerTutorialView = objects.headerTutorialView
        this.settingsStorage = objects.settingsStorage
        this.textHolder = objects.assetLoader
    }

    fun markTutorialSeen() {
        // Only sets the flag. Nothing in this class clears it again.
        settingsStorage.tutorialShownApp = true
    }

    fun setHeaderText(assetName: String) {
        this.headerTutorialView.setText(assetName)
    }

    fun update(delta:Float) {
        // The same delta reaches all five components every frame, whether or not the veil is
        // visible.
        manager.update(delta)
        whiteVeilView.update(delta)
        gameLoadingView.update(delta)
        levelCompletedTween.updateAnimations(delta)
        headerTutorialView.update(delta)
    }
}

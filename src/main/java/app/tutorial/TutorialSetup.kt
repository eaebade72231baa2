package app.tutorial

import app.game4.GameApp
import app.transition2.AnimationListener
import com.badlogic.gdx.InputMultiplexer
import level.LevelScreen
import tutorial2.TutorialLogic
import tutorial2.TutorialOverlayController
import tutorial3.TutorialSample
import tutorial3.TutorialSamples

/**
 * Sets up the initial tutorial state.
 */
class TutorialSetup(
	private val sampleProvider: TutorialSamples,
	private val tutorialObjects: LevelScreen,
	private val tutorialLogic: TutorialLogic,
	private val overlayController: TutorialOverlayController,
	private val gameRunner: GameApp,
	private val inputMultiplexer: InputMultiplexer) {

	/**
	 * Installs the tutorial input processor, loads the current sample's puzzle and shows the veil.
	 */
	fun install() {
		// The swipe adapter is added before the puzzle loads, so input reaches it from the first
		// frame.
		inputMultiplexer.addProcessor(tutorialObjects.tutorialSwipeAdapter)
		val currentSample: TutorialSample = sampleProvider.currentSample

		tutorialLogic.loadPuzzle(currentSample.puzzle)
		// Hints are set up only when the veil has faded out, not here.
		overlayController.fadeOutVeil(veilListener)
	}

	/** The game screen changing is animated. */
	private val veilListener: AnimationListener = object: AnimationListener {
		override fun onEnd() {
			overlayController.hideVeil()
			val currentSample: TutorialSample = sampleProvider.currentSample
			// The swipes are set before showHints(0f) so the first hint uses this sample's
			// swipes.
			tutorialLogic.setPossibleSwipes(currentSample.swipes)
			tutorialLogic.showHints(0f)
			tutorialLogic.setHintsEnabled(true)
		}

		override fun onStart() {
		}
	}
}

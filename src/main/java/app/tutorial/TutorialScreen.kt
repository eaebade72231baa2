package app.tutorial

import screens.ScreenSwitchTask
import app.game4.GameApp
import app.grid2.GridAnimationCallback
import app.render.BoardTransitionListener
import app.transition2.AnimationListener
import app.tutorial2.PossibleSwipe
import app.tutorial2.TutorialCellSwappedListener
import assets.AssetNames
import audio.SoundPlayer
import controls.ControlsListener
import level.LevelScreen
import loading.LoadingListener
import tutorial2.TutorialLogic
import tutorial2.TutorialOverlayController
import tutorial3.TutorialSamples

class TutorialScreen(
	private val sampleProvider: TutorialSamples,
	private val tutorialObjects: LevelScreen,
	private val tutorialLogic: TutorialLogic,
	private val overlayController: TutorialOverlayController,
	private val gameRunner: GameApp
) : ControlsListener, LoadingListener, TutorialCellSwappedListener {
	/** Possible swipe is made. */
	override fun onPossibleSwipeMade(possibleSwipe: PossibleSwipe) {
		// The swipe is applied first so that isSolved reflects its result.
		tutorialLogic.onPossibleSwipe(possibleSwipe)
		if(tutorialLogic.isSolved()) {
			tutorialLogic.setHintsEnabled(false)
			SoundPlayer.getInstance().play("successCombination.ogg")

			// The praise comes from the sample just solved, so it must be read before nextSample
			// advances the index.
			overlayController.setHeaderText(sampleProvider.currentSample.praiseAssetName)
			sampleProvider.nextSample()

			// The tutorial ends after the third sample.
			if(sampleProvider.sampleIndex < 3) {
				// After the index advances, currentSample is the next sample, so this loads its
				// puzzle.
				tutorialLogic.switchToLevel(0.5f, sampleProvider.currentSample.puzzle)
			}
			else {
				// The progress tracker started in bindListeners is finished before the completion
				// display is shown.
				tutorialObjects.tutorialAnalytics.logTutorialCompleted()
				tutorialLogic.showLevelCompleted(2f)
			}
		}
		else {
			// A swipe that does not lock the grid restarts the hints with a 0.2f delay.
			tutorialLogic.nextHint()
			tutorialLogic.showHints(0.2f)
		}
	}

	/** Drag is started. */
	override fun onDragStarted() {
		overlayController.setHeaderText(AssetNames.tutorialHeader())
	}

	/** Move attempted. */
	override fun onMoveAttempted() {
		tutorialLogic.hideHints()
	}

	/** The game screen changing is animated. */
	private val menuVeilListener: AnimationListener = object: AnimationListener {
		override fun onEnd() {
			// This fires when the teal veil has covered the screen, and that veil is only shown once
			// the level-completed tween finishes.
			gameRunner.setScreen(ScreenSwitchTask(gameRunner, 0))
			overlayController.markTutorialSeen()
		}

		override fun onStart() {
		}
	}

	/** The best combination is animated. */
	private val levelCompletedListener: GridAnimationCallback = object: GridAnimationCallback {
		override fun onAnimationEnd() {
			// The teal veil's end opens the menu, which leaves the tutorial.
			overlayController.fadeInVeil(menuVeilListener)
		}
	}

	/** Tutorial is started. */
	override fun onTutorialStarted() {
		tutorialLogic.setHintsEnabled(true)
		tutorialLogic.setPossibleSwipes(sampleProvider.currentSample.swipes)
		tutorialLogic.showHints(0f)
	}

	/** The swap has been completed. */
	override fun onSwapCompleted() {
		tutorialLogic.showHints(0.1f)
	}

	/** The loading is started. */
	override fun onStart() {
	}

	/** The loading has been finished. */
	override fun onComplete() {
		// The next sample's board is in place: its hints start.
		onTutorialStarted()
	}

	/** Binds the listeners. */
	fun bindListeners() {
		// Each call registers this screen again and restarts the progress tracker.
		tutorialObjects.tutorialSwipeHandler.setTutorialCellSwappedListener(this)
		tutorialObjects.nextLevelSwitcher.setCallback(BoardTransitionListener { onComplete() })
		tutorialObjects.levelCompletedTween.callback = levelCompletedListener

		tutorialObjects.tutorialAnalytics.logTutorialStarted()
	}
}

package tutorial3

import app.tutorial2.PossibleSwipe
import app.tutorial2.TutorialGridController
import arrow.ArrowFactory
import arrow.ArrowPair
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import kotlin.math.abs

class TutorialController(val gen: ArrowFactory, private val tutorialSwipeHandler: TutorialGridController) {
	private lateinit var swipes: List<PossibleSwipe>
	private var sampleIndex = 0

	private var swipeDrawer: ArrowPair? = null
	private var animating = false

	/**
	 * The handler drops the finished swipe and the arrows stop. A new one is only offered by
	 * advanceSwipe().
	 */
	fun onSwipeCompleted(swipe: PossibleSwipe) {
		tutorialSwipeHandler.removePossibleSwipe(swipe)
		swipeDrawer?.stopTweens()
		animating = false
	}

	fun startAnimation() {
		val swipe = currentSwipe()
		// A swipe counts as horizontal only when its column change is strictly larger, so equal
		// changes use vertical arrows.
		if (isHorizontal(swipe)) {
			swipeDrawer = gen.createHorizontalArrows(
				swipe.row1, swipe.col1, swipe.row2,
				swipe.col2
			)
		} else {
			swipeDrawer = gen.createVerticalArrows(
				swipe.row1, swipe.col1, swipe.row2,
				swipe.col2
			)
		}
	}

	/**
	 * This must be called before any other method that reads currentSwipe(). An empty list throws
	 * here.
	 */
	fun setSwipes(swipes: List<PossibleSwipe>) {
		this.swipes = swipes
		sampleIndex = 0

		tutorialSwipeHandler.addPossibleSwipe(currentSwipe())
	}

	fun isHorizontal(possibleSwipe: PossibleSwipe): Boolean {
		return abs(possibleSwipe.col1 - possibleSwipe.col2) > abs(
			possibleSwipe.row1 - possibleSwipe.row2
		)
	}

	/**
	 * The arrows are rebuilt on every call, so the earlier drawer is replaced.
	 */
	fun beginSwipe(progress: Float) {
		startAnimation()
		swipeDrawer?.setProgress(progress)
		animating = true
	}

	fun draw(sb: SpriteBatch) {
		if (animating) {
			swipeDrawer?.drawArrows(sb)
		}
	}

	fun setInputEnabled(enabled: Boolean) {
		tutorialSwipeHandler.tutorialEnabled = enabled
	}

	fun cancelSwipe() {
		animating = false
		swipeDrawer?.stopTweens()
	}

	/**
	 * Going past the last swipe throws in currentSwipe(). The new arrows stay hidden until
	 * beginSwipe() sets animating.
	 */
	fun advanceSwipe() {
		sampleIndex += 1

		startAnimation()
		tutorialSwipeHandler.addPossibleSwipe(currentSwipe())
	}

	fun update(delta: Float) {
		tutorialSwipeHandler.update(delta)
		if (animating) {
			// The frame delta is passed straight through as the arrow scale.
			val scale = delta
			swipeDrawer?.setScale(scale)
		}
	}

	fun currentSwipe(): PossibleSwipe {
		return swipes[sampleIndex]
	}

}

/*
 * Walks a tutorial through a fixed list of swipes, one at a time, and registers each current swipe
 * with the grid controller as the allowed move. setSwipes must be called first, because swipes is
 * lateinit; it also resets the index to zero. After that, beginSwipe starts the arrows,
 * onSwipeCompleted or cancelSwipe stops them, and advanceSwipe moves on to the next swipe. update
 * and draw only touch the arrows while animating is set.
 */
package tutorial3

import app.tutorial2.PossibleSwipe
import app.tutorial2.TutorialGridController
import arrow.ArrowFactory
import arrow.ArrowPair
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import kotlin.math.abs

class TutorialController(val arrowFactory: ArrowFactory, private val tutorialSwipeHandler: TutorialGridController) {
	private lateinit var swipes: List<PossibleSwipe>
	private var swipeIndex = 0

	private var arrows: ArrowPair? = null
	private var animating = false

	fun onSwipeCompleted(swipe: PossibleSwipe) {
		tutorialSwipeHandler.removePossibleSwipe(swipe)
		arrows?.stopTweens()
		animating = false
	}

	fun createArrows() {
		val swipe = currentSwipe()
		if (isHorizontal(swipe)) {
			arrows = arrowFactory.createHorizontalArrows(
				swipe.row1, swipe.col1, swipe.row2,
				swipe.col2
			)
		} else {
			arrows = arrowFactory.createVerticalArrows(
				swipe.row1, swipe.col1, swipe.row2,
				swipe.col2
			)
		}
	}

	fun setSwipes(swipes: List<PossibleSwipe>) {
		this.swipes = swipes
		swipeIndex = 0

		tutorialSwipeHandler.addPossibleSwipe(currentSwipe())
	}

	fun isHorizontal(possibleSwipe: PossibleSwipe): Boolean {
		// Compares the column span with the row span. For example, (1,0) to (1,1) gives 1 > 0, so
		// it counts as horizontal; a tie counts as vertical.
		return abs(possibleSwipe.col1 - possibleSwipe.col2) > abs(
			possibleSwipe.row1 - possibleSwipe.row2
		)
	}

	/**
	 * The arrows are rebuilt on every call, so the earlier pair is replaced.
	 */
	fun beginSwipe(delay: Float) {
		createArrows()
		arrows?.start(delay)
		animating = true
	}

	fun draw(sb: SpriteBatch) {
		if (animating) {
			arrows?.drawArrows(sb)
		}
	}

	fun setInputEnabled(enabled: Boolean) {
		tutorialSwipeHandler.tutorialEnabled = enabled
	}

	fun cancelSwipe() {
		animating = false
		arrows?.stopTweens()
	}

	fun advanceSwipe() {
		swipeIndex += 1

		createArrows()
		tutorialSwipeHandler.addPossibleSwipe(currentSwipe())
	}

	fun update(delta: Float) {
		tutorialSwipeHandler.update(delta)
		if (animating) {
			arrows?.update(delta)
		}
	}

	fun currentSwipe(): PossibleSwipe {
		return swipes[swipeIndex]
	}

}

/*
 * Holds two arrow sprites with their ArrowTweens and forwards start, update, stop and draw to
 * both, so callers handle the pair as one unit; update must be called with each frame's time to
 * advance both tweens.
 */
package arrow

import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.Sprite
import tween.ArrowTween

class ArrowPair(
	arrowFirst: Sprite,
	arrowFirstTween: ArrowTween,
	arrowSecond: Sprite,
	arrowSecondTween: ArrowTween
) {


	val arrowFirst: Sprite = arrowFirst
	val arrowFirstTween: ArrowTween = arrowFirstTween
	val arrowSecond: Sprite = arrowSecond
	val arrowSecondTween: ArrowTween = arrowSecondTween


	fun stopTweens() {
		arrowSecondTween.stop()
		arrowFirstTween.stop()
	}

	fun drawArrows(sb: Batch) {
		arrowFirst.draw(sb)
		arrowSecond.draw(sb)
	}

	fun start(delay: Float) {
		arrowFirstTween.start(delay)
		arrowSecondTween.start(delay)
	}

	fun update(delta: Float) {
		arrowFirstTween.update(delta);
		arrowSecondTween.update(delta);

	}

}

package arrow

import n1.Batch
import n1.Sprite
import tween.ArrowTween

/**
 * Keeps two arrow sprites with their tweens; every method below acts on both of them.
 */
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
		arrowFirst.k(sb)
		arrowSecond.k(sb)
	}

	fun setProgress(time: Float) {
		arrowFirstTween.setProgress(time)
		arrowSecondTween.setProgress(time)
	}

	fun setScale(scale: Float) {
		arrowFirstTween.setScale(scale);
		arrowSecondTween.setScale(scale);

	}

}

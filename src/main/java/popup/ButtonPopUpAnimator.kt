package popup

import a2.Rectangle
import b1.BaseTween
import b1.Timeline
import b1.Tween
import n1.Sprite

class ButtonPopUpAnimator(bRet : Rectangle, private val popUpTweenListener: PopUpListener) {
	val bounds = bRet
	private var timeline: Timeline? = null

	private fun applyInitialState(button: Sprite) {
		button.B(bounds.f, bounds.g, bounds.h, bounds.i)
		button.E(bounds.h / 2f, bounds.i / 2f)
		button.A(1f)
		button.I(1f, 1f)
	}

	fun showPopUp(button: Sprite) {
		// The call is skipped while a timeline exists whose n() is false; before the first run
		// there is no timeline, so it always proceeds.
		if (timeline != null && timeline!!.n() == false) {
			return
		}
		// Reapplied on every run so each tween starts from the same state taken from bounds.
		applyInitialState(button)

		val scaleDown = Tween.S(button, 3, 0.2f).P(0.85f, 0.85f).s(1, 0.0f)

		timeline = Timeline.F()
			.K(scaleDown)
			.v(8)
			.w()

	}

	fun showPopUpWithCallback(button: Sprite) {

		if (timeline != null && timeline!!.n() == false) {
			return
		}

		applyInitialState(button)

		val scaleUp = Tween.S(button, 3, 0.8f).P(2.5f, 2.5f)
		val fade = Tween.S(button, 5, 0.8f).O(0f)

		timeline = Timeline.F()
			.K(scaleUp)
			.K(fade)
			.v(8)
			.u(::onTweenComplete)
			.w()
	}

	/**
	 * Only notifies the listener; type and source are not used.
	 */
	private fun onTweenComplete(type: Int, source: BaseTween<*>) {
		popUpTweenListener.onPopUpFinished()
	}

	fun stopAnimation() {
		timeline?.q()
	}

	fun setSpeed(speed: Float) {
		timeline?.A(speed)
	}
}

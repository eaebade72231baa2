/*
 * Plays one of two pop-up animations on a button sprite with the Universal Tween Engine: a quick
 * press that shrinks and returns, or a grow-and-fade that tells the PopUpListener when it
 * completes. Each run resets the sprite to the stored bounds, full alpha and scale 1, then
 * replaces the single timeline, and is ignored while the previous timeline is unfinished; nothing
 * moves unless update is fed frame time.
 */
package popup

import com.badlogic.gdx.math.Rectangle
import aurelienribon.tweenengine.BaseTween
import aurelienribon.tweenengine.Timeline
import aurelienribon.tweenengine.Tween
import aurelienribon.tweenengine.TweenCallback
import com.badlogic.gdx.graphics.g2d.Sprite

class ButtonPopUpAnimator(rect : Rectangle, private val popUpTweenListener: PopUpListener) {
	val bounds = rect
	private var timeline: Timeline? = null

	private fun applyInitialState(button: Sprite) {
		button.setBounds(bounds.x, bounds.y, bounds.width, bounds.height)
		button.setOrigin(bounds.width / 2f, bounds.height / 2f)
		button.setAlpha(1f)
		button.setScale(1f, 1f)
	}

	fun showPopUp(button: Sprite) {
		// The call is skipped while a timeline exists whose isFinished() is false; before the first run
		// there is no timeline, so it always proceeds.
		if (timeline != null && timeline!!.isFinished() == false) {
			return
		}
		applyInitialState(button)

		// Targets 0.85 over 0.2 s, then repeatYoyo(1) plays it back once, so a run lasts 0.4 s; no
		// callback is set, so the listener is not told.
		val scaleDown = Tween.to(button, 3, 0.2f).target(0.85f, 0.85f).repeatYoyo(1, 0.0f)

		timeline = Timeline.createParallel()
			.push(scaleDown)
			.setCallbackTriggers(TweenCallback.COMPLETE)
			.start()

	}

	fun showPopUpWithCallback(button: Sprite) {

		if (timeline != null && timeline!!.isFinished() == false) {
			return
		}

		applyInitialState(button)

		val scaleUp = Tween.to(button, 3, 0.8f).target(2.5f, 2.5f)
		val fade = Tween.to(button, 5, 0.8f).target(0f)

		timeline = Timeline.createParallel()
			.push(scaleUp)
			.push(fade)
			.setCallbackTriggers(TweenCallback.COMPLETE)
			.setCallback(::onTweenComplete)
			.start()
	}

	private fun onTweenComplete(type: Int, source: BaseTween<*>) {
		popUpTweenListener.onPopUpFinished()
	}

	fun stopAnimation() {
		timeline?.kill()
	}

	fun update(delta: Float) {
		timeline?.update(delta)
	}
}

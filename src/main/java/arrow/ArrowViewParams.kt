package arrow

import com.badlogic.gdx.math.Rectangle

class ArrowViewParams(rect: Rectangle) {
	private val _rect = rect

	/**
	 * A read-only view of the rectangle passed in; ArrowFactory reads only its width.
	 */
	val rect: Rectangle
		get () = _rect
}

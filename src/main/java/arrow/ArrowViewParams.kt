package arrow

import a2.Rectangle

class ArrowViewParams(rect: Rectangle) {
	private val _rect = rect

	/**
	 * A read-only view of the rectangle passed in; ArrowFactory reads only its h.
	 */
	val rect: Rectangle
		get () = _rect
}

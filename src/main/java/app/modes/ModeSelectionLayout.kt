package app.modes

import geometry.Rectangle

/**
 * Rectangles for the mode selection screen, including masks, mode buttons and swipe area.
 */
class ModeSelectionLayout(
    val maskRectangle: Rectangle,
    val leftMask: Rectangle,
    val rightMask: Rectangle,
    val modeRectangles: ArrayList<Rectangle>,
    val modeTypeButtonsParams: ButtonRects,
    val swipeArea: Rectangle
)

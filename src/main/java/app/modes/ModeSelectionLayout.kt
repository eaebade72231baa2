/*
 * Groups the mode-selection rectangles: masks, mode slots, type buttons and swipe area.
 */
package app.modes

import com.badlogic.gdx.math.Rectangle

class ModeSelectionLayout(
    val maskRect: Rectangle,
    val leftMask: Rectangle,
    val rightMask: Rectangle,
    val modeRects: ArrayList<Rectangle>,
    val modeTypeButtonsParams: ButtonRects,
    val swipeArea: Rectangle
)

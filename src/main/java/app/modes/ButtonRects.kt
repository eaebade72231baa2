/*
 * Groups the left and right button rectangles with their clickable areas.
 */
package app.modes

import com.badlogic.gdx.math.Rectangle

class ButtonRects(
    val leftButtonRect: Rectangle,
    val rightButtonRect: Rectangle,
    val leftClickableArea: Rectangle,
    val rightClickableArea: Rectangle
)

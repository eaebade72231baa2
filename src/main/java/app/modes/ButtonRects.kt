package app.modes

import geometry.Rectangle

/**
 * Clickable areas are held apart from the button rectangles, so touch bounds may differ.
 */
class ButtonRects(
    val leftButtonRectangle: Rectangle,
    val rightButtonRectangle: Rectangle,
    val leftClickableArea: Rectangle,
    val rightClickableArea: Rectangle
)

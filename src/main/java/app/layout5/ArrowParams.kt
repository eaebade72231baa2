package app.layout5

import com.badlogic.gdx.math.Rectangle

/**
 * The grid picker's arrows: where they are drawn and the larger edge areas that take their taps.
 */
class ArrowParams(
    val leftArrowBounds: Rectangle,
    val rightArrowBounds: Rectangle,
    val leftArrowHitBounds: Rectangle,
    val rightArrowHitBounds: Rectangle
)

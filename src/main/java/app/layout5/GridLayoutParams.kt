package app.layout5

import com.badlogic.gdx.math.Rectangle

/**
 * Everything the grid picker is laid out from: the images and text (layoutBounds), the edge
 * shadows, the arrows and the picker's band (rect: 80% of the screen width at the image's height).
 */
class GridLayoutParams(
    val layoutBounds: LayoutBounds,
    val maskParams: RectPair,
    val arrowParams: ArrowParams,
    val rect: Rectangle
)

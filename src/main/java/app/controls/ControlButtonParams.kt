/*
 * Bundles the menu button rectangles; the privacy pair holds the drawn bounds, then the touch
 * bounds.
 */
package app.controls

import com.badlogic.gdx.math.Rectangle

data class ControlButtonParams(
    val playRect: Rectangle,
    val soundRect: Rectangle,
    val leaderBoardRect: Rectangle,
    val privacyPolicyRect: Pair<Rectangle, Rectangle>
)

/*
 * Holds the three screen rectangles that BlockyMenu stretches its sprites to.
 */
package menu.blocky

import com.badlogic.gdx.math.Rectangle

data class BottomBlockyParams(val leftBlockyRect: Rectangle, val rightBlockyRect: Rectangle, val blockyShadowRect: Rectangle) {
}

/*
 * Immutable layout values: a rectangle plus an offset and an angle.
 */
package app.multiplier

import com.badlogic.gdx.math.Rectangle

data class MultiplierParams(val rect: Rectangle, val offset: Float, val angle: Float) {}

/*
 * Immutable pair of screen rectangles for the two corner star sprites.
 */
package app.menu4

import com.badlogic.gdx.math.Rectangle

data class TopArcParams (val leftStarRect:Rectangle, val rightStarRect:Rectangle)

/*
 * Pairs a bar's rectangle with its margin, compared field by field.
 */
package app.score

import com.badlogic.gdx.math.Rectangle

data class BarParams(
  val barRect: Rectangle,
  val barMargin: Float,
)

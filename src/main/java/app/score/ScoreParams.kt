/*
 * Bundles the score view's rectangle, bar and multiplier settings, and font position.
 */
package app.score

import app.multiplier.MultiplierParams
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.math.Rectangle

class ScoreParams(
  val scoreViewRect: Rectangle,
  val barParams: BarParams,
  val multiplierParams: MultiplierParams,
  val scoreFontPos: Vector2,
)

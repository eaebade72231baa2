/*
 * Groups a left and a right rectangle with a left and a right effect position into one value
 * object.
 */
package app.briteren

import com.badlogic.gdx.math.Rectangle
import com.badlogic.gdx.math.Vector2

data class StarBonusViewParams(val leftRectangle: Rectangle,
                                val rightRectangle: Rectangle,
                                val leftEffectPos: Vector2,
                                val rightEffectPos: Vector2)

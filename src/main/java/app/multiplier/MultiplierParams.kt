package app.multiplier

import com.badlogic.gdx.math.Rectangle as i_2

/**
 * Plain value holder, so equality and copy come from the data class.
 */
data class MultiplierParams(val rect: i_2, val offset: Float, val angle: Float) {}

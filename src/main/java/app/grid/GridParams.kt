package app.grid

import com.badlogic.gdx.math.Rectangle as i_2

/**
 * Holds the rectangle that GridView reads during layout.
 */
class GridParams(val rectangle: i_2)

/*
 * Wraps the single rectangle that GridView uses to place its sprite.
 */
package app.grid

import com.badlogic.gdx.math.Rectangle

class GridParams(val rectangle: Rectangle)

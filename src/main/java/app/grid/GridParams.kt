package app.grid

import a2.i_2

/**
 * Holds the rectangle that GridView reads during layout.
 */
class GridParams(val rectangle: i_2)

package app.menu4

import a2.Rectangle

/**
 * Device-pixel rects, with y measured upward from the bottom edge.
 */
data class TopArcParams (val leftStarRect:Rectangle, val rightStarRect:Rectangle)

/*
 * Two cells a tutorial swap may exchange; matching ignores which cell was dragged.
 */
package app.tutorial2

data class PossibleSwipe(
    val row1: Int,
    val col1: Int,
    val row2: Int,
    val col2: Int
)

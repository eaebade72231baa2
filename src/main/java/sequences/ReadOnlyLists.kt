/*
 * Gives compact read-only forms for sizes 0 and 1.
 */
package sequences

/**
 * Returns an empty list for no elements, a single-element list for one, and [list] itself otherwise.
 */
internal fun <T> optimizeReadOnlyList(list: List<T>): List<T> = when (list.size) {
    0 -> emptyList()
    // A new one-element list, detached from the source list.
    1 -> listOf(list[0])
    else -> list
}

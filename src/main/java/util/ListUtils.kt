/*
 * Gives callers collections of their own: copyList and copy are mutable and detached from the
 * source, freezeList is read-only, and toItemList builds on copyList.
 */
package util

import app.league.PuzzleLevel
import java.util.Collections

/**
 * Copies of lists and sets, so that what a caller keeps does not change with the source
 * (PuzzleSelector removes puzzles from its buckets; the HUD clears its clickables).
 */
object ListUtils {

    /**
     * A shallow copy: the elements themselves are shared.
     */
    fun <T> copyList(items: List<T>): MutableList<T> = ArrayList(items)

    /**
     * A read-only copy: later changes to the given list do not show through.
     */
    fun <T> freezeList(items: List<T>): List<T> = Collections.unmodifiableList(ArrayList(items))

    /**
     * LinkedHashSet keeps the source's iteration order.
     */
    fun <T> copy(items: Set<T>): Set<T> = LinkedHashSet(items)
}

/**
 * A list of its own holding the same items.
 */
fun <T> List<T>.toItemList(): MutableList<T> = ListUtils.copyList(this)

/**
 * Keeps the first puzzle of each grid, in order, so a puzzle list never repeats a board.
 */
fun List<PuzzleLevel>.keepUniqueBy(): List<PuzzleLevel> = distinctBy { it.grid }

/*
 * Checks Kotlin standard-library ranges: where stepped and reversed progressions end, how empty
 * ranges compare, hash and print, what coercion returns at each bound, and which errors bad
 * arguments and a drained iterator raise.
 */
package app.ranges

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RangesTest {

    @Test
    fun progressionsStopOnTheLastValueTheyReach() {
        assertEquals(listOf(0, 1, 2), (0 until 3).toList())
        // Counting down from 10 by 3 gives 10, 7, 4, 1. The last value is the last one the step
        // reaches, not the bound itself.
        assertEquals(listOf(10, 7, 4, 1), ((10 downTo 1) step 3).toList())
        // 1..9 step 3 stops at 7, since the next step, 10, passes 9.
        assertEquals(listOf(1, 4, 7), (IntRange(1, 9) step 3).toList())
        // A range ending at Int.MAX_VALUE yields both values and stops without wrapping around.
        assertEquals(listOf(Int.MAX_VALUE - 1, Int.MAX_VALUE), IntRange(Int.MAX_VALUE - 1, Int.MAX_VALUE).toList())
        // until Int.MIN_VALUE is empty rather than a range that wraps.
        assertTrue((0 until Int.MIN_VALUE).isEmpty())
        assertTrue((1 downTo 3).toList().isEmpty())
    }

    @Test
    fun emptyRangesAreAllEqual() {
        assertEquals(IntRange.EMPTY, IntRange(5, 3))
        // Every empty IntRange is equal to every other, so they all share the hash code -1.
        assertEquals(-1, IntRange(5, 3).hashCode())
        // until builds a closed range, so 0 until 3 prints as 0..2.
        assertEquals("0..2", (0 until 3).toString())
    }

    @Test
    fun coercionAndBadArguments() {
        assertEquals(1, 0.coerceIn(1, 10))
        assertEquals(10, 11.coerceIn(1, 10))
        assertEquals(5, 3.coerceAtLeast(5))
        assertEquals(5L, 9L.coerceAtMost(5L))
        // coerceIn throws when the minimum is greater than the maximum.
        assertThrows(IllegalArgumentException::class.java) { 5.coerceIn(10, 1) }
        assertThrows(IllegalArgumentException::class.java) { (0 until 3) step 0 }
        val iterator = IntRange(1, 1).iterator()
        assertEquals(1, iterator.nextInt())
        // The single-value range gives one value, and a second nextInt throws
        // NoSuchElementException.
        assertThrows(NoSuchElementException::class.java) { iterator.nextInt() }
    }
}

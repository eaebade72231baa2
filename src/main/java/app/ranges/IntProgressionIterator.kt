package app.ranges

import java.util.NoSuchElementException
import kotlin.collections.IntIterator

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
internal class IntProgressionIterator(
	first: Int,
	val last: Int,
	val step: Int
) : IntIterator() {
	/**
	 * The iterator is empty when first lies beyond last in the step's direction, for example first
	 * 5, last 1, step 1.
	 */
	private var finished = if (step > 0) first > last else first < last
	private var next = if (finished) last else first

	/** Determines whether the iterator has reached its end. */
	override fun hasNext(): Boolean = !finished

	/** Gets the element at the current index and moves the iterator to the next index. */
	override fun nextInt(): Int {
		val value = next
		// Stopping on an exact match with last avoids stepping past Int.MAX_VALUE. This requires
		// last to be reachable from first in whole steps.
		if (value == last) {
			// Calling this again after the last value has been returned throws.
			if (finished) throw NoSuchElementException()
			finished = true
		}
		else {
			next += step
		}
		return value
	}
}

package app.ranges

/**
 * An optimized range of values of primitive type Int that is an arithmetic progression with a step of +1,
 * or, in other words, a contiguous range of Int values.
 */
class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
	/** The minimum value of the range. */
	override val start: Int get() = first

	/** The maximum value of the range. */
	override val endInclusive: Int get() = last

	/**
	 * Any range whose first is greater than its last is empty, for example EMPTY (1..0).
	 */
	override fun isEmpty(): Boolean = first > last

	/**
	 * All empty ranges are equal whatever their bounds, so 5..3 equals 1..0.
	 */
	override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() ||
		first == other.first && last == other.last)

	/**
	 * Every empty range hashes to -1, which keeps the hash consistent with equals.
	 */
	override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first + last)

	override fun toString(): String = "$first..$last"

	companion object {
		/** An empty range of values of type Int. */
		val EMPTY = IntRange(1, 0)
	}
}

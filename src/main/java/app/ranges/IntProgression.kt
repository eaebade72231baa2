/*
 * Builds an Int progression whose last value is snapped to the final value actually reachable from
 * the start in whole steps, so iteration can stop on it with an equality test. The constructor
 * checks the step first; getProgressionLastElement then computes last through differenceModulo and
 * mod. Equality, hashing and printing all work from first, last and step.
 */
package app.ranges

/**
 * A progression of Int values from [first] to [last] in steps of [step]. [last] is the last value
 * actually reached from [first], so an iterator can stop on it exactly.
 */
open class IntProgression internal constructor(start: Int, endInclusive: Int, step: Int) : Iterable<Int> {
	/**
	 * Runs before last is computed, because initializers go in declaration order; a zero step
	 * would otherwise reach mod as a divisor.
	 */
	init {
		if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
		if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
	}

	/** The first element in the progression. */
	val first: Int = start

	/** The last element in the progression. */
	val last: Int = getProgressionLastElement(start, endInclusive, step)

	/** The step of the progression. */
	val step: Int = step

	override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)

	/** True when the progression has no elements, e.g. 5..1 with step 1. */
	open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

	/**
	 * Every empty progression equals every other, whatever its bounds, and hashCode returns -1 for
	 * all of them to match.
	 */
	override fun equals(other: Any?): Boolean = other is IntProgression && (isEmpty() && other.isEmpty() ||
		first == other.first && last == other.last && step == other.step)

	override fun hashCode(): Int = if (isEmpty()) -1 else (31 * (31 * first + last) + step)

	override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

	companion object {
		/**
		 * A progression from [rangeStart] to [rangeEnd] with [step]; a positive step counts up, a
		 * negative one counts down.
		 */
		fun fromClosedRange(rangeStart: Int, rangeEnd: Int, step: Int): IntProgression = IntProgression(rangeStart, rangeEnd, step)
	}
}

/**
 * Throws IllegalArgumentException unless [isPositive]; the message names [step].
 */
internal fun checkStepIsPositive(isPositive: Boolean, step: Number) {
	if (!isPositive) throw IllegalArgumentException("Step must be positive, was: $step.")
}

// The last element reached from start towards end in whole steps.
private fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
	// Start 0, end 10, step 3: differenceModulo(10, 0, 3) is 1, so last is 9. When start is
	// already past end, end is returned unchanged and isEmpty reports the progression as empty.
	step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
	else -> if (start <= end) end else end + differenceModulo(start, end, -step)
}

private fun mod(a: Int, b: Int): Int {
	val mod = a % b
	// Turns a negative remainder into its positive counterpart, so -1 % 3, which is -1, gives 2.
	return if (mod >= 0) mod else mod + b
}

/**
 * Each operand is reduced below c first, so the subtraction stays between -c and c and cannot
 * overflow even for extreme Int values.
 */
private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)

package app.ranges

/**
 * Returns a progression over the same range with the given step, keeping the direction of this progression.
 */
public infix fun IntProgression.step(step: Int): IntProgression {
	// The step must be positive, and its sign comes from this progression. For example, (10 downTo
	// 1) step 3 gives 10, 7, 4, 1.
	checkStepIsPositive(step > 0, step)
	return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/**
 * Returns a range from this value up to but excluding the specified [to] value.
 *
 * If the [to] value is less than or equal to `this` value, then the returned range is empty.
 */
public infix fun Int.until(to: Int): IntRange {
	// For to equal to Int.MIN_VALUE, to - 1 would wrap to Int.MAX_VALUE and give a huge range
	// instead of an empty one. Otherwise 0 until 3 gives 0..2.
	return if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, to - 1)
}

/**
 * Ensures that this value is not less than the specified [minimumValue].
 *
 * @return this value if it's greater than or equal to the [minimumValue] or the [minimumValue] otherwise.
 */
public fun Int.coerceAtLeast(minimumValue: Int): Int {
	return if (this < minimumValue) minimumValue else this
}

/**
 * Ensures that this value is not less than the specified [minimumValue].
 *
 * @return this value if it's greater than or equal to the [minimumValue] or the [minimumValue] otherwise.
 */
public fun Long.coerceAtLeast(minimumValue: Long): Long {
	return if (this < minimumValue) minimumValue else this
}

/**
 * Ensures that this value is not greater than the specified [maximumValue].
 *
 * @return this value if it's less than or equal to the [maximumValue] or the [maximumValue] otherwise.
 */
public fun Int.coerceAtMost(maximumValue: Int): Int {
	return if (this > maximumValue) maximumValue else this
}

/**
 * Ensures that this value is not greater than the specified [maximumValue].
 *
 * @return this value if it's less than or equal to the [maximumValue] or the [maximumValue] otherwise.
 */
public fun Long.coerceAtMost(maximumValue: Long): Long {
	return if (this > maximumValue) maximumValue else this
}

/**
 * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
 *
 * @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
 */
public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
	// An empty range has no value to return, so it throws instead. For example, 0.coerceIn(1, 10)
	// gives 1 and 5.coerceIn(1, 10) gives 5.
	if (minimumValue > maximumValue)
		throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
	if (this < minimumValue) return minimumValue
	if (this > maximumValue) return maximumValue
	return this
}

/**
 * Returns a progression from this value down to the specified [to] value with the step -1.
 */
public infix fun Int.downTo(to: Int): IntProgression {
	// For example, 3 downTo 1 gives 3, 2, 1, while 1 downTo 3 is empty.
	return IntProgression.fromClosedRange(this, to, -1)
}

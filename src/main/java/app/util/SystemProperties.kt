/*
 * Reads JVM system properties as numbers or booleans. Every integer path ends in parseLong, which
 * returns the default only when the property is absent and throws on bad text or an out-of-range
 * value. The mask variants only swap in fixed bounds before delegating.
 */
package app.util

/**
 * Reads numeric and boolean system properties, with a default when the property is not set.
 */
object SystemProperties {
    /**
     * The int value of the system property [propertyName], or [defaultValue] when it is not set.
     * A value that is not a number, or lies outside [minValue]..[maxValue], throws
     * IllegalStateException.
     */
    fun parseInt(propertyName: String, minValue: Int, maxValue: Int, defaultValue: Int): Int =
        parseLong(propertyName, minValue.toLong(), maxValue.toLong(), defaultValue.toLong()).toInt()

    /**
     * The default is returned as given, without the range check.
     */
    fun parseLong(propertyName: String, minValue: Long, maxValue: Long, defaultValue: Long): Long {
        val value = System.getProperty(propertyName) ?: return defaultValue
        // toLongOrNull accepts only an optional sign and decimal digits, so surrounding spaces or
        // 0x-prefixed text count as unrecognized.
        val parsed = value.toLongOrNull()
            ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
        // Bounds are inclusive: with 1..10, a value of 10 passes and 11 throws.
        if (parsed !in minValue..maxValue) {
            throw IllegalStateException("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
        }
        return parsed
    }

    /** The boolean value of the system property [propertyName], or [defaultValue] when it is not set. */
    fun parseBoolean(propertyName: String, defaultValue: Boolean): Boolean =
        System.getProperty(propertyName)?.toBoolean() ?: defaultValue

    /**
     * As [parseInt]; bit 4 of [mask] leaves the minimum at 1 and bit 8 leaves the maximum at
     * Int.MAX_VALUE, whatever was passed for them. [marker] is not used.
     */
    fun parseIntOrDefault(propertyName: String, minValue: Int, maxValue: Int, defaultValue: Int, mask: Int, marker: Any?): Int =
        parseInt(propertyName, if (mask and 4 != 0) 1 else minValue, if (mask and 8 != 0) Int.MAX_VALUE else maxValue, defaultValue)

    /**
     * With minValue 0 and both mask bits set, a value of 0 now throws, and any value up to
     * Long.MAX_VALUE passes.
     */
    fun parseLongOrDefault(propertyName: String, minValue: Long, maxValue: Long, defaultValue: Long, mask: Int, marker: Any?): Long =
        parseLong(propertyName, if (mask and 4 != 0) 1L else minValue, if (mask and 8 != 0) Long.MAX_VALUE else maxValue, defaultValue)
}

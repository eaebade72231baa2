package app.util

/**
 * The getter runs on every read, so nothing is cached here.
 */
inline val maxValue: Int
  get() = NumberLimits.maxValue()

/**
 * These wrappers forward unchanged to NumberParser or NumberLimits, keeping the caller's argument
 * order.
 */
fun String.parseIntInRange(start: Int, end: Int, defaultValue: Int): Int {
  return NumberParser.parseInt(this, start, end, defaultValue)
}

fun String.parseLongInRange(start: Long, end: Long, defaultValue: Long): Long {
  return NumberParser.parseLong(this, start, end, defaultValue)
}

fun String.normalizeText(): String {
  return NumberLimits.normalize(this)
}

fun String.parseBoolOr(default: Boolean): Boolean {
  return NumberParser.parseBoolean(this, default)
}

/**
 * mask and marker pass straight through to NumberParser.parseIntOrDefault.
 */
fun String.parseIntDefault(start: Int, end: Int, defaultValue: Int, mask: Int, marker: Any?): Int
  = NumberParser.parseIntOrDefault(this, start, end, defaultValue, mask, marker)

fun String.parseLongDefault(start: Long, end: Long, defaultValue: Long, mask: Int, marker: Any?): Long
  = NumberParser.parseLongOrDefault(this, start, end, defaultValue, mask, marker)

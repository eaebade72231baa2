/*
 * Exposes the processor count and typed system-property lookups as String extensions, where the
 * receiver string is passed as the first argument.
 */
package app.util

/**
 * Because the getter is inline, each read calls SystemInfo.availableProcessors() again at the use
 * site, and nothing is cached.
 */
inline val availableProcessors: Int
  get() = SystemInfo.availableProcessors()

/**
 * These wrappers forward unchanged to SystemProperties or SystemInfo, keeping the caller's argument
 * order.
 */
fun String.systemPropertyInt(minValue: Int, maxValue: Int, defaultValue: Int): Int {
  return SystemProperties.parseInt(this, minValue, maxValue, defaultValue)
}

fun String.systemPropertyLong(minValue: Long, maxValue: Long, defaultValue: Long): Long {
  return SystemProperties.parseLong(this, minValue, maxValue, defaultValue)
}

fun String.systemProperty(): String {
  return SystemInfo.systemProperty(this)
}

fun String.systemPropertyBoolean(default: Boolean): Boolean {
  return SystemProperties.parseBoolean(this, default)
}

/**
 * mask and marker pass straight through to SystemProperties.parseIntOrDefault.
 */
fun String.systemPropertyIntOrDefault(minValue: Int, maxValue: Int, defaultValue: Int, mask: Int, marker: Any?): Int
  = SystemProperties.parseIntOrDefault(this, minValue, maxValue, defaultValue, mask, marker)

/**
 * This is the Long counterpart of systemPropertyIntOrDefault: the bounds and default widen to
 * Long, while mask stays Int.
 */
fun String.systemPropertyLongOrDefault(minValue: Long, maxValue: Long, defaultValue: Long, mask: Int, marker: Any?): Long
  = SystemProperties.parseLongOrDefault(this, minValue, maxValue, defaultValue, mask, marker)

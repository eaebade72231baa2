package app.util

/**
 * The getter runs on every read, so nothing is cached here.
 */
inline val availableProcessors: Int
  get() = SystemInfo.availableProcessors()

/**
 * These wrappers forward unchanged to SystemProperties or SystemInfo, keeping the caller's argument
 * order.
 */
fun String.systemPropertyInt(start: Int, end: Int, defaultValue: Int): Int {
  return SystemProperties.parseInt(this, start, end, defaultValue)
}

fun String.systemPropertyLong(start: Long, end: Long, defaultValue: Long): Long {
  return SystemProperties.parseLong(this, start, end, defaultValue)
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
fun String.systemPropertyIntOrDefault(start: Int, end: Int, defaultValue: Int, mask: Int, marker: Any?): Int
  = SystemProperties.parseIntOrDefault(this, start, end, defaultValue, mask, marker)

fun String.systemPropertyLongOrDefault(start: Long, end: Long, defaultValue: Long, mask: Int, marker: Any?): Long
  = SystemProperties.parseLongOrDefault(this, start, end, defaultValue, mask, marker)

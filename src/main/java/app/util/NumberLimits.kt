package app.util

/**
 * Limits and raw values read from the running system.
 */
object NumberLimits {
    /** The number of processors available to the runtime. */
    fun maxValue(): Int = Runtime.getRuntime().availableProcessors()

    /** The value of the system property [propertyName], or "" when it is not set. */
    fun normalize(propertyName: String): String = System.getProperty(propertyName) ?: ""
}

package app.util

/**
 * Values read from the running system.
 */
object SystemInfo {
    /** The number of processors available to the runtime. */
    fun availableProcessors(): Int = Runtime.getRuntime().availableProcessors()

    /** The value of the system property [propertyName], or "" when it is not set. */
    fun systemProperty(propertyName: String): String = System.getProperty(propertyName) ?: ""
}

/*
 * Shared small integers, a semicolon and the platform line separator, kept in a companion object.
 */
package app.constants

class Constants {
    companion object {
        const val ZERO = 0
        const val ONE = 1
        const val TWO = 2
        const val SEMICOLON = ";"
        val LINE_SEPARATOR = System.getProperty("line.separator")
    }
}

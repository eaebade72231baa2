/*
 * Declared as a fun interface, so a Kotlin lambda can stand in for it.
 */
package app.func

/**
 * Single-method contract that combines an accumulated A value with a B element into an R result.
 */
fun interface Combiner<A, B, R> {
    fun combine(acc: A, element: B): R
}

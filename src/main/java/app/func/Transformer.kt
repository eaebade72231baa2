/*
 * Declares a single-method contract that turns a value of type P into a value of type R.
 */
package app.func

interface Transformer<P, R> {
    fun apply(value: P): R
}

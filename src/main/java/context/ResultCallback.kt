/*
 * Receives a result through deliver and exposes the context it runs in.
 */
package context

interface ResultCallback<in T> {
    fun deliver(result: Any)

    val context: Context
}

/*
 * Makes each operation its own node, with sequence zero unless overridden.
 */
package app.util

/**
 * An operation that takes part in ordering: operations with a lower sequence come first.
 */
abstract class Node<in T> : Ranked() {
    open val sequence: Long
        get() = 0L

    override fun getNode(): Node<*>? = this
}

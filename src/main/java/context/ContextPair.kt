/*
 * Stores a context as a left-leaning chain of pairs, with the newest element on the right and a
 * single Element at the far left. Lookups and size walk the chain in a loop, not by recursion.
 * minusKey rebuilds only the pairs above the removed element.
 */
package context

import app.func.Combiner
import context.Context.Element
import context.Context.Key
import java.io.Serializable

class ContextPair(
    val left: Context,
    val element: Element
) : Context, Serializable {

    private fun containsAll(context: ContextPair): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is ContextPair) {
                cur = next
            } else {
                // The loop expects the chain to end in an Element rather than a pair, and that
                // last element is checked too.
                return contains(next as Element)
            }
        }
    }

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is ContextPair) cur = next else return next[key]
        }
    }

    override fun minusKey(key: Key<*>): Context {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // When the key is absent the same instance comes back, so callers can tell nothing
            // changed by identity.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> ContextPair(newLeft, element)
        }
    }

    private operator fun contains(element: Element): Boolean {
        return get(element.key) == element
    }

    override fun <R> fold(initial: R, operation: Combiner<in  R, in Element, out R>): R {
        return operation.combine(left.fold(initial, operation), element)
    }

    override fun hashCode(): Int {
        // Summing the hashes makes the result independent of element order, which matches equals.
        return left.hashCode() + element.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ContextPair) {
                if (other.size() == size() && other.containsAll(this)) return true
            }
            return false
        }
        return true
    }

    override fun toString(): String {
        return "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
    }

    private fun size(): Int {
        var cur = this
        // Counting starts at 2, for this pair's element plus the non-pair left end; each further
        // pair adds one.
        var size = 2
        while (true) {
            cur = cur.left as? ContextPair ?: return size
            size++
        }
    }
}

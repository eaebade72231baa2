/*
 * A key that resolves to the root of its base-key chain and matches either itself or that root. It
 * narrows elements to its type through a supplied cast.
 */
package context

import app.func.Transformer
import context.Context.Element
import context.Context.Key

abstract class AbstractKey<B : Element, E : B>(
    baseKey: Key<B>,
    private val safeCast: Transformer<Element, E>
) :
    Key<E> {
    private val topmostKey: Key<*> =
        if (baseKey is AbstractKey<*, *>) baseKey.topmostKey
        else baseKey

    fun isSubKey(key: Key<*>): Boolean {
        return key === this || topmostKey === key
    }

    fun cast(element: Element): E? {
        return safeCast.apply(element)
    }
}

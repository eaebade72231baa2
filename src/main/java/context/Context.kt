/*
 * An immutable keyed set of elements in which a single Element is itself a context. plus merges
 * two contexts so that later elements replace earlier ones with the same key.
 */
package context

import app.func.Combiner

interface Context {
    fun <R> fold(initial: R, operation: Combiner<in R, in Element, out R>): R

    operator fun <E : Element> get(key: Key<E>): E?

    fun minusKey(key: Key<*>): Context

    operator fun plus(context: Context): Context {
        return if (context === EmptyContext) {
            this
        } else {
            // Folding the right context into the left removes each matching key before adding the
            // element, so the right-hand element wins on a key clash.
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                if (removed === EmptyContext) {
                    element
                } else {
                    // make sure interceptor is always last in the context (and thus is fast to get when present)
                    removed.get(Interceptor).takeIf { it !== null }?.let { interceptor ->
                        val removedInterceptor = removed.minusKey(Interceptor)
                        if (removedInterceptor === EmptyContext) {
                            ContextPair(element, interceptor)
                        } else {
                            ContextPair(ContextPair(removedInterceptor, element), interceptor)
                        }
                    } ?: ContextPair(removed, element)
                }
            }
        }
    }

    interface Key<E : Element>

    interface Element: Context {

        val key: Key<*>

        override fun <R> fold(initial: R, operation: Combiner<in R, in Element, out R>): R {
            return operation.combine(initial, this)
        }

        override fun <E : Element> get(key: Key<E>): E? {
            // A lone element matches only its own key, compared with equals.
            return if (this.key == key) {
                @Suppress("UNCHECKED_CAST")
                this as E
            } else {
                null
            }
        }

        override fun minusKey(key: Key<*>): Context {
            return if (this.key == key) EmptyContext else this
        }
    }
}

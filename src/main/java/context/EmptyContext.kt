/*
 * The single empty context: it holds no elements and folds to the initial value. readResolve keeps
 * deserialized copies as the same instance, so identity checks against it still hold.
 */
package context

import app.func.Combiner
import java.io.Serializable

object EmptyContext : Context, Serializable {

    override fun <E : Context.Element> get(key: Context.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: Combiner<in R, in Context.Element, out R>): R = initial

    override fun minusKey(key: Context.Key<*>): Context = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"

    private fun readResolve(): Any = EmptyContext
}

/*
 * Checks the Context collection of keyed elements. Adding an element replaces any element with the
 * same key, and the Interceptor element always folds last. Lookups work by key, or by an
 * AbstractKey that casts the element found under its base key. Equality, hashing and minusKey
 * ignore insertion order. Name and Id are plain elements, each keyed by its companion object.
 * MainDispatcher is an Interceptor that hands continuations back unchanged. names folds a context
 * into its elements' simple class names, so order can be asserted.
 */
package context

import app.func.Transformer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ContextTest {

    data class Name(val name: String) : Context.Element {
        companion object Key : Context.Key<Name>
        override val key: Context.Key<*> get() = Key
    }

    data class Id(val id: Int) : Context.Element {
        companion object Key : Context.Key<Id>
        override val key: Context.Key<*> get() = Key
    }

    class MainDispatcher : Interceptor {
        override val key: Context.Key<*> get() = Interceptor
        override fun release(continuation: ResultCallback<*>) {}
        override fun <T> intercept(continuation: ResultCallback<T>): ResultCallback<T> = continuation
    }

    /**
     * Looks up the element stored under Interceptor and casts it to MainDispatcher through the
     * transformer, so context[MainKey] finds the same instance as context[Interceptor].
     */
    object MainKey : AbstractKey<Interceptor, MainDispatcher>(Interceptor, object : Transformer<Context.Element, MainDispatcher> {
        override fun apply(value: Context.Element): MainDispatcher = value as MainDispatcher
    })

    private fun names(context: Context): List<String> =
        context.fold(emptyList()) { acc, element -> acc + element.javaClass.simpleName }

    @Test
    fun plusReplacesByKeyAndKeepsTheInterceptorLast() {
        val dispatcher = MainDispatcher()
        // Name("b") replaces Name("a") and is appended after Id, while the dispatcher added second
        // still folds last, giving Id, Name, MainDispatcher.
        val context = Name("a") + dispatcher + Id(1) + Name("b")

        assertEquals(Name("b"), context[Name])
        assertEquals(Id(1), context[Id])
        assertEquals(listOf("Id", "Name", "MainDispatcher"), names(context))
        assertSame(dispatcher, context[Interceptor])
        assertSame(dispatcher, context[MainKey])
        assertEquals(listOf("Id", "Name"), names(context.minusKey(MainKey)))
        // Adding the empty context returns the very same instance rather than a new combination.
        assertSame(context, context + EmptyContext)
    }

    @Test
    fun minusKeyAndEqualityIgnoreOrder() {
        val context = Name("a") + Id(1)

        assertEquals(Id(1) + Name("a"), context)
        assertEquals((Id(1) + Name("a")).hashCode(), context.hashCode())
        assertNotEquals(Name("a") + Id(2), context)
        // Removing a key that is not present returns the same instance.
        assertSame(context, context.minusKey(Interceptor))
        assertEquals(Id(1), context.minusKey(Name))
        // Removing both keys yields the EmptyContext singleton itself, not an empty combined
        // context.
        assertSame(EmptyContext, context.minusKey(Name).minusKey(Id))
        assertNull(EmptyContext[Name])
        // toString lists the elements in insertion order inside brackets.
        assertEquals("[Name(name=a), Id(id=1)]", context.toString())
    }
}

/*
 * An element stored under its companion key that wraps and releases result callbacks. Lookup and
 * removal also accept an AbstractKey whose chain reaches this element's key. In that case removal
 * happens only when the key's cast succeeds.
 */
package context

interface Interceptor : Context.Element {
    fun release(continuation: ResultCallback<*>)

    fun <T> intercept(continuation: ResultCallback<T>): ResultCallback<T>

    companion object : Context.Key<Interceptor>

    override fun <E : Context.Element> get(key: Context.Key<E>): E? {
        (key as? AbstractKey<*, *>)?.let { key ->
            return if (key.isSubKey(this.key)) {
                @Suppress("UNCHECKED_CAST")
                key.cast(this) as E?
            } else null
        }
        return if (Interceptor === key) {
            @Suppress("UNCHECKED_CAST")
            this as E
        } else null
    }

    override fun minusKey(key: Context.Key<*>): Context {
        return (key as? AbstractKey<*, *>)?.let { key ->
            return if (key.isSubKey(this.key) && key.cast(this) != null) EmptyContext else this
        } ?: if (Interceptor === key) EmptyContext else this
    }
}

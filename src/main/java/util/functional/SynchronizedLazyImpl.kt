/*
 * Computes a lazy value once, under a lock, with double-checked reads of a volatile cache. The
 * lock defaults to this instance.
 */
package util.functional

import java.io.Serializable

internal class SynchronizedLazyImpl<out T>(
  initializer: () -> T,
  lock: Any? = null
) : Lazy<T>, Serializable {
  private var initializer: (() -> T)? = initializer
  @Volatile private var cachedValue: Any? = UNINITIALIZED_VALUE
  val lock = lock ?: this

  override val value: T
    get() {
      val _v1 = cachedValue
      // A cached value is returned without locking.
      if (_v1 !== UNINITIALIZED_VALUE) {
        @Suppress("UNCHECKED_CAST")
        return _v1 as T
      }

      return synchronized(lock) {
        val _v2 = cachedValue
        // Checked again inside the lock because another thread may have initialized the value in
        // the meantime.
        if (_v2 !== UNINITIALIZED_VALUE) {
          @Suppress("UNCHECKED_CAST") (_v2 as T)
        } else {
          val typedValue = initializer!!()
          cachedValue = typedValue
          // Dropping the initializer lets what it captured be garbage-collected.
          initializer = null
          typedValue
        }
      }
    }

  override fun isInitialized(): Boolean = cachedValue !== UNINITIALIZED_VALUE
  override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}

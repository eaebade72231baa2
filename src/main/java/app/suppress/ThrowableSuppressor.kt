/*
 * Attaches one throwable to another as suppressed through a reflectively found
 * Throwable.addSuppressed, and does nothing where that method is absent. It also supplies a
 * default random source. Both methods are open, so subclasses can replace either behaviour.
 */
package app.suppress

import java.lang.reflect.Method

open class ThrowableSuppressor {
    open fun suppress(cause: Throwable, exception: Throwable) {
        // The receiver is cause, so exception is added to cause's suppressed list, not the other
        // way round.
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun defaultPlatformRandom(): random.RandomSource {
        return random.StoredRandom()
    }

    // Throwable methods looked up reflectively; null where the runtime does not provide them.
    private object SuppressionMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "getSuppressed"
            }
        }
    }
}

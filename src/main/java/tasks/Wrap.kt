package tasks

import kotlin.coroutines.Continuation

/**
 * Turns a task state back into a result for a continuation.
 */
object Wrap {
    /** A Throwable state is a failure; any other state is the successful value. */
    @Suppress("UNCHECKED_CAST")
    fun <T> recover(state: Any?, uCont: Continuation<T>): Result<T> =
        if (state is Throwable) Result.failure(state) else Result.success(state as T)
}

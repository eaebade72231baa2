/*
 * Gives callers one named entry point that completes a suspended coroutine, success or failure
 * alike.
 */
package app.util

import kotlin.coroutines.Continuation

/**
 * Resumes a continuation with a result.
 */
object Emitter {
    fun <T> dispatch(continuation: Continuation<T>, result: Result<T>) {
        continuation.resumeWith(result)
    }
}

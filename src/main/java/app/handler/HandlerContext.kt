/*
 * Coroutine dispatcher that posts every block to an Android Handler, so coroutines resume on that
 * handler's looper. The immediate form skips posting when the caller is already on that looper.
 * Delays post a resume with postDelayed, and cancellation removes that post again.
 */
package app.handler

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Runs coroutines on the looper of [handler]. The immediate variant runs a block at once when it is
 * already on that looper.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class HandlerContext(
    private val handler: Handler,
    private val invokeImmediately: Boolean = false
) : HandlerDispatcher() {

    /**
     * A non-immediate context builds a new immediate one on each read.
     */
    override val immediate: MainCoroutineDispatcher
        get() = if (invokeImmediately) this else HandlerContext(handler, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // The plain context always dispatches; the immediate one dispatches only when the calling
        // thread's looper differs from the handler's.
        return !invokeImmediately || Looper.myLooper() != handler.looper
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { continuation.resume(Unit) }
        // Capped at half of Long.MAX_VALUE so that the current uptime plus the delay, which
        // postDelayed adds up, cannot overflow.
        handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))
        // Cancelling removes the pending resume, so a cancelled continuation is not resumed later.
        continuation.invokeOnCancellation { handler.removeCallbacks(block) }
    }

    override fun toString(): String = if (invokeImmediately) "$handler.immediate" else handler.toString()

    private companion object {
        const val MAX_DELAY = Long.MAX_VALUE / 2
    }
}

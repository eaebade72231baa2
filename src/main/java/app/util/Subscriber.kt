package app.util

import kotlin.coroutines.Continuation
import frames.StackFrame
import kotlin.coroutines.intrinsics.intercepted
import tasks.Publisher
import tasks.Wrap

open class Subscriber<T : Any> : Publisher<T>(), StackFrame {

  lateinit var source: Continuation<T>
    get

  public final override val isActive: Boolean
    get() = true

  /**
   * Null when the source is not itself a StackFrame.
   */
  final override fun callerFrame(): StackFrame? {
    return source as? StackFrame
  }

  public override fun afterResume(data: Any?) {
    val continuation: Continuation<T> = this.source
    continuation.resumeWith(Wrap.recover(data, continuation))
  }

  /**
   * Unlike afterResume, this passes the wrapped source and recovered value to Emitter instead of
   * resuming the source directly.
   */
  public override fun afterCompletion(data: Any?) {
    val intercepted = this.source.intercepted()
    val result = Wrap.recover(data, this.source)
    Emitter.dispatch(intercepted, result)
  }
}

package app.util

import kotlin.coroutines.Continuation as Observer
import frames.Listener
import kotlin.coroutines.intrinsics.intercepted
import tasks.Publisher
import tasks.Wrap

open class Subscriber<T : Any> : Publisher<T>(), Listener {

  lateinit var source: Observer<T>
    get

  public final override val isActive: Boolean
    get() = true

  /**
   * Null when the source is not itself a Listener.
   */
  final override fun asSubscriber(): Listener? {
    return source as? Listener
  }

  public override fun onNext(data: Any?) {
    val observer: Observer<T> = this.source
    observer.resumeWith(Wrap.recover(data, observer))
  }

  /**
   * Unlike onNext, this passes the wrapped source and recovered value to Emitter instead of
   * resuming the source directly.
   */
  public override fun emit(data: Any?) {
    val subscriber = this.source.intercepted()
    val wrap = Wrap.recover(data, this.source)
    Emitter.dispatch(subscriber, wrap)
  }
}

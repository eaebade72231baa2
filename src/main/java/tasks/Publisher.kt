package tasks

/**
 * Base of a task that is resumed with a state: onNext gets the state the task resumed with and by
 * default hands it to emit, which gets the state the task completed with.
 */
abstract class Publisher<in T> {
    open val isActive: Boolean
        get() = false

    open fun onNext(data: Any?) {
        emit(data)
    }

    open fun emit(data: Any?) {
    }
}

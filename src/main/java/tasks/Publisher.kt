/*
 * Overriding afterResume without calling super stops the hand-off to afterCompletion. isActive is
 * false unless overridden.
 */
package tasks

/**
 * Base of a task that is resumed with a state: afterResume gets the state the task resumed with and by
 * default hands it to afterCompletion, which gets the state the task completed with.
 */
abstract class Publisher<in T> {
    open val isActive: Boolean
        get() = false

    open fun afterResume(data: Any?) {
        afterCompletion(data)
    }

    open fun afterCompletion(data: Any?) {
    }
}

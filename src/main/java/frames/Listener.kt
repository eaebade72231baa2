package frames

/**
 * One frame of a chain of callers: asSubscriber gives the frame that called this one, or null.
 */
interface Listener {
    fun asSubscriber(): Listener?
}

/*
 * Calling callerFrame repeatedly climbs the chain until it returns null at the outermost frame.
 */
package frames

/**
 * One frame of a chain of callers: callerFrame gives the frame that called this one, or null.
 */
interface StackFrame {
    fun callerFrame(): StackFrame?
}

package tasks

/**
 * Short debug names for objects.
 */
object Objects {
    /** The simple class name, e.g. "Symbol". */
    fun className(value: Any): String = value.javaClass.simpleName

    /** The identity hash code in hex. */
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}

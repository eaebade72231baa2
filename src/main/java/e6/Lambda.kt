/*
 * Base for function objects. arity comes from the constructor, and toString defers to the Kotlin
 * runtime's lambda rendering.
 */
package e6

import java.io.Serializable

/**
 * Arity is set once at construction and never changes.
 */
internal abstract class Lambda<out R> internal constructor(public override val arity: Int) : kotlin.jvm.internal.FunctionBase<R>, Serializable {
    override fun toString(): String = kotlin.jvm.internal.Reflection.renderLambdaToString(this)
}

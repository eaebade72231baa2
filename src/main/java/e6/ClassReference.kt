/*
 * Wraps a Java class; two references are equal when they wrap the same class, whatever their
 * moduleName.
 */
package e6

internal class ClassReference(override val jClass: Class<*>, private val moduleName: String) : ClassBasedDeclarationContainer {
    override fun equals(other: Any?) = other is ClassReference && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}

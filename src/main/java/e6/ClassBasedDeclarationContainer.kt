/*
 * Implementers expose their backing Java class through the single property jClass.
 */
package e6

/**
 * A declaration container backed by a Java class, such as [ClassReference].
 */
internal interface ClassBasedDeclarationContainer {
    val jClass: Class<*>
}

/*
 * Base for typed key-value bags of extras; Empty starts with no entries.
 */
package app.viewmodel

abstract class CreationExtras internal constructor() {

  internal val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

  object Empty : CreationExtras()

  interface Key<T>
}

/*
 * An extras bag that starts with a copy of another bag's entries and accepts new values by key.
 */
package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {

  init {
    extras.putAll(initialExtras.extras)
  }

  fun <T> setValue(key: Key<T>, value: T) {
    extras[key] = value
  }

}

/*
 * Creates ViewModels by running the initializers whose class matches the request and returning the
 * last non-null result. When nothing matches, it throws IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerFactory(
  vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T {
    // When several initializers match the class, the last one wins.
    val vm = initializers.map {
      // This is exact Class equality, so registering a subclass or superclass does not match.
      if (it.clazz == modelClass) {
        it.initializer(extras)
      } else {
        null
      }
    }
      .filter { it != null }
      .takeIf { it.isNotEmpty() }
      ?.last() as? T

    return vm
        ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
  }
}

/*
 * Collects ViewModel initializers keyed by class. build creates an InitializerFactory from an
 * array copy, so initializers added later do not change a factory that was already built.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class FactoryBuilder {

  val initializers: MutableList<ViewModelInitializer<*>> = mutableListOf()

  fun build(): ViewModelProvider.Factory = InitializerFactory(*initializers.toTypedArray())

  fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: ViewModelInitializerFunc<T>) {
    initializers.add(ViewModelInitializer(clazz = clazz.java, initializer = initializer))
  }

}

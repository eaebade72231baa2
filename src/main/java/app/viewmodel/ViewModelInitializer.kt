/*
 * Pairs a ViewModel class with the function that builds it from androidx CreationExtras, so that
 * InitializerFactory can match on the class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

typealias ViewModelInitializerFunc<T> = (initialExtras: androidx.lifecycle.viewmodel.CreationExtras) -> T

class ViewModelInitializer<T : ViewModel>(
  val clazz: Class<T>,
  val initializer: ViewModelInitializerFunc<T>
)

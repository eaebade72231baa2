/*
 * Adds two KClass extensions. java casts the reference to ClassReference to reach its Java class,
 * and javaObjectType maps a primitive class to its boxed wrapper by name through Class.forName,
 * returning any other class unchanged.
 */
package app.reflect

import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

val <T : Any> KClass<T>.javaObjectType: Class<T>
  get() {
    val result = java
    if (result.isPrimitive) {
      // An int class, whose name is "int", yields java.lang.Integer.
      when (result.name) {
        "boolean" -> return Class.forName("java.lang.Boolean") as Class<T>
        "byte" -> return Class.forName("java.lang.Byte") as Class<T>
        "char" -> return Class.forName("java.lang.Character") as Class<T>
        "short" -> return Class.forName("java.lang.Short") as Class<T>
        "int" -> return Class.forName("java.lang.Integer") as Class<T>
        "float" -> return Class.forName("java.lang.Float") as Class<T>
        "long" -> return Class.forName("java.lang.Long") as Class<T>
        "double" -> return Class.forName("java.lang.Double") as Class<T>
        "void" -> return Class.forName("java.lang.Void") as Class<T>
      }
    }
    return result
  }

val <T : Any> KClass<T>.java: Class<T>
  get() = (this as ClassReference).jClass as Class<T>

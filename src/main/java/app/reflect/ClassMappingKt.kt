package app.reflect

import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

/**
 * Maps a primitive class to its boxed wrapper, for example int to java.lang.Integer and void to
 * java.lang.Void. Any non-primitive class is returned unchanged.
 */
val <T : Any> KClass<T>.javaObjectType: Class<T>
  get() {
    val result = java
    if (result.isPrimitive) {
      when (result.name) {
        "boolean" -> return java.lang.Boolean::class.java as Class<T>
        "byte" -> return java.lang.Byte::class.java as Class<T>
        "char" -> return java.lang.Character::class.java as Class<T>
        "short" -> return java.lang.Short::class.java as Class<T>
        "int" -> return java.lang.Integer::class.java as Class<T>
        "float" -> return java.lang.Float::class.java as Class<T>
        "long" -> return java.lang.Long::class.java as Class<T>
        "double" -> return java.lang.Double::class.java as Class<T>
        "void" -> return java.lang.Void::class.java as Class<T>
      }
    }
    return result
  }

/**
 * The receiver must be a ClassReference. Any other KClass implementation fails this cast with
 * ClassCastException.
 */
val <T : Any> KClass<T>.java: Class<T>
  get() = (this as ClassReference).jClass as Class<T>

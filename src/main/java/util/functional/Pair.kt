/*
 * Serializable two-value data class whose toString gives (first, second).
 */
package util.functional

import java.io.Serializable

data class Pair<out A, out B>(
  val first: A,
  val second: B
) : Serializable {
  override fun toString(): String = "($first, $second)"
}

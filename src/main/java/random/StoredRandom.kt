/*
 * Supplies RandomBase with the Random held in its own RandomStorage.
 */
package random

import java.util.Random

class StoredRandom : RandomBase() {
  val implStorage = RandomStorage()
  override fun getRandom(): Random = implStorage.get()
}

/*
 * getRandom runs on every nextInt, so the subclass may hand back a different Random per call or
 * per thread.
 */
package random

import java.util.Random

/**
 * A RandomSource drawing from a platform java.util.Random that the subclass supplies.
 */
abstract class RandomBase : RandomSource() {
  abstract fun getRandom(): Random

  override fun nextInt(): Int = getRandom().nextInt()
}

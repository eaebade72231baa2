/*
 * Abstract int source whose companion Default forwards nextInt to a platform default instance.
 */
package random

import app.suppress.IMPLEMENTATIONS
import java.io.Serializable

abstract class RandomSource {
  abstract fun nextInt(): Int

  companion object Default : RandomSource(), Serializable {
    private val instance: RandomSource = IMPLEMENTATIONS.defaultPlatformRandom()

    override fun nextInt() = instance.nextInt()
  }
}

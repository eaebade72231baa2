package random

import app.suppress.b_2
import java.io.Serializable

abstract class RandomSource {
  abstract fun nextInt(): Int

  /**
   * The companion is itself a RandomSource that forwards nextInt to instance.
   */
  companion object Default : RandomSource(), Serializable {
    private val instance: RandomSource = b_2.a.b()

    override fun nextInt() = instance.nextInt()
  }
}

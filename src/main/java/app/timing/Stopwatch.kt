package app.timing

class Stopwatch {

  var frames = 0L
  var elapsed = 0f

  init {
    reset()
  }

  /**
   * Counts ticks independently of elapsed; reset clears both.
   */
  fun tick() {
    frames++
  }

  fun reset() {
    frames = 0L
    elapsed = 0f
  }

  /**
   * tpf is added as given, with no clamping.
   */
  fun addElapsed(tpf: Float) {
    elapsed += tpf
  }

}

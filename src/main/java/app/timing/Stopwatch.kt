package app.timing

class Stopwatch {

  var puzzlesSolved = 0L
  var elapsed = 0f

  init {
    reset()
  }

  /**
   * Counts ticks independently of elapsed; reset clears both.
   */
  fun tick() {
    puzzlesSolved++
  }

  fun reset() {
    puzzlesSolved = 0L
    elapsed = 0f
  }

  /**
   * delta is added as given, with no clamping.
   */
  fun addElapsed(delta: Float) {
    elapsed += delta
  }

}

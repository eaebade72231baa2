/*
 * Counts seconds up from frame deltas while switched on.
 */
package app.leveltimer

/**
 * Seconds spent on the current puzzle. Time is added only while running; the score calculators
 * reward a small time.
 */
class LevelTimer {

  var time = 0f
    private set
  private var running = false

  /**
   * Zeroes the time but keeps the running state.
   */
  fun reset() {
    time = 0f
  }

  fun setRunning(running: Boolean) {
    this.running = running
  }

  fun update(delta: Float) {
    if (running) time += delta
  }
}

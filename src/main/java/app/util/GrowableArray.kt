package app.util

import app.ranges.coerceAtLeast
import java.util.concurrent.atomic.AtomicReferenceArray

class GrowableArray<T : Any>(initialLength: Int) {
  @Volatile
  private var array: AtomicReferenceArray<T> = AtomicReferenceArray(initialLength)

  fun get(index: Int): T? {
    val 本地数组 = this.array
    // An index past the current length reads as null rather than throwing.
    return if (index < 本地数组.length()) 本地数组.get(index) else null
  }
  operator fun set(index: Int, value: T) {
    val 本地数组 = this.array
    val 本地大小 = 本地数组.length()
    if (index < 本地大小) {
      本地数组.set(index, value)
    } else {
      // Takes the larger of double the size and index plus one: size 4, index 9 gives 10.
      val 新大小 = (index + 1).coerceAtLeast(本地大小 * 2)
      val 新数组 = AtomicReferenceArray<T>(新大小)
      run {
        var i = 0
        while (i < 本地大小) {
          新数组.set(i, 本地数组.get(i))
          ++i
        }
      }
      新数组.set(index, value)
      this.array = 新数组
    }
  }
  
  fun size(): Int {
    return this.array.length()
  }
}

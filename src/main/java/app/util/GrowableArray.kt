/*
 * An index-addressed array that grows when a write lands past its end; reads past the end return
 * null, and size reports capacity rather than filled slots.
 */
package app.util

import app.ranges.coerceAtLeast
import java.util.concurrent.atomic.AtomicReferenceArray

class GrowableArray<T : Any>(initialLength: Int) {
  @Volatile
  private var array: AtomicReferenceArray<T> = AtomicReferenceArray(initialLength)

  fun get(index: Int): T? {
    val currentArray = this.array
    return if (index < currentArray.length()) currentArray.get(index) else null
  }
  operator fun set(index: Int, value: T) {
    val currentArray = this.array
    val currentSize = currentArray.length()
    if (index < currentSize) {
      currentArray.set(index, value)
    } else {
      // The array at least doubles: index 10 on length 4 gives 11, and index 5 on length 4 gives
      // 8.
      val newSize = (index + 1).coerceAtLeast(currentSize * 2)
      val newArray = AtomicReferenceArray<T>(newSize)
      run {
        var i = 0
        while (i < currentSize) {
          newArray.set(i, currentArray.get(i))
          ++i
        }
      }
      newArray.set(index, value)
      this.array = newArray
    }
  }
  
  fun size(): Int {
    return this.array.length()
  }
}

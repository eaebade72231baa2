/*
 * Wraps a ListNode; its toString prints the target inside Removed[...].
 */
package app.util

class RemovedRef(
  val target: ListNode
){
  override fun toString(): String {
    return "Removed[" + this.target + "]"
  }
}

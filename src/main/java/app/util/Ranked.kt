/*
 * Orders objects by their Node's sequence number; isBefore is false when either getNode() returns
 * null or when the sequences are equal.
 */
package app.util

abstract class Ranked {
  fun isBefore(that: Ranked): Boolean {
    val thisNode: Node<*>? = this.getNode()
    if (thisNode == null) {
      return false
    }
    val thatNode: Node<*>? = that.getNode()
    return thatNode != null && thisNode.sequence < thatNode.sequence
  }

  abstract fun applyTo(affected: Any): Any

  abstract fun getNode(): Node<*>?

  override fun toString(): String {
    return tasks.Objects.className(this) + "@" + tasks.Objects.hexAddress(this)
  }
}

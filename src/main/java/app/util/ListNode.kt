package app.util

/**
 * A node of a linked list; a removed node is wrapped in [RemovedRef].
 */
open class ListNode

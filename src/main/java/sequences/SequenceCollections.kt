/*
 * toList fills a new ArrayList through addAllTo and hands it to optimizeReadOnlyList, while
 * asIterable wraps the sequence without copying it.
 */
package sequences


/**
 * Adds all elements to [destination] and returns it.
 */
fun <T, C : MutableCollection<in T>> Sequence<T>.addAllTo(destination: C): C {
	// Iterates the receiver once, so a single-pass sequence is used up by this call.
	for (item in this) destination.add(item)
	return destination
}

/**
 * Returns this sequence as an [Iterable].
 */
fun <T> Sequence<T>.asIterable(): Iterable<T> {
	// A view, not a copy: nothing is read from the sequence until iterator() is called.
	return object : Iterable<T> {
		/**
		 * Each iterator() call goes to the sequence, so the Iterable keeps any single-pass limit
		 * the sequence has.
		 */
		override fun iterator(): Iterator<T> = this@asIterable.iterator()
	}
}

/**
 * Returns these elements as a [List].
 */
fun <T> Sequence<T>.toList(): List<T> = optimizeReadOnlyList(toArrayList())

/**
 * Returns these elements as an ArrayList
 */
fun <T> Sequence<T>.toArrayList(): MutableList<T> {
	// Always a new ArrayList, whereas toList may return the shared empty list or a one-element
	// copy.
	return addAllTo(ArrayList<T>())
}

package sequences

/**
 * Creates a sequence that provides the elements from the given iterator.
 *
 * The elements are iterated only one time.
 */
fun <T> asSequence(source: Iterator<T>): Sequence<T> {
	// Every iterator() call hands back the same source iterator, which is why the result is
	// limited to a single pass.
	return constrainOnce(object : Sequence<T> {
		override fun iterator(): Iterator<T> = source
	})
}


/**
 * Returns a sequence which ensure that the underlying [sequence] can be iterated only once.
 */
fun <T> constrainOnce(sequence: Sequence<T>): Sequence<T> {
	// An already constrained sequence is returned unchanged, so wrappers never nest.
	return if (sequence is ConstrainedOnceSequence<T>) sequence else ConstrainedOnceSequence(sequence)
}

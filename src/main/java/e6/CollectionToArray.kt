/*
 * Copies a collection into an array without trusting size. Both functions size the array from it,
 * grow by half when the iterator yields more, and trim or null-terminate when it yields fewer. The
 * two-argument form fills the caller's array when it is big enough, as Collection.toArray(T[])
 * specifies.
 */
@file:JvmName("CollectionToArray")

package e6

import java.util.Arrays

internal val EMPTY_ARRAY = arrayOfNulls<Any>(0)


internal fun <T> toArray(collection: Collection<T>): Array<T?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY as Array<T?>

    val iterator = collection.iterator()
    // The iterator may yield more or fewer elements than size; the loop grows or trims to the
    // actual count.
    if (!iterator.hasNext()) return EMPTY_ARRAY as Array<T?>

    var result: Array<T?> = arrayOfNulls<Any>(size) as Array<T?>

    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result

            // grow by half, capped just below Int.MAX_VALUE
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                // Once i is already at the cap there is no room left to grow, so the call fails as
                // a failed allocation would.
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else {
            // Fewer elements than expected: the result is trimmed to exactly i.
            if (!iterator.hasNext()) return Arrays.copyOf(result, i)
        }
    }
}

internal fun <T> toArray(collection: Collection<*>, array: Array<T?>): Array<T?> {
    val size = collection.size
    if (size == 0) {
        // As toArray(T[]) requires, the slot after the last element is set to null.
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    // The caller's array is reused only when size fits. For example, three elements into an array
    // of five fill slots 0 to 2 and null slot 3.
    var result: Array<T?> = if (size <= array.size) {
        array
    } else {
        // The new array has the same runtime component type as the one passed.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
    }

    var i = 0
    while (true) {
        // The cast to T is erased, so only the typed array's own store check catches a wrong
        // element, with ArrayStoreException.
        result[i++] = iterator.next() as T
        if (i >= result.size) {
            if (!iterator.hasNext()) return result

            // grow by half, capped just below Int.MAX_VALUE
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else {
            if (!iterator.hasNext()) {
                // The caller's array is returned untrimmed, with null marking the end.
                if (result === array) {
                    array[i] = null
                    return array
                }
                return Arrays.copyOf(result, i)
            }
        }
    }
}

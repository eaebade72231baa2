package util.functional

/**
 * Wraps [exception] in a failed [Result].
 */
inline fun <T> failure(exception: Throwable): Result<T> =
  Result(Result.Failure(exception))

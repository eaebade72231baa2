package util.functional

import java.io.Serializable

/**
 * value holds either the success value itself or a Failure wrapper. Anything that is not a
 * Failure, null included, counts as success.
 */
@JvmInline
value class Result<out T> @PublishedApi internal constructor(
  @PublishedApi
  internal val value: Any?
) : Serializable {
  companion object

  /**
   * Returns `true` if this instance represents successful outcome.
   * In this case [isFailure] returns `false`.
   */
  val isSuccess: Boolean get() = value !is Failure

  /**
   * Returns `true` if this instance represents failed outcome.
   * In this case [isSuccess] returns `false`.
   */
  val isFailure: Boolean get() = value is Failure

  /**
   * Returns the encapsulated exception if this instance represents [failure][isFailure] or `null`
   * if it is [success][isSuccess].
   */
  fun exceptionOrNull(): Throwable? {
    return when (value) {
      is Failure -> value.exception
      else -> null
    }
  }

  /**
   * Represents container with exception
   */
  class Failure(
    val exception: Throwable
  ) : Serializable {
    /**
     * Two failures are equal only when their exceptions are equal by the exception's own equals.
     */
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
  }
}

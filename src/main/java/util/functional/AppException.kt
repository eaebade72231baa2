/*
 * Unchecked exception that takes an optional message and extends RuntimeException.
 */
package util.functional

class AppException : RuntimeException {
  constructor(
  ) : super()

  constructor(
    message: String?
  ) : super(
    message
  )
}

package errors

/**
 * The cause of an error result: its kind and the throwable behind it.
 */
class ErrorCause(
    val kind: Int,
    val error: Throwable,
)

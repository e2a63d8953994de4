package results

import errors.ErrorCause

/**
 * An error result: its error code and the cause it carries.
 */
class ErrorHolder(
    val code: Int,
    val cause: ErrorCause,
)

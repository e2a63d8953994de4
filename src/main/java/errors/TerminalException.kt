package errors

/** An error after which a stream is not retried. */
class TerminalException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)

package errors

/**
 * A typed failure of the app's own, as opposed to a transport error; streams do not retry after one.
 */
open class ErrorType(message: String? = null) : RuntimeException(message)

package errors

/**
 * Base of the app's own failures; the message is kept as given.
 */
open class AppException(message: String) : Exception(message)

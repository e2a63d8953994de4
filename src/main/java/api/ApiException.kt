package api

/**
 * An error answer of the app's REST API, carrying the error body the server sent; [cause] is the HTTP failure it was
 * read from, when there was one.
 */
class ApiException(val error: ApiError, cause: Throwable? = null) : RuntimeException(error.message, cause)

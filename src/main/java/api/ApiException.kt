package api

/**
 * An error answer of the app's REST API, carrying the error body the server sent.
 */
class ApiException(val error: ApiError) : RuntimeException(error.message)

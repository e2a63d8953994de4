package result

/**
 * Outcome of one API call: the decoded body, or the error that stopped it.
 */
sealed class ApiResult<out T>

data class Success<out T>(val value: T) : ApiResult<T>()

data class Failure(val error: Throwable) : ApiResult<Nothing>()

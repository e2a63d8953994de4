package app.consent

import errors.AppException

/**
 * As a data class, equal messages make instances compare equal.
 */
data class WAFGetTokenCookieTimeoutException(override val message: String): AppException(message)

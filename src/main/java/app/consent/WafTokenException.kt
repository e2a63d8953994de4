/*
 * A separate AppException type, so callers can catch this failure apart from others.
 */
package app.consent

import errors.AppException

data class WAFTokenException(override val message: String): AppException(message)

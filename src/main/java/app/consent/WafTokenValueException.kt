/*
 * A message-only AppException; two instances with equal messages are equal as data classes.
 */
package app.consent

import errors.AppException

data class WAFTokenValueException(override val message: String): AppException(message)

/*
 * An AppException carrying its message, compared as a data class by that message alone.
 */
package app.consent

import errors.AppException

data class WAFSdkError(override val message: String): AppException(message)

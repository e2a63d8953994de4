package app.consent

import errors.AppException

/**
 * Carries only a message, with no cause attached.
 */
data class WAFTokenProviderException(override val message: String): AppException(message)

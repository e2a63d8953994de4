package geolocation

/**
 * Raised when the user's location can't be had or is outside the allowed area; registration and
 * login show their own geolocation message for it.
 */
class GeolocationException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

package location

/**
 * The device's location services are switched off, so no location can be had until the user turns them on.
 */
class LocationProviderException : Exception("Location services are disabled")

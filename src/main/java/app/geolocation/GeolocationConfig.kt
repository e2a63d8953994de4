/*
 * Geoblocking settings: base URL and country code lists, with blocking off and no blocked
 * countries by default.
 */
package app.geolocation

data class GeolocationConfig(
    val isGeoBlockingAvailable: Boolean = false,
    val baseUrl: String,
    val allowedCountryCodes: List<String>,
    val blockedCountryCodes: List<String> = emptyList()
)

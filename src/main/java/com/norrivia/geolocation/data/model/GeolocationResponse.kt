package com.norrivia.geolocation.data.model

/** Body of the "geo" lookup: the country the request comes from. */
data class GeolocationResponse(
    val countryCode: String? = null,
)

package com.norrivia.user.feature.registration.common.models

/**
 * A county with its cities, read from the bundled county list (Gson); the clean names are the
 * names without diacritics, used for search.
 */
data class RegistrationCounty(
    val name: String,
    val nameClean: String?,
    val cities: List<City>,
) {
    data class City(
        val name: String,
        val nameClean: String?,
    )
}

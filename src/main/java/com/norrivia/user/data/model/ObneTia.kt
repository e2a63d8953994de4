package com.norrivia.user.data.model

/**
 * A betshop as the user server lists it for the locator map (coordinates, hours and the active
 * flag come as text).
 */
data class ObneTia(
    val id: String?,
    val marketingId: String?,
    val name: String?,
    val address: String?,
    val latitude: String?,
    val longitude: String?,
    val openingTime: String?,
    val closingTime: String?,
    val active: String?,
)

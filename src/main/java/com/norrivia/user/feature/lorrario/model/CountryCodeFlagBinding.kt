package com.norrivia.user.feature.lorrario.model

import com.google.gson.annotations.SerializedName

/**
 * A Gson model that maps the JSON keys c, n and p to a country key, a name and a phone prefix.
 */
internal data class CountryCodeFlagBinding(@field:SerializedName("c") val countryCodeFlagKey: String, @field:SerializedName("n") val countryName: String, @field:SerializedName("p") val phonePrefix: String)

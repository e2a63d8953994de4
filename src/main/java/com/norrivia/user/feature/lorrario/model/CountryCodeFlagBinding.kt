package com.norrivia.user.feature.lorrario.model

import json.JsonKey

/**
 * Renaming a property leaves its JSON key unchanged; only the annotation sets it.
 */
internal data class CountryCodeFlagBinding(@field:JsonKey("c") val countryCodeFlagKey: String, @field:JsonKey("n") val countryName: String, @field:JsonKey("p") val phonePrefix: String)

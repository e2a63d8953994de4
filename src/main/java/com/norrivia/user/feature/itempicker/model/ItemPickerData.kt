package com.norrivia.user.feature.itempicker.model

import json.JsonKey

/**
 * Only name is required; id, clean name and code may be absent.
 */
internal data class ItemPickerData(@field:JsonKey("i") val id: Long?, @field:JsonKey("n") val name: String, @field:JsonKey("nc") val nameClean: String?, @field:JsonKey("c") val iso3Code: String?)
